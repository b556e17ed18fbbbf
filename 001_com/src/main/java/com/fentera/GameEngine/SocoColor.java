/*
 * Builds a new libGDX Color on every call, so callers may change the result freely.
 */
package com.fentera.GameEngine;

import com.badlogic.gdx.graphics.Color;

public class SocoColor {

	/** A libGDX colour from an int 0xAARRGGBB, e.g. 0xff4e3002 is an opaque brown. */
	public static Color getColor(int argb) {
		Color color = new Color();
		Color.argb8888ToColor(color, argb);
		return color;
	}
}
