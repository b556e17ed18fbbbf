/*
 * Callback that delivers one user's whole mail list in a single call.
 */
package com.fentera.util.platform;

/**
 * Answer of Platform.getMail: the receiving user and one row per mail {type, text}.
 */
public interface PlatformFriendMail {
	public void notify(boolean success, String userId, String[][] mailList);
}
