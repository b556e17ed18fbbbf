/*
 * Reads four bytes, a big-endian int, right after the shared ActorData fields; getTime returns
 * that value unchanged.
 */
package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Per-stage settings, keyed by the stage's scene id; time is the limit in seconds for the time
 * star.
 */
public class LevelData extends ActorData {

	private int time;

	@Override
	public void init(DataInputStream dis) throws IOException {
		super.init(dis);
		time = dis.readInt();
	}

	public int getTime() {
		return time;
	}

}
