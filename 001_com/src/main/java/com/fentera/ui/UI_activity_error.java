/*
 * Error popup that both gift screens open when payment succeeds but PlayerJineng.canRenShen()
 * returns false. Close or Back, when Jiaoxue.instance().isjiaoxue() is false, closes it with the
 * return sound. The goto button resets to UI_Farm(2).
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

public class UI_activity_error extends com.fentera.GameEngine.Module {
	private Component ui;

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_activity_error_json));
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
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent e) {
		ui.onTouchEvent(e);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "close")){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			// Close leaves only this popup; the gift screen had already opened it through
			// forbidModule.
			GameManager.ChangeModule(null);
		}else if(event.isUiACTION_UP(ui, "goto")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Goes to UI_Farm(2) through ResetToRunModule, not through a plain close.
			GameManager.ResetToRunModule(new UI_Farm(2));
		}
	}

}
