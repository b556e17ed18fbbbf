/*
 * Holds mutable static settings for network requests; other code reads them directly, and
 * getVersion joins five of them into one dotted string, so changing a field alters later results.
 */
package com;

/**
 * @description 网络请求所需参数配置
 */
public class NetConfig {

	public static String LOGIN_URL = "http://game-server.example:28080/game/Start";
	
	/**
	 * 客户端大版本
	 */
	public static String ver = "0.01";
	
	/**
	 * （1--Android/2--IOS）
	 */
	public static byte mobileType = 0x01;
	
	/**
	 * 加密渠道
	 */
	public static byte peersite = 2;
	
	/**
	 * 标志一组机器，用于用户数据分组
	 */
	public static String mac = "0A0000000001";
	
	public static String realphone = "iphone31";

	/**
	 * 0--中文 1--英文
	 */
	public static int lang = 0;
	
	
	/**
	 * 渠道号
	 */
	public static String channelId = "soco";
	
	public static int serverId = 1;
	
	public static String getVersion() {
		StringBuilder builder = new StringBuilder();
		// Bytes are appended as decimal numbers, so the defaults give
		// 0.01.1.2.0A0000000001.iphone31.
		builder.append(ver).append(".").append(mobileType).append(".").append(peersite).append(".").append(mac).append(".").append(realphone);
		return builder.toString();
	}
}
