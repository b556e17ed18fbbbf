/*
 * Decodes the 0x18 reply into an int result, an int rank and a short-counted list of player
 * records. The records are spread across four parallel arrays (UID, level, name, score) indexed by
 * record. Each record carries its own short length, so decode can skip any bytes it does not read.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class RankListAck extends AckBean {
	
	private com.net.Response response;

	private int result;

	private int rank;

	private long[] playerUIDArry;

	private int[] playerLvArry;

	private String[] playerNameArry;

	private int[] playerScoreArry;

	// 数组长度
	public short size = 0;

	public RankListAck() {
		command=0x18;
	}

	public RankListAck(com.net.Response response) {
		command=0x18;
		this.response = response;
		decode();
	}

	public void decode() {
		result = response.readInt();
		rank = response.readInt();
		int tmpCurrPos;
		int tmpArrayLen;

		size = 0;
		size = response.readShort();
		// All four arrays are sized from the same count, so index i in each refers to the same
		// player. A negative count leaves them null and size negative.
		if (size >= 0) {
			playerUIDArry = new long[size];
			playerLvArry = new int[size];
			playerNameArry = new String[size];
			playerScoreArry = new int[size];
			for (int i = 0; i < size; i++) {
				// The saved position comes before the length short, so the length covers the whole
				// record. For example, a record starting at 200 with length 24 must end at 224,
				// and if the four fields leave the cursor at 220, 4 bytes are skipped.
				tmpCurrPos = response.getCurrPos();
				tmpArrayLen = response.readShort();

				playerUIDArry[i] = response.readLong();
				playerLvArry[i] = response.readInt();
				playerNameArry[i] = response.readUTF();
				playerScoreArry[i] = response.readInt();
				if (response.getCurrPos() != tmpCurrPos + tmpArrayLen) {
					if (response.getCurrPos() < tmpCurrPos + tmpArrayLen) {
						int skip = tmpCurrPos + tmpArrayLen
								- response.getCurrPos();
						response.skipBytes(skip);
					}
				}
			}
		}
		response.printLog();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int value) {
		this.result = value;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int value) {
		this.rank = value;
	}

	public long[] getPlayerUIDArry() {
		return playerUIDArry;
	}

	public void setPlayerUIDArry(long[] value) {
		this.playerUIDArry = value;
	}

	public int[] getPlayerLvArry() {
		return playerLvArry;
	}

	public void setPlayerLvArry(int[] value) {
		this.playerLvArry = value;
	}

	public String[] getPlayerNameArry() {
		return playerNameArry;
	}

	public void setPlayerNameArry(String[] value) {
		this.playerNameArry = value;
	}

	public int[] getPlayerScoreArry() {
		return playerScoreArry;
	}

	public void setPlayerScoreArry(int[] value) {
		this.playerScoreArry = value;
	}

	public short getArraySize() {
		return size;
	}

}
