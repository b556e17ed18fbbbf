/*
 * Shows a sell dialog for the player_beibao row whose index is passed to the constructor.
 * initialize computes a price from that row and displays it. Confirm credits that price, marks the
 * land state, sets flags on other screens and clears the row. Close and back leave GameData
 * unchanged.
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
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

/**
 * 农场中贩卖农作物界面
 */

public class UI_sellinfo extends com.fentera.GameEngine.Module {
	Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	private int id;

	private int price;
	private CCLabelAtlas priceLabelAtlas;

	public UI_sellinfo(int id) {
		this.id = id;
	}

	/**
	 * The price uses the level at temp[2] and a star count, which is the number of entries at odd
	 * indices from 5 that are above -1, with a minimum of 1. The base (35 * level² + 165) * 0.1 *
	 * stars is truncated, then a flat bonus for getPlaypinzhi 0 to 3 is added. For example, level
	 * 4 with two stars and pinzhi 1 gives 725 * 0.1 * 2 = 145, plus 480, for 625.
	 */
	public int getVegPrice(int landId) {
		int[] temp = GameData.player_beibao[landId];
		int vegLevel = temp[2];
		int vegstarLevel = 0;
		// The loop bound excludes the last element. For a row of length 10, only indices 5 and 7
		// are checked.
		for (int i = 5; i < temp.length - 1; i += 2) {
			if (temp[i] > -1)
				vegstarLevel += 1;
		}
		// A star count of zero counts as one, so the base price never collapses to zero.
		if (vegstarLevel == 0)
			vegstarLevel = 1;

		int price = (int) ((35 * Math.pow(vegLevel,2) + 165) * 0.1 * vegstarLevel);
		switch (GameData.getPlaypinzhi(landId)) {
		case 0:
			price += 130;
			break;
		case 1:
			price += 480;
			break;
		case 2:
			price += 1160;
			break;
		case 3:
			price += 2940;
			break;
		default:
			break;
		}
		return price;
	}

	@Override
	public void loadAssetManager() {
		/* 该模块用到的资源 */
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ui = Component
				.load(ResourceManager.getFile(CocoUIDef.uijson_sellinfo_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		// The label is fetched right after the layout loads, before init. initialize relies on it
		// already being set.
		priceLabelAtlas = (CCLabelAtlas) ui
				.getComponent(UIStr.json_farm_sellinfo_coin_num569);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);

		// The price is cached so that confirm credits exactly the amount shown, even though the
		// row is cleared afterwards.
		price = getVegPrice(id);
		priceLabelAtlas.setNumber(String.valueOf(price));

		return false;
	}

	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30
				* GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
				/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH
				/ backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		/* 该模块结束时要释放的资源 */
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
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
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui,
				UIStr.json_farm_sellinfo_button_confirm99)) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// The cached price is credited before reSetLand wipes the row at the end of this
			// branch.
			GameData.landOperateState[id] = 3;
			GameData.addmoney(price, false);
			GameData.landRefreshSkillNum[id] = 0;
			GameManager.ChangeModule(null);
			UI_Farm_chakan.selled = true;
			UI_EquipMent_Player.isLevelUp = true;
			UI_EquipMent_Player.isDelete = true;
			reSetLand(id);

		} else if (event.isUiACTION_UP(ui,
				UIStr.json_farm_sellinfo_button_close42)) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}

	/**
	 * Sets every entry of the row to -1, which also clears the level and star slots that
	 * getVegPrice reads.
	 */
	public void reSetLand(int landid) {
		for (int i = 0; i < GameData.player_beibao[landid].length; i++) {
			GameData.player_beibao[landid][i] = -1;
		}
	}
}
