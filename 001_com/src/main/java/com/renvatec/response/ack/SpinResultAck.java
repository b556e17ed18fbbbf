/*
 * Decodes the 0x66 reply, which starts directly with a short record count and has no result field.
 * Each record is length-prefixed and holds an int item id and two UTF strings, spread across three
 * parallel arrays.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class SpinResultAck extends AckBean {
	
	private com.net.Response response;

	private int[] itemIdArry;

	private String[] codeArry;

	private String[] otherArry;

	// 数组长度
	public short size = 0;

	public SpinResultAck() {
		command=0x66;
	}

	public SpinResultAck(com.net.Response response) {
		command=0x66;
		this.response = response;
		decode();
	}

	public void decode() {
		int tmpCurrPos;
		int tmpArrayLen;

		size = 0;
		size = response.readShort();
		// A negative count skips allocation, leaving all three arrays null and size negative; a
		// count of zero gives empty arrays.
		if (size >= 0) {
			itemIdArry = new int[size];
			codeArry = new String[size];
			otherArry = new String[size];
			for (int i = 0; i < size; i++) {
				tmpCurrPos = response.getCurrPos();
				tmpArrayLen = response.readShort();

				itemIdArry[i] = response.readInt();
				codeArry[i] = response.readUTF();
				otherArry[i] = response.readUTF();
				// Compares the cursor with the record's declared end (start position plus length)
				// and skips only forward to it, so extra bytes in a record do not shift the next
				// record's item id.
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

	public int[] getItemIdArry() {
		return itemIdArry;
	}

	public void setItemIdArry(int[] value) {
		this.itemIdArry = value;
	}

	public String[] getCodeArry() {
		return codeArry;
	}

	public void setCodeArry(String[] value) {
		this.codeArry = value;
	}

	public String[] getOtherArry() {
		return otherArry;
	}

	public void setOtherArry(String[] value) {
		this.otherArry = value;
	}

	public short getArraySize() {
		return size;
	}

}
