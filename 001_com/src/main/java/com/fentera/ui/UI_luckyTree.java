/*
 * Runs one game screen where a grid of twelve prize buttons, whose types are rolled from weighted
 * tables and stored in GameData.TreeData, can be collected. Types 0 and 1 pay coins or gems at
 * once, and other types fly into one of three chest slots that are mirrored in
 * GameData.dropTreeData. loadAssetManager registers resources and initialize then wires
 * components, atlas regions, prizes and chests, in that order, because each step reads arrays
 * filled by the one before. Each frame, run advances the flying icons, the chest-opening particle,
 * the refresh countdown and the cleaning animation. The flags isMoveing, showOpenLight and
 * playClean block new prize or chest input while an animation is running.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.resource.SpineDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.CCPanel;
import com.fentera.util.ui.Component;

public class UI_luckyTree extends com.fentera.GameEngine.Module{
	/**
	 * Root of the component tree loaded from the farm03 layout JSON; every child is found by name
	 * through it.
	 */
	private Component ui;
	private CCLabelAtlas hour, min, second;
	public CCImageView refreshtime;
	/**
	 * Number of prize slots, which must match the Button_prize01..12 names that getComponent looks
	 * up.
	 */
	final int PRICE_NUM = 12;
	private CCButton[] Price;
	private CCImageView priceIcon;
	private CCImageView priceGem;
	private CCImageView farmer;
	private SpineUtil cleantomato;
	private ParticleEffect flushEffect;
	private ParticleEffect treeFlusheffect;
	private CCPanel treeImage;
	public CCButton flush;
	public CCButton clean;
	private ParticleEffect openLight;
	private CCPanel tips01;
	/**
	 * Per-slot prize state, parallel to Price and to GameData.TreeData rows; a null entry means
	 * the slot is empty and is skipped when painting and touching.
	 */
	private treePrice[] priceList;
	/**
	 * Row index is the prize type id and each row lists the interchangeable images for that type;
	 * a regionId is always rolled within 0..row length-1, so row 2 (one image) always gives
	 * regionId 0.
	 */
	public final static String[][] RegionName = {{CocoUIDef.farm_treecoin_01_png,CocoUIDef.farm_treecoin_02_png,CocoUIDef.farm_treecoin_03_png},
												{CocoUIDef.farm_treediamond_01_png,CocoUIDef.farm_treediamond_02_png,CocoUIDef.farm_treediamond_03_png},
												{CocoUIDef.farm_treechest_05_png},{CocoUIDef.farm_treechest_03_png,CocoUIDef.farm_treechest_04_png},
												{CocoUIDef.farm_treechest_01_png,CocoUIDef.farm_treechest_02_png},
												{CocoUIDef.farm_treechest_06_png}};
												
	/**
	 * Indexed by prize type; types 0 and 1 never become chests, so their entries are empty and
	 * initRegion starts loading at index 2.
	 */
	public final static String[] BOXREGIONNAME = {"","",CocoUIDef.farm_groundchest03_png,
		CocoUIDef.farm_groundchest04_png,CocoUIDef.farm_groundchest01_png,CocoUIDef.farm_groundchest02_png};
	
	/**
	 * Chest slot count; openBox, infoBg and boxList are all sized by it and dropTreeData rows map
	 * to the slots by index.
	 */
	final int OPENBOXNUM = 3;
	private CCButton[] openBox;
	private CCButton[] infoBg;
	/**
	 * Opened-chest images indexed by chest type minus 2, so its four entries cover types 2 through
	 * 5.
	 */
	public static final String[] OPENBOXREGIONNAME = {CocoUIDef.farm_groundchest03op_png,CocoUIDef.farm_groundchest04op_png,
			CocoUIDef.farm_groundchest01op_png,CocoUIDef.farm_groundchest02op_png};
	/**
	 * Atlas regions resolved once in initRegion with the same shapes as RegionName, BOXREGIONNAME
	 * and OPENBOXREGIONNAME, so later lookups skip the ResourceManager.
	 */
	private TextureAtlas.AtlasRegion[][] priceRegion;
	private TextureAtlas.AtlasRegion[] boxRegion;
	private TextureAtlas.AtlasRegion[] openedBoxRegion;
	private BoxPrice[] boxList;
	/**
	 * Every resource queued here is unloaded again in release, so the two lists must be kept in
	 * step when either one changes.
	 */
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_openchest_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_search_ogg);
		ResourceManager.addSound(AudioDef.Sound_refresh_ogg);
		ResourceManager.addParticle(ParticleDef.particle_SL_Open_00_p);
		ResourceManager.addParticle(ParticleDef.particle_SL_Button_00_p);
		ResourceManager.addParticle(ParticleDef.particle_SL_LuckyTree_00_p);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_farm03_json));
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_gameTexture_atlas);
		SpineData.load(SpineDef.spine_PC_TomatoE_json);
		ui.loadAllTextureAtlas(false);
	}

	/**
	 * Returns false once set-up is complete; the order of calls below matters because initPrice
	 * reads Price and priceRegion and initBox reads openBox, boxRegion and clean.
	 */
	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		getComponent();
		initRegion();
		flushPrice();
		initPrice();
		initBox();
		// When Jiaoxue reports (16,1), the first slot whose saved type is 0 or 1 is passed on to
		// step 2; if no slot matches, temp stays 0 and slot 0 is used.
		if(Jiaoxue.instance().isbegin(16,1))
		{
			int temp = 0;
			for (int i = 0; i < Price.length; i++) {
				if (GameData.TreeData[i][0]==0 || GameData.TreeData[i][0]==1) {
						temp = i;
						break;
					}

				}

			Jiaoxue.instance().next(16,2,Price[temp]);
		}
		GameData.mandi(16, "JinRuXinYunShu");
		farmer.setVisible(false);
		return false;
	}
	/**
	 * Set while the chest-opening particle plays; it blocks UI touches and, once the effect
	 * completes, updateOpenLight calls openBox.
	 */
	boolean showOpenLight;
	/**
	 * Either rolls a whole new grid and saves it, or rebuilds the grid from the saved TreeData
	 * rows, where a type of -1 marks a collected slot.
	 */
	private void initPrice() {
		priceList = new treePrice[PRICE_NUM];
		// A fresh roll happens on the very first visit or whenever Jiaoxue has not begun stage 16.
		if (GameData._isFirstTree || !Jiaoxue.instance().isbegin(16)) {
			
			
		for (int i = 0; i < PRICE_NUM; i++) {
			int typeId = Library2.throwDice(GameData.flushData);
			// Before stage 16 has begun, slot 5 is forced to type 4, so one chest-type prize is
			// always on the grid.
			if(!Jiaoxue.instance().isbegin(16)&& i==5)
			{
				typeId=4;
				
			}
				// Picks one of the images listed for the rolled type; the type and image index are
				// both written to TreeData so the same picture comes back on the next visit.
				int regionId = Library2.throwDice(0, RegionName[typeId].length-1);
				Price[i].setWorldXY(0, 0);
				priceList[i] = new treePrice(Price[i], typeId,priceRegion[typeId][regionId]);
				GameData.TreeData[i][0] = typeId;
				GameData.TreeData[i][1] = regionId;
		}
		GameData._isFirstTree = false;
		GameData.getInstance().save();
	}else
	{
		// Only slots with a saved type above -1 get a treePrice, so collected slots stay null and
		// hidden.
		for (int i = 0; i < priceList.length; i++) {
			if (GameData.TreeData[i][0]>-1) {
				priceList[i] = new treePrice(Price[i], GameData.TreeData[i][0],
						priceRegion[GameData.TreeData[i][0]][GameData.TreeData[i][1]]);
			}
			
		}
		
	}
	}

	/**
	 * Restores saved chests: dropTreeData row i holds {type, price} for slot i, and a type of -1
	 * means the slot is empty, so the row count must not go above OPENBOXNUM.
	 */
	private void initBox() {
		boxList = new BoxPrice[OPENBOXNUM];
		openLight = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Open_00_p);
		boolean temp = false;
		for (int i = 0; i < GameData.dropTreeData.length; i++) {
			if(GameData.dropTreeData[i][0]!=-1)
			{
				String openpriceCyan = null;
				// A stored price of 0 becomes a null price string on the BoxPrice.
				if((GameData.dropTreeData[i][1]+"").equals("0"))
				{
					openpriceCyan = null;
				}else
				{
					openpriceCyan = GameData.dropTreeData[i][1]+"";
				}
				// The chest image is chosen by the saved type through boxRegion, whose valid
				// indices are 2 to 5.
				boxList[i] = new BoxPrice(i, openBox[i],GameData.dropTreeData[i][0],boxRegion[GameData.dropTreeData[i][0]],openpriceCyan);
				boxList[i]._button.setVisible(true);
				openBox[i].setVisible(true);				
				clean.setVisible(true);
				temp = true;
			}
		}
		// Ends with the clear button shown only when at least one saved chest was restored.
		clean.setVisible(temp);
	}
	/**
	 * Reports true only when all three chest slots hold a BoxPrice; prize touches check this
	 * before a chest can fly to a slot.
	 */
	public boolean isBoxFull()
	{
		for (int i = 0; i < boxList.length; i++) {
			if(boxList[i]==null)
			{
				return false;
			}
		}
		return true;
		
		
	}

	/**
	 * Resolves every image name once into atlas regions so that refreshes and chest drops index
	 * arrays instead of looking up by name.
	 */
	private void initRegion() {
		priceRegion = new TextureAtlas.AtlasRegion[RegionName.length][];
		for (int i = 0; i < priceRegion.length; i++) {
			priceRegion[i]= new TextureAtlas.AtlasRegion[RegionName[i].length];
			for (int j = 0; j < RegionName[i].length; j++) {
				priceRegion[i][j] = ResourceManager.getAtlasRegion(RegionName[i][j]);
				
			}
		}
		boxRegion = new TextureAtlas.AtlasRegion[BOXREGIONNAME.length];
		// Starts at 2 because entries 0 and 1 of BOXREGIONNAME are empty, so boxRegion[0] and
		// boxRegion[1] stay null.
		for (int i = 2; i < boxRegion.length; i++) {
			boxRegion[i]=ResourceManager.getAtlasRegion(BOXREGIONNAME[i]);
			
		}
		openedBoxRegion = new TextureAtlas.AtlasRegion[OPENBOXREGIONNAME.length];
		for (int i = 0; i < openedBoxRegion.length; i++) {
			openedBoxRegion[i]= ResourceManager.getAtlasRegion(OPENBOXREGIONNAME[i]);
			
		}
		
	}

	/**
	 * Re-rolls a random subset of prize slots and saves; while priceList is still null it does
	 * nothing, which is the case for the call in initialize, since that runs before initPrice.
	 */
	public void flushPrice() {
		if (priceList != null) {
			int num = Library2.throwDice(6, 10);// 随机更改的框数
			int[] xArray = Library2.RandomForRange(0, PRICE_NUM-1);
			// The loop is inclusive, so num+1 positions are re-rolled, taken in order from xArray;
			// for example num 6 re-rolls the slots at xArray[0] through xArray[6].
			for (int i = 0; i <= num; i++) {
				int position = xArray[i];
				int typeId = Library2.throwDice(GameData.flushData);
				int regionId = Library2.throwDice(0, RegionName[typeId].length-1);
				priceList[position] = new treePrice(Price[position], typeId,priceRegion[typeId][regionId]);
				GameData.TreeData[position][0] = typeId;
				GameData.TreeData[position][1] = regionId;

			}
			((CCLabelAtlas) ui.getComponent("coin_num")).setNumber(String
					.valueOf(GameData.getmoney()));
			((CCLabelAtlas) ui.getComponent("diamond_num")).setNumber(String
					.valueOf(GameData.getgem()));
			GameData.getInstance().save();
		}

	}

	/**
	 * Looks up every named child once and hides the prize buttons, chest slots, info panels and
	 * floating reward icons until later steps show them.
	 */
	private void getComponent() {
		Price = new CCButton[PRICE_NUM];
		openBox = new CCButton[OPENBOXNUM];
		infoBg = new CCButton[OPENBOXNUM];
		for (int i = 0; i < Price.length; i++) {
			// Pads with a zero below ten: i 8 gives "09" and i 9 gives "10", to match names such
			// as Button_prize09 and Button_prize10.
			String s = i < 9 ? "0" + (i + 1) : String.valueOf(i + 1);
			Price[i] = (CCButton) ui.getComponent("Button_prize" + s);
			Price[i].setVisible(false);
		}
		for (int i = 0; i < openBox.length; i++) {
			openBox[i] = (CCButton) ui.getComponent("chestgird0" + (i + 1));
			openBox[i].setVisible(false);
			
		}
		for (int i = 0; i < infoBg.length; i++) {
			infoBg[i] = (CCButton) ui.getComponent("Button_open0"+(i+1));
			infoBg[i].setVisible(false);
			
		}
		priceIcon = (CCImageView) ui.getComponent("prcicon");
		priceGem = (CCImageView) ui.getComponent("prdicon");
		priceIcon.setVisible(false);
		priceGem.setVisible(false);
		tips01 = (CCPanel) ui.getComponent("tips01");
		
		((CCLabelAtlas) ui.getComponent("moneynum"))
		.setNumber(String.valueOf(1000));
		refreshtime = (CCImageView) ui.getComponent("refreshtime");
		 hour =  (CCLabelAtlas) ui.getComponent("hournum");
		 min =  (CCLabelAtlas) ui.getComponent("minnum");
		 second =  (CCLabelAtlas) ui.getComponent("secnum");
		((CCLabelAtlas) ui.getComponent("coin_num")).setNumber(String.valueOf(GameData
				.getmoney()));
		((CCLabelAtlas) ui.getComponent("diamond_num")).setNumber(String
				.valueOf(GameData.getgem()));
		farmer = (CCImageView) ui.getComponent("farmer");
		cleantomato = new SpineUtil();
		cleantomato.init(SpineDef.spine_PC_TomatoE_json, SpineDef.PC_TomatoE_clean);
		cleantomato.setAction(SpineDef.PC_TomatoE_std1, true, null);
		flushEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Button_00_p);
		treeFlusheffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_LuckyTree_00_p);
		treeImage = (CCPanel) ui.getComponent("prizetree");
		
		clean = (CCButton) ui.getComponent("Button_clear");
		flush = (CCButton) ui.getComponent("Button_shuaxin");
	}
	/**
	 * Draw order puts the layout first, then the particles, the prize buttons and the spine
	 * character on top.
	 */
	@Override
	public void paint() {
		ui.paint();
		if (showOpenLight) {
			ParticleUtil.draw(openLight);
		}
		// The refresh particles are drawn only while a refresh is available, which is the same
		// test updateFlushTime uses to update them.
		if(reachTime())
		{
			ParticleUtil.draw(treeFlusheffect);
			ParticleUtil.draw(flushEffect);
		}
		for (int i = 0; i < priceList.length; i++) {
			if (priceList[i]!=null) {
				priceList[i].paint();
			}
			
		}
		cleantomato.draw();
		super.paint();
	}

	/**
	 * Called each frame; the movement updates run before the coin and gem labels are refreshed, so
	 * the labels show balances after any reward this frame.
	 */
	@Override
	public void run() {
		AudioUtil.PlayMusic(AudioDef.Music_treasure_ogg);
		updatMoveBox();
		updateMoveGold();
		updateMoveGem();
		updateOpenLight();
		updateFlushTime();
		updateCleanMovie();
		((CCLabelAtlas) ui.getComponent("coin_num")).setNumber(String.valueOf(GameData.getmoney()));
		((CCLabelAtlas) ui.getComponent("diamond_num")).setNumber(String.valueOf(GameData.getgem()));
		super.run();
	}

	/**
	 * Steps the opening particle, and on its completion clears the flag before openBox hands out
	 * the reward, so openBox runs once for each opening.
	 */
	private void updateOpenLight() {
		if(showOpenLight)
		{
			ParticleUtil.update(openLight);
			if (openLight.isComplete()) {
				showOpenLight = false;
				openBox();
			}
		}
	}

	/**
	 * Moves the gem icon up by a tenth of its height each frame until it passes two heights above
	 * its start; with a height of 40 that is 4 units per frame, ending after the rise passes 80.
	 */
	private void updateMoveGem() {
		if (isMoveing&& priceGem.isVisible()) {
			// Clearing isMoveing here also frees updatMoveBox and new prize touches, since all
			// three share the flag.
			if (priceGem.getWorldY() > move_start_y + 2 * priceGem.getHeight()) {
					priceGem.setVisible(false);
					isMoveing = false;
					priceGem.setWorldXY(0, 0);
				}else
				{
					priceGem.setWorldXY(priceGem.getWorldX(),priceGem.getWorldY()+priceGem.getHeight()/10);
				}
		}
	}

	/**
	 * Same float-up animation as the gem icon but faster, at an eighth of the height per frame.
	 */
	private void updateMoveGold() {
		if (isMoveing&& priceIcon.isVisible()) {
			if (priceIcon.getY() > move_start_y + 2 * priceIcon.getHeight()) {
					priceIcon.setVisible(false);
					isMoveing = false;
					priceIcon.setWorldXY(0, 0);
				}else
				{
					priceIcon.setWorldXY(priceIcon.getWorldX(),priceIcon.getWorldY()+priceIcon.getHeight()/8);
				}
		}
	}

	/**
	 * Unloads exactly the resources queued in loadAssetManager, and then the layout's own texture
	 * atlases.
	 */
	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_openchest_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_search_ogg);
		ResourceManager.unload(AudioDef.Sound_refresh_ogg);
		ResourceManager.unload(ParticleDef.particle_SL_Open_00_p);
		ResourceManager.unload(ParticleDef.particle_SL_Button_00_p);
		ResourceManager.unload(ParticleDef.particle_SL_LuckyTree_00_p);
		ResourceManager.unload(CocoUIDef.cocoUI_gameTexture_atlas);
		SpineData.unload(SpineDef.spine_PC_TomatoE_json);
		ui.unLoadAllTextureAtlas();
	}

	/**
	 * The back key leaves the screen only when Jiaoxue reports isjiaoxue() as false; the event is
	 * never reported as consumed.
	 */
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent event) {
		// 4 is the back key
		if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
			GameManager.ChangeModule(null);
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
		}
		return false;
	}

	/**
	 * Filters raw touches before they reach the layout, either to close the tips popup or to
	 * advance Jiaoxue stage 16.
	 */
	@Override
	public void onTouchEvent(MotionEvent event) {
		// A release while tips01 is showing only closes it, and this touch never reaches any
		// button underneath.
		if (event.getAction() == MotionEvent.ACTION_UP&&tips01.isVisible()) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			tips01.setVisible(false);
		}else
		{
			if(event.getAction() == MotionEvent.ACTION_UP){
				// Once (16,7) has begun, each release advances to the first of steps 8, 9 and 10
				// that has not begun and swallows the touch; after step 10 touches pass through
				// again.
				if(Jiaoxue.instance().isbegin(16,7))
				{
					if(!Jiaoxue.instance().isbegin(16, 8))
					{
						Jiaoxue.instance().next(16, 8, null);
						return ;
					}else
					{
						if(!Jiaoxue.instance().isbegin(16, 9))
						{
							Jiaoxue.instance().next(16, 9, null);
							return ;
						}else
						{
							if(!Jiaoxue.instance().isbegin(16, 10))
							{
								Jiaoxue.instance().next(16, 10, null);
								return ;
							}
						}		
					}		
				}
			}
			ui.onTouchEvent(event);		
		}
	}
	
	/**
	 * Handles button releases; each branch returns after acting, so one release triggers at most
	 * one action.
	 */
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		// Touches are ignored during the chest-opening light and the cleaning sweep, so their slot
		// state cannot change mid-animation.
		if (!showOpenLight && !playClean) {
			for (int i = 0; i < priceList.length; i++) {
				if (priceList[i]!=null&&event.isUiACTION_UP(ui,priceList[i].getButton().getName())&&!isMoveing) {
					
					// During Jiaoxue step (16,2), the next step points at the first slot holding
					// type 4 or 5, falling back to slot 0.
					if(Jiaoxue.instance().isbegin(16,2))
					{
						int temp = 0;
						for (int j = 0; j < priceList.length; j++) {
							if (priceList[j]!=null&&(priceList[j]._type==4||priceList[j]._type==5) && priceList[j] != null) {
									temp = j;
									break;
								}

							}

						Jiaoxue.instance().next(16,3,Price[temp]);
					}
					// Type 0 pays coins at once: the slot is marked -1 in TreeData, hidden, and a
					// floating coin icon starts from the button position.
					if(priceList[i]._type==0){
						//金币
						GameData.TreeData[i][0] = -1;
						GameData.TreeData[i][1] = -1;
						// Coin reward is rolled by throwDice(100, 1000); the gem branch below uses
						// throwDice(1, 10).
						int goldNum = Library2.throwDice(100, 1000);
						priceList[i]._button.setVisible(false);
						addGold(goldNum,priceList[i]._button.getX(),priceList[i]._button.getY());
						GameData.mandi(20, "XinYunShuJinbi");
						AudioUtil.PlaySound(AudioDef.Sound_search_ogg);
						// Ad.showAd(6) is called only when throwDice(0,100) returns below 15.
						if (Library2.throwDice(0, 100) < 15) {
							Ad.showAd(6);
						}
						return;
					}else if(priceList[i]._type==1){
						//钻石
						GameData.TreeData[i][0] = -1;
						GameData.TreeData[i][1] = -1;
						int gemNum = Library2.throwDice(1,10);
						priceList[i]._button.setVisible(false);
						addGem(gemNum,priceList[i]._button.getX(),priceList[i]._button.getY());
						GameData.mandi(21, "XinYunShuBaoShi");
						AudioUtil.PlaySound(AudioDef.Sound_search_ogg);
						if (Library2.throwDice(0, 100) < 15) {
							Ad.showAd(6);
						}
						return;
					}
					//加入宝箱
					if(isBoxFull()){//宝箱满了 提示
						tips01.setVisible(true);
						return;
						
					}
					// Starts the flight animation towards the first empty slot; the slot is filled
					// only when updatMoveBox arrives.
					dropBoxOpen(priceList[i],getEmeptyBox(),i);
					AudioUtil.PlaySound(AudioDef.Sound_search_ogg);
					if (Library2.throwDice(0, 100) < 15) {
						Ad.showAd(6);
					}
					return;
					
				}
			}
			if (event.isUiACTION_UP(ui, "tree_button_back")) {
				GameManager.ChangeModule(null);
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				return;
			}
			// Paid refresh is needed only when the timer has not run out and every free refresh is
			// used; it costs 100 gems through a confirm screen.
			if (event.isUiACTION_UP(ui, "Button_shuaxin")) {
				if(!reachTime()&&Integer.parseInt(GameData.shuaxinxingyunshu)>=Integer.parseInt(GameData.shuaxinxingyunshu_max)){
					if (GameData.getgem()<100) {
						AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
						GameManager.forbidModule(new UI_noEnoughDiamond());
					}else {
						GameManager.forbidModule(new UI_tree_flushConfirm(this,100,0));
						AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
					}
					
					return;
				}
				// A free refresh uses up one count; otherwise the timer has run out, and
				// restarting it from now begins the next four-hour wait.
				if (Integer.parseInt(GameData.shuaxinxingyunshu)<Integer.parseInt(GameData.shuaxinxingyunshu_max)) {
					GameData.shuaxinxingyunshu = (Integer
							.parseInt(GameData.shuaxinxingyunshu) + 1) + "";
				}else {
					GameData.TreeFlushtime = System.currentTimeMillis();
				}
				flushPrice();
				Platform.platform.collectUserData("treeRefresh", null);
				GameData.mandi(17, "ShuaXinCaiBao");
				AudioUtil.PlaySound(AudioDef.Sound_refresh_ogg);
				return;
			}
			// Toggles the info panel of chest slot 1, fills in its price and hides the other two
			// panels so only one shows at a time.
			if (event.isUiACTION_UP(ui, "chestgird01")) {
				if(openBox[0]==null)return;
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				infoBg[0].setVisible(!infoBg[0].isVisible());
				if(infoBg[0].isVisible())
				{
					String cyan = boxList[0].price;
					if(!Jiaoxue.instance().isbegin(16))
					{
						cyan = "0";
					}
					((CCLabelAtlas)infoBg[0].getComponent("num01")).setNumber(cyan);
					infoBg[1].setVisible(false);
					infoBg[2].setVisible(false);
					
				}
				if(Jiaoxue.instance().isbegin(16,4)&&openBox[0]!=null)
				Jiaoxue.instance().next(16,5,infoBg[0]);

				return;
			}
			if (event.isUiACTION_UP(ui, "chestgird02")) {
				if(openBox[1]==null)return;
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				infoBg[1].setVisible(!infoBg[1].isVisible());
				if(infoBg[1].isVisible())
				{
					String cyan = boxList[1].price;
					((CCLabelAtlas)infoBg[1].getComponent("num02")).setNumber(cyan);
					infoBg[0].setVisible(false);
					infoBg[2].setVisible(false);
					
				}
				return;
			}
			if (event.isUiACTION_UP(ui, "chestgird03")) {
				if(openBox[2]==null)return;
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				infoBg[2].setVisible(!infoBg[2].isVisible());
				if(infoBg[2].isVisible())
				{
					String cyan = boxList[2].price;
					((CCLabelAtlas)infoBg[2].getComponent("icon_03")).setNumber(cyan);
					infoBg[1].setVisible(false);
					infoBg[0].setVisible(false);
					
				}
				return;
			}
			// Opens chest slot 1: gems are checked and taken, the opened image is shown and the
			// light effect starts; the reward is given later by openBox.
			if (event.isUiACTION_UP(ui, "Button_open01")) {
				AudioUtil.PlaySound(AudioDef.Sound_openchest_ogg);
				String cyan = boxList[0].price;
				// Before Jiaoxue stage 16 has begun, this chest costs nothing and no gems are
				// removed.
				if(!Jiaoxue.instance().isbegin(16))
				{
					cyan = "0";
				}
				if (Jiaoxue.instance().isbegin(16) && GameData.getgem() < Integer.parseInt(cyan)) {
					GameManager.forbidModule(new UI_noEnoughDiamond());
				}
				else
				{
					if(Jiaoxue.instance().isbegin(16))
						GameData.addgem(-Integer.parseInt(cyan),false);
					// openBoxIndex is 1-based and tells openBox which slot the finished light
					// effect belongs to.
					this.openBoxIndex = 1;
					showOpenLight = true;
					// Chest type minus 2 selects the opened image, matching the layout of
					// OPENBOXREGIONNAME.
					openBox[0].replaceAtlasRegion(openedBoxRegion[boxList[0]._index-2]);
					openLight.setPosition(openBox[0].getX()+openBox[0].getWidth()/2, openBox[0].getY()+openBox[0].getHeight()/3);
					openLight.start();
					((CCLabelAtlas) this.ui.getComponent("diamond_num")).setNumber(String.valueOf(GameData.getgem()));
				}
				return;
			}
			if (event.isUiACTION_UP(ui, "Button_open02")) {
				AudioUtil.PlaySound(AudioDef.Sound_openchest_ogg);
				if (GameData.getgem() < Integer.parseInt(boxList[1].price)) {
					GameManager.forbidModule(new UI_noEnoughDiamond());
				}
				else
				{
					GameData.addgem(-Integer.parseInt(boxList[1].price));
					this.openBoxIndex = 2;
					showOpenLight = true;
					openBox[1].replaceAtlasRegion(openedBoxRegion[boxList[1]._index-2]);
					openLight.setPosition(openBox[1].getX()+openBox[1].getWidth()/2, openBox[1].getY()+openBox[1].getHeight()/3);
					openLight.start();
					((CCLabelAtlas) this.ui.getComponent("diamond_num")).setNumber(String.valueOf(GameData.getgem()));
				}
				
				return;
			}
			if (event.isUiACTION_UP(ui, "Button_open03")) {
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				if (GameData.getgem() < Integer.parseInt(boxList[2].price)) {
					GameManager.forbidModule(new UI_noEnoughDiamond());
				}
				else
				{
					GameData.addgem(-Integer.parseInt(boxList[2].price));
					this.openBoxIndex = 3;
					showOpenLight = true;
					openBox[2].replaceAtlasRegion(openedBoxRegion[boxList[2]._index-2]);
					openLight.setPosition(openBox[2].getX()+openBox[2].getWidth()/2, openBox[2].getY()+openBox[2].getHeight()/3);
					openLight.start();
					((CCLabelAtlas) this.ui.getComponent("diamond_num")).setNumber(String.valueOf(GameData.getgem()));
				}
				
				return;
			}
			// Clearing costs 1000 coins and empties all three slots without rewards; it is offered
			// only when at least one slot is filled.
			if (event.isUiACTION_UP(ui, "Button_clear")) {
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				if(needClean())
				{
					if (GameData.getmoney()<1000) {
						GameManager.forbidModule(new UI_noEnoughCion());
					}else
					{
						GameData.addmoney(-1000);
						((CCLabelAtlas) this.ui.getComponent("coin_num")).setNumber(String.valueOf(GameData.getmoney()));
						// Each saved slot row is reset to type -1 and price 0, the same empty
						// state initBox and cleanBox use.
						for (int i = 0; i < GameData.dropTreeData.length; i++) {
							GameData.dropTreeData[i][0] = -1;
							GameData.dropTreeData[i][1] = 0;
							
						}
						Platform.platform.collectUserData("treeCleaner", null);
						String[] value = new String[1];
						value[0] = "item=QingSaoBaoXiang";
						Platform.platform.collectUserData("propUsed", value);
						GameData.mandi(18, "QingSao");
						// The slots are nulled at once, but their buttons stay visible until the
						// sweep animation in updateCleanMovie reaches them.
						boxList[2]=null;
						boxList[0]=null;
						boxList[1]=null;
						startCleanPlay();
						GameData.getInstance().save();
					}
					
				}
				return;
			}
			if (event.isUiACTION_UP(ui, UIStr.json_public_name_button_addcoin)) {
					AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
					GameManager.forbidModule(new UI_chongzhi(0));
					return;
					
				}
			if (event.isUiACTION_UP(ui, UIStr.json_public_name_button_adddiamand)) {
					AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
					GameManager.forbidModule(new UI_chongzhi(1));
					return;
				}
		}
		
	}

	/**
	 * True when any chest slot holds a BoxPrice; it decides whether the clear button costs
	 * anything.
	 */
	private boolean needClean() {
		boolean temp = false;
		for (BoxPrice i : boxList) {
			if(i!=null)
			{
				temp = true;				
				break;
			}
		}
		return temp;
	}
	
	/**
	 * Empties the slot at openBoxIndex-1 on screen and in saved data, then saves, so openBoxIndex
	 * must still hold the 1-based slot that was opened.
	 */
	public void cleanBox()
	{
		openBox[openBoxIndex-1].setVisible(false);
		infoBg[openBoxIndex-1].setVisible(false);
		GameData.dropTreeData[openBoxIndex-1][0]=-1;
		GameData.dropTreeData[openBoxIndex-1][1]=0;
		((CCLabelAtlas) ui.getComponent("coin_num")).setNumber(String.valueOf(GameData.getmoney()));
		((CCLabelAtlas) ui.getComponent("diamond_num")).setNumber(String.valueOf(GameData.getgem()));
		GameData.getInstance().save();
	}
	
	/**
	 * Only hides the slot at openBoxIndex-1; the clean animation calls it as its sweep passes each
	 * slot, after the data was already reset.
	 */
	public void cleanplayBox()
	{
		openBox[openBoxIndex-1].setVisible(false);
		infoBg[openBoxIndex-1].setVisible(false);
	}

	/**
	 * Gives the reward for the slot named by openBoxIndex, frees that slot, counts the opening
	 * towards achievement 4, and shows the achievement screen once when it is newly reached.
	 */
	private void openBox() {
		// Cases 1 to 3 match the 1-based openBoxIndex set by the three open buttons; any other
		// value does nothing.
		switch (openBoxIndex) {
		case 1:
			
			int[] reword = getRewardType(boxList[0]._index-2);
			GameManager.forbidModule(new UI_LuckyTree_Reword(this, reword[0], reword[1]));
			boxList[0]=null;
			infoBg[0].setVisible(false);
			
			GameData.Gamechengjiu[4]+=1;
			Platform.platform.collectUserData("openTreasureBox", null);
			String[] value = new String[1];
			value[0] = "item=KaiQiBaoXiang";
			Platform.platform.collectUserData("propUsed", value);
			GameData.mandi(19, "KaiQiBaoXiang");
			if (UI_accomplete.isCompleted(4)&&!GameData.chengjiucomplete[4][UI_accomplete.getIndex(4)]) {
				GameData.chengjiucomplete[4][UI_accomplete.getIndex(4)]=true;
				GameData.getInstance().save();
				GameManager.forbidModule(new UI_accomplete(4));
			}
			break;
		case 2:
			
			int[] reword2 = getRewardType(boxList[1]._index-2);
			GameManager.forbidModule(new UI_LuckyTree_Reword(this, reword2[0], reword2[1]));
			boxList[1]=null;
			infoBg[1].setVisible(false);
			
			GameData.Gamechengjiu[4]+=1;
			
			Platform.platform.collectUserData("openTreasureBox", null);
			GameData.mandi(19, "KaiQiBaoXiang");
			if (UI_accomplete.isCompleted(4)&&!GameData.chengjiucomplete[4][UI_accomplete.getIndex(4)]) {
				GameData.chengjiucomplete[4][UI_accomplete.getIndex(4)]=true;
				GameData.getInstance().save();
				GameManager.forbidModule(new UI_accomplete(4));
			}
			break;
		case 3:
			
			int[] reward3 = getRewardType(boxList[2]._index-2);
			GameManager.forbidModule(new UI_LuckyTree_Reword(this, reward3[0], reward3[1]));
			boxList[2]=null;
			infoBg[2].setVisible(false);
			
			GameData.Gamechengjiu[4]+=1;
			Platform.platform.collectUserData("openTreasureBox", null);
			GameData.mandi(19, "KaiQiBaoXiang");
			if (UI_accomplete.isCompleted(4)&&!GameData.chengjiucomplete[4][UI_accomplete.getIndex(4)]) {
				GameData.chengjiucomplete[4][UI_accomplete.getIndex(4)]=true;
				GameData.getInstance().save();
				GameManager.forbidModule(new UI_accomplete(4));
			}
			break;

		default:
			break;
		}
		// After an opening, the clear button is hidden once no slots remain filled.
		if (setClearDisvisible()) {
			ui.getComponent("Button_clear").setVisible(false);
		}
		
	}

	/**
	 * Returns true when every chest slot is empty, the opposite test to needClean.
	 */
	public boolean setClearDisvisible() {
		for (int i = 0; i < boxList.length; i++) {
			if(boxList[i]!=null)
			{
				return false;
			}
		}
		
		return true;
	}

	/**
	 * 1-based chest slot of the current opening, also reused by the clean animation as a cursor
	 * over slots 1 to 3, and 0 once the sweep has passed all three.
	 */
	public int openBoxIndex;
	/**
	 * Each row of LuckData[_index] is {weight, min, max}; the row is chosen by weight and the
	 * amount is rolled in its range, so rows {60,100,500} and {40,1,5} give weights {60,40}, and
	 * choosing row 1 returns {1, throwDice(1,5)}.
	 */
	private int[] getRewardType(int _index) {
		System.out.println("index = " + _index);
		int[][] array = GameData.LuckData[_index];
		int[] rateArray = new int[array.length];
		for (int i = 0; i < rateArray.length; i++) {
			rateArray[i] = array[i][0];
		}
		int rewardIndex = Library2.throwDice(rateArray);
		int min = array[rewardIndex][1];
		int max = array[rewardIndex][2];
		int result = Library2.throwDice(min, max);
		return new int[] { rewardIndex, result };
	}
	
	/**
	 * State of the single prize currently flying to a chest slot, with its target and the
	 * per-frame step on each axis.
	 */
	treePrice MovetreePrice;
	CCButton desBox;
	float des_x,des_y,move_step_x,move_step_y;
	/**
	 * Starts a prize's flight to an empty slot and moves the prize from TreeData into dropTreeData
	 * straight away; nothing happens if another animation holds isMoveing.
	 */
	private void dropBoxOpen(treePrice treePrice, CCButton emeptyBox,int j) {
		if (!isMoveing) {
			treePrice.getButton().replaceAtlasRegion(boxRegion[treePrice._type]);
			MovetreePrice = treePrice;
			desBox = emeptyBox;
			isMoveing = true;
			
			des_x = emeptyBox.getX();
			des_y = emeptyBox.getY();
			
			// Steps are a tenth of the distance on each axis: from (100,400) to (300,100) they are
			// 20 and 30, so the flight takes about ten frames.
			float x_delta = Math.abs(treePrice.getButton().getX()-des_x);
			float y_delta = Math.abs(treePrice.getButton().getY()-des_y);
			move_step_x = x_delta/10;
			move_step_y = y_delta/10;
			// Taken before setEmeptyBox fills the slot, so this is the same index the flight will
			// land in.
			int dIndex = getEmeptyBoxIndex();
			GameData.dropTreeData[dIndex][0]=GameData.TreeData[j][0];
			GameData.TreeData[j][0]=-1;
			GameData.TreeData[j][1]=-1;
		}
	}

	/**
	 * Moves the flying prize one step per frame and waits while a coin or gem icon is still
	 * floating.
	 */
	void updatMoveBox()
	{
		if (isMoveing&& !priceIcon.isVisible()&&!priceGem.isVisible()) {
			CCButton moveButton = MovetreePrice.getButton();
			float delta_x  = move_step_x;
			float delta_y  = move_step_y;
			// Arrival means both axes are within one step of the target; the button is then reset
			// and the chest slot is filled.
			if(Math.abs(moveButton.getX()-des_x)<Math.abs(delta_x)&&Math.abs(moveButton.getY()-des_y)<Math.abs(delta_y))
			{
				moveButton.setWorldXY(0, 0);
				setEmeptyBox();
			}
			else{
				// Each axis moves a full step when that keeps it short of the target, and
				// otherwise snaps exactly onto the target coordinate.
				if(moveButton.getX()+delta_x<des_x){
					moveButton.setWorldXY(moveButton.getWorldX() + delta_x, moveButton.getWorldY());
				}else if(moveButton.getX()-delta_x>des_x)
				{
					moveButton.setWorldXY(moveButton.getWorldX() - delta_x, moveButton.getWorldY());
					
				}else
				{
					if(moveButton.getX()<des_x)
					{
						moveButton.setWorldXY(moveButton.getWorldX() + (des_x-moveButton.getX()), moveButton.getWorldY());
					}else
					{
						moveButton.setWorldXY(moveButton.getWorldX() - (moveButton.getX()-des_x), moveButton.getWorldY());
					}
					
				}
				if(moveButton.getY()+delta_y<des_y){
					moveButton.setWorldXY(moveButton.getWorldX() , moveButton.getWorldY()+ delta_y);
				}else if(moveButton.getY()-delta_y>des_y)
				{
					moveButton.setWorldXY(moveButton.getWorldX() , moveButton.getWorldY()- delta_y);
					
				}else
				{
				
					if(moveButton.getY()<des_y)
					{
						moveButton.setWorldXY(moveButton.getWorldX() , moveButton.getWorldY()+(des_y-moveButton.getY()));
					}else
					{
						moveButton.setWorldXY(moveButton.getWorldX() , moveButton.getWorldY()- (moveButton.getY()-des_y));
					}
				}
			}
		}
	}

	/**
	 * Finishes a flight: the first empty slot gets a BoxPrice with no price, the prize button is
	 * hidden and reset, isMoveing is cleared and the state is saved.
	 */
	private void setEmeptyBox()
	{
		int index = getEmeptyBoxIndex();
		System.out.println("index = " + index);
		// The BoxPrice reuses the target slot button and the flown prize's type to pick its chest
		// image.
		boxList[index] = new BoxPrice(index, desBox, MovetreePrice._type,boxRegion[MovetreePrice._type],null);
		boxList[index]._button.setVisible(true);
		MovetreePrice._button.setVisible(false);
		MovetreePrice._button.setWorldXY(0, 0);
		openBox[index].setVisible(true);
		isMoveing = false;
		if(Jiaoxue.instance().isbegin(16,3)&& openBox[0]!=null){
		

		
		Jiaoxue.instance().next(16,4,openBox[index]);
		}
		clean.setVisible(true);
		GameData.getInstance().save();
	}
	
	/**
	 * Returns the first null slot index, or -1 when all are full; callers check isBoxFull first.
	 */
	private int getEmeptyBoxIndex() {
		for (int i = 0; i < boxList.length; i++) {
			if(boxList[i]==null)
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the button of the first empty slot, in the same order as getEmeptyBoxIndex, so both
	 * name the same slot.
	 */
	private CCButton getEmeptyBox() {
		for (int i = 0; i < boxList.length; i++) {
			if(boxList[i]==null)
			{
				return openBox[i];
			}
		}
		return null;
	}

	float move_y;
	float move_x;
	float move_start_y;
	/**
	 * Shared busy flag for the coin icon, the gem icon and the chest flight; each of the three
	 * clears it when its animation ends.
	 */
	boolean isMoveing;
	/**
	 * Credits the coins at once and starts the icon rising from the prize position; the animation
	 * is only visual.
	 */
	public void addGold(int num,float x, float y) {
		priceIcon.setVisible(true);
		priceIcon.setWorldXY(x,y);
		move_start_y = y;
		((CCLabelAtlas)priceIcon.getComponent("prcnum")).setNumber(String.valueOf(num));
		isMoveing = true;
		GameData.addmoney(num);
		((CCLabelAtlas) ui.getComponent("coin_num")).setNumber(String.valueOf(GameData.getmoney()));
	}

	public void addGem(int num, float x, float y) {
		priceGem.setVisible(true);
		priceGem.setWorldXY(x,y);
		move_start_y = y;
		((CCLabelAtlas)priceGem.getComponent("prdnum")).setNumber(String.valueOf(num));
		isMoveing = true;
		GameData.addgem(num);
		((CCLabelAtlas) ui.getComponent("diamond_num")).setNumber(String.valueOf(GameData.getgem()));
	}
	/**
	 * Either runs the refresh-ready particles or shows the countdown, then shows how many free
	 * refreshes are left.
	 */
	public void updateFlushTime()
	{
		if(reachTime())
		{
			if(refreshtime.isVisible())
			{
				refreshtime.setVisible(false);
			}
			// A finished effect is restarted, which keeps the button and tree particles looping
			// while a refresh is available.
			if(flushEffect.isComplete())
			{
				flushEffect.start();
			}else{
				flushEffect.setPosition(flush.getX()+flush.getWidth()/2, flush.getY()+flush.getHeight()/2);
				ParticleUtil.update(flushEffect);
			}
			if(treeFlusheffect.isComplete())
			{
				treeFlusheffect.setPosition(treeImage.getX()+treeImage.getWidth()/2, treeImage.getY()+treeImage.getHeight()/2);
				treeFlusheffect.start();
			}else
			{
				treeFlusheffect.setPosition(treeImage.getX()+treeImage.getWidth()/2, treeImage.getY()+treeImage.getHeight()/2);
				ParticleUtil.update(treeFlusheffect);
				
			}
		}
		else
		{
			if(!refreshtime.isVisible())
			{
				refreshtime.setVisible(true);
			}
			// the tree refreshes every 4 hours
			int time = (int)(14400000L -(System.currentTimeMillis()-GameData.TreeFlushtime));
			// Example: 3,725,000 ms after the last refresh, time is 10,675,000, which shows as
			// 02:57:55.
			int hourValue = (time)/1000/60/60;
			hour.setNumber(hourValue<10?"0"+String.valueOf(hourValue):String.valueOf(hourValue));
			int minValue = (time)/1000/60%60;
			min.setNumber(minValue<10?"0"+String.valueOf(minValue):String.valueOf(minValue));
			int secondValue = (time)/1000%60;
			second.setNumber(secondValue<10?"0"+String.valueOf(secondValue):String.valueOf(secondValue));
			
		}
		// Free refreshes left is max minus used, both parsed from strings; the badge is hidden at
		// zero or below.
		int temptime = Integer.parseInt(GameData.shuaxinxingyunshu_max)-Integer.parseInt(GameData.shuaxinxingyunshu);
		if(temptime>0)
		{
			((CCImageView)ui.getComponent("freerefresh")).setVisible(true);
			((CCLabelAtlas)ui.getComponent("refreshnum")).setVisible(true);
			((CCLabelAtlas)ui.getComponent("refreshnum")).setNumber(String.valueOf(temptime));
		}else
		{
			((CCImageView)ui.getComponent("freerefresh")).setVisible(false);
			((CCLabelAtlas)ui.getComponent("refreshnum")).setVisible(false);
		}
		
	}
	/**
	 * A refresh is free either four hours after TreeFlushtime or while the used count is below the
	 * maximum.
	 */
	public static boolean reachTime()
	{
		return (System.currentTimeMillis()-GameData.TreeFlushtime)>=14400000L||Integer.parseInt(GameData.shuaxinxingyunshu)<Integer.parseInt(GameData.shuaxinxingyunshu_max);
		 
	}
	
	  final int move_step = 10;
	/**
	 * Starts the sweep from the farmer's right edge, at half its height, and resets openBoxIndex
	 * to 1 as the first slot to hide.
	 */
	public void startCleanPlay() {
		cleantomato.setAction(SpineDef.PC_TomatoE_clean, true, null);
		cleanMove_x = farmer.getX()+farmer.getWidth();
		cleanMove_y = farmer.getY()+farmer.getHeight()/2;
		cleanMove_start = cleanMove_x;
		farmer.setVisible(false);
		this.openBoxIndex=1;
		playClean = true;
	
	}
	/**
	 * The sweep covers two thirds of the screen width in 50 equal steps.
	 */
	final int cleanStep = 50;
	final float cleanLength = GameConfig.SW*2/3;
	float cleanMove_x,cleanMove_y,cleanMove_start;
	private boolean playClean;
	/**
	 * Moves the cleaning character one step per frame and hides slots 1, 2 and 3 as it passes a
	 * third, two thirds and the end of the path.
	 */
	public void updateCleanMovie() {
		if(playClean){
			float move_step_ = cleanLength/cleanStep;
			// With SW 720 the path is 480 at 9.6 per step: slot 1 hides once past 160, slot 2 past
			// 320, and slot 3 once the next step would reach 480.
			if(cleanMove_x-cleanMove_start+move_step_<cleanLength)
			{cleanMove_x += move_step_;
			if(cleanMove_x-cleanMove_start+move_step_>=cleanLength)
			{
	
				if(this.openBoxIndex==3){
				 cleanplayBox();
					this.openBoxIndex = 0;
				}
			}
			else if(cleanMove_x-cleanMove_start>=cleanLength*2/3){
				// Each slot is hidden only when openBoxIndex points at it, so every slot is hidden
				// once, in order.
				if(this.openBoxIndex==2){
					 cleanplayBox();
					this.openBoxIndex++;
				}
				}
			
			else if(cleanMove_x-cleanMove_start>=cleanLength/3){
				if(this.openBoxIndex==1){
					 cleanplayBox();
					this.openBoxIndex++;
				}
				}
			}
			else
			{
				// When no further step fits in the path, the sweep ends.
				endPlayClean();
			}
			// During the sweep the spine follows the moving point; otherwise it stands at the
			// farmer's centre.
			cleantomato.update(cleanMove_x, cleanMove_y, 1.0f, 1.0f, 0, false, false, null);
		}else
		{
			 cleantomato.update(farmer.getX()+farmer.getWidth()/2, farmer.getY()+farmer.getHeight()/2, 1.0f, 1.0f, 0, false, false, null);
		}
	}
	/**
	 * Clears the sweep flag so touches work again, returns the spine to its idle action and hides
	 * the clear button.
	 */
	private void endPlayClean() {
		playClean = false;
		cleantomato.setAction(SpineDef.PC_TomatoE_std1, true, null);
		clean.setVisible(false);
	}


}
