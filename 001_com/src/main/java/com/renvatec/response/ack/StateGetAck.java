/*
 * Decodes the 0x23 reply into two ints, result then id, read in that order before logging. Its
 * layout is the same as the 0x22 reply in StateSendAck.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class StateGetAck extends AckBean {


	private com.net.Response response;

	private int result;

	private int id;

	public StateGetAck() {
		command=0x23;
	}

	public StateGetAck(com.net.Response response) {
		command=0x23;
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
