/*
 * Grants and displays a reward package: the prize list that Platform.platform.getPrizeList returns
 * for index is applied to GameData at once and saved, and icon slots show each reward's picture
 * and count over a darkened background. initialize fetches the five slot components and hides them
 * all before init reveals one slot per reward, so unused slots stay hidden. Closing leads to
 * UI_xuanguan_da when index is "30" and otherwise to ChangeModule(null).
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_tequanjiangli extends com.fentera.GameEngine.Module {
	private TextureAtlas.AtlasRegion backAtlasRegion;
	Component ui;
	/**
	 * Key for the platform prize list; its value also picks where closing leads.
	 */
	private String index;
	
	private CCImageView[] img;
	private CCLabelAtlas[] num;
	int[][] reword30={
			{1001,300},
			{0,20},
			{1,20},
			{2,10},
			{6,1},
	};
	public UI_tequanjiangli(String index){
		this.index=index;
	}
	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_newpackage01_json));
		ui.loadAllTextureAtlas(false);
	ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_dazheTexture_atlas);
	ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean initialize() {
		// Touch-up events on the components come back to onUITouchEvent through this listener.
		ui.init();
		ui.addUITouchListener(this);
		// Five slots matching npicon01 to npicon05 and npnum01 to npnum05; entry i of a prize list
		// fills slot i, so a list has room for at most five entries.
		img = new CCImageView[5];
		num = new CCLabelAtlas[5];
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		for (int i = 0; i < img.length; i++) {
			img[i] = (CCImageView) ui.getComponent("npicon0"+(i+1));
			num[i] = (CCLabelAtlas) ui.getComponent("npnum0"+(i+1));
			img[i].setVisible(false);
		}
		// Runs after the slots are fetched and hidden, since initReward_xx writes into img and
		// num.
		init(index);
		return false;
	}
	public void init(String index){
		initReward_xx(Platform.platform.getPrizeList(index));
		// Saving right after writes the just-added items, coins and gems along with the rest of
		// GameData, before the player taps anything.
		GameData.getInstance().save();
	}
	/**
	 * Each entry is {type, count}: the type picks the icon and how the count is granted.
	 */
	public void initReward_xx(int[][] reword) {
		// 未知的奖励类型沿用上一个图标
		TextureAtlas.AtlasRegion region = null;
		for (int i = 0; i < reword.length; i++) {
			img[i].setVisible(true);
			switch (reword[i][0]) {
			// Types 0 to 6 are props; each passes its own type id and count to addItem with false,
			// so only the icon differs between cases.
			case 0:
				//蓝色指南针	指南针：使用后一键寻找地图上的金币。
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dprop_01_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 1:
				//苹果	指侠伙伴攻击范围变大，移动速度变快
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dprop_04_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 2:
				//护罩	使用后获得不死属性，当指侠受到伤害时，保护罩开始吸收伤害，保护罩耐久为0后保护罩消失，指侠受到伤害。
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dprop_03_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 3:
				//无敌能量	指侠进入无敌状态，不会受到任何伤害。
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dprop_02_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 4:
				//绿色侠影种子	指侠短时间无敌，作用结束后消失。
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dzseed_01_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 5:
				//红色侠影种子	指侠在必要情况下能够获得强化，持续12秒后消失。
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dzseed_02_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 6:
				//蓝色侠影种子	使用后能够一键获得地图上的所有金币。
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dzseed_03_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			// Types 10 to 21 are fragments, granted the same way as props under their own ids.
			case 10:
				// 木头碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece01_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 11:
				// 芦苇草碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece02_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 12:
				// 麻碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece03_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 13:
				// 籽碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece04_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 14:
				// 铁碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece05_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 15:
				// 蓝宝石碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece06_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 16:
				// 青铜碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece07_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 17:
				// 蛟鳞碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece08_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 18:
				// 紫晶碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece09_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 19:
				// 鳞片碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece10_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 20:
				// 水晶碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece11_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 21:
				// 翡翠碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_piece12_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			// Types 40 to 45 are materials, again added by their type id.
			case 40:
				// 树枝
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_material_branch_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 41:
				// 麻
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_material_hemp_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 42:
				// 碎片
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_material_chips_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 43:
				// 石头
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_material_stones_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 44:
				// 铁
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_material_iron_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			case 45:
				// 矿石
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_material_spar_png);
				GameData.addItem(reword[i][0],reword[i][1],false);
				break;
			// Currency does not go through addItem: {1000, 300} adds 300 coins.
			case 1000:
				// 金币
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dzicon01_png);
				GameData.addmoney(reword[i][1],false);
				break;
			// Likewise {1001, 300} adds 300 gems through addgem.
			case 1001:
				// 钻石
				region = ResourceManager.getAtlasRegion(CocoUIDef.dazhe_bankdiamond06_png);
				GameData.addgem(reword[i][1],false);
				break;
			}
			// For an unlisted type nothing is granted, and region is null when the first entry
			// already has such a type; the count is shown regardless.
			img[i].setAtlasRegion(region);
			num[i].setNumber(String.valueOf(reword[i][1]) );
		}
		
	}
	@Override
	public void run() {
	}

	@Override
	public void paint() {
		// Scale is the screen-to-region ratio plus one, so together with the -30 offset the dark
		// background covers the whole screen.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30
				* GameConfig.f_zoom, 0, 0, GameConfig.SW /
				(float) backAtlasRegion.getRegionWidth()+1, GameConfig.SH
				/ (float) backAtlasRegion.getRegionHeight()+1, 0, false, false);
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
		// Only the UI components receive touches; this module reacts through onUITouchEvent alone.
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "np_close01")) {
			// index is compared by value, so the "30" package leads to UI_xuanguan_da and every
			// other package returns through ChangeModule(null).
			if (index.equals("30")) {
				GameManager.forbidModule(new UI_xuanguan_da());
			}else{
				GameManager.ChangeModule(null);
			}
		}
	}

}
