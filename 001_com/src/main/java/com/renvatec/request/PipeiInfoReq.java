/*
 * Builds and sends a request under command code 27 that carries sid and uid as two longs. All
 * three static request overloads end in the last one, which sets both values on a new bean,
 * encodes it and returns it.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class PipeiInfoReq extends RequestBean {

	/**
	 * Holds the Request made by the latest encode call, and stays null until encode runs.
	 */
	public Request request;
	private long sid;
	private long uid;

	
	public PipeiInfoReq(){
		this.command = 27;
	}

	

	public static PipeiInfoReq request(Http http, long sid,long uid, boolean send) {
		return request(null, http,sid,uid, send, false);
	}

	public static PipeiInfoReq request(NetDelegate delegate, Http http, long sid,long uid,
			boolean send) {
		return request(delegate, http,sid, uid, send, false);
	}

	public static PipeiInfoReq request(NetDelegate delegate, Http http,long sid,long uid, boolean send,
			boolean getFromCache) {
		PipeiInfoReq re = new PipeiInfoReq();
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
		request.setSync(false);
		request.setDelegate(delegate);
		{
			// 发送给服务器的内容;

			request.writeLong(sid);
			request.writeLong(uid);
			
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


	
	

}
