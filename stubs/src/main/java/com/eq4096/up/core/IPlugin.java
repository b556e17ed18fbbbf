package com.eq4096.up.core;

/**
 * Stand-in for the payment SDK's plugin interface com.eq4096.up.core.IPlugin: a pay channel that
 * Sdk hands requests (JSON text) and lifecycle events to. reply is what the plugin passes back to
 * service_callback.callback with its answer.
 */
public interface IPlugin {
	void exec(String src, Object reply);

	String getInfo();

	void onResume(String src, Object reply);

	void onPause(String src, Object reply);

	void onDestroy(String src, Object reply);

	void onNewIntent(String src, Object reply);

	void onActivityResult(String src, Object reply);
}
