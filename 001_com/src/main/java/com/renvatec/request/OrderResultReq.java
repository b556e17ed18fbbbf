/*
 * Builds and sends a request under command code 101 with sid, uid and an orderId string as its
 * payload. The static request overloads end in the last one, which fills a new bean through its
 * setters, encodes it, and returns the bean.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class OrderResultReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;
	private String orderId;
	
	public OrderResultReq(){
		this.command = 101;
	}

	
	/**
	 * Shortest overload, with a null delegate and getFromCache false.
	 */
	public static OrderResultReq request(Http http, long sid,long uid, String orderId, boolean send) {
		return request(null, http,sid,uid, orderId,send, false);
	}

	public static OrderResultReq request(NetDelegate delegate, Http http, long sid,long uid,String orderId,
			boolean send) {
		return request(delegate, http,sid, uid,orderId, send, false);
	}

	public static OrderResultReq request(NetDelegate delegate, Http http,long sid,long uid, String orderId,boolean send,
			boolean getFromCache) {
		OrderResultReq re = new OrderResultReq();
		re.setSid(sid);
		re.setUid(uid);
		re.setOrderId(orderId);
		
		
		re.encode(delegate, send, http, getFromCache);
		return re;
	}

	@Override
	public void encode(NetDelegate delegate, boolean send, Http http,
			boolean getFromCache) {
		// A new Request is created on each encode call and replaces any earlier one in the request
		// field.
		request = Request.newRequest(command);
		request.requestBean = this;
		request.setSync(false);
		request.setDelegate(delegate);
		{
			// 发送给服务器的内容;

			request.writeLong(sid);
			request.writeLong(uid);
			// orderId is the last value written, after the two longs.
			request.writeUTF(orderId);
			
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



	public String getOrderId() {
		return orderId;
	}



	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}



	
	

}
