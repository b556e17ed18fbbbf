/*
 * Grants one fixed reward chosen by kindID and shows it in a dialog. loadAssetManager must run
 * before initialize, because it creates the ui tree that initialize and every later method use.
 * initialize credits currency, items or levels to GameData for the given kind, reveals the
 * matching panel, saves, and the button_get tap closes the module. The static budan and runbudan
 * keep a queue of pending kind ids in the GameData.budan slot array: budan stores an id in a free
 * slot, and runbudan finds a stored id that belongs to a ModuleKind row.
 */
package com.fentera.ui;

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

public class UI_budan extends com.fentera.GameEngine.Module {
	/**
	 * Reward kind passed to the constructor; the default -1 matches no case, so initialize then
	 * grants nothing but still saves.
	 */
	int kindID = -1;
	Component ui;
	public UI_budan(int kind)
	{
		kindID = kind;
	}
	/**
	 * Shared dark background, fetched in initialize and stretched over the screen in paint.
	 */
	TextureAtlas.AtlasRegion backAtlasRegion;
	public void loadAssetManager() {

		// Creates the component tree; every other method dereferences ui, so this must run first.
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_bd_json));
		ui.loadAllTextureAtlas(false);
		
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		
		// The shared atlas is queued here so the background region can be looked up in initialize.
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		
		
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		
		// Panel a1 is hidden up front because the gem cases turn it back on and all other kinds
		// leave it off.
		ui.getComponent("a1").setVisible(false);
		// Several cases fall through into the next one, so their VIP scores add up: kind 19 runs
		// into case 1 for 10 + 50 = 60 VIP and 60000 money, and kind 7 runs into case 17 for 80 +
		// 120 = 200 VIP and 2586 gems.
		switch (kindID) {
			case 0:
				GameData.addvipScore(100);
				// The false argument is passed to every add call in this switch, so each grant
				// follows the same path.
				GameData.addmoney(130000,false);//元宝
				ui.getComponent("a2").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a2").getComponent("num2")).setNumber("130000");
				break;
			case 19:
				GameData.addvipScore(10);
			case 1:
				GameData.addvipScore(50);
				GameData.addmoney(60000,false);//元宝
				ui.getComponent("a2").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a2").getComponent("num2")).setNumber("60000");
				break;
			case 2:
				GameData.addvipScore(20);
				GameData.addmoney(20000,false);//元宝
				ui.getComponent("a2").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a2").getComponent("num2")).setNumber("20000");
				break;
			case 3:
				GameData.addvipScore(200);
				GameData.addmoney(258000,false);//元宝
				ui.getComponent("a2").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a2").getComponent("num2")).setNumber("258000");
				break;
			case 4:
				GameData.addvipScore(100);
				GameData.addgem(1200,false);//钻石
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("1200");
				break;
			case 5:
				GameData.addvipScore(20);
				GameData.addgem(200,false);//钻石
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("200");
				break;
			case 6:
				GameData.addvipScore(50);
			// Kind 6 falls into here and gets 50 + 100 = 150 VIP.
			case 16:
				GameData.addvipScore(100);
				GameData.addgem(1888,false);//钻石
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("1888");
				break;
			case 7:
				GameData.addvipScore(80);
			case 17:
				GameData.addvipScore(120);
				GameData.addgem(2586,false);//钻石
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("2586");
				break;
			case 8:
				GameData.addvipScore(50);
				GameData.addgem(500,false);//钻石
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("500");
				break;
			case 31:
				GameData.addvipScore(80);
			// Kind 31 falls into here for 80 + 100 = 180 VIP.
			case 9:
				GameData.addvipScore(100);
				// Each bag slot with a positive count is emptied, and the id that getVegID gives
				// for that slot is passed to setTujianVegs. Empty slots are skipped.
				for(int i=0;i<GameData.player_beibao.length;i++)
				{
					if(GameData.player_beibao[i][0]>0)
					{
						GameData.player_beibao[i][0] = 0;
						int id = GameData.getVegID(i);
						GameData.setTujianVegs(id);
					}
				}
				GameData.ischengshu = true;
				ui.getComponent("a10").setVisible(true);
				break;
			case 29:
				GameData.addvipScore(20);
			// Kind 29 falls through and gets 20 + 100 = 120 VIP with the same items.
			case 14:
				GameData.addvipScore(100);
				ui.getComponent("a3").setVisible(true);
				GameData.addgem(1280,false);//钻石
				GameData.addItem(0, 10, false, false);
				GameData.addItem(2, 5, false, false);
				GameData.addItem(6, 1, false, false);
				break;
			case 30:
				GameData.addvipScore(100);
			// Kind 30 falls through for 100 + 200 = 300 VIP.
			case 15:
				GameData.addvipScore(200);
				ui.getComponent("a4").setVisible(true);
				GameData.addgem(2888,false);//钻石
				GameData.addItem(0, 20, false, false);
				GameData.addItem(1, 20, false, false);
				GameData.addItem(2, 10, false, false);
				GameData.addItem(6, 1, false, false);
				GameData.addItem(8, 1, false, false);
				GameData.addItem(9, 1, false, false);
				break;
			case 18:
				GameData.addvipScore(20);
				GameData.addItem(2, 5, false, false);
				ui.getComponent("a5").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a5").getComponent("dnum02")).setNumber("5");
				break;
			case 20:
				GameData.addvipScore(120);
				GameData.addmoney(120000,false);//元宝
				ui.getComponent("a2").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a2").getComponent("num2")).setNumber("120000");
				break;
			case 21:
				GameData.addvipScore(300);
				GameData.addmoney(300000,false);//元宝
				ui.getComponent("a2").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a2").getComponent("num2")).setNumber("300000");
				break;
			case 22:
				GameData.addvipScore(1280);
				GameData.addmoney(1280000,false);//元宝
				ui.getComponent("a2").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a2").getComponent("num2")).setNumber("1280000");
				break;
			case 23:
				GameData.addvipScore(5880);
				GameData.addmoney(5880000,false);//元宝
				ui.getComponent("a2").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a2").getComponent("num2")).setNumber("5880000");
				break;
			case 24:
				GameData.addvipScore(60);
				GameData.addgem(600, false);
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("600");
				break;
			case 25:
				GameData.addvipScore(120);
				GameData.addgem(1260, false);
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("1260");
				break;
			case 26:
				GameData.addvipScore(300);
				GameData.addgem(3200,false);//钻石
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("3200");
				break;
			case 27:
				GameData.addvipScore(1280);
				GameData.addgem(15000,false);//钻石
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("15000");
				break;
			case 28:
				GameData.addvipScore(5880);
				GameData.addgem(68000,false);//钻石
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("68000");
				break;
			case 32:
				GameData.addvipScore(60);
				GameData.addItem(2, 6, false, false);
				ui.getComponent("a5").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a5").getComponent("dnum02")).setNumber("6");
				break;
			case 33:
				GameData.addvipScore(60);
				GameData.addgem(1260, false);
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("1260");
				break;
			case 34:
				GameData.addvipScore(180);
				GameData.addgem(3200,false);//钻石
				ui.getComponent("a1").setVisible(true);
				((CCLabelAtlas)ui.getComponent("a1").getComponent("num1")).setNumber("3200");
				break;
			case 42:
				GameData.addvipScore(80);
			// Kind 42 adds 80 VIP before falling into this case, so it gets 180 VIP.
			case 35:
				GameData.addvipScore(100);
				GameData.yijianmanjiquan++;
				ui.getComponent("a9").setVisible(true);
				//一健满级券
				break;
			case 43:
				GameData.addvipScore(50);
			// Kind 43 falls through here for 50 + 200 = 250 VIP.
			case 36:
				GameData.addvipScore(200);
				GameData.setfangyutaLevel1(3, false);
				GameData.setfangyutaLevel2(30, false);
				ui.getComponent("a6").setVisible(true);
				//防御塔到满
				break;
			case 37:
				GameData.addvipScore(30);
			case 44:
				GameData.addvipScore(120);
				// The level is stored both as the string field and in Gamechengjiu[0], and both
				// are set to 40.
				GameData.tangongLevel = "40";
				GameData.Gamechengjiu[0] = 40;
				ui.getComponent("a7").setVisible(true);
				//唐，攻
				break;
			case 38:
				GameData.addvipScore(30);
			case 45:
				GameData.addvipScore(120);
				// As with kind 44, both the string level and Gamechengjiu[1] are written.
				GameData.chengqiangLevel = "40";
				GameData.Gamechengjiu[1] = 40;
				ui.getComponent("a8").setVisible(true);
				//城墙全满
				break;
			case 46:
				GameData.addvipScore(60);
				GameData.addgem(600, false);
				GameData.addmoney(20000,false);//元宝
				GameData.addItem(0, 5, false, false);
				GameData.addItem(6, 1, false, false);
				GameData.addItem(2, 2, false, false);
				ui.getComponent("a11").setVisible(true);
				break;
		}
		// Saves after the switch for every kind, including ones that match no case.
		GameData.getInstance().save();
		return false;
	}
	

	public void run() {
		super.run();
	}
	public void paint() {		
		// The background starts 30 zoomed pixels off the top-left corner and is scaled one step
		// past the screen ratio to cover it. For example, with SW 800 and a 100-pixel region the
		// scale is 9, giving 900 pixels from -30.
		DrawUtil.draw(backAtlasRegion, -30*GameConfig.f_zoom, -30*GameConfig.f_zoom, 0, 0, (float)GameConfig.SW/backAtlasRegion.getRegionWidth() + 1, (float)GameConfig.SH/backAtlasRegion.getRegionHeight() + 1, 0, false,false);
		
		ui.paint();
	}

	public void release() {
		ui.unLoadAllTextureAtlas();
		
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}

	
	/**
	 * The key is ignored, so the dialog can only be left through button_get.
	 */
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		return false;
	}
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	public void onUITouchEvent(Component ui, MotionEvent event) {
		
		if (event.isUiACTION_UP(ui, "button_get")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ChangeModule(null);
		}
	}
	
	
	/**
	 * Returns the index of the first filled slot (value above -1) whose id is in row Moduleid of
	 * ModuleKind. With Moduleid -1, any filled slot counts. Returns -1 when nothing matches.
	 * Moduleid must be -1 or 0, because only row 0 exists.
	 */
	public static int runbudan(int Moduleid)
	{
		for(int i = 0;i<GameData.budan.length;i++)
		{
			if(GameData.budan[i]>-1)
			{
				boolean zhaodao = false;
				if(Moduleid>-1)
				{
					for(int k = 0;k<ModuleKind[Moduleid].length;k++)
					{
						if(GameData.budan[i] == ModuleKind[Moduleid][k])
						{
							zhaodao = true;
							break;
						}
					}
				}else
					zhaodao = true;
				if(zhaodao)
					return i;
			}
		}
		return -1;
	}
	
	/**
	 * Row 0 lists the kinds that runbudan(0) will pick up; kinds 35 to 45 are not in it.
	 */
	public final static int[][] ModuleKind = {
		{0,1,2,3,4,5,6,7,8,9,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,46},
		
 	};
	
	/**
	 * Stores id in the first slot holding -1 or less and saves. If every slot is taken, the id is
	 * dropped without saving, and the same id may be stored more than once.
	 */
	public static void budan(int id)
	{
		// these ids are never queued for later delivery
		if(id == 11 || id == 12 || id == 13 || id == 39 || id == 40 || id == 41|| id == 10)
		{
			return ;
		}
		int budanid = -1;
		for(int i=0;i<GameData.budan.length;i++)
		{
			if(GameData.budan[i]<=-1)
			{
				budanid = i;
				break;
			}
		}
		if(budanid>-1)
		{
			GameData.budan[budanid] = id;
			GameData.getInstance().save();
		}
		return;
		
	}
	
	
	
}
