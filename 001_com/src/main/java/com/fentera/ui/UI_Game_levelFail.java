/*
 * Shows the resurrection panel layout over the game and forwards touches to it. The "no" button,
 * or BACK while the tutorial is not active, changes the module to null. The layout and its atlases
 * are loaded in loadAssetManager, so initialize can set it up, and they are freed in release.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

//复活面板
public class UI_Game_levelFail extends com.fentera.GameEngine.Module {

	private Component ui;
	
	@Override
	public void loadAssetManager() {
	
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_Resurrection_json));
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
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		
		// BACK is ignored while Jiaoxue reports the tutorial is running.
		if(keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()){
			GameManager.ChangeModule(null);
		}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component c, MotionEvent event) {
	
		if(event.isUiACTION_UP(c, UIStr.json_Resurrection_button_yes)){
			
		}else if(event.isUiACTION_UP(c, UIStr.json_Resurrection_button_no)){
			
			GameManager.ChangeModule(null);
		}
	}
}
