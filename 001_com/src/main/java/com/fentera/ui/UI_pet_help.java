/*
 * Shows a static pet help layout over a full-screen backdrop and closes when thelpclose is tapped
 * or the back key is released. Apart from loading and drawing, it keeps no state beyond the layout
 * and the backdrop region.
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
import com.fentera.util.ui.Component;

public class UI_pet_help extends Module {
	



	Component ui;
	AtlasRegion backAtlasRegion;

	
	public UI_pet_help() {
		
	}

	@Override
	public void loadAssetManager() {
		// Loads the layout and queues sounds and the shared atlas; release unloads the same set,
		// so additions here need a matching unload.
		this.ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_pet_help_json));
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
		
		// thelpclose is set touchable, and it is the component onUITouchEvent checks for closing.
		ui.getComponent("thelpclose").setTouchAble(true);
		return false;
	}
	
	@Override
	public void run() {
		super.run();
	}
	
	@Override
	public void paint() {
		// Same backdrop as the other pet popups: screen size over region size plus one, starting
		// at -30*f_zoom, so it covers the whole screen under the layout.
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
		// Tapping thelpclose plays the return sound and clears the module; no game data is
		// touched.
		if(event.isUiACTION_UP(ui, "thelpclose")){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}
}
