/*
 * Placed monster. Besides the base record it reads a delay time and a wave number, and it draws
 * with a Spine skeleton from its MonsterData that is loaded and released by the same json path.
 */
package com.fentera.game.scenedata;

import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;

import java.io.DataInputStream;
import java.io.IOException;

public class MonsterActor extends Actor {

	private int delayTime;
	private int wave;

	@Override
	public void init(DataInputStream dis) throws IOException {
		super.init(dis);
		
		// These two ints follow the base fields in the scene stream; reading them in another order
		// would shift every later record.
		delayTime = dis.readInt();
		wave = dis.readInt();
		
	}
	
	@Override
	public int getType() {
		return SceneData.TYPE_MONSTER;
	}

	private SpineUtil spine = null;

	public SpineUtil getSpine() {

		// The SpineUtil is built lazily on the first call and reused after that.
		if (spine == null) {
			spine = new SpineUtil();
			spine.init(SceneData.assetDir + "spine/"
					+ getActorData().getSpineName() + ".json", getActorData()
					.getSpineAction());
		}

		return spine;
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
	public MonsterData getActorData() {

		return (MonsterData) super.getActorData();
	}

	public int getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}

	public int getWave() {
		return wave;
	}

	public void setWave(int wave) {
		this.wave = wave;
	}

}
