/*
 * Writes messages to the libgdx application log under the tag "Game", or under the caller's tag
 * for d. Every call checks the configured level first, so a filtered message costs only that
 * check.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.Gdx;
import com.fentera.GameEngine.GameConfig;

/**
 * 日志输出，按 GameConfig.logLevel 过滤：只输出级别不低于 logLevel 的信息，LOG_LEVEL_NONE 时全部关闭。
 */
public class Log {

	private static final String TAG = "Game";

	private static boolean show(int level) {
		return GameConfig.logLevel != GameConfig.LOG_LEVEL_NONE
				&& level >= GameConfig.logLevel;
	}

	public static void d(String tag, String msg) {
		if (show(GameConfig.LOG_LEVEL_DEBUG))
			Gdx.app.debug(tag, msg);
	}

	public static void debug(String msg) {
		d(TAG, msg);
	}

	public static void warning(String msg) {
		if (show(GameConfig.LOG_LEVEL_WARNING))
			Gdx.app.log(TAG, msg);
	}

	public static void error(String msg) {
		if (show(GameConfig.LOG_LEVEL_ERROR))
			Gdx.app.error(TAG, msg);
	}

	public static void error(Throwable e) {
		// Passes the throwable itself so the log gets its stack trace, not just its toString.
		if (show(GameConfig.LOG_LEVEL_ERROR))
			Gdx.app.error(TAG, e.toString(), e);
	}
}
