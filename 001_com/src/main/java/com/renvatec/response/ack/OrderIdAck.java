/*
 * Decodes the 0x64 reply, whose only content is a UTF orderId. Without a response, the object
 * carries the command code and a null orderId until setOrderId is called.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class OrderIdAck extends AckBean {

	private com.net.Response response;

	private String orderId;

	public OrderIdAck() {
		command=0x64;
	}

	public OrderIdAck(com.net.Response response) {
		command=0x64;
		this.response = response;
		decode();
	}

	public void decode() {
		orderId = response.readUTF();

		response.printLog();
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String value) {
		this.orderId = value;
	}

}
