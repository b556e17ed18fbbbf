/*
 * Passed with a failed request to showErrorMsg and quitGame in Http.
 */
package com.net;

/**
 * Told when the player confirms the message about a failed request; getMsg gives that message.
 */
public interface NetErrorListener {
	String getMsg();

	void confirm();
}
