/*
 * Builds and sends a request under command code 36 that carries sid and uid as two longs. Each
 * static request overload ends in the last one, which creates the bean, sets both values, encodes
 * it and returns it.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class IsONPVPCodeReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;

	
	public IsONPVPCodeReq(){
		this.command = 36;
	}

	

	public static IsONPVPCodeReq request(Http http, long sid,long uid, boolean send) {
		return request(null, http,sid,uid, send, false);
	}

	public static IsONPVPCodeReq request(NetDelegate delegate, Http http, long sid,long uid,
			boolean send) {
		return request(delegate, http,sid, uid, send, false);
	}

	public static IsONPVPCodeReq request(NetDelegate delegate, Http http,long sid,long uid, boolean send,
			boolean getFromCache) {
		IsONPVPCodeReq re = new IsONPVPCodeReq();
		re.setSid(sid);
		re.setUid(uid);
		
		
		re.encode(delegate, send, http, getFromCache);
		return re;
	}

	@Override
	public void encode(NetDelegate delegate, boolean send, Http http,
			boolean getFromCache) {
		request = Request.newRequest(command);
		request.requestBean = this;
		// setSync(false) is applied to every request built here, and the delegate is null when
		// either of the two shorter overloads is used.
		request.setSync(false);
		request.setDelegate(delegate);
		{
			// 发送给服务器的内容;

			request.writeLong(sid);
			request.writeLong(uid);
			
		}
		// send and getFromCache are passed through unchanged.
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


	
	

}
