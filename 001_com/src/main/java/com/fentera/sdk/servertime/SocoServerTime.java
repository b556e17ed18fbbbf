/*
 * Fetches the server time by passing one of two fixed URLs to HttpConnect, with debugMode choosing
 * the test address. The answer arrives later through the given listener, never as a return value.
 */
package com.fentera.sdk.servertime;

import android.app.Activity;

/**
 * 该函数用于返回服务器时间
 *
 */
public class SocoServerTime {

    
    private static String url = "http://203.0.113.20:8080/gamecharge/services/soco/selecttime";
    private static String test_url = "http://203.0.113.30:8080/gamecharge/services/soco/selecttime";
	    
	// The system property soco.servertime.url, where set, stands over both addresses.
	public static void getTime(Activity activity, ConnectListener listener, boolean debugMode){
	    if (debugMode){
	        HttpConnect.connect(activity, System.getProperty("soco.servertime.url", test_url), listener);
	    }else {
		    HttpConnect.connect(activity, System.getProperty("soco.servertime.url", url), listener);
	    }
	}

}
