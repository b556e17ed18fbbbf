/*
 * Shows the achievement-bar layout and routes its touches back to this module; the index value is
 * kept only for callers through setIndex and getIndex.
 */
package com.fentera.ui;

import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

public class UI_achievementBar  extends com.fentera.GameEngine.Module{
	
	Component ui;
	/**
	 * Written only by setIndex and read only by getIndex within this class.
	 */
	int index;
	
	public int getIndex(){
		return index;
	}
	
	public void setIndex(int i){
		index=i;
	}
	
	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_achievement_bar_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		
		return false;
	}

	@Override
	public void run() {
	}

	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
	}

	
	@Override
	public void onTouchEvent(MotionEvent e) {
		ui.onTouchEvent(e);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, UIStr.json_achievementBar_ButtonShare)){
		
		}
	}

}
