/*
 * Entry point for purchases. The constructor loads IapConfig and posts a message so that
 * initPayHandler creates PaymentZwmobi later. pay forwards one request at a time, guarded by the
 * static bPay flag. The wrapping listener clears bPay, may show the success dialog, and then
 * reports to the caller's listener.
 */
package com.fentera.technology.iap;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.fentera.support.pay.PaymentListener;
import com.fentera.util.platform.Platform;

public class Payment {
	public final static String PAY_TYPE_NONE = "无法支付";
	public PaymentListener paymentListener;
	public PaymentZwmobi zwmobi;
	public static boolean bPay = false; // 支付标志
	public static String orderID;// 订单id
	public Handler initPayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			zwmobi = new PaymentZwmobi(activity);
		}
	};
	Activity activity;

	public Payment(Activity activity) {
		this.activity = activity;
		// 支付信息初始化
		IapConfig.init();
		initPayHandler.sendEmptyMessage(0);
	}

	public void pay(final int payID, String OrderID, PaymentListener paymentListener) {
		// A call made while a purchase is pending is ignored, and its listener is never notified.
		if (!bPay) {
			this.paymentListener = paymentListener;
			bPay = true;
			orderID = OrderID;
			PaymentListener myPaymentListener = new PaymentListener() {
				@Override
				public void payNotify(boolean isSuccess, String OrderID) {
					Payment.bPay = false;
					System.out.println("11111111111111111111");
					if (isSuccess) {
						// The success dialog appears only when the platform's UI config is 1.
						if (Platform.platform.getUIConfig() == 1) {
							PaymentZwmobi.CallSoco();
						}
					}
					Payment.this.paymentListener.payNotify(isSuccess, Payment.orderID);
				}
			};
			// zwmobi stays null until initPayHandler has handled its message, so pay must not run
			// before then.
			zwmobi.pay(payID, OrderID, myPaymentListener);
		}
	}
}
