/*
 * Abstract hooks that a network layer calls into. Subclasses must supply the login addresses,
 * language, version and a debug sink. The single-player flag, quit message and both error reports
 * have defaults: false, a fixed English text, and the message plus a newline forwarded to debug.
 */
package com;

import com.net.NetErrorListener;

/**
 * What a connection asks of the game: where to log in, the client's language and version, and how
 * to tell the player about a failure.
 */
public abstract class NetCallBack {

	public abstract int getLang();

	public abstract String getLoginUrl();

	public abstract String getLoginUrl(String proxyUrl);

	public abstract String getVersion();

	public abstract void debug(String msg);

	/**
	 * True when the game runs single-player; Start then hands out the Danji connection, which
	 * sends nothing.
	 */
	public boolean isDanji() {
		return false;
	}

	public String getQuitGameMsg() {
		return "Network connection failed";
	}

	/**
	 * A message the player should see; without a screen to show it on, it goes to the debug
	 * output.
	 */
	public void showErrorMsg(String str, int type, NetErrorListener netErrorListener) {
		// type and netErrorListener are ignored by this default, so nothing is called back on the
		// listener unless a subclass overrides it.
		debug(str + "\n");
	}

	/**
	 * The connection is lost; without a screen to show it on, the message goes to the debug
	 * output.
	 */
	public void quitGame(String str, int type, NetErrorListener netErrorListener) {
		debug(str + "\n");
	}
}
