/*
 * Full-screen info dialog that dims the screen with a stretched dark atlas region, draws a UI
 * layout loaded from JSON, and closes on any touch release. loadAssetManager loads the layout and
 * the shared atlas, initialize binds touch handling and looks up the backdrop region, and release
 * unloads both. On closing it swaps in one of two follow-up modules, chosen by the constructor
 * flag, and saves the cleared login flags.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

public class UI_updateInfo2 extends com.fentera.GameEngine.Module {

	TextureAtlas.AtlasRegion backAtlasRegion;
	public long system_time;
	Component ui;

	int size = 5;
	float soundtime = 0;
	int soundid = 0;
	/**
	 * Set at construction: false leads to UI_MRjiangli7(0) after closing, and true leads to
	 * UI_xuanguan_da.
	 */
	boolean fanhui = false;

	public UI_updateInfo2(boolean fanhui) {
		this.fanhui = fanhui;
	}

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_newinfo_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);

	}

	@Override
	public boolean initialize() {

		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		soundtime = 0;
		soundid = 0;
		return false;
	}

	@Override
	public void run() {
		// frame delta in seconds, capped at 0.1
		float time = 0;
		if (system_time > 0) {
			// Example: if 250 ms passed since the previous frame, this gives 0.25, which is
			// trimmed to 0.1. On the very first frame system_time is still 0, so the delta stays
			// 0.
			time = (System.currentTimeMillis() - system_time) / 1000f;
			if (time > 0.1f)
				time = 0.1f;
		}
		system_time = System.currentTimeMillis();

		soundtime += time;

	}

	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30
				* GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
				/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH
				/ backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();
		DrawUtil.batchEnd();
		boolean clip = false;

		float y = 195 * GameConfig.f_zoomy;

		clip = DrawUtil.clipBegin(0, y, GameConfig.SW, 650 * GameConfig.f_zoomy
				- y);
		if (clip) {

			DrawUtil.clipEnd();
		}
	}

	@Override
	public void release() {

		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// any touch release closes the dialog
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.ChangeModule(null);
			if (!fanhui)
				GameManager.forbidModule(new UI_MRjiangli7(0));
			else
				GameManager.forbidModule(new UI_xuanguan_da());
			
			
			// Both flags are cleared before save() so that the cleared values are part of the
			// saved data.
			GameData.login_First = false;
			GameData.login_First2 = false;

			GameData.getInstance().save();
		}

	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {

		// The close button runs the same exit steps as a raw touch release: close the module, pass
		// the follow-up module, clear both login flags and save.
		if (event.isUiACTION_UP(ui, "button_close00")) {
			GameManager.ChangeModule(null);
			if (!fanhui)
				GameManager.forbidModule(new UI_MRjiangli7(0));
			else
				GameManager.forbidModule(new UI_xuanguan_da());
			
			GameData.login_First = false;
			GameData.login_First2 = false;
			GameData.getInstance().save();
		}
	}
}
