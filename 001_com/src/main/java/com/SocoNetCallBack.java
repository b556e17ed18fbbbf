/*
 * Answers NetCallBack queries by reading NetConfig statics on each call, so later changes to that
 * config are seen without rebuilding the callback.
 */
package com;

public class SocoNetCallBack extends NetCallBack {

	public static String proxyUrl; 
	public static String ACCOUNT_SERVER_URL = "http://account-server.example:8082/socialaccount/";
	@Override
	public int getLang() {
		return NetConfig.lang;
	}

	@Override
	public String getLoginUrl() {
		String realUrl = NetConfig.LOGIN_URL;
		return realUrl;
	}

	@Override
	public String getLoginUrl(String proxyUrl) {
		return "";
	}

	@Override
	public String getVersion() {
		return NetConfig.getVersion();
	}

	@Override
	public void debug(String msg) {
		// Uses print, so messages get no trailing newline.
		System.out.print(msg);
	}

}
