/*
 * Decodes the 0x1f reply into an int result followed by the jinengdata byte block, read with
 * readFileData in that order. printLog runs only after both reads.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class DefenceGetAck extends AckBean{
	
	private com.net.Response response;

	private int result;

	private byte[] jinengdata;

	public DefenceGetAck() {
		command=0x1f;
	}

	public DefenceGetAck(com.net.Response response) {
		command=0x1f;
		this.response = response;
		decode();
	}

	public void decode() {
		result = response.readInt();
		jinengdata = response.readFileData();

		response.printLog();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int value) {
		this.result = value;
	}


	public byte[] getJinengdata() {
		return jinengdata;
	}

	public void setJinengdata(byte[] value) {
		this.jinengdata = value;
	}


}
