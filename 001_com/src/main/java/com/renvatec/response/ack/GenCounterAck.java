/*
 * Decodes the 0x04 reply into account details: three UTF strings (userName, passwd, nickName),
 * then uid, sid and servertime as longs, then an int uniqueId.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class GenCounterAck extends AckBean {

	private com.net.Response response;

	private String userName;

	private String passwd;

	private String nickName;

	private long uid;

	private long sid;

	private long servertime;

	private int uniqueId;

	public GenCounterAck() {
		command=0x04;
	}

	public GenCounterAck(com.net.Response response) {
		command=0x04;
		this.response = response;
		decode();
	}

	/**
	 * Strings come first here, whereas UserLoginAck reads its longs first. Each read starts where
	 * the previous one stopped, so reordering any line here would shift every later field.
	 */
	public void decode() {
		userName = response.readUTF();
		passwd = response.readUTF();
		nickName = response.readUTF();
		uid = response.readLong();
		sid = response.readLong();
		servertime = response.readLong();
		uniqueId = response.readInt();

		response.printLog();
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

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String value) {
		this.nickName = value;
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

	public int getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(int value) {
		this.uniqueId = value;
	}


}
