/*
 * Wraps the 0xc8 reply, which carries no fields: decode reads nothing and only logs the response.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class BeatDataAck  extends AckBean {

	private com.net.Response response;

	public BeatDataAck() {
		command=0xc8;
	}

	public BeatDataAck(com.net.Response response) {
		command=0xc8;
		this.response = response;
		decode();
	}

	public void decode() {

		response.printLog();
	}



}
