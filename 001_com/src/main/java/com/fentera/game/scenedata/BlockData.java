/*
 * Block type data: after the id and name it reads the spine name, the spine action and an int
 * block type, in that order.
 */
package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

public class BlockData extends ActorData {

	private String spineName;
	private String spineAction;
	private int blockType;

	@Override
	public void init(DataInputStream dis) throws IOException {
		// Base fields come first in the stream, so super.init must run before the extra reads.
		super.init(dis);

		spineName = readString(dis);
		spineAction = readString(dis);
		blockType = dis.readInt();

	}

	public String getSpineName() {
		return spineName;
	}

	public String getSpineAction() {
		return spineAction;
	}

	public int getBlockType() {
		return blockType;
	}

}
