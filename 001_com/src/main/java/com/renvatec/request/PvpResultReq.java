/*
 * Builds and sends a request under command code 28 that carries sid, uid and two ints, iswin and
 * addScore. The static request overloads end in the last one, which copies the arguments into a
 * new bean through the setters, encodes it, and returns it.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class PvpResultReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;
	/**
	 * iswin is a plain int, and encode writes whatever value was set without checking its range.
	 */
	private int iswin;
	private int addScore;

	
	public PvpResultReq(){
		this.command = 28;
	}

	

	/**
	 * iswin and addScore are both ints, so swapping them at a call site still compiles. The order
	 * here matches the full overload.
	 */
	public static PvpResultReq request(Http http, long sid,long uid,int iswin,int addScore,boolean send) {
		return request(null, http,sid,uid, iswin,addScore,send, false);
	}

	public static PvpResultReq request(NetDelegate delegate, Http http, long sid,long uid,int iswin,int addScore,
			boolean send) {
		return request(delegate, http,sid, uid, iswin,addScore, send, false);
	}

	public static PvpResultReq request(NetDelegate delegate, Http http,long sid,long uid, int iswin,int addScore,boolean send,
			boolean getFromCache) {
		PvpResultReq re = new PvpResultReq();
		re.setSid(sid);
		re.setUid(uid);
		re.setIswin(iswin);
		re.setAddScore(addScore);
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
			// iswin comes before addScore in the payload.
			request.writeInt(iswin);
			request.writeInt(addScore);
			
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



	public int getIswin() {
		return iswin;
	}



	public void setIswin(int iswin) {
		this.iswin = iswin;
	}



	public int getAddScore() {
		return addScore;
	}



	public void setAddScore(int addScore) {
		this.addScore = addScore;
	}


	
	

}
