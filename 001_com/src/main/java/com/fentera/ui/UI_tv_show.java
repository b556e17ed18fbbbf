/*
 * Offers two paid packs on the tv_show layout over a dark backdrop. Each buy button plays a click
 * and hands a pack number, 1 or 2, to Platform.platform.TV_show along with a PaymentListener. When
 * that listener reports success it opens a UI_LuckyTree_Reword with that pack's arguments, and a
 * failure does nothing. The close button leaves with ChangeModule(null); paint relies on
 * initialize having set backAtlasRegion.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.Component;

public class UI_tv_show extends com.fentera.GameEngine.Module {
	
	public long system_time;
	Component ui;
			
	@Override
	public void loadAssetManager() {
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_tv_show_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		return false;
	}

	@Override
	public void run() {

	}
	/**
	 * Declared here but assigned in initialize, from the shared atlas that loadAssetManager adds.
	 */
	TextureAtlas.AtlasRegion backAtlasRegion;
	@Override
	public void paint() {

		DrawUtil.draw(backAtlasRegion,GameConfig.f_zoom*-30, GameConfig.f_zoom*-30, 0, 0,(float)GameConfig.SW/backAtlasRegion.getRegionWidth()+1,(float)GameConfig.SH/backAtlasRegion.getRegionHeight()+1, 0, false,false);
		ui.paint();
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "ss_button_close"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ChangeModule( null);
		}
		else if(event.isUiACTION_UP(ui, "Button_buy01"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			Platform.platform.TV_show(1, new PaymentListener() {
							
							@Override
							public void payNotify(boolean success, String orderId) {
								if(success){
									GameManager.forbidModule(new UI_LuckyTree_Reword(null, 1, 60, true));
								}
								
							}
						});
		}else if(event.isUiACTION_UP(ui, "Button_buy02"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			Platform.platform.TV_show(2, new PaymentListener() {
				
				@Override
				public void payNotify(boolean success, String orderId) {
					// Pack 2 passes 0 and 5000 where pack 1 passes 1 and 60; both packs pass a
					// null parent and true.
					if(success){
						GameManager.forbidModule(new UI_LuckyTree_Reword(null, 0, 5000, true));
					}
					
				}
			});
			
		}
	}
}
