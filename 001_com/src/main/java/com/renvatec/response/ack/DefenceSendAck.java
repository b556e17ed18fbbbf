/*
 * Decodes the 0x1e reply, which carries a single int result. The no-argument constructor only sets
 * the command code and leaves the value to setResult.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class DefenceSendAck extends AckBean {


	private com.net.Response response;

	private int result;

	public DefenceSendAck() {
		command=0x1e;
	}

	public DefenceSendAck(com.net.Response response) {
		command=0x1e;
		this.response = response;
		decode();
	}

	public void decode() {
		result = response.readInt();

		response.printLog();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int value) {
		this.result = value;
	}


}
