/*
 * Holds a background tile's atlas path and region name, read as two strings from the scene stream
 * after the fields ActorData.init consumes; the getters return them unchanged.
 */
package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Background tile definition: the atlas file and the region (png name) inside it.
 */
public class BgData extends ActorData {

	private String atals;
	private String atalsPng;

	@Override
	public void init(DataInputStream dis) throws IOException {
		// Reads after the shared id and name, in this fixed order.
		super.init(dis);
		atals = readString(dis);
		atalsPng = readString(dis);
	}

	public String getAtals() {
		return atals;
	}

	public String getAtalsPng() {
		return atalsPng;
	}

}
