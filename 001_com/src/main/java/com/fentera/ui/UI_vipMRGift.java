/*
 * VIP gift dialog that shows the reward for one VIP level and grants it when its button is
 * pressed. initialize fills the ticket and stamina labels from the gifts row for that level. The
 * get button adds both amounts, sets GameData.isGet_Vip and closes the module.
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

public class UI_vipMRGift extends com.fentera.GameEngine.Module {

	Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	/**
	 * Expected to be in 1..7. Every read uses gifts[VipLevel - 1], so any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int VipLevel;
	// per VIP level: { ticket count, stamina }
	private int[][] gifts = { { 20, 0 }, { 30, 0 }, { 40, 50 }, { 50, 100 },
			{ 60, 150 }, { 70, 200 }, { 80, 300 } };

	public UI_vipMRGift(int vipLevel) {
		this.VipLevel = vipLevel;

	}

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_vipprize01_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);

		CCImageView imgTili = (CCImageView) ui.getComponent("iocn_coin_02");
		CCLabelAtlas tilinum = (CCLabelAtlas) ui.getComponent("coin_num_02");

		CCLabelAtlas ticketNum = (CCLabelAtlas) ui.getComponent("coin_num");

		ticketNum.setNumber(String.valueOf(gifts[VipLevel - 1][0]));

		// Levels 1 and 2 carry 0 stamina, so the stamina icon is hidden instead of showing 0. For
		// example, level 4 reads gifts[3] and shows 50 tickets and 100 stamina.
		if (VipLevel > 2) {
			tilinum.setNumber(String.valueOf(gifts[VipLevel - 1][1]));
		} else {
			imgTili.setVisible(false);
		}

		return false;
	}

	@Override
	public void run() {
	}

	@Override
	public void paint() {
		// The same stretched dark backdrop as the other dialogs, drawn before the layout so the
		// layout appears over it.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30
				* GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
				/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH
				/ backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "button_get03")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);

			GameData.isGet_Vip = true;

			GameData.addItem(46, gifts[VipLevel - 1][0], false);

			// Called for every level, so levels 1 and 2 add 0 stamina.
			GameData.addtili(gifts[VipLevel - 1][1]);

			GameManager.ChangeModule(null);

		}
	}

}
