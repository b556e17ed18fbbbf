/*
 * Holds one touch as SocoMain.touch builds it: fixed action, position and pointer, plus a mutable
 * used flag. The helper tests combine the action with a widget's name and pressing state, so that
 * a handler can tell which widget a press or release belongs to.
 */
package com.fentera.GameEngine;

import com.fentera.util.ui.Component;

/**
 * A touch handed to Module.onTouchEvent and to the widgets: its action, where it is (game-area
 * pixels, y up, the space things are drawn in) and which finger it is.
 */
public class MotionEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;

	private int action;
	private float x;
	private float y;
	private int pointer;
	/** set by a widget that took the touch, so others under it leave it alone */
	private boolean used;

	public MotionEvent(int action, float x, float y, int pointer) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.pointer = pointer;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/** the finger of this touch: 0 for the first one */
	public int getPointerCount() {
		// Despite the name, this returns the pointer index libGDX reported for this touch, not how
		// many fingers are down.
		return pointer;
	}

	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}

	/**
	 * True for the release of a tap that began on the widget with this name (a finger that slid
	 * onto it does not count).
	 */
	public boolean isUiACTION_UP(Component ui, String name) {
		// name.equals is called on the argument, so name must not be null, while the widget's own
		// name may be.
		return action == ACTION_UP && ui != null && name.equals(ui.getName()) && ui.isPressing();
	}

	/** as isUiACTION_UP, for every widget whose name begins with prefix */
	public boolean startWithUiACTION_UP(Component ui, String prefix) {
		return action == ACTION_UP && ui != null && ui.getName() != null
				&& ui.getName().startsWith(prefix) && ui.isPressing();
	}

	/** true for the touch going down on a widget whose name begins with prefix */
	public boolean startWithUiACTION_DOWN(Component ui, String prefix) {
		// There is no pressing test here, since the press is only beginning with this event.
		return action == ACTION_DOWN && ui != null && ui.getName() != null
				&& ui.getName().startsWith(prefix);
	}
}
