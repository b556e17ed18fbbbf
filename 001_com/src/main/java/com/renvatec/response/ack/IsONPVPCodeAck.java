/*
 * Decodes the 0x24 reply into three ints, result, timeON and timeOFF, read in that order.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class IsONPVPCodeAck extends AckBean {
	
	private com.net.Response response;
	

	public IsONPVPCodeAck() {
		command=0x24;
	}


	public IsONPVPCodeAck(com.net.Response response) {
		command=0x24;
		this.response = response;
		decode();
	}

	/**
	 * Declaring the fields below this method changes nothing: they have no initializers, and any
	 * initializer would run before the constructor body calls decode.
	 */
	public void decode() {
		result = response.readInt();
		timeON = response.readInt();
		timeOFF = response.readInt();

		response.printLog();
	}



	private int result;

	private int timeON;

	private int timeOFF;


	public int getResult() {
		return result;
	}

	public void setResult(int value) {
		this.result = value;
	}

	public int getTimeON() {
		return timeON;
	}

	public void setTimeON(int value) {
		this.timeON = value;
	}

	public int getTimeOFF() {
		return timeOFF;
	}

	public void setTimeOFF(int value) {
		this.timeOFF = value;
	}


}
