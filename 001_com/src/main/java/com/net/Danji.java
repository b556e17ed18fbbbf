/*
 * Offers the Http interface without a network: init only stores its arguments and starts no
 * thread, so the request queue is never used.
 */
package com.net;

import com.NetCallBack;
import com.renvatec.ResponseListener;

/**
 * The connection of single-player mode: there is no server, so a request is never sent and its
 * delegate hears at once that it failed.
 */
public class Danji extends Http {
	private static Danji instance;

	/**
	 * Created on first use and shared afterwards.
	 */
	public static Danji getInstance() {
		if (instance == null) {
			instance = new Danji();
		}
		return instance;
	}

	public void init(String url, int port, ResponseListener listener, NetCallBack callBack) {
		this.url = url;
		this.listener = listener;
		this.callBack = callBack;
		isClosed = false;
	}

	@Override
	public boolean sendMessage(Request request, boolean block, boolean cache) {
		// The failure callback runs on the caller's thread before sendMessage returns false.
		request.callBackFailure(request);
		return false;
	}
}
