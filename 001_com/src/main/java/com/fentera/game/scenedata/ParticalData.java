/*
 * Reads the effect file name after the shared ActorData fields; ParticalActor puts
 * SceneData.assetDir in front of it to load, pool and unload it.
 */
package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Scene particle definition: the effect file (".p") it plays.
 */
public class ParticalData extends ActorData {

	private String particle;

	@Override
	public void init(DataInputStream dis) throws IOException {
		super.init(dis);
		particle = readString(dis);
	}

	public String getParticle() {
		return particle;
	}

}
