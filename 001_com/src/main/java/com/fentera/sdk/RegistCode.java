/*
 * Shows a text-input dialog and matches the trimmed entry against a table of privilege codes, then
 * reports the outcome to a RegistListener.
 */
package com.fentera.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Privilege codes (特权码): asks the player for a code and checks it against the game's code table.
 * Row i of the table holds the codes that grant privilege i (row 0 is empty).
 */
public class RegistCode {

	private static final String MSG_WRONG = "特权码错误";

	/**
	 * Shows the input dialog on the UI thread; the listener is told after the player confirms or
	 * cancels (cancel: result false and no message).
	 */
	public static void inputVipCode(final Activity activity, final String[][] codes,
			final String gameId, final String channelId, final RegistListener listener) {
		// Dialogs must be built on the UI thread, so this can be called from any thread. The
		// listener is called later, from a button handler.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				final EditText input = new EditText(activity);
				new AlertDialog.Builder(activity).setTitle("请输入特权码").setView(input)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								check(codes, input.getText().toString().trim(), listener);
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.notify(false, null, null, null);
							}
						}).show();
			}
		});
	}

	static void check(String[][] codes, String code, RegistListener listener) {
		// The search starts at row 1, so codes in row 0 never match. The first row holding the
		// code wins: a code in both row 2 and row 3 reports type "2". Rows must not contain null,
		// since each entry's equals is called.
		for (int type = 1; type < codes.length; type++) {
			for (String c : codes[type]) {
				if (c.equals(code)) {
					listener.notify(true, String.valueOf(type), code, null);
					return;
				}
			}
		}
		listener.notify(false, null, code, MSG_WRONG);
	}
}
