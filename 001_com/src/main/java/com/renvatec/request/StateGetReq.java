/*
 * Builds and sends command 35, whose payload is sid and uid as longs followed by id as an int.
 * Each static request overload fills a fresh bean through its setters and then calls encode.
 * encode creates a Request that points back to this bean, writes the three fields in that fixed
 * order and sends it over the given Http.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class StateGetReq extends RequestBean {
	private long sid; // (long)Sid

	private long uid; // (long)Uid
	private int id; // (int)id

	/**
	 * Shortest overload: it passes a null delegate and lengthEncode false to the full overload.
	 */
	public static StateGetReq request(Http http, long sid, long uid, int id, boolean isSync) {
		return request(null, http, sid, uid, id, isSync, false);
	}

	public static StateGetReq request(NetDelegate delegate, Http http, long sid, long uid, int id, boolean isSync) {
		return request(delegate, http, sid, uid, id, isSync, false);
	}

	/**
	 * The setters must run before encode, because encode reads the fields while writing; the
	 * returned bean's request has already been sent.
	 */
	public static StateGetReq request(NetDelegate delegate, Http http, long sid, long uid, int id, boolean isSync, boolean lengthEncode) {
		StateGetReq bean = new StateGetReq();
		bean.setSid(sid);
		bean.setUid(uid);
		bean.setId(id);
		bean.encode(delegate, isSync, http, lengthEncode);
		return bean;
	}

	public StateGetReq() {
		command = 35;
	}

	/**
	 * Replaced on every encode call, so it holds only the most recent Request.
	 */
	public Request request;

	public void encode(NetDelegate delegate, boolean isSync, Http http, boolean lengthEncode) {
		request = Request.newRequest(command);
		request.requestBean = this;
		// The Request's own sync flag is set false on every call; the caller's isSync only reaches
		// send.
		request.setSync(false);
		request.setDelegate(delegate);
		// The order of these writes fixes the payload layout, so it must match what the receiver
		// reads for command 35.
		request.writeLong(sid);
		request.writeLong(uid);
		request.writeInt(id);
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

	public int getId() {
		return this.id;
	}

	public void setId(int value) {
		this.id = value;
	}
}
