/*
 * Decodes the 0x68 reply into two ints, switchType then state.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class ServerSwitchAck extends AckBean {
	
	private com.net.Response response;
	
	private int switchType;

	private int state;

	public ServerSwitchAck() {
		command=0x68;
	}

	public ServerSwitchAck(com.net.Response response) {
		command=0x68;
		this.response = response;
		decode();
	}

	/**
	 * Both fields are ints, so only their read order tells them apart; swapping these lines would
	 * silently exchange them.
	 */
	public void decode() {
		switchType = response.readInt();
		state = response.readInt();

		response.printLog();
	}

	public int getSwitchType() {
		return switchType;
	}

	public void setSwitchType(int value) {
		this.switchType = value;
	}

	public int getState() {
		return state;
	}

	public void setState(int value) {
		this.state = value;
	}

}
