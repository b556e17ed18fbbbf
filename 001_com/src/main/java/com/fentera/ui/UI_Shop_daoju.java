/*
 * Runs a shop screen as a game module with three tabs: a scrolling list of four buyable props; the
 * cq (GameData.chengqiangLevel) and dg (GameData.tangongLevel) upgrades, each with a paid one-tap
 * max button; and a tower panel with stages (fangyutaLevel1) and levels within a stage
 * (fangyutaLevel2). The engine calls loadAssetManager first, then initialize to bind widgets and
 * choose the opening tab from type, then run and paint every frame, and release to undo the loads.
 * onTouchEvent feeds the UI tree, the prop bars and the drag scroll. Button releases reach
 * onUITouchEvent, which changes GameData, reports through collectUserData and saves. The
 * isProp/isEuip/isTower flags decide which panel run refreshes and which particles paint draws.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Gamefangyuta;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.CCPanel;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

/**
 * The static members (the cost tables, getTowerAdvanceIndex, isCanlevelup, isEnoughMaterial and
 * canAdvance) read GameData directly, so other code can call them without a shop instance.
 */
public class UI_Shop_daoju extends com.fentera.GameEngine.Module
{
	/**
	 * Shared cap for the cq and dg levels. Levelup buttons are hidden and button particles stop
	 * once a level reaches it, and both paid max buttons write "40" straight into the level
	 * string.
	 */
	public static int MAXLevel = 40;
	/**
	 * Values of the constructor id that choose the opening tab in initialize. Any id other than
	 * BUYPROP or EQUIP falls through to the tower tab.
	 */
	public static int BUYPROP = 1;
	public static int EQUIP = 2;
	public static int TOWER = 3;
	/**价格*/
	private static final String PRICEOFYELVSU = "20";
	/**
	 * getPriceOfProp parses these prices, and initProp shows them as label text. Item 1 (YELVSU,
	 * 20) and item 2 (WEIZHUANGKONGLONG, 100) cost gems, while item 0 (RANSHAODAN, 5000) and item
	 * 3 (JUFENG, 3000) cost coins.
	 */
	private static final String PRICEOFWEIZHUANGKONGLONG = "100";
	private static final String PRICEOFJUFENG = "3000";
	private static final String PRICEOFRANSHAODAN = "5000";
	
	// 塔等升级
	public static int[] stoneAdvance = { 20, 40}; 
	/**
	 * Read by stage index together with stoneAdvance. Leaving stage index 0 needs 20 of item 45
	 * and 5000 coins; leaving index 1 needs 40 and 10000. There is no entry for index 2, the last
	 * stage, which can never advance.
	 */
	public static int[] advanceMoney = { 5000, 10000};
	/**
	 * Level cap for each stage index. tlv01 stops levelling at the cap, and isCanlevelup compares
	 * against the same value.
	 */
	public static int[] advanceLevel = {10, 15, 30};
	
	/**
	 * Equal to advanceLevel entry by entry. updateAdvanceData1/2 compare the level to these to
	 * clear GameData.sign. The bar refreshes compare to them to preview the next stage and to
	 * reset the level during an advance.
	 */
	public static int JIEDUAN1 = 10;
	public static int JIEDUAN2 = 15;
	public static int JIEDUAN3 = 30;
	
	private TextureAtlas.AtlasRegion atlasRegioncq;
	private TextureAtlas.AtlasRegion atlasRegiondg;
	/**
	 * Upgrade burst. It is replaced with a fresh pooled effect on every advance, levelup or max
	 * purchase, and is drawn only while the tower tab is open.
	 */
	private ParticleEffect pe;
	/**
	 * Glow effects over the max buttons. Each stays null until its tab is the opening one or is
	 * first opened, and paint and update skip it while null.
	 */
	private ParticleEffect peBtnDangong;
	private ParticleEffect peBtnWall;
	private ParticleEffect peBtnTower;

	private Component ui;
	/**
	 * Base name of the buy button inside each prop bar. initialize renames each button to this
	 * plus its slot number, and onUITouchEvent parses that number back out.
	 */
	private String buttonStr = "button_propbuy01";
	/**
	 * The four prop bars in slot order, filled by loadAssetManager. paint positions them and
	 * onTouchEvent forwards every touch to each.
	 */
	private ArrayList<Component> list = new ArrayList<Component>();
	int type;
	WorldMap map;
	/**
	 * Replaced with a new instance in initialize, once the bar heights are known.
	 */
	Tuodong tuodong = new Tuodong();
	private CCLabelAtlas[] propNum = new CCLabelAtlas[4];
	private ArrayList<Prop> allProps = new ArrayList<Prop>();
	private boolean isPad;
	
	private CCLabelAtlas dgLevel;
	private CCLabelAtlas dgLevelupPrice;
	private CCLabelAtlas dgAttribute1;
	private CCLabelAtlas dgAttribute2;
	
	private CCLabelAtlas cqLevel;
	private CCLabelAtlas cqLevelupPrice;
	private CCLabelAtlas cqAddHP;
	private CCImageView imgDg;
	private CCImageView imgCqLeft, imgCqRight;
	/**
	 * Holds whichever cropped region setProgressBar built most recently. Each bar image keeps its
	 * own copy once it is set.
	 */
	private TextureAtlas.AtlasRegion progressAtlasRegion;
	
	private CCButton btnDgLevelup;
	private CCButton btnCqLevelup;

	private CCButton btnWallMaxLevel;
	private CCButton btnDangongMaxLevel;
	private CCButton btnTowerMaxLevel;
	
	/**
	 * After initialize or any tab switch exactly one flag is true. run uses them to choose which
	 * panel to refresh, and paint uses them to choose which particles to draw.
	 */
	private boolean isProp = false;
	private boolean isEuip = false;
	private boolean isTower = false;
	
	private CCButton btnTabProp;
	private CCButton btnTabEquip;
	private CCButton btnTabTower;
	
	private CCImageView imgTabProp;
	private CCImageView imgTabEquip;
	private CCImageView imgTabTower;
	
	/**
	 * map may be null. The back button only calls Jiaoxue with map.btnPlay when it is set. id is
	 * matched against BUYPROP, EQUIP and TOWER in initialize.
	 */
	public UI_Shop_daoju(WorldMap map, int id)
	{
		this.type = id;
		this.map = map;
		isPad = GameData.ispad();
	}
	
	/**
	 * Handles the release of every shop button, matched by component name in one else-if chain, so
	 * at most one branch runs per event. Each purchase or upgrade branch changes GameData, reports
	 * through collectUserData and calls save itself, so every branch persists its own result.
	 */
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event)
	{
		// GameManager.ChangeModule(null) leaves this module. When a map was supplied, Jiaoxue
		// sequence 8 is then moved to step 4 with the map's play button.
		if (event.isUiACTION_UP(ui, "shop_button_back"))
		{			
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);			
			GameManager.ChangeModule(null);
			if(this.map != null){
				Jiaoxue.instance().next(8, 4, map.btnPlay);
			}
		}
		else if (event.isUiACTION_UP(ui, "shop_button_prop01"))
		{
			// A tab switch always sets the three flags, the three tab headers and the three panels
			// together. This keeps run and paint consistent with what is on screen.
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);	
			isProp = true;
			isEuip = false;
			isTower = false;
			showEquipTab(false);
			showPropTab(true);
			showTowerTab(false);
			setEquipVisible(false);
			setPropVisible(true);
			setTowerVisible(false);
		}
		else if (event.isUiACTION_UP(ui, "shop_button_equ01"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);	
			isProp = false;
			isEuip = true;
			isTower = false;
			showEquipTab(true);
			showPropTab(false);
			showTowerTab(false);
			setEquipVisible(true);
			setPropVisible(false);
			setTowerVisible(false);
			// The equip particles are created here only if the opening tab did not already create
			// them and the level is still below MAXLevel. Returning to the tab therefore never
			// adds a second effect.
			if (peBtnWall == null && Integer.parseInt(GameData.chengqiangLevel) < MAXLevel)
			{
				peBtnWall = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Button_00_p);
				peBtnWall.setPosition(btnWallMaxLevel.getX() + btnWallMaxLevel.getWidth() / 2, btnWallMaxLevel.getY() + btnWallMaxLevel.getHeight() / 2);
			}
			if (peBtnDangong == null && Integer.parseInt(GameData.tangongLevel) < MAXLevel)
			{
				peBtnDangong = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Button_00_p);
				peBtnDangong.setPosition(btnDangongMaxLevel.getX() + btnDangongMaxLevel.getWidth() / 2, btnDangongMaxLevel.getY() + btnDangongMaxLevel.getHeight() / 2);
			}
			Jiaoxue.instance().next(8, 2,(CCButton)this.ui.getComponent("button_lup01"));
		}
		else if (event.isUiACTION_UP(ui, "shop_button_tower01"))
		{
			isProp = false;
			isEuip = false;
			isTower = true;
			showEquipTab(false);
			showPropTab(false);
			showTowerTab(true);
			setEquipVisible(false);
			setPropVisible(false);
			setTowerVisible(true);
			// Created only when the stage string is not "3" and the level string is not "30". It
			// is scaled to 0.7 so it fits the large max button.
			if (peBtnTower == null && !GameData.fangyutaLevel1.equals("3") && !GameData.fangyutaLevel2.equals("30"))
			{
				peBtnTower = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_BigButton_00_p);
				peBtnTower.setPosition(btnTowerMaxLevel.getX() + btnTowerMaxLevel.getWidth() / 2, btnTowerMaxLevel.getY() + btnTowerMaxLevel.getHeight() / 2);
				ParticleUtil.scaleEffect(peBtnTower, 0.7f);
			}
		}			
		else if (event.isUiACTION_UP(ui, "button_lup01_0"))
		{
			// One-tap cq max through payment product 38. Everything happens inside payNotify,
			// which acts only on success and may run after this handler has returned, so it reads
			// GameData and the button fields as they are at that time.
			int iapId = 38;			
			Platform.platform.pay(iapId,PayID.getOrderID(), new PaymentListener(){
				@Override
				public void payNotify(boolean success, String transaction_id) {
					if (success)
					{
						NetData.getInstance().setChargeTime();
						AudioUtil.PlaySound(AudioDef.Sound_upgrade_ogg);	
						// The level string goes straight to the cap, and the achievement counter
						// Gamechengjiu[1] is set to the same 40. Then 150 VIP score is added.
						GameData.chengqiangLevel = "40";
						GameData.Gamechengjiu[1] = 40;
						GameData.addvipScore(150);
						//添加成就
						if(!Jiaoxue.instance().isjiaoxue()
								&& UI_accomplete.isCompleted(1)
								&& !GameData.chengjiucomplete[1][UI_accomplete.getIndex(1)]){
							// Awarded only outside Jiaoxue, when UI_accomplete reports row 1
							// complete and its current entry is not yet flagged. After a max
							// purchase every entry in row 1 is flagged, not just the current one.
							GameData.chengjiucomplete[1][UI_accomplete.getIndex(1)] = true;
							for (int i = 0; i < GameData.chengjiucomplete[1].length; i++){
								GameData.chengjiucomplete[1][i] = true;
							}
							GameManager.forbidModule(new UI_accomplete(1,true));
						}
						btnWallMaxLevel.setVisible(false);
						String[] param = new String[1];
						param[0] = "IAP=城墙一键满级";
						Platform.platform.collectUserData("GouMaiJiFei", param);						
						GameData.getInstance().save();
					}
				}				
			});		
		}
		else if (event.isUiACTION_UP(ui, "button_lup01"))
		{			
			// The price uses the level before the increment. At level 1 it is 2*15*2+100 = 160
			// coins.
			int price = getCqLevelupMoney(Integer.valueOf(GameData.chengqiangLevel));
			
			// With too few coins, the shortage dialog appears only when Jiaoxue has begun sequence
			// 8 or is not running. Otherwise the else branch upgrades anyway, and the deduction
			// inside uses that same condition.
			if (GameData.getmoney() < price )
			{
				if(Jiaoxue.instance().isbegin(8)||!Jiaoxue.instance().isjiaoxue()){
					GameManager.forbidModule(new UI_noEnoughCion());
					AudioUtil.PlaySound(AudioDef.Sound_buyfail_ogg);		
				}else{
					// This block mirrors the enough-coins branch further down. A change to one
					// needs the same change in the other.
					if (Integer.valueOf(GameData.chengqiangLevel) < MAXLevel)
					{										
						AudioUtil.PlaySound(AudioDef.Sound_upgrade_ogg);	
						int temp = Integer.valueOf(GameData.chengqiangLevel) + 1;
						GameData.chengqiangLevel = String.valueOf(temp);
						// This branch is reached only after the same condition failed above, so
						// here the level rises without any coins being taken. The price label
						// shows "0" in this state, set by updateEquip.
						if(Jiaoxue.instance().isbegin(8)||!Jiaoxue.instance().isjiaoxue()){
							GameData.addmoney(-price,false);	
						}
						// Counts cq upgrades for achievement row 1 in step with the level. The max
						// purchase sets it to 40 directly.
						GameData.Gamechengjiu[1]++;
						GameData.getInstance().save();
						//添加成就
						if(!Jiaoxue.instance().isjiaoxue()
								&& UI_accomplete.isCompleted(1)
								&& !GameData.chengjiucomplete[1][UI_accomplete.getIndex(1)]){
							GameData.chengjiucomplete[1][UI_accomplete.getIndex(1)] = true;
							GameData.getInstance().save();
							GameManager.forbidModule(new UI_accomplete(1));
						}
						String[] param2 = new String[1];
						param2[0] = "item=ChengQiangShengJi-" + temp;
						Platform.platform.collectUserData("propUsed", param2);
						GameData.mandi(6, "ShengJiChengQiang");
						Jiaoxue.instance().next(8, 3,(CCButton)this.ui.getComponent("shop_button_back"));		
					}
				}
			}
			else
			{
				// Upgrades only while below MAXLevel. At the cap a tap does nothing, and
				// updateEquip hides this button there on every frame anyway.
				if (Integer.valueOf(GameData.chengqiangLevel) < MAXLevel)
				{										
					AudioUtil.PlaySound(AudioDef.Sound_upgrade_ogg);	
					int temp = Integer.valueOf(GameData.chengqiangLevel) + 1;
					GameData.chengqiangLevel = String.valueOf(temp);
					// Coins are taken only when Jiaoxue sequence 8 has begun or Jiaoxue is not
					// running. In the earlier Jiaoxue steps the upgrade is free even when the
					// player can afford it.
					if(Jiaoxue.instance().isbegin(8)||!Jiaoxue.instance().isjiaoxue()){
						GameData.addmoney(-price,false);	
					}
					GameData.Gamechengjiu[1]++;
					GameData.getInstance().save();
					//添加成就
					if(!Jiaoxue.instance().isjiaoxue()
							&& UI_accomplete.isCompleted(1)
							&& !GameData.chengjiucomplete[1][UI_accomplete.getIndex(1)]){
						GameData.chengjiucomplete[1][UI_accomplete.getIndex(1)] = true;
						GameData.getInstance().save();
						GameManager.forbidModule(new UI_accomplete(1));
					}
					String[] param2 = new String[1];
					param2[0] = "item=ChengQiangShengJi-" + temp;
					Platform.platform.collectUserData("propUsed", param2);
					GameData.mandi(6, "ShengJiChengQiang");
					Jiaoxue.instance().next(8, 3,(CCButton)this.ui.getComponent("shop_button_back"));								
				}				
			}
		}
		else if (event.isUiACTION_UP(ui, "button_lup02_0"))
		{
			// One-tap dg max through payment product 37. It follows the cq flow, except that the
			// 150 VIP score is added after the achievement check; the totals come out the same.
			int iapId = 37;			
			Platform.platform.pay(iapId, PayID.getOrderID(), new PaymentListener(){
				@Override
				public void payNotify(boolean success, String transaction_id) {				
					if (success)
					{
						NetData.getInstance().setChargeTime();
						AudioUtil.PlaySound(AudioDef.Sound_upgrade_ogg);	
						GameData.tangongLevel = "40";
						// Gamechengjiu[0] and chengjiucomplete[0] are the dg counterparts of index
						// 1 for cq.
						GameData.Gamechengjiu[0] = 40;
						//添加成就
						if(!Jiaoxue.instance().isjiaoxue()
								&& UI_accomplete.isCompleted(0)
								&& !GameData.chengjiucomplete[0][UI_accomplete.getIndex(0)]){
							GameData.chengjiucomplete[0][UI_accomplete.getIndex(0)] = true;
							for (int i = 0; i < GameData.chengjiucomplete[0].length; i++){
								GameData.chengjiucomplete[0][i] = true;
							}
							GameManager.forbidModule(new UI_accomplete(0,true));
						}
						GameData.addvipScore(150);
						btnDangongMaxLevel.setVisible(false);
						String[] param = new String[1];
						param[0] = "IAP=弹弓一键满级";
						Platform.platform.collectUserData("GouMaiJiFei", param);						
						GameData.getInstance().save();
						
					}
				}				
			});		
		}
		else if (event.isUiACTION_UP(ui, "button_lup02"))
		{
			// dg levelup has no Jiaoxue exemption: it always needs, and always takes, the full
			// price. At level 1 that is 2*20*2+125 = 205 coins.
			int price = getDgLevelupMoney(Integer.valueOf(GameData.tangongLevel));
			if (GameData.getmoney() >= price)
			{
				// At MAXLevel with enough coins, nothing happens, not even a sound.
				if (Integer.valueOf(GameData.tangongLevel) < MAXLevel)
				{	
					AudioUtil.PlaySound(AudioDef.Sound_upgrade_ogg);	
					int temp = Integer.valueOf(GameData.tangongLevel) + 1;
					GameData.tangongLevel = String.valueOf(temp);
					GameData.addmoney(-price,false);	
					GameData.Gamechengjiu[0]++;
					GameData.getInstance().save();
					//添加成就
					if(!Jiaoxue.instance().isjiaoxue()
							&& UI_accomplete.isCompleted(0)
							&& !GameData.chengjiucomplete[0][UI_accomplete.getIndex(0)]){
						GameData.chengjiucomplete[0][UI_accomplete.getIndex(0)] = true;
						GameData.getInstance().save();
						GameManager.forbidModule(new UI_accomplete(0));
					}
					Jiaoxue.instance().next(8, 4,(CCButton)this.ui.getComponent("button_lup02"));
					String[] param2 = new String[1];
					param2[0] = "item=DanGongShengJi-" + temp;
					Platform.platform.collectUserData("propUsed", param2);
					GameData.mandi(7, "ShengJiDanGong");
					
				}				
			}
			else
			{
				AudioUtil.PlaySound(AudioDef.Sound_buyfail_ogg);	
				GameManager.forbidModule(new UI_noEnoughCion());
			}
		}
		else if (event.startWithUiACTION_UP(ui, buttonStr))
		{
			// Buy buttons were renamed buttonStr plus the slot number in initialize, so the slot
			// is the suffix. For example, "button_propbuy012" gives slot 2.
			int index = Integer.parseInt(ui.getName().substring(buttonStr.length()));
			// 栏位序号对应的道具编号
			int[] tempid = {2, 0, 1,3};
			// Slot order differs from item order: slot 0 sells item 2, slot 1 item 0, slot 2 item
			// 1 and slot 3 item 3. The same table appears in initProp and updateProp and must stay
			// identical. Example: slot 2 maps to item 1, priced at 20 gems.
			index = tempid[index];
			int price=getPriceOfProp(index);
			System.out.println("价格"+price+"       "+index+"      mony="+GameData.getmoney());
			// Items 1 and 2 are paid in gems and use the gem shortage dialog. Items 0 and 3 are
			// paid in coins.
			if(index==1|| index==2){
				// The shortage is checked only when Jiaoxue sequence 8 has begun or Jiaoxue is not
				// running. In any other state the purchase goes through and the deduction below is
				// skipped. This is the same condition under which initProp shows "0" for slot 0.
				if (GameData.getgem() < price && (Jiaoxue.instance().isbegin(8)||!Jiaoxue.instance().isjiaoxue()))
				{
					AudioUtil.PlaySound(AudioDef.Sound_buyfail_ogg);	
					GameManager.forbidModule(new UI_noEnoughDiamond());
				}
				else
				{													
					AudioUtil.PlaySound(AudioDef.Sound_gold_ogg);
					// The item is granted first, then the currency is taken under the Jiaoxue
					// condition, and save runs after the report.
					GameData.addItem(index, 1,false);
					if(Jiaoxue.instance().isbegin(8)||!Jiaoxue.instance().isjiaoxue()){
						GameData.addgem(-price,false);	
					}
					
					String[] param = new String[1];
					param[0] = "item=" + GameData.GameItemName[index];
					Platform.platform.collectUserData("purchaseMadeShop", param);
					GameData.mandi(9, "NongChangShangDian");
					GameData.getInstance().save();
					Jiaoxue.instance().next(8, 1, (CCButton)this.ui.getComponent("shop_button_equ01"));
					
				}
			}else{
				if (GameData.getmoney() < price && (Jiaoxue.instance().isbegin(8)||!Jiaoxue.instance().isjiaoxue()))
				{
					AudioUtil.PlaySound(AudioDef.Sound_buyfail_ogg);	
					GameManager.forbidModule(new UI_noEnoughCion());
				}
				else
				{														
					AudioUtil.PlaySound(AudioDef.Sound_gold_ogg);
					GameData.addItem(index, 1,false);
					if(Jiaoxue.instance().isbegin(8)||!Jiaoxue.instance().isjiaoxue()){
						GameData.addmoney(-price,false);	
					}
					
					String[] param = new String[1];
					param[0] = "item=" + GameData.GameItemName[index];
					Platform.platform.collectUserData("purchaseMadeShop", param);
					GameData.mandi(9, "NongChangShangDian");
					GameData.getInstance().save();
					Jiaoxue.instance().next(8, 1, (CCButton)this.ui.getComponent("shop_button_equ01"));
					
				}
			}

		}
		else if (event.isUiACTION_UP(ui, "button_addcoin"))
		{
			// Both top-up buttons open UI_chongzhi over this module: 0 for coins, 1 for diamonds.
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);	
			GameManager.forbidModule(new UI_chongzhi(0));
		}
		else if (event.isUiACTION_UP(ui, "button_adddiamond"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);	
			GameManager.forbidModule(new UI_chongzhi(1));
		}
		// 塔 -- begin
		else if (event.isUiACTION_UP(ui, "tevo01_button"))
		{
			// canAdvance holds only with enough item 45 and coins for the current stage index and
			// with GameData.sign false. updateAdvanceData1/2 clear sign when the level reaches the
			// stage cap.
			boolean canAdvance = canAdvance();
			if (canAdvance)
			{
				// Setting sign re-enables levelling for the new stage and makes canAdvance false
				// until the next cap is reached.
				GameData.sign = true;
				// temp is read before addfangyutaLevel1, so it is the stage being left, and
				// initTower just below still draws that stage.
				int temp = getTowerAdvanceIndex();
				initTower();
				switch (temp)
				{
					case 0:
						// updateMaterialUI must run before the stage rises. With sign now true and
						// the level equal to the old cap, initLevelupProgressBar03 resets the
						// level. At index 0, level 10 gets -9 and becomes 1; at index 1, level 15
						// gets -14 and becomes 1.
						updateMaterialUI();
						GameData.addfangyutaLevel1(1, false);
						GameData.addItem(45, -stoneAdvance[0],false);
						GameData.addmoney(-advanceMoney[0],false);
						//初始化星星样式和经验条
						initTowerStar();
						initAdvanceTowerProgressBar();
						// evonum_0 shows the coin cost of the next advance. After leaving index 0
						// that is advanceMoney[1], 10000. Leaving index 1 leaves the label
						// untouched, since no further advance exists.
						CCLabelAtlas evonum0 = (CCLabelAtlas) this.ui.getComponent("evonum_0");
						evonum0.setNumber("10000");
						break;
					case 1:
						updateMaterialUI();
						GameData.addfangyutaLevel1(1, false);
						GameData.addItem(45, -stoneAdvance[1],false);
						GameData.addmoney(-advanceMoney[1],false);
						initTowerStar();
						initAdvanceTowerProgressBar();
						break;
				}
				setTowerLevelAndPower();
				pe = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
				pe.setPosition(tower.getX() + tower.getWidth() / 2, tower.getY() - 22 * GameConfig.f_zoom);
				AudioUtil.PlaySound(AudioDef.Sound_upgrade_ogg);
				initTowerText();
				isMaxStars();
				String[] param2 = new String[1];
				param2[0] = "level=" + GameData.getfangyutaLevel1() + "-" + GameData.getfangyutaLevel2();
				Platform.platform.collectUserData("FangYuTaShengJi", param2);
				GameData.getInstance().save();
			}
			else
			{
				// Reasons are tested in order: item 45, then coins, otherwise the sign rule.
				// initAdvanceTowerProgressBar hides tevo01_button at stage index 2, so temp stays
				// within the two entries of stoneAdvance and advanceMoney here.
				System.out.println("进阶条件不足");
				int temp = getTowerAdvanceIndex();
				if (GameData.getItemNum(45) < stoneAdvance[temp])
				{
					GameManager.forbidModule(new UI_towerDialog(UI_towerDialog.NOENOUGH_JINGTI));
				}
				else if (GameData.getmoney() < advanceMoney[temp])
				{
					GameManager.forbidModule(new UI_noEnoughCion());
				}
				else
				{
					GameManager.forbidModule(new UI_towerDialog(UI_towerDialog.REASON_JINJIE));
				}
			}
		}
		else if (event.isUiACTION_UP(ui, "max_button"))
		{
			// One-tap tower max through payment product 36. On success it adds 200 VIP score and
			// rebuilds every tower widget from the new stage and level.
			int iapId = 36;			
			Platform.platform.pay(iapId, PayID.getOrderID(), new PaymentListener(){
				@Override
				public void payNotify(boolean success, String transaction_id) {				
					if (success)
					{
						NetData.getInstance().setChargeTime();
						GameData.addvipScore(200);
						pe = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
						pe.setPosition(tower.getX() + tower.getWidth() / 2, tower.getY() - 22 * GameConfig.f_zoom);
						AudioUtil.PlaySound(AudioDef.Sound_upgrade_ogg);
						// Stage 3 and level 30 are the last stage and its cap. The max button is
						// hidden explicitly below, and initAdvanceTowerProgressBar hides
						// tevo01_button because the index is now 2.
						GameData.setfangyutaLevel1(3, false);
						GameData.setfangyutaLevel2(30, false);
						setTowerLevelAndPower();
						initLevelupProgressBar01();
						initLevelupProgressBar02();
						initLevelupProgressBar03();
						initTowerStar();
						initAdvanceTowerProgressBar();
						initTowerText();
						initTower();
						btnTowerMaxLevel.setVisible(false);
						String[] param = new String[1];
						param[0] = "IAP=塔一键顶级";
						Platform.platform.collectUserData("GouMaiJiFei", param);						
						GameData.getInstance().save();
					}
				}				
			});		
		}
		else if (event.isUiACTION_UP(ui, "tlv01_button"))
		{
			// Levels up only when sign is set, the level is below the current stage's cap in
			// advanceLevel, and isEnoughMaterial finds at least 2 of each of the stage's three
			// items.
			int temp = getTowerAdvanceIndex();
			if (GameData.sign && GameData.getfangyutaLevel2() < advanceLevel[temp] && isEnoughMaterial((int) temp))
			{
				// Each updateAdvanceData takes 2 each of items 40-42, 41-43 or 42-44 and adds one
				// level. The first two also clear sign at their cap, which locks levelling until
				// an advance.
				switch (temp)
				{
					case 0:
						updateAdvanceData1();
						GameData.mandi(29, "ShengJiQingNu");
						break;
					case 1:
						updateAdvanceData2();
						GameData.mandi(30, "ShengJiZhongNu");
						break;
					case 2:
						updateAdvanceData3();
						GameData.mandi(31, "ShengJiNuPao");
						break;
				}
				setTowerLevelAndPower();
				pe = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
				pe.setPosition(tower.getX() + tower.getWidth() / 2, tower.getY() - 22 * GameConfig.f_zoom);
				AudioUtil.PlaySound(AudioDef.Sound_upgrade_ogg);
				initLevelupProgressBar01();
				initLevelupProgressBar02();
				initLevelupProgressBar03();
				
				String[] param2 = new String[1];
				param2[0] = "level=" + GameData.getfangyutaLevel1() + "-" + GameData.getfangyutaLevel2();
				Platform.platform.collectUserData("FangYuTaShengJi", param2);
				GameData.getInstance().save();
			}
			else
			{
				// With sign set and enough materials, failure means the level is at its cap, and
				// only the click sound plays. This happens at stage index 2, level 30, because
				// updateAdvanceData3 never clears sign.
				System.out.println("升级条件不足");
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				if (!GameData.sign)
				{
					GameManager.forbidModule(new UI_towerDialog(UI_towerDialog.REASON_LEVELUP));
				}
				else if (!isEnoughMaterial((int) temp))
				{
					GameManager.forbidModule(new UI_towerDialog(UI_towerDialog.NOENKOUGH_CAILIAO));
				}
			}
		}
		else if (event.isUiACTION_UP(ui, "evom"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Item 45 is the advance material counted by initAdvanceTowerProgressBar, so its bar's
			// button opens that item's dialog.
			UI_materialDialog dialog = new UI_materialDialog(45);
			GameManager.forbidModule(dialog);
		}
		else if (event.isUiACTION_UP(ui, "mtbar01m"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			int temp = getTowerAdvanceIndex();
			// Opens the item that material bar 1 needs at the current stage index; for example,
			// index 1 gives item 41. It uses the current stage even while the bar shows the next
			// stage's item at a cap.
			UI_materialDialog dialog = new UI_materialDialog(getTypeByAdvance(temp, 1));
			GameManager.forbidModule(dialog);
		}
		else if (event.isUiACTION_UP(ui, "mtbar02m"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			int temp = getTowerAdvanceIndex();
			UI_materialDialog dialog = new UI_materialDialog(getTypeByAdvance(temp, 2));
			GameManager.forbidModule(dialog);
		}
		else if (event.isUiACTION_UP(ui, "mtbar03m"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			int temp = getTowerAdvanceIndex();
			UI_materialDialog dialog = new UI_materialDialog(getTypeByAdvance(temp, 3));
			GameManager.forbidModule(dialog);
		}
		// 塔 -- end
	}
	
	/**
	 * Queues every sound, atlas and particle this module uses. release unloads exactly this list,
	 * so the two must change together. The UI tree is built from the shop json and loads its own
	 * atlases.
	 */
	@Override
	public void loadAssetManager()
	{
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_upgrade_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_gold_ogg);
		ResourceManager.addSound(AudioDef.Sound_buyfail_ogg);

		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_shop_json));
		ui.loadAllTextureAtlas(false);		
		
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_textTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_InterfaceTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);	
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_vinfoTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_towerTexture_atlas);	
		
		ResourceManager.addParticle(ParticleDef.particle_SL_Upgrade_00_p);
		ResourceManager.addParticle(ParticleDef.particle_SL_BigButton_00_p);
		ResourceManager.addParticle(ParticleDef.particle_SL_Button_00_p);

		// One bar per slot, four in all. Both branches of the UI config test load the same propbar
		// json. Only the first bar loads atlases, since every bar comes from that same file.
		for (int i = 0; i < 4; i++)
		{
			Component barComponent;
			if (Platform.platform.getUIConfig() == 1)
			{
				barComponent = Component.load(ResourceManager.getFile(CocoUIDef.uijson_propbar_json));
			}
			else
			{
				barComponent = Component.load(ResourceManager.getFile(CocoUIDef.uijson_propbar_json));
			}
			list.add(barComponent);
			if (i == 0)
				barComponent.loadAllTextureAtlas(false);
		}
	}
	
	/**
	 * Every getComponent lookup depends on ui.init having run first. This binds labels and
	 * buttons, creates particles for the opening tab, prepares the prop bars and the drag helper,
	 * selects the tab from type, and then builds the whole tower panel once.
	 */
	@Override
	public boolean initialize()
	{
		int i;
		ui.init();
		ui.addUITouchListener(this);
		tempCom_coin = (CCLabelAtlas) ui.getComponent(UIStr.json_public_name_coinnum);
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
		tempCom_diamond = (CCLabelAtlas) ui.getComponent(UIStr.json_public_name_diamondnum);
		tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
		textProps[0] = ResourceManager.getAtlasRegion(CocoUIDef.text_propinfo01_png);
		textProps[1] = ResourceManager.getAtlasRegion(CocoUIDef.text_propinfo02_png);
		textProps[2] = ResourceManager.getAtlasRegion(CocoUIDef.text_propinfo03_png);
		textProps[3] = ResourceManager.getAtlasRegion(CocoUIDef.text_propinfo04_png);
		// updateEquip picks from these four icons with (level - 1) / 10. Levels 1-10 use index 0,
		// 11-20 index 1, 21-30 index 2 and 31-40 index 3.
		dgAtlasRegion[0] = ResourceManager.getAtlasRegion(CocoUIDef.Interface_shopdg0_png);
		dgAtlasRegion[1] = ResourceManager.getAtlasRegion(CocoUIDef.Interface_shopdg1_png);
		dgAtlasRegion[2] = ResourceManager.getAtlasRegion(CocoUIDef.Interface_shopdg2_png);
		dgAtlasRegion[3] = ResourceManager.getAtlasRegion(CocoUIDef.Interface_shopdg3_png);
		cqAtlasRegion[0] = ResourceManager.getAtlasRegion(CocoUIDef.Interface_shopzhalan1_png);
		cqAtlasRegion[1] = ResourceManager.getAtlasRegion(CocoUIDef.Interface_shopzhalan2_png);
		cqAtlasRegion[2] = ResourceManager.getAtlasRegion(CocoUIDef.Interface_shopzhalan3_png);
		cqAtlasRegion[3] = ResourceManager.getAtlasRegion(CocoUIDef.Interface_shopzhalan4_png);
		
		dgLevel = (CCLabelAtlas) ui.getComponent("lvnum002");
		dgLevelupPrice = (CCLabelAtlas) ui.getComponent("lup_num02");
		dgAttribute1 = (CCLabelAtlas) ui.getComponent("dgskill02num");
		dgAttribute2 = (CCLabelAtlas) ui.getComponent("dgskill03num");
		btnDgLevelup = (CCButton)ui.getComponent("button_lup02");
		imgDg = (CCImageView) ui.getComponent("dg_icon");
		btnDangongMaxLevel = (CCButton) ui.getComponent("button_lup02_0");
		// The equip glow particles are created up front only when the equip tab opens first.
		// Otherwise the equip tab handler creates them lazily.
		if (type == EQUIP)
		{
			peBtnDangong = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Button_00_p);
			peBtnDangong.setPosition(btnDangongMaxLevel.getX() + btnDangongMaxLevel.getWidth() / 2, btnDangongMaxLevel.getY() + btnDangongMaxLevel.getHeight() / 2);
		}
		

		cqLevel = (CCLabelAtlas) ui.getComponent("lvnum001");
		cqLevelupPrice = (CCLabelAtlas) ui.getComponent("lup_num01");
		cqAddHP = (CCLabelAtlas) ui.getComponent("cqskill01num");
		btnCqLevelup = (CCButton)ui.getComponent("button_lup01");
		imgCqLeft = (CCImageView) ui.getComponent("cqicon01");
		imgCqRight = (CCImageView) ui.getComponent("cqicon02");		
		
		btnWallMaxLevel = (CCButton)ui.getComponent("button_lup01_0");
		if (type == EQUIP)
		{
			peBtnWall = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Button_00_p);
			peBtnWall.setPosition(btnWallMaxLevel.getX() + btnWallMaxLevel.getWidth() / 2, btnWallMaxLevel.getY() + btnWallMaxLevel.getHeight() / 2);
		}
		
		btnTowerMaxLevel = (CCButton) ui.getComponent("max_button");
		if (type == TOWER)
		{
			peBtnTower = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_BigButton_00_p);
			peBtnTower.setPosition(btnTowerMaxLevel.getX() + btnTowerMaxLevel.getWidth() / 2, btnTowerMaxLevel.getY() + btnTowerMaxLevel.getHeight() / 2);
			ParticleUtil.scaleEffect(peBtnTower, 0.7f);
		}
		
		//大的Tab按钮
		btnTabProp = (CCButton) ui.getComponent("shop_button_prop01");
		imgTabProp = (CCImageView) ui.getComponent("shop_button_prop02");
		btnTabEquip = (CCButton) ui.getComponent("shop_button_equ01");
		imgTabEquip = (CCImageView) ui.getComponent("shop_button_equ02");
		btnTabTower = (CCButton) ui.getComponent("shop_button_tower01");
		imgTabTower = (CCImageView) ui.getComponent("shop_button_tower02");
		
		//塔的红点
		dotTower = (CCImageView) ui.getComponent("reddot014");
		
		//装备
		dgPanel = (CCPanel)ui.getComponent("dg_bg");
		cqPanel = (CCPanel)ui.getComponent("cq_bg");
		towerPanel = (CCPanel) ui.getComponent("tower_bg02");
		tower = (CCImageView) ui.getComponent("towerspin");
		
		// updateEquip runs here whatever the opening tab, so the equip labels and icons are filled
		// before any tab switch.
		showEquipTab(true);
		showPropTab(false);
		showTowerTab(false);
		updateEquip();
		
		//条件筛选
		//城墙
		if(GameData.chengqiangLevel == "40")
		{
			btnWallMaxLevel.setVisible(false);
		}
		if(GameData.tangongLevel == "40")
		{
			btnDangongMaxLevel.setVisible(false);
		}
		
		// 道具
		for (i = 0; i < list.size(); i++)
		{
			// Each bar gets the touch listener, and its buy button gets the unique name buttonStr
			// + i. onUITouchEvent relies on this suffix to tell the four identical buttons apart.
			Component bar = list.get(i);
			bar.init();
			bar.addUITouchListener(this);
			Component button = bar.getComponent(buttonStr);
			button.setName(buttonStr + i);
		}
		// initProp writes the static bar content and hides every bar. setPropVisible shows them
		// again when the prop tab is chosen.
		initProp();	

		// Bar heights are read after init and initProp. They feed Tuodong together with a zoomed
		// 20.
		int[] W = new int[list.size()];
		for (i = 0; i < list.size(); i++){
			Component bar = list.get(i);
			W[i] = (int) (bar.getHeight());
		}
		tuodong = new Tuodong();
		tuodong.init((int) (GameConfig.f_zoom * 20), W);
		
		// Only BUYPROP and EQUIP are tested; every other type value opens the tower tab.
		if (type == BUYPROP)
		{
			isProp = true;
			isEuip = false;
			isTower = false;
			
			showEquipTab(false);
			showPropTab(true);
			showTowerTab(false);
			setEquipVisible(false);
			setPropVisible(true);
			setTowerVisible(false);
		}
		else if (type == EQUIP)
		{
			isProp = false;
			isEuip = true;
			isTower = false;
			showEquipTab(true);
			showPropTab(false);
			showTowerTab(false);
			setEquipVisible(true);
			setPropVisible(false);
			setTowerVisible(false);
		}
		else
		{
			isProp = false;
			isEuip = false;
			isTower = true;
			showEquipTab(false);
			showPropTab(false);
			showTowerTab(true);
			setEquipVisible(false);
			setPropVisible(false);
			setTowerVisible(true);
		}
		
		// Before Jiaoxue sequence 8 has begun, while Jiaoxue runs, step 0 points at the first
		// bar's buy button. The point passed is the button's right edge, with the y offset by 480
		// zoomed units.
		if(!Jiaoxue.instance().isbegin(8)&& Jiaoxue.instance().isjiaoxue()){
			Component bar = list.get(0);
			Component button = bar.getComponent(buttonStr);
			Jiaoxue.instance().next(8, 0, new int[]{(int)(button.getX() + button.getWidth()),(int)(button.getY() + 480 * GameConfig.f_zoomy)} ,button.getName());
		
		} 
		
		// Stage image, stars and the advance bar come first. The three material bars follow,
		// because initLevelupProgressBar03 can rewrite the level, and setTowerLevelAndPower then
		// shows the result.
		initTower();		
		initTowerStar();

		
		initAdvanceTowerProgressBar();		
		// Hidden only when both strings match exactly, "3" and "30", the final stage at its cap.
		if (GameData.fangyutaLevel1.equals("3") && GameData.fangyutaLevel2.equals("30"))
		{
			btnTowerMaxLevel.setVisible(false);
		}
		initLevelupProgressBar01();
		initLevelupProgressBar02();
		initLevelupProgressBar03();
		// Shows the coin cost of the next advance: 5000 at index 0 and 10000 at index 1, matching
		// advanceMoney. At index 2 the label is left as loaded.
		CCLabelAtlas num = (CCLabelAtlas) ui.getComponent("evonum_0");
		int level = getTowerAdvanceIndex();
		if (level == 0)
		{
			num.setNumber("5000");
		}
		else if (level == 1)
		{
			num.setNumber("10000");
		}
		
		setTowerLevelAndPower();
		
		initTowerText();
			
		return false;
	}
	private CCImageView tower;
	/**
	 * Fills the three skill rows for stage 1, 2 or 3. Each row has an info image, a frame and an
	 * icon. Stage 1 sets only icons on rows 2 and 3, while later stages also replace their frames
	 * and info text. Any other stage value changes nothing.
	 */
	private void initTowerText()
	{
		int temp = GameData.getfangyutaLevel1();
		CCImageView img1 = (CCImageView) ui.getComponent("tskill01info");
		CCImageView img1_1 = (CCImageView) ui.getComponent("tskill01");
		CCImageView img1_2 = (CCImageView) ui.getComponent("tskill01icon");
		CCImageView img2 = (CCImageView) ui.getComponent("tskill02info");
		CCImageView img2_1 = (CCImageView) ui.getComponent("tskill02");
		CCImageView img2_2 = (CCImageView) ui.getComponent("tskill02icon");
		CCImageView img3 = (CCImageView) ui.getComponent("tskill03info");
		CCImageView img3_1 = (CCImageView) ui.getComponent("tskill03");
		CCImageView img3_2 = (CCImageView) ui.getComponent("tskill03icon");
		TextureAtlas.AtlasRegion imgAtlasRegion;
		switch (temp)
		{
			case 1:
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_tskill04_png);
				img1_1.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_skills_bingtan01_png);
				img1_2.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_bingtan_text01_png);
				img1.setAtlasRegion(imgAtlasRegion);
				img1.setVisible(true);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_skills_bomb00_png);
				img2_2.setAtlasRegion(imgAtlasRegion);
				img2.setVisible(true);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_skills_bingtan00_png);
				img3_2.setAtlasRegion(imgAtlasRegion);
				img3.setVisible(true);
				break;
				
			case 2:
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_tskill05_png);
				img1_1.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_skills_bingtan02_png);
				img1_2.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_bingtan_text02_png);
				img1.setAtlasRegion(imgAtlasRegion);
				img1.setVisible(true);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_tskill07_png);
				img2_1.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_skills_bomb01_png);
				img2_2.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_bomb_text01_png);
				img2.setAtlasRegion(imgAtlasRegion);
				img2.setVisible(true);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_skills_bingtan00_png);
				img3_2.setAtlasRegion(imgAtlasRegion);
				img3.setVisible(true);
				break;
				
			case 3:
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_tskill05_png);
				img1_1.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_skills_bingtan02_png);
				img1_2.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_bingtan_text02_png);
				img1.setAtlasRegion(imgAtlasRegion);
				img1.setVisible(true);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_tskill06_png);
				img2_1.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_skills_bingtan03_png);
				img2_2.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_bingtan_text03_png);
				img2.setAtlasRegion(imgAtlasRegion);
				img2.setVisible(true);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_tskill08_png);
				img3_1.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_skills_bomb02_png);
				img3_2.setAtlasRegion(imgAtlasRegion);
				imgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_bomb_text02_png);
				img3.setAtlasRegion(imgAtlasRegion);
				img3.setVisible(true);
				break;
		}
	}
	/**
	 * Shows the tower image for stage index + 1. For a value outside 1-3 the region stays null and
	 * is still passed to setAtlasRegion.
	 */
	private void initTower()
	{
		TextureAtlas.AtlasRegion towerAtlasRegion = null;
		CCImageView imgTower = (CCImageView) ui.getComponent("towerspin");
		int temp = getTowerAdvanceIndex() + 1;
		switch (temp)
		{
			case 1:
				towerAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_NPC_Towers_BT_BoneA0_png);
				break;
				
			case 2:
				towerAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_NPC_Towers_BT_BoneB1_png);
				break;
				
			case 3:
				towerAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_NPC_Towers_NPC_TowersC_atk0_png);
				break;
		}		
		imgTower.setAtlasRegion(towerAtlasRegion);
		
	}

	/**
	 * Maps stage index 0, 1 or 2 to items 40, 41 or 42, the first material of that stage as
	 * getTypeByAdvance also gives. Any other index returns 0.
	 */
	private int getGameItemIndex1(int advanceIndex)
	{
		int item = 0;
		switch (advanceIndex)
		{
			case 0:
				item = 40;
				break;
				
			case 1:
				item = 41;
				break;
				
			case 2:
				item = 42;
				break;
		}
		return item;
	}
	
	/**
	 * Refreshes material bar 1: icon, owned count over 2 needed, and fill. During an advance, sign
	 * is set while the level still equals the old cap, so the bar previews the next stage's item
	 * (index 0 at level 10 shows item 41). At the last stage's cap it marks the bar full and hides
	 * tlv01_button.
	 */
	private void initLevelupProgressBar01()
	{
		CCImageView img = (CCImageView) ui.getComponent("mtbar01_1");
		CCLabelAtlas evonum01 = (CCLabelAtlas) ui.getComponent("mtbar01num01");
		CCLabelAtlas evonum02 = (CCLabelAtlas) ui.getComponent("mtbar01num03");
		CCButton imgIcon = (CCButton) ui.getComponent("mtbar01m");
		TextureAtlas.AtlasRegion iconAtlasRegion = null;
		
		int temp = getTowerAdvanceIndex();
		int numerator = 0;
		int denominator = 0;
		boolean isMax = false;
		
		switch (temp)
		{
			case 0:
				iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_branch_png);
				numerator = GameData.getItemNum(40);
				denominator = 2;
				if ((GameData.getfangyutaLevel2() == JIEDUAN1) && GameData.sign)
				{
					iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_hemp_png);
					numerator = GameData.getItemNum(41);
				}
				break;
			
			case 1:
				iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_hemp_png);
				numerator = GameData.getItemNum(41);
				denominator = 2;
				if ((GameData.getfangyutaLevel2() == JIEDUAN2) && GameData.sign)
				{
					iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_chips_png);
					numerator = GameData.getItemNum(42);
				}
				break;
				
			case 2:
				iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_chips_png);
				numerator = GameData.getItemNum(42);
				denominator = 2;
				if ((GameData.getfangyutaLevel2() == JIEDUAN3) && GameData.sign)
				{
					isMax = true;
					ui.getComponent("tlv01_button").setVisible(false);
				}
				break;
		}
		imgIcon.replaceAtlasRegion(iconAtlasRegion);
		
		setProgressBar(numerator, denominator, img, evonum01, evonum02, isMax);
	}
	
	/**
	 * Same rules as bar 1, shifted by one item. Index 0 shows item 41 and previews 42; index 1
	 * shows 42 and previews 43; index 2 shows 43.
	 */
	private void initLevelupProgressBar02()
	{
		CCImageView img = (CCImageView) ui.getComponent("mtbar02_2");
		CCLabelAtlas evonum01 = (CCLabelAtlas) ui.getComponent("mtbar02num01");
		CCLabelAtlas evonum02 = (CCLabelAtlas) ui.getComponent("mtbar02num03");
		CCButton imgIcon = (CCButton) ui.getComponent("mtbar02m");
		TextureAtlas.AtlasRegion iconAtlasRegion = null;
		
		int temp = getTowerAdvanceIndex();
		int numerator = 0;
		int denominator = 0;
		boolean isMax = false;
		
		switch (temp)
		{
			case 0:
				iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_hemp_png);
				numerator = GameData.getItemNum(41);
				denominator = 2;
				if ((GameData.getfangyutaLevel2() == JIEDUAN1) && GameData.sign)
				{
					iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_chips_png);
					numerator = GameData.getItemNum(42);
				}
				break;
			
			case 1:
				iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_chips_png);
				numerator = GameData.getItemNum(42);
				denominator = 2;
				if ((GameData.getfangyutaLevel2() == JIEDUAN2) && GameData.sign)
				{
					iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_stones_png);
					numerator = GameData.getItemNum(43);
				}
				break;
				
			case 2:
				iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_stones_png);
				numerator = GameData.getItemNum(43);
				denominator = 2;
				if ((GameData.getfangyutaLevel2() == JIEDUAN3) && GameData.sign)
				{
					isMax = true;
					ui.getComponent("tlv01_button").setVisible(false);
				}
				break;
		}
		imgIcon.replaceAtlasRegion(iconAtlasRegion);				
		
		setProgressBar(numerator, denominator, img, evonum01, evonum02, isMax);
	}
	
	/**
	 * Besides the icon and counts, this refresh carries out the level reset during an advance and
	 * writes the level to lvnum afterwards. At the last stage's cap it also hides both
	 * tlv01_button and the max button.
	 */
	private void initLevelupProgressBar03()
	{
		CCImageView img = (CCImageView) ui.getComponent("mtbar03_3");
		CCLabelAtlas evonum01 = (CCLabelAtlas) ui.getComponent("mtbar03num01");
		CCLabelAtlas evonum02 = (CCLabelAtlas) ui.getComponent("mtbar03num03");
		CCButton imgIcon = (CCButton) ui.getComponent("mtbar03m");
		CCLabelAtlas level = (CCLabelAtlas) ui.getComponent("lvnum");
		TextureAtlas.AtlasRegion iconAtlasRegion = null;
		
		int temp = getTowerAdvanceIndex();
		int numerator = 0;
		int denominator = 0;
		boolean isMax = false;
		
		switch (temp)
		{
			case 0:
				iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_chips_png);
				numerator = GameData.getItemNum(42);
				denominator = 2;
				if ((GameData.getfangyutaLevel2() == JIEDUAN1) && GameData.sign)
				{
					iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_stones_png);
					numerator = GameData.getItemNum(43);
					// Subtracts the cap minus one, so level 10 becomes 1. The level change is a
					// side effect of a display refresh, which is why every caller of
					// updateMaterialUI affects GameData.
					GameData.addfangyutaLevel2(-JIEDUAN1 + 1, true);
				}
				break;
			
			case 1:
				iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_stones_png);
				numerator = GameData.getItemNum(43);
				denominator = 2;
				if ((GameData.getfangyutaLevel2() == JIEDUAN2) && GameData.sign)
				{
					iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_iron_png);
					numerator = GameData.getItemNum(44);
					GameData.addfangyutaLevel2(-JIEDUAN2 + 1, true);
				}
				break;
				
			case 2:
				iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.tower_material_iron_png);
				numerator = GameData.getItemNum(44);
				denominator = 2;
				if ((GameData.getfangyutaLevel2() == JIEDUAN3) && GameData.sign)
				{
					isMax = true;
					ui.getComponent("tlv01_button").setVisible(false);
					btnTowerMaxLevel.setVisible(false);
				}
				break;
		}
		level.setNumber(String.valueOf(GameData.getfangyutaLevel2()));
		imgIcon.replaceAtlasRegion(iconAtlasRegion);				
		
		setProgressBar(numerator, denominator, img, evonum01, evonum02, isMax);
	}

	/**
	 * Turns on tstar01 to tstar03 for each stage reached: stage 2 shows tstar01 and tstar02. It
	 * only switches stars on and never hides one.
	 */
	private void initTowerStar()
	{
		int temp = GameData.getfangyutaLevel1();
		for (int i = 0; i < 3; i++)
		{
			if (temp > i)
			{
				ui.getComponent("tstar0" + (i + 1)).setVisible(true);	
			}
		}
	}
	
	/**
	 * Shows item 45 owned over stoneAdvance for index 0 or 1. At index 2 there is no requirement,
	 * so the bar is marked full and tevo01_button is hidden.
	 */
	private void initAdvanceTowerProgressBar()
	{
		CCImageView imgEvolveProgress = (CCImageView) ui.getComponent("evobar02");
		CCLabelAtlas evonum01 = (CCLabelAtlas) ui.getComponent("evonum01");
		CCLabelAtlas evonum02 = (CCLabelAtlas) ui.getComponent("evonum03");
		int numerator = GameData.getItemNum(45);
		int index = getTowerAdvanceIndex();
		int denominator = 0;
		boolean isMax;
		if (index < 2)
		{
			denominator = stoneAdvance[index];
			isMax = false;
		}
		else
		{
			isMax = true;
			ui.getComponent("tevo01_button").setVisible(false);
		}

		setProgressBar(numerator, denominator, imgEvolveProgress, evonum01, evonum02, isMax);	
	}
	
	/**
	 * Converts stage 1-3 into index 0-2. advanceLevel, stoneAdvance, advanceMoney and every tower
	 * switch are indexed by this value.
	 */
	public static int getTowerAdvanceIndex()
	{
		return GameData.getfangyutaLevel1() - 1;
	}

	/**
	 * Crops the vevo02 bar to the owned share. With a 200-pixel region, denominator 20 and
	 * numerator 7, each unit is 10 pixels and the bar is 70 wide. Counts above the denominator are
	 * clamped, and integer division drops any remainder. Every caller passes isMax when the
	 * denominator would be 0, so the division is skipped in that case.
	 */
	private void setProgressBar(int numerator, int denominator, CCImageView imgbar, CCLabelAtlas evonum01, CCLabelAtlas evonum02, boolean isMax)
	{
		// A new AtlasRegion copy is cropped, so the region held by ResourceManager keeps its full
		// width for later calls.
		progressAtlasRegion = new TextureAtlas.AtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.vinfo_vevo02_png));
		if (!isMax)
		{
			evonum01.setNumber(String.valueOf(numerator));
			evonum02.setNumber(String.valueOf(denominator));
			int length = progressAtlasRegion.getRegionWidth() / denominator;
			int i = numerator >= denominator ? denominator : numerator;
			progressAtlasRegion.setRegion(progressAtlasRegion, 0, 0, length * i, progressAtlasRegion.getRegionHeight());
		}
		else
		{
			evonum01.setVisible(false);
		}
		imgbar.setAtlasRegion(progressAtlasRegion);
	}
	
	/**
	 * Power is displayed as Gamefangyuta.getAP() times 20; the level label shows fangyutaLevel2 as
	 * is.
	 */
	private void setTowerLevelAndPower()
	{
		CCLabelAtlas level = (CCLabelAtlas) ui.getComponent("lvnum");
		String levelNum = String.valueOf(GameData.getfangyutaLevel2());
		level.setNumber(levelNum);
		CCLabelAtlas power = (CCLabelAtlas) ui.getComponent("powernum");
		power.setNumber(String.valueOf(Gamefangyuta.getAP() * 20));
	}
	
	/**
	 * Writes each bar's static content: icon, info text, currency icon and price. The slot order
	 * comes from the same tempid table used in onUITouchEvent. On pads the info text is scaled to
	 * 0.9 and the currency icon moves right by 10.
	 */
	private void initProp(){
		String[] price = { PRICEOFRANSHAODAN, PRICEOFYELVSU, PRICEOFWEIZHUANGKONGLONG, PRICEOFJUFENG };
		int[] tempid = {2, 0, 1,3};
		float scale = 1;
		if (isPad)
		{
			scale = 0.9f;
		}
		for (int i = 0; i < list.size(); i++)
		{
			// Icon and info asset names come from the slot-0 names with every "01" replaced by the
			// item number plus one. Slot 0 holds item 2, so "01" becomes "03".
			Component bar = list.get(i);
			// icon

			TextureAtlas.AtlasRegion iconProp = ResourceManager.getAtlasRegion(CocoUIDef.Interface_prop_01_png.replace("01", "0" + (tempid[i] + 1)));
			CCImageView prop = (CCImageView) bar.getComponent("propicon01");
			prop.setAtlasRegion(iconProp);
			TextureAtlas.AtlasRegion iconPropText = ResourceManager.getAtlasRegion(CocoUIDef.text_propinfo01_png.replace("01", "0" + (tempid[i] + 1)));
			CCImageView propText = (CCImageView) bar.getComponent("propinfo01");
			propText.setAtlasRegion(iconPropText, scale);

			//如果是钻石道具换掉图标
			TextureAtlas.AtlasRegion dia = ResourceManager.getAtlasRegion(CocoUIDef.share_icon_diamond_02_png);
			CCImageView iconCion = (CCImageView) bar.getComponent("icon_coin01");
			// Items 1 and 2 cost gems, so their coin icon is swapped for the diamond icon.
			if(tempid[i]==2||tempid[i]==1){
				iconCion.setAtlasRegion(dia);	
			}	
			if (isPad)
			{
				iconCion.setX(iconCion.getX() + 10);
			}

			//价格
			CCLabelAtlas propPrice = (CCLabelAtlas) bar.getComponent("buy_num01");
			// Item 1's price is centred under text_pbuy01. Item 2 shows "0" while Jiaoxue runs
			// before sequence 8 begins, the state in which the purchase is free.
			if(tempid[i]==1){
				CCImageView buy = (CCImageView) bar.getComponent("text_pbuy01");
				float centralityX = buy.getX() + buy.getWidth() / 2;
				
				propPrice.setNumber(price[tempid[i]]);
				propPrice.setX(centralityX - propPrice.getWidth() / 2 - propPrice.getWorldX());

			}else if(tempid[i]==2 && !Jiaoxue.instance().isbegin(8)&& Jiaoxue.instance().isjiaoxue() ){
				propPrice.setNumber("0");
			
			}else{		
				
				propPrice.setNumber(price[tempid[i]]);
			}
			bar.setVisible(false);
		} 
	}
	
	/**
	 * Runs every frame while the prop tab is open. Each bar's owned count is read through the slot
	 * table and re-centred over itemgrid_01, since the label width changes with the digit count.
	 */
	private void updateProp(){
		int[] tempid = {2, 0, 1,3};
		for (int i = 0; i < list.size(); i++)
		{
			Component bar = list.get(i);
			// 道具自带数量
			CCLabelAtlas propNum = (CCLabelAtlas) bar.getComponent("propnum_01");
			CCImageView numBack = (CCImageView) bar.getComponent("itemgrid_01");
			float centralityX = numBack.getX() + numBack.getWidth() / 2;				
			propNum.setNumber(String.valueOf(GameData.getItemNum(tempid[i])));
			propNum.setX(centralityX - propNum.getWidth() / 2 - propNum.getWorldX());

		} 
	}
	
	//界面切换
	public void showPropTab(boolean visible){
		// true marks the tab as selected: the clickable button is hidden and the highlighted image
		// is shown. false does the reverse. showEquipTab and showTowerTab work the same way.
		btnTabProp.setVisible(!visible);
		imgTabProp.setVisible(visible);
	}
	public void showEquipTab(boolean visible){
		btnTabEquip.setVisible(!visible);
		imgTabEquip.setVisible(visible);
	}
	public void showTowerTab(boolean visible){
		btnTabTower.setVisible(!visible);
		imgTabTower.setVisible(visible);
	}
	
	/**
	 * Shows or hides all four prop bars together.
	 */
	public void setPropVisible(boolean visible){
		for(int i = 0; i < list.size();i++){
			Component bar = list.get(i);
			bar.setVisible(visible);
		}		
	}
	
	/**
	 * Builds props.length - 4 Prop objects, each initialised with this module and its index. The
	 * array contents are never read, and fewer than five rows give an empty list.
	 */
	public ArrayList<Prop> getAllProps(String[][] props)
	{
		ArrayList<Prop> list = new ArrayList<Prop>();
		for (int i = 0; i < props.length- 4; i++)
		{
			Prop prop = new Prop();
			prop.initialize(this,i);
			list.add(prop);
		}
		return list;
	}
	
	/**
	 * Draws the UI tree, ends the batch, then clips to a band that starts 110 zoomed units up and
	 * ends at 580. Inside it the prop bars are stacked top-down with a 10-unit zoomed gap, shifted
	 * by the drag offset tuodongY2. Particles are drawn after the clip ends, only for the open
	 * tab.
	 */
	@Override
	public void paint()
	{
		ui.paint();		
		DrawUtil.batchEnd();
		float clipy = GameConfig.f_zoomy * 110;
		boolean clip = DrawUtil.clipBegin(0, clipy, GameConfig.SW, GameConfig.f_zoomy * 580 - clipy);
		Component bar;
		int tempy, temph = 0;
		float tempallH;
		for (int i = 0; i < tuodong.jiedian.length; i++)
		{
			bar = list.get(i);
			// With no finger down (tuodongY == -1) and the list taller than the visible 450 zoomed
			// units, the offset eases back into the range 0 to overflow by 10 zoomed units per
			// step. Because this sits inside the bar loop, it steps once per bar each frame.
			// Example at zoom 1: four bars 100 high give 4*110 = 440, which fits, so the offset
			// snaps to 0.
			if(tuodongY==-1){
				tempallH =(bar.getHeight()+10*GameConfig.f_zoom)*tuodong.jiedian.length;
				if(tempallH>GameConfig.f_zoomy *(560)-clipy){
					if(tuodongY2<0){
						tuodongY2+=GameConfig.f_zoomy*10;
						if(tuodongY2>0){
							tuodongY2 = 0;
						}
					}else if(tuodongY2>tempallH-(GameConfig.f_zoomy *(560)-clipy)){
						tuodongY2-=GameConfig.f_zoomy*10;
						if(tuodongY2<tempallH-(GameConfig.f_zoomy *(560)-clipy)){
							tuodongY2=tempallH-(GameConfig.f_zoomy *(560)-clipy);
						}
					}
				}else{
					tuodongY2=0;
				}
			}
			// Bar i sits at the band top minus the heights and gaps of the bars above it, plus the
			// offset. At zoom 1 with 100-high bars and no offset, bar 1 is at 450 - 110 = 340.
			tempy = (int) ( (GameConfig.f_zoomy *(560) - clipy) - temph+tuodongY2);
			bar.setWorldXY((GameConfig.SW - bar.getWidth()) / 2, tempy);			
			bar.paint();						
			temph += bar.getHeight()+10*GameConfig.f_zoom;		
		}
		if (clip)
			DrawUtil.clipEnd();
		if (isTower)
		{
			if (pe != null)
			{
				ParticleUtil.draw(pe);
			}
			// Drawn while either the stage is below 3 or the level is below 30, so it disappears
			// only at the final cap.
			if (peBtnTower != null && (GameData.getfangyutaLevel1() < 3 || GameData.getfangyutaLevel2() < 30))
			{
				ParticleUtil.draw(peBtnTower);
			}
		}
		else if (isEuip)
		{
			if (peBtnDangong != null && Integer.parseInt(GameData.tangongLevel) < MAXLevel)
			{
				ParticleUtil.draw(peBtnDangong);
			}
			if (peBtnWall != null && Integer.parseInt(GameData.chengqiangLevel) < MAXLevel)
			{
				ParticleUtil.draw(peBtnWall);
			}
		}
	}
	
	/**
	 * Per-frame order: currency labels, drag helper, then the open tab's panel. The tower red dot
	 * is updated whichever tab is open.
	 */
	@Override
	public void run()
	{
		updateMoney();
		tuodong.run();
		if(isProp){
			updateProp();
		}else if(isEuip){
			updateEquip();
		}else {
			updateTower();
		}
		// isCanlevelup is true when a tlv01 levelup or a tevo01 advance would succeed right now.
		if (isCanlevelup())
		{
			dotTower.setVisible(true);
		}
		else
		{
			dotTower.setVisible(false);
		}
	}
	
	private void updateTower()
	{
		if (pe != null)
		{
			ParticleUtil.update(pe);
		}
		// The max-button glow is stepped only while neither the stage string is "3" nor the level
		// string is "30".
		if (!GameData.fangyutaLevel1.equals("3") && !GameData.fangyutaLevel2.equals("30"))
		{
			ParticleUtil.update(peBtnTower);
		}
	}
	
	/**
	 * Called every frame, so coin and gem labels follow changes made by purchases and by the
	 * top-up modules opened over this one.
	 */
	public void updateMoney()
	{
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
		tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
	}
	
	private CCImageView dotTower;
	
	public void setEquipVisible(boolean visible){
		dgPanel.setVisible(visible);
		cqPanel.setVisible(visible);
	}
//	塔防
	public void setTowerVisible(boolean visible){
		towerPanel.setVisible(visible);
	}
	
	/**
	 * Runs in initialize and then every frame while the equip tab is open. It rebuilds the levelup
	 * buttons, icons, prices and stat labels from the level strings.
	 */
	public void updateEquip(){
		
		updateMoney();
		
		if (Integer.valueOf(GameData.chengqiangLevel) < MAXLevel)
		{
			btnCqLevelup.setVisible(true);
		}
		else
		{
			btnCqLevelup.setVisible(false);
			btnWallMaxLevel.setVisible(false);
		}
		
		//更换墙Icon
		atlasRegioncq = cqAtlasRegion[(Integer.valueOf(GameData.chengqiangLevel)-1)/10];
		// The region set here was chosen just above by (level - 1) / 10; level 25 gives index 2.
		// The right-hand copy is flipped to mirror the left.
		imgCqLeft.setAtlasRegion(atlasRegioncq);
		imgCqRight.setAtlasRegion(atlasRegioncq);
		imgCqRight.setFlipX(true);
		
		//========================================城墙==========================================
		if (Integer.valueOf(GameData.chengqiangLevel) < MAXLevel){
			// While Jiaoxue runs before sequence 8 begins, the price shows "0". This matches the
			// free upgrade in the button_lup01 handler.
			if(!Jiaoxue.instance().isbegin(8)&& Jiaoxue.instance().isjiaoxue() ){
				cqLevelupPrice.setNumber("0");
			}else{	
				cqLevelupPrice.setNumber(String.valueOf(getCqLevelupMoney(Integer.valueOf(GameData.chengqiangLevel))));
			}	 
			cqLevelupPrice.setVisible(true);
			cqLevel.setNumber(String.valueOf(Integer.valueOf(GameData.chengqiangLevel)));
			// Shows (level*10 + 40) times chengqiangHP, truncated to int. At level 5 the base is
			// 90 before the multiplier.
			cqAddHP.setNumber( "" + (int)((GameData.getchengqiangLevel() * 10 + 40) * GameData.chengqiangHP));
			
			
		}else{			
			cqLevelupPrice.setVisible(false);
			cqLevel.setNumber(String.valueOf(Integer.valueOf(GameData.chengqiangLevel)));
			cqAddHP.setNumber( "" + (int)((GameData.getchengqiangLevel() * 10 + 40) * GameData.chengqiangHP));
		}
		
		//========================================弹弓==========================================
		
		if (Integer.valueOf(GameData.tangongLevel) < MAXLevel)
		{
			// At MAXLevel both the levelup and the max buttons are hidden and stay hidden, since
			// the level never drops.
			btnDgLevelup.setVisible(true);
		}
		else
		{
			btnDgLevelup.setVisible(false);
			btnDangongMaxLevel.setVisible(false);
		}
		//更换弹弓Icon
		atlasRegiondg = dgAtlasRegion[(Integer.valueOf(GameData.tangongLevel)-1)/10];
		imgDg.setAtlasRegion(atlasRegiondg);

		if (Integer.valueOf(GameData.tangongLevel) < MAXLevel){
			dgLevelupPrice.setNumber(String.valueOf(getDgLevelupMoney(Integer.valueOf(GameData.tangongLevel))));
			dgLevel.setNumber(String.valueOf(Integer.valueOf(GameData.tangongLevel)));
		}else{
			dgLevelupPrice.setVisible(false);
			dgLevel.setNumber(String.valueOf(Integer.valueOf(GameData.tangongLevel)));
		}


		// Shows half of the next level, split into an integer label and a one-digit decimal label.
		// Level 4 gives 0.5*5 = 2.5, shown as 2 and 5. At MAXLevel the level itself is used: 40
		// gives 20.0, shown as 20 and 0.
		float num = 0.5f * (Integer.valueOf(GameData.tangongLevel)  + 1);
		if (Integer.valueOf(GameData.tangongLevel) >= MAXLevel)num = 0.5f * Integer.valueOf(GameData.tangongLevel);
		int num_integer = (int) num;
		int num_decimal = (int) ((num - num_integer) * 10);

		// The label's midpoint is taken before the new number changes its width, then restored,
		// keeping the number centred.
		float centality = dgAttribute1.getX() + dgAttribute1.getWidth() / 2;
		
		dgAttribute1.setNumber(String.valueOf(num_integer));
		dgAttribute1.setX(centality - dgAttribute1.getWidth() / 2);
		
		dgAttribute2.setNumber(String.valueOf(num_decimal));
		// A completed effect is restarted so the glow loops. It stops being stepped once the level
		// equals MAXLevel.
		if(peBtnDangong!=null && Integer.parseInt(GameData.tangongLevel) != MAXLevel){
			if(peBtnDangong.isComplete()){
				peBtnDangong.start();
			}else{
				ParticleUtil.update(peBtnDangong);
			}
		}
		if(peBtnWall!=null && Integer.parseInt(GameData.chengqiangLevel) != MAXLevel){
			if(peBtnWall.isComplete()){
				peBtnWall.start();
			}else{
				ParticleUtil.update(peBtnWall);
			}	
		}
	}
	
	/**
	 * Unloads exactly what loadAssetManager queued, including the UI tree's own atlases.
	 */
	@Override
	public void release()
	{
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_upgrade_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_gold_ogg);
		ResourceManager.unload(AudioDef.Sound_buyfail_ogg);
		ui.unLoadAllTextureAtlas();
		
		ResourceManager.unload(CocoUIDef.cocoUI_textTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_InterfaceTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_vinfoTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_towerTexture_atlas);
		
		ResourceManager.unload(ParticleDef.particle_SL_Upgrade_00_p);
		ResourceManager.unload(ParticleDef.particle_SL_BigButton_00_p);
		ResourceManager.unload(ParticleDef.particle_SL_Button_00_p);
	}
	
	/**
	 * The back key closes the module like the back button, but not while Jiaoxue runs, and it
	 * makes no Jiaoxue call.
	 */
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg)
	{
		// 4: 返回键
		if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue())
		{
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);			
			GameManager.ChangeModule(null);
		}
		return false;
	}
	/**
	 * Y of the last touch while dragging. It is set to -1 on release, which lets paint ease the
	 * offset back into range.
	 */
	float tuodongY ;
	/**
	 * Accumulated drag offset added to every bar's y in paint. It starts at 0, the top of the
	 * list.
	 */
	float tuodongY2 ;
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		// Touches go to the UI tree and to every bar before the drag is tracked, so button
		// releases are handled whatever the scroll position.
		ui.onTouchEvent(event);
		for (int i = 0; i < list.size(); i++)
		{
			Component bar = list.get(i);
			bar.onTouchEvent(event);
		}
		if (event.getPointerCount() == 0)
		{
			// 0: 按下, 1: 抬起, 2: 移动
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				tuodongY = (int) event.getY();
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				tuodongY = -1;
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				// A move adds the change since the previous event: going from 300 to 320 adds 20,
				// and each bar's y in paint grows by 20.
				tuodongY2+=event.getY()-tuodongY;
				tuodongY = (int) event.getY();
			}
		}
	}

	/**
	 * Coin and gem labels bound in initialize and rewritten by updateMoney every frame.
	 */
	CCLabelAtlas tempCom_coin;
	CCLabelAtlas tempCom_diamond;
	private TextureAtlas.AtlasRegion[] textProps = new TextureAtlas.AtlasRegion[4];
	
	private TextureAtlas.AtlasRegion[] dgAtlasRegion = new TextureAtlas.AtlasRegion[4];
	private TextureAtlas.AtlasRegion[] cqAtlasRegion = new TextureAtlas.AtlasRegion[4];
	
	private CCPanel dgPanel;
	private CCPanel cqPanel;
	private CCPanel towerPanel;

	/**
	 * Maps item index 0-3 to its parsed price constant. Any other index gives 0, which would make
	 * a purchase free.
	 */
	public int getPriceOfProp(int index){
		int price = 0;
		switch(index){
		case 0:
			price = Integer.valueOf(PRICEOFRANSHAODAN);
			break;
		case 1:
			price = Integer.valueOf(PRICEOFYELVSU);
			break;
		case 2:
			price = Integer.valueOf(PRICEOFWEIZHUANGKONGLONG);
			break;
		case 3:
			price = Integer.valueOf(PRICEOFJUFENG);
			break;
		}
		
		return price;
	}

	/**
	 * Cost of going from curLevel to curLevel + 1, computed as 20*(curLevel+1)^2 + 125. Level 1
	 * costs 205 and level 39 costs 40*40*20+125 = 32125.
	 */
	public int getDgLevelupMoney(int curLevel)
	{
		int money = (curLevel + 1) * 20 * (curLevel + 1) + 125;
		return money;
	}
	
	/**
	 * Cost of going from curLevel to curLevel + 1, computed as 15*(curLevel+1)^2 + 100. Level 1
	 * costs 160 and level 39 costs 24100.
	 */
	public int getCqLevelupMoney(int curLevel)
	{
		int money = (curLevel + 1) * 15 * (curLevel + 1) + 100;
		return money;
	}

	/**
	 * Mirrors the tests in the tlv01 and tevo01 handlers, so the red dot lights exactly when one
	 * of those buttons would succeed. It indexes advanceLevel by the stage index, so the stage
	 * must be 1-3.
	 */
	public static boolean isCanlevelup()
	{
		int temp = getTowerAdvanceIndex();
		return ((GameData.sign && GameData.getfangyutaLevel2() < advanceLevel[temp] && isEnoughMaterial(temp)) || canAdvance());
	}
	
	/**
	 * Returns the item that material bar index (1-3) uses at a stage index, which works out as
	 * stage index + 39 + index. Stage index 1, bar 3 gives 43. Anything outside these ranges gives
	 * 0.
	 */
	private int getTypeByAdvance(int advanceLevel, int index)
	{
		int item = 0;
		switch (advanceLevel)
		{
			case 0:
				switch (index)
				{
					case 1:
						item = 40;
						break;
					case 2:
						item = 41;
						break;
					case 3:
						item = 42;
						break;
				}
				break;
				
			case 1:
				switch (index)
				{
					case 1:
						item = 41;
						break;
					case 2:
						item = 42;
						break;
					case 3:
						item = 43;
						break;
				}				
				break;
				
			case 2:
				switch (index)
				{
					case 1:
						item = 42;
						break;
					case 2:
						item = 43;
						break;
					case 3:
						item = 44;
						break;
				}				
				break;
		}
		return item;
	}
	
	/**
	 * True when at least 2 each of items advanceNum+40 through advanceNum+42 are owned, the same
	 * amounts updateAdvanceData consumes. Any other advanceNum gives false.
	 */
	public static boolean isEnoughMaterial(int advanceNum)
	{
		boolean isEnough = false;
		switch (advanceNum)
		{
			case 0:
				if (GameData.getItemNum(40) >= 2 && GameData.getItemNum(41) >= 2 && GameData.getItemNum(42) >= 2)
				{
					isEnough = true;
				}
				break;
				
			case 1:
				if (GameData.getItemNum(41) >= 2 && GameData.getItemNum(42) >= 2 && GameData.getItemNum(43) >= 2)
				{
					isEnough = true;
				}
				break;
				
			case 2:
				if (GameData.getItemNum(42) >= 2 && GameData.getItemNum(43) >= 2 && GameData.getItemNum(44) >= 2)
				{
					isEnough = true;
				}
				break;
		}
		return isEnough;
	}
	
	private boolean canLevelUp()
	{
		boolean isAbleTolevelup = true;
		return isAbleTolevelup;
	}
	
	/**
	 * Refreshes all three material bars. Bar 3 can reset the level, so this call is not
	 * display-only.
	 */
	public void updateMaterialUI()
	{
		initLevelupProgressBar01();
		initLevelupProgressBar02();
		initLevelupProgressBar03();
	}
	
	/**
	 * The loop only selects the entry matching the stage index. At index 2 no entry matches and
	 * the result is false. Sign must be false, which means the stage cap has been reached.
	 */
	public static boolean canAdvance()
	{
		boolean result = false;
		int temp = getTowerAdvanceIndex();
		for (int i = 0; i < stoneAdvance.length; i++)
		{
			if (temp == i)
			{
				if (GameData.getItemNum(45) >= stoneAdvance[i] && GameData.getmoney() >= advanceMoney[i] && !GameData.sign)
				{
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * True only at stage 3, the last stage.
	 */
	private boolean isMaxStars()
	{
		if (GameData.getfangyutaLevel1() == 3)
			return true;
		else
			return false;
	}

	/**
	 * Takes 2 each of items 40, 41 and 42 and adds a level. At level 10 it clears sign: going from
	 * 9 to 10 locks tlv01 until the tower advances.
	 */
	private void updateAdvanceData1()
	{
		GameData.addItem(40, -2,false);GameData.addItem(41, -2,false);GameData.addItem(42, -2,false);
		GameData.addfangyutaLevel2(1, false);
		if (GameData.getfangyutaLevel2() == JIEDUAN1)
		{
			GameData.sign = false;
		}
	}
	
	/**
	 * Takes 2 each of items 41, 42 and 43 and adds a level. At level 15 it clears sign.
	 */
	private void updateAdvanceData2()
	{
		GameData.addItem(41, -2,false);GameData.addItem(42, -2,false);GameData.addItem(43, -2,false);
		GameData.addfangyutaLevel2(1, false);
		if (GameData.getfangyutaLevel2() == JIEDUAN2)
		{
			GameData.sign = false;
		}
	}
	
	/**
	 * Takes 2 each of items 42, 43 and 44 and adds a level. It never clears sign; the level stops
	 * at 30 through the tlv01 cap test instead.
	 */
	private void updateAdvanceData3()
	{
		GameData.addItem(42, -2,false);GameData.addItem(43, -2,false);GameData.addItem(44, -2,false);
		GameData.addfangyutaLevel2(1, false);
	}
}
