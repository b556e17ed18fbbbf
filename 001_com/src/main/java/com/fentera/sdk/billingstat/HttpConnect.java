/*
 * Sends one HTTP request on a new background thread and reports the result only through the
 * ConnectListener callback, which runs on that worker thread rather than the UI thread. connect
 * first checks isNetAvailable. It then sends a GET when data is null, or a POST carrying data as
 * UTF-8 bytes. A 200 body is read and passed on as success. Other statuses, host lookup failures
 * and exceptions become failure messages. The static DEBUG_CONNECT_MESSAGE flag, set through
 * setDebug, decides how much detail those messages carry.
 */
package com.fentera.sdk.billingstat;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentera.technology.net.ConnectListener;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

public class HttpConnect {

	
	/**
	 * Shared by every connect call and true by default; when true, failure messages also carry the
	 * status code or exception text.
	 */
	private static boolean DEBUG_CONNECT_MESSAGE = true;
	private static final String CONNECT_ERROR = "网络连接失败，请检查网络";
	private static final String CONNECT_ERROR_503 = "服务器正在维护，请稍候再试";
	private static final String CONNECT_ERROR_0 = "请检查网络是否打开";
	
	public static void setDebug(boolean b){
		DEBUG_CONNECT_MESSAGE = b;
	}

	public static void connect(final Activity activity, final String connectURL, final String data, final ConnectListener listener) {

		new Thread() {
			public void run() {
				HttpURLConnection con = null;

				try {
					if (!isNetAvailable(activity)) {
						listener.notify(false, CONNECT_ERROR_0);
						return;
					}
					URL url = new URL(connectURL);

					con = (HttpURLConnection) url.openConnection();

					con.setReadTimeout(20000);
					con.setConnectTimeout(20000);

					con.setDoInput(true);
					// Output is enabled only when there is a POST body to write.
					con.setDoOutput(data != null);

					con.setUseCaches(true);
					if (data == null) {
						con.setRequestMethod("GET");
					} else {
						con.setRequestMethod("POST");
						OutputStream os = con.getOutputStream();
						DataOutputStream dos = new DataOutputStream(os);
						dos.write(data.getBytes("UTF-8"));
						dos.flush();
						dos.close();
					}

					// Blocks until a response arrives or a 20-second timeout expires; a timeout
					// exception falls to the generic catch below.
					int response = con.getResponseCode(); 
					
					if (response == HttpURLConnection.HTTP_OK) {
						InputStream in = con.getInputStream();
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(in));
						String msg = "";
						String line = "";
						// readLine drops line breaks, so a multi-line body arrives joined with no
						// separators, and an empty body gives "".
						while ((line = reader.readLine()) != null) {
							msg += line;
						}
						listener.notify(true, msg);
					} else if (response == 503) {
						listener.notify(false, CONNECT_ERROR_503);
					} else if (response == -1){
						// retry after a short pause
						try {
							Thread.sleep(100);
						} catch (Exception ex) {
						}
						// A -1 status means no valid HTTP response could be read. The same request
						// starts again on a new thread after 100 ms, and this attempt ends without
						// calling the listener.
						connect(activity, connectURL, data, listener);
					}
					else {
						if (DEBUG_CONNECT_MESSAGE){
							listener.notify(false, CONNECT_ERROR+": response: "+con.getResponseCode());
						}else{
							listener.notify(false, CONNECT_ERROR);
						}
					}
				} catch (UnknownHostException e) {
					// An unresolvable host is reported with the same message as a 503 status.
					listener.notify(false, CONNECT_ERROR_503);
				} catch (Exception e) {
					if (DEBUG_CONNECT_MESSAGE){
						listener.notify(false, CONNECT_ERROR+": "+e.toString());
					}else{
						listener.notify(false, CONNECT_ERROR);
					}
				} finally {
					// Also runs after the early return above, when con is still null.
					if (con != null)
						con.disconnect();
				}
			}
		}.start();
	}

	/**
	 * Returns false when there is no active network or the active one reports itself unavailable.
	 */
	private static boolean isNetAvailable(Activity activity) {
		boolean netSataus = false;
		ConnectivityManager cwjManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = cwjManager.getActiveNetworkInfo();
		if (info != null) {
			netSataus = info.isAvailable();
		}

		return netSataus;
	}
}
