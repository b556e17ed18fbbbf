/*
 * Decodes the 0x16 reply, whose only content is a UTF nickName. The no-argument constructor sets
 * just the command code, and nickName is then filled via setNickName.
 */
package com.renvatec.response.ack;

import com.renvatec.AckBean;

public class ImportNameAck extends AckBean {
	
	private com.net.Response response;

	private String nickName;


	public ImportNameAck() {
		command=0x16;
	}

	public ImportNameAck(com.net.Response response) {
		command=0x16;
		this.response = response;
		decode();
	}

	public void decode() {
		nickName = response.readUTF();

		response.printLog();
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String value) {
		this.nickName = value;
	}


}
