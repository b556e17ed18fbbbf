/*
 * Drives the farm screen as a game module: loadAssetManager queues the assets and UI layouts,
 * initialize builds 30 land tiles over five pages from the arrays in GameData, then the engine
 * calls run and paint every frame and routes input to onKeyUp, onTouchEvent and onUITouchEvent.
 * Land state lives in GameData arrays indexed by land id: player_beibao[i][0] holds the state code
 * (-2 locked, -1 empty, 0 ripe, above 0 seconds needed to grow), player_time the planting time,
 * player_time_ripe the moment coins start accruing, and player_coinNum the coins counted toward
 * the star cap. Each second updateTime counts the tiles down, ripens them and saves, while
 * updatelandlist applies the outcome recorded in landOperateState for the land in curLandId. Seed
 * and soul-stone shop overlays slide in through Move objects and run a gourd Spine draw whose
 * completion creates the reward panel.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.game.enemy.PlayerJineng;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.resource.SpineDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.ArrayList;
import java.util.Calendar;

public class UI_Farm extends com.fentera.GameEngine.Module {
	
	/**
	 * Name prefix of the page-dot buttons; each button is named prefix plus its page index, and
	 * onUITouchEvent parses the index back out of that suffix.
	 */
	public static String pageButtonStr="pageButton";
	/**
	 * Static request flag; run() clears it on the next frame and opens UI_Farm_TISHI once.
	 */
	public static boolean newdi=false;
	/**
	 * Values for enterType, which only decides where leaving the screen goes: DAXUANGUAN returns
	 * to UI_xuanguan_da, while XIAOXUANGUAN and OTHER both reset to the WorldMap of the current
	 * guanka.
	 */
	public static final int DAXUANGUAN = 0;
	public static final int XIAOXUANGUAN = 1;
	public static final int OTHER = 2;
	/**
	 * Static, true while the soul-stone overlay is open; run() sets it back to false once
	 * shopStoneMove reports status 0.
	 */
	public static boolean isShopStone;
	public static Move shopStoneMove;
	private Component uiShopStone;
	/**
	 * Frame counter for run(); ad 2 is shown on the frame it reaches 2, so once per visit.
	 */
	private int adFrame = 0;
	private int enterType;
	private Move shopSeedMove;
	/**
	 * Static request flag; run() opens the seed shop overlay when it is set and clears it in the
	 * same frame.
	 */
	public static boolean showShopseed;
	/**
	 * Brass and silver seeds are paid in coins and gold seeds in gems; see the buy01 to buy03
	 * handlers.
	 */
	private static final int PRICESEEDOFGOLD = 1000;
	private static final int PRICESEEDOFSLIVER = 5000;
	private static final int PRICESEEDOFBRASS = 1000;
	CCButton btnyijianchengshu;
	/**
	 * Item ids passed to GameData.getItemNum and addItem; updateSeedNum uses the literals 4, 5 and
	 * 6 for the same three items.
	 */
	private static final int SEEDIDOFGOLD = 6;
	private static final int SEEDIDOFSLIVER = 5;
	private static final int SEEDIDOFBRASS = 4;

	static final int EMPTY = -1; //空地
	static final int RIPE = 0; //成熟
	
	boolean getAllCoinIsVisible;
	boolean isGetingSeed;
	private ParticleEffect getSeedeEffect;
	private boolean isLuckDraw;
	/**
     * 开启树解锁动画播放
     */
    boolean playUnlockTree;
	
	float landWorldX;
	float lastLandWorldX;
	Ad5 ad5;

	
	long curTime;
	long time;
	TextureAtlas.AtlasRegion landLockAtlasRegion, greenAtlasRegion, blueAtlasRegion, purpleAtlasRegion;
	TextureAtlas.AtlasRegion pageButtonRegion;
	
	private static final int TIME = 3600/2;
	ArrayList<UI_Farm_land> landList = new ArrayList<UI_Farm_land>();
	ArrayList<CCButton> landPageButtons = new ArrayList<CCButton>();
	float landWorldY = 350;
	
	int curPage = 0;
	Calendar currentDate;
	/**
	 * Land whose sow, view or water dialog was opened; updatelandlist reads landOperateState at
	 * this index and resets it to -1 once that outcome is handled.
	 */
	private int curLandId = -1; //正在操作的土地号
	/**
	 * The next land to unlock and the only lock that reacts to taps; -1 once land 29 has been
	 * unlocked.
	 */
	private int curLockId = -1; //正在显示锁的土地号
	/**
	 * Paging helper fed with touch x positions; its x is the scroll offset, page the selected
	 * page, and jiedian holds one x offset per page.
	 */
	Tuodong tuodong=new Tuodong();
	CCLabelAtlas tempCom_coin, tempCom_diamond;
	private Component ui, uiShopSeed, uiShopSeed2;//农场主界面,商城界面，第二个商店样式
	private CCLabelAtlas priceOfBrass, priceOfSilver, priceOfGold;//铜种子价格 银种子价格 金种子价格
	/**
	 * Default x of the three seed count labels (1 to 3) and the same x shifted 7*f_zoom to the
	 * right (4 to 6), used when a count has a single digit so it stays centred.
	 */
	float seed1X,seed2X,seed3X,seed4X,seed5X,seed6X;
	private CCLabelAtlas numSeedOfBrass, numSeedOfSilver, numSeedOfGold;
	private ParticleEffect pe;
	private ParticleEffect peTreEffect;
	private SpineUtil seedSpine;
	/**
	 * Tier parsed from the last lucky-draw button name; the seed reward receives btnSeedIndex-1,
	 * the stone reward the raw value.
	 */
	private int btnSeedIndex = -1;
	/**
	 * Glow effects over farmp01 and farmp02, drawn only while the matching free reward is
	 * available (isFreeTime flag equals 1).
	 */
	private ParticleEffect[] btnPe = new ParticleEffect[2];
	private float x,y;
	CCImageView arrowLeft, arrowRight;
	CCButton close;
	TextureAtlas.AtlasRegion backAtlasRegion;
	private boolean isShopSeed;
	/**
	 * Set by setSpineAction, so a draw adds a second dim layer over the shop overlay.
	 */
	boolean showBlack = false;
	private Move shopSeedMove2;
	UI_farmSeedReward reward;
	
	/**
	 * Cost of button_buy0N is price[N-1]; N of 1 or 2 is checked against coins and N of 3 or 4
	 * against gems.
	 */
	public int[] price = { 2800, 25000, 280, 2500 };// 葫芦抽奖价格：前两档金币，后两档钻石
	
	/**
	 * Gem price to unlock a land, read as priceUnlockLand[landId-3]: land 3 costs 5 and land 29
	 * costs 675.
	 */
	int[] priceUnlockLand={5,10,15,25,35,45,60,75,90,110,130,150,175,200,225,255,285,315,350,385,420,460,500,540,585,630,675};
	
	private CCButton tree_imageButton;//树木按钮
	private ParticleEffect treeFlusheffect;//树木点击特效
	
	/**
	 * Pairs with Levelupprice by index: remaining grow seconds in [low, high] cost that many gems
	 * to finish, e.g. 200 s falls in {61,300} and costs 40.
	 */
	int leveluptime[][]={{0,60},{61,300},{301,900},{901,1800},{1801,3600},{3601,7200}};
	int Levelupprice[]={10,40,100,150,240,500};
	
	/**
	 * Both arrays are indexed by star-1 with star 1 to 4 from getStars: a 2-star land earns 20
	 * coins per 300 s up to 1440.
	 */
	public int coinUpperLimit[]={720,1440,2160,4320}; //各星级的金币上限
	public int coinNumPreMin[]={10,20,30,60}; //各星级每个领取间隔（300秒）产出的金币数
	UI_farmStoneReward rewardStone;
	
	public UI_Farm(int enterType) {
		this.enterType = enterType;
	}
	
	/**
	 * Milliseconds between now and the planting time stored for land i.
	 */
	public long getime(int i){
		return Calendar.getInstance().getTimeInMillis()-GameData.player_time[i];
	}
	/**
	 * Chooses the picture for a tile from elapsed seconds since planting against the seconds
	 * stored in player_beibao[id][0]: elapsed at or past the need gives the ripe vegetable and
	 * marks the land ripe through updateGameDate; otherwise the first half shows grow01 and the
	 * rest grow02. With a need of 600 s, 200 s gives grow01 and 400 s grows02. Elapsed time of
	 * zero or less returns null.
	 */
	public TextureAtlas.AtlasRegion getVegByStatus(int status,int id){// status<0不显示(空地) status==0 显示成熟 status>0生长
		TextureAtlas.AtlasRegion region = null;
		if(status < 0){
			region = null;
		}else{
			region = null;
			long curTime = System.currentTimeMillis();
			long lastTime = GameData.player_time[id];	
			int needTime = GameData.player_beibao[id][0];
			if(needTime < 0){
				region = null;
			}else if( ((curTime - lastTime) / 1000) > 0 && (((curTime - lastTime) / 1000) >= needTime)  ){	
				region = Vegetable.getVeg(id);
				updateGameDate(id);					
			}else if( ((curTime - lastTime) / 1000) > 0 ){
				region = ( ((curTime - lastTime) / 1000) <= needTime/2) ? 
						ResourceManager.getAtlasRegion(CocoUIDef.farm_grow01_png):ResourceManager.getAtlasRegion(CocoUIDef.farm_grow02_png);
			}
		}
		return region;
	}
	/**
	 * Marks land id ripe (state 0) and records its vegetable through GameData.setTujianVegs.
	 */
	public void updateGameDate(int id) {
		GameData.player_beibao[id][0] = 0;
		GameData.setTujianVegs(GameData.getVegID(id));
	}
	/**
	 * Queues particles, sounds, Spine data and atlases, and loads the four UI layouts; it must run
	 * before initialize, which looks up components and regions loaded here.
	 */
	@Override
	public void loadAssetManager() {
		//粒子特效
		ResourceManager.addParticle(ParticleDef.particle_SL_Upgrade_00_p);//升级
		ResourceManager.addParticle(ParticleDef.particle_SL_tree_p);//点中树按钮特效
		ResourceManager.addParticle(ParticleDef.particle_SL_LuckyTree_00_p);//树摇晃特效
		ResourceManager.addParticle(ParticleDef.particle_PC_Gourd_magicEF_p);
		ResourceManager.addParticle(ParticleDef.particle_PC_Gourd_shakingEF_p);
		
		//声音
		ResourceManager.addSound(AudioDef.Sound_return_ogg);//返回
		ResourceManager.addSound(AudioDef.Sound_click_ogg);//点击音效
		ResourceManager.addSound(AudioDef.Sound_gold_ogg);//得到金币
		ResourceManager.addSound(AudioDef.Sound_fulllevel_ogg);//升级到满级
		ResourceManager.addSound(AudioDef.Sound_upgrade_ogg);//升级
		ResourceManager.addSound(AudioDef.Sound_slide_ogg);//拖动
		ResourceManager.addSound(AudioDef.Sound_matrue_ogg);//成熟
		
		//骨骼动画
		SpineData.load(SpineDef.spine_SL_Rotation_json);//所有转的动画
		SpineData.load(SpineDef.spine_PC_Gourddraw_json);//神秘葫芦

		//按钮动画（点亮）
		ResourceManager.addParticle(ParticleDef.particle_SL_LongButton_00_p);
		
		//纹理
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_characterTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_numberTexture_atlas);

		// 农场-主农场界面
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_farm01_json));
		ui.loadAllTextureAtlas(false);
		// 农场-商店界面
		uiShopSeed = Component.load(ResourceManager.getFile(CocoUIDef.uijson_shop_seed_json));
		uiShopSeed.loadAllTextureAtlas(false);
		// 农场-新商店界面
		uiShopSeed2 = Component.load(ResourceManager.getFile(CocoUIDef.uijson_shop_seed02_json));
		uiShopSeed2.loadAllTextureAtlas(false);
		//农场-魂石商店界面
		uiShopStone = Component.load(ResourceManager.getFile(CocoUIDef.uijson_shop_seed03_json));
		uiShopStone.loadAllTextureAtlas(false);

		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_sellTexture_atlas);//售卖界面
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);//分享界面
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_farmTexture_atlas);//农场
	}

	/**
	 * Builds the screen state from GameData and returns false. The land loop below is repeated by
	 * initLandList, so layout changes must be made in both.
	 */
	@Override
	public boolean initialize() {	
		Ad5.resetAll();
		ad5 = Ad5.getAd5(5);
		
		
		ui.init();
		ui.addUITouchListener(this);
		uiShopSeed.init();
		uiShopSeed.addUITouchListener(this);
		uiShopSeed2.init();
		uiShopSeed2.addUITouchListener(this);
		uiShopStone.init();
		uiShopStone.addUITouchListener(this);
		
		// Without farmBuyStoneRMB the stone prices show the diamond pieces, matching the gem
		// branch of the button3_buy0 handler.
		if(!GameData.farmBuyStoneRMB){
			uiShopStone.getComponent("piececoin01").setVisible(false);
			uiShopStone.getComponent("piececoin02").setVisible(false);
			uiShopStone.getComponent("piecediamond01").setVisible(true);
			uiShopStone.getComponent("piecediamond02").setVisible(true);
		}
		
		// Overlays stay hidden until a shop button or the showShopseed flag opens them.
		uiShopSeed.setVisible(false);
		uiShopSeed2.setVisible(false);
		uiShopStone.setVisible(false);
		
		seedSpine = new SpineUtil();//神秘葫芦
		seedSpine.init(SpineDef.spine_PC_Gourddraw_json, SpineDef.PC_Gourddraw_shaking);
		
		// Both slide animations use the width of seed_bg01 as their travel distance.
		float shopseed_WorldX_Max = uiShopSeed2.getComponent("seed_bg01").getWidth();
		shopSeedMove2 = new Move(uiShopSeed2, shopseed_WorldX_Max);

		shopStoneMove = new Move(uiShopStone, shopseed_WorldX_Max );
		numSeedOfBrass = (CCLabelAtlas) uiShopSeed.getComponent(UIStr.json_shop_seed_num_01);
		numSeedOfSilver = (CCLabelAtlas) uiShopSeed.getComponent(UIStr.json_shop_seed_num_02);
		numSeedOfGold = (CCLabelAtlas) uiShopSeed.getComponent(UIStr.json_shop_seed_num_03);
		btnyijianchengshu = (CCButton)ui.getComponent(UIStr.json_farm01_Button_ripe02);
		
		priceOfBrass = (CCLabelAtlas) uiShopSeed.getComponent("icon_num01");
		priceOfSilver = (CCLabelAtlas) uiShopSeed.getComponent("icon_num02");
		priceOfGold = (CCLabelAtlas) uiShopSeed.getComponent("icon_num03");
		priceOfBrass.setNumber(String.valueOf(PRICESEEDOFBRASS));
		priceOfSilver.setNumber(String.valueOf(PRICESEEDOFSLIVER));
		priceOfGold.setNumber(String.valueOf(PRICESEEDOFGOLD));
		
		close = (CCButton) ui.getComponent(UIStr.json_farm01_farm_button_back);
		
		// Positions are captured before updateSeedNum moves the labels, so the unshifted x values
		// stay the reference.
		seed1X=numSeedOfBrass.getX();
		seed2X=numSeedOfSilver.getX();
		seed3X=numSeedOfGold.getX();
		seed4X=this.seed1X+7*GameConfig.f_zoom;
		seed5X=this.seed2X+7*GameConfig.f_zoom;
		seed6X=this.seed3X+7*GameConfig.f_zoom;
		updateSeedNum();
		
		// Effects are centred on the two free-reward buttons once here; run() only updates them.
		CCButton tempimage1 = (CCButton) ui.getComponent("farmp01");
		btnPe[0] = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_LongButton_00_p);
		btnPe[0].setPosition(tempimage1.getX() + tempimage1.getWidth() / 2,tempimage1.getY() + tempimage1.getHeight() / 2);
		tempimage1.setNoAdjustScale(true);
		
		CCButton tempimage2 = (CCButton) ui.getComponent("farmp02");
		btnPe[1] = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_LongButton_00_p);
		btnPe[1].setPosition(tempimage2.getX() + tempimage2.getWidth() / 2,
				tempimage2.getY() + tempimage2.getHeight() / 2);
		tempimage2.setNoAdjustScale(true);		
		
		// 土地锁
		landLockAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_icon_lock_png);

		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		
		//背景粒子
		getSeedeEffect =  ParticleUtil.getParticleFromPool(ParticleDef.particle_PC_Gourd_shakingEF_p);
		getSeedeEffect.setPosition(GameConfig.SW / 2, GameConfig.SH / 2);
		tempCom_coin = (CCLabelAtlas) ui.getComponent(UIStr.json_public_name_coinnum);
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
		tempCom_diamond = (CCLabelAtlas) ui.getComponent(UIStr.json_public_name_diamondnum);
		tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
		
		//刷土地皮肤
		greenAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_zl01_png);
		blueAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_zl02_png);
		purpleAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_zl03_png);
		
		
		//箭头
		arrowLeft = ((CCImageView)ui.getComponent("farrow_left"));
		arrowRight = ((CCImageView)ui.getComponent("farrow_right"));
		
		currentDate = Calendar.getInstance();
		time=System.currentTimeMillis();
		
		//找到第一块锁住的土地
		for (int i = 0; i < GameData.player_beibao.length; i++) {
			if(GameData.player_beibao[i][0] == -2){
				curLockId = i;
				break;
			}
		}		
		
		// 30 tiles, 6 per page in 3 columns and 2 rows; j is the slot within the page.
		int size = 30;
		float y = 0;
		float offY = 0;
		for(int i = 0; i < size; i++){
			UI_Farm_land land = new UI_Farm_land(i);
			y = landWorldY * GameConfig.f_zoomy;
			//pad调整
			if(GameConfig.usePadAjust&&(float)GameConfig.SW/(float)GameConfig.SH>GameConfig.checkPadScale){
				y = (landWorldY-50) * GameConfig.f_zoomy;
				this.arrowLeft.setWorldXY(0*GameConfig.f_zoomx, -50*GameConfig.f_zoomy);
				this.arrowRight.setWorldXY(0*GameConfig.f_zoomx, -50*GameConfig.f_zoomy);
			}
			int j=i%6;
			if(GameData.ispad()){
				offY=land.getHeight()+8*GameConfig.f_zoomy;
			}else{
				offY=land.getHeight()+50*GameConfig.f_zoomy;
			}
			// j/3 is 0 for the top row and 1 for the bottom row, so only slots 3 to 5 drop by
			// offY.
			y-=j/3*offY;
			// For a growing land, temp is elapsed seconds minus needed seconds: -120 shows 120
			// seconds left, while zero or more means it ripened while the screen was closed, so it
			// is marked ripe and its coin clock starts at the planting time plus getTimeBySkills.
			if(GameData.player_beibao[i][0] > 0){
				
				long cur = System.currentTimeMillis();
				long last = GameData.player_time[i];
				long temp = ((cur - last) / 1000)  - GameData.player_beibao[i][0];
				if(temp < 0){
					land.setTime(Math.abs(temp));
					land.SetHMS();
				}else{
					GameData.player_beibao[i][0] = 0;
					GameData.player_time_ripe[i] = GameData.player_time[i]+getTimeBySkills(i);
					GameData.setTujianVegs(GameData.getVegID(i));
				}
			}else if(GameData.player_beibao[i][0] == -1){
				land.setTime(-1);
			}else if(GameData.player_beibao[i][0] == -2){
				land.setTime(-1);
				land.setStatus(-2);
			}else if(GameData.player_beibao[i][0] == 0){
				land.setTime(0);
				land.setStatus(0);
			}
			
			// x = margin + column*(tile width + gap) + page*SW; land 7 is page 1, column 1, so it
			// sits one screen width to the right of land 1.
			land.initialize(this, 5 * GameConfig.f_zoom + (j%3) * (land.getWidth() + 10 * GameConfig.f_zoom) + i/6 * GameConfig.SW, y);
			if(GameData.player_beibao[i][0] > 0){
				land.setVegAtlasRegion(getVegByStatus(GameData.player_beibao[i][0],i), false);
			} else if (GameData.player_beibao[i][0] == 0) { // 成熟了
				land.setVegAtlasRegion(getVegByStatus(GameData.player_beibao[i][0],i), true);
				land.setLandPaling(getPalingBySkills(GameData.player_beibao[i]));
				land.setLandPalingVisible(true);
				// A positive planting time on a ripe land means its "new" marker has not been
				// shown; storing -2 makes it appear only once.
				if(GameData.player_time[i]>0){
					land.setNewVisible(true);
					GameData.player_time[i]=-2;
				}
				for(int j2 = 0;j2<GameData.player.length;j2++){
					if(GameData.player[j2]>-1){
						if(GameData.player[j2] == i){
							land.setEquipedVisible(true);
						}
					}
				}
			}else{
				land.setVegAtlasRegion(null,true);
			}
			// Only the land at curLockId gets the lock picture; later locked lands show none.
			if(curLockId == i){
				land.setLandStatusAtlasRegion(landLockAtlasRegion);
			}
			// The water button and timer are shown only while time remains.
			if(land.getTime() > 0){
				land.setBtnVisable(true);
				land.setVisable(true);
			}else{
				land.setBtnVisable(false);
			}
			landList.add(land);
			
		}
		
		CCButton btnTree = (CCButton) ui.getComponent("Button_tree");
		peTreEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_tree_p);
		peTreEffect.setPosition(GameConfig.SW/2,btnTree.getY() + btnTree.getHeight() / 2+40*GameConfig.f_zoom);
		
		// Both branches show the Button_ripe02 button, so it ends visible here; run() hides it
		// when no land is growing.
		for (int i = 0; i < GameData.player_beibao.length; i++) {
			if (GameData.player_beibao[i][0] > 0) {
				btnyijianchengshu.setVisible(true);
				break;
			}else if(i==GameData.player_beibao.length-1){
				btnyijianchengshu.setVisible(true);
			}
		}
		// 土地翻页按钮
		pageButtonRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_farm_dot_png);
		// Five dots, one per page of six lands.
		int pages=4+1;
		for(int i=0;i<pages;i++){
			CCButton button = new CCButton(pageButtonStr+i, pageButtonRegion);
			y = landWorldY * GameConfig.f_zoomy;
			// pages/2 is 2, so dot 0 sits two widths left of centre and dot 4 two widths right.
			button.setX(GameConfig.SW/2-(pages/2-i)*button.getWidth());
			// offY keeps the value from the last tile of the loop above.
			button.setY(y-offY-button.getHeight()-48*GameConfig.f_zoomx);
			button.addUITouchListener(this);
			landPageButtons.add(button);
		}
		// Every page is SW minus a 10*f_zoom margin wide.
		int[] W=new int[pages];
		for(int i=0;i<W.length;i++){
			W[i]=(int) (GameConfig.SW-10*GameConfig.f_zoom);
		}
		tuodong.init((int)(5*GameConfig.f_zoom), W);
		setPage(0);
		
		tree_imageButton = (CCButton) ui.getComponent("Button_tree");
		Jiaoxue.instance().begin(4, null, null);
		// The tree button only accepts touches while the Jiaoxue checks for step 16 pass; on the
		// other paths it is disabled.
		if(Jiaoxue.instance().isbegin(7)){
			
			//第一颗树解锁动画
		    if(!Jiaoxue.instance().isbegin(16, 1)){
		    	startTreeunLockPlay();
		    }
			//点击树的教学
		    if(
		    	Jiaoxue.instance().isbegin(16)||
		    	Jiaoxue.instance().isbegin(16, 0)
		    ){
		    	tree_imageButton.setTouchAble(true);
		    }else{
		    	tree_imageButton.setTouchAble(false);
		    }
		}else{
			tree_imageButton.setTouchAble(false);
		}
		
		treeFlusheffect =  ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_LuckyTree_00_p);
		// The tree flash is drawn at 60% scale.
		ParticleUtil.scaleEffect(treeFlusheffect, 0.60f);
		
		rewardBackAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		
		// 免费奖励倒计时
		updateFreeTime();
		GameData.mandi(34, "JinRuNongChang");//进入农场
		GameData.getInstance().save();
		return false;
	}
	
	/**
     * 开启树解锁动画播放
     */
    private void startTreeunLockPlay(){
    	
    	// Only sets the flag; updateTreeUnlockPlay, called from run, finishes the sequence on the
    	// next frame.
    	playUnlockTree=true;
    }
    /**
     * 开启树解锁教学 update
     */
    public void updateTreeUnlockPlay(){
    	if(playUnlockTree){
    		endTreeUnlockPlay();
    	}
    }
    
    private void endTreeUnlockPlay(){
    	
    	playUnlockTree=false;
    	
    	// Moves Jiaoxue 16 on with the tree button and records GameData._isFirstTree.
    	Jiaoxue.instance().next(16, 1, tree_imageButton);
    	
    	GameData._isFirstTree=true; 
		
    }
	
	private TextureAtlas.AtlasRegion rewardBackAtlasRegion;
	
	

	/**
	 * Draw order sets stacking: main UI and glows, land tiles per page, page dots, then the open
	 * shop overlay with its dim layers, draw effects and reward panel, and last the land effects.
	 */
	@Override
	public void paint() {
		ui.paint();
		// A glow marks a free reward only while its flag equals 1; 0 means cooling down and -1
		// means hidden.
		if(GameData.isFreeTime1==1){
			ParticleUtil.draw(btnPe[0]);
		}
		if(GameData.isFreeTime2==1){
			ParticleUtil.draw(btnPe[1]);
		}
		
		//树木粒子
		if(UI_luckyTree.reachTime()){
			ParticleUtil.draw(treeFlusheffect);
		}
		int tempw=0;
		// Pages are drawn in order; index i*6+j maps page i slot j to its land, and the break
		// stops at the end of the list.
		for(int i=0;i<tuodong.jiedian.length;i++){
			int tempx=tuodong.x+tuodong.jiange * i+tempw;
			for(int j=0;j<6;j++){
				int index=i*6+j;
				if (index < landList.size()) {
					UI_Farm_land land = landList.get(index);
					if (land.isAdding()) {
						// A harvested tile's coin image rises while its origin is below
						// 30*f_zoomy; past that the origin is reset, the image hidden and the
						// adding flag cleared.
						if (land.getOrigin() < 30 * GameConfig.f_zoomy) {
							land.setOrigin(2 * GameConfig.f_zoomy);
						} else {
							land.initOrigin();
							land.setImgCoinVisible(false);
							land.setIsAding(false);
						}
					}
					// Each tile's own x already holds i*SW, so the page term passed here adds only
					// the paging offset.
					land.paint(tempx-GameConfig.SW*i, 0, land.getOrigin());
				} else {
					break;
				}
			}
			tempw+=(GameConfig.SW - 10 * GameConfig.f_zoom);
		}
		for(int i=0;i<landPageButtons.size();i++){
			CCButton button=landPageButtons.get(i);
			button.paint();
		}
		if (isShopSeed) {
			// The shop's return control is hidden once GameData.buyed is set.
			if(GameData.buyed){
				uiShopSeed2.getComponent("return").setVisible(false);
			}else{
				uiShopSeed2.getComponent("return").setVisible(true);
			}
			// The black region is scaled to SW and SH plus one and drawn from -30*f_zoom so it
			// covers the whole screen behind the overlay.
			DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30 * GameConfig.f_zoom, 0, 0, GameConfig.SW / (float) backAtlasRegion.getRegionWidth() + 1,
				GameConfig.SH / (float) backAtlasRegion.getRegionHeight() + 1, 0, false, false);
			uiShopSeed2.paint();
			// The gourd, its effect and the reward panel are drawn only at status 2 of the slide.
			if(shopSeedMove2.mm_status == 2){
				if(showBlack){
					// Both region fields are loaded from share_black_bg00_png, so the scale from
					// rewardBackAtlasRegion fits backAtlasRegion.
					DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30 * GameConfig.f_zoom, 0, 0, GameConfig.SW / (float) rewardBackAtlasRegion.getRegionWidth() + 1,
							GameConfig.SH / (float) rewardBackAtlasRegion.getRegionHeight() + 1, 0, false, false);
				}
				seedSpine.draw();
				ParticleUtil.draw(getSeedeEffect);
				if(reward!=null){
					reward.paint();
				}
			}
		}
		if(isShopStone){
			DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30 * GameConfig.f_zoom, 0, 0, GameConfig.SW / (float) backAtlasRegion.getRegionWidth() + 1,
				GameConfig.SH / (float) backAtlasRegion.getRegionHeight() + 1, 0, false, false);
			uiShopStone.paint();
			if(shopStoneMove.mm_status == 2){
				if(showBlack){
					DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30 * GameConfig.f_zoom, 0, 0, GameConfig.SW / (float) rewardBackAtlasRegion.getRegionWidth() + 1,
							GameConfig.SH / (float) rewardBackAtlasRegion.getRegionHeight() + 1, 0, false, false);
				}
				seedSpine.draw();
				ParticleUtil.draw(getSeedeEffect);
				if(rewardStone!=null){
					rewardStone.paint();
				}
			}
		}
		if(pe!=null){
			ParticleUtil.draw(pe);
		}
		if (peTreEffect != null) {
			ParticleUtil.draw(peTreEffect);
		}
		// Slots are filled when growing lands are ripened all at once in updatelandlist; empty
		// slots are skipped.
		for (int i = 0; i < peall.length; i++) {
			if (peall[i] != null) {
				ParticleUtil.draw(peall[i]);
			}
		}
	}
	/**
	 * One slot per land index, so up to 30 ripen effects can play together.
	 */
	public static  ParticleEffect[] peall = new ParticleEffect[30];

	/**
	 * Per-frame update: effects and overlay slides, the paging helper, the land clock via
	 * updateTime, labels, button visibility, tile coins, and the finish of any lucky draw.
	 */
	@Override
	public void run() {
		//画土地点击广告
		adFrame++;
		if (adFrame == 2) {
			Ad.showAd(2);
		}
		ad5.show();
		((CCLabelAtlas) ui.getComponent("fpnum01")).setNumber(""+GameData.freeshengji);
		//背景音乐
		AudioUtil.PlayMusic(AudioDef.Music_farm_ogg);
		// Clearing the flag before opening the dialog keeps it from opening again next frame.
		if(newdi){
			newdi=false;
			GameManager.forbidModule(new UI_Farm_TISHI());
		}
		if (isShopSeed) {
			// The gourd effect follows the Spine "box" rectangle and restarts when it finishes, so
			// it loops while a shop is open.
			x = seedSpine.getRect("box").getX();
			y = seedSpine.getRect("box").getY();
			getSeedeEffect.setPosition(x, y);
			ParticleUtil.update(getSeedeEffect);
			if (getSeedeEffect.isComplete()) {
				getSeedeEffect.start();
			}
		}
		if(isShopStone){
			x = seedSpine.getRect("box").getX();
			y = seedSpine.getRect("box").getY();
			getSeedeEffect.setPosition(x, y);
			ParticleUtil.update(getSeedeEffect);
			if (getSeedeEffect.isComplete()) {
				getSeedeEffect.start();
			}
		}
		ParticleUtil.update(btnPe[0]);
		ParticleUtil.update(btnPe[1]);
		
		tuodong.run();
		//翻页箭头
		if(tuodong.getpage()==0){
			arrowLeft.setVisible(false);
			arrowRight.setVisible(true);
		}else if(tuodong.getpage()==4){
			arrowLeft.setVisible(true);
			arrowRight.setVisible(false);
		}else{
			arrowLeft.setVisible(true);
			arrowRight.setVisible(true);
		}
		// updateTime also applies updatelandlist and the free-reward timers each frame.
		updateTime();

		// A slide is advanced only while its overlay flag is set; status 0 then clears the flag so
		// the overlay stops drawing and taking input.
		if (isShopSeed) {
			shopSeedMove2.updateStatus();
		}
		if(isShopStone){
			shopStoneMove.updateStatus();
		}
		if (shopSeedMove2.mm_status == 0) {
			isShopSeed = false;
		}
		if(shopStoneMove.mm_status == 0){
			isShopStone=false;
		}
		updateMoney();
		updateSeedNum();
		
		if(pe != null){
			ParticleUtil.update(pe);
		}
		if (peTreEffect != null) {
			ParticleUtil.update(peTreEffect);
		}
		for (int i = 0; i < peall.length; i++) {
			if (peall[i] != null) {
				ParticleUtil.update(peall[i]);
			}
		}
		
		// Shows Button_ripe02 as soon as any land is growing.
		for (int i = 0; i < GameData.player_beibao.length; i++) {
			if (GameData.player_beibao[i][0] > 0) {
				btnyijianchengshu.setVisible(true);
				break;
			}
		}
		// The first ripe land of quality 3 found opens the share dialog and clears isfenxiang[0],
		// so it opens at most once per clear.
		if(Platform.platform.isShareEnable()){
			for (int i = 0; i < GameData.player_beibao.length; i++) {
				if (
					GameData.player_beibao[i][0] == 0 &&
					GameData.isfenxiang[0] == true &&
					GameData.getPlaypinzhi(i) == 3
				) {
					GameData.isfenxiang[0] = false;
					GameManager.forbidModule(new UI_share(0));
				}
			}
		}
		// Counts lands that are not growing; when the count reaches the array length, the button
		// is hidden.
		int temp=0;
		for (int i = 0; i < GameData.player_beibao.length; i++) {
			if(GameData.player_beibao[i][0]<=0){
				temp++;
			}
			if(temp==GameData.player_beibao.length){
				btnyijianchengshu.setVisible(false);
				temp=0;
			}
		}
		// Opening from the static flag takes the same path as tapping the seed shop button.
		if(showShopseed){
			isShopSeed = true;
			shopSeedMove2.changeStatus();
			showShopseed = false;
		}
		updateTreeUnlockPlay();
		if (UI_luckyTree.reachTime()) {
			updateTreeflushTime();
		}
		
		updateLandCoin();
	
		// The harvest-all button is shown only when getAllBtnVisible finds a land with coins
		// ready.
		if (getAllBtnVisible()) {
			ui.getComponent("allget_button").setVisible(true);
		} else {
			ui.getComponent("allget_button").setVisible(false);
		}
		if (isShopSeed) {
			// When the magic action finishes, the gourd returns to shaking and the reward panel is
			// built once, since isLuckDraw is cleared first.
			if (isLuckDraw && seedSpine.isComplete()) {
				isLuckDraw = false;
				seedSpine.setAction(SpineDef.PC_Gourddraw_shaking, false, null);
				// Gourd tiers 1 to 4 reach the reward as 0 to 3.
				reward = new UI_farmSeedReward(btnSeedIndex-1,this);
				reward.initialize();
			}
			// On pads the gourd sits 35*f_zoom lower than on phones; both are centred
			// horizontally.
			if (GameData.ispad()){
				seedSpine.update(GameConfig.SW / 2, GameConfig.SH / 2+GameConfig.SH/20-GameConfig.f_zoom*35, 1, 1, 1,
						false, false, null);
			}else{
				seedSpine.update(GameConfig.SW / 2, GameConfig.SH / 2+GameConfig.SH/20, 1, 1, 1,
						false, false, null);
			}
			if(reward!=null){
				reward.run();
			}
		}
		if(isShopStone){
			if (isLuckDraw && seedSpine.isComplete()) {
				isLuckDraw = false;
				seedSpine.setAction(SpineDef.PC_Gourddraw_shaking, false, null);
				// The stone reward receives the raw index parsed from the button name.
				rewardStone = new UI_farmStoneReward(btnSeedIndex,this);
				rewardStone.initialize();
			}
			if (GameData.ispad()){
				seedSpine.update(GameConfig.SW / 2, GameConfig.SH / 2+GameConfig.SH/20-GameConfig.f_zoom*35, 1, 1, 1,
						false, false, null);
			}else{
				seedSpine.update(GameConfig.SW / 2, GameConfig.SH / 2+GameConfig.SH/20, 1, 1, 1,
						false, false, null);
			}
			if(rewardStone!=null){
				rewardStone.run();
			}
		}
	}
	
	/**
	 * Refreshes the coin indicator on each of the 30 tiles.
	 */
	private void updateLandCoin() {
		for (int i = 0; i < landList.size(); i++) {
			updateLandCoi(i);
		}
	}
	
	/**
	 * Writes the three seed counts and moves each label to its shifted x when the count is below
	 * 10, e.g. 9 uses seed4X and 10 uses seed1X.
	 */
	private void updateSeedNum(){
		numSeedOfBrass.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFBRASS)));
		numSeedOfSilver.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFSLIVER)));
		numSeedOfGold.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFGOLD)));
		if(GameData.getItemNum(4)<10){
			numSeedOfBrass.setX(seed4X);
		}else{
			numSeedOfBrass.setX(seed1X);
		}
		if(GameData.getItemNum(5)<10){
			numSeedOfSilver.setX(seed5X);
		}else{
			numSeedOfSilver.setX(seed2X);
		}
		if(GameData.getItemNum(6)<10){
			numSeedOfGold.setX(seed6X);
		}else{
			numSeedOfGold.setX(seed3X);
		}
	}

	/**
	 * Re-reads coins and gems every frame, so labels follow changes made by dialogs and purchases.
	 */
	public void updateMoney() {
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
		tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
	}
	
	/*
	 * 更新土地列表-->内容/状态
	 */
	public void updatelandlist() {
		// Applies the outcome recorded in landOperateState for curLandId: 0 re-sown, 1 finished
		// with gems, 2 nothing, 3 cleared. Only when none of these matches does the
		// GameData.ischengshu branch run, which ripens every growing land at once.
		if(curLandId>-1&&GameData.landOperateState[curLandId]==0){//重新播种
			landList.get(curLandId).setTime(GameData.player_beibao[curLandId][0]);
			landList.get(curLandId).SetHMS();
			landList.get(curLandId).setVisable(true);
			landList.get(curLandId).setBtnVisable(true);
			GameData.landOperateState[curLandId]=-1;
			GameData.getInstance().save();
			resetCurId();
		}else if(curLandId>-1&&GameData.landOperateState[curLandId]==1){//宝石加速
			UI_Farm_land land=landList.get(curLandId);
			GameData.landOperateState[curLandId]=-1;
			// Finds the bracket of the remaining time: index i when it lies in
			// (baoshiTime[i-1]*60, baoshiTime[i]*60], reported as "time=index"; times outside
			// every bracket report 0.
			int index=0;
			for(int i=0;i<GameData.baoshiTime.length;i++){
				int id=i-1;
				if(id>=0&&land.getTime()>GameData.baoshiTime[id]*60&&land.getTime()<=GameData.baoshiTime[i]*60){
					index=i;
				}
			}
			String[] param2 = {"time="+index};  
			Platform.platform.collectUserData("timeSaver", param2);
			GameData.mandi(12, "BaoShiJiaSu");//使用宝石加速
 			// -2 marks a land that has just ripened, so the "new" marker shows.
 			GameData.player_time[curLandId]=-2;//表示刚成熟
			AudioUtil.PlaySound(AudioDef.Sound_matrue_ogg);
			GameData.player_beibao[curLandId][0] = 0;
			GameData.player_time_ripe[curLandId] =System.currentTimeMillis();
			GameData.setTujianVegs(GameData.getVegID(curLandId));
			pe = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
			pe.setPosition(land.getLandX(), land.getLandY());
			land.setTime(0);
			land.setNewVisible(true);
			GameData.getInstance().save();
			resetCurId();
		} else if (curLandId>-1&&GameData.landOperateState[curLandId]==2) {// 无操作
		}else if(curLandId>-1&&GameData.landOperateState[curLandId]==3){//清空土地
			// Returns the tile to empty, hides its fence, "new" and coin markers, and clears the
			// stored times and coin count.
			landList.get(curLandId).setTime(-1);
			landList.get(curLandId).setVegAtlasRegion(null,true);
			landList.get(curLandId).setLandPalingVisible(false);
			landList.get(curLandId).setNewVisible(false);
			landList.get(curLandId).setCoinVisible(false);
			GameData.player_time[curLandId] = -1;
			GameData.player_time_ripe[curLandId] = -1;
			GameData.player_coinNum[curLandId]=0;
			GameData.getInstance().save();
			resetCurId();
		}else if(GameData.ischengshu){//一键成熟
			// One timestamp is shared, so every land ripened here starts its coin clock together.
			long time = System.currentTimeMillis();
			for(int i=0;i<landList.size();i++){
				UI_Farm_land land=landList.get(i);
				if(land.getTime()>0){
					land.setTime(0);
					// The effect goes into the land's own peall slot, so several can play at once.
					peall[i] = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
					peall[i].setPosition(land.getLandX(), land.getLandY());
					land.setNewVisible(true);
					GameData.player_beibao[i][0] = 0;
					GameData.player_time_ripe[i] = time;
					GameData.setTujianVegs(GameData.getVegID(i));
					AudioUtil.PlaySound(AudioDef.Sound_matrue_ogg);
					GameData.player_time[i]=-2;
				}
			}
			GameData.ischengshu=false;
			GameData.getInstance().save();
		}
	}

	/**
	 * Ticks once per full elapsed second: for growing lands the remaining time is rebuilt from
	 * stored timestamps, then each tile counts down one second and ripens at zero. On frames
	 * within the same second, ripe tiles get their final visuals and equip markers instead.
	 */
	public void updateTime() {
		updatelandlist();
		this.curTime=System.currentTimeMillis();
		// Integer division makes this true only after at least 1000 ms.
		if (((this.curTime - this.time) / 1000) > 0) {
			this.time = this.curTime;
			for (int i = 0; i < landList.size(); i++) {
				UI_Farm_land land = landList.get(i);
				//后台返回去的时候
				if (GameData.player_beibao[i][0] > 0) {
					// Rebuilding from real time covers seconds lost while the app was in the
					// background: 590 s of a 600 s need leaves 10.
					long cur = Math.abs(curTime -GameData.player_time[i]) / 1000;
					long temp = cur - GameData.player_beibao[i][0];
					if (temp < 0) {
						land.setTime(Math.abs(temp));
					} else {
						land.setTime(0);
						GameData.player_beibao[i][0] = 0;
						GameData.player_time_ripe[i]=this.curTime;
						GameData.player_time[i] = -2;
						land.setNewVisible(true);
					}
				}
				if (land.getTime() > 0) {
					land.setTime(land.getTime() - 1);
					land.SetHMS();
					land.updateTime();// 生长剩余时间

					// player_beibao[i][0] holds the total grow time, so the first half of the wait
					// uses grow01 and the rest grow02; the vegstatus flags keep each picture from
					// being set again every second.
					if (land.getTime() >=  GameData.player_beibao[i][0]/2) {
						if (!land.isVegstatus1()) {
							land.setVegAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.farm_grow01_png), false);
							land.setVegstatus1(true);
						}
					} else if (land.getTime() > 0 && land.getTime() <  GameData.player_beibao[i][0]/2) {
						if (!land.isVegstatus2()) {
							land.setVegAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.farm_grow02_png), false);
							land.setVegstatus2(true);
						}
					}

					// Reaching zero ripens the land: ripe picture, state 0, just-ripened planting
					// time, coin clock from now, fence by quality, effect and sound, then a save.
					if (land.getTime() == 0) {
						land.setVegAtlasRegion(Vegetable.getVeg(i), true);
						if (land.isVegstatus1()) {
							land.setVegstatus1(false);
						}
						if (land.isVegstatus2()) {
							land.setVegstatus2(false);
						}
						GameData.player_beibao[i][0] = 0;
						GameData.setTujianVegs(GameData.getVegID(i));
						GameData.player_time[i] = -2;
						GameData.player_time_ripe[i] = this.curTime;
						land.setLandPaling(getPalingBySkills(GameData.player_beibao[i]));
						AudioUtil.PlaySound(AudioDef.Sound_matrue_ogg);
						pe = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
						pe.setPosition(land.getLandX(), land.getLandY());
						land.setNewVisible(true);//土地上显示new
						land.setLandPalingVisible(true);
						land.setVisable(false);
						land.setBtnVisable(false);
						GameData.getInstance().save();//这个作物成熟就保存了
					}
				}
			}
		} else {
			for (int i = 0; i < landList.size(); i++) {
				UI_Farm_land land = landList.get(i);
				if (land.getTime() == 0) {
					land.setVegAtlasRegion(Vegetable.getVeg(i), true);
					if (land.isVegstatus1()) {
						land.setVegstatus1(false);
					}
					if (land.isVegstatus2()) {
						land.setVegstatus2(false);
					}
					land.setLandPaling(getPalingBySkills(GameData.player_beibao[i]));
					land.setLandPalingVisible(true);
					land.setVisable(false);
					land.setBtnVisable(false);
					//如果装备了，就显示装备
					for(int j = 0;j<GameData.player.length;j++){
						if(GameData.player[j] == land.landId){
							land.setEquipedVisible(true);
							if(land.newIsVisible()){
								land.setNewVisible(false);
							}
							break;
						}else{
							land.setEquipedVisible(false);
						}
					}
					// A land cleared while showing ripe has its "new" marker hidden and its state
					// reset to -1 and saved.
					if (GameData.landOperateState[i] == 3) {
						if (land.newIsVisible()) {
							land.setNewVisible(false);
						}
						GameData.landOperateState[i] = -1;
						GameData.getInstance().save();
					}
				
				}
			}
		}
		updateFreeTime();
	}
	
	/**
	 * Drives the two free-reward buttons, shown only once Jiaoxue step 5 has begun; otherwise both
	 * flags become -1 and the buttons are hidden. FreeTime1 and FreeTime2 hold the last claim time
	 * in milliseconds and FreeTimeN_num the cooldown length.
	 */
	public void updateFreeTime() {
		if(Jiaoxue.instance().isbegin(5)){
			((CCButton) ui.getComponent("farmp01")).setVisible(true);
			((CCButton) ui.getComponent("farmp02")).setVisible(true);
		long templong=System.currentTimeMillis();
		if(GameData.FreeTime1>=0&&(templong-GameData.FreeTime1)<GameData.FreeTime1_num){
			// The remainder is split into minutes and seconds: 125000 ms shows "02" and "05".
			int temp_min = (int)(GameData.FreeTime1_num-(templong-GameData.FreeTime1))/60000;
			int temp_sec = (int)((GameData.FreeTime1_num-(templong-GameData.FreeTime1))/1000)%60;
			GameData.isFreeTime1=0;
			((CCImageView)ui.getComponent("fptext01")).setVisible(false);
			((CCImageView)ui.getComponent("time01")).setVisible(true);
			
			((CCLabelAtlas) ui.getComponent("min01")).setNumber(temp_min<10?("0"+temp_min):(""+temp_min));
			((CCLabelAtlas) ui.getComponent("sec01")).setNumber(temp_sec<10?("0"+temp_sec):(""+temp_sec));
		}else{
			GameData.isFreeTime1=1;
			((CCImageView)ui.getComponent("fptext01")).setVisible(true);
			((CCImageView)ui.getComponent("time01")).setVisible(false);
		}
		if(GameData.FreeTime2>=0&&(templong-GameData.FreeTime2)<GameData.FreeTime2_num){
			GameData.isFreeTime2=0;

			int temp_min = (int)(GameData.FreeTime2_num-(templong-GameData.FreeTime2))/60000;
			int temp_sec = (int)((GameData.FreeTime2_num-(templong-GameData.FreeTime2))/1000)%60;
			((CCImageView)ui.getComponent("fptext02")).setVisible(false);
			((CCImageView)ui.getComponent("time02")).setVisible(true);
			((CCLabelAtlas) ui.getComponent("min02")).setNumber(temp_min<10?("0"+temp_min):(""+temp_min));
			((CCLabelAtlas) ui.getComponent("sec02")).setNumber(temp_sec<10?("0"+temp_sec):(""+temp_sec));
		}else{
			// The reward type is rolled only on the change to available, so it stays fixed while
			// the reward waits: a throwDice(0, 100) result below 10 picks id 1 and shows fpseed01.
			if (GameData.isFreeTime2 != 1) {
				GameData.isFreeTime2 = 1;
				((CCImageView) ui.getComponent("fptext02")).setVisible(true);
				((CCImageView) ui.getComponent("time02")).setVisible(false);
				if(Library2.throwDice(0, 100)<10){
					GameData.FreeTime2_id=1;
				}else{
					GameData.FreeTime2_id=0;
				}
			}
				if(GameData.FreeTime2_id==1){
					((CCImageView)ui.getComponent("fpseed01")).setVisible(true);
					((CCImageView)ui.getComponent("fpseed")).setVisible(false);
				}else{
					((CCImageView)ui.getComponent("fpseed")).setVisible(true);
					((CCImageView)ui.getComponent("fpseed01")).setVisible(false);
				}
		} 
		}else {
			GameData.isFreeTime1 = -1;
			GameData.isFreeTime2 = -1;
			((CCButton) ui.getComponent("farmp01")).setVisible(false);
			((CCButton) ui.getComponent("farmp02")).setVisible(false);
		}
	}
	
	/**
	 * Clamps the page to the dot range 0 to 4 and marks it with full alpha; the other dots are
	 * drawn at half alpha.
	 */
	public void setPage(int curPage) {
		if(curPage<0){
			curPage=0;
		}else if(curPage>landPageButtons.size()-1){
			curPage=landPageButtons.size()-1;
		}
		this.curPage = curPage;
		for(int i = 0; i < landPageButtons.size(); i++){
			if(i != curPage){
				landPageButtons.get(i).setAlpha(0.5f);
			}else{
				landPageButtons.get(i).setAlpha(1);
			}
			
		}
	}

	/**
	 * Unloads the assets queued in loadAssetManager.
	 */
	@Override
	public void release() {
		ResourceManager.unload(CocoUIDef.cocoUI_characterTexture_atlas);
		ResourceManager.unload(ParticleDef.particle_SL_Upgrade_00_p);
		ResourceManager.unload(ParticleDef.particle_SL_tree_p);
		ResourceManager.unload(ParticleDef.particle_SL_LuckyTree_00_p);
		ResourceManager.unload(ParticleDef.particle_PC_Gourd_magicEF_p);
		ResourceManager.unload(ParticleDef.particle_PC_Gourd_shakingEF_p);

		
		ui.unLoadAllTextureAtlas();
		uiShopSeed.unLoadAllTextureAtlas();
		uiShopSeed2.unLoadAllTextureAtlas();
		
		ResourceManager.unload(CocoUIDef.cocoUI_numberTexture_atlas);
		ResourceManager.unload(ParticleDef.particle_SL_LongButton_00_p);

		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_gold_ogg);
		ResourceManager.unload(AudioDef.Sound_fulllevel_ogg);
		ResourceManager.unload(AudioDef.Sound_upgrade_ogg);
		ResourceManager.unload(AudioDef.Sound_slide_ogg);
		ResourceManager.unload(AudioDef.Sound_matrue_ogg);

		SpineData.unload(SpineDef.spine_SL_Rotation_json);
		SpineData.unload(SpineDef.spine_PC_Gourddraw_json);
		
		ResourceManager.unload(CocoUIDef.cocoUI_sellTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_farmTexture_atlas);
				
	}

	/**
	 * An open reward panel gets the key first; otherwise, while no draw is running and no Jiaoxue
	 * step is active, BACK closes the seed shop if it is open, or leaves the farm.
	 */
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if(reward != null){
			reward.onKeyUp(keyCode, msg);
		}else if(rewardStone!=null){
			rewardStone.onKeyUp(keyCode, msg);
		}else if (!isLuckDraw) {
			// 4：返回键
			if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
				if (isShopSeed) {
					AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
					isShopSeed = false;
					shopSeedMove2.changeStatus();
				} else {
					
					AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
					// The current module is cleared before the next one is set as the running
					// module.
					GameManager.ChangeModule(null);
					if (enterType == DAXUANGUAN) {
						GameManager.ResetToRunModule(new UI_xuanguan_da());
					} else if (enterType == XIAOXUANGUAN) {
						GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));
					} else {
						GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));
					}
				}
				ad5.reset();
			}
		}
		return false;
	}

	/**
	 * Routes touches: an open reward panel takes them all; while a draw runs they are ignored;
	 * otherwise they reach the paging helper, then either the farm or the open shop overlay.
	 */
	@Override
	public void onTouchEvent(MotionEvent event) {
		if(reward != null){
			reward.onTouchEvent(event);
		}else if(rewardStone!=null){
			rewardStone.onTouchEvent(event);
		}else if (!isLuckDraw) {
			ad5.reset();
			// In this Jiaoxue state any release opens UI_JiaoxueTakeReward and nothing else
			// reacts.
			if(Jiaoxue.instance().isjiaoxue()&&Jiaoxue.instance().isbegin(3)&&!Jiaoxue.instance().isbegin(4, 0)){
				if(event.getAction()==MotionEvent.ACTION_UP){
					GameManager.forbidModule(new UI_JiaoxueTakeReward(this));
				}
			}else{
				// x positions go to the paging helper; on release the dots follow the page it
				// settles on.
				if (event.getPointerCount() == 0) {
					// 0：按下 1：抬起 2：移动
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						 tuodong.onDown((int) event.getX());;
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						tuodong.onUP((int) event.getX());
						setPage(tuodong.page);
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						tuodong.onMove((int) event.getX());
						// Pressed state is cleared on every tile while moving, so a swipe does not
						// count as a tap on a land.
						for (int i = 0; i < landList.size(); i++) {
							UI_Farm_land land = landList.get(i);
							land.setPressing(false, event);
						}
					}
					// Once the paging helper reports effect, the event stops here and nothing
					// below receives it.
					if(tuodong.effect){
						return;
					}
				}
				// With a shop open, only that overlay gets the event, so the tiles beneath can't
				// be tapped.
				if (!isShopSeed && !isShopStone) {
					for (int i = 0; i < landList.size(); i++) {
						UI_Farm_land land = landList.get(i);
						land.onTouchEvent(event);
					}

					for (int i = 0; i < landPageButtons.size(); i++) {
						CCButton button = landPageButtons.get(i);
						button.onTouchEvent(event);
					}

					ui.onTouchEvent(event);
				}else{
					if(isShopSeed){
						uiShopSeed2.onTouchEvent(event);
					}else if(isShopStone){
						uiShopStone.onTouchEvent(event);
					}
				}
			}
			
		}
	}

	/**
	 * Handles component releases by name; prefixed names carry a number, e.g. "landBg12" gives
	 * land 12 and "pageButton3" page 3.
	 */
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		
		if (event.isUiACTION_UP(ui, UIStr.json_farm01_Button_seedshop)) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// 采购种子
			System.out.println("种子商店");
			isShopSeed = true;
			getSeedeEffect.start();
			shopSeedMove2.changeStatus();
		} else if (event.isUiACTION_UP(ui, UIStr.json_farm01_Button_ripe02)) {
			// 一键成熟
			System.out.println("一键成熟");
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_Grow02());
		} else if (event.isUiACTION_UP(ui,"zhengli_button")) {
			
			// 农田整理
			System.out.println("排序");
			// Sorts the land data in GameData, rebuilds the tiles from it and saves.
			sortLandArray();
			initLandList();
			GameData.getInstance().save();
			
		} else if (event.isUiACTION_UP(ui, "farmp01")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Dialog 0 or 1 claims the reward when it is available; dialog 2 is shown during the
			// cooldown.
			if(GameData.isFreeTime1==1){
				GameManager.forbidModule(new UI_free_tishi2(0));
			}else{
				GameManager.forbidModule(new UI_free_tishi2(2));
			}
			
		} else if (event.isUiACTION_UP(ui, "farmp02")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			if(GameData.isFreeTime2==1){
				GameManager.forbidModule(new UI_free_tishi2(1));
			}else{
				GameManager.forbidModule(new UI_free_tishi2(2));
			}
		}
		//分页按钮点击
		else if(event.startWithUiACTION_UP(ui, pageButtonStr)){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			  // Jumps straight to the tapped page by setting the helper's x to that page's stored
			  // offset.
			  int page=Integer.parseInt(ui.getName().substring(pageButtonStr.length()));
			  tuodong.page=page;
			  tuodong.x=tuodong.jiedian[tuodong.page];
			  setPage(tuodong.page);
		}else if ( 
				event.startWithUiACTION_UP(ui, "landBg")
			) {
			// 种子
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			int landId = Integer.parseInt(ui.getName().substring(
					new String("landBg").length()));
			// Only empty (-1) and ripe (0) lands open a dialog, and curLandId records the land so
			// updatelandlist can apply the result; growing and locked lands ignore the tap.
			if (GameData.player_beibao[landId][0] == -1) {
				GameManager.forbidModule(new UI_Farm_sowseeds(this, landId));
				curLandId = landId;
			} else if (GameData.player_beibao[landId][0] == 0) {
				landList.get(landId).setNewVisible(false);//种完种植成熟
				GameManager.forbidModule(new UI_Farm_chakan(this, landId));
				curLandId = landId;
			}
		}else if (event.isUiACTION_UP(ui, "illu_button")) {
			// 图鉴
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_illustration());
		} else if (
				event.startWithUiACTION_UP(ui, "lock")
			) {
			// 土地锁
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			int landId = Integer.parseInt(ui.getName().substring(
					new String("lock").length()));
			// Only the current lock land toggles its unlock panel, which shows the gem price from
			// getPriceOFunlockLand.
			if(landId == curLockId){
				if(!(landList.get(landId)).locked){//即将打开
					(landList.get(landId)).locked = true;
					(landList.get(landId)).numLableAtlas.setNumber(String.valueOf(getPriceOFunlockLand(landId)));
				}else{//关闭
					(landList.get(landId)).locked = false;
				}
				(landList.get(landId)).setLockVisable();
			}
			
		}else if(
				event.startWithUiACTION_UP(ui, "unlock")
			){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			int landId = Integer.parseInt(ui.getName().substring(
					new String("unlock").length()));
			int num = getPriceOFunlockLand(landId);			
			
			if(GameData.getgem() >= num){
				// Gems are spent only for the current lock land; unlocking makes it empty and
				// moves the lock icon to the next index, or sets curLockId to -1 after land 29.
				if(curLockId == landId){
					GameData.addgem(-num, false);//成功解锁
					(landList.get(landId)).lockBtn.setVisible(false);
					GameData.player_beibao[landId][0] = -1;
					curLockId++;
					if(curLockId<30){
						(landList.get(curLockId)).setLandStatusAtlasRegion(landLockAtlasRegion);
					}else{
						curLockId = -1;
					}
					String[] param2 = {"item=TuDiJieSuo"};  
					Platform.platform.collectUserData("propUsed", param2);
					GameData.mandi(15, "KaiQiXinTuDi");//开启新土地
					GameData.getInstance().save();
				}
			}else{
				GameManager.forbidModule(new UI_noEnoughDiamond());
			}
			(landList.get(landId)).locked = false;
			(landList.get(landId)).setLockVisable();
		}else if(
				event.startWithUiACTION_UP(ui, "water")
			){
			int landId = Integer.parseInt(ui.getName().substring(
					new String("water").length()));
			// 向农田浇水
			int price=getPriceByTime((int)landList.get(landId).getTime());
			
			// The shortage dialog opens only when gems are short and Jiaoxue step 4 has begun;
			// otherwise UI_Grow01 receives the price worked out from the remaining seconds.
			if(GameData.getgem()<price&&Jiaoxue.instance().isbegin(4)){
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				GameManager.forbidModule(new UI_noEnoughDiamond());
			}else{
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				GameManager.forbidModule(new UI_Grow01(this, landId, price));
			}
			curLandId = landId;
		} else if (
				event.isUiACTION_UP(ui, "allget_button")) {
			// 收获所有
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			long time = System.currentTimeMillis();
			// Collects only from lands whose coin clock is set and has run for 300 s or more; each
			// resets its clock to now, so partial intervals start over.
			for (int i = 0; i < GameData.player_time_ripe.length; i++) {
				if (GameData.player_time_ripe[i] > -1) {
					if (((time - GameData.player_time_ripe[i]) / 1000) >= 300) {
						int money=getMoney(i,time);//金钱
						
						
						GameData.player_time_ripe[i] = time;
						GameData.player_coinNum[i] += money;
						int star = getStars(i);
						// When the count reaches the star's cap it goes back to 0 and accrual
						// starts a new cycle.
						if (GameData.player_coinNum[i] >= coinUpperLimit[star - 1]) {
							GameData.player_coinNum[i] = 0;
						}
						landList.get(i).setCoinNum(money);
						landList.get(i).setImgCoinVisible(true);
						landList.get(i).setIsAding(true);
						GameData.addmoney(money, false);
					}
				}
			}
			GameData.getInstance().save();
		} else if (
				event.startWithUiACTION_UP(ui, "coin")
				) {
			// 收获单个
			int landId = Integer.parseInt(ui.getName().substring(
					new String("coin").length()));
			
			
			// There is no 300-second check here: under 300 s, num/300 in getMoney is 0, so nothing
			// is paid but the clock still restarts.
			long time=System.currentTimeMillis();
			int money=getMoney(landId,time);//金钱;
			GameData.player_time_ripe[landId] = time;
			int star=getStars(landId);
			GameData.player_coinNum[landId]+=money;
			if (GameData.player_coinNum[landId] >= coinUpperLimit[star - 1]) {
				GameData.player_coinNum[landId] = 0;
			}
			landList.get(landId).setCoinNum(money);
			landList.get(landId).setImgCoinVisible(true);
			landList.get(landId).setIsAding(true);//播放收获
			GameData.addmoney(money, false);
			GameData.mandi(32, "HuoQuMianFeiJinBi");//获取金币
			GameData.getInstance().save();

		}  else if (event.isUiACTION_UP(ui, "seed_close")) {
			// Toggling the slide closes it; run() clears isShopSeed once the status reaches 0.
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			// 返回到主界面
			shopSeedMove2.changeStatus();
		} else if (event.isUiACTION_UP(ui, "seed_close3")) {
			// 返回到主界面
			shopStoneMove.changeStatus();
		}else if (event.isUiACTION_UP(ui,
				UIStr.json_shop_seed_Button_buy01)) {
			// 购买铜种子
			if( GameData.getItemNum(SEEDIDOFBRASS) >= 999){
				// At 999 seeds the purchase is refused with just a click sound.
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);// 点击音效
			}else{
				if (GameData.getmoney() < PRICESEEDOFBRASS) {
					AudioUtil.PlaySound(AudioDef.Sound_click_ogg);// 点击音效
					GameManager.forbidModule(new UI_noEnoughCion());
				} else {
					AudioUtil.PlaySound(AudioDef.Sound_gold_ogg);// 点击音效
					
					GameData.addmoney(-PRICESEEDOFBRASS, false);
					GameData.addItem(SEEDIDOFBRASS, 1, false);
					
					numSeedOfBrass.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFBRASS)));
					if(GameData.getItemNum(SEEDIDOFBRASS)<10){
						numSeedOfBrass.setX(seed4X);
					}else{
						numSeedOfBrass.setX(seed1X);
					}
					String[] param2 = {"item="+GameData.GameItemName[SEEDIDOFBRASS]};  
					Platform.platform.collectUserData("purchaseMadeShop", param2);
					GameData.getInstance().save();
				}
			}
		} else if (event.isUiACTION_UP(ui,
				UIStr.json_shop_seed_Button_buy02)) {
			// 购买银种子
			if( GameData.getItemNum(SEEDIDOFSLIVER) >= 999){
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);// 点击音效
			}else{
				if (GameData.getmoney() < PRICESEEDOFSLIVER) {
					AudioUtil.PlaySound(AudioDef.Sound_click_ogg);// 点击音效
					GameManager.forbidModule(new UI_noEnoughCion());
				} else {
					AudioUtil.PlaySound(AudioDef.Sound_gold_ogg);// 点击音效
					
					GameData.addmoney(-PRICESEEDOFSLIVER, false);
					GameData.addItem(SEEDIDOFSLIVER, 1, false);
				
					numSeedOfSilver.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFSLIVER)));
					if(GameData.getItemNum(SEEDIDOFSLIVER)<10){
						numSeedOfSilver.setX(seed5X);
					}else{
						numSeedOfSilver.setX(seed2X);
					}
					String[] param2 = {"item="+GameData.GameItemName[SEEDIDOFSLIVER]};  
					Platform.platform.collectUserData("purchaseMadeShop", param2);
					GameData.getInstance().save();
				}
			}
		} else if (event.isUiACTION_UP(ui,
				UIStr.json_shop_seed_Button_buy03)) {
			// 购买金种子
			if( GameData.getItemNum(SEEDIDOFGOLD) >= 999){
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);// 点击音效
			}else{
				// Gold seeds are checked against and charged in gems, unlike the coin-priced brass
				// and silver.
				if (GameData.getgem() < PRICESEEDOFGOLD) {
					AudioUtil.PlaySound(AudioDef.Sound_click_ogg);// 点击音效
					GameManager.forbidModule(new UI_noEnoughDiamond());
				} else {
					AudioUtil.PlaySound(AudioDef.Sound_gold_ogg);// 点击音效
					
					GameData.addgem(-PRICESEEDOFGOLD, false);
					GameData.addItem(SEEDIDOFGOLD, 1, false);
					
					numSeedOfGold.setNumber(String.valueOf(GameData.getItemNum(SEEDIDOFGOLD)));
					if(GameData.getItemNum(SEEDIDOFGOLD)<10){
						numSeedOfGold.setX(seed6X);
					}else{
						numSeedOfGold.setX(seed3X);
					}
					String[] param2 = {"item="+GameData.GameItemName[SEEDIDOFGOLD]};  
					Platform.platform.collectUserData("purchaseMadeShop", param2);
					GameData.getInstance().save();
				}
			}
		} else if (event.isUiACTION_UP(ui, UIStr.json_farm01_farm_button_back)) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			// 返回主界面
			GameManager.ChangeModule(null);
			// Same exit as the BACK key; this path also moves Jiaoxue step 4 on with 18.
			if (enterType == DAXUANGUAN) {
				GameManager.ResetToRunModule(new UI_xuanguan_da());
			} else if (enterType == XIAOXUANGUAN) {
				GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));
			} else {
				GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));
			}
			Jiaoxue.instance().next(4, 18, null);
		} else if (event.isUiACTION_UP(ui,
				UIStr.json_public_name_button_addcoin)) {
			// 充值
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);// 点击音效
			GameManager.forbidModule(new UI_chongzhi(0));
		} else if (event.isUiACTION_UP(ui,
				UIStr.json_public_name_button_adddiamand)) {
			// 充值钻石
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);// 点击音效
			GameManager.forbidModule(new UI_chongzhi(1));
		} else if (event.isUiACTION_UP(ui,
				"Button_tree")) {
			// 进入大树界面(幸运树界面)
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);// 点击音效
			// Raises task counter 2 by one before opening UI_luckyTree.
			GameData.setrenwu(2,GameData.getrenwu(2)+1, true);
			GameManager.forbidModule(new UI_luckyTree());
		} else if (event.isUiACTION_UP(ui,
				"arming_button_change")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);// 点击音效
			GameManager.forbidModule(new UI_EquipMent_Player(UI_EquipMent_Player.FARM));
		}  else if (event.startWithUiACTION_UP(ui, "button_buy0")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// The suffix after "button_buy0" is the tier 1 to 4 used to index price.
			btnSeedIndex = Integer.parseInt(ui.getName().substring(
					new String("button_buy0").length()));
			getSeedeEffect.start();
			isGetingSeed = true;
			for(int i=1;i<=4;i++){
				if(this.btnSeedIndex==i){
					if(i>2){
						
						// Only affordability is checked here; setSpineAction starts the draw and
						// the reward is built when the animation completes.
						if(GameData.getgem()>=price[i-1]){
							if(!GameData.buyed&&i==4){
								GameData.buyed=true;
								GameData.addgem(price[i-1], false);
							}
							setSpineAction();
						}else{
							GameManager.forbidModule(new UI_noEnoughDiamond());
						}
					}else{
						if(GameData.getmoney()>=price[i-1]){
							
							setSpineAction();
						}else{
							GameManager.forbidModule(new UI_noEnoughCion());
						}
					}
				}
			}
		} else if (event.isUiACTION_UP(ui, "Button_seedshop2")) {
			// Opens the stone overlay without a click sound, unlike the seed shop.
			isShopStone=true;
			getSeedeEffect.start();
			shopStoneMove.changeStatus();
		}else if (event.startWithUiACTION_UP(ui, "button3_buy0")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Names start with "button3_buy0" but the prefix length used is that of "button_buy0",
			// one shorter: "button3_buy03" yields "03", i.e. 3.
			btnSeedIndex = Integer.parseInt(ui.getName().substring(new String("button_buy0").length()));
			if(!GameData.farmBuyStoneRMB){
				int cost;
				// Gem path: index 3 costs 300 gems and any other index 2780, charged before the
				// draw starts.
				if(this.btnSeedIndex==3){
					cost = 300;
				}else{
					cost = 2780;
				}
				
				if(GameData.getgem()>=cost){
					GameData.addgem(-cost, false);
					
					AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
					getSeedeEffect.start();
					setSpineAction();
					if (this.btnSeedIndex == 3) {
						String[] param = { "IAP="+"魂石1抽" };
						Platform.platform.collectUserData("GouMaiJiFei", param);
						String[] param2 = { "HunShi1Chou" };
						Platform.platform.collectUserData("GongNengChuFa", param2);
					} else {
						String[] param = { "IAP="+"魂石10抽" };
						Platform.platform.collectUserData("GouMaiJiFei", param);
						String[] param2 = { "HunShi10Chou" };
						Platform.platform.collectUserData("GongNengChuFa", param2);
					}
				}else{
					GameManager.forbidModule(new UI_noEnoughDiamond());
				}
			}else{
				int i;
				// Payment path: index 3 uses pay id 39 and the other index 40; the draw runs only
				// in the callback after a successful payment.
				if(this.btnSeedIndex==3){
					i = 39;
				}else{
					i = 40;
				}
				
				Platform.platform.pay(i, PayID.getOrderID(), new PaymentListener() {
					
					@Override
					public void payNotify(boolean success, String orderID) {
						if (success) {
							NetData.getInstance().setChargeTime(); // 充值时间
							AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
							getSeedeEffect.start();
							setSpineAction();
							// VIP score 20 for index 3 and 150 for the other.
							GameData.addvipScore(btnSeedIndex==3?2*10:15*10);
							if (btnSeedIndex == 3) {
								String[] param = { "IAP="+"魂石1抽" };
								Platform.platform.collectUserData("GouMaiJiFei", param);
								String[] param2 = { "HunShi1Chou" };
								Platform.platform.collectUserData("GongNengChuFa", param2);
							} else {
								String[] param = { "IAP="+"魂石10抽" };
								Platform.platform.collectUserData("GouMaiJiFei", param);
								String[] param2 = { "HunShi10Chou" };
								Platform.platform.collectUserData("GongNengChuFa", param2);
							}
						}
					}
				});
			}
		}
	}
	/**
	 * A second tap while a draw is running does nothing; isLuckDraw stays set until run() sees the
	 * magic action complete.
	 */
	public void setSpineAction() {
		if (isLuckDraw == false) {
			seedSpine.setAction(SpineDef.PC_Gourddraw_magic, false, null);
			isLuckDraw = true;
			showBlack = true;
		}
	}
	//重新更新种植着的id
	public void resetCurId(){
		// Clears the operated land once its result has been applied, so updatelandlist does not
		// repeat it.
		curLandId = -1;
	}
	
	/**
	 * Expects landid from 3 to 29, the range the 27-entry table covers.
	 */
	public int getPriceOFunlockLand(int landid){
		return priceUnlockLand[landid-3];
	}
	/**
	 * Maps Vegetable.getQuality of a land's data to a fence: -4 purple, -3 blue, -2 green, any
	 * other value null.
	 */
	public TextureAtlas.AtlasRegion getPalingBySkills(int [] props){
		TextureAtlas.AtlasRegion atlasRegion = null;
		int temp = Vegetable.getQuality(props);
		switch (temp) {
		case -4:
			atlasRegion = purpleAtlasRegion;
			break;
		case -3:
			atlasRegion = blueAtlasRegion;
			break;
		case -2:
			atlasRegion = greenAtlasRegion;
			break;
		}
		return atlasRegion;
	}

	/**
	 * Returns the gem price of the bracket holding time; anything above 7200 s costs the last
	 * price, 500, and negative time falls through to -1.
	 */
	public int getPriceByTime(int time) {
		int flag=-1;
		for(int i=0;i<leveluptime.length;i++){
			if(time>=leveluptime[i][0]&&time<=leveluptime[i][1]){
				System.out.println(Levelupprice[i]);
				return Levelupprice[i];
			}else if(time>leveluptime[this.leveluptime.length-1][1]){
				return Levelupprice[Levelupprice.length-1];
			}
		}
		return flag;
	}
	
	/**
	 * 幸运树特效更新
	 */
	void updateTreeflushTime() {
		// Follows the tree button and restarts when finished, so the flash loops while
		// UI_luckyTree.reachTime() holds.
		if (treeFlusheffect.isComplete()) {
			treeFlusheffect.setPosition(tree_imageButton.getX()
					+ tree_imageButton.getWidth() / 2, tree_imageButton.getY()
					+ tree_imageButton.getHeight() / 2);
			treeFlusheffect.start();
		} else {
			treeFlusheffect.setPosition(tree_imageButton.getX()
					+ tree_imageButton.getWidth() / 2, tree_imageButton.getY()
					+ tree_imageButton.getHeight() / 2);
			ParticleUtil.update(treeFlusheffect);
		}

	}
	

	
	// 交换两块土地的数据
	private void swapLandDate(int[] data1, int[] data2) {
		// Swaps element by element so both row arrays in GameData.player_beibao stay in place;
		// data2 must be at least as long as data1.
		int[] data = new int[data1.length];
		for (int i = 0; i < data.length; i++) {
			data[i] = data1[i];
			data1[i] = data2[i];
			data2[i] = data[i];
		}
	}
	//交换种植时间
	private void swapPlantingTime(int a, int b){
		// Swapped with the land rows during sorting, so each land keeps its own planting and coin
		// times.
		long temp = GameData.player_time[a];
		GameData.player_time[a] = GameData.player_time[b];
		GameData.player_time[b] = temp;
	}
	//交换成熟时间
	private void swapRipeTime(int a, int b){
		long temp = GameData.player_time_ripe[a];
		GameData.player_time_ripe[a] = GameData.player_time_ripe[b];
		GameData.player_time_ripe[b] = temp;
	}
	
	/*
	 * 计算并返回 已解锁（不包括锁）的土地种子和土地的装备加成组成的一维数组
	 */
	private int[] getSortArray(){
		// Scores the unlocked lands for sorting: empty 0, growing 1, ripe by GameData.getPlayerAP,
		// and ripe lands in equip slot 0 score 10000 and in slots 1 or 2 9999. Counting stops at
		// the first locked land, as the locked ones follow all unlocked ones.
		int temp = 0;
		int length = GameData.player_beibao.length;
		for (int i = 0; i < length; i++) {
			if (GameData.player_beibao[i][0] > -2) {
				temp++;
			} else {
				break;
			}
		}
		int[] tak = new int[temp];
		length = tak.length;
		for (int i = 0; i < length; i++) {
			if (GameData.player_beibao[i][0] == -1) // 空地
				tak[i] = 0;
			else if (GameData.player_beibao[i][0] > 0) { // 种植
				tak[i] = 1;
			} else {// 熟地
				if(isEquip(i)){//一号位
					for(int j = 0; j < GameData.player.length; j++){
						if(i == GameData.player[0]){
							tak[i] = 10000;
							break;
						}else if(i == GameData.player[1]||i == GameData.player[2]){//二三号位同一分数
							tak[i] = 9999;
							break;
						}
					}
				}else{
					tak[i] = GameData.getPlayerAP(i);
				}
			}
		}
		return tak;
	}
	
	/**
	 * True when any equip slot in GameData.player holds this land id.
	 */
	private boolean isEquip(int landId){
		boolean flag = false;
		for (int j = 0; j < GameData.player.length; j++) {
			if (landId == GameData.player[j]) {
				flag = true;
				return flag;
			}
		}
		return flag;
	}
	
	/*
	 * 按分数从高到低排列土地数据（熟地 > 种植为1 > 空地为0）
	 */
	private void sortLandArray(){
		// Bubble sort in descending score order; every swap of two scores also swaps the land
		// rows, planting and coin-clock times, and remaps equip slots so each slot still points at
		// the same crop.
		int[] array = getSortArray();
		for (int i = 0; i < array.length; i++) {
			for (int j = array.length - 1; j >= 1; j--) {
				if (array[j] > array[j-1]) {
					int temp1 = array[j];
					array[j] = array[j-1];
					array[j - 1] = temp1;
					swapLandDate(GameData.player_beibao[j], GameData.player_beibao[j - 1]);//交换种子数据
					// Equip slots follow the moved data: with slot 0 on land 5 and slot 1 on land
					// 4, swapping 5 and 4 leaves slot 0 on 4 and slot 1 on 5.
					if(isEquip(j)){
						for(int j2 = 0; j2 < GameData.player.length; j2++){
							if(GameData.player[j2] == j){
								if(isEquip(j-1)){
									for(int j3 = 0; j3 < GameData.player.length; j3++){
										if(GameData.player[j3] == j-1){
											GameData.player[j3] = j;
										}
									}
								}
								GameData.player[j2] = j -1;
								break;
							}
						}
					}
					swapPlantingTime(j, j - 1);//交换种植时间数据
					swapRipeTime(j,j - 1 );//交换成熟时间数据
				}
			}
		}
	}
	
	/**
	 * Rebuilds all 30 tiles from GameData after sorting, using the same layout and state rules as
	 * initialize.
	 */
	public void initLandList(){
		int size = 30;
		landList.clear();
		float y;
		for (int i = 0; i < size; i++) {
			UI_Farm_land land = new UI_Farm_land(i);
			y = landWorldY * GameConfig.f_zoomy;
			// pad调整
			if (GameConfig.usePadAjust
					&& (float) GameConfig.SW / (float) GameConfig.SH > GameConfig.checkPadScale) {
				y = (landWorldY - 50) * GameConfig.f_zoomy;
				this.arrowLeft.setWorldXY(0 * GameConfig.f_zoomx, -50
						* GameConfig.f_zoomy);
				this.arrowRight.setWorldXY(0 * GameConfig.f_zoomx, -50
						* GameConfig.f_zoomy);
			}
			int j = i % 6;
			if (GameData.ispad()) {
				y -= j / 3 * (land.getHeight() + 8 * GameConfig.f_zoomy);
			} else {
				y -= j / 3 * (land.getHeight() + 50 * GameConfig.f_zoomy);
			}
			// A growing land that ripened since planting is marked ripe here; this loop does not
			// reset its coin clock.
			if (GameData.player_beibao[i][0] > 0) {
				long cur = System.currentTimeMillis();
				long last = GameData.player_time[i];
				long temp = ((cur - last) / 1000)
						- GameData.player_beibao[i][0];
				if (temp < 0) {
					land.setTime(Math.abs(temp));
					land.SetHMS();
				} else {
					GameData.player_beibao[i][0] = 0;
					GameData.setTujianVegs(GameData.getVegID(i));
				}
			} else if (GameData.player_beibao[i][0] == -1) {
				land.setTime(-1);
			} else if (GameData.player_beibao[i][0] == -2) {
				land.setTime(-1);
				land.setStatus(-2);
			} else if (GameData.player_beibao[i][0] == 0) {
				land.setTime(0);
				land.setStatus(0);
			}

			land.initialize(this, 5 * GameConfig.f_zoom + (j % 3)
					* (land.getWidth() + 10 * GameConfig.f_zoom) + i / 6
					* GameConfig.SW, y);
			if (GameData.player_beibao[i][0] > 0) {
				land.setVegAtlasRegion(getVegByStatus(
						GameData.player_beibao[i][0], i), false);
			} else if (GameData.player_beibao[i][0] == 0) { // 成熟了
				land.setVegAtlasRegion(getVegByStatus(
						GameData.player_beibao[i][0], i), true);
				land.setLandPaling(getPalingBySkills(GameData.player_beibao[i]));
				land.setLandPalingVisible(true);
				if (GameData.player_time[i] > 0) {
					land.setNewVisible(true);
					GameData.player_time[i] = -2;
				}
				for (int j2 = 0; j2 < GameData.player.length; j2++) {
					if (GameData.player[j2] > -1) {
						if (GameData.player[j2] == i) {
							land.setEquipedVisible(true);
						}
					}
				}
			} else {
				land.setVegAtlasRegion(null, true);
			}
			if (curLockId == i) {
				land.setLandStatusAtlasRegion(landLockAtlasRegion);
			}
			if (land.getTime() > 0) {
				land.setBtnVisable(true);
				land.setVisable(true);
			} else {
				land.setBtnVisable(false);
			}
			landList.add(land);

		}
	}
	
	public void shouhuoCoin(long curTime,int landId){
		
	}
	
	//取土地的三个技能位
	public int [] getSkills(int landId){
		// Reads the three skill entries at indices 5, 7 and 9 of the land's row.
		int []skills=new int[3];
		int []temp=GameData.player_beibao[landId];
		skills[0]=temp[5];
		skills[1]=temp[7];
		skills[2]=temp[9];
		return skills;
	}
	
	public int getStars(int landId){
		int []skills=getSkills(landId);
		// Each skill above -1 adds a star to the base 1, so stars range from 1 to 4.
		int star=1;
		for(int i=0;i<skills.length;i++){
			if(skills[i]>-1){
				star+=1;
			}
		}
		return star;
	}
	
	/**
	 * Restarts the coin count toward the star cap.
	 */
	public void ReSetLandCoins(int landId){
		GameData.player_coinNum[landId]=0;
	
	}
	/**
	 * Adds one interval's coins for the land's star and restarts the count on reaching the cap,
	 * then saves.
	 */
	public void updateCoinNum(int landId){
		int star=getStars(landId);
		for(int i=1;i<=4;i++){
			if(star==i){
				GameData.player_coinNum[landId]+=coinNumPreMin[i-1];
				if (GameData.player_coinNum[landId] >= coinUpperLimit[i - 1]){
					ReSetLandCoins(landId);
				}
				break;
			}
		}
		GameData.getInstance().save();
	}

	public void updateLandCoi(int landId){
		
		// Only ripe tiles show coins: once 300 s have passed since the coin clock, the coin Spine
		// and button are set and tapping is enabled; before that the coin Spine is cleared.
		UI_Farm_land land=landList.get(landId);
		if (land.getTime() == 0) {
			int star=getStars(landId);
			long curtime=System.currentTimeMillis();
			int time=(int) (curtime -GameData.player_time_ripe[landId])/1000;//多少秒了
			for(int i=1;i<=4;i++){
				if(star==i){
					if(time>=300){
						land.setSpineCoin();
						land.setbtnCoinSpine();
						land.setTouch(true);
						land.updateCoin();
					}else{
						land.setSpineCoinNull();
					}
					break;
				}
			}
		}
	}
	
	/**
	 * True as soon as one ripe land has had 300 s or more since its coin clock.
	 */
	public boolean getAllBtnVisible(){
		for (int i = 0; i < landList.size(); i++) {
			UI_Farm_land land = landList.get(i);
			if (land.getTime() == 0) {
				long curtime = System.currentTimeMillis();
				int time = (int) (curtime - GameData.player_time_ripe[land.getLandId()]) / 1000;// 多少秒了
				if (time >= 300) {
					return true;
				}
			}
		}
		return false;
	}
	//根据技能获得收获间隔时间
	public int getTimeBySkills(int landId){
		// Stars 1 to 3 read PlayerJineng.zhongzi_time[star-1]; star 4 is outside the loop and
		// yields 0.
		int star=getStars(landId);
		for(int i=1;i<4;i++){
			if(i==star){
				return PlayerJineng.zhongzi_time[i-1];
			}
		}
		return 0;
	}
	
public int getMoney(int landid,long curTime){
		// Whole seconds since the coin clock; only complete 300-second intervals pay.
		int num= (int) ((curTime -GameData.player_time_ripe[landid])/1000);//差了多久
		int star=getStars(landid);
		int money=(int)(num/300)*coinNumPreMin[star-1];//可收获金币
		// Caps the payout so the count stays within the star cap: a 2-star land after 1000 s earns
		// 3*20 = 60, but with 1400 already counted only 1440-1400 = 40 is paid.
		int temp=GameData.player_coinNum[landid]+money-coinUpperLimit[star-1];
		if(temp>0){
			money=coinUpperLimit[star-1]-GameData.player_coinNum[landid];
		}
		// A count already above the cap would give a negative amount, so it is floored at 0.
		if(money<0){
			money=0;
		}
		return money;
	}
}
