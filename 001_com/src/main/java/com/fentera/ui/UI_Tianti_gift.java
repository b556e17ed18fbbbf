/*
 * Shows a ladder gift dialog over a dark background and closes it on the tt_close button, the back
 * key, or a released touch that no ui component used. loadAssetManager loads the layout and the
 * sound that initialize, paint and release then use.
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

public class UI_Tianti_gift extends com.fentera.GameEngine.Module{
	private Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);

		ui = Component.load(ResourceManager.getFile(
				CocoUIDef.uijson_tt_gift_json));
		ui.loadAllTextureAtlas(false);
		
	}
	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ui.unLoadAllTextureAtlas();
	
	}

	@Override
	public boolean initialize() {
		backAtlasRegion =ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		
		ui.init();
		ui.addUITouchListener(this);
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// The back key is ignored while Jiaoxue reports isjiaoxue.
		if (keyCode == Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()) {
			GameManager.forbidModule(null);
	 	}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		
		// The ui sees the touch first. Only a release it did not use closes the dialog, so taps on
		// components do not count as outside taps.
		if(!event.isUsed()&&event.getAction()==MotionEvent.ACTION_UP){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}

	@Override
	public void paint() {

		// Shifted by -30 times f_zoom on both axes. The factors are screen size over region size
		// plus one, and it is drawn before ui.paint.
		DrawUtil.draw(backAtlasRegion, -30.0f*GameConfig.f_zoom, -30.0f*GameConfig.f_zoom, 0, 0,
				(float)GameConfig.SW/backAtlasRegion.getRegionWidth()+1,
				(float)GameConfig.SH/backAtlasRegion.getRegionHeight()+1,
				0,false,false);
		
		ui.paint();
	}

	@Override
	public void run() {
		
	}

	
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "tt_close")){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		}
	}


	

}
