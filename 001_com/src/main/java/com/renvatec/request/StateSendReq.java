/*
 * Builds and sends command 34, with the same payload shape as the state-get request: sid and uid
 * as longs, then id as an int. A static request overload stores the arguments through the setters,
 * and encode turns them into one Request linked back to this bean and sends it. The two overloads
 * without lengthEncode default it to false, and the shortest also passes a null delegate.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class StateSendReq extends RequestBean {
	private long sid; // (long)Sid

	private long uid; // (long)Uid
	private int id; // (int)id

	public static StateSendReq request(Http http, long sid, long uid, int id, boolean isSync) {
		return request(null, http, sid, uid, id, isSync, false);
	}

	public static StateSendReq request(NetDelegate delegate, Http http, long sid, long uid, int id, boolean isSync) {
		return request(delegate, http, sid, uid, id, isSync, false);
	}

	/**
	 * Full overload that every other overload reaches; the bean comes back with its request
	 * already sent.
	 */
	public static StateSendReq request(NetDelegate delegate, Http http, long sid, long uid, int id, boolean isSync, boolean lengthEncode) {
		StateSendReq bean = new StateSendReq();
		bean.setSid(sid);
		bean.setUid(uid);
		bean.setId(id);
		bean.encode(delegate, isSync, http, lengthEncode);
		return bean;
	}

	public StateSendReq() {
		// Set in the constructor so that encode, which reads command, always opens the Request
		// with 34.
		command = 34;
	}

	/**
	 * Overwritten by each encode call.
	 */
	public Request request;

	public void encode(NetDelegate delegate, boolean isSync, Http http, boolean lengthEncode) {
		request = Request.newRequest(command);
		request.requestBean = this;
		// Sync is forced to false on the Request itself, while isSync is handed on to send.
		request.setSync(false);
		request.setDelegate(delegate);
		// Write order sid, uid, id is the wire layout; swapping lines changes the bytes sent.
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
