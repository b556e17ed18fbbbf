/*
 * Base class whose hooks GameManager and SocoMain call. A subclass overrides only what it needs.
 * The boolean input and gesture hooks return false by default, which tells libGDX the event was
 * not used.
 */
package com.fentera.GameEngine;

import com.fentera.key.SocoKeyEvent;
import com.fentera.util.ui.Component;

/**
 * One screen of the game, run by GameManager: loadAssetManager queues its assets, initialize runs
 * once they are loaded, then run and paint every frame until release. Only the top module runs
 * and gets input; a module covered by forbidModule keeps its state and is painted under the new
 * one. Every method does nothing by default.
 */
public abstract class Module {

	/** queues the module's assets in ResourceManager */
	public void loadAssetManager() {
	}

	/** the assets are loaded; the return value is not used */
	public boolean initialize() {
		return false;
	}

	public void run() {
	}

	public void paint() {
	}

	public void release() {
	}

	/**
	 * Called by GameManager for every touch that reaches the top module, after SocoMain has moved
	 * the point into game-area coordinates.
	 */
	public void onTouchEvent(MotionEvent event) {
	}

	/** a widget whose touch listener is this module was touched */
	public void onUITouchEvent(Component ui, MotionEvent event) {
	}

	public boolean onKeyDown(int keyCode, SocoKeyEvent msg) {
		return false;
	}

	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		return false;
	}

	/** true while the module stands in for the one below it (the network spinner) */
	public boolean isWaiting() {
		// While a module stored in GameManager.waiting returns true here, GameManager sends it the
		// input and paints it last, instead of the current module.
		return false;
	}

	// gestures, with the values libGDX's GestureDetector gives

	public boolean longPress(float x, float y) {
		return false;
	}

	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}
}
