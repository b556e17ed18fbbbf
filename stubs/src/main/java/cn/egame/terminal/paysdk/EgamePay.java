package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the telecom game billing SDK cn.egame.terminal.paysdk.EgamePay. No money moves:
 * a purchase is answered as cancelled by the user unless a test has called testAnswersPaid(true).
 * A purchase needs toolsAlias (the item's alias); without it, or before init, it fails.
 */
public class EgamePay {
	private static boolean paid;
	private static Activity initialized;

	/** For tests only: makes the next purchases answer paid (true) or cancelled (false). */
	public static void testAnswersPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public static void init(Activity activity) {
		initialized = activity;
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		Map<String, String> result = new HashMap<String, String>(payParams);
		if (initialized == null || payParams.get("toolsAlias") == null) {
			listener.payFailed(result, -1);
		} else if (paid) {
			listener.paySuccess(result);
		} else {
			listener.payCancel(result);
		}
	}

	public static void moreGame(Activity activity) {
		Toast.makeText(activity, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	/** Asks the player whether to leave the game. */
	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				}).setCancelable(false).show();
	}
}
