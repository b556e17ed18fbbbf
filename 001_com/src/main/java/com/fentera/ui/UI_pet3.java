/*
 * Sells pet food for gems through three offers. initialize writes each offer's food amount and gem
 * price from two parallel arrays into the food1 to food3 components. On a tap, onUITouchEvent
 * checks the gem balance; with enough gems it adds food to chongwu_shiwu, spends the gems and
 * closes. Otherwise it closes and opens the not-enough-diamond popup.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_pet3 extends Module {
	
	/**
	 * Food amount per offer; index i matches component food(i+1), and indexes 0, 1, 2 match
	 * button_sell, button_sell2 and button_sell3.
	 */
	public static final int[] buyfood  = {5, 10, 90};	
	/**
	 * Gem price per offer, indexed like buyfood; editing one array without the other pairs prices
	 * with the wrong amounts.
	 */
	public static final int[] buyfood2  = {50, 100, 800};
	
	Component ui;
	AtlasRegion backAtlasRegion;


	public UI_pet3() {
		
	}

	@Override
	public void loadAssetManager() {
		this.ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_pet3_json));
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
		
		for (int i=0; i<buyfood.length; i++) {
			// num shows the food amount and num2 shows the price of the same offer.
			CCLabelAtlas ccLabelAtlas = (CCLabelAtlas) ui.getComponent("food" + (i+1)).getComponent("num");
			ccLabelAtlas.setNumber("" + buyfood[i]);
			
			CCLabelAtlas ccLabelAtlas2 = (CCLabelAtlas) ui.getComponent("food" + (i+1)).getComponent("num2");
			ccLabelAtlas2.setNumber("" + buyfood2[i]);
		}
		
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
	public void onTouchEvent(MotionEvent event) {
		this.ui.onTouchEvent(event);
	}
	
	
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "button_sell")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// A player holding exactly the price can buy; 50 gems buys 5 food and leaves 0.
			if (GameData.getgem()>=buyfood2[0]) {
				GameData.chongwu_shiwu += buyfood[0];
				GameData.addgem(-buyfood2[0], true);
								
				GameManager.ChangeModule(null);
			} else {
				// This popup is closed first, then the diamond popup is opened through
				// forbidModule.
				GameManager.ChangeModule(null);
				GameManager.forbidModule(new UI_noEnoughDiamond());
			}
		} else if (event.isUiACTION_UP(ui, "button_sell2")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			if (GameData.getgem()>=buyfood2[1]) {
				GameData.chongwu_shiwu += buyfood[1];
				GameData.addgem(-buyfood2[1], true);
								
				GameManager.ChangeModule(null);
			} else {
				GameManager.ChangeModule(null);
				GameManager.forbidModule(new UI_noEnoughDiamond());
			}
		} else if (event.isUiACTION_UP(ui, "button_sell3")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			if (GameData.getgem()>=buyfood2[2]) {
				GameData.chongwu_shiwu += buyfood[2];
				GameData.addgem(-buyfood2[2], true);
								
				GameManager.ChangeModule(null);
			} else {
				GameManager.ChangeModule(null);
				GameManager.forbidModule(new UI_noEnoughDiamond());
			}
		} else if(event.isUiACTION_UP(ui, "sell_close")){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}
}
