/*
 * Wraps the 0x65 reply, which carries no fields here: decode reads nothing and only logs the
 * response.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class OrderResultAck extends AckBean {

	private com.net.Response response;


	public OrderResultAck() {
		command=0x65;
	}

	public OrderResultAck(com.net.Response response) {
		command=0x65;
		this.response = response;
		decode();
	}

	public void decode() {

		response.printLog();
	}



}
