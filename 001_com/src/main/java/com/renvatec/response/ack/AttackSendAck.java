/*
 * Decodes the 0x20 reply, which carries only an int result. The no-argument constructor leaves
 * response unset, so that object is filled through setResult instead.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class AttackSendAck extends AckBean {


	private com.net.Response response;

	private int result;

	public AttackSendAck() {
		command=0x20;
	}

	public AttackSendAck(com.net.Response response) {
		command=0x20;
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
