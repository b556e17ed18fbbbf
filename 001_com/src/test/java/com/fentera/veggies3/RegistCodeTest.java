/*
 * Opens the reward-key input through Platform.platform.inputRewardKey and types 0000000 into the
 * dialog's EditText. It then presses the positive button and expects the listener not to be called
 * and a toast with the game's error text.
 */
package com.fentera.veggies3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.fentera.util.platform.Platform;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegistCodeTest extends GameTestBase {

	@Test
	public void aWrongPrivilegeCodeIsRefused() {
		startActivity();
		final String[] rewarded = new String[1];
		Platform.platform.inputRewardKey((isInput, key, rewardId) -> rewarded[0] = key);
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		EditText input = (EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
		input.setText("0000000");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// rewarded[0] is written only by the listener, so null means the key never reached it.
		assertNull(rewarded[0]);
		assertEquals("特权码错误", ShadowToast.getTextOfLatestToast());
	}
}
