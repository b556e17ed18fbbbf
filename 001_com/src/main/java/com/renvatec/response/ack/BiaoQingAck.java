/*
 * Decodes the 0x1d reply: an int result, then a short count of length-prefixed records, each
 * holding one string collected into player2biaoqingArry.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class BiaoQingAck extends AckBean {
	
	private com.net.Response response;

	private int result;

	private String[] player2biaoqingArry;

	// 数组长度
	public short size = 0;

	public BiaoQingAck() {
		command=0x1d;
	}

	public BiaoQingAck(com.net.Response response) {
		command=0x1d;
		this.response = response;
		decode();
	}

	public void decode() {
		result = response.readInt();
		int tmpCurrPos;
		int tmpArrayLen;

		size = 0;
		size = response.readShort();
		// A negative count skips allocation, so the array stays null and size stays negative; a
		// count of zero gives an empty array.
		if (size >= 0) {
			player2biaoqingArry = new String[size];
			for (int i = 0; i < size; i++) {
				// The position is saved before the length short, so the record length counts its
				// own prefix. For example, a record starting at 40 with length 12 ends at 52, and
				// if readUTF leaves the cursor at 50, 2 bytes are skipped.
				tmpCurrPos = response.getCurrPos();
				tmpArrayLen = response.readShort();

				player2biaoqingArry[i] = response.readUTF();
				// Only a shortfall is corrected: if the reads went past the declared end, the
				// cursor is left where it is.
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

	public String[] getPlayer2biaoqingArry() {
		return player2biaoqingArry;
	}

	public void setPlayer2biaoqingArry(String[] value) {
		this.player2biaoqingArry = value;
	}

	public short getArraySize() {
		return size;
	}


}
