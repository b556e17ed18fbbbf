/*
 * Reads the platform function table from platform.xml into a static map on the first lookup. It
 * then returns one entry per function name, each holding a type and a value.
 */
package com.fentera.util.platform;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;
import com.fentera.util.libgdx.ResourceManager;

import java.util.HashMap;

/**
 * One function of Platform.jsonFunction, read from the asset "platform.xml":
 * &lt;function name="..." type="0|1" value="..."/&gt;. Type 0 answers the value at once, type 1
 * asks getValueFromSDKNet with it.
 */
public class PlatformConfigBean {
	public static final String CONFIG_FILE = "platform.xml";
	private static HashMap<String, PlatformConfigBean> beans;

	private int type;
	private String value;

	public PlatformConfigBean(int type, String value) {
		this.type = type;
		this.value = value;
	}

	/** null when the file has no such function (or there is no file) */
	public static PlatformConfigBean getConfigBean(String function) {
		// Loaded only once. Without the file the map stays empty, so every lookup returns null and
		// the file is never re-read.
		if (beans == null) {
			beans = new HashMap<String, PlatformConfigBean>();
			FileHandle file = ResourceManager.getFile(CONFIG_FILE);
			if (file != null) {
				XmlReader.Element root = new XmlReader().parse(file);
				for (XmlReader.Element e : root.getChildrenByName("function")) {
					// A missing type counts as 0 and a missing value as empty text; when a name
					// repeats, its last entry wins.
					beans.put(e.getAttribute("name"), new PlatformConfigBean(
							e.getIntAttribute("type", 0), e.getAttribute("value", "")));
				}
			}
		}
		return beans.get(function);
	}

	public int getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
