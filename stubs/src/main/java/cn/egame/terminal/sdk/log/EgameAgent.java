package cn.egame.terminal.sdk.log;

import android.content.Context;

/**
 * Stand-in for the telecom SDK's usage log cn.egame.terminal.sdk.log.EgameAgent: it keeps whether
 * the game is in the foreground and sends nothing.
 */
public class EgameAgent {
	static boolean resumed;

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}
}
