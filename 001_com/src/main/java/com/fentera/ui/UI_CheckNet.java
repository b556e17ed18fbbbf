/*
 * Shows a prompt from the neterror JSON layout and leaves through GameManager.ChangeModule(null)
 * on any touch release, or on the back key unless Jiaoxue.instance().isjiaoxue() is true, playing
 * the return sound first. loadAssetManager registers the sound and builds the component that
 * initialize, paint and release then use, so it must run first.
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

public class UI_CheckNet extends com.fentera.GameEngine.Module {

	/*
	 * UI的类对象区
	 */
	private Component ui;

	public UI_CheckNet() {
		super();
	}

	@Override
	public void loadAssetManager() {
		// Loaded here and unloaded in release, so the sound is available to both exit paths.
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_neterror_json));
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
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {

		if (keyCode == Input.Keys.BACK) { // 返回键
			if (!Jiaoxue.instance().isjiaoxue()) {
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
			}
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {

		ui.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP: { // 抬起
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
			break;
		}
	}
}
