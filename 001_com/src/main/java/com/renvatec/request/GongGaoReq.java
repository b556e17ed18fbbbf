/*
 * Builds and sends a request under command code 21 whose payload is two longs, sid then uid. The
 * static request overloads all end in the last one, which fills a new instance through its
 * setters, runs encode, and returns the instance.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class GongGaoReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;

	
	public GongGaoReq(){
		this.command = 21;
	}

	

	/**
	 * Uses no delegate and false for getFromCache.
	 */
	public static GongGaoReq request(Http http, long sid,long uid, boolean send) {
		return request(null, http,sid,uid, send, false);
	}

	public static GongGaoReq request(NetDelegate delegate, Http http, long sid,long uid,
			boolean send) {
		return request(delegate, http,sid, uid, send, false);
	}

	public static GongGaoReq request(NetDelegate delegate, Http http,long sid,long uid, boolean send,
			boolean getFromCache) {
		GongGaoReq re = new GongGaoReq();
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
