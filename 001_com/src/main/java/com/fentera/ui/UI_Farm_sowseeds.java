/*
 * Shows the seed-picking panel for one farm plot, where the player picks one of six seed kinds to
 * plant on plot id. loadAssetManager reads the farm02 layout and queues sounds, the shared atlas
 * and a button particle. initialize binds six count labels to GameData item counts and shifts
 * single-digit counts right. run keeps two labels current and ticks the particle, while paint
 * draws a background region, the layout and that particle. A seed button press plants through
 * PlayerJineng, spends a seed or the free-seed slot, raises achievement and task counters, reports
 * usage and leaves the module, opening an achievement or gift screen when one applies.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.enemy.PlayerJineng;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.Calendar;

public class UI_Farm_sowseeds extends com.fentera.GameEngine.Module {
	/**
	 * Seed kinds 0 to 5, the same values the six button handlers pass as the second argument of
	 * PlayerJineng.addPlayer.
	 */
	static final int SEEDBRASS = 0;
	static final int SEEDSLIVER = 1;
	static final int SEEDGOLD = 2;
	static final int SEEDDIAMOND = 3;
	static final int SEEDDONGGUA=4;//冬瓜
	static final int SEEDQINGCAI=5;//青菜
	/**
	 * GameData item ids of the matching seed stock; each is its kind plus 4, e.g. gold is kind 2
	 * and item 6.
	 */
	private static final int SEEDIDOFBRASS = 4;
	private static final int SEEDIDOFSLIVER = 5;
	private static final int SEEDIDOFGOLD = 6;
	private static final int SEEDIDOFDIAMOND = 7;
	private static final int SEEDIDOFDONGGUA = 8;
	private static final int SEEDIDOFQINGCAI = 9;
	private Component ui;
	private CCLabelAtlas seedsNum01;
	private CCLabelAtlas seedsNum02;
	private CCLabelAtlas seedsNum03;
	private CCLabelAtlas seedsNum04;
	private CCLabelAtlas seedsNum05;
	private CCLabelAtlas seedsNum06;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	/**
	 * Index of the plot being sown; it indexes GameData.player_time, landOperateState and
	 * player_beibao, and stays 0 with the no-argument constructor.
	 */
	private int id;
	/**
	 * Two x positions per count label: seed1X, seed2X, seed3X, seed7X, seed9X and seed11X hold
	 * each label's layout position, and seed4X, seed5X, seed6X, seed8X, seed10X and seed12X hold
	 * the same plus 5·f_zoom for single-digit counts.
	 */
	float seed1X , seed2X , seed3X , seed4X , seed5X , seed6X ,seed7X;
	float seed8X,seed9X,seed10X,seed11X,seed12X;
	/**
	 * Taken from the particle pool only when the free-seed slot points at the brass (FreeTime2_id
	 * 0) or silver (1) button; otherwise null, which run and paint check.
	 */
	private ParticleEffect seedEffect;
	private CCButton base04;
	/**
	 * The gold-seed branch reads farm.landList, so that branch needs the two-argument constructor.
	 */
	UI_Farm farm;
	public UI_Farm_sowseeds(UI_Farm farm,int id) {
		this.id = id;
		this.farm = farm;
	}
	
	
	/**
	 * Leaves farm null and id 0.
	 */
	public UI_Farm_sowseeds() {
		
	}
	
	@Override
	public void loadAssetManager() {
		// The layout must load here, before initialize, because initialize looks up its components
		// by name.
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_farm02_json));
		ui.loadAllTextureAtlas(false);
		
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_fulllevel_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.addParticle(ParticleDef.particle_SL_Button_00_p);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		
		seedsNum01 = (CCLabelAtlas) ui.getComponent(UIStr.json_farm02_num_01);
		seedsNum01.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFBRASS)));
		// With a free seed ready for brass, its grid image is hidden and the particle is centered
		// on seed_01, e.g. an image at (100, 200) sized 80 by 60 gives (140, 230).
		if(GameData.isFreeTime2==1 && GameData.FreeTime2_id==0)
		{
			((CCImageView)ui.getComponent("seedgrid_01")).setVisible(false);
			CCImageView base1=(CCImageView) ui.getComponent("seed_01");
			
			seedEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Button_00_p);
			seedEffect.setPosition(base1.getX()+base1.getWidth()/2,base1.getY()+base1.getHeight()/2);
		}
		
		
		seedsNum02 = (CCLabelAtlas) ui.getComponent(UIStr.json_farm02_num_02);
		seedsNum02.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFSLIVER)));
		
		// Same for silver; FreeTime2_id holds one value, so at most one of these two blocks sets
		// seedEffect.
		if(GameData.isFreeTime2==1 && GameData.FreeTime2_id==1)
		{
			((CCImageView)ui.getComponent("seedgrid_02")).setVisible(false);
			CCImageView base2=(CCImageView) ui.getComponent("seed_02");
			seedEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Button_00_p);
			seedEffect.setPosition(base2.getX()+base2.getWidth()/2,base2.getY()+base2.getHeight()/2);
		}
		
		seedsNum03 = (CCLabelAtlas) ui.getComponent(UIStr.json_farm02_num_03);
		seedsNum03.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFGOLD)));
		
		seedsNum04 = (CCLabelAtlas) ui.getComponent("num_4");
		seedsNum04.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFDIAMOND)));
		/*冬瓜和青菜seed*/
		seedsNum05=(CCLabelAtlas) ui.getComponent("num_5");
		seedsNum05.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFDONGGUA)));
		seedsNum06=(CCLabelAtlas) ui.getComponent("num_6");
		seedsNum06.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFQINGCAI)));
		
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		
		base04 = (CCButton) ui.getComponent("base_04");
		
		// Layout positions are captured once, so later setX calls pick from fixed bases instead of
		// adding shifts on top of shifts.
		seed1X = seedsNum01.getX();
		seed2X = seedsNum02.getX();
		seed3X = seedsNum03.getX();
		seed7X = seedsNum04.getX();
		seed9X = seedsNum05.getX();
		seed11X = seedsNum06.getX();
		//个位数时数字右移
		seed4X = seed1X + GameConfig.f_zoom*5;
		seed5X = seed2X + GameConfig.f_zoom*5;
		seed6X = seed3X + GameConfig.f_zoom*5;
		seed8X = seed7X + GameConfig.f_zoom*5;
		seed10X = seed9X + GameConfig.f_zoom*5;
		seed12X = seed11X + GameConfig.f_zoom*5;
		
		
		// Counts below 10 take the shifted position; each button handler repeats this choice.
		if(GameData.getItemNum(SEEDIDOFBRASS)<10)
		{
			seedsNum01.setX(seed4X);
		}
		else
		{
			seedsNum01.setX(seed1X);
		}
		
		if(GameData.getItemNum(SEEDIDOFSLIVER)<10)
		{
			seedsNum02.setX(seed5X);
		}
		else
		{
			seedsNum02.setX(seed2X);
		}
		
		if(GameData.getItemNum(SEEDIDOFGOLD)<10)
		{
			seedsNum03.setX(seed6X);
		}
		else
		{
			seedsNum03.setX(seed3X);
		}
		
		if(GameData.getItemNum(SEEDIDOFDIAMOND)<10)
		{
			seedsNum04.setX(seed8X);
		}
		else
		{
			seedsNum04.setX(seed7X);
		}
		
		if(GameData.getItemNum(SEEDIDOFDONGGUA)<10)
		{
			seedsNum05.setX(seed10X);
		}
		else
		{
			seedsNum05.setX(seed9X);
		}
		
		if(GameData.getItemNum(SEEDIDOFQINGCAI)<10)
		{
			seedsNum06.setX(seed12X);
		}
		else
		{
			seedsNum06.setX(seed11X);
		}
		
		CCButton button=(CCButton) ui.getComponent(UIStr.json_farm02_base03);
		//黄金种子
		if(!Jiaoxue.instance().isbegin(4, 8)&&GameData.getItemNum(SEEDIDOFGOLD)==0){
			GameData.addItem(SEEDIDOFGOLD, 1);
		}
		Jiaoxue.instance().next(4, 7, button);
		
		ui.getComponent("button_newveg").setVisible(false);
		
		return false;
	}

	@Override
	public void run() {
		// Updates only while the free-seed flag is 1; once a free seed is used the flag drops to 0
		// and the effect stops updating and drawing.
		if(GameData.isFreeTime2==1 && seedEffect!=null){
			ParticleUtil.update(seedEffect);
		}
		// Only these two labels are refreshed each frame; the other four are set only in
		// initialize.
		seedsNum05.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFDONGGUA)));
		seedsNum06.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFQINGCAI)));
	}

	@Override
	public void paint() {
		// Each scale factor is screen size over region size plus 1, e.g. SW 800 over a 40-wide
		// region gives 21, one region width more than the screen; drawing starts at -30·f_zoom on
		// both axes.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom,-30 * GameConfig.f_zoom,0,0,(float)GameConfig.SW/backAtlasRegion.getRegionWidth()+1,(float)GameConfig.SH/backAtlasRegion.getRegionHeight()+1,0,false,false);
		ui.paint();
		// Drawn after ui.paint, so the particle appears above the layout.
		if(GameData.isFreeTime2==1 && seedEffect!=null){
			ParticleUtil.draw(seedEffect);
		}
	}

	@Override
	public void release() {
		// Unloads the five resources queued in loadAssetManager, then the layout's atlases.
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_fulllevel_ogg);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(ParticleDef.particle_SL_Button_00_p);
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		//返回键
		if (keyCode == Input.Keys.BACK) {
			// Back does nothing while Jiaoxue.isjiaoxue() returns true.
			if(!Jiaoxue.instance().isjiaoxue())
			{
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
			}
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// The layout calls back onUITouchEvent through the listener registered in initialize.
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		// Each seed branch runs in the same order: reposition the label, check stock, plant,
		// spend, reset the plot state, count the planting, report it, then leave; the first
		// matching button name wins.
		if (event.isUiACTION_UP(ui, UIStr.json_farm02_base01)) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Brass can be planted with no stock when the free-seed flag is 1 and FreeTime2_id is
			// 0; otherwise empty stock sets UI_Farm.showShopseed and leaves.
			if(!(GameData.getItemNum(SEEDIDOFBRASS)>0 || (GameData.isFreeTime2==1 && GameData.FreeTime2_id==0)))
			{
				UI_Farm.showShopseed=true;
				GameManager.ChangeModule(null);
			}
			else
			{
				PlayerJineng.addPlayer(id,0,false);
				// Only the brass branch stores a planting time, in wall-clock milliseconds.
				GameData.player_time[id] = Calendar.getInstance().getTimeInMillis();
				
				// The count is read before the seed is spent, so the position follows the count
				// before planting.
				if(GameData.getItemNum(SEEDIDOFBRASS)<10)
				{
					seedsNum01.setX(seed4X);
				}
				else
				{
					seedsNum01.setX(seed1X);
				}
				
				// Using the free seed clears the flag, restarts FreeTime2 from now and doubles
				// FreeTime2_num up to 3600000, e.g. 2400000 becomes min(4800000, 3600000) =
				// 3600000; no stock is taken then.
				if(GameData.isFreeTime2==1 && GameData.FreeTime2_id==0)
				{
					GameData.isFreeTime2=0;
					GameData.FreeTime2=System.currentTimeMillis();
					GameData.FreeTime2_num=Math.min((int)(GameData.FreeTime2_num*2f), 3600000);
				}
				else 
				{
					GameData.addItem(SEEDIDOFBRASS, -1,false);
				}
				
				// After planting, this plot's operate state goes back to 0.
				GameData.landOperateState[id] = 0;
				
				/**种植成就*/
				GameData.Gamechengjiu[5]++;
				// Achievement counter 5 and task 5 each rise by one per planting.
				GameData.setrenwu(5, GameData.getrenwu(5)+1, false);
				// The params array is reused: first it names the seed item for propUsed, then it
				// is overwritten with the name getVegsName gives for player_beibao[id] for
				// plantVeggie.
				String[] params = {"item=" + GameData.GameItemName[SEEDIDOFBRASS]};
				Platform.platform.collectUserData("propUsed", params);
				params[0] = "veggie=" + GameData.getVegsName(GameData.player_beibao[id]);
				Platform.platform.collectUserData("plantVeggie", params);
				
				GameData.mandi(8, "ZhongZhiShuCai");//数据
				
				// If achievement 5 is reached and entry UI_accomplete.getIndex(5) is not yet
				// marked, it is marked and saved, this module is left and UI_accomplete(5) is
				// opened; every other case just leaves.
				if (UI_accomplete.isCompleted(5)) {
					if (!GameData.chengjiucomplete[5][UI_accomplete
							.getIndex(5)]) {
						GameData.chengjiucomplete[5][UI_accomplete
								.getIndex(5)] = true;
						GameData.getInstance().save();
						GameManager.ChangeModule(null);
						GameManager.ChangeModule(new UI_accomplete(5));
					} else {
						GameManager.ChangeModule(null);
					}
				} else {
					GameManager.ChangeModule(null);
				}
			}
		}
		else if (event.isUiACTION_UP(ui, "button_newveg")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ChangeModule(null);
			// Leaves this panel and hands a UI_activity_gift02 to GameManager.forbidModule.
			GameManager.forbidModule(new UI_activity_gift02(true));
		}
		else if (event.isUiACTION_UP(ui, UIStr.json_farm02_base02)) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			
			if(GameData.getItemNum(SEEDIDOFSLIVER)<10)
			{
				seedsNum02.setX(seed5X);
			}
			else
			{
				seedsNum02.setX(seed2X);
			}
			
			// Silver mirrors brass with FreeTime2_id 1, except that no planting time is stored.
			if(!(GameData.getItemNum(SEEDIDOFSLIVER)>0 || (GameData.isFreeTime2==1 && GameData.FreeTime2_id==1)))
			{
				UI_Farm.showShopseed=true;
				GameManager.ChangeModule(null);
			}
			else
			{
				PlayerJineng.addPlayer(id,1,false);
				
				if(GameData.isFreeTime2==1 && GameData.FreeTime2_id==1)
				{
					GameData.isFreeTime2=0;
					GameData.FreeTime2=System.currentTimeMillis();
					GameData.FreeTime2_num=Math.min((int)(GameData.FreeTime2_num*2f), 3600000);
				}
				else
				{
					GameData.addItem(SEEDIDOFSLIVER, -1,false);
				}
				
				GameData.landOperateState[id] = 0;
				
				/**种植成就*/
				GameData.Gamechengjiu[5]++;
				GameData.setrenwu(5, GameData.getrenwu(5)+1, false);
				String[] params = {"item=" + GameData.GameItemName[SEEDIDOFSLIVER]};
				Platform.platform.collectUserData("propUsed", params);
				params[0] = "veggie=" + GameData.getVegsName(GameData.player_beibao[id]);
				Platform.platform.collectUserData("plantVeggie", params);
				GameData.mandi(8, "ZhongZhiShuCai");//数据
				if (UI_accomplete.isCompleted(5)) {
					if (!GameData.chengjiucomplete[5][UI_accomplete
							.getIndex(5)]) {
						GameData.chengjiucomplete[5][UI_accomplete
								.getIndex(5)] = true;
						GameData.getInstance().save();
						GameManager.ChangeModule(null);
						GameManager.ChangeModule(new UI_accomplete(5));
					} else {
						GameManager.ChangeModule(null);
					}
				} else {
					GameManager.ChangeModule(null);
				}
			}
		} 
		
		// 黄金种子
		
		else if (event.isUiACTION_UP(ui, UIStr.json_farm02_base03)) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			
			if(GameData.getItemNum(SEEDIDOFGOLD)<10)
			{
				seedsNum03.setX(seed6X);
			}
			else
			{
				seedsNum03.setX(seed3X);
			}
			if(GameData.getItemNum(SEEDIDOFGOLD)>0)
			{
				// The third argument is the negation of Jiaoxue.isbegin(4, 8), as in the diamond
				// and base_05 branches; brass, silver and base_06 pass false.
				PlayerJineng.addPlayer(id,2,!Jiaoxue.instance().isbegin(4, 8));
				
				GameData.addItem(SEEDIDOFGOLD, -1,false);
				
				GameData.landOperateState[id] = 0;
				
				/**种植成就*/
				GameData.Gamechengjiu[5]++;
				GameData.setrenwu(5, GameData.getrenwu(5)+1, false);
				String[] params = {"item=" + GameData.GameItemName[SEEDIDOFGOLD]};
				Platform.platform.collectUserData("propUsed", params);
				params[0] = "veggie=" + GameData.getVegsName(GameData.player_beibao[id]);
				Platform.platform.collectUserData("plantVeggie", params);
				GameData.mandi(8, "ZhongZhiShuCai");//数据
				// Hands the water button of farm's plot at index 1 to Jiaoxue step (4, 8); needs
				// farm set and landList holding at least two plots.
				UI_Farm_land land=farm.landList.get(1);
				Jiaoxue.instance().next(4, 8, land.getWaterButton());
				if (UI_accomplete.isCompleted(5)) {
					if (!GameData.chengjiucomplete[5][UI_accomplete
							.getIndex(5)]) {
						GameData.chengjiucomplete[5][UI_accomplete
								.getIndex(5)] = true;
						GameData.getInstance().save();
						GameManager.ChangeModule(null);
						GameManager.ChangeModule(new UI_accomplete(5));
					} else {
						GameManager.ChangeModule(null);
					}
				} else {
					GameManager.ChangeModule(null);
				}
			}
			else
			{
				// Gold and diamond have no free slot, so empty stock always sets the shop flag.
				UI_Farm.showShopseed=true;
				GameManager.ChangeModule(null);
			}
		} 
		
		// 钻石种子
		else if (event.isUiACTION_UP(ui, "base_04")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			
			if(GameData.getItemNum(SEEDIDOFDIAMOND)<10)
			{
				seedsNum04.setX(seed8X);
			}
			else
			{
				seedsNum04.setX(seed7X);
			}
			
			if(GameData.getItemNum(SEEDIDOFDIAMOND)>0)
			{
				PlayerJineng.addPlayer(id,3,!Jiaoxue.instance().isbegin(4, 8));
				
				GameData.addItem(SEEDIDOFDIAMOND, -1,false);
				
				GameData.landOperateState[id] = 0;
				/**种植成就*/
				GameData.Gamechengjiu[5]++;
				GameData.setrenwu(5, GameData.getrenwu(5)+1, false);
				String[] params = {"item=" + GameData.GameItemName[SEEDIDOFDIAMOND]};
				Platform.platform.collectUserData("propUsed", params);
				params[0] = "veggie=" + GameData.getVegsName(GameData.player_beibao[id]);
				Platform.platform.collectUserData("plantVeggie", params);
				GameData.mandi(8, "ZhongZhiShuCai");//数据
				if (UI_accomplete.isCompleted(5)) {
					if (!GameData.chengjiucomplete[5][UI_accomplete
							.getIndex(5)]) {
						GameData.chengjiucomplete[5][UI_accomplete
								.getIndex(5)] = true;
						GameData.getInstance().save();
						GameManager.ChangeModule(null);
						GameManager.ChangeModule(new UI_accomplete(5));
					} else {
						GameManager.ChangeModule(null);
					}
				} else {
					GameManager.ChangeModule(null);
				}
			}
			else
			{
				UI_Farm.showShopseed=true;
				GameManager.ChangeModule(null);
			}
		}
		
		/*冬瓜
		 * */
		else if (event.isUiACTION_UP(ui, "base_05")) {
			
			if(GameData.getItemNum(SEEDIDOFDONGGUA)<10)
			{
				seedsNum05.setX(seed10X);
			}
			else
			{
				seedsNum05.setX(seed9X);
			}
			
			if(GameData.getItemNum(SEEDIDOFDONGGUA)>0)
			{
				PlayerJineng.addPlayer(id,4,!Jiaoxue.instance().isbegin(4, 8));
				
				GameData.addItem(SEEDIDOFDONGGUA, -1,false);
				
				GameData.landOperateState[id] = 0;
				/**种植成就*/
				GameData.Gamechengjiu[5]++;
				GameData.setrenwu(5, GameData.getrenwu(5)+1, false);
				String[] params = {"item=" + GameData.GameItemName[SEEDIDOFDONGGUA]};
				Platform.platform.collectUserData("propUsed", params);
				params[0] = "veggie=" + GameData.getVegsName(GameData.player_beibao[id]);
				Platform.platform.collectUserData("plantVeggie", params);
				GameData.mandi(8, "ZhongZhiShuCai");//数据
				if (UI_accomplete.isCompleted(5)) {
					if (!GameData.chengjiucomplete[5][UI_accomplete
							.getIndex(5)]) {
						GameData.chengjiucomplete[5][UI_accomplete
								.getIndex(5)] = true;
						GameData.getInstance().save();
						GameManager.ChangeModule(null);
						GameManager.ChangeModule(new UI_accomplete(5));
					} else {
						GameManager.ChangeModule(null);
					}
				} else {
					GameManager.ChangeModule(null);
				}
			}
			else
			{
				// Empty stock for base_05 and base_06 opens UI_haohualibao instead of setting the
				// shop flag.
				GameManager.ChangeModule(new UI_haohualibao(false));
			}
		}
		
		/*青菜
		 * */
		else if (event.isUiACTION_UP(ui, "base_06")) {
			
			if(GameData.getItemNum(SEEDIDOFQINGCAI)<10)
			{
				seedsNum06.setX(seed12X);
			}
			else
			{
				seedsNum06.setX(seed11X);
			}
			
			if(GameData.getItemNum(SEEDIDOFQINGCAI)>0)
			{
				PlayerJineng.addPlayer(id,5,false);
				
				GameData.addItem(SEEDIDOFQINGCAI, -1,false);
				
				GameData.landOperateState[id] = 0;
				/**种植成就*/
				GameData.Gamechengjiu[5]++;
				GameData.setrenwu(5, GameData.getrenwu(5)+1, false);
				String[] params = {"item=" + GameData.GameItemName[SEEDIDOFQINGCAI]};
				Platform.platform.collectUserData("propUsed", params);
				params[0] = "veggie=" + GameData.getVegsName(GameData.player_beibao[id]);
				Platform.platform.collectUserData("plantVeggie", params);
				GameData.mandi(8, "ZhongZhiShuCai");//数据
				if (UI_accomplete.isCompleted(5)) {
					if (!GameData.chengjiucomplete[5][UI_accomplete
							.getIndex(5)]) {
						GameData.chengjiucomplete[5][UI_accomplete
								.getIndex(5)] = true;
						GameData.getInstance().save();
						GameManager.ChangeModule(null);
						GameManager.ChangeModule(new UI_accomplete(5));
					} else {
						GameManager.ChangeModule(null);
					}
				} else {
					GameManager.ChangeModule(null);
				}
			}
			else
			{
				GameManager.ChangeModule(new UI_haohualibao(false));
			}
		}
		
		
		else if(event.isUiACTION_UP(ui,UIStr.json_farm02_button_close05)){
			// The close button leaves with the return sound.
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}

	}

}
