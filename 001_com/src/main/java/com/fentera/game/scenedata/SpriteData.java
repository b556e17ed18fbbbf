/*
 * Holds a Spine skeleton name and an action name, read in turn as two strings after the shared
 * ActorData fields; SpriteActor builds assetDir + "spine/" + name + ".json" from the first.
 */
package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Animated scene decoration: a Spine skeleton and the action it loops.
 */
public class SpriteData extends ActorData {

	private String spineName;
	private String spineAction;

	@Override
	public void init(DataInputStream dis) throws IOException {
		// Reads after the shared id and name, in this fixed order.
		super.init(dis);
		spineName = readString(dis);
		spineAction = readString(dis);
	}

	public String getSpineName() {
		return spineName;
	}

	public String getSpineAction() {
		return spineAction;
	}

}
