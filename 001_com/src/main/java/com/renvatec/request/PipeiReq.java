/*
 * Builds and sends a request under command code 25. Its payload is sid, uid, the ints score and
 * lv, a name string and the byte array shucaidata. The static request overloads end in the last
 * one, which stores every argument through the setters, calls encode, and returns the bean with
 * its Request in the public request field.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class PipeiReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;
	private int score;
	private int lv;
	private String name;
	/**
	 * The setter stores the caller's array reference without copying it, so later changes the
	 * caller makes to that array are seen through getShucaidata.
	 */
	private byte[] shucaidata;
	

	
	public PipeiReq(){
		this.command = 25;
	}

	

	/**匹配;
	 * @param http
	 * @param sid
	 * @param uid
	 * @param score
	 * @param lv
	 * @param name
	 * @param shucaidata
	 * @param send
	 * @return
	 */
	public static PipeiReq request(Http http, long sid,long uid, int score, int lv, String name,byte[] shucaidata,boolean send) {
		return request(null, http,sid,uid, score, lv, name, shucaidata,send, false);
	}

	public static PipeiReq request(NetDelegate delegate, Http http, long sid,long uid,int score, int lv, String name,byte[] shucaidata,
			boolean send) {
		return request(delegate, http,sid, uid, score, lv, name, shucaidata,send, false);
	}

	public static PipeiReq request(NetDelegate delegate, Http http,long sid,long uid, int score, int lv, String name,byte[] shucaidata, boolean send,
			boolean getFromCache) {
		PipeiReq re = new PipeiReq();
		re.setSid(sid);
		re.setUid(uid);
		re.setScore(score);
		re.setLv(lv);
		re.setName(name);
		re.setShucaidata(shucaidata);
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
			// score and lv are written as ints in that order, between the longs and the name.
			request.writeInt(score);
			request.writeInt(lv);
			request.writeUTF(name);
			// The byte array is written last, through writeWithLen rather than the typed writers
			// used for the other fields.
			request.writeWithLen((shucaidata));
			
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



	public int getScore() {
		return score;
	}



	public void setScore(int score) {
		this.score = score;
	}



	public int getLv() {
		return lv;
	}



	public void setLv(int lv) {
		this.lv = lv;
	}



	



	public String getName() {
		return name;
	}



	public void setName(String name) {
		this.name = name;
	}



	public byte[] getShucaidata() {
		return shucaidata;
	}



	public void setShucaidata(byte[] shucaidata) {
		this.shucaidata = shucaidata;
	}




	
	

}
