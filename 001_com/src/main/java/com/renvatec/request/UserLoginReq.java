/*
 * Builds and sends command 1, a login payload that carries sid, four text fields, an int lang and
 * four more text fields. Each static request overload copies its arguments into a new bean through
 * the setters and calls encode. encode opens a Request for the command, links it back to this
 * bean, writes the fields in declaration order and sends it over the given Http. The short
 * overloads default lengthEncode to false, and the shortest also uses a null delegate.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.RequestBean;

public class UserLoginReq extends RequestBean {
	private long sid; // (long)Sid

	private String userName; // (String)用户名称
	private String passwd;
	private String otherName;
	private int lang;
	private String version;
	private String channel;
	private String device;
	private String os;

	/**
	 * Needs all nine payload values at once, because encode runs before the bean is returned and
	 * leaves no chance to set fields afterwards.
	 */
	public static UserLoginReq request(Http http, long sid, String userName, String passwd, String otherName, int lang, String version, String channel,
			String device, String os, boolean isSync) {
		return request(null, http, sid, userName, passwd, otherName, lang, version, channel, device, os, isSync, false);
	}

	public static UserLoginReq request(NetDelegate delegate, Http http, long sid, String userName, String passwd, String otherName, int lang, String version,
			String channel, String device, String os, boolean isSync) {
		return request(delegate, http, sid, userName, passwd, otherName, lang, version, channel, device, os, isSync, false);
	}

	/**
	 * Only overload that builds the bean; the others forward to it.
	 */
	public static UserLoginReq request(NetDelegate delegate, Http http, long sid, String userName, String passwd, String otherName, int lang, String version,
			String channel, String device, String os, boolean isSync, boolean lengthEncode) {
		UserLoginReq bean = new UserLoginReq();
		bean.setSid(sid);
		bean.setUserName(userName);
		bean.setPasswd(passwd);
		bean.setOtherName(otherName);
		bean.setLang(lang);
		bean.setVersion(version);
		bean.setChannel(channel);
		bean.setDevice(device);
		bean.setOs(os);
		// Runs last, so every field set above is already in place when it is written.
		bean.encode(delegate, isSync, http, lengthEncode);
		return bean;
	}

	public UserLoginReq() {
		command = 1;
	}

	/**
	 * Holds the Request from the latest encode; a second encode replaces it.
	 */
	public Request request;

	public void encode(NetDelegate delegate, boolean isSync, Http http, boolean lengthEncode) {
		request = Request.newRequest(command);
		request.requestBean = this;
		// The Request's sync flag is set false whatever isSync holds; isSync only affects the send
		// call below.
		request.setSync(false);
		request.setDelegate(delegate);
		// Field order here is the payload format: sid, userName, passwd, otherName, then lang as
		// an int between otherName and version, then version, channel, device, os. Adding or
		// moving a field means the reader for command 1 must change in step.
		request.writeLong(sid);
		request.writeUTF(userName);
		request.writeUTF(passwd);
		request.writeUTF(otherName);
		request.writeInt(lang);
		request.writeUTF(version);
		request.writeUTF(channel);
		request.writeUTF(device);
		request.writeUTF(os);
		// Sends through the given Http; lengthEncode is passed through unchanged.
		request.send(isSync, http, lengthEncode);
	}

	//--Getter & Setter-------------------------------------------------

	public long getSid() {
		return this.sid;
	}

	public void setSid(long value) {
		this.sid = value;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String value) {
		this.userName = value;
	}

	public String getPasswd() {
		return this.passwd;
	}

	public void setPasswd(String value) {
		this.passwd = value;
	}

	public String getOtherName() {
		return this.otherName;
	}

	public void setOtherName(String value) {
		this.otherName = value;
	}

	public int getLang() {
		return this.lang;
	}

	public void setLang(int value) {
		this.lang = value;
	}

	public String getVersion() {
		return this.version;
	}

	public void setVersion(String value) {
		this.version = value;
	}

	public String getChannel() {
		return this.channel;
	}

	public void setChannel(String value) {
		this.channel = value;
	}

	public String getDevice() {
		return this.device;
	}

	public void setDevice(String value) {
		this.device = value;
	}

	public String getOs() {
		return this.os;
	}

	public void setOs(String value) {
		this.os = value;
	}
}
