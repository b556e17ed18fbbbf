/*
 * Dispatches server responses by protocol ID and hands out Http connections that share the single
 * Netsender handler and one V2scNetCallBack. Negative IDs are errors shown as a UI_Message popup,
 * and -3 also closes the connection. Positive IDs are parsed into ack objects and passed back
 * through resp.callBack. Replies to login (1) and account generation (4) first copy the
 * credentials and session ID into NetData, mark it logged in and save it. The hongbao request is
 * sent last, so it goes out with the new session ID.
 */
package com.fentera.net;

import com.main.ResponseHandler;
import com.main.Start;
import com.net.Http;
import com.net.Response;
import com.net.SocoSocket;
import com.renvatec.response.ack.GenCounterAck;
import com.renvatec.response.ack.UserLoginAck;
import com.renvatec.response.ack.V3HongBaoAck;
import com.renvatec.response.ack.V3TianTiRankListAck;
import com.renvatec.response.ack.V3TianTiRewardAck;
import com.renvatec.response.ack.V3TianTiScoreAck;
import com.fentera.GameEngine.GameManager;

public class Netsender extends ResponseHandler {
	static Netsender sender;
	
	@Override
	public void handle(Response resp) {
		//错误处理
		if (resp.getProtocolID() < 0) {
			// Error text comes from the response and is both logged and shown to the player.
			String error = resp.getErrorMessage();
			System.err.println("errorMsg = "+error);
			switch (resp.getProtocolID()) {
			case NetDefine.P_TempTip:
			case NetDefine.P_ReLgoin:
			case -2:
			case -1:
				// These codes only show the message; the connection stays open.
				GameManager.popUpModule(new UI_Message(resp.getProtocolID(), error));
				break;
			case -3:
				// Code -3 shows the message and then closes the shared connection.
				GameManager.popUpModule(new UI_Message(resp.getProtocolID(), error));
				Start.closeHttp();
				break;
			default:
				break;
			}
		} else {
			// An unlisted positive ID matches no case, so no ack is built and no callback is made.
			switch (resp.getProtocolID()) {
				case 1: { // 用户登陆返回
					UserLoginAck ack = new UserLoginAck(resp);
					NetData.getInstance().userName = ack.getUserName();
					NetData.getInstance().passwd = ack.getPasswd();
					NetData.getInstance().otherName = ack.getOtherName();
					NetData.getInstance().uid = ack.getUid();
					// Stored globally, so getSid returns it for every later request, including
					// initHongBao below.
					Http.s_sessionId = ack.getSid();	
					NetData.getInstance().serverTime = ack.getServertime();
					NetData.getInstance().login = true;
					
					// Saving the uid makes the next start log in with these credentials instead of
					// generating another account.
					NetData.getInstance().save();

					resp.callBack(ack);
					// Runs after the caller's callback, so the login handler sees the ack before
					// the hongbao request is sent.
					NetData.getInstance().initHongBao();
				}
				break;
				
				case 4: { // 生成登陆名返回
					GenCounterAck ack = new GenCounterAck(resp);
					
					NetData.getInstance().userName = ack.getUserName();
					NetData.getInstance().passwd = ack.getPasswd();
					NetData.getInstance().otherName = ack.getNickName();
					NetData.getInstance().uid = ack.getUid();
					Http.s_sessionId = ack.getSid();
					
					NetData.getInstance().serverTime = ack.getServertime();
					NetData.getInstance().login = true;
					
					NetData.getInstance().save();

					resp.callBack(ack);
					NetData.getInstance().initHongBao();
				}
				break;
				case 201: { // 获取天梯排行表
					V3TianTiRankListAck ack = new V3TianTiRankListAck(resp);
					resp.callBack(ack);
				}
				break;
				case 202: { // 请求天梯奖励
					V3TianTiRewardAck ack = new V3TianTiRewardAck(resp);
					resp.callBack(ack);
				}
				break;
				case 203: { // 领取红包
					V3HongBaoAck ack = new V3HongBaoAck(resp);
					resp.callBack(ack);
				}
				break;
				case 204: { // 获取自己天梯积分
					V3TianTiScoreAck ack = new V3TianTiScoreAck(resp);
					resp.callBack(ack);
				}
				break;
			}
		}
	}	
	
	
	/**
	 * Shared by every connection these getters create, so error popups and the login URL come from
	 * one place.
	 */
	public static V2scNetCallBack callBack = new V2scNetCallBack();

	public static Netsender getInstance() {
		if (sender == null) {
			sender = new Netsender();
		}
		return sender;
	}

	public static long getSid() {
		return Http.s_sessionId;
	}
	
	public static String socketUrl = "192.168.2.124";
	public static int port = 29999;
	
	public static boolean isHeartbeatRecommend = false;
	
	public static Http getSocket() {
		return getSocket(true);
	}

	/**
	 * Connects to the fixed socketUrl and port; getHttp and getLoginHttp pass a URL with port 0 to
	 * Start.getHttp instead.
	 */
	public static Http getSocket(boolean checkReLogin) {
		return Start.getHttp(socketUrl, port, Netsender.getInstance(), callBack);
	}

	public static Http getHttp(String url) {
		return Start.getHttp(url, 0, Netsender.getInstance(),callBack);
	}
	
	public static Http getLoginHttp() {
		// The URL comes from callBack.getLoginUrl, which prefers data/url.bin when that file has
		// data.
		return Start.getHttp(callBack.getLoginUrl(), 0, Netsender.getInstance(),callBack);
	}
	public static long last = 0;
	@Override
	public void run() {
		super.run();

		// The base run executes first; last advances at most once every 30 seconds, and only while
		// a live socket connection has heartbeat enabled.
		if (http != null && !http.isClosed && (http instanceof SocoSocket) && isHeartbeatRecommend) {
			try {
				long cur = System.currentTimeMillis();
				if ((cur - last) > 30000) {
					last = cur;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
