/*
 * Asks a server which pay type to use for a game and channel, and reports the answer to a
 * StatListener. init stores the listener and the number from getOperatorID in static fields. It
 * then sends a GET through HttpConnect with gameId, channelId and smsId in the query. Only a JSON
 * reply with code 100 and an integer payType counts as success; every other outcome reports false
 * with pay type 0. Because the fields are static, a later init replaces the earlier listener
 * before the earlier reply arrives. The callback runs on the worker thread.
 */
package com.fentera.sdk.billingstat;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.fentera.technology.net.ConnectListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SocoConnect {
	
	private static final String SERVER_URL = "http://203.0.113.10:8080/socomanager/payTypeQuery.action";
	private static final String ERROR = "网络连接失败";
	private static int m_operatorID;
	
	/**
	 * Set only by setDebugMode; when true, steps are logged and failures pass on the server or
	 * connection text instead of ERROR.
	 */
	private static boolean m_bIsDebugMode = false;
	private static StatListener m_listener;
	
	public static void init(Activity activity, String gameid, String channelid, StatListener statListener){
		m_operatorID = getOperatorID(activity);
		m_listener = statListener;
		// A null or empty id fails at once without a request, with the operator number passed as
		// both pay type and operator.
		if(gameid == null || channelid == null || gameid.equals("") || channelid.equals("")){
			m_listener.payNotify(false, m_operatorID, m_operatorID, "error of gameid or channelid");
		}else{
			// The system property soco.billingstat.url, where set, stands over SERVER_URL.
			String serverUrl = System.getProperty("soco.billingstat.url", SERVER_URL);
			if(m_bIsDebugMode){
				Log.d("SocoConnect", "<SocoConnect> URL: " + serverUrl + "?gameId=" + gameid + "&channelId=" + channelid + "&smsId=" + m_operatorID);
			}
			// The ids are appended to the query as given, with no encoding.
			HttpConnect.connect(activity, serverUrl+"?gameId="+gameid + "&channelId=" + channelid + "&smsId=" + m_operatorID, null, new ConnectListener(){
				@Override
				public void notify(boolean b, String info) {
					int ret = 0;
					if(b){
						try{
							JSONObject jsonobj = new JSONObject(info);
							// Example: {"code":100,"payType":5} reports true with 5. A missing
							// code or payType key throws JSONException and lands in the catch
							// below.
							if(jsonobj.getInt("code") == 100){
								ret = jsonobj.getInt("payType");
								if(m_bIsDebugMode){
									Log.d("SocoConnect", "<SocoConnect> payType: " + ret);
								}
								m_listener.payNotify(true, ret, m_operatorID, info);
							}else{
								if(m_bIsDebugMode){
									Log.d("SocoConnect", "<SocoConnect> ERROR: " + jsonobj.getString("msg"));
									m_listener.payNotify(false, ret, m_operatorID, jsonobj.getString("msg"));
								}else{
									m_listener.payNotify(false, ret, m_operatorID, ERROR);
								}
								
							}
						}catch(JSONException e){
							if(m_bIsDebugMode){
								Log.d("SocoConnect", "<SocoConnect> JSON FORMAT ERROR: " + info);
								m_listener.payNotify(false, ret, m_operatorID, info);
							}else{
								m_listener.payNotify(false, ret, m_operatorID, ERROR);
							}
						}
					}else{
						if(m_bIsDebugMode){
							Log.d("SocoConnect", "<SocoConnect> Connect ERROR: " + info);
							m_listener.payNotify(false, ret, m_operatorID, info);
						}else{
							m_listener.payNotify(false, ret, m_operatorID, ERROR);
						}
					}
				}
			});
		}
	}
	
	public static void setDebugMode(){
		m_bIsDebugMode = true;
	}
	
	private static int getOperatorID(Context context){
		// Example: an IMSI beginning 46001 gives 2 and one beginning 46003 gives 1. A null IMSI or
		// an unlisted prefix keeps the default 4.
		int ret = 4;
		TelephonyManager telManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();
		if(imsi == null){
			return ret;
		}
		if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007") || imsi.startsWith("46020")) { // 中国移动
            ret = 3;
        }else if (imsi.startsWith("46001") || imsi.startsWith("46006")) { // 中国联通
        	ret = 2;
        }else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) { // 中国电信
        	ret = 1;
        }
		return ret;
	}
}
