/*
 * Callback that receives the outcome of an HTTP request as a success flag and text.
 */
package com.fentera.technology.net;

/**
 * 网络连接监听器 </br>
 * 
 */
public interface ConnectListener {

	void notify(boolean success, String result);
}
