/*
 * Panel shown when coins run short, offering a close button and a confirm button. loadAssetManager
 * registers two sounds and the shared atlas and builds the ui tree that initialize, paint and
 * release then use, so it must come first; release unloads exactly those resources. Taps reach
 * onUITouchEvent through the listener added in initialize, and the back key closes the panel
 * unless Jiaoxue.instance().isjiaoxue() is true.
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
 * 金币不足时候出现的面板
 *
 */
public class UI_noEnoughCion extends com.fentera.GameEngine.Module {
	private Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;

	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_notenough_coin_json));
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
		// Full-screen dark backdrop: the origin is pulled back by 30 zoomed units and the region
		// is scaled by screen size over region size, plus one.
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
		// Every path returns false, whether the key was handled or not.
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
		if (event.isUiACTION_UP(ui,
				UIStr.json_notenoughcoin_button_close06)) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);

		} else if (event.isUiACTION_UP(ui,
				UIStr.json_notenoughcoin_button_confirm)) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ChangeModule(null);
			GameManager.forbidModule(new UI_chongzhi(0));
		}
	}
}
