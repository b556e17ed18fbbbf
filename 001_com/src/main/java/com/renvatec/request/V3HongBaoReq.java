/*
 * Builds and sends command 203, whose payload is sid and uid as longs followed by vipLv and type
 * as ints. A static request overload fills a fresh bean through its setters and calls encode.
 * encode creates a Request for the command, links it back to this bean, writes the four fields in
 * that order and sends it over the given Http.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class V3HongBaoReq extends RequestBean {
	private long sid; // (long)Sid

	private long uid;
	private int vipLv;
	private int type;

	/**
	 * Uses a null delegate and lengthEncode false.
	 */
	public static V3HongBaoReq request(Http http, long sid, long uid, int vipLv, int type, boolean isSync) {
		return request(null, http, sid, uid, vipLv, type, isSync, false);
	}

	public static V3HongBaoReq request(NetDelegate delegate, Http http, long sid, long uid, int vipLv, int type, boolean isSync) {
		return request(delegate, http, sid, uid, vipLv, type, isSync, false);
	}

	/**
	 * The bean is fully set before encode, which is why every payload value is a parameter here.
	 */
	public static V3HongBaoReq request(NetDelegate delegate, Http http, long sid, long uid, int vipLv, int type, boolean isSync, boolean lengthEncode) {
		V3HongBaoReq bean = new V3HongBaoReq();
		bean.setSid(sid);
		bean.setUid(uid);
		bean.setVipLv(vipLv);
		bean.setType(type);
		bean.encode(delegate, isSync, http, lengthEncode);
		return bean;
	}

	public V3HongBaoReq() {
		// encode reads this field, so the request is always sent as command 203.
		command = 203;
	}

	/**
	 * Replaced each time encode is called.
	 */
	public Request request;

	public void encode(NetDelegate delegate, boolean isSync, Http http, boolean lengthEncode) {
		request = Request.newRequest(command);
		request.requestBean = this;
		// The Request's sync flag is fixed to false; the isSync argument goes only to send.
		request.setSync(false);
		request.setDelegate(delegate);
		// Order sid, uid, vipLv, type is the payload layout; vipLv must come before type for the
		// receiver to read them correctly.
		request.writeLong(sid);
		request.writeLong(uid);
		request.writeInt(vipLv);
		request.writeInt(type);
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

	public int getVipLv() {
		return this.vipLv;
	}

	public void setVipLv(int value) {
		this.vipLv = value;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int value) {
		this.type = value;
	}
}
