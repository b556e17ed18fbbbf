/*
 * Looks up display texts by key in a properties file chosen by the platform's system language. The
 * file is loaded lazily on the first lookup and kept for the rest of the run.
 */
package com.fentera.util.lang;

import com.badlogic.gdx.files.FileHandle;
import com.fentera.util.libgdx.Log;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;

import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Texts of the "@Client@..." and "@Server@..." keys (LangDefineClient, LangDefineServer), read
 * once from the UTF-8 properties file "lang/&lt;system language&gt;.properties" in the assets.
 */
public class LangUtil {
	public static final String langPath = "lang/";
	private static Properties texts;

	/**
	 * The text of the key, or the key itself when the language file lacks it (so a plain message
	 * passes through unchanged).
	 */
	public static String getLangString(String key) {
		// Loaded only once. A missing or unreadable file leaves an empty table, so every key then
		// comes back as itself.
		if (texts == null) {
			texts = load(langPath + Platform.platform.getSystemLang() + ".properties");
		}
		return texts.getProperty(key, key);
	}

	private static Properties load(String fileName) {
		Properties p = new Properties();
		FileHandle file = ResourceManager.getFile(fileName);
		if (file != null) {
			// The Reader form of Properties.load keeps non-ASCII text as decoded here, unlike the
			// InputStream form, which assumes ISO-8859-1.
			Reader reader = file.reader("UTF-8");
			try {
				p.load(reader);
			} catch (IOException e) {
				Log.error(e);
			} finally {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return p;
	}
}
