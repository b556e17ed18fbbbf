/*
 * Diamond-shortage panel built like the coin one, except that the caller can hide its confirm
 * button by passing false to the constructor; the no-argument form leaves it shown. initialize
 * needs the ui tree made in loadAssetManager, reads showConfirm and sets the visibility of
 * "button_confirm" once, so showConfirm has no effect after that. The back key and the close
 * button both play the return sound and call GameManager.ChangeModule(null); the back key does
 * nothing while Jiaoxue.instance().isjiaoxue() is true.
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
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.Component;

/**
 * 钻石不足时候出现的面板
 *
 */
public class UI_noEnoughDiamond extends com.fentera.GameEngine.Module {

	private Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	private CCButton btnConfirm;
	/**
	 * Defaults to true, so new UI_noEnoughDiamond() shows the confirm button.
	 */
	private boolean showConfirm = true;
	public UI_noEnoughDiamond(){
		
	}
	public UI_noEnoughDiamond(boolean visible){
		showConfirm = visible;
	}
	
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_notenough_diamond_json));
		ui.loadAllTextureAtlas(false);
	}

	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		btnConfirm = (CCButton) ui.getComponent("button_confirm");
		if(showConfirm){
			btnConfirm.setVisible(true);
		}else{
			btnConfirm.setVisible(false);
		}
		return false;
	}

	public void paint() {
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom,
				-30 * GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
						/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH
						/ backAtlasRegion.getRegionHeight() + 1, 0.0f, false,
				false);
		ui.paint();
	}

	public void run() {

	}

	/**
	 * Unloads the two sounds and the shared atlas added in loadAssetManager, keeping loads and
	 * unloads paired.
	 */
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
		if (event.isUiACTION_UP(ui,
				UIStr.json_notenoughdiamond_button_close07)) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);

		} else if (event.isUiACTION_UP(ui,
				UIStr.json_notenoughdiamond_button_confrim)) {
			// Confirm closes this module and then passes 1 to UI_chongzhi, where the coin panel
			// passes 0.
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ChangeModule(null);
			GameManager.forbidModule(new UI_chongzhi(1));
		}
	}
}
