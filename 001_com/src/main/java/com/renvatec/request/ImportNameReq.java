/*
 * Builds and sends a request under command code 22 whose payload is sid, uid and a nickname
 * string. The static request overloads funnel into the last one, which sets all three fields,
 * calls encode and returns the instance with its Request stored in the public request field.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class ImportNameReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;
	private String nickName;

	
	public ImportNameReq(){
		this.command = 22;
	}

	

	/**
	 * Passes a null delegate and getFromCache false to the full overload.
	 */
	public static ImportNameReq request(Http http, long sid,long uid, String nickName,boolean send) {
		return request(null, http,sid,uid, nickName,send, false);
	}

	public static ImportNameReq request(NetDelegate delegate, Http http, long sid,long uid,String nickName,
			boolean send) {
		return request(delegate, http,sid, uid,nickName, send, false);
	}

	public static ImportNameReq request(NetDelegate delegate, Http http,long sid,long uid,String nickName, boolean send,
			boolean getFromCache) {
		ImportNameReq re = new ImportNameReq();
		re.setSid(sid);
		re.setUid(uid);
		re.setNickName(nickName);
		
		re.encode(delegate, send, http, getFromCache);
		return re;
	}

	@Override
	public void encode(NetDelegate delegate, boolean send, Http http,
			boolean getFromCache) {
		// A fresh Request is made on each encode call, so calling encode twice builds two separate
		// Request objects, and each is handed to send.
		request = Request.newRequest(command);
		request.requestBean = this;
		request.setSync(false);
		request.setDelegate(delegate);
		{
			// 发送给服务器的内容;
			
			request.writeLong(sid);
			request.writeLong(uid);
			request.writeUTF(nickName);
			
		}
		request.send(send, http, getFromCache);
	}



	public long getSid() {
		return sid;
	}



	public void setSid(long sid) {
		this.sid = sid;
	}



	public long getUid() {
		return uid;
	}



	public void setUid(long uid) {
		this.uid = uid;
	}



	public String getNickName() {
		return nickName;
	}



	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	
	


	
	

}
