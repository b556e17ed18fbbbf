/*
 * Builds and sends a request under command code 26 with sid and uid as its only payload. The
 * static request overloads end in the last one, which sets both values on a new bean, calls encode
 * and returns the bean.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class PipeioffReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;

	
	public PipeioffReq(){
		this.command = 26;
	}

	

	/**
	 * Passes null as the delegate and false as getFromCache.
	 */
	public static PipeioffReq request(Http http, long sid,long uid, boolean send) {
		return request(null, http,sid,uid, send, false);
	}

	public static PipeioffReq request(NetDelegate delegate, Http http, long sid,long uid,
			boolean send) {
		return request(delegate, http,sid, uid, send, false);
	}

	public static PipeioffReq request(NetDelegate delegate, Http http,long sid,long uid, boolean send,
			boolean getFromCache) {
		PipeioffReq re = new PipeioffReq();
		re.setSid(sid);
		re.setUid(uid);
		
		
		re.encode(delegate, send, http, getFromCache);
		return re;
	}

	@Override
	public void encode(NetDelegate delegate, boolean send, Http http,
			boolean getFromCache) {
		// Each encode call builds a new Request from command and overwrites the request field.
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
