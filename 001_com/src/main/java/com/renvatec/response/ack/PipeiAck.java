/*
 * Decodes the 0x19 reply, which carries a single int result, read by decode before the response is
 * logged.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class PipeiAck extends AckBean {
	
	private com.net.Response response;

	private int result;

	public PipeiAck() {
		command=0x19;
	}

	public PipeiAck(com.net.Response response) {
		command=0x19;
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
