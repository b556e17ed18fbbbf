/*
 * Callback receiving a success flag and the response body or error text.
 */
package com.fentera.sdk.servertime;

public interface ConnectListener {
	public void notify(boolean b, String msg);
}
