/*
 * Decodes the 0x69 reply into an int result followed by a UTF string value.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class GiftCodeAck extends AckBean {
	
	private com.net.Response response;

	private int result;

	private String value;

	public GiftCodeAck() {
		command=0x69;
	}

	public GiftCodeAck(com.net.Response response) {
		command=0x69;
		this.response = response;
		decode();
	}

	/**
	 * The int must be read before the string, matching the order in which the reply lays them out.
	 */
	public void decode() {
		result = response.readInt();
		value = response.readUTF();

		response.printLog();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int value) {
		this.result = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
