/*
 * Plays one placed particle effect. loadAssetManager queues the effect file, and getEffect takes
 * an instance from the pool and starts it the first time it is asked for. update then places the
 * effect relative to the scrolled view and restarts it when it finishes, paint draws it, and
 * release unloads the file.
 */
package com.fentera.game.scenedata;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;

/**
 * Placed particle effect; Background moves it with the map and paints it each frame.
 */
public class ParticalActor extends Actor {

	private ParticleEffect effect = null;

	@Override
	public int getType() {
		return SceneData.TYPE_PARTICAL;
	}

	/**
	 * Taken from the pool on first use, after loadAssetManager has loaded the effect.
	 */
	public ParticleEffect getEffect() {
		if (effect == null) {
			effect = ParticleUtil.getParticleFromPool(SceneData.assetDir
					+ getActorData().getParticle());
			effect.start();
		}
		return effect;
	}

	public void update(float worldX, float worldY) {
		// Calling getEffect rather than reading the field makes sure effect is set before the next
		// lines use it. Position is x * zoomx - worldX; for example x 100, zoomx 1.5 and worldX 60
		// place it at 90.
		getEffect().setPosition(getX() * zoomx - worldX, getY() * zoomy - worldY);
		// A finished effect starts over, so the scene keeps playing it.
		if (effect.isComplete()) {
			effect.start();
		}
		ParticleUtil.update(effect);
	}

	public void paint() {
		ParticleUtil.draw(getEffect());
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addParticle(SceneData.assetDir + getActorData().getParticle());
	}

	@Override
	public void release() {
		ResourceManager.unload(SceneData.assetDir + getActorData().getParticle());
	}

	@Override
	public ParticalData getActorData() {
		return (ParticalData) super.getActorData();
	}

}
