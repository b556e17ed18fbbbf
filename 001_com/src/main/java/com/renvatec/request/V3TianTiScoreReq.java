/*
 * Builds and sends command 204, whose payload is sid and uid as longs followed by score as an int.
 * Each static request overload fills a new bean through the setters and calls encode. encode opens
 * a Request for the command, links it back to this bean, writes the three fields in order and
 * sends it over the given Http.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class V3TianTiScoreReq extends RequestBean {
	private long sid; // (long)Sid

	private long uid;
	private int score;

	/**
	 * Passes a null delegate and lengthEncode false to the full overload.
	 */
	public static V3TianTiScoreReq request(Http http, long sid, long uid, int score, boolean isSync) {
		return request(null, http, sid, uid, score, isSync, false);
	}

	public static V3TianTiScoreReq request(NetDelegate delegate, Http http, long sid, long uid, int score, boolean isSync) {
		return request(delegate, http, sid, uid, score, isSync, false);
	}

	/**
	 * Fields are set before encode because encode reads them while writing; the bean is returned
	 * after sending.
	 */
	public static V3TianTiScoreReq request(NetDelegate delegate, Http http, long sid, long uid, int score, boolean isSync, boolean lengthEncode) {
		V3TianTiScoreReq bean = new V3TianTiScoreReq();
		bean.setSid(sid);
		bean.setUid(uid);
		bean.setScore(score);
		bean.encode(delegate, isSync, http, lengthEncode);
		return bean;
	}

	public V3TianTiScoreReq() {
		// Read by encode when it creates the Request.
		command = 204;
	}

	/**
	 * Holds the Request from the latest encode only.
	 */
	public Request request;

	public void encode(NetDelegate delegate, boolean isSync, Http http, boolean lengthEncode) {
		request = Request.newRequest(command);
		request.requestBean = this;
		// Sync is set false on the Request on every call; the isSync argument only controls send.
		request.setSync(false);
		request.setDelegate(delegate);
		// The write order sid, uid, score defines the payload; score comes last as an int.
		request.writeLong(sid);
		request.writeLong(uid);
		request.writeInt(score);
		request.send(isSync, http, lengthEncode);
	}

	//--Getter & Setter-------------------------------------------------

	public long getSid() {
		return this.sid;
	}

	public void setSid(long value) {
		this.sid = value;
	}

	public long getUid() {
		return this.uid;
	}

	public void setUid(long value) {
		this.uid = value;
	}

	public int getScore() {
		return this.score;
	}

	public void setScore(int value) {
		this.score = value;
	}
}
