/*
 * Callback that names its function, so one listener can serve several calls.
 */
package com.fentera.util.platform;

/**
 * Answer of Platform.jsonFunction: the function name and its result as JSON text.
 */
public interface PlatformJsonListener {
	public void callBack(String function, String result);
}
