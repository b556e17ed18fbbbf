/*
 * Callback of the privilege-code dialog. It is called from the dialog's button handlers, which run
 * on the UI thread.
 */
package com.fentera.sdk;

/**
 * Told the outcome of RegistCode.inputVipCode: result is true for an accepted code, type is the
 * privilege the code grants, code is what was typed, toastMsg is the message to show or null.
 */
public interface RegistListener {
	public void notify(boolean result, String type, String code, String toastMsg);
}
