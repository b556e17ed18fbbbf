/*
 * Runs a ladder screen where the player picks three opponents one at a time from sets of three
 * candidates, then starts a ladder battle. Candidates live in GameData.player_tianti rows 0 to 2,
 * and each pick is copied into GameData.player_beibao rows 30 to 32. initialize fills the hero and
 * skill image tables, then init either resumes from the saved rows or rolls new candidates through
 * init2, and initUI and initUI2 copy the current rows onto the layout. Each pick rolls fresh
 * candidates until the third; the fight button spends one attempt and flags the candidates for
 * rerolling.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.GameBegin;
import com.fentera.game.Library2;
import com.fentera.game.enemy.PlayerJineng;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_tianti extends com.fentera.GameEngine.Module {
	private TextureAtlas.AtlasRegion backAtlasRegion;//背景图
	private Component ui;
	int index = 0 ;//1-3：当前要选第几个对手；4：三个都已选好
	/**
	 * Hero portraits indexed by hero id minus 1000, so ids 1000 to 1010 map to slots 0 to 10.
	 */
	TextureAtlas.AtlasRegion[] ar_player ;
	/**
	 * Skill icons indexed directly by the values in row columns 5, 7 and 9.
	 */
	TextureAtlas.AtlasRegion[] ar_player_skill ;

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_tt01_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_characterTexture_atlas);//人物图集
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_farmTexture_atlas);//人物技能图集
	}

	/**
	 * Unloads the two sounds and two atlases that loadAssetManager added, plus the layout's own
	 * atlases.
	 */
	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);

		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_characterTexture_atlas);//人物图集
		ResourceManager.unload(CocoUIDef.cocoUI_farmTexture_atlas);//人物技能图集

	}

	@Override
	public boolean initialize() {
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		ui.init();
		ui.addUITouchListener(this);

		// Both tables must be filled before init(), because initUI2 indexes them as soon as the
		// layout is refreshed.
		ar_player = new TextureAtlas.AtlasRegion[11];
		ar_player[0] = ResourceManager.getAtlasRegion(CocoUIDef.character_tomato_04_png);
		ar_player[1] = ResourceManager.getAtlasRegion(CocoUIDef.character_Onions_04_png);
		ar_player[2] = ResourceManager.getAtlasRegion(CocoUIDef.character_potatoes_04_png);
		ar_player[3] = ResourceManager.getAtlasRegion(CocoUIDef.character_peas_04_png);
		ar_player[4] = ResourceManager.getAtlasRegion(CocoUIDef.character_radish_04_png);
		ar_player[5] = ResourceManager.getAtlasRegion(CocoUIDef.character_mushroom_04_png);
		ar_player[6] = ResourceManager.getAtlasRegion(CocoUIDef.character_cauliflower_04_png);
		ar_player[7] = ResourceManager.getAtlasRegion(CocoUIDef.character_chili_04_png);
		ar_player[8] = ResourceManager.getAtlasRegion(CocoUIDef.character_Eggplant_04_png);
		ar_player[9] = ResourceManager.getAtlasRegion(CocoUIDef.character_enoki_04_png);
		ar_player[10] = ResourceManager.getAtlasRegion(CocoUIDef.character_melon_04_png);

		ar_player_skill = new TextureAtlas.AtlasRegion[19];
		ar_player_skill[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon01_png);
		ar_player_skill[1] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon02_png);
		ar_player_skill[2] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon03_png);
		ar_player_skill[3] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon04_png);
		ar_player_skill[4] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon05_png);
		ar_player_skill[5] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon06_png);
		ar_player_skill[6] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon07_png);
		ar_player_skill[7] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon08_png);
		ar_player_skill[8] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon09_png);
		ar_player_skill[9] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon10_png);
		ar_player_skill[10] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon11_png);
		ar_player_skill[11] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon12_png);
		ar_player_skill[12] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon13_png);
		ar_player_skill[13] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon14_png);
		ar_player_skill[14] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon15_png);
		ar_player_skill[15] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon16_png);
		ar_player_skill[16] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon17_png);
		ar_player_skill[17] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon18_png);
		ar_player_skill[18] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon19_png);
		init();

		//天梯奖励
		UI_xuanguan_da.tiantiPrize();

		return false;
	}
	/**
	 * A negative hero id in candidate row 0 is the reroll flag set when a battle starts: the three
	 * picks are cleared and fresh candidates are rolled. Otherwise the first pick slot whose hero
	 * id is still negative decides index, and the saved candidates are shown unchanged.
	 */
	public void init(){
		//把前3个对战信息填充
		//判断是否需要换随机对战池
		if(GameData.player_tianti[0][1]<0){// 得到随机的三个敌人
			index = 1 ;
			GameData.player_beibao[30][1] = -1 ;//已选的三个英雄清空
			GameData.player_beibao[31][1] = -1 ;
			GameData.player_beibao[32][1] = -1 ;
			init2();
		}else if(GameData.player_beibao[30][1]<0) {//判断first
			index = 1;
			initUI();
		}else if(GameData.player_beibao[31][1]<0) {//判断second
			index = 2;
			initUI();
		}else if(GameData.player_beibao[32][1]<0){//判断third
			index = 3;
			initUI();
		}else{//三个英雄都已选好
			index = 4;
			initUI();
		}
	}

	public void init2(){//给三个候选敌人赋值
		//初始化随机天梯信息
		/**
		 * 	1 英雄id：第一次为1000，其余在1001-1010中随机；
		 * 	2 定为25；
		 * 	5 技能1；
		 * 	7 技能2；
		 * 	9 技能3；*/
		for (int i = 0; i < GameData.player_tianti.length; i++) {
			// For the first pick every candidate is hero 1000; later picks get 1001 plus the value
			// of Library2.throwDice(0, 9).
			if (index == 1) {
				GameData.player_tianti[i][1] = 1000;//第一关保底为西红柿
			}else{
				GameData.player_tianti[i][1] = (int) (Library2.throwDice(0, 9) + 1000 + 1);//事先生成三个敌人数据
				// The loop rerolls while the id equals the second pick's hero. Because init clears
				// slot 31 to -1, this only matters while rolling for the third pick.
				while(GameData.player_tianti[i][1]==GameData.player_beibao[31][1]){//敌人不能和第二个已选的英雄一样
					GameData.player_tianti[i][1] = (int) (Library2.throwDice(0, 9) + 1000 + 1);}
			}
			// Every candidate gets 25 in column 2 and 1 in each skill column, so each shows skill
			// icon 1. The row is then passed to PlayerJineng.shuaxinPlayer2.
			GameData.player_tianti[i][2] = 25;
			GameData.player_tianti[i][5] = 1;
			GameData.player_tianti[i][7] = 1;
			GameData.player_tianti[i][9] = 1;
			PlayerJineng.shuaxinPlayer2(GameData.player_tianti[i]);
		}
		// Refreshing and then saving means reopening the screen finds these candidates rather than
		// rolling again.
		initUI();
		GameData.getInstance().save();
	}

	public void initUI(){
		// Once all picks are made, this hides the pick buttons and two texts, shows the fight
		// button and displays the chosen team; otherwise it shows the three current candidates.
		if(index==4){
			ui.getComponent("text05").setVisible(false);
			ui.getComponent("text06").setVisible(false);
			ui.getComponent("button_s1").setVisible(false);
			ui.getComponent("button_s2").setVisible(false);
			ui.getComponent("button_s3").setVisible(false);
			ui.getComponent("button_s4").setVisible(true);

			initUI2(1 ,GameData.player_beibao[30]);
			initUI2(2 ,GameData.player_beibao[31]);
			initUI2(3 ,GameData.player_beibao[32]);
		}else {
			initUI2(1, GameData.player_tianti[0]);
			initUI2(2, GameData.player_tianti[1]);
			initUI2(3, GameData.player_tianti[2]);
		}
	}

	/**
	 * id 1 to 3 selects portrait c<id> and skill slots (id-1)*3+1 to +3, so id 2 fills ts04 to
	 * ts06 and lvnum04 to lvnum06. Icons come from columns 5, 7 and 9, and the level numbers
	 * beside them come from columns 6, 8 and 10.
	 */
	public void initUI2(int id ,int[] player){
		((CCImageView)ui.getComponent("c"+id)).setAtlasRegion(ar_player[player[1]-1000]);
		((CCImageView)ui.getComponent("ts0"+((id-1)*3+1))).setAtlasRegion(ar_player_skill[player[5]]);
		((CCLabelAtlas)ui.getComponent("lvnum0"+((id-1)*3+1))).setNumber(player[6]+"");
		((CCImageView)ui.getComponent("ts0"+((id-1)*3+2))).setAtlasRegion(ar_player_skill[player[7]]);
		((CCLabelAtlas)ui.getComponent("lvnum0"+((id-1)*3+2))).setNumber(player[8]+"");
		((CCImageView)ui.getComponent("ts0"+((id-1)*3+3))).setAtlasRegion(ar_player_skill[player[9]]);
		((CCLabelAtlas)ui.getComponent("lvnum0"+((id-1)*3+3))).setNumber(player[10]+"");
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK) {//返回键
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
		// The background starts at -30 scaled pixels on both axes and is scaled to one more than
		// the screen-to-region ratio. For example, a 100 px region on an 800 px screen draws at
		// 9x, 900 px, so it still covers the far edge.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30 * GameConfig.f_zoom, 0, 0, GameConfig.SW / (float) backAtlasRegion.getRegionWidth() + 1, GameConfig.SH / (float) backAtlasRegion.getRegionHeight() + 1, 0f, false, false);
		ui.paint();
	}

	/**
	 * Copies the remaining attempt count into the timenum label every frame, so changes made
	 * elsewhere show at once.
	 */
	@Override
	public void run() {
		((CCLabelAtlas)ui.getComponent("timenum")).setNumber(GameData.player_tianti_time+"");
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		System.out.println(ui.getName());
		if (event.isUiACTION_UP(ui, "button_rank01")) {//【排行榜】按钮
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_Tianti_rank01());
		}else if (event.isUiACTION_UP(ui, "button_rank02")) {//【奖励】按钮
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_Tianti_gift());
		}else if (event.isUiACTION_UP(ui, "button_back01")) {//【返回】按钮
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		}else if (event.isUiACTION_UP(ui, "button_rank01")) {//【查看排行榜】按钮
			Platform.platform.showRank();
		}else if (event.isUiACTION_UP(ui, "button_s1")) {//【对战第一个】按钮
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);

			// Copies the chosen candidate's whole row into pick slot index + 29, so pick 1 lands
			// in row 30 and pick 3 in row 32.
			for (int i = 0; i < GameData.player_tianti[0].length; i++) {//把英雄信息传入进来
				GameData.player_beibao[index + 30-1][i] = GameData.player_tianti[0][i] ;
			}
			// After the first two picks, init2 rolls new candidates for the next one and saves;
			// after the third, initUI switches to the team view and the save happens here.
			index = index + 1 ;//进入下一个选择
			if(index<4) {
				init2();
			}else{initUI();GameData.getInstance().save();}
		}else if (event.isUiACTION_UP(ui, "button_s2")) {//【对战第二个】按钮
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);

			for (int i = 0; i < GameData.player_tianti[1].length; i++) {
				GameData.player_beibao[index + 30-1][i] = GameData.player_tianti[1][i] ;
			}
			index = index + 1 ;
			if(index<4) {
				init2();
			}else{initUI();GameData.getInstance().save();}
		}else if (event.isUiACTION_UP(ui, "button_s3")) {//【对战第三个】按钮
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);

			for (int i = 0; i < GameData.player_tianti[2].length; i++) {
				GameData.player_beibao[index + 30-1][i] = GameData.player_tianti[2][i] ;
			}
			index = index + 1 ;
			if(index<4) {
				init2();
			}else{initUI();GameData.getInstance().save();}
		}else if (event.isUiACTION_UP(ui, "button_s4")) {//进入天梯战斗
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// With no attempts left, opens UI_tianti_ontime and leaves all ladder state untouched.
			if(GameData.player_tianti_time<=0) {
				GameManager.forbidModule(new UI_tianti_ontime());
			}
			else{
				// Flags the candidates for rerolling, spends one attempt (clamped at 0) and saves
				// before the battle module is created.
				GameData.player_tianti[0][1] = -1 ;//下次进入时重新生成对手
				GameData.player_tianti_time=GameData.player_tianti_time-1;
				if(GameData.player_tianti_time<0){
					GameData.player_tianti_time = 0 ;
				}
				GameData.getInstance().save();

				// These static values are set before GameBegin is constructed and handed to
				// ResetToRunModule.
				GameBegin.istianti = true;
				GameData.guanka = 2;
				GameData.guanka2 = 1001+1;
				// Reports the JinRuTianTi event only when this start leaves exactly two attempts.
				if (GameData.player_tianti_time==2){
					Platform.platform.collectUserData("JinRuTianTi", null);
				}
				GameManager.ResetToRunModule(new GameBegin());

			}

		}else if (event.isUiACTION_UP(ui, "button_help01")) {//【帮助】按钮
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_tt_help());
		}
	}

}
