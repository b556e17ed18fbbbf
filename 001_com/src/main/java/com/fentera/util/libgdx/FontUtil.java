/*
 * Holds one bitmap font, built from the file named by GameConfig.defalutFont on the first request
 * and kept until reset disposes it.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.fentera.GameEngine.GameConfig;

/**
 * 默认字体 GameConfig.defalutFont，第一次使用时加载。
 */
public class FontUtil {

	private static BitmapFont defalutFont;

	/**
	 * The font is a fixed bitmap font, so every string is drawn with the same font; str is the text
	 * that will be shown.
	 */
	public static BitmapFont getDefalutFont(String str) {
		if (defalutFont == null) {
			defalutFont = new BitmapFont(ResourceManager.getFile(GameConfig.defalutFont));
		}
		return defalutFont;
	}

	/**
	 * GL 环境丢失后调用：字体的纹理不归 AssetManager 管，丢掉后下次使用时重新加载。
	 */
	public static void reset() {
		if (defalutFont != null) {
			defalutFont.dispose();
			// Clearing the field makes the next getDefalutFont build a fresh font instead of
			// returning the disposed one.
			defalutFont = null;
		}
	}
}
