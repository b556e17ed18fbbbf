/*
 * Callback that delivers all friends at once as rows of strings.
 */
package com.fentera.util.platform;

/**
 * Answer of Platform.getFriendList: one row per friend {id, head icon, name, stars, rank, score}.
 */
public interface PlatformFriendsInfoListener {
	public void notify(boolean success, String[][] friendList);
}
