/*
 * Offers to clear a pet cooldown for a fixed gem cost. initialize shows the cost in diamond_num06.
 * Confirming with enough gems spends them, sets chongwu_tansuoCD_time to -1, saves and closes;
 * with too few gems it closes and opens the not-enough-diamond popup. The back key and the close
 * button both just close.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_pet4 extends Module {

	
	Component ui;
	AtlasRegion backAtlasRegion;

	/**
	 * Gem cost; the label and the charge both read this field, so the shown price always matches
	 * what is taken.
	 */
	int baoshi = 50;
	
	public UI_pet4() {
		
	}

	@Override
	public void loadAssetManager() {
		this.ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_pet4_json));
		this.ui.loadAllTextureAtlas(false);
		
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean initialize() {
		this.ui.init();	
		this.ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		
		CCLabelAtlas ccLabelAtlas = (CCLabelAtlas) ui.getComponent("diamond_num06");
		// Shows the cost before any tap, from the same field the confirm branch checks.
		ccLabelAtlas.setNumber("" + this.baoshi);

		return false;
	}
	
	@Override
	public void run() {
		super.run();
	}
	
	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion,
				-30 * GameConfig.f_zoom,
				-30 * GameConfig.f_zoom, 
				0.0f, 
				0.0f,
				(GameConfig.SW / (float)backAtlasRegion.getRegionWidth()) + 1,
				(GameConfig.SH / (float)backAtlasRegion.getRegionHeight()) + 1,
				0f, 
				false, false);
		this.ui.paint();
		
	}
	@Override
	public void release() {
		this.ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// 返回键
		if(keyCode == Input.Keys.BACK){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
		return false;
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		this.ui.onTouchEvent(event);
	}
	
	
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "button_confirm1998")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Spending is allowed when the balance equals the cost; 50 gems leaves 0 after
			// confirming.
			if (GameData.getgem()>=baoshi) {
				GameData.addgem(-baoshi, false);
				
				// Writes -1 to the cooldown time before saving, so the cleared cooldown is part of
				// the saved data along with the gem spend.
				GameData.chongwu_tansuoCD_time = -1;
				GameData.getInstance().save();
				GameManager.ChangeModule(null);
			} else {
				// This popup is closed first, then the diamond popup is opened through
				// forbidModule.
				GameManager.ChangeModule(null);
				GameManager.forbidModule(new UI_noEnoughDiamond());
			}
		} else if(event.isUiACTION_UP(ui, "button_close1989")){
			// Closes without spending.
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}
}
