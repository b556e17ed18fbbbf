/*
 * Help screen that draws a stretched dark backdrop under a UI layout and closes on the helpclose
 * button, the back key, or any touch the layout leaves unused. The backdrop region is fetched in
 * initialize, so paint needs initialize to have run first.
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
import com.fentera.util.ui.Component;

public class UI_HELP extends com.fentera.GameEngine.Module {

	private Component ui;
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_help_json));
		ui.loadAllTextureAtlas(	false);
	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ui.unLoadAllTextureAtlas();
	}
	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// The layout sees the event first; only an ACTION_UP it did not consume closes the screen,
		// so taps on the panel's own widgets do not also dismiss it.
		if (!event.isUsed() && event.getAction() == MotionEvent.ACTION_UP) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}

	private TextureAtlas.AtlasRegion backAtlasRegion;

	@Override
	public void paint() {
		// Starts 30 zoomed units up and left of the origin and scales by screen size over region
		// size plus one. Example: SW 800 and region width 16 give scaleX 51, drawing 816 pixels
		// wide.
		DrawUtil.draw(backAtlasRegion, GameConfig.f_zoom * -30, 
				GameConfig.f_zoom * -30, 0, 0,
				(float) GameConfig.SW / backAtlasRegion.getRegionWidth() + 1,
				(float) GameConfig.SH / backAtlasRegion.getRegionHeight() + 1,
				0,false, false);
		ui.paint();
	}

	@Override
	public void run() {
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// Unlike the helpclose button, the back key closes without playing a sound.
		if (keyCode == Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()) {
			GameManager.ChangeModule(null);
		}
		return false;
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "helpclose")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}
}
