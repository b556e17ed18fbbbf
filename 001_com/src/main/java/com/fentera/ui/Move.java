/*
 * Moves a panel's horizontal offset between worldX_Max (off to the right) and 0 in STEPS equal
 * steps. changeStatus turns the direction, and updateStatus, called once a frame, advances the
 * offset and writes it to the component.
 */
package com.fentera.ui;

import com.fentera.util.ui.Component;

/**
 * Slides a panel in from the right by its width and back out. mm_status: 0 out (hidden), 1
 * sliding in, 2 in place, 3 sliding out.
 */
public class Move {
	/** frames a slide takes */
	private static final int STEPS = 6;
	public int mm_status = 0;
	private Component ui;
	private float worldX_Max;
	private float worldX;

	public Move(Component ui, float worldX_Max) {
		this.ui = ui;
		this.worldX_Max = worldX_Max;
		// The panel starts fully out, which matches status 0.
		this.worldX = worldX_Max;
	}

	/**
	 * Turns the slide around: an out or outgoing panel comes in, an in or incoming one goes out.
	 */
	public void changeStatus() {
		if (mm_status == 0 || mm_status == 3) {
			mm_status = 1;
			ui.setVisible(true);
		} else {
			mm_status = 3;
		}
	}

	/** one frame of the slide */
	public void updateStatus() {
		if (mm_status == 1) {
			// With worldX_Max 300 each frame moves 50, so six frames reach 0, and the clamp
			// absorbs float rounding.
			worldX -= worldX_Max / STEPS;
			if (worldX <= 0) {
				worldX = 0;
				mm_status = 2;
			}
		} else if (mm_status == 3) {
			worldX += worldX_Max / STEPS;
			if (worldX >= worldX_Max) {
				worldX = worldX_Max;
				mm_status = 0;
				ui.setVisible(false);
			}
		}
		ui.setWorldXY(worldX, ui.getWorldY());
	}
}
