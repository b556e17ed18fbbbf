package com.fentera.sdk.servertime;

import android.app.Activity;

/**
 * 该函数用于返回服务器时间
 *
 */
public class SocoServerTime {

    
    // The address is a setting, the system property soco.servertime.url; unset, the stand-in on this
    // machine (stubs.timeserver.TimeServer).
    private static String url = "http://127.0.0.1:8090/gamecharge/services/soco/selecttime";
    private static String test_url = url;
	    
	public static void getTime(Activity activity, ConnectListener listener, boolean debugMode){
	    if (debugMode){
	        HttpConnect.connect(activity, System.getProperty("soco.servertime.url", test_url), listener);
	    }else {
		    HttpConnect.connect(activity, System.getProperty("soco.servertime.url", url), listener);
	    }
	}

}
