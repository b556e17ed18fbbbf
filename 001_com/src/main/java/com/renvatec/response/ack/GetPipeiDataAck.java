/*
 * Decodes the 0xcd reply, whose whole payload is one byte block read by readFileData into
 * shucaidata. The getter hands back that same array reference.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class GetPipeiDataAck extends AckBean {

	private com.net.Response response;

	private byte[] shucaidata;

	public GetPipeiDataAck() {
		command=0xcd;
	}

	public GetPipeiDataAck(com.net.Response response) {
		command=0xcd;
		this.response = response;
		decode();
	}

	public void decode() {
		shucaidata = response.readFileData();

		response.printLog();
	}

	public byte[] getShucaidata() {
		return shucaidata;
	}

	public void setShucaidata(byte[] value) {
		this.shucaidata = value;
	}

}
