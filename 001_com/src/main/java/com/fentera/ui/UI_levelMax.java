/*
 * Confirmation screen that spends gems to raise the level stored in GameData.player_beibao[id][2]
 * by a random amount. loadAssetManager queues the sounds and the layout, and initialize computes
 * and shows the gem price. onUITouchEvent handles close and confirm; both close paths and the back
 * key end with GameManager.ChangeModule(null). The price depends on the current level, the item's
 * column 1 value and the star count passed in, while the gain comes from getLevelupNum's
 * per-level-band tables. On confirm it also sets static flags on UI_Farm_chakan and reports
 * analytics.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_levelMax extends com.fentera.GameEngine.Module {
	/**
	 * Row index into GameData.player_beibao for the item being upgraded; column 2 of that row
	 * holds its level.
	 */
	int id;
	/**
	 * Star count from the constructor; getNumByStars turns it into the price multiplier.
	 */
	int starts;
	/**
	 * Upper bound that the confirm handler clamps the new level to.
	 */
	static int MaxLevel = 50;
	/**
	 * Parent screen; its close button is handed to Jiaoxue.instance().next after confirm.
	 */
	UI_Farm_chakan from;

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_fulllevel_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_levelmax_json));
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ui.loadAllTextureAtlas(false);
	}

	public UI_levelMax(UI_Farm_chakan father,int id, int stars) {
		this.id = id;
		starts = stars;
		from = father;
	}

	/**
	 * The price is quadratic in the next level. When column 1 is 1000 the base is (level+1)^2+3,
	 * otherwise 0.6(level+1)^2+1.8; it is multiplied by the star factor, rounded up and capped at
	 * 1000. Example: level 4 with 2 stars (1.5) gives 28*1.5=42 in the first case, and
	 * 16.8*1.5=25.2 rounded up to 26 in the second.
	 */
	public int getpriceofDiamond(int id) {
		int price;
		if(GameData.player_beibao[id][1] == 1000){
			price = (int) (Math.ceil((1 * Math.pow((GameData.player_beibao[id][2] + 1), 2.0) + 3) * getNumByStars()));
		}else{
			price = (int) (Math.ceil((0.6 * Math.pow((GameData.player_beibao[id][2] + 1), 2.0) + 1.8) * getNumByStars()));
		}

		if (price > 1000) {
			price = 1000;
		}
		return price;
	}

	/**
	 * Maps 1 to 4 stars to 1, 1.5, 2 and 3; any other count leaves 0, which makes the price 0.
	 */
	public float getNumByStars() {
		int temp = starts;
		float base = 0;
		switch (temp) {
		case 1:
			base = 1;
			break;
		case 2:
			base = 1.5F;
			break;
		case 3:
			base = 2.0F;
			break;
		case 4:
			base = 3.0F;
			break;
		}
		return base;
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		priceLabelAtlas = (CCLabelAtlas) ui
				.getComponent(UIStr.json_levelMax_diamond_num188);
		// The price is fixed here once, and the confirm handler charges this stored value.
		price = getpriceofDiamond(id);
		// When Jiaoxue step 4 has not begun, the upgrade is free and the label shows 0.
		if(!Jiaoxue.instance().isbegin(4)){
			price = 0;
		}
		priceLabelAtlas.setNumber(String.valueOf(price));
		CCButton button = (CCButton) ui.getComponent(UIStr.json_levelMax_button_confirm18);
		Jiaoxue.instance().next(4, 4, button);
		return false;
	}

	Component ui;
	TextureAtlas.AtlasRegion backAtlasRegion;
	int price;
	private CCLabelAtlas priceLabelAtlas;
	@Override
	public void run() {

	}

	@Override
	public void paint() {
		// Draws the shared dark background before the layout, scaled by the screen-to-region ratio
		// plus one and offset by -30*f_zoom.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom,
				-30 * GameConfig.f_zoom, 0, 0,
				(float) GameConfig.SW / backAtlasRegion.getRegionWidth() + 1,
				(float) GameConfig.SH / backAtlasRegion.getRegionHeight() + 1,
				0, false, false);
		ui.paint();
	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_fulllevel_ogg);
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// Back closes the screen only when isjiaoxue() reports false.
		if (keyCode == Input.Keys.BACK) {
			if(!Jiaoxue.instance().isjiaoxue()){
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
			}
		}
		return false;

	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		System.out.println(ui.getName());
		if (event.isUiACTION_UP(ui, UIStr.json_levelMax_button_close088)) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			System.out.println("close");
			GameManager.ChangeModule(null);
			
		} else if (event.isUiACTION_UP(ui, UIStr.json_levelMax_button_confirm18)) {
			System.out.println("confirm");
			// Requires strictly more gems than the price, so an equal amount is not enough. When
			// Jiaoxue step 4 has not begun, both the check and the deduction are skipped.
			if (GameData.getgem() > price || !Jiaoxue.instance().isbegin(4)) {
				System.out.println(GameData.getgem());
				if(Jiaoxue.instance().isbegin(4)){
					GameData.addgem(-price, false);
				}

				System.out.println(GameData.getgem());
				// Rolls the gain and clamps the result: level 47 with a roll of +5 ends at 50, not
				// 52.
				int temp = getLevelupNum();
				if (GameData.player_beibao[id][2] + temp > MaxLevel) {
					GameData.player_beibao[id][2] = MaxLevel;
				} else {
					GameData.player_beibao[id][2] += temp;
				}
				// These static flags are set on UI_Farm_chakan just before this module closes.
				UI_Farm_chakan.level = true;
				GameData.setrenwu(1,GameData.getrenwu(1) + 1, true);
				String[] param2 = {"jump=" + GameData.player_beibao[id][2]};
				Platform.platform.collectUserData("fastUpgrade", param2);
				String[] param1 = {"item="  + "JiSuShengJi"};
				Platform.platform.collectUserData("propUsed", param1);
				GameData.mandi(11, "JiSuShengJi");
				UI_Farm_chakan.levelupfordiamond = true;
				String[] param3 = {"baoshi=" + price};
				Platform.platform.collectUserData("JiSuShengJiBaoShi", param3);
				AudioUtil.PlaySound(AudioDef.Sound_fulllevel_ogg);
			} else {
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			}
			// Runs whether or not the purchase went through, so the screen always closes after
			// confirm.
			Jiaoxue.instance().next(4, 5, from.close);
			GameManager.ChangeModule(null);
		}

	}
	/**
	 * Roll ranges for each gain, with one table per 10-level band in level; row i pays
	 * levelupnum[i].
	 */
	int[][] probability01 = { { 0, 19 }, { 20, 59 }, { 60, 74 }, { 75, 88 },
			{ 89, 91 }, { 92, 94 }, { 95, 96 }, { 97, 98 }, { 99, 99 } };
	int[][] probability02 = { { 0, 19 }, { 20, 59 }, { 60, 75 }, { 76, 89 },
			{ 90, 92 }, { 93, 95 }, { 96, 97 }, { 98, 98 }, { 99, 99 } };
	int[][] probability03 = { { 0, 21 }, { 22, 61 }, { 62, 76 }, { 77, 90 },
			{ 91, 93 }, { 94, 96 }, { 97, 97 }, { 98, 98 }, { 99, 99 } };
	int[][] probability04 = { { 0, 20 }, { 21, 60 }, { 61, 77 }, { 78, 93 },
			{ 94, 95 }, { 96, 96 }, { 97, 97 }, { 98, 98 }, { 99, 99 } };
	int[][] probability05 = { { 0, 20 }, { 21, 60 }, { 61, 77 }, { 78, 93 },
			{ 94, 95 }, { 96, 96 }, { 97, 97 }, { 98, 98 }, { 99, 99 } };
	int[] levelupnum = { 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	int[][] level = { { 1, 10 }, { 11, 20 }, { 21, 30 }, { 31, 40 }, { 41, 50 } };

	/**
	 * Rolls 0 to 99 and picks the table for the item's level band. The rows of each table cover 0
	 * to 99 with no gaps or overlaps, and the matching row index selects the gain from levelupnum.
	 * Example: at level 5 probability01 applies, a roll of 30 falls in row 1 (20 to 59) and gives
	 * +3, while a roll of 99 gives +10.
	 */
	public int getLevelupNum() {
		int num = Library2.throwDice(0, 99);
		int vegLevel = GameData.player_beibao[id][2];
		int[][] temp = null;
		if (vegLevel >= level[0][0] && vegLevel <= level[0][1]) {
			temp = probability01;
		} else if (vegLevel >= level[1][0] && vegLevel <= level[1][1]) {
			temp = probability02;
		} else if (vegLevel >= level[2][0] && vegLevel <= level[2][1]) {
			temp = probability03;
		} else if (vegLevel >= level[3][0] && vegLevel <= level[3][1]) {
			temp = probability04;
		} else if (vegLevel >= level[4][0] && vegLevel <= level[4][1]) {
			temp = probability05;
		}
		int re = 0;
		for (int i = 0; i < temp.length; i++) {
			if (num >= temp[i][0] && num <= temp[i][1]) {
				re = levelupnum[i];
				break;
			}
		}

		return re;
	}
}
