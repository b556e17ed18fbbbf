/*
 * Builds and sends a request under command code 103 that carries sid, uid and a code string. The
 * static request overloads end in the last one, which stores the three values through the setters,
 * calls encode and returns the bean.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class SpinCodeCheckReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;
	private String code;


	
	public SpinCodeCheckReq(){
		this.command = 103;
	}

	

	/**
	 * A null delegate and getFromCache false are filled in for the caller.
	 */
	public static SpinCodeCheckReq request(Http http, long sid,long uid, String code, boolean send) {
		return request(null, http,sid,uid, code, send, false);
	}

	public static SpinCodeCheckReq request(NetDelegate delegate, Http http, long sid,long uid,
			String code,boolean send) {
		return request(delegate, http,sid, uid, code, send, false);
	}

	public static SpinCodeCheckReq request(NetDelegate delegate, Http http,long sid,long uid, String code,boolean send,
			boolean getFromCache) {
		SpinCodeCheckReq re = new SpinCodeCheckReq();
		re.setSid(sid);
		re.setUid(uid);
		re.setCode(code);
		re.encode(delegate, send, http, getFromCache);
		return re;
	}

	@Override
	public void encode(NetDelegate delegate, boolean send, Http http,
			boolean getFromCache) {
		// The Request is rebuilt on every encode call, so the request field always refers to the
		// latest one.
		request = Request.newRequest(command);
		request.requestBean = this;
		request.setSync(false);
		request.setDelegate(delegate);
		{
			// 发送给服务器的内容;
			
			request.writeLong(sid);
			request.writeLong(uid);
			// code follows the two longs as the last value.
			request.writeUTF(code);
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



	public String getCode() {
		return code;
	}



	public void setCode(String code) {
		this.code = code;
	}
	
	

}
