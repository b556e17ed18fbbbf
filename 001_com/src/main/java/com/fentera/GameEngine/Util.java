/*
 * Static helper that asks libGDX to close the application through Gdx.app.
 */
package com.fentera.GameEngine;

import com.badlogic.gdx.Gdx;

public class Util {

	/** Ends the application (after a save that cannot be written, for one). */
	public static void exitGame() {
		Gdx.app.exit();
	}
}
