/*
 * Activity menu: each of five buttons opens a different module, and close returns to a screen
 * chosen by the constructor argument. initialize turns the buttons off when
 * Jiaoxue.instance().isbegin(5) is false and requests a login check from NetData. The click and
 * return sounds queued in loadAssetManager are unloaded again in release.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.Component;

public class UI_activity  extends com.fentera.GameEngine.Module {
private Component ui;
byte fanhui=0;
	
	public UI_activity(int fanhui){
		// The argument is narrowed to byte, so values outside -128..127 wrap, for example 256
		// becomes 0 and then acts as the first return target.
		this.fanhui=(byte) fanhui;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_activity_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		// Turns touch off on all five activity buttons, so they cannot open their modules.
		if(!Jiaoxue.instance().isbegin(5)){
			((CCButton)ui.getComponent("activity1")).setTouchAble(false);
			((CCButton)ui.getComponent("activity2")).setTouchAble(false);
			((CCButton)ui.getComponent("activity3")).setTouchAble(false);
			((CCButton)ui.getComponent("activity4")).setTouchAble(false);
			((CCButton)ui.getComponent("activity5")).setTouchAble(false);
		}
		
		// Asks NetData for a login check each time the menu opens, passing false and no callback.
		NetData.getInstance().checkLogin(false,null);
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
			
			// 0 returns to UI_MRjiangli7(0), 1 to UI_xuanguan_da, and any other value simply
			// closes this module.
			if(fanhui==0){
				GameManager.forbidModule(new UI_MRjiangli7(0));
			}else if(fanhui==1){
				GameManager.forbidModule(new UI_xuanguan_da());
			}else{
				GameManager.ChangeModule(null);
			}
		}else if(event.isUiACTION_UP(ui, "activity1")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// activity1 and activity2 open the same gift screen with false, so a successful
			// purchase there resets to UI_Farm(0).
			GameManager.forbidModule(new UI_activity_gift01(false));
		}else if(event.isUiACTION_UP(ui, "activity2")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_activity_gift01(false));
		}else if(event.isUiACTION_UP(ui, "activity3")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_tianti());
		}else if(event.isUiACTION_UP(ui, "activity4")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_HongBao());
		}else if(event.isUiACTION_UP(ui, "activity5")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			
			// Unlike the other buttons this uses ResetToRunModule, and it also raises the static
			// UI_Farm.showShopseed flag.
			GameManager.ResetToRunModule(new UI_Farm(0));
			UI_Farm.showShopseed = true;
		}
	}
}
