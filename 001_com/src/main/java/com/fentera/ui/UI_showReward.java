/*
 * Displays a reward popup over a dimmed backdrop, filling a fixed row of six icon and number slots
 * from an array of type and amount rows. initialize looks up the slots in the layout loaded by
 * loadAssetManager, then init decides which slots to reveal. A single reward and several rewards
 * use different slot layouts. The close button, or the back key while
 * Jiaoxue.instance().isjiaoxue() is false, plays the return sound and leaves with
 * ChangeModule(null).
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_showReward extends com.fentera.GameEngine.Module {

	private Component ui;
	/**
	 * Each row is read as {type, amount}; only columns 0 and 1 are used.
	 */
	private int[][] reward;
	private CCLabelAtlas[] tempCom_num = new CCLabelAtlas[6];
	private CCImageView[] imgTypeIcon = new CCImageView[6];

	private TextureAtlas.AtlasRegion backAtlasRegion;

	public UI_showReward(int[][] reward) {
		this.reward = reward;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_dailyprize01_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		// Slot 0 uses the unnumbered component names; slot i from 1 to 5 appends "_0" and i, so
		// slot 3 reads "iocn_coin_03" and "coin_num_03".
		for (int i = 0; i < imgTypeIcon.length; i++) {
			if (i == 0) {
				imgTypeIcon[i] = (CCImageView) ui
						.getComponent("iocn_coin");
				tempCom_num[i] = (CCLabelAtlas) ui
						.getComponent("coin_num");
			} else {
				imgTypeIcon[i] = (CCImageView) ui
						.getComponent("iocn_coin_0" + i);
				tempCom_num[i] = (CCLabelAtlas) ui
						.getComponent("coin_num_0" + i);
			}
		}

		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		init();
		return false;
	}

	public void init() {
		// Only icons are hidden here; labels keep whatever the layout gave them, so whether a
		// reward shows is decided by its icon.
		for (int i = 0; i < imgTypeIcon.length; i++)
			imgTypeIcon[i].setVisible(false);

		int count = reward.length;//奖励类型个数
		// A lone reward uses slot 0 for type 0 and slot 2 for type 1; any other single type leaves
		// every icon hidden.
		if (count == 1) {
			int type = reward[0][0];
			int addnum = reward[0][1];

			if (type == 0) {
				tempCom_num[0].setNumber(String.valueOf(addnum));
				imgTypeIcon[0].setVisible(true);
			}
			if (type == 1) {
				tempCom_num[2].setNumber(String.valueOf(addnum));
				imgTypeIcon[2].setVisible(true);
			}
		} else {

			// Several rows, or none (which reveals nothing), come here. Types 0 to 4 map to slots
			// 1, 2, 4, 3 and 5, so {{0,50},{3,2}} shows 50 in slot 1 and 2 in slot 3. A repeated
			// type overwrites the same label, so the last amount wins, and unknown types are
			// skipped.
			for (int i = 0; i < count; i++) {
				int type = reward[i][0];
				int addnum = reward[i][1];

				switch (type) {

				case 0:
					tempCom_num[1].setNumber(String.valueOf(addnum));
					imgTypeIcon[1].setVisible(true);
					break;
				case 1:
					tempCom_num[2].setNumber(String.valueOf(addnum));
					imgTypeIcon[2].setVisible(true);
					break;
				case 2:
					tempCom_num[4].setNumber(String.valueOf(addnum));
					imgTypeIcon[4].setVisible(true);
					break;

				case 3:
					tempCom_num[3].setNumber(String.valueOf(addnum));
					imgTypeIcon[3].setVisible(true);
					break;
				case 4:
					tempCom_num[5].setNumber(String.valueOf(addnum));
					imgTypeIcon[5].setVisible(true);
					break;

				default:
					break;
				}
			}
		}
	}

	@Override
	public void run() {
	}

	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion, GameConfig.f_zoom * -30,
				GameConfig.f_zoom * -30, 0, 0, (float) GameConfig.SW
						/ backAtlasRegion.getRegionWidth() + 1, (float)GameConfig.SH
						/ backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();

	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent event) {
		if (keyCode == Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);

		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// Only forwards to the layout; buttons reach onUITouchEvent through the listener
		// registered in initialize, so tapping outside the close button does not close.
		ui.onTouchEvent(event);

	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui,
				UIStr.json_prize01_button_close10)) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
           
			GameManager.ChangeModule(null);
		}

	}

}
