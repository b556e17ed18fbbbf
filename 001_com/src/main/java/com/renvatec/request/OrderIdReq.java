/*
 * Builds and sends a request under command code 100. Its payload holds sid and uid, then four
 * strings (channel, iapId, iapName, rmb), then the int orderLen, then a final string other. The
 * static request overloads end in the last one, which copies every argument into the bean through
 * its setters, calls encode, and returns the bean holding the built Request.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class OrderIdReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;
	private String channel;
	private String iapId;
	private String iapName;
	/**
	 * rmb is kept and written as a String, not a number, so any formatting is up to the caller.
	 */
	private String rmb;
	/**
	 * orderLen goes out as an int between the rmb and other strings.
	 */
	private int orderLen;
	private String other;

	
	public OrderIdReq(){
		this.command = 100;
	}

	

	/**
	 * Passes a null delegate and getFromCache false. The argument order must match the full
	 * overload exactly, because several neighbouring parameters are Strings and a swap would still
	 * compile.
	 */
	public static OrderIdReq request(Http http, long sid,long uid,String channel,String iapId,String iapName,String rmb,int orderLen ,String other,boolean send) {
		return request(null, http,sid, uid,channel,iapId,iapName,rmb,orderLen,other, send, false);
	}

	public static OrderIdReq request(NetDelegate delegate, Http http, long sid,long uid,String channel,String iapId,String iapName,String rmb,int orderLen,String other,
			boolean send) {
		return request(delegate, http,sid, uid,channel,iapId,iapName,rmb,orderLen,other, send, false);
	}

	public static OrderIdReq request(NetDelegate delegate, Http http,long sid,long uid,String channel,String iapId,String iapName,String rmb,int orderLen,String other, boolean send,
			boolean getFromCache) {
		OrderIdReq re = new OrderIdReq();
		re.setSid(sid);
		re.setUid(uid);
		re.setChannel(channel);
		re.setIapId(iapId);
		re.setIapName(iapName);
		re.setRmb(rmb);
		re.setOrderLen(orderLen);
		re.setOther(other);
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
			request.writeUTF(channel);
			request.writeUTF(iapId);
			request.writeUTF(iapName);
			request.writeUTF(rmb);
			request.writeInt(orderLen);
			request.writeUTF(other);
			
			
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



	public String getChannel() {
		return channel;
	}



	public void setChannel(String channel) {
		this.channel = channel;
	}



	public String getIapId() {
		return iapId;
	}



	public void setIapId(String iapId) {
		this.iapId = iapId;
	}



	public String getIapName() {
		return iapName;
	}



	public void setIapName(String iapName) {
		this.iapName = iapName;
	}



	public String getRmb() {
		return rmb;
	}



	public void setRmb(String rmb) {
		this.rmb = rmb;
	}



	public int getOrderLen() {
		return orderLen;
	}



	public void setOrderLen(int orderLen) {
		this.orderLen = orderLen;
	}



	public String getOther() {
		return other;
	}



	public void setOther(String other) {
		this.other = other;
	}



	
	


	
	

}
