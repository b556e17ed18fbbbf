/*
 * Block actor drawn with a Spine skeleton. The json path under assetDir's spine folder is built
 * the same way in loadAssetManager, getSpine and release, so all three refer to one file.
 */
package com.fentera.game.scenedata;

import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;

public class BlockActor extends Actor {

	@Override
	public int getType() {
		return SceneData.TYPE_BLOCK;
	}

	@Override
	public void loadAssetManager() {

		SpineData.load(SceneData.assetDir + "spine/"
				+ getActorData().getSpineName() + ".json");
	}

	SpineUtil spine = null;

	public SpineUtil getSpine() {

		// Creates and inits the SpineUtil once, on the first call, with the data's action name.
		if (spine == null) {
			spine = new SpineUtil();
			spine.init(SceneData.assetDir + "spine/"
					+ getActorData().getSpineName() + ".json", getActorData()
					.getSpineAction());
		}

		return spine;
	}
	
	@Override
	public void release() {
		SpineData.unload(SceneData.assetDir + "spine/"
				+ getActorData().getSpineName() + ".json");
	}

	@Override
	public BlockData getActorData() {
		return (BlockData) super.getActorData();
	}
	
	

}
