/*
 * Decodes the 0x15 reply into an int gonggaoid followed by two UTF strings, title then value.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class GongGaoAck extends AckBean {

	private com.net.Response response;

	private int gonggaoid;

	private String title;

	private String value;

	public GongGaoAck() {
		command=0x15;
	}

	public GongGaoAck(com.net.Response response) {
		command=0x15;
		this.response = response;
		decode();
	}

	/**
	 * title is read before value; swapping these two lines would still parse but would silently
	 * exchange the two strings.
	 */
	public void decode() {
		gonggaoid = response.readInt();
		title = response.readUTF();
		value = response.readUTF();

		response.printLog();
	}

	public int getGonggaoid() {
		return gonggaoid;
	}

	public void setGonggaoid(int value) {
		this.gonggaoid = value;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String value) {
		this.title = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
