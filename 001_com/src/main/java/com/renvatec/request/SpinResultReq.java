/*
 * Builds and sends a request under command code 102 whose payload is sid, uid and the string
 * other. The static request overloads end in the last one, which fills a new bean through its
 * setters, calls encode, and returns the bean.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class SpinResultReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;
	private String other;


	
	public SpinResultReq(){
		this.command = 102;
	}

	

	/**
	 * Passes a null delegate and false for getFromCache to the full overload.
	 */
	public static SpinResultReq request(Http http, long sid,long uid, String other, boolean send) {
		return request(null, http,sid,uid, other,send, false);
	}

	public static SpinResultReq request(NetDelegate delegate, Http http, long sid,long uid,String other,
			boolean send) {
		return request(delegate, http,sid, uid, other, send, false);
	}

	public static SpinResultReq request(NetDelegate delegate, Http http,long sid,long uid, String other,boolean send,
			boolean getFromCache) {
		SpinResultReq re = new SpinResultReq();
		re.setSid(sid);
		re.setUid(uid);
		re.setOther(other);
		re.encode(delegate, send, http, getFromCache);
		return re;
	}

	@Override
	public void encode(NetDelegate delegate, boolean send, Http http,
			boolean getFromCache) {
		request = Request.newRequest(command);
		request.requestBean = this;
		request.setSync(false);
		// The delegate given by the caller, which may be null, is attached before the payload is
		// written.
		request.setDelegate(delegate);
		{
			// 发送给服务器的内容;
			
			request.writeLong(sid);
			request.writeLong(uid);
			// other is the last value, after sid and uid.
			request.writeUTF(other);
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



	public String getOther() {
		return other;
	}



	public void setOther(String other) {
		this.other = other;
	}
	
	

}
