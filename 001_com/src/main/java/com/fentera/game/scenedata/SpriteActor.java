/*
 * Plays a placed Spine animation. loadAssetManager loads the skeleton JSON under assetDir +
 * "spine/", and getSpine builds the SpineUtil on first use with the definition's action. update
 * places it each frame, paint draws it, and release unloads the JSON. The same path is built in
 * three places, so all three must change together.
 */
package com.fentera.game.scenedata;

import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;

/**
 * Placed decoration that plays its definition's Spine action; Background moves and paints it
 * with the map.
 */
public class SpriteActor extends Actor {

	private SpineUtil spine = null;

	@Override
	public int getType() {
		return SceneData.TYPE_SPRITE;
	}

	/**
	 * Built on first use; the skeleton data must already be loaded.
	 */
	public SpineUtil getSpine() {
		if (spine == null) {
			spine = new SpineUtil();
			spine.init(SceneData.assetDir + "spine/"
					+ getActorData().getSpineName() + ".json", getActorData()
					.getSpineAction());
		}
		return spine;
	}

	/**
	 * Uses the same mapping as ParticalActor: x 100, zoomx 1.5 and worldX 60 give 90. All other
	 * arguments are constants, so only the position changes from frame to frame.
	 */
	public void update(float worldX, float worldY) {
		// SpineData already scaled the skeleton by the screen's zoom when it loaded it
		getSpine().update(getX() * zoomx - worldX, getY() * zoomy - worldY,
				1, 1, 0, false, false, null);
	}

	public void paint() {
		getSpine().draw();
	}

	@Override
	public void loadAssetManager() {
		SpineData.load(SceneData.assetDir + "spine/"
				+ getActorData().getSpineName() + ".json");
	}

	@Override
	public void release() {
		SpineData.unload(SceneData.assetDir + "spine/"
				+ getActorData().getSpineName() + ".json");
	}

	@Override
	public SpriteData getActorData() {
		return (SpriteData) super.getActorData();
	}

}
