/*
 * Decodes the 0x1c reply into two ints, result followed by score.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class PvpResultAck  extends AckBean  {


	private com.net.Response response;

	private int result;

	private int score;

	public PvpResultAck() {
		command=0x1c;
	}

	public PvpResultAck(com.net.Response response) {
		command=0x1c;
		this.response = response;
		decode();
	}

	/**
	 * Both values are ints, so swapping the reads would parse without error but exchange result
	 * and score.
	 */
	public void decode() {
		result = response.readInt();
		score = response.readInt();

		response.printLog();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int value) {
		this.result = value;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int value) {
		this.score = value;
	}

}
