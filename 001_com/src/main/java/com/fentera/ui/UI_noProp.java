/*
 * Panel shown when props run short, with a close button and a buy button. It follows the same
 * lifecycle as the other shortage panels: loadAssetManager registers sounds and the shared atlas
 * and builds the ui tree that later calls rely on, and release unloads the same set. The back key
 * closes it unless Jiaoxue.instance().isjiaoxue() is true.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

/**
 * 道具不足时候出现的面板
 *
 */
public class UI_noProp extends com.fentera.GameEngine.Module {

	private Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;

	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_noprop_json));
		ui.loadAllTextureAtlas(false);
	}

	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		return false;
	}

	public void paint() {
		// The float cast on the screen size makes each scale a real ratio plus one rather than a
		// truncated integer.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom,
				-30 * GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
						/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH
						/ backAtlasRegion.getRegionHeight() + 1, 0.0f, false,
				false);
		ui.paint();
	}

	public void run() {

	}

	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	// 按键的监听
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		switch (keyCode) {
		case 4: // 返回键
			if (!Jiaoxue.instance().isjiaoxue()) {
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
				return false;
			}
			break;
		default:
			break;
		}
		return false;
	}

	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	public void onUITouchEvent(Component ui, MotionEvent event) {
		// Button names here are string literals, so they must match the names in the noprop layout
		// file exactly.
		if (event.isUiACTION_UP(ui, "button_close07711")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);

		} else if (event.isUiACTION_UP(ui, "button_buyprop")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// ChangeModule is called twice: first with null, then with the prop shop opened in
			// UI_Shop_daoju.BUYPROP mode with a null first argument.
			GameManager.ChangeModule(null);

			GameManager.ChangeModule(new UI_Shop_daoju(null, UI_Shop_daoju.BUYPROP));
		}

	}

}
