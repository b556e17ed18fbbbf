/*
 * Shows a dialog with three buttons and records the player's choice in GameData.pinglun before
 * dismissing itself through GameManager.forbidModule(null). loadAssetManager registers the click
 * sound and loads the layout and its atlases. initialize builds the layout and subscribes this
 * module to its button events. Each frame, paint draws a stretched dark backdrop and then the
 * layout. Raw touches go from onTouchEvent into the layout, which calls back onUITouchEvent when a
 * button is released.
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
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.Component;

/*
 * 评语模块
 */
public class UI_pinglun extends com.fentera.GameEngine.Module {
	private TextureAtlas.AtlasRegion backAtlasRegion;
	private Component ui;
	int cost = 200;

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_goodjob_json));
		ui.loadAllTextureAtlas(false);

	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		return false;
	}

	@Override
	public void paint() {
		// The backdrop starts 30 zoomed pixels off-screen, and each axis is scaled to screen size
		// over region size plus one so it overshoots every edge. For example, a 64-pixel-wide
		// region on a 960-wide screen is scaled by 16, covering 1024 pixels from -30.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30
				* GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
				/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH
				/ backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();
	}

	@Override
	public void run() {

	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		// The first button calls the platform hook, stores -1, adds 200 gems and closes. Unlike
		// the other two branches, it does not call save() directly.
		if (event.isUiACTION_UP(ui, "button_uw_0")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			Platform.platform.kaipinglun();
			GameData.pinglun = -1;
			GameData.addgem(200);
			GameManager.forbidModule(null);
		} else if (event.isUiACTION_UP(ui, "button_uw_1")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Only this button stores 1. The other two buttons both store -1.
			GameData.pinglun = 1;
			GameData.getInstance().save();
			GameManager.forbidModule(null);

		} else if (event.isUiACTION_UP(ui, "button_uw_2")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameData.pinglun = -1;
			GameData.getInstance().save();
			GameManager.forbidModule(null);
		}
	}

}
