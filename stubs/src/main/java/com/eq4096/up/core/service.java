package com.eq4096.up.core;

import android.content.Context;
import android.content.ContextWrapper;

import org.json.JSONObject;

/**
 * Stand-in for the payment SDK's service com.eq4096.up.core.service: the SDK's context and its
 * config, which the plugins read and mark (for example "pay_tel_igame" once that plugin is set up).
 */
public class service extends ContextWrapper {
	public static service pthis;
	public JSONObject config = new JSONObject();

	public service(Context base) {
		super(base);
		pthis = this;
	}
}
