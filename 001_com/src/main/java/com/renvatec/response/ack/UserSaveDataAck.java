/*
 * Decodes the 0x14 reply into a long oid followed by a saveData byte block read with readFileData.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class UserSaveDataAck extends AckBean {

	private com.net.Response response;

	private long oid;

	private byte[] saveData;

	public UserSaveDataAck() {
		command=0x14;
	}

	public UserSaveDataAck(com.net.Response response) {
		command=0x14;
		this.response = response;
		decode();
	}

	/**
	 * oid must be read first because the byte block follows it; starting with readFileData would
	 * misread both values.
	 */
	public void decode() {
		oid = response.readLong();
		saveData = response.readFileData();

		response.printLog();
	}

	public long getOid() {
		return oid;
	}

	public void setOid(long value) {
		this.oid = value;
	}

	public byte[] getSaveData() {
		return saveData;
	}

	public void setSaveData(byte[] value) {
		this.saveData = value;
	}

}
