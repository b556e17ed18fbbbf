/*
 * Wraps one layout JSON object and reads its keys with defaults. Widgets in this package use the
 * package-private getters, and image entries come back as ImageData only when they carry a path.
 */
package com.fentera.util.ui;

import com.badlogic.gdx.utils.JsonValue;

/**
 * 布局文件里一个控件的数据（格式见 layout-format），Component.load 读出后放在控件的 values 里。
 */
public class ComponentData {

	/** 一张图片：path 相对 cocoUI/，第一级目录是图集名 */
	public static class ImageData {
		private final String path;

		ImageData(String path) {
			this.path = path;
		}

		public String getPath() {
			return path;
		}
	}

	private final JsonValue json;

	ComponentData(JsonValue json) {
		this.json = json;
	}

	public String getClassname() {
		// There is no default here: libGDX's JsonValue throws when classname is missing, so every
		// layout node must name its type.
		return json.getString("classname");
	}

	public String getText() {
		return json.getString("text", "");
	}

	public ImageData getNormalData() {
		return getImage("normalData");
	}

	public ImageData getFileNameData() {
		return getImage("fileNameData");
	}

	public ImageData getCharMapFileData() {
		return getImage("charMapFileData");
	}

	private ImageData getImage(String key) {
		JsonValue image = json.get(key);
		// An image object without a path counts as no image, so callers need only a null check.
		if (image == null || image.getString("path", null) == null)
			return null;
		return new ImageData(image.getString("path"));
	}

	boolean has(String key) {
		return json.has(key);
	}

	float getFloat(String key, float defaultValue) {
		return json.getFloat(key, defaultValue);
	}

	boolean getBoolean(String key, boolean defaultValue) {
		return json.getBoolean(key, defaultValue);
	}

	String getString(String key, String defaultValue) {
		return json.getString(key, defaultValue);
	}

	JsonValue getChildren() {
		// Returns the first element of the children array, or null; its siblings are reached
		// through next.
		return json.getChild("children");
	}
}
