/*
 * Carries an action, ACTION_DOWN 0 or ACTION_UP 1, and a key code, both set once by the
 * constructor and kept private.
 */
package com.fentera.key;

/**
 * A key press or release handed to Module.onKeyDown/onKeyUp. Key codes are libGDX's, which are
 * Android's: 4 is the back key.
 */
public class SocoKeyEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;

	private int action;
	private int keyCode;

	public SocoKeyEvent(int action, int keyCode) {
		this.action = action;
		this.keyCode = keyCode;
	}
}
