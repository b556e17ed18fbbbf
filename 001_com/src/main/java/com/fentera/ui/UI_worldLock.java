/*
 * Small popup telling the player a world map is still locked. It swaps the layout's text image for
 * the lock picture that matches the constructor index. It has no backdrop or per-frame logic, and
 * both the close button and the back key dismiss it through forbidModule(null).
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

public class UI_worldLock extends com.fentera.GameEngine.Module {
	private Component ui;
	private int index;

	public UI_worldLock(int index) {
		this.index = index;
	}

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_noprop_json));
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
		// This lookup needs the atlases loaded in loadAssetManager, so initialize must run after
		// it.
		CCImageView img = (CCImageView) ui.getComponent("text_noprop");
		img.setAtlasRegion(getAtlasRegionByIndex());
		return false;
	}

	/**
	 * Index 1, 2 and 3 give the map2, map3 and map4 lock images. Any other index returns null,
	 * which initialize passes straight to setAtlasRegion.
	 */
	public TextureAtlas.AtlasRegion getAtlasRegionByIndex() {
		TextureAtlas.AtlasRegion atlasRegion = null;
		switch (index) {
		case 1:
			atlasRegion = ResourceManager
					.getAtlasRegion(CocoUIDef.dialog01_map2_lock_png);
			break;

		case 2:
			atlasRegion = ResourceManager
					.getAtlasRegion(CocoUIDef.dialog01_map3_lock_png);
			break;

		case 3:
			atlasRegion = ResourceManager
					.getAtlasRegion(CocoUIDef.dialog01_map4_lock_png);
			break;

		default:
			break;
		}
		return atlasRegion;
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// back key
		if (keyCode == Input.Keys.BACK) {
			// While Jiaoxue reports an active state, the back key is ignored and the popup stays
			// open.
			if (!Jiaoxue.instance().isjiaoxue()) {
				GameManager.forbidModule(null);
			}
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void run() {
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "button_close07711")) {
			GameManager.forbidModule(null);
		}
	}

}
