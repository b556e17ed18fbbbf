/*
 * Decodes the 0x1b reply describing player2: an int result, a long UID, an int level, a UTF name,
 * an int score, a shucaidata byte block and finally an int xianshou.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class PipeiInfoAck extends AckBean {
	
	private com.net.Response response;

	private int result;

	private long player2UID;

	private int player2Lv;

	private String player2Name;

	private int player2Score;

	/**
	 * Holds the array returned by readFileData as is; getPlayer2Shucaidata returns that same
	 * reference.
	 */
	private byte[] player2Shucaidata;

	private int xianshou;

	public PipeiInfoAck() {
		command=0x1b;
	}

	public PipeiInfoAck(com.net.Response response) {
		command=0x1b;
		this.response = response;
		decode();
	}

	/**
	 * player2Name and player2Shucaidata have no fixed width, so xianshou is read correctly only if
	 * every earlier read matches the sender's layout.
	 */
	public void decode() {
		result = response.readInt();
		player2UID = response.readLong();
		player2Lv = response.readInt();
		player2Name = response.readUTF();
		player2Score = response.readInt();
		player2Shucaidata = response.readFileData();
		xianshou = response.readInt();

		response.printLog();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int value) {
		this.result = value;
	}

	public long getPlayer2UID() {
		return player2UID;
	}

	public void setPlayer2UID(long value) {
		this.player2UID = value;
	}

	public int getPlayer2Lv() {
		return player2Lv;
	}

	public void setPlayer2Lv(int value) {
		this.player2Lv = value;
	}

	public String getPlayer2Name() {
		return player2Name;
	}

	public void setPlayer2Name(String value) {
		this.player2Name = value;
	}

	public int getPlayer2Score() {
		return player2Score;
	}

	public void setPlayer2Score(int value) {
		this.player2Score = value;
	}

	public byte[] getPlayer2Shucaidata() {
		return player2Shucaidata;
	}

	public void setPlayer2Shucaidata(byte[] value) {
		this.player2Shucaidata = value;
	}

	public int getXianshou() {
		return xianshou;
	}

	public void setXianshou(int value) {
		this.xianshou = value;
	}

}
