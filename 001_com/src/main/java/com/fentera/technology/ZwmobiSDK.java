/*
 * Connects the game to the external Sdk class through JSON requests and one registered Handler
 * that receives every callback as a JSON string. Construction initialises Sdk, registers that
 * handler and requests the pay-screen config. Each reply is routed by its "method" field to the
 * support flags, the payment result or the exit result. Payment state is shared through static
 * fields: PaymentZwmobi stores paymentListener and orderId here before calling Sdk.pay, and
 * Payment.bPay marks a purchase in flight, so whichever path clears it first is the one that
 * reports. The activity must forward onResume and onPause, because bInApp decides when payment
 * results are delivered.
 */
package com.fentera.technology;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.eq4096.up.Sdk;
import com.fentera.support.pay.DialogListener;
import com.fentera.support.pay.PaymentListener;
import com.fentera.technology.iap.Payment;

import org.json.JSONObject;

public class ZwmobiSDK {

	private boolean bMoreGame;
	private boolean bExitGame;
	private static DialogListener exitListener;
	private Activity activity;
	public static PaymentListener paymentListener;
	public static String orderId = "";
	public static int UI_TYPE_A = 0;
	public static int UI_TYPE_B = 1;
	/**
	 * Stays -1 until a callback carrying a "data" object sets it; getUI falls back to UI_TYPE_A
	 * while it is still negative.
	 */
	private int uiType = -1;
	/**
	 * True between onResume and onPause; the worker thread started by payNotify polls it before
	 * reporting.
	 */
	private static boolean bInApp;

	public ZwmobiSDK(Activity activity) {
		this.activity = activity;
		new Sdk(activity);
		// init runs first so the handler is registered before getPayScreen sends its request.
		init();
		getPayScreen();
	}

	public void init() {
		Sdk.init(activity);
		Sdk.registerHandler(new Handler() {

			@Override
			public void handleMessage(Message msg) {
				System.out.println(">>> 收到回调");
				System.out.println(">>> msg.what=" + msg.what);
				System.out.println(">>> msg.obj=" + (String) msg.obj);
				// A malformed message, or one without "method", throws into the catch below, which
				// fails any pending payment and cancels any pending exit dialog.
				String str = (String) msg.obj;
				try {
					JSONObject res = new JSONObject(str);
					String method = res.getString("method");
					if ("get_support".equals(method)) {
						setSupport(res);
					} else if ("pay_result".equals(method)) {
						payNotify(res);
					} else if ("exit_game".equals(method)) {
						exitNotify(res);
					}
					// Checked for every reply, not only the config reply, and set at most once: a
					// "payscreen" of "A" selects UI_TYPE_A and any other value selects UI_TYPE_B.
					if (uiType < 0) {
						JSONObject data = res.getJSONObject("data");
						if (data.optString("payscreen", "A") == null) {
							uiType = UI_TYPE_A;
						} else {
							if ("A".equals(data.getString("payscreen"))) {
								uiType = UI_TYPE_A;
							} else {
								uiType = UI_TYPE_B;
							}
						}
					}
				} catch (Exception e) {
					// Clears bPay before notifying so the onResume timeout and payNotify find
					// nothing left to report for this order.
					if (Payment.bPay) {
						Payment.bPay = false;
						paymentListener.payNotify(false, orderId);
					}
					if (exitListener != null) {
						exitListener.cancel();
						exitListener = null;
					}
				}
			}
		});
	}

	public static void onResume() {
		Sdk.onResume();
		bInApp = true;
		// A payment still pending after returning to the app is reported as failed after 5 seconds
		if (Payment.bPay) {
			new Thread() {
				public void run() {
					try {
						sleep(5000L);
					} catch (Exception e) {
					}
					// Checked again after the sleep: if a pay_result was handled in the meantime,
					// bPay is already false and this thread stays silent.
					if (Payment.bPay) {
						Payment.bPay = false;
						paymentListener.payNotify(false, orderId);
					}
				}
			}.start();
		}
	}

	public static void onPause() {
		Sdk.onPause();
		bInApp = false;
	}

	private void setSupport(JSONObject res) {
		try {
			String str = res.getString("data");

			// A plain substring test on the raw data text; for example, data "more_game,exit_game"
			// turns both flags on, and a missing data field leaves both unchanged.
			bMoreGame = (str.indexOf("more_game") == -1) ? false : true;
			bExitGame = (str.indexOf("exit_game") == -1) ? false : true;
		} catch (Exception e) {
		}
	}

	public boolean isMoreGame() {
		return bMoreGame;
	}

	public void moreGame() {
		try {
			JSONObject j = new JSONObject();
			j.put("method", "more_game");
			j.put("action", "");

			Sdk.req(j.toString());
		} catch (Exception e) {
		}
	}

	public boolean isExitGame() {
		return bExitGame;
	}

	public void exitGame(DialogListener listener) {
		// Stored statically so that exitNotify, or the handler's catch block, can answer this
		// dialog when the reply arrives.
		exitListener = listener;
		try {
			JSONObject j = new JSONObject();
			j.put("method", "exit_game");
			j.put("action", "");
			Sdk.req(j.toString());
		} catch (Exception e) {
			listener.cancel();
			exitListener = null;
		}
	}

	private void exitNotify(JSONObject res) {
		try {
			String str = res.getString("ret");

			// A ret of "0" confirms; any other ret, or a missing one, cancels; the listener is
			// cleared afterwards in every case.
			if (str.equals("0")) {
				exitListener.confirm();
			} else {
				exitListener.cancel();
			}
		} catch (Exception e) {
			exitListener.cancel();
		}
		exitListener = null;
	}

	public void login() {
		try {
			JSONObject j = new JSONObject();
			j.put("method", "login");
			j.put("action", "");

			Sdk.req(j.toString());
		} catch (Exception e) {
		}
	}

	private void payNotify(final JSONObject res) {
		// Runs on its own thread because it may block until the activity resumes.
		new Thread() {
			public void run() {
				// Wait until the app is in the foreground again before reporting
				while (!bInApp) {
					try {
						sleep(100L);
					} catch (Exception e) {
					}
				}
				// If bPay is already false, another path such as the onResume timeout or a parse
				// failure has reported this order, so this result is dropped.
				if (!Payment.bPay) {
					paymentListener = null;
					return;
				}
				Payment.bPay = false;
				try {
					String str = res.getString("ret");

					// A ret of "0" is success and anything else is failure, reported with the
					// orderId that PaymentZwmobi.pay stored.
					if (str.equals("0")) {
						paymentListener.payNotify(true, orderId);
					} else {
						paymentListener.payNotify(false, orderId);
					}
				} catch (Exception e) {
					paymentListener.payNotify(false, orderId);
				}
				paymentListener = null;
			}
		}.start();
	}

	private void getPayScreen() {
		try {
			JSONObject j = new JSONObject();
			j.put("method", "get_config_new");
			j.put("action", "");

			Sdk.req(j.toString());
		} catch (Exception e) {
		}
	}

	public int getUI() {
		System.out.println(">>> 版本类型：" + uiType);
		// Returns UI_TYPE_A until a config reply has set uiType.
		return uiType < 0 ? UI_TYPE_A : uiType;
	}
}
