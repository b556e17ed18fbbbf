/*
 * Builds and sends a request under command code 104 whose payload is sid, uid, a channel string
 * and the int switchType. The static request overloads end in the last one, which sets the four
 * fields on a new bean, runs encode and returns the bean with the built Request in its public
 * request field.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class ServerSwitchReq extends RequestBean {

	public Request request;
	private long sid;
	private long uid;
	private String channel;
	/**
	 * switchType is written as it is, and no range is checked here.
	 */
	private int switchType;
	
	public ServerSwitchReq(){
		this.command = 104;
	}

	

	/**
	 * Uses a null delegate and getFromCache false.
	 */
	public static ServerSwitchReq request(Http http, long sid,long uid,String channel, int switchType, boolean send) {
		return request(null, http,sid,uid,channel, switchType, send, false);
	}

	public static ServerSwitchReq request(NetDelegate delegate, Http http, long sid,long uid,String channel,int switchType,
			boolean send) {
		return request(delegate, http,sid, uid,channel, switchType, send, false);
	}

	public static ServerSwitchReq request(NetDelegate delegate, Http http,long sid,long uid,String channel,
			int switchType,boolean send,
			boolean getFromCache) {
		ServerSwitchReq re = new ServerSwitchReq();
		re.setSid(sid);
		re.setUid(uid);
		re.setChannel(channel);
		re.setSwitchType(switchType);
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
			// The channel string comes before switchType, and this order fixes the payload layout.
			request.writeUTF(channel);
			request.writeInt(switchType);
		}
		// send and getFromCache are passed to Request.send unchanged.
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



	public int getSwitchType() {
		return switchType;
	}



	public void setSwitchType(int switchType) {
		this.switchType = switchType;
	}

	
	
	

}
