/*
 * Turns a game PAYID into the code string that Sdk.pay expects and starts the purchase. pay
 * records the charge request for analytics when Config.bTongji is on, hands the listener and order
 * id to the static fields of ZwmobiSDK, and calls Sdk.pay on the UI thread. The result arrives
 * later through ZwmobiSDK's handler. An id with no code fails at once. CallSoco shows a dialog
 * naming the last requested item, read from the static Goodsid.
 */
package com.fentera.technology.iap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.eq4096.up.Sdk;
import com.fentera.support.pay.PaymentListener;
import com.fentera.technology.Config;
import com.fentera.technology.ZwmobiSDK;
import com.fentera.veggies3.MainActivity;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.util.HashMap;

public class PaymentZwmobi {
	private Activity activity;
	/**
	 * Keys are IapConfig PAYID values; values are the code strings passed to Sdk.pay.
	 */
	private HashMap<Integer, String> customId;

	private final String PAY_TYPE = "Zwmobi";
	/**
	 * Holds the last id passed to pay; it is static so CallSoco can read it without an instance.
	 */
	public static int Goodsid;

	public PaymentZwmobi(Activity activity) {
		this.activity = activity;
		setCustemId();
	}

	@SuppressLint("UseSparseArrays")
	public void setCustemId() {
		// Rebuilt from scratch each time this method runs.
		customId = new HashMap<Integer, String>();
		customId.put(IapConfig.PAYID_BUYGOLD_10, "3");
		customId.put(IapConfig.PAYID_BUYGOLD_5, "2");
		customId.put(IapConfig.PAYID_BUYGOLD_2, "1");
		customId.put(IapConfig.PAYID_BUYGOLD_20, "4");
		customId.put(IapConfig.PAYID_BUYGEM_10, "7");
		customId.put(IapConfig.PAYID_BUYGEM_2, "5");
		customId.put(IapConfig.PAYID_BUYGEM_15, "8");
		customId.put(IapConfig.PAYID_BUYGEM_20, "9");
		customId.put(IapConfig.PAYID_BUYGEM_5, "6");
		customId.put(IapConfig.PAYID_ALLGROWNUP, "10"); // 一键成熟
		customId.put(IapConfig.PAYID_OPENSECONDWORLD, "11"); // 开启第二场景
		customId.put(IapConfig.PAYID_BUQIAN_1, "12"); // 补签
		customId.put(IapConfig.PAYID_BUQIAN_2, "13"); // 补签
		customId.put(IapConfig.PAYID_BUQIAN_3, "14"); // 补签
		customId.put(IapConfig.PAYID_GIFT_1, "15"); // 缤纷钻石礼包
		customId.put(IapConfig.PAYID_GIFT_2, "16");// 至尊钻石礼包
		customId.put(IapConfig.PAYID_TIMECUTOFF10, "17");// 限时打折1
		customId.put(IapConfig.PAYID_TIMECUTOFF12, "18");// 限时打折2
		customId.put(IapConfig.PAY_ID_5_DRAGON, "19");// 伪装恐龙
		customId.put(IapConfig.PAYID_VEGMAX, "20");// 蔬菜一键满级
		customId.put(IapConfig.PAYID_FUHUO, "21");// 复活
		customId.put(IapConfig.PAYID_TOWERMAX, "22");// 防御塔一键满级
		customId.put(IapConfig.PAYID_DANGONGMAX, "23");// 弹弓一键满级
		customId.put(IapConfig.PAYID_WALLMAX, "23");// 壁垒一键满级
		customId.put(IapConfig.PAYID_BYONESTONE, "24");// 单抽
		customId.put(IapConfig.PAYID_BYTENSTONE, "25");// 十连抽
		customId.put(IapConfig.PAYID_NEWYEARGIFT1, "26");// 新年礼包28
	}

	public void pay(final int payID, String orderID, PaymentListener paymentListener) {
		// Null when the id has no code here, which makes pay fail immediately below.
		final String customCode = customId.get(payID);
		Goodsid = payID;
		if (Config.bTongji) {
			// The price is divided by 100 with integer division, so 1000 is reported as 10, and a
			// price of 250 would be cut to 2.
			TDGAVirtualCurrency.onChargeRequest(orderID, IapConfig.getIapInfo(payID).title, IapConfig.getIapInfo(payID).price / 100,
					"CNY", IapConfig.getIapInfo(payID).gold, PAY_TYPE);
		}
		if (customCode == null) {
			// Fails synchronously on the caller's thread and clears bPay so another purchase can
			// start.
			Payment.bPay = false;
			paymentListener.payNotify(false, orderID);
		} else {
			// Must be set before Sdk.pay, because ZwmobiSDK's handler reads these statics when
			// pay_result arrives.
			ZwmobiSDK.paymentListener = paymentListener;
			ZwmobiSDK.orderId = orderID;
			activity.runOnUiThread(new Runnable() {
				public void run() {
					IapInfo iap = IapConfig.getIapInfo(payID);
					// The price goes to Sdk.pay unscaled, e.g. 1000 for PAYID_BUYGOLD_10, and the
					// title fills both descriptive arguments.
					Sdk.pay(customCode, iap.price, ZwmobiSDK.orderId, iap.title, iap.title);
				}
			});
		}
	}

	public static void CallSoco() {
		// Uses Goodsid from the most recent pay call, so the message names the last item
		// requested.
		final String items[] = { "恭喜您获得" + IapConfig.getIapInfo(Goodsid).title + ",\n如有任何问题，请联系我们的客服。\n客服电话：400-000-0000"

		};
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getActivity());
		builder.setTitle("燃烧的蔬菜3HD");
		// Tapping the message line starts a phone call to the service number through ACTION_CALL.
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_CALL);
				Uri data = Uri.parse("tel:4000000000");
				intent.setData(data);
				MainActivity.getActivity().startActivity(intent);
			}

		});
		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// Shown on the UI thread because CallSoco is reached from payment callbacks that run on
		// ZwmobiSDK's worker thread.
		MainActivity.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				builder.create().show();
			}
		});
	}

}
