/*
 * Decodes the 0x22 reply into an int result and an int id. Since both are ints, only their read
 * order separates them, so swapping the reads would exchange the values without any error.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class StateSendAck extends AckBean {

	private com.net.Response response;

	private int result;

	private int id;

	public StateSendAck() {
		command=0x22;
	}

	public StateSendAck(com.net.Response response) {
		command=0x22;
		this.response = response;
		decode();
	}

	public void decode() {
		result = response.readInt();
		id = response.readInt();

		response.printLog();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int value) {
		this.result = value;
	}

	public int getId() {
		return id;
	}

	public void setId(int value) {
		this.id = value;
	}


}
