/*
 * Decodes the 0x1a reply, which carries one int result. The no-argument constructor sets only the
 * command code and leaves result at 0.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class PipeioffAck extends AckBean {
	
	private com.net.Response response;
	

	private int result;

	public PipeioffAck() {
		command=0x1a;
	}

	public PipeioffAck(com.net.Response response) {
		command=0x1a;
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
