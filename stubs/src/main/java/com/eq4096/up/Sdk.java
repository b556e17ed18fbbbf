package com.eq4096.up;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.service;
import com.eq4096.up.core.service_callback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the payment SDK's entry point com.eq4096.up.Sdk. It loads the pay plugins the app
 * holds (found by class name, as they live in the app's own modules), hands each request to the
 * first plugin that supports its method and brings the plugin's answer back to the Handler the
 * game registered. Its own methods (get_support, get_config_new) are answered from its config.
 */
public class Sdk {
	private static final String[] PLUGINS = { "com.eq4096.up.tel_igame.TelIGamePay",
			"com.eq4096.up.unicom.UnicomWoPay" };
	private static Sdk sdk;

	public Activity act;
	private Handler handler;
	private final List<IPlugin> plugins = new ArrayList<IPlugin>();
	private final List<JSONArray> supports = new ArrayList<JSONArray>();

	public Sdk(Activity act) {
		this.act = act;
		sdk = this;
		new service(act);
	}

	public static Sdk getSdk() {
		return sdk;
	}

	public static void init(Activity act) {
		sdk.act = act;
		try {
			service.pthis.config.put("payscreen", "A");
			JSONArray all = new JSONArray();
			for (String name : PLUGINS) {
				Class<?> c;
				try {
					c = Class.forName(name);
				} catch (ClassNotFoundException e) {
					continue; // this build does not hold that plugin
				}
				IPlugin plugin = (IPlugin) c.getConstructor().newInstance();
				JSONArray support = new JSONObject(plugin.getInfo()).getJSONArray("support");
				sdk.plugins.add(plugin);
				sdk.supports.add(support);
				for (int i = 0; i < support.length(); i++) {
					if (!all.toString().contains("\"" + support.getString(i) + "\"")) {
						all.put(support.getString(i));
					}
				}
			}
			service.pthis.config.put("support", all);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The game's handler learns at once what the loaded plugins support. */
	public static void registerHandler(Handler handler) {
		sdk.handler = handler;
		req("{\"method\":\"get_support\"}");
	}

	public static void req(String json) {
		try {
			JSONObject request = new JSONObject(json);
			String method = request.optString("method");
			if ("get_support".equals(method) || "get_config_new".equals(method)) {
				request.put("data", service.pthis.config);
				request.put("ret", 0);
				service_callback.callback(sdk.handler, request.toString(), 0);
				return;
			}
			for (int i = 0; i < sdk.plugins.size(); i++) {
				JSONArray support = sdk.supports.get(i);
				for (int j = 0; j < support.length(); j++) {
					if (method.equals(support.getString(j))) {
						sdk.plugins.get(i).exec(json, sdk.handler);
						return;
					}
				}
			}
			// No plugin takes it: a purchase is answered as a failed pay result, as the game reads one.
			if ("pay".equals(method)) {
				request.put("method", "pay_result");
			}
			request.put("ret", -99);
			service_callback.callback(sdk.handler, request.toString(), -99);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * price is in fen. The carriers' pay codes are the game's charge code here: igame_itemname for
	 * the telecom plugin, wo_payid for the unicom one.
	 */
	public static void pay(String customCode, int price, String orderId, String title, String desc) {
		try {
			JSONObject data = new JSONObject();
			data.put("igame_itemname", customCode);
			data.put("igame_price", String.valueOf(price / 100));
			data.put("igame_cpparams", orderId);
			data.put("wo_payid", customCode);
			data.put("orderId", orderId);
			data.put("title", title);
			data.put("desc", desc);
			JSONObject request = new JSONObject();
			request.put("method", "pay");
			request.put("data", data);
			req(request.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onResume() {
		for (IPlugin plugin : sdk.plugins) {
			plugin.onResume("", sdk.handler);
		}
	}

	public static void onPause() {
		for (IPlugin plugin : sdk.plugins) {
			plugin.onPause("", sdk.handler);
		}
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		String src = "{\"requestCode\":" + requestCode + ",\"resultCode\":" + resultCode + "}";
		for (IPlugin plugin : sdk.plugins) {
			plugin.onActivityResult(src, sdk.handler);
		}
	}

	public static void close() {
		for (IPlugin plugin : sdk.plugins) {
			plugin.onDestroy("", sdk.handler);
		}
	}
}
