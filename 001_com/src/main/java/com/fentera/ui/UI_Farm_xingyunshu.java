/*
 * Displays the worldui02 layout as a module: loadAssetManager reads the layout and queues the
 * star1 sound, initialize builds it and registers for its touches, paint draws it and release
 * unloads its atlases; run and the layout touch handler have empty bodies.
 */
package com.fentera.ui;

import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

public class UI_Farm_xingyunshu extends com.fentera.GameEngine.Module {
	/**
	 * Nine public byte values 0 to 8; they are not final, so other code can reassign them.
	 */
	public static byte tree_item01=0;
	public static byte tree_item02=1;
	public static byte tree_item03=2;
	public static byte tree_item04=3;
	public static byte tree_item05=4;
	public static byte tree_item06=5;
	public static byte tree_item07=6;
	public static byte tree_item08=7;
	public static byte tree_item09=8;
	private Component ui;
	
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_star1_ogg);
		
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_worldui02_json));
		ui.loadAllTextureAtlas(false);
	}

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
	public boolean onKeyDown(int keyCode, SocoKeyEvent msg) {
		// Returns false for every key and takes no action.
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
