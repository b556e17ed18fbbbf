/*
 * Static helpers that reach into libGDX's per-Application managed-texture map, which only code in
 * this package can touch. Callers can empty it, put textures back one at a time, then have libGDX
 * reload every texture still listed.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * GL 环境丢失后重建纹理用。放在 libGDX 的包里，才能改 Texture 包内可见的 managedTextures 表：
 * ResourceManager.reLoad 先清空这张表，只把 AssetManager 里还在用的纹理放回去，再让它们全部重新加载。
 */
public class SocoTexture {

	/** 表中有纹理的所有 Application */
	public static List<Application> getApplications() {
		// A new list of the keys, so the loop in invalidateAllTextures walks a snapshot rather
		// than the live map while libGDX reloads.
		return new ArrayList<Application>(Texture.managedTextures.keySet());
	}

	public static void clearAllTextures() {
		Texture.managedTextures.clear();
	}

	public static void addManagedTexture(Application app, Texture texture) {
		Array<Texture> textures = Texture.managedTextures.get(app);
		if (textures == null) {
			textures = new Array<Texture>();
			Texture.managedTextures.put(app, textures);
		}
		// Identity test (true): the same Texture object is listed once however often it is added,
		// while two distinct but equal textures are both kept.
		if (!textures.contains(texture, true))
			textures.add(texture);
	}

	/**
	 * Reloads every texture in the table; those the asset manager loaded are queued on it again,
	 * so its update() must run until it returns true.
	 */
	public static void invalidateAllTextures(AssetManager assetManager) {
		Texture.setAssetManager(assetManager);
		for (Application app : getApplications()) {
			Texture.invalidateAllTextures(app);
		}
	}
}
