/*
 * Shows the unlockland UI layout as a popup module that closes on a back key or any touch release,
 * playing the return sound and calling GameManager.ChangeModule(null).
 */
package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

public class UI_Farm_TISHI extends com.fentera.GameEngine.Module {

	private Component ui;

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		// ui is only assigned here, so initialize, paint, release and touch handling all need this
		// to run first.
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_unlockland_json));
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
	public void release(){
		// Frees what loadAssetManager loaded, atlases and sound alike.
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(AudioDef.Sound_return_ogg);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		switch (keyCode) {
		// back key
		case 4:
			// Back does nothing while Jiaoxue.instance().isjiaoxue() is true.
			if(!Jiaoxue.instance().isjiaoxue()){
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
			}
			break;
		}
		return false;
	}
	
	@Override
	public void onTouchEvent(MotionEvent event){
		ui.onTouchEvent(event);
		// touch released
		if (event.getAction() == MotionEvent.ACTION_UP) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}
}
