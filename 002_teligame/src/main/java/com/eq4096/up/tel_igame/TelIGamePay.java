/*
 * Bridges JSON commands to the Egame payment SDK. The constructor queues SDK initialization on the
 * activity's UI thread, and onResume runs it instead if the init flag is still false; both
 * register "pay_tel_igame" in the shared service config. exec parses a request, dispatches on its
 * "method" field to the pay, more-games or exit flows, and answers asynchronously through
 * service_callback.callback. Each reply reuses the request JSON with result fields and a "ret"
 * code added. getInfo describes the plugin and the methods it supports.
 */
package com.eq4096.up.tel_igame;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.eq4096.up.Sdk;
import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.service;
import com.eq4096.up.core.service_callback;
import com.eq4096.up.debug.debug;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class TelIGamePay implements IPlugin
{
	/**
	 * Set true once EgamePay.init has run, either in the constructor's runnable or in onResume;
	 * onDestroy clears it so the next onResume initializes again.
	 */
	boolean init = false;
	/**
	 * Cached result of getInfo; if building the JSON throws, the previous value, initially null,
	 * is returned.
	 */
	String info;

	public TelIGamePay()
	{
		// With no Sdk or activity yet, initialization is skipped here and left to onResume,
		// because init stays false.
		if (Sdk.getSdk() != null)
		{
			if (Sdk.getSdk().act != null)
			{
				Sdk.getSdk().act.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							debug.out("TelIGamePay init");
							EgamePay.init(Sdk.getSdk().act);
							service.pthis.config.put("pay_tel_igame", 1);
							// Reached only if both init and the config update succeed; an
							// exception leaves init false, so onResume retries.
							init = true;
						}
						catch (Exception e1)
						{
							e1.printStackTrace();
						}
					}
				});

			}
		}
	}

	@Override
	public void onPause(final String src, Object reply)
	{
		EgameAgent.onPause(Sdk.getSdk().act);
	}

	@Override
	public void onDestroy(final String src, Object reply)
	{
		// Clearing the flag makes the next onResume call EgamePay.init again.
		init = false;
	}

	@Override
	public void onResume(final String src, Object reply)
	{
		// Fall back to initializing here if the constructor's UI-thread init did not run
		if (!init)
		{
			debug.out("TelIGamePay init 2222");
			EgamePay.init(Sdk.getSdk().act);
			init = true;
			try
			{
				service.pthis.config.put("pay_tel_igame", 1);
			}
			catch (Exception e1)
			{
			}

		}
		EgameAgent.onResume(Sdk.getSdk().act);

	}

	@Override
	public void onNewIntent(final String src, Object reply)
	{

	}

	@Override
	public void onActivityResult(final String src, Object reply)
	{

	}

	@Override
	public void exec(final String src, final Object reply)
	{
		// exec returns at once; parsing and SDK calls happen on the UI thread, and any exception
		// there is only printed, so reply gets no callback for it.
		Sdk.getSdk().act.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The parsed request is captured by the listeners below and extended into the
					// reply, so every reply echoes all request fields.
					final JSONObject json = new JSONObject(src);
					final String method = json.optString("method", "unknow");
					// A missing "method" becomes "unknow", which matches no branch; unmatched
					// methods produce no callback.
					if ("pay".equals(method))
					{
						final HashMap<String, String> payParams = new HashMap<String, String>();
						JSONObject tel_data = json.getJSONObject("data");
						// getString throws when igame_itemname is absent, aborting the request in
						// the outer catch with no callback.
						String item_name = tel_data.getString("igame_itemname");
						if (tel_data.has("igame_cpparams"))
						{
							String item_params = tel_data.optString("igame_cpparams", "");
							payParams.put("cpParams", item_params);
						}
						if (tel_data.has("igame_price"))
						{
							String tool_price = tel_data.optString("igame_price", "");

							payParams.put("toolsPrice", tool_price);
						}
						if (tel_data.has("igame_priority"))
						{
							String item_PRIORITY = tel_data.optString("igame_priority", "sms");

							payParams.put("priority", item_PRIORITY);
						}
						payParams.put("toolsAlias", item_name);

						EgamePay.pay(Sdk.getSdk().act, payParams, new EgamePayListener()
						{
							@Override
							public void paySuccess(Map<String, String> params)
							{
								try
								{
									// SDK result params overwrite request keys with the same
									// names; for example, {"method":"pay",...} comes back as
									// {"method":"pay_result","ret":0,...}.
									Set<String> keys = params.keySet();
									for (String key : keys)
									{
										json.put(key, params.get(key));
									}
									json.put("method", "pay_result");
									json.put("ret", 0);
									service_callback.callback(reply, json.toString(), 0);

								}
								catch (Exception e)
								{
									e.printStackTrace();
								}

							}

							@Override
							public void payFailed(Map<String, String> params, int errorInt)
							{
								try
								{
									Set<String> keys = params.keySet();
									for (String key : keys)
									{
										json.put(key, params.get(key));
									}
									json.put("method", "pay_result");
									// Failure and cancellation both use ret -2; they differ in
									// "error", which holds the SDK's numeric code here and the
									// string usercancelled on cancel.
									json.put("error", errorInt);
									json.put("ret", -2);
									service_callback.callback(reply, json.toString(), -2);

								}
								catch (Exception e)
								{
									e.printStackTrace();
								}

							}

							@Override
							public void payCancel(Map<String, String> params)
							{
								try
								{
									Set<String> keys = params.keySet();
									for (String key : keys)
									{
										json.put(key, params.get(key));
									}
									json.put("method", "pay_result");
									json.put("error", "usercancelled");
									json.put("ret", -2);
									service_callback.callback(reply, json.toString(), -2);

								}
								catch (Exception e)
								{
									e.printStackTrace();
								}

							}
						});

					}
					else if ("more_game".equals(method))
					{
						// The callback reports ret 0 before the more-games screen is opened, so it
						// signals dispatch rather than completion.
						json.put("ret", 0);
						service_callback.callback(reply, json.toString(), 0);
						Sdk.getSdk().act.runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								EgamePay.moreGame(Sdk.getSdk().act);
							}
						});

					}
					else if ("exit_game".equals(method))
					{

						// The exit listener answers ret 0 on exit and -1 on cancel, leaving
						// "method" as "exit_game".
						EgamePay.exit(Sdk.getSdk().act, new EgameExitListener()
						{
							@Override
							public void exit()
							{
								try
								{
									json.put("ret", 0);
									service_callback.callback(reply, json.toString(), 0);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}

							}

							@Override
							public void cancel()
							{
								try
								{
									json.put("ret", -1);
									service_callback.callback(reply, json.toString(), -1);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						});

					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		});

	}

	@Override
	public String getInfo()
	{
		try
		{
			JSONObject json = new JSONObject();
			json.put("name", "TEL_IGAME");
			json.put("version", "0.0.1");
			json.put("url", "http://123456");
			json.put("file", "tel_igame.jar");
			JSONArray array = new JSONArray();
			// These entries match exactly the method names exec dispatches on.
			array.put("pay");
			array.put("more_game");
			array.put("exit_game");

			json.put("support", array);

			info = json.toString();
			debug.out("TelIGamePay paygetinfo");

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return info;
	}

}
