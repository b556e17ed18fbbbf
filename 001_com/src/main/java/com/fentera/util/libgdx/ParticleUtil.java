/*
 * Hands out particle effects from one pool per effect file. Each pool is built on first request
 * from the prototype that ResourceManager holds. Callers drive an effect each frame with update
 * and then draw, which draws into DrawUtil's shared batch. setRotate keeps each emitter's file
 * angles in a weak map, so repeated turns start from the original values instead of piling up.
 * removePool and unload drop a pool, so later effects are copied afresh.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.fentera.GameEngine.GameConfig;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * 粒子效果池：每个 .p 文件一个池，池里的效果复制自 ResourceManager 加载好的那一份，
 * 所以取之前要先 ResourceManager.addParticle 并加载完成。
 */
public class ParticleUtil {

	private static final HashMap<String, ParticleEffectPool> pools = new HashMap<String, ParticleEffectPool>();

	/** 每个发射器在文件里的角度和旋转（low、high 的 min/max 各一对） */
	private static final WeakHashMap<ParticleEmitter, float[]> rotateOrigins = new WeakHashMap<ParticleEmitter, float[]>();

	/**
	 * Each effect comes out reset (started) and scaled to the screen by f_zoom.
	 */
	public static ParticleEffect getParticleFromPool(String name) {
		ParticleEffectPool pool = pools.get(name);
		if (pool == null) {
			// 1 is the pool's initial capacity, and 20 is the most free effects it keeps.
			pool = new ParticleEffectPool(ResourceManager.getParticle(name), 1, 20);
			pools.put(name, pool);
		}
		ParticleEffect effect = pool.obtain();
		effect.scaleEffect(GameConfig.f_zoom);
		return effect;
	}

	public static void update(ParticleEffect effect) {
		// Advances by the last frame's time, so it belongs once per frame.
		effect.update(Gdx.graphics.getDeltaTime());
	}

	public static void draw(ParticleEffect effect) {
		DrawUtil.batchBegin();
		effect.draw(DrawUtil.getBatch());
	}

	/** 在当前大小上再缩放 */
	public static void scaleEffect(ParticleEffect effect, float scale) {
		effect.scaleEffect(scale);
	}

	/**
	 * Turns every emitter to the given angle in degrees: the emission angle and the particles'
	 * rotation become their values in the file plus angle, each time from the file's values.
	 */
	public static void setRotate(ParticleEffect effect, float angle) {
		for (ParticleEmitter emitter : effect.getEmitters()) {
			ParticleEmitter.ScaledNumericValue a = emitter.getAngle();
			ParticleEmitter.ScaledNumericValue r = emitter.getRotation();
			// The first call records the file's values and later calls reuse them. For example,
			// setRotate 30 and then 45 ends at the file value plus 45, not plus 75.
			float[] o = rotateOrigins.get(emitter);
			if (o == null) {
				o = new float[] { a.getLowMin(), a.getLowMax(), a.getHighMin(), a.getHighMax(),
						r.getLowMin(), r.getLowMax(), r.getHighMin(), r.getHighMax() };
				rotateOrigins.put(emitter, o);
			}
			a.setLow(o[0] + angle, o[1] + angle);
			a.setHigh(o[2] + angle, o[3] + angle);
			r.setLow(o[4] + angle, o[5] + angle);
			r.setHigh(o[6] + angle, o[7] + angle);
		}
	}

	/** 当前所有粒子所占的矩形 */
	public static Rectangle getCollisionRect(ParticleEffect effect) {
		BoundingBox box = effect.getBoundingBox();
		// The box's minimum corner becomes the rectangle's origin, and z is dropped.
		return new Rectangle(box.min.x, box.min.y, box.getWidth(), box.getHeight());
	}

	/** 丢掉这个文件的池，之后取的效果重新复制自 ResourceManager */
	public static void removePool(String name) {
		ParticleEffectPool pool = pools.remove(name);
		if (pool != null)
			pool.clear();
	}

	/** ResourceManager 卸载 .p 文件时调用 */
	public static void unload(String name) {
		removePool(name);
	}
}
