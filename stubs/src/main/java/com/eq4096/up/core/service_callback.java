package com.eq4096.up.core;

import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the payment SDK's com.eq4096.up.core.service_callback: carries a plugin's answer
 * back to the Handler the game registered with Sdk (reply is that Handler): msg.what is the result
 * code, msg.obj the answer's JSON text.
 */
public class service_callback {
	public static void callback(Object reply, String json, int ret) {
		if (reply instanceof Handler) {
			Handler handler = (Handler) reply;
			handler.sendMessage(Message.obtain(handler, ret, json));
		}
	}
}
