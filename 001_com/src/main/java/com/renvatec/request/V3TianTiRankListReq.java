/*
 * Builds and sends command 201 with a payload of only sid and uid, both longs. The static request
 * overloads set the two fields and call encode, which creates a Request linked back to this bean,
 * writes sid then uid and sends it over the given Http.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class V3TianTiRankListReq extends RequestBean {
	private long sid; // (long)Sid

	private long uid;

	/**
	 * Defaults the delegate to null and lengthEncode to false.
	 */
	public static V3TianTiRankListReq request(Http http, long sid, long uid, boolean isSync) {
		return request(null, http, sid, uid, isSync, false);
	}

	public static V3TianTiRankListReq request(NetDelegate delegate, Http http, long sid, long uid, boolean isSync) {
		return request(delegate, http, sid, uid, isSync, false);
	}

	/**
	 * Sets both fields before encode, since encode reads them while writing; returns the bean
	 * after sending.
	 */
	public static V3TianTiRankListReq request(NetDelegate delegate, Http http, long sid, long uid, boolean isSync, boolean lengthEncode) {
		V3TianTiRankListReq bean = new V3TianTiRankListReq();
		bean.setSid(sid);
		bean.setUid(uid);
		bean.encode(delegate, isSync, http, lengthEncode);
		return bean;
	}

	public V3TianTiRankListReq() {
		// The command number encode uses when it creates the Request.
		command = 201;
	}

	public Request request;

	public void encode(NetDelegate delegate, boolean isSync, Http http, boolean lengthEncode) {
		request = Request.newRequest(command);
		request.requestBean = this;
		// Sync on the Request is always set false; isSync only reaches send.
		request.setSync(false);
		request.setDelegate(delegate);
		// sid is written before uid; the receiver reads them in that order.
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
