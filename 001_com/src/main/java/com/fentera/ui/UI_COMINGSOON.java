/*
 * Shows a prompt module built from a JSON UI layout. loadAssetManager loads the component and its
 * texture atlases, initialize starts it and registers this module as its touch listener, paint
 * draws it, and release unloads the atlases. It calls GameManager.ChangeModule(null) on any touch
 * release, on a release over "helpclose", or on the back key unless Jiaoxue.instance().isjiaoxue()
 * is true.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

/**
 * 功能介绍：    该类主要是用来 当用户在应用中就某些 没有开放的功能进行触摸 时 的提示框
 */

public class UI_COMINGSOON extends com.fentera.GameEngine.Module {

	private Component ui;

	public UI_COMINGSOON() {
		super();
	}

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_comingsoon_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// The component receives the event before the release check below acts on it.
		ui.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP: // 抬起
			GameManager.ChangeModule(null);
			break;
		}
	}

	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void run() {

	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {

		if (keyCode == Input.Keys.BACK) { // 返回键
			if (!Jiaoxue.instance().isjiaoxue()) {
				GameManager.ChangeModule(null);
			}
		}
		return false;
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "helpclose")) {
			GameManager.ChangeModule(null);
		}

	}
}
