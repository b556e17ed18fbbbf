/*
 * Caches Spine skeleton data and parsed JSON in static maps keyed by the skeleton's JSON file
 * name. load registers a name and queues its atlas, getData returns the cached SkeletonData or
 * builds it through addData, and unload drops the atlas and the entries. The atlas path comes from
 * the first slot attachment in the skeleton JSON that contains a slash, read through getJsonValue,
 * whose cache preLoadJson can fill ahead of time on a background thread.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.fentera.GameEngine.GameConfig;

import java.util.HashMap;
import java.util.HashSet;

public class SpineData {

	/**
	 * Built skeletons by JSON file name; filled only by addData and emptied per name by unload.
	 */
	private static HashMap<String, SkeletonData> skeletonDatas = new HashMap<String, SkeletonData>();
	/** 已经加载的JsonVlue的文件名 */
	private static HashSet<String> jsonFileNames = new HashSet<String>();
	/** 已经解析的json，按文件名 */
	private static HashMap<String, JsonValue> jsonValues = new HashMap<String, JsonValue>();

	/**
	 * Chooses the source format in addData: true reads the .json file, false reads the .skel file
	 * with the same base name.
	 */
	public static boolean readJson = true;

	/** 格式 jsonFileName，值为缩放的比例 */
	public static HashMap<String, Float> skeletonDataZoom = new HashMap<String, Float>();

	/**
	 * Parses the configured JSON files on a new thread and stores them in jsonValues,
	 * so later getJsonValue calls find them already parsed.
	 */
	public static void preLoadJson() {
		Thread t = new Thread(new Runnable() {
			public void run() {
				String[] jsons = GameConfig.spinePreLoadJson;
				for (int i = 0; i < jsons.length; i++) {
					getJsonValue(ResourceManager.getFile(jsons[i]));
				}
			}
		});
		t.start();
	}

	/**
	 * A name never passed to load logs a warning and is rebuilt by addData on every call, because
	 * the cached copy is used only when the name is also in jsonFileNames.
	 */
	public static SkeletonData getData(String jsonFileName) {
		boolean hasLoad = jsonFileNames.contains(jsonFileName);
		if (hasLoad == false)
			Log.warning("ERR!!! " + jsonFileName + " not loaded!!");
		SkeletonData skeletonData = hasLoad
				&& skeletonDatas.containsKey(jsonFileName) ? skeletonDatas
				.get(jsonFileName) : addData(jsonFileName);
		return skeletonData;
	}

	public static SkeletonData addData(String jsonFileName) {
		// Drops the last five characters, the ".json" suffix, so "spine/hero.json" becomes
		// "spine/hero" and either extension can be appended.
		String preFileName = jsonFileName
				.substring(0, jsonFileName.length() - 5);
		String atlasName = getAtlasName(jsonFileName);
		TextureAtlas atlas = ResourceManager.getTextureAtlas(atlasName);
		// Final scale is the global factor times any per-file factor, e.g. 2.0 with an entry of
		// 0.5 gives 1.0.
		float zoom = GameConfig.f_zoom2;
		Float temp = skeletonDataZoom.get(jsonFileName);
		if (temp != null)
			zoom *= temp;
		SkeletonData skeletonData;
		if (SpineData.readJson) {
			SkeletonJson json = new SkeletonJson(atlas);
			json.setScale(zoom);
			skeletonData = json.readSkeletonData(ResourceManager
					.getFile(preFileName + ".json"));
		} else {
			SkeletonBinary binary = new SkeletonBinary(atlas);
			binary.setScale(zoom);
			skeletonData = binary.readSkeletonData(ResourceManager
					.getFile(preFileName + ".skel"));
		}
		skeletonDatas.put(jsonFileName, skeletonData);
		return skeletonData;
	}

	/** 加载缓存 */
	public static void load(String jsonFileName) {
		if (jsonFileName == null || jsonFileName.length() == 0)
			return;
		ResourceManager.addTextureAtlas(getAtlasName(jsonFileName));
		jsonFileNames.add(jsonFileName);
	}

	public static void unload(String jsonFileName) {
		if (jsonFileName == null || jsonFileName.length() == 0)
			return;
		// Atlas unload failures are ignored so the cache entries below are still removed; parsed
		// JSON in jsonValues is kept.
		try {
			ResourceManager.unload(getAtlasName(jsonFileName));
		} catch (Exception e) {
		}
		skeletonDatas.remove(jsonFileName);
		jsonFileNames.remove(jsonFileName);
	}

	public static JsonValue getJsonValue(FileHandle file) {
		// Locked because preLoadJson's thread and other callers share this map; entries are keyed
		// by file.name(), the last path segment, not the full path.
		synchronized (jsonValues) {
			JsonValue root;
			if (!jsonValues.containsKey(file.name())) {
				root = new JsonReader().parse(file);
				jsonValues.put(file.name(), root);
			} else {
				root = jsonValues.get(file.name());
			}
			return root;
		}
	}

	public static String getAtlasName(String jsonFileName) {
		FileHandle file = ResourceManager.getFile(jsonFileName);
		JsonValue root = getJsonValue(file);
		String atlasName = null;
		for (JsonValue slotMap = root.getChild("slots"); slotMap != null; slotMap = slotMap.next) {
			try {
				String attachment = slotMap.getString("attachment");
				int index = attachment.indexOf("/");
				if (index > 0) {
					atlasName = attachment.substring(0, index);
					break;
				}
			} catch (Exception e) {
			}
		}
		// Only a name with a directory part gets the full atlas path, e.g. "spine/hero.json" with
		// attachment "hero/arm" gives "spine/heroTexture.atlas"; otherwise the bare attachment
		// prefix is returned.
		int index = jsonFileName.lastIndexOf("/");
		if (index > 0)
			atlasName = jsonFileName.substring(0, index) + "/" + atlasName
					+ "Texture.atlas";
		return atlasName;
	}
}
