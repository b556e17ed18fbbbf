/*
 * Grants a stage's rewards in a single pass inside initialize, without playing the stage. It rolls
 * item drops from the stage's drop table, then rolls gold and gems for every monster actor in the
 * stage's scene data. The results are added to GameData, written into the layout's slots and
 * labels, and saved. After that, the module only displays the results, and either the confirm
 * button or the back key leaves through GameManager.ChangeModule(null).
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.GameItem;
import com.fentera.game.Library2;
import com.fentera.game.scenedata.Actor;
import com.fentera.game.scenedata.MonsterActor;
import com.fentera.game.scenedata.MonsterData;
import com.fentera.game.scenedata.SceneData;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

public class UI_saodang extends com.fentera.GameEngine.Module {

	private TextureAtlas.AtlasRegion backAtlasRegion;
	private Component ui;
	int jinbi = 0;
	int baoshi = 0;
	private TextureAtlas.AtlasRegion[] ar_item;
	CCImageView ccImageView;
	/**
	 * These are the item ids that have an icon. ar_item[k] holds the icon for ar_item_id[k], so
	 * this order must match the assignments in initialize one for one.
	 */
	private int[] ar_item_id = { 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
			40, 41, 42, 43, 44, 45 };

	@Override
	public void loadAssetManager() {

		/* 该模块用到的资源 */
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_gameTexture_atlas);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_god01_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {

		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.game_black_bg01_png);
		ui.init();
		ui.addUITouchListener(this);

		ar_item = new TextureAtlas.AtlasRegion[ar_item_id.length];
		ar_item[0] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece01_png);
		ar_item[1] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece02_png);
		ar_item[2] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece03_png);
		ar_item[3] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece04_png);
		ar_item[4] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece05_png);
		ar_item[5] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece06_png);
		ar_item[6] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece07_png);
		ar_item[7] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece08_png);
		ar_item[8] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece09_png);
		ar_item[9] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece10_png);
		ar_item[10] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_piece11_png);
		ar_item[11] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_material_branch_png);
		ar_item[12] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_material_hemp_png);
		ar_item[13] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_material_chips_png);
		ar_item[14] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_material_stones_png);
		ar_item[15] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_material_iron_png);
		ar_item[16] = ResourceManager
				.getAtlasRegion(CocoUIDef.sell_material_spar_png);

		// The empty default means a stage whose table index is -1 skips the item loop entirely.
		int[][] Diaolou = new int[0][];
		// Hard mode reads GuankaDiaolou_hard instead of GuankaDiaolou, indexed by guanka and
		// guanka2. Both tables index into the shared Diaolou rows.
		boolean ishard = GameData.isHardModel;
		if (!ishard) {
			if (GameItem.GuankaDiaolou[GameData.guanka][GameData.guanka2] > -1) {
				Diaolou = GameItem.Diaolou[GameItem.GuankaDiaolou[GameData.guanka][GameData.guanka2]];
			}

		} else {
			if (GameItem.GuankaDiaolou_hard[GameData.guanka][GameData.guanka2] > -1) {
				Diaolou = GameItem.Diaolou[GameItem.GuankaDiaolou_hard[GameData.guanka][GameData.guanka2]];
			}

		}
		int tempi = 0;
		// Each row is used as [item id, chance out of 10000, min count, max count]. For example, a
		// roll of 1800 against a row {12, 2500, 1, 3} grants item 12 with a count of throwDice(1,
		// 3).
		for (int i = 0; i < Diaolou.length; i++) {
			int item_index = -1;
			// This is a linear search. Rows whose id has no icon are skipped without any roll.
			for (int k = 0; k < ar_item_id.length; k++) {
				if (ar_item_id[k] == Diaolou[i][0]) {
					item_index = k;
					break;
				}
			}
			if (item_index > -1) {
				int temp_mun = Library2.throwDice(0, 10000);
				if (temp_mun < Diaolou[i][1]) {
					int tempnum = Library2.throwDice(Diaolou[i][2],
							Diaolou[i][3]);
					GameData.addItem(Diaolou[i][0], tempnum, false);
					// Slots are named image01 to image04 and num01 to num04 and are filled in the
					// order items are won.
					CCImageView imageItem = (CCImageView) ui
							.getComponent("image0" + (tempi + 1));
					CCLabelAtlas Itemnum = (CCLabelAtlas) ui.getComponent("num0"
							+ (tempi + 1));
					imageItem.setAtlasRegion(ar_item[item_index]);
					Itemnum.setNumber(tempnum + "");
					tempi++;
					// The loop stops after four wins, so at most four items are granted and any
					// later rows are never rolled.
					if (tempi > 3)
						break;
				}

			}

		}
		// Hides the grids from grid0(tempi+1) to grid04. For example, after two wins grid03 and
		// grid04 are hidden, and after no wins all four are hidden.
		for (int i = tempi + 1; i < 5; i++) {
			CCImageView grid = (CCImageView) ui.getComponent("grid0" + i);
			grid.setVisible(false);
		}

		SceneData sceneData = new SceneData();
		
		// A guanka2 above 1000 is used directly as guanka2 + 1. Otherwise the scene id is guanka *
		// 40 + guanka2 + 1, so guanka 2 and guanka2 5 give 86.
		sceneData.init((GameData.guanka2>1000)?(GameData.guanka2+1):(GameData.guanka * 40
					+ GameData.guanka2 + 1));
	
		//获取场景中怪物演员  
		ArrayList<Actor> list = sceneData.getAllActorListByType(5);
		for (int j = 0; j < list.size(); j++) {

			// Monster data is looked up by monsterType * 100 + level, so type 3 at level 7 uses
			// key 307.
			MonsterActor actor = (MonsterActor) list.get(j);
			MonsterData monsterData = (MonsterData) SceneData.getActorData(5,
					actor.getActorData().getMonsterType() * 100
							+ actor.getActorData().getLevel());

			if (monsterData != null) {
				int[] diaobaolv;
				if (ishard) {
					diaobaolv = monsterData.getDiaobaolv();
					// If the second triple's chance is zero or less, it is forced to 100 out of
					// 10000 with a count of exactly 1. This writes into the array returned by
					// getDiaobaolv.
					if (diaobaolv[3] <= 0) {
						diaobaolv[3] = 100;
						diaobaolv[4] = 1;
						diaobaolv[5] = 1;
					}
				} else {
					diaobaolv = monsterData.getDiaobaolv();
					if (diaobaolv[3] <= 0) {
						diaobaolv[3] = 100;
						diaobaolv[4] = 1;
						diaobaolv[5] = 1;
					}
				}

				if (diaobaolv != null) {
					// The array is read as triples of [chance, min, max]. Triple 0 gives gold at
					// 20 per unit, triple 1 gives gems, and further triples are rolled but
					// ignored. For example, triple 0 = {5000, 2, 4} with a count roll of 3 adds 60
					// gold.
					for (int i = 0; i < diaobaolv.length / 3; i++) {
						int temp_mun = Library2.throwDice(0, 10000);
						if (temp_mun < diaobaolv[i * 3]) {
							int temp_mun2 = Library2.throwDice(
									diaobaolv[i * 3 + 1], diaobaolv[i * 3 + 2]);
							switch (i) {
							case 0:
								jinbi += temp_mun2 * 20;
								break;
							case 1:
								baoshi += temp_mun2;
								break;
							default:
								break;
							}
						}
					}
				}
			}
		}
		// Ensures at least 10 gold is granted when no gold drops won.
		if (jinbi <= 0)
			jinbi = 10;
		GameData.addmoney(jinbi, false);
		GameData.addgem(baoshi, false);

		((CCLabelAtlas) ui.getComponent("cnum02")).setNumber("" + jinbi);
		((CCLabelAtlas) ui.getComponent("dnum02")).setNumber("" + baoshi);
		GameData.mandi(33, "SaoDang");
		// Saving once after all grants persists the items, gold and gems together.
		GameData.getInstance().save();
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
	public void run() {

	}

	@Override
	public void release() {

		// Releases exactly what loadAssetManager added: the layout atlases, the game atlas and the
		// return sound.
		ui.unLoadAllTextureAtlas();
		/* 该模块结束时要释放的资源 */
		ResourceManager.unload(CocoUIDef.cocoUI_gameTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		/* 按返回键关闭界面 */
		if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
			// Reached only for the BACK key while Jiaoxue.instance().isjiaoxue() is false.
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

		// Rewards were already granted and saved in initialize, so closing here changes nothing in
		// GameData.
		if (event.isUiACTION_UP(ui, "confirm01")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}
}
