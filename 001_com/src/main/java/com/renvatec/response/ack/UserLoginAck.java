/*
 * Decodes the 0x01 reply into session and account details: uid, sid and servertime as longs, then
 * userName, passwd and otherName as UTF strings, then an int uniqueId.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class UserLoginAck extends AckBean {

	private com.net.Response response;

	private long uid;

	private long sid;

	private long servertime;

	private String userName;

	private String passwd;

	private String otherName;

	private int uniqueId;

	public UserLoginAck() {
		command = 0x01;
	}

	public UserLoginAck(com.net.Response response) {
		command = 0x01;
		this.response = response;
		decode();
	}

	/**
	 * The three longs come first here, whereas GenCounterAck reads its strings first, so each
	 * class must follow its own command's layout. Since uid, sid and servertime are all longs,
	 * swapping any two would parse cleanly but mix up the values.
	 */
	public void decode() {
		uid = response.readLong();
		sid = response.readLong();
		servertime = response.readLong();
		userName = response.readUTF();
		passwd = response.readUTF();
		otherName = response.readUTF();
		uniqueId = response.readInt();

		response.printLog();
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long value) {
		this.uid = value;
	}

	public long getSid() {
		return sid;
	}

	public void setSid(long value) {
		this.sid = value;
	}

	public long getServertime() {
		return servertime;
	}

	public void setServertime(long value) {
		this.servertime = value;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String value) {
		this.userName = value;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String value) {
		this.passwd = value;
	}

	public String getOtherName() {
		return otherName;
	}

	public void setOtherName(String value) {
		this.otherName = value;
	}

	public int getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(int value) {
		this.uniqueId = value;
	}

}
