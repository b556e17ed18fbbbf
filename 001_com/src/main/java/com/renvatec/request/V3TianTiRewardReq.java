/*
 * Builds and sends command 202, with the same two-long payload as the rank-list request: sid
 * followed by uid. A static request overload stores both values and calls encode, which creates a
 * Request pointing back to this bean, writes the longs and sends it.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class V3TianTiRewardReq extends RequestBean {
	private long sid; // (long)Sid

	private long uid;

	/**
	 * Null delegate and lengthEncode false are supplied for the caller.
	 */
	public static V3TianTiRewardReq request(Http http, long sid, long uid, boolean isSync) {
		return request(null, http, sid, uid, isSync, false);
	}

	public static V3TianTiRewardReq request(NetDelegate delegate, Http http, long sid, long uid, boolean isSync) {
		return request(delegate, http, sid, uid, isSync, false);
	}

	/**
	 * Single place where the bean is built; encode runs before it is returned.
	 */
	public static V3TianTiRewardReq request(NetDelegate delegate, Http http, long sid, long uid, boolean isSync, boolean lengthEncode) {
		V3TianTiRewardReq bean = new V3TianTiRewardReq();
		bean.setSid(sid);
		bean.setUid(uid);
		bean.encode(delegate, isSync, http, lengthEncode);
		return bean;
	}

	public V3TianTiRewardReq() {
		// Distinguishes this request from the 201 rank-list request, whose payload has the same
		// shape.
		command = 202;
	}

	public Request request;

	public void encode(NetDelegate delegate, boolean isSync, Http http, boolean lengthEncode) {
		request = Request.newRequest(command);
		request.requestBean = this;
		// Forces the Request's sync flag to false; isSync is passed on to send.
		request.setSync(false);
		request.setDelegate(delegate);
		// sid then uid is the payload order.
		request.writeLong(sid);
		request.writeLong(uid);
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
}
