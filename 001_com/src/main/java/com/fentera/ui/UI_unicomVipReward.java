/*
 * Grants a fixed bundle as soon as the screen opens and shows what was given on the newpackage01
 * layout. initialize fills the first three icon and number slots from the reward table and hides
 * slots four and five. It then calls getReward, which credits the player and saves, and the close
 * button only leaves the screen. Because crediting happens in initialize rather than on a button,
 * each run of initialize adds the bundle.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_unicomVipReward extends com.fentera.GameEngine.Module {

	Component ui;
	/**
	 * Each row is {id, amount}. Row 0 goes to addgem, so only its amount is read, while rows 1 and
	 * 2 pass both values to addItem, for example id 2 with amount 5.
	 */
	private int[][] reward={{1001,500},{2,5},{6,2}};//钻石、攻城车、神药
	
	@Override
	public void loadAssetManager() {
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_newpackage01_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_dazheTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		TextureAtlas.AtlasRegion atlasRegion=null;
		CCImageView draw=null;
		CCLabelAtlas num=null;
		atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_icon_diamond_01_png);
		draw=(CCImageView) ui.getComponent("npicon01");
		num=(CCLabelAtlas) ui.getComponent("npnum01");
		draw.setAtlasRegion(atlasRegion);
		// The labels show only the amounts: 500, 5 and 2, in slot order.
		num.setNumber(String.valueOf(reward[0][1]));
		atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dprop_03_png);
		draw=(CCImageView) ui.getComponent("npicon02");
		num=(CCLabelAtlas) ui.getComponent("npnum02");
		draw.setAtlasRegion(atlasRegion);
		num.setNumber(String.valueOf(reward[1][1]));
		atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dzseed_03_png);
		draw=(CCImageView) ui.getComponent("npicon03");
		num=(CCLabelAtlas) ui.getComponent("npnum03");
		draw.setAtlasRegion(atlasRegion);
		num.setNumber(String.valueOf(reward[2][1]));
		ui.getComponent("npicon04").setVisible(false);
		ui.getComponent("npicon05").setVisible(false);
		// Runs after the slots are filled, so the display is set before the player data changes.
		getReward();
		return false;
	}

	@Override
	public void run() {

	}
	private TextureAtlas.AtlasRegion backAtlasRegion;
	@Override
	public void paint() {

		DrawUtil.draw(backAtlasRegion,GameConfig.f_zoom*-30, GameConfig.f_zoom*-30, 0, 0,(float)GameConfig.SW/backAtlasRegion.getRegionWidth()+1,(float)GameConfig.SH/backAtlasRegion.getRegionHeight()+1, 0, false,false);
		ui.paint();
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_dazheTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "np_close01"))
		{
			GameManager.ChangeModule(null);
		}

	}
	public void getReward(){
		GameData.addgem(reward[0][1], false);//钻石
		GameData.addItem(reward[1][0], reward[1][1], false);//梅花桩（攻城车）
		GameData.addItem(reward[2][0], reward[2][1], false);//神药
		// A single save after all three grants writes them together.
		GameData.getInstance().save();
	}
}
