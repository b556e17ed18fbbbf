/*
 * Wraps one static libGDX AssetManager with a reference count per asset path, so repeated add
 * calls queue a load only once and unload releases the asset only when the last holder lets go.
 * Callers queue assets through the add methods, then pump update (or block in waitLoadFinsh)
 * before calling the matching get method, since AssetManager.get throws for assets that are not
 * loaded yet. Audio names are first mapped through AudioUtil.getKey, while textures, fonts,
 * atlases and particles use the name as given. getAtlasRegion turns a slash path into an atlas
 * file name plus a region lookup, and reLoad re-registers every counted texture-backed asset with
 * SocoTexture and waits for it to load again.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.SocoTexture;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Logger;
import com.fentera.SocoMain;

import java.util.HashMap;
import java.util.Map;

/**
 * 资源管理类，用于加载指定的资源
 * 
 */
public class ResourceManager {
	/**
	 * Single shared instance; every load, unload and lookup in this class goes through it, and the
	 * static block sets its logger to ERROR level.
	 */
	private static final AssetManager assetManager;
	/**
	 * Cache for getFile; only handles of existing files are stored, so a missing name is probed
	 * again on every call.
	 */
	private static final HashMap<String, FileHandle> files;
	/**
	 * Reference count per asset key: add sets 1 on first use and increments afterwards, unload
	 * decrements and removes the entry at zero. reLoad also walks these keys to find what to
	 * re-register.
	 */
	private static final HashMap<String, Integer> couters;
	/**
	 * Whole-texture regions built by getTextureAtlasRegionFromCache, keyed by file name; each
	 * entry holds one reference in couters until clearTextureAtlasRegionCache releases it.
	 */
	private static final HashMap<String, TextureAtlas.AtlasRegion> textureAtlasRegionCache;
	/**
	 * Substrings that send getAtlasRegion(String) to the whole-texture cache instead of an atlas
	 * lookup; it starts empty, so by default every name goes to an atlas.
	 */
	public static String[] textureNameFromCache;
	static {
		assetManager = new AssetManager();
		assetManager.getLogger().setLevel(Logger.ERROR);
		files = new HashMap<String, FileHandle>();
		couters = new HashMap<String, Integer>();
		textureAtlasRegionCache = new HashMap<String, TextureAtlas.AtlasRegion>();
		textureNameFromCache = new String[] {};
	}

	/**
	 * 取资源，如果不存在则是null
	 * 
	 * @param name
	 * @return FileHandle
	 */
	public static FileHandle getFile(String name) {
		FileHandle file = files.get(name);

		if (file == null) {
			// Only internal files are probed; a found handle is cached, and a missing one gives
			// null.
			file = Gdx.files.internal(name);
			if (!file.exists()) {
				file = null;
			} else {
				files.put(name, file);
			}
		}

		return file;
	}

	/**
	 * 卸载指定资源,加入计数器，这样就不会过度卸载了
	 * 
	 * @param name
	 */
	public static void unload(String name) {
		if (name == null || name.length() == 0) {
			return;
		}

		String key = AudioUtil.getKey(name);

		Integer count = couters.get(key);

		// Unloads when this is the last reference and also when the key was never counted; e.g.
		// count 3 only drops to 2, while count 1 unloads and the key is removed.
		if (count == null || count.intValue() <= 1) {
			Log.warning("ResourceManager unload: " + key);
			try {
				assetManager.unload(key);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// ParticleUtil is told to unload the same key as well.
			if (key.endsWith(".p")) {
				ParticleUtil.unload(key);
			}
		}

		// An uncounted key ends at 0, so its map entry is removed rather than stored as a negative
		// count.
		if (count != null)
			count--;
		else
			count = 0;

		if (count == 0) {
			couters.remove(key);
		} else {
			couters.put(key, count);
		}
	}

	/**
	 * 强制卸载指定资源,忽略计数器
	 * 
	 * @param name
	 */
	public static void clear(String name) {
		if (name == null || name.length() == 0) {
			return;
		}

		String key = AudioUtil.getKey(name);

		Log.warning("ResourceManager unload: " + key);
		try {
			assetManager.unload(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (key.endsWith(".p")) {
			ParticleUtil.unload(key);
		}

		// Dropping the count here means the next add queues a fresh load even if other holders had
		// added this key.
		couters.remove(key);
	}

	/**
	 * 
	 * @param name
	 * @return true if insert operation
	 */
	private static boolean add(String name) {
		if (name == null || name.length() == 0) {
			return false;
		}

		// Returns true only for the first reference, which is the caller's cue to queue the load;
		// e.g. successive adds give counts 1 (load queued), 2, 3 with no further loads.
		Integer count = couters.get(name);

		// A stored count of zero or less is treated as absent and reset to 1.
		if (count != null && count > 0) {
			count++;
			couters.put(name, count);
			return false;
		} else {
			count = 1;
			couters.put(name, count);
		}

		Log.warning("ResourceManager add: " + name);
		return true;
	}

	/**
	 * 添加音乐
	 * 
	 * @param name
	 */
	public static void addMusic(String name) {
		String key = AudioUtil.getKey(name);
		// Load errors are logged rather than thrown here, unlike in addSound.
		if (add(key)) {
			try {
				assetManager.load(key, Music.class);
			} catch (Exception e) {
				Log.error(e);
			}
		}
	}

	/**
	 * 获取音乐，如果不存在则是null
	 * 
	 * @param name
	 */
	public static Music getMusic(String name) {
		String key = AudioUtil.getKey(name);

		Music music = null;
		// Any failure, including an asset that is still loading, yields null.
		try {
			music = assetManager.get(key);
		} catch (Exception e) {}

		return music;
	}

	/**
	 * 添加音效
	 * 
	 * @param name
	 */
	public static void addSound(String name) {
		String key = AudioUtil.getKey(name);
		if (add(key)) {
			assetManager.load(key, Sound.class);
		}
	}

	/**
	 * 获取音效
	 * 
	 * @param name
	 */
	public static Sound getSound(String name) {
		String key = AudioUtil.getKey(name);

		// isLoaded is checked first, so a missing or still-loading sound returns null instead of
		// throwing.
		return assetManager.isLoaded(key, Sound.class) ? assetManager.get(key, Sound.class) : null;
	}

	/**
	 * 添加纹理
	 * 
	 * @param name
	 */
	public static void addTexture(String name) {
		if (add(name)) {
			// Linear filtering without mipmaps; these parameters only matter on the first add,
			// since later adds just raise the count.
			TextureLoader.TextureParameter parm = new TextureLoader.TextureParameter();
			parm.minFilter = Texture.TextureFilter.Linear;
			parm.magFilter = Texture.TextureFilter.Linear;
			parm.genMipMaps = false;
			assetManager.load(name, Texture.class, parm);
		}
	}

	/**
	 * Wraps the whole loaded texture in a region from 0,0 to its width and height; throws if the
	 * texture has not finished loading.
	 */
	public static TextureAtlas.AtlasRegion getAtlasRegionByTexture(String name) {
		Texture texture = assetManager.get(name, Texture.class);
		return new TextureAtlas.AtlasRegion(texture, 0, 0, texture.getWidth(),
				texture.getHeight());
	}

	public static Texture getTexture(String name) {
		return assetManager.get(name, Texture.class);
	}

	/**
	 * 添加字体资源
	 * 
	 * @param name
	 */
	public static void addBitmapFont(String name) {
		if (add(name)) {
			BitmapFontLoader.BitmapFontParameter parm = new BitmapFontLoader.BitmapFontParameter();
			parm.minFilter = Texture.TextureFilter.Linear;
			parm.magFilter = Texture.TextureFilter.Linear;
			parm.genMipMaps = false;
			assetManager.load(name, BitmapFont.class, parm);
		}
	}

	/**
	 * 取字体资源
	 * 
	 * @param name
	 * @return BitmapFont
	 */
	public static BitmapFont getBitmapFont(String name) {
		return assetManager.get(name, BitmapFont.class);
	}

	/**
	 * 添加TextureAtlas
	 * 
	 * @param name
	 */
	public static void addTextureAtlas(String name) {
		if (add(name)) {
			assetManager.load(name, TextureAtlas.class);
		}
	}

	/**
	 * 取TextureAtlas
	 * 
	 * @param name
	 * @return TextureAtlas
	 */
	public static TextureAtlas getTextureAtlas(String name) {
		return assetManager.get(name, TextureAtlas.class);
	}

	/**
	 * 添加particle
	 * 
	 * @param name
	 */
	public static void addParticle(String name) {
		name.indexOf("Gem_Un_03.p");
		if (add(name)) {
			assetManager.load(name, ParticleEffect.class);
		}
	}

	/**
	 * ParticleEffect
	 * 
	 * @param name
	 * @return ParticleEffect
	 */
	public static ParticleEffect getParticle(String name) {
		return assetManager.get(name, ParticleEffect.class);
	}

	/**
	 * 从AtlasRegion Cache 获取纹理
	 * 
	 * @param fileName
	 * @return TextureRegion
	 */
	public static TextureAtlas.AtlasRegion getTextureAtlasRegionFromCache(
			String fileName) {
		TextureAtlas.AtlasRegion ar = textureAtlasRegionCache.get(fileName);
		if (ar == null) {
			// The first request takes a reference and blocks until every queued asset has loaded,
			// not only this one, before caching the region.
			addTexture(fileName);
			waitLoadFinsh();
			ar = getAtlasRegionByTexture(fileName);
			textureAtlasRegionCache.put(fileName, ar);
		}
		return ar;
	}

	public static void clearTextureAtlasRegionCache() {
		for (String str : textureAtlasRegionCache.keySet()) {
			// Releases the one reference each cached region took when it was created.
			unload(str);
		}
		textureAtlasRegionCache.clear();
	}

	/**
	 * 取纹理，名称匹配textureNameFromCache时从AtlasRegion Cache获取
	 * 
	 * @param fileName
	 * @return TextureRegion
	 */
	public static TextureAtlas.AtlasRegion getAtlasRegion(String fileName) {
		// 从AtlasRegionCache拿
		for (int i = 0; i < textureNameFromCache.length; i++) {
			// Substring match: any name that contains an entry is served from the whole-texture
			// cache.
			if (fileName.indexOf(textureNameFromCache[i]) != -1) {
				return getTextureAtlasRegionFromCache(fileName);
			}
		}
		return getAtlasRegion(fileName, null);
	}

	/**
	 * 取纹理，可传入便于优化图片大量读取的
	 * 
	 * @param fileName
	 * @return
	 */
	public static TextureAtlas.AtlasRegion getAtlasRegion(String fileName,
			TextureAtlas ta) {
		// Worked example: ui/main/btn_ok_2.png loses its extension, the folder main becomes the
		// atlas name and its parent ui the pack, giving atlas ui/mainTexture.atlas, and btn_ok_2
		// becomes region btn_ok with index 2.
		int size = fileName.split("/").length;
		if (size < 2) {
			new Exception("getAtlasRegion not support format fileName");
		}
		// Cuts the last four characters whenever .png or .jpg appears anywhere in the name,
		// treating it as the suffix.
		if (fileName.indexOf(".png") != -1 || fileName.indexOf(".jpg") != -1) {
			fileName = fileName.substring(0, fileName.length() - 4);
		}

		int index = fileName.lastIndexOf("/");

		String pack = fileName;
		String atalsName = fileName;
		String name = fileName;
		if (index != -1) {
			pack = fileName.substring(0, index);
			atalsName = pack;
			name = fileName.substring(index + 1);
			index = atalsName.lastIndexOf("/");
			if (index != -1) {
				atalsName = atalsName.substring(index + 1);
			}
		}
		// With only two segments the pack stays the folder itself, e.g. main/btn gives
		// main/mainTexture.atlas.
		if (size > 2) {
			index = pack.lastIndexOf("/");
			pack = pack.substring(0, index);
		}

		if (ta == null) {
			ta = getTextureAtlas(pack + "/" + atalsName + "Texture.atlas");
		}

		String oldName = name;

		// -1 is the index passed to findRegion when the name has no numeric suffix after its last
		// underscore; e.g. btn_ok stays whole because ok is not numeric.
		int textureIndex = -1;
		int i = oldName.lastIndexOf("_");
		if (i > -1) {
			String temp = oldName.substring(i + 1);
			if (isNumeric(temp)) {
				textureIndex = Integer.parseInt(temp);
				name = oldName.substring(0, i);
			} else {
				name = oldName;
			}
		} else {
			name = oldName;
		}
		TextureAtlas.AtlasRegion atlasRegion = ta.findRegion(name, textureIndex);
		// A missing region throws rather than returning null, so callers never receive null here.
		if (atlasRegion == null) {
			throw new GdxRuntimeException(fileName + "TextureRegion is Null");
		}
		return atlasRegion;
	}

	/**
	 * Scans from the last character backwards and returns false at the first non-digit;
	 * Character.isDigit also accepts non-ASCII digits, and an empty string counts as numeric.
	 */
	public static boolean isNumeric(String str) {
		int i = str.length();
		do {
			if (--i < 0) {
				return true;
			}
		} while (Character.isDigit(str.charAt(i)));
		return false;
	}

	/**
	 * 在主线程中处理loading的数据。这个方法至少调用一次，并且要返回true
	 * 
	 * @return boolean
	 */
	public static boolean update() {
		// Each call lets AssetManager advance the queue a step; true means everything queued is
		// loaded. An exception from a failing asset is logged and reported as false.
		try {
			return assetManager.update();
		} catch (Exception e) {
			Log.error(e);
		}

		return false;
	}

	/**
	 * 等待所有资源加载完成
	 */
	public static void waitLoadFinsh() {
		// Blocks the calling thread, sleeping 1 ms between update calls, until every queued asset
		// has loaded.
		while (!update()) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取加载进度
	 * 
	 * @return float
	 */
	public static float getProgress() {
		return assetManager.getProgress();
	}

	/**
	 * 已经加载的资源数，包括图片，声，音乐等等
	 * 
	 * @return int
	 */
	public static int getLoadedAssets() {
		return assetManager.getLoadedAssets();
	}

	public static void reLoad() {
		// Order matters: frame buffers and SocoTexture's registry are cleared first, then each
		// counted asset re-registers its textures, and only then are they invalidated through the
		// asset manager and waited on.
		for (Application app : SocoTexture.getApplications()) {
			FrameBuffer.clearAllFrameBuffers(app);
		}
		if (SocoMain.getInstance().gm.frameBuffer != null) {
			SocoMain.getInstance().gm.frameBuffer.dispose();
			SocoMain.getInstance().gm.frameBuffer = null;
			SocoMain.getInstance().gm.refreshForbidMode();
		}
		SocoTexture.clearAllTextures();
		// Only keys still counted in couters are re-registered; atlases and fonts contribute all
		// their backing textures.
		for (Map.Entry<String, Integer> i : couters.entrySet()) {
			if (assetManager.getAssetType(i.getKey()) == Texture.class) {
				Texture texture = assetManager.get(i.getKey());
				SocoTexture.addManagedTexture(Gdx.app, texture);
			} else if (assetManager.getAssetType(i.getKey()) == TextureAtlas.class) {
				TextureAtlas textureAtlas = assetManager.get(i.getKey());
				for (Texture texture : textureAtlas.getTextures()) {
					SocoTexture.addManagedTexture(Gdx.app, texture);
				}
			} else if (assetManager.getAssetType(i.getKey()) == ParticleEffect.class) {
				ParticleEffect particleEffect = assetManager.get(i.getKey());
				Array<ParticleEmitter> emitters = particleEffect.getEmitters();
				for (ParticleEmitter emitter : emitters) {
					// Only the first sprite's texture of each emitter is registered.
					SocoTexture.addManagedTexture(Gdx.app,
							emitter.getSprites().first().getTexture());
				}
			} else if (assetManager.getAssetType(i.getKey()) == BitmapFont.class) {
				BitmapFont font = assetManager.get(i.getKey());
				Array<TextureRegion> ts = font.getRegions();
				for (int j = 0; j < ts.size; j++) {
					SocoTexture.addManagedTexture(Gdx.app, ts.get(j).getTexture());
				}
			}
		}
		SocoTexture.invalidateAllTextures(assetManager);
		FontUtil.reset();
		// Same blocking wait as waitLoadFinsh, so reLoad returns only after the invalidated assets
		// have loaded again.
		while (!update()) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Empties the AssetManager only; couters, files and textureAtlasRegionCache keep their
	 * entries.
	 */
	public static void clear() {
		assetManager.clear();
	}
}
