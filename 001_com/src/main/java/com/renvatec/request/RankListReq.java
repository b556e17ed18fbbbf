/*
 * Builds and sends a request under command code 24 with sid, uid and the int playerScore as its
 * payload. The static request overloads end in the last one, which sets the three fields on a new
 * bean, calls encode and returns the bean.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class RankListReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;
	private int playerScore;
	

	
	public RankListReq(){
		this.command = 24;
	}

	

	/**
	 * Fills in a null delegate and getFromCache false.
	 */
	public static RankListReq request(Http http, long sid,long uid, int playerScore, boolean send) {
		return request(null, http,sid,uid, playerScore, send, false);
	}

	public static RankListReq request(NetDelegate delegate, Http http, long sid,long uid,int playerScore,
			boolean send) {
		return request(delegate, http,sid, uid, playerScore, send, false);
	}

	public static RankListReq request(NetDelegate delegate, Http http,long sid,long uid, int playerScore,boolean send,
			boolean getFromCache) {
		RankListReq re = new RankListReq();
		re.setSid(sid);
		re.setUid(uid);
		re.setPlayerScore(playerScore);
		re.encode(delegate, send, http, getFromCache);
		return re;
	}

	@Override
	public void encode(NetDelegate delegate, boolean send, Http http,
			boolean getFromCache) {
		request = Request.newRequest(command);
		request.requestBean = this;
		// setSync(false) and the delegate are applied before any payload is written, and send runs
		// last, after all three values.
		request.setSync(false);
		request.setDelegate(delegate);
		{
			// 发送给服务器的内容;

			request.writeLong(sid);
			request.writeLong(uid);
			// playerScore is the final int, after the two longs.
			request.writeInt(playerScore);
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



	public int getPlayerScore() {
		return playerScore;
	}



	public void setPlayerScore(int playerScore) {
		this.playerScore = playerScore;
	}




	
	

}
