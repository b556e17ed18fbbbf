package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the unicom billing SDK com.unicom.dcLoader.Utils. No money moves: a purchase is
 * answered with flag 3 (cancelled) unless a test has called testAnswersPaid(true); flag 1 is paid,
 * 2 failed (before initPayContext, or with no pay code).
 */
public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	private static Utils instance = new Utils();
	private static boolean paid;
	private UnipayPayResultListener initListener;

	/** For tests only: makes the next purchases answer paid (true) or cancelled (false). */
	public static void testAnswersPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initPayContext(Activity activity, UnipayPayResultListener listener) {
		initListener = listener;
	}

	public void pay(Context context, String payid, UnipayPayResultListener listener) {
		if (initListener == null || payid == null || payid.length() == 0) {
			listener.PayResult(payid, 2, 0, "支付失败");
		} else if (paid) {
			listener.PayResult(payid, 1, 0, "");
		} else {
			listener.PayResult(payid, 3, 0, "支付取消");
		}
	}

	public void payOnline(Context context, String payid, String monthtype, String orderId,
			UnipayPayResultListener listener) {
		pay(context, payid, listener);
	}

	public void moreGame(Activity activity) {
		Toast.makeText(activity, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	public void onResume(Context context) {
	}

	public void onPause(Context context) {
	}
}
