/*
 * Callback with one method for each answer of a yes/no platform dialog.
 */
package com.fentera.support.pay;

/**
 * Answer of a platform dialog (exit, login, share): confirm or cancel.
 */
public interface DialogListener {
	public void confirm();

	public void cancel();
}
