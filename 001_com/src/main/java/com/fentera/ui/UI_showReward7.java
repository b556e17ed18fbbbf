/*
 * Shows one or two reward amounts over a dimmed backdrop, using the uijson_dailyprize02_json
 * layout, and picks the first slot's icon from the first reward's type. initialize caches two
 * icons and two number labels, and then showReward fills them; those fields are declared at the
 * end of the class. Any touch release while Jiaoxue.instance().isjiaoxue() is false plays the
 * return sound, sets UI_MRjiangli7.backToMRjiangli and closes the module.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_showReward7 extends com.fentera.GameEngine.Module {

	private Component ui;
	private int[][] reward;

	private TextureAtlas.AtlasRegion backAtlasRegion;

	public UI_showReward7(int[][] reward) {
		this.reward = reward;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_dailyprize02_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);

		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		icon1 = (CCImageView) ui
				.getComponent("iocn_coin");
		icon2=(CCImageView) ui
				.getComponent("iocn_coin09");
		numatlas1 = (CCLabelAtlas) ui.getComponent("coin_num");
		numatlas2 = (CCLabelAtlas) ui.getComponent("coin_num01");
		showReward();
		return false;
	}

	public void showReward() {
		// Needs at least one row: reward[0] is read unconditionally, so an empty array throws
		// here.
		int type = reward[0][0];
		int num = reward[0][1];
		numatlas1.setNumber(num + "");
		// With one row, the second icon and label are hidden. With more, only reward[1]'s amount
		// is shown, and rows past the second are ignored.
		if(reward.length==1){
			icon2.setVisible(false);
			numatlas2.setVisible(false);
		}
		else{
			// The type stays that of the first row, so the second row's type never chooses an
			// icon.
			type = reward[0][0];
			num = reward[1][1];
			numatlas2.setNumber(num + "");
			icon2.setVisible(true);
			numatlas2.setVisible(true);
		}
		
		// Types 2, 5, 6 and 1001 reveal a dedicated layout icon and hide icon1, and 1000 shows
		// icon1. Any other type changes no icon, leaving the layout's defaults.
		switch (type) {
		case 2:
			ui.getComponent("iocn_coin_05").setVisible(true);
			icon1.setVisible(false);
			break;
		case 5:
			ui.getComponent("iocn_coin_07").setVisible(true);
			icon1.setVisible(false);
			break;
		case 6:
			ui.getComponent("iocn_coin_08").setVisible(true);
			icon1.setVisible(false);
			break;
		case 1000:
			icon1.setVisible(true);
			break;
		case 1001:
			ui.getComponent("iocn_coin_02").setVisible(true);
			icon1.setVisible(false);
			break;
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
	public void onTouchEvent(MotionEvent event) {
		// The release check below runs after the layout has the event, so a release anywhere, over
		// a button or not, closes; onUITouchEvent does nothing.
		ui.onTouchEvent(event);
		// action 1: touch released
		if (event.getAction() == MotionEvent.ACTION_UP&&!Jiaoxue.instance().isjiaoxue()) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			UI_MRjiangli7.backToMRjiangli = true;
			GameManager.ChangeModule(null);
		}
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {

	}

	CCLabelAtlas numatlas1, numatlas2;
	CCImageView icon1, icon2;
}
