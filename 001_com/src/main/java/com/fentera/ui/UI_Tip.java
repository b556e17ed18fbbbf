/*
 * Full-screen tip overlay: a darkened background with the ci03 layout drawn on top, which closes
 * on input. loadAssetManager and release pair the game atlas, the return sound and the layout
 * atlases. When GameData.ispad() is true, initialize moves info03 by 50 zoomed units on Y. Any
 * touch, or Back outside isjiaoxue, plays the return sound and calls ChangeModule(null).
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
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
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

public class UI_Tip extends com.fentera.GameEngine.Module {
	private TextureAtlas.AtlasRegion backAtlasRegion;
	private Component ui;
	

	@Override
	public void loadAssetManager() {
		// 加载系统资源
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_gameTexture_atlas);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);// 声音资源

		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_ci03_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		// 加载背景
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.game_black_bg01_png);
		ui.init();
		ui.addUITouchListener(this);
		if (GameData.ispad()) {
			CCImageView ccImageView=(CCImageView) ui.getComponent("info03");
			ccImageView.setY(ccImageView.getY()+50*GameConfig.f_zoom);
		}
		return false;
	}

	@Override
	public void paint() {
		// The background starts 30 zoomed units off-screen and is scaled to screen size divided by
		// region size plus 1, so it covers past the screen edges.
		DrawUtil.draw(backAtlasRegion,
					GameConfig.f_zoom * -30,
					GameConfig.f_zoom * -30,
					0, 0,
					(float) GameConfig.SW / backAtlasRegion.getRegionWidth()+1,
					(float) GameConfig.SH / backAtlasRegion.getRegionHeight()+1,
					0, false, false);
		ui.paint();
	}

	@Override
	public void run() {
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		
	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(CocoUIDef.cocoUI_gameTexture_atlas);
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK) {
			if (!Jiaoxue.instance().isjiaoxue()) {
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
			}
			
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// Runs for every touch action, including the first press, so the tip closes without
		// waiting for a release.
		AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
		GameManager.ChangeModule(null);
	} 

}
