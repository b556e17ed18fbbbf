/*
 * Supplies default behaviour for platform services such as payment, ads, sharing, login, ranking
 * and save data, meant to be overridden by a subclass for each platform. Most defaults do nothing
 * or return fixed values, and listener-based calls report success at once, so game code can run
 * without a real back end. jsonFunction is the generic entry point for string requests: it reads a
 * function name, looks up its configuration and answers through the listener, either directly or
 * via getValueFromSDKNet, with hashMapToJson building the reply text.
 */
package com.fentera.util.platform;

import com.badlogic.gdx.utils.JsonReader;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.GameSave;
import com.fentera.support.ad.ADListener;
import com.fentera.support.pay.DialogListener;
import com.fentera.support.pay.PaymentListener;
import com.fentera.support.reward.RewardListener;
import com.fentera.util.ui.CCEditeText;
import com.fentera.util.ui.handler;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public abstract class Platform {

	public static Platform platform;
	/**
	 * Set by getClassLoader on first successful creation and reused afterwards.
	 */
	protected ClassLoader loader;

	public static final int PLATFORM_DESKTOP = 0;
	public static final int PLATFORM_ADROID = 1;
	public static final int PLATFORM_ROBOVM = 2;
	public static final int PLATFORM_IOS = 3;

	public abstract int getPaltForm();

	public String getCmd() {
		return null;
	}

	public String displayAvailMemory() {
		return String.valueOf(Runtime.getRuntime().freeMemory());
	}

	public void showToast(String msg) {
	}

	public String getSaveDataName() {
		return "data/soco.bin";
	}

	public boolean saveGame(GameSave gs) {
		return false;
	}

	public boolean loadGame(GameSave gs) {
		return false;
	}

	/** 0 pc1 android 2robovm 3ios */
	public int getPlatform() {
		return PLATFORM_ADROID;
	}

	/** if in Preration enviropment, (remove some display!) */
	public boolean isPreExtrnal() {
		return false;
	}

	public abstract String getSystemLang();

	public void printLog(String msg) {
	}

	/** 是否支持该价格的付费项 */
	public boolean isPriceEnable(String price) {
		return true;
	}

	/**
	 * Forwards with promotion 0, so a subclass overriding only the promotion variant also covers
	 * this call.
	 */
	public void pay(int id, String order, PaymentListener listener) {
		pay(id, order, 0, listener);
	}

	public void pay(int id, String order, PaymentListener listener,
			String otherInfo) {
		// The default pay variants report success immediately with the given order and charge
		// nothing.
		listener.payNotify(true, order);
	}

	public void pay(int id, String order, int promotion,
			PaymentListener listener) {
		listener.payNotify(true, order);
	}

	public void pay(int id, String order, String roleId, int ZoneId,
			PaymentListener listener) {
		listener.payNotify(true, order);
	}

	/** 是否支持充值 */
	public boolean isRewardEnable() {
		return false;
	}

	/** 充值功能 */
	public void inputRewardKey(RewardListener listener) {
		// Default reports success with fixed arguments, so reward flows complete without a server.
		listener.notify(true, "1", 0);
	}

	public void collectUserData(String eventName, String[] userData) {
	}

	public long getServerTime() {
		return GameManager.lThreadTime;
	}

	public boolean isMoreGame() {
		return false;
	}

	public void clickMoreGame() {
	}

	public boolean isChannelExit() {
		return false;
	}

	public void channelExit(DialogListener listener) {
		// With no listener the exit request does nothing; otherwise confirmation is given at once.
		if (listener != null)
			listener.confirm();
	}

	public void advertise(int type, ADListener listener) {
		// The ad is treated as finished immediately, passing the requested type back.
		if (listener != null)
			listener.finish(type);
	}

	public CCEditeText getEditText() {
		return new CCEditeText();
	}

	public handler getHandler() {
		return null;
	}

	public boolean useWavRepaceOgg() {
		return false;
	}

	public boolean useExitButton() {
		return true;
	}

	public boolean isRankEnable() {
		return false;
	}

	public void updateRank(int type, int rank) {
	}

	public void showRank() {
	}
	
	/** msg= 文字内容  imgURL= 图片路径 */
	public void share(String msg, String imgPath, DialogListener listener) {

	}

	public void share(int itemid, DialogListener listener, String... types) {

	}

	public void share(int stageid, boolean isBoss) {

	}

	public void share(int stargot) {

	}

	public boolean isShareEnable() {
		return true;
	}

	public void login(DialogListener listener) {
	}

	public void exit() {
	}

	public void activeTalkingDataAppcpa() {
	}

	public void kaiwangye(String url) {
	}

	public boolean isKaiwangyeEnable() {
		return false;
	}

	/**
	 * Default gives an empty prize table for any order.
	 */
	public int[][] getPrizeList(String orderId) {
		return new int[0][0];
	}

	public void kaipinglun() {
	}

	public void buy360() {
	}

	public void uploadChengjiu(int type, int score) {
	}

	public int getChannelCode() {
		return -1;
	}

	public String getJarExtend() {
		return "";
	}

	public ClassLoader getClassLoader(String jarName) {
		// Returns the first created loader on every later call, whatever jarName is passed.
		if (loader != null)
			return loader;
		try {
			// The URL is "file:" plus the name and the platform suffix, e.g. "lib/x" with suffix
			// ".jar" gives "file:lib/x.jar"; a malformed URL is printed and null returned when no
			// loader exists yet.
			URL url = new URL("file:" + jarName + getJarExtend());
			loader = new URLClassLoader(new URL[] { url }, Thread
					.currentThread().getContextClassLoader());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return loader;
	}

	// ad code
	public boolean az_begin() {
		return false;
	}

	public void az_beginGame() {
	}

	public void az_endGame(int score) {
	}

	public void az_XGame() {
	}

	public void az_updatascore(int score) {
	}

	public void TV_show(int id, PaymentListener listener) {

	}

	public void TV_show(int id) {

	}

	public boolean vedioEnable() {
		return true;
	}

	/** 播放动画 */
	public void showVedio(String vedioName) {
	}

	public String getClientVersion() {
		return "1.0.0";
	}

	/** 联运问题 0. 移动联通 1. 9yin */
	public int getLoginType() {
		return 0;
	}

	public void socoLogin(SocoLoginListener listener) {

	}

	public void socoLogout(SocoLogoutListener listener) {

	}

	/** 是否联网 */
	public void isYidongSend(boolean isSend) {

	}

	/** 获取联网状态 */
	public void getYidong(BaoyueListener listener) {

	}

	/** 是否可以付费 0 可以 1不可以 */
	public void loginConfirmResult(int result) {
	};

	/** 是否单机版 */
	public boolean isDanji() {
		return false;
	}

	/** 补单--9yin */
	public void budan() {
	}

	public boolean isShowShare() {
		return false;
	}

	public void JiFenQiang() {
	}

	public void VideoJiFenQiang() {
	}

	public void KT_chufadian(String func_ID) {
	}

	public void KT_show() {
	}

	/** 是否资源从net上下载 */
	public boolean updateFromNet() {
		return true;
	}

	/** 返回空值表示不需要再对无协议的监测处理 */
	public String jsonFunction(String json, PlatformJsonListener listener) {
		// Any failure, such as unparsable JSON or a missing function field, is printed and the
		// method still returns null.
		try {
			JsonReader reader = new JsonReader();
			String function = reader.parse(json).getString("function");
			PlatformConfigBean configBean = PlatformConfigBean
					.getConfigBean(function);
			if (configBean != null) {
				// Type 0 answers at once with the configured value as the result entry; type 1
				// defers to getValueFromSDKNet; other types or an unknown function get no callback
				// at all.
				if (configBean.getType() == 0) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("result", configBean.getValue());
					String result = hashMapToJson(map);
					listener.callBack(function, result);
				} else if (configBean.getType() == 1) {
					getValueFromSDKNet(function, configBean.getValue(),
							listener);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 如果协议返回值需要联网返回，这里是demo<br>
	 * 太连网处理返回值后，需要调用
	 * listener.callBack(function, returnJsonValue);<br>
	 * 如果是网络通讯，需要新开线程处理，callback之前再获取线程锁：<br>
	 * 
	 * <pre>
	 * <code>synchronized (GameManager.open) {
	 * 		listener.callBack(function,res);
	 * }</code>
	 * </pre>
	 */
	public void getValueFromSDKNet(String function, String xmlValue,
			PlatformJsonListener listener) {
		// Default answers every request with result "0" without any network access.
		HashMap<String, String> map = new HashMap<String, String>();
		String netValue = "0";
		// 联网获取实际值
		map.put("result", netValue);
		String result = hashMapToJson(map);
		listener.callBack(function, result);
	}

	public static String hashMapToJson(HashMap<String, String> map) {
		// Writes each entry as key:value without quoting, so a map with result=0 becomes
		// "{result:0}"; entry order follows HashMap iteration.
		String json = "{";
		Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> e = it.next();
			json += e.getKey() + ":";
			json += e.getValue() + ",";
		}
		// Cuts the trailing comma; an empty map has no comma, so lastIndexOf returns -1 and
		// substring throws StringIndexOutOfBoundsException.
		json = json.substring(0, json.lastIndexOf(","));
		json += "}";
		return json;
	}

	/** for facebook login */
	public void login(ConnectListener listener) {
	}

	public void fblogout(ConnectListener listener) {
		// Default logout reports success with an empty string and null.
		listener.loginNotify(true, "", null);
	}

	/** update星星数 */
	public void updateStar(String stage) {
	}

	/** update分数 */
	public void updateScore(boolean isHard, int Score, int maxGuanqiaID) {
	}

	/** 好友信息列表 */
	public void getFriendList(PlatformFriendsInfoListener listener) {
		// Friend {fb_ID , headIcon , name , maxStarCount }
		String[][] friendList = new String[10][6];
		// Fills ten rows of six columns with placeholder values; columns 0 to 3 get the row index
		// appended, e.g. row 2's ID is fbID plus "2", while rank and the empty score are the same
		// in every row.
		String headStr = "ui_main_id10";
		String nameStr = "dddssdsdf";
		String starStr = "100";
		String rank = "100";
		String fbID = "dsfdf";
		String score = "";
		for (int i = 0; i < friendList.length; i++) {
			friendList[i][0] = fbID + i;
			friendList[i][1] = headStr + i;
			friendList[i][2] = nameStr + i;
			friendList[i][3] = starStr + i;
			friendList[i][4] = rank;
			friendList[i][5] = score;
		}
		listener.notify(true, friendList);
	}

	/** 收取邮件 */
	public void getMail(PlatformFriendMail listener) {
		String[][] mailList = new String[5][2];

		Random ran = new Random();
		for (int i = 0; i < mailList.length; i++) {
			// Column 0 is a random "0" or "1" for each of the five mails; column 1 is the same
			// fixed text in every row.
			mailList[i][0] = ran.nextInt(2) + "";
			mailList[i][1] = "dddssdsdf";
		}
		listener.notify(true, "my_fanfan", mailList);
	}

	/**
	 * 发送邮件--0字字符 ，1进度碎片 ，2碎片 ，3爱心0fb_userIds为null表示广播
	 */
	public void sendMail(ArrayList<String> fb_userIds, int type,
			ConnectListener connectListener) {
	}

	/** 被帮助好友 邮件 */
	public void helpFriendUnlock(String myfb_userId, String friendfbID) {
	}

	/** 关注微信 */
	public void guanzhuWeiXin() {
	}

	/** 发送朋友圈 */
	public void sendFriendsMsg() {
	}
	
	/** 获得设备号 */
	public String getDevice(){
			// Fixed values that do not depend on the device actually running.
			return "pc";
	}
	
	public String getOs(){
		return "windows";
	}
	
	public int getUIConfig(){
		return 0;
	}
}
