/*
 * Sends one HTTP request on a background thread and reports back through a ConnectListener.
 * connect first checks isNetAvailable, then sends a GET when data is null or a POST carrying data.
 * It hands the listener either the response body or a fixed Chinese error message. Each call
 * reports exactly once, except that a response code of -1 triggers a fresh connect with the same
 * arguments. The static debug flag is shared by all calls and controls whether error text includes
 * the response code or the exception.
 */
package com.fentera.technology.net;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * 网络连接工具类 </br>
 * 
 */
public class HttpConnect {

	
	/**
	 * When true, failure messages append the HTTP status or exception text; when false, only the
	 * fixed message is sent.
	 */
	private static boolean DEBUG_CONNECT_MESSAGE = true;
	public static void setDebug(boolean b){
		DEBUG_CONNECT_MESSAGE = b;
	}
	
	private static final String CONNECT_ERROR_0 = "请检查网络是否打开";
	private static final String CONNECT_ERROR = "网络连接失败，请检查网络";
	private static final String CONNECT_ERROR_503 = "服务器正在维护，请稍候再试";

	
	/** 
	 * 网络连接 
	 * @param connectURL 连接的URL
	 * @param data 传发的数据
	 * @param l 连接监听器
	 */
	public static void connect(final Activity activity, final String connectURL, final String data, final ConnectListener l){
		// Everything runs on this worker thread, so the listener is invoked off the caller's
		// thread.
		new Thread(){
			@Override
			public void run() {
				try{
					// With no active network the listener gets the "network not open" message and
					// no connection is attempted.
					if (!isNetAvailable(activity)) {
						l.notify(false, CONNECT_ERROR_0);
						return;
					}
				
					URL url = new URL(connectURL);
					HttpURLConnection con = (HttpURLConnection)url.openConnection();
					con.setReadTimeout(20*1000);
					con.setConnectTimeout(20 * 1000);
					con.setDoInput(true);
					// A body is written only for a non-null data string. An empty string still
					// produces a POST with zero bytes.
					con.setDoOutput(data != null);
					con.setUseCaches(true);
					if (data==null) {
						con.setRequestMethod("GET");
					} else {
						con.setRequestMethod("POST");	
					}
					
					if(data != null){
						OutputStream cout = con.getOutputStream();
						DataOutputStream cos = new DataOutputStream(cout);
						// String.getBytes uses the platform default charset.
						cos.write(data.getBytes());
						cos.flush();
						cos.close();
					}

					int response = con.getResponseCode();
					if(response == HttpURLConnection.HTTP_OK){
						BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
						String line = null, result = "";
						// readLine strips line terminators, so a body "a\nb" is delivered as "ab".
						while((line = in.readLine()) != null){
							result += line;
						}
						l.notify(true, result);
					} 
					else if(response == 503){
						l.notify(false, CONNECT_ERROR_503);
					}
					else if (response == -1){
						try{
							Thread.sleep(100);
						} catch(Exception ex2){}
						connect(activity, connectURL, data, l);
					}
					else{
						if(DEBUG_CONNECT_MESSAGE){
							//for test
							l.notify(false, CONNECT_ERROR+": response: "+con.getResponseCode());
						}else{
							//for release
							l.notify(false, CONNECT_ERROR);
						}
					}
				} catch(UnknownHostException e){
					// An unresolvable host is reported with the same text as a 503.
					l.notify(false, CONNECT_ERROR_503);
				} catch(Exception e){
					if(DEBUG_CONNECT_MESSAGE){
						//for test
						l.notify(false, CONNECT_ERROR+": "+ e.toString());
					}else{
						//for release
						l.notify(false, CONNECT_ERROR);
					}
				}
			}
		}.start();
	}
	/** 
	 * 判断网络是否打开
	 * @param activity 
	 * @return true 表示可联网
	 */
	private static boolean isNetAvailable(Activity activity) {
		boolean netSataus = false;
		// A null active network counts as unavailable; otherwise NetworkInfo.isAvailable decides.
		ConnectivityManager cwjManager = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
		NetworkInfo info = cwjManager.getActiveNetworkInfo();
		if(info!=null)
			netSataus = info.isAvailable();
		return netSataus;
	}
}
