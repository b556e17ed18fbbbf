/*
 * Builds and sends command 20, whose payload is three longs (sid, uid, oid) followed by a byte
 * array with its length. The static request overloads set the fields and then call encode, which
 * creates a Request tied back to this bean, writes the fields in order and sends it. The array is
 * held by reference from the setter until it is written.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class UserSaveDataReq extends RequestBean {
	private long sid; // (long)Sid

	private long uid; // (long)用户
	private long oid; // (long)oid
	/**
	 * Stored exactly as passed in; the setter and getter share the caller's array.
	 */
	private byte[] saveData;

	public static UserSaveDataReq request(Http http, long sid, long uid, long oid, byte[] saveData, boolean isSync) {
		return request(null, http, sid, uid, oid, saveData, isSync, false);
	}

	public static UserSaveDataReq request(NetDelegate delegate, Http http, long sid, long uid, long oid, byte[] saveData, boolean isSync) {
		return request(delegate, http, sid, uid, oid, saveData, isSync, false);
	}

	/**
	 * All overloads end here; the array given is the one written during encode.
	 */
	public static UserSaveDataReq request(NetDelegate delegate, Http http, long sid, long uid, long oid, byte[] saveData, boolean isSync, boolean lengthEncode) {
		UserSaveDataReq bean = new UserSaveDataReq();
		bean.setSid(sid);
		bean.setUid(uid);
		bean.setOid(oid);
		bean.setSaveData(saveData);
		bean.encode(delegate, isSync, http, lengthEncode);
		return bean;
	}

	public UserSaveDataReq() {
		// Constructor sets the command number that encode later reads.
		command = 20;
	}

	public Request request;

	public void encode(NetDelegate delegate, boolean isSync, Http http, boolean lengthEncode) {
		request = Request.newRequest(command);
		request.requestBean = this;
		// Sync is always false on the Request; isSync is only passed to send.
		request.setSync(false);
		request.setDelegate(delegate);
		request.writeLong(sid);
		request.writeLong(uid);
		request.writeLong(oid);
		// Written with its length so the variable-size block can be separated from the fixed
		// fields before it; it must stay last, after the three longs, to keep that layout.
		request.writeWithLen(saveData);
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

	public long getOid() {
		return this.oid;
	}

	public void setOid(long value) {
		this.oid = value;
	}

	public byte[] getSaveData() {
		return this.saveData;
	}

	/**
	 * Keeps the reference rather than a copy, so changes made to the array before encode runs are
	 * what gets sent.
	 */
	public void setSaveData(byte[] value) {
		this.saveData = value;
	}
}
