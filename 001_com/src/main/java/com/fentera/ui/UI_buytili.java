/*
 * Dialog that trades 300 gems for a tili refill. loadAssetManager must run before initialize,
 * which binds the ui and sets the price label. The confirm tap checks the gem balance: with enough
 * gems it deducts them, refills tili, reports a propUsed event and closes; otherwise it closes and
 * calls forbidModule with UI_noEnoughDiamond. The close button and the back key also close it.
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
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_buytili extends com.fentera.GameEngine.Module {
	
	private Component ui;
	
	
	private TextureAtlas.AtlasRegion backAtlasRegion;
	
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);//点击音效
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_heartrecover_json));
		ui.loadAllTextureAtlas(false);
	}

	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		((CCLabelAtlas)ui.getComponent("heartrecover_num")).setNumber("300");
		return false;
	}

	public void paint() {
		DrawUtil.draw(backAtlasRegion, -30*GameConfig.f_zoom, -30*GameConfig.f_zoom, 0, 0, (float)GameConfig.SW/backAtlasRegion.getRegionWidth() + 1, (float)GameConfig.SH/backAtlasRegion.getRegionHeight() + 1, 0, false,false);

		ui.paint();
	}

	public void run() {}

	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK) {
			
			// While Jiaoxue.instance().isjiaoxue() is true the back key does nothing.
			if (!Jiaoxue.instance().isjiaoxue()) {
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
			}
			
		}
		return false;
	}
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "button_close02")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
		else if(event.isUiACTION_UP(ui, "heartrecover_confirm"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			
			if(GameData.getgem()>=300){
				GameData.addgem(-300,false);
				
				// A negative tili is reset to tili_max rather than added to, so -5 with a max of
				// 10 becomes 10. Otherwise the full tili_max is added, so 3 becomes 13.
				if(GameData.gettili()<0){
					GameData.settili(GameData.tili_max);
				}else
					GameData.addtili(GameData.tili_max);
				String[] para = { "item=GouMaiTiLi" };
				Platform.platform.collectUserData("propUsed", para);
				
				
				GameManager.ChangeModule(null);
				
			}else{
				// The current dialog is closed before the not-enough-diamond module is opened.
				GameManager.ChangeModule(null);
				GameManager.forbidModule(new UI_noEnoughDiamond());
			}
		}
	}
}
