/*
 * Decodes a reply tagged with command code 0x21 into a result code, a bushu count and a raw
 * atkdata byte block. When built with a response, it reads them in that fixed order and then logs
 * the response.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class AttackGetAck extends AckBean {
	
	private com.net.Response response;

	private int result;

	private int bushu;

	private byte[] atkdata;

	public AttackGetAck() {
		command=0x21;
	}

	public AttackGetAck(com.net.Response response) {
		command=0x21;
		this.response = response;
		decode();
	}

	/**
	 * The read order must match the sender's layout: reading atkdata before bushu would misplace
	 * every later byte.
	 */
	public void decode() {
		result = response.readInt();
		bushu = response.readInt();
		atkdata = response.readFileData();

		response.printLog();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int value) {
		this.result = value;
	}

	public int getBushu() {
		return bushu;
	}

	public void setBushu(int value) {
		this.bushu = value;
	}

	public byte[] getAtkdata() {
		return atkdata;
	}

	public void setAtkdata(byte[] value) {
		this.atkdata = value;
	}

}
