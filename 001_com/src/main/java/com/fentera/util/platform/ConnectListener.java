/*
 * Single-method callback, so callers can pass a lambda or an anonymous class.
 */
package com.fentera.util.platform;

/**
 * Answer of the platform's social login and logout: success, the user id and extra data.
 */
public interface ConnectListener {
	public void loginNotify(boolean success, String userId, Object data);
}
