/*
 * Builds the worldui02 layout in loadAssetManager, then initializes it and registers this module
 * for its touch callbacks in initialize. After that it paints the layout each frame and forwards
 * raw touches to it, and release unloads the layout's atlases.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

public class UI_tujian extends com.fentera.GameEngine.Module {
	
	private Component ui;

	@Override
	public void loadAssetManager() {

		ResourceManager.addSound(AudioDef.Sound_star1_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_worldui02_json));
		ui.loadAllTextureAtlas(false);
	}

	/**
	 * Must run after loadAssetManager, which creates ui.
	 */
	@Override
	public boolean initialize() {

		ui.init();
		ui.addUITouchListener(this);
		return false;
	}

	@Override
	public void paint() {

		ui.paint();
	}

	@Override
	public void run() {
		
	}

	@Override
	public void release() {

		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean onKeyUp(int keyCode,SocoKeyEvent msg) 
	{
		if (keyCode == Input.Keys.BACK && Jiaoxue.instance().isjiaoxue()==false) 
		{
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		
	}
}
