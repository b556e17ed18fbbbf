/*
 * Runs a three-tab shop screen (coins, diamonds, VIP rewards) as a GameManager module, listing
 * each tab's offers as a vertically scrolled stack of bars inside a clipped region.
 * loadAssetManager loads the main layout and every bar, initialize fills them from the parallel
 * price and amount tables, and selectIndex decides which list run, paint and onTouchEvent work on.
 * Purchase presses map a bar's index to a platform pay ID, lock further purchases until the
 * PaymentListener answers, and on success grant currency, VIP score and first-purchase bonuses
 * through GameData. VIP bars instead grant fixed rewards once the score-derived level is high
 * enough.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

public class UI_chongzhi extends com.fentera.GameEngine.Module{
	
	/**
	 * Checked every frame in run(): when true, the screen switches to the diamond tab, rebuilds
	 * its scroll state and clears the flag, so it acts as a one-shot request.
	 */
	public static boolean UI_TEQUAN_TO_CHONGZHI = false;
	
	private Component ui;
	
	/**
	 * Base names of the buy buttons in each bar. initialize appends the bar index, and
	 * onUITouchEvent strips the base off again to learn which bar was pressed.
	 */
	private String buttonCoinStr = "button_buycoin";
	private String buttonDiamondStr = "button_buydiamond";
	private String buttonVipStr = "button_buyvip";
	private ArrayList<Component> listVip = new ArrayList<Component>();
	private ArrayList<Component> listCion = new ArrayList<Component>();
	private ArrayList<Component> listDiamond = new ArrayList<Component>();

	//滑动距离
	int tuodongY = 0;
	/**
	 * Scroll offset in pixels added to every bar's y in paint; tuodongY holds the last touch y, or
	 * -1 after release to trigger the spring-back in paint.
	 */
	float tuodongY2 = 0;
	Tuodong tuodong;
	/**
	 * Visible list area from the last paint; purchase presses outside it are ignored, and while it
	 * is still null (before the first paint) every press is accepted.
	 */
	private Rectangle clipRectangle = null;
	/**
	 * Set when a platform payment starts and cleared in its callback, so further coin, diamond and
	 * VIP presses are ignored while a payment is pending.
	 */
	private boolean payLock = false;
	
	Ad5 ad5;
	
	/**
	 * Index of the bar being bought, read by the payment callbacks when the result arrives;
	 * payLock keeps other purchase presses from changing it meanwhile.
	 */
	int buy_index;
	
	public UI_chongzhi(int i){
		// selectIndex picks the opening tab and must be COIN, DIAMOND or VIP (0, 1 or 2); isIOS is
		// set false here and nowhere else in this class, so the non-iOS tables are the ones read.
		selectIndex = i;
		isIOS = false;
		isPad = GameData.ispad();
	}
	
	@Override
	public void loadAssetManager() {
		// 加载本界面资源
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_gold_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_bankTexture_atlas);
		// 加载UI
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_bank_json));
		// Loads the texture atlases only once per layout file: all bars of one kind are loaded
		// from the same JSON, so only the first instance in each loop loads its atlases.
		ui.loadAllTextureAtlas(false);
		for(int i = 0;i < 7;i++){
			Component vipbar = Component.load(ResourceManager.getFile(CocoUIDef.uijson_vip01_json));
			if(i == 0){
				vipbar.loadAllTextureAtlas(false);
			}
			listVip.add(vipbar);
		}
		// Four coin bars match the four-entry coin_num, coin_price and GOLDPAYINDEX tables; the
		// iOS tables have five entries, hence five bars there.
		int coinItemNum = 4;
		if(isIOS){
			coinItemNum = 5;
		}
		for(int i = 0;i < coinItemNum;i++){
			Component coinBar = null;
			if(Platform.platform.getUIConfig() == 1){
				coinBar = Component.load(ResourceManager.getFile(CocoUIDef.uijson_buycoinbar_json));	
			}else{
				coinBar = Component.load(ResourceManager.getFile(CocoUIDef.uijson_buycoinbar_json_0));
			}
			if(i == 0){
				coinBar.loadAllTextureAtlas(false);
			}
			listCion.add(coinBar);
		}

		// Builds seven diamond slots: slot 0 is the package01 layout, slot 1 is package02, and
		// slots 2 to 6 use the plain diamond bar. All three layouts are loaded on each pass, but
		// only one is kept. This slot order is what GEMPAYINDEX, the dia tables and firstPays are
		// indexed by.
		for(int i = 0;i < 7;i++){
			Component diamondBar = null;
			Component diamondBar_pck1 = null;
			Component diamondBar_pck2 = null;
			if(Platform.platform.getUIConfig() == 1){
				diamondBar = Component.load(ResourceManager.getFile(CocoUIDef.uijson_buydiamondbar_json));
				diamondBar_pck1 = Component.load(ResourceManager.getFile(CocoUIDef.uijson_package01_json));
				diamondBar_pck2 = Component.load(ResourceManager.getFile(CocoUIDef.uijson_package02_json));			
			}else{
				diamondBar = Component.load(ResourceManager.getFile(CocoUIDef.uijson_buydiamondbar_json_0));
				diamondBar_pck1 = Component.load(ResourceManager.getFile(CocoUIDef.uijson_package01_json_0));
				diamondBar_pck2 = Component.load(ResourceManager.getFile(CocoUIDef.uijson_package02_json_0));			
			}
			if(i == 0){
				diamondBar_pck1.loadAllTextureAtlas(false);
				listDiamond.add(diamondBar_pck1);
			}else if(i == 1){
				diamondBar_pck2.loadAllTextureAtlas(false);
				listDiamond.add(diamondBar_pck2);
			}else{
				if(i == 2){
					diamondBar.loadAllTextureAtlas(false);
				}
				listDiamond.add(diamondBar);
			}
		}
		System.out.println("cionsize == " + listCion.size());
		System.out.println("diasize == " + listDiamond.size());
		System.out.println("vipsize == " + listVip.size());
	
	}
	
	@Override
	public boolean initialize() {

		Ad5.resetAll();
		ad5 = Ad5.getAd5(2);
		
		// The header coin and diamond labels are taken from the loaded layout here, so updateMoney
		// in run() depends on initialize having run first.
		ui.init();
		ui.addUITouchListener(this);
		
		tempCom_coin = (CCLabelAtlas)ui.getComponent(UIStr.json_public_name_coinnum);
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
		tempCom_diamond = (CCLabelAtlas)ui.getComponent(UIStr.json_public_name_diamondnum);
		tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
		
		btnTabCoin = (CCButton)ui.getComponent("bank_button_coin01");
		btnTabDiamond = (CCButton)ui.getComponent("bank_button_diamond01");
		btnTabVip = (CCButton)ui.getComponent("bank_button_vip01");
		imgTabCoin = (CCImageView)ui.getComponent("bank_button_coin02");
		imgTabDiamond = (CCImageView)ui.getComponent("bank_button_diamond02");
		imgTabVip = (CCImageView)ui.getComponent("bank_button_vip02");
		btnVipTeQquan = (CCButton)ui.getComponent("vipinfo");
		
		// Only the initially selected tab is switched to its active image here; the other tabs
		// keep whatever visibility the layout gave them.
		initChongzhi();

		for(int i = 0;i < listCion.size();i++){
			Component bar = listCion.get(i);
			bar.init();
			bar.addUITouchListener(this);
			Component button = bar.getComponent(buttonCoinStr);
			// Renames each buy button to base name plus bar index, for example "button_buycoin2",
			// which onUITouchEvent parses back into buy_index 2.
			button.setName(buttonCoinStr+i);
		}
		
		for(int i = 0;i < listDiamond.size();i++){
			Component bar = listDiamond.get(i);
			bar.init();
			bar.addUITouchListener(this);
			// The two package bars keep their own button names ("button_buypack01"/"02"), which
			// onUITouchEvent matches directly with buy_index 0 and 1. Only slots 2 to 6 get the
			// indexed diamond button name, so the parsed suffix lines up with the diamond tables.
			if(i == 0){
				bar.getComponent("button_buypack01");
			}else if(i == 1){
				bar.getComponent("button_buypack02");
			}else{
				Component button = bar.getComponent(buttonDiamondStr);
				System.out.println(button);
				button.setName(buttonDiamondStr+i);
			}
		}
		
		for(int i = 0;i < listVip.size();i++){
			Component bar = listVip.get(i);
			bar.init();
			bar.addUITouchListener(this);
			Component button = bar.getComponent(buttonVipStr);
			button.setName(buttonVipStr+i);
		}
		
		// Creates the Tuodong scroll helper for the opening tab; run() and paint() call tuodong,
		// so one of these must match selectIndex.
		if(selectIndex == 0){
			initCoin();
		}else if(selectIndex == 1){
			initDiamond();
		}else if(selectIndex == 2){
			initVip();
		}
		
		initData();

		setTequanBtnVisible();
		
		if(Platform.platform.getUIConfig() == 1){
			GameManager.forbidModule(UI_haohualibao.getUIBGiftModule());
		}
		return false;
	}
	
	/**
	 * Gathers every coin bar's height scaled by f_zoom and starts a fresh Tuodong with a 20*f_zoom
	 * gap, then resets both scroll offsets so the list starts at its top. paint later takes the
	 * number of bars to draw from tuodong.jiedian.length.
	 */
	private void initCoin(){
		int[] barHeights = new int[listCion.size()];
		for(int i = 0;i < listCion.size();i++){
			Component bar = listCion.get(i);
			barHeights[i] = (int)(bar.getHeight()*GameConfig.f_zoom);
		}
		tuodong = new Tuodong();
		tuodong.init((int)(20 * GameConfig.f_zoom), barHeights);
		tuodong.mimiPage = 3;
		
		tuodongY = 0;
		tuodongY2 = 0;
	}
	
	/**
	 * Same as initCoin for the seven diamond slots, including the two package bars, so their
	 * taller or shorter heights take part in the layout.
	 */
	private void initDiamond(){
		int[] barHeights = new int[listDiamond.size()];
		for(int i = 0;i < listDiamond.size();i++){
			Component bar = listDiamond.get(i);
			barHeights[i] = (int)(bar.getHeight()*GameConfig.f_zoom);
		}
		tuodong = new Tuodong();
		tuodong.init((int)(20 * GameConfig.f_zoom), barHeights);
		tuodongY = 0;
		tuodongY2 = 0;
	}
	
	private void initVip(){
		int[] barHeights = new int[listVip.size()];
		for(int i = 0;i < listVip.size();i++){
			Component bar = listVip.get(i);
			barHeights[i] = (int)(bar.getHeight()*GameConfig.f_zoom);
		}
		tuodong = new Tuodong();
		tuodong.init((int)(20 * GameConfig.f_zoom), barHeights);
		tuodongY = 0;
		tuodongY2 = 0;
	}
	
	/**
	 * Fills every bar of all three tabs at once, not only the visible one, so switching tabs later
	 * needs only visibility changes and a new Tuodong.
	 */
	private void initData(){
		//金币界面数据
		Component coinbar = null;
		CCImageView imgIcon = null;
		TextureAtlas.AtlasRegion iconcoin = null;
		CCLabelAtlas coinNum = null;
		CCButton btnBuy = null;
		float centalityX = 0;
		CCLabelAtlas rmbNum = null;
		
		for(int i = 0;i < listCion.size();i++){
			coinbar = listCion.get(i);
			
			imgIcon = coinbar.getComponent("bankicon01");
			
			if(isIOS){
				switch(i){
					case 0:
						iconcoin = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankcoin03_png);
						break;
					case 1:
						iconcoin = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankcoin05_png);
						break;
					case 2:
						iconcoin = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankcoin02_png);
						break;
					case 3:
						iconcoin = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankcoin01_png);
						break;
					case 4:
						iconcoin = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankcoin04_png);
						break;
				}
			}else{
				// Derives the icon name by replacing "01" with the slot number, so bar i uses the
				// coin icon numbered i+1 (bar 2 uses "03").
				iconcoin = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankcoin01_png.replace("01", "0"+(i+1)));
			}
			imgIcon.setAtlasRegion(iconcoin);
			
			coinNum = coinbar.getComponent("biconum01");

			if(isIOS){
				coinNum.setNumber(String.valueOf(coin_num_ios[i]));
			}else{
				coinNum.setNumber(String.valueOf(coin_num[i]));
			}
			
			btnBuy = coinbar.getComponent("button_buycoin");
			// The price label is centred on the buy button's middle, shifted left by 20*f_zoomx
			// and back right by 5*f_zoom, after the number is set so getWidth reflects the new
			// digits.
			centalityX = btnBuy.getX() + btnBuy.getWidth() / 2 - 20 * GameConfig.f_zoomx;
			rmbNum = coinbar.getComponent("rmb_num01");
			
			if(isIOS){
				rmbNum.setNumber(String.valueOf(coin_price_ios[i]));
			}else{
				rmbNum.setNumber(String.valueOf(coin_price[i]));
			}
			
			rmbNum.setX(centalityX - rmbNum.getWidth() / 2 - rmbNum.getWorldX() + 5 * GameConfig.f_zoom);
			if(isPad){
				CCImageView iconRmb = (CCImageView)coinbar.getComponent("icon_rmb01");
				// On pad layouts the currency icon moves 10 pixels right when the iOS price in
				// that slot has fewer than three digits, for example coin_price_ios[0] = 6.
				if(String.valueOf(coin_price_ios[i]).length() < 3)
					iconRmb.setX(iconRmb.getX()+10f);
			}
		}
		//钻石界面数据
		Component diamondBar = null;
		CCImageView imgDouble = null;
		CCLabelAtlas diaNum = null;
		CCLabelAtlas diaprice = null;
		CCLabelAtlas xuanfeiprice1 = null;
		CCLabelAtlas panum = null;
		CCLabelAtlas xuanfeiprice2 = null;
		
		TextureAtlas.AtlasRegion icondiamond = null;
		for(int i = 0;i < listDiamond.size();i++){
			diamondBar = listDiamond.get(i);
			// Slots 0 and 1 are package bars with different child components, so only slots 2 and
			// up get an icon, amount, double marker and centred price.
			if(i >= 2){
				imgIcon = diamondBar.getComponent("bankicon02");
				
				if(isIOS){
					switch(i){
						case 2:
							icondiamond = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankdiamond02_png);
							break;
						case 3:
							icondiamond = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankdiamond05_png);
							break;
						case 4:
							icondiamond = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankdiamond01_png);
							break;
						case 5:
							icondiamond = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankdiamond03_png);
							break;
						case 6:
							icondiamond = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankdiamond04_png);
							break;
					}
				}else{
					// Maps slot i to diamond icon number i-1, so slot 2 uses "01" and slot 6 uses
					// "05".
					icondiamond = ResourceManager.getAtlasRegion(CocoUIDef.bank_bankdiamond02_png.replace("02", "0"+(i -1)));
				}
				imgDouble = diamondBar.getComponent("double");
				// Hides the double-reward marker once the first purchase for this slot has been
				// used; GameData.firstPays is indexed by diamond slot.
				if(GameData.firstPays[i] == false){
					imgDouble.setVisible(false);
				}
				imgIcon.setAtlasRegion(icondiamond);
				
				diaNum = diamondBar.getComponent("biconum02");
				
				if(isIOS){
					diaNum.setNumber(String.valueOf(dia_num_ios[i]));
				}else{
					diaNum.setNumber(String.valueOf(dia_num[i]));
				}
				
				btnBuy = diamondBar.getComponent("button_buydiamond");
				centalityX = btnBuy.getX() + btnBuy.getWidth() / 2 - 20 * GameConfig.f_zoomx;
				diaprice = diamondBar.getComponent("rmb_num02");
				
				if(isIOS){
					diaprice.setNumber(String.valueOf(dia_price_ios[i]));
				}else{
					diaprice.setNumber(String.valueOf(dia_price[i]));
				}
				
				diaprice.setX(centalityX - diaprice.getWidth() / 2 - diaprice.getWorldX() + 5 * GameConfig.f_zoom);
			}else{
				// Package bar labels are filled only when isIOS is true; otherwise they show
				// whatever the layout defines.
				if(isIOS){
					if(i == 0){
						xuanfeiprice1 = diamondBar.getComponent("rmb_num03");
						xuanfeiprice1.setNumber(String.valueOf(dia_price_ios[i]));
						panum = diamondBar.getComponent("panum01");
						panum.setNumber(String.valueOf(dia_num_ios[0]));
					}else if(i == 1){
						xuanfeiprice2 = diamondBar.getComponent("rmb_num04");
						xuanfeiprice2.setNumber(String.valueOf(dia_price_ios[i]));
					}
				}
			}
			
			if(isPad){
				if(i >= 2){
					CCImageView iconRmb = (CCImageView)diamondBar.getComponent("icon_rmb02");
					if(String.valueOf(dia_price_ios[i]).length() < 3)
						iconRmb.setX(iconRmb.getX()+10f);
				}
			}
		}
		
		//Vip界面数据
		Component vipbar = null;
		CCLabelAtlas vip_level = null;
		CCLabelAtlas vip_tempNum1 = null;
		CCLabelAtlas vip_tempNum2 = null;
		CCLabelAtlas vip_diamondNum = null;
		CCLabelAtlas vip_diaSeedNum = null;
		CCLabelAtlas vip_propNum = null;
		CCImageView vip_diaSeed = null;
		CCImageView vip_getAllready = null;

		TextureAtlas.AtlasRegion icon_prop = null;
		CCImageView vip_prop = null;
		CCButton vip_buy = null;
		// Each VIP bar i stands for level i+1 and is filled from the vip_* tables at index i.
		for(int i = 0;i < listVip.size();i++){
			vipbar = listVip.get(i);
			vip_level = vipbar.getComponent("vl01");
			vip_level.setNumber(String.valueOf(vip_levelnum[i]));
			
			vip_tempNum1 = vipbar.getComponent("vrmbnum01");
			vip_tempNum1.setNumber(String.valueOf(vip_temp1[i]),1);
		
			vip_tempNum2 = vipbar.getComponent("vl02");
			vip_tempNum2.setNumber(String.valueOf(vip_levelnum[i]));

			vip_diamondNum = vipbar.getComponent("vnum01");
			vip_diamondNum.setNumber(String.valueOf(vip_diaNumber[i]));
			vip_prop = (CCImageView)vipbar.getComponent("icon_vip03");
			vip_diaSeed = (CCImageView)vipbar.getComponent("icon_vip02");
			
			vip_getAllready = (CCImageView)vipbar.getComponent("text_get06");
			vip_buy = (CCButton)vipbar.getComponent("button_buyvip");
			vip_buy.setVisible(false);
			vip_getAllready.setVisible(false);
			
			int vipLevel = getVipLevel();
			// A reward is claimable when the player's level exceeds the bar index. For example, a
			// score of 150 gives level 2, so bars 0 and 1 show either the claim button or, if
			// vipGeted is set, the already-claimed image, and bars 2 to 6 show neither.
			if(vipLevel > i){
				if(GameData.vipGeted[i] == true){
					vip_buy.setVisible(false);
					vip_getAllready.setVisible(true);
				}else{
					vip_buy.setVisible(true);
					vip_getAllready.setVisible(false);
				}
			}else{
				vip_buy.setVisible(false);
				vip_getAllready.setVisible(false);
			}
			
			// The first two levels use their own prop icons and hide the seed icon. Levels 3 and
			// up show the seed icon with its count from vip_diaSeedNumber.
			if(i == 0){
				icon_prop = ResourceManager.getAtlasRegion(CocoUIDef.bank_trpp_02_png);
				vip_prop.setAtlasRegion(icon_prop);
				
				vip_diaSeed.setVisible(false);
			}
			else if(i == 1){
				icon_prop = ResourceManager.getAtlasRegion(CocoUIDef.bank_trseed_01_png);
				vip_prop.setAtlasRegion(icon_prop);
				
				vip_diaSeed.setVisible(false);
			}
			else{
				vip_diaSeed.setVisible(true);
				icon_prop = ResourceManager.getAtlasRegion(CocoUIDef.bank_trpp_03_png);
				vip_prop.setAtlasRegion(icon_prop);
				vip_diaSeedNum = vipbar.getComponent("vnum02");
				vip_diaSeedNum.setNumber(String.valueOf(vip_diaSeedNumber[i]));
			}
			
			vip_propNum = vipbar.getComponent("vnum03");
			vip_propNum.setNumber(String.valueOf(vip_propNumber[i]));
			
		}
		
		
	}
	
	/**
	 * Maps GameData.vipScore to a level 0 to 7 by descending thresholds. For example, 499 gives
	 * level 3 and 500 gives level 4. Negative scores give 0. Payments raise the score by ten times
	 * the price.
	 */
	public static int getVipLevel(){
		int vipLevel = 0;
        int vipScore = GameData.vipScore;
		
		if (vipScore >= 2000){
			vipLevel = 7;
		}
		else if (vipScore >= 1500){
			vipLevel = 6;
		}
		else if (vipScore >= 1000){
			vipLevel = 5;
		}
		else if (vipScore >= 500){
			vipLevel = 4;
		}
		else if (vipScore >= 200){
			vipLevel = 3;
		}
		else if (vipScore >= 100){
			vipLevel = 2;
		}
		else if (vipScore >= 20){
			vipLevel = 1;
		}
		else{
			vipLevel = 0;
		}	
		
		return vipLevel;
	}
	
	/**
	 * Each tab has a button shown while it is inactive and an image shown while it is active;
	 * switching one tab on hides its button and shows its image.
	 */
	private void initChongzhi(){
		//默认标签设置
		switch(selectIndex){
			case 0:
				setTabCoinVisible(true);
				break;
				
			case 1:
				setTabDiamondVisible(true);
				break;
				
			case 2:
				setTabVipVisible(true);
				
				break;
				
		}
	}
	
	//临时变量
	private CCLabelAtlas tempCom_coin;
	private CCLabelAtlas tempCom_diamond;
	
	//选择标签索引
	private int selectIndex;
	
	//标签控件
	private CCButton btnTabCoin;
	private CCButton btnTabDiamond;
	private CCButton btnTabVip;
	private CCButton btnVipTeQquan;
	
	private CCImageView imgTabCoin;
	private CCImageView imgTabDiamond;
	private CCImageView imgTabVip;
	
	//标签切换显示
	public void setTabCoinVisible(boolean isActive){
		btnTabCoin.setVisible(!isActive);
		imgTabCoin.setVisible(isActive);
	}
	public void setTabDiamondVisible(boolean isActive){
		btnTabDiamond.setVisible(!isActive);
		imgTabDiamond.setVisible(isActive);
	}
	public void setTabVipVisible(boolean isActive){
		btnTabVip.setVisible(!isActive);
		imgTabVip.setVisible(isActive);	
	}
	//分页显示
	public void setCoinVisible(boolean visible)
	{
		Component temp = null;
		for (int i=0;i<listCion.size();i++)
		{
			temp = listCion.get(i);
			temp.setVisible(visible);
		}
	}
	public void setDiamondVisible(boolean visible)
	{
		Component temp = null;
		for (int i=0;i<listDiamond.size();i++)
		{
			temp = listDiamond.get(i);
			temp.setVisible(visible);
		}
	}
	public void setVipVisible(boolean visible)
	{
		Component temp = null;
		for (int i=0;i<listVip.size();i++)
		{
			temp = listVip.get(i);
			temp.setVisible(visible);
		}
	}
	
	public void setTextVisable()
	{
		
	}
	
	public void setButton()
	{
		
	}
	
	private boolean isIOS;
	private boolean isPad;
	
	/**
	 * Display tables, indexed by bar: the coin amounts and prices shown on the coin tab, and the
	 * diamond amounts and prices for diamond slots 2 to 6 (slots 0 and 1 hold 0 because package
	 * bars read them only on iOS).
	 */
	int coin_num[] = 			{130000 , 60000, 	20000, 	258000};
	int coin_price[] = 			{10,	 5,     	2,		20};
	int dia_num[] = 			{0, 	0, 	1200, 200, 1888, 2586, 500};
	int dia_price[] = 			{0, 	0, 	10, 	2, 15, 20, 5};
	
	/**
	 * The iOS counterparts of the display tables, used both for display and for granting when
	 * isIOS is set.
	 */
	int coin_num_ios[] = 		{60000, 120000, 	300000, 1280000,5880000};
	int coin_price_ios[] = 		{6,		12, 		30,		128, 588};
	int dia_num_ios[] = 		{1260, 	2888, 	600, 1260, 3200, 15000, 68000};
	int dia_price_ios[] = 		{12, 	30, 	6, 		12, 30, 128, 588};
	
	/**
	 * Per-level VIP reward values shown on the VIP bars, indexed by bar (level minus one).
	 */
	int vip_levelnum[] = 	{1, 2, 3, 4, 5, 6, 7};
	int vip_temp1[] = 		{2, 10, 20, 50, 100, 150, 200};
	int vip_diaNumber[] = 	{128, 388, 688, 1588, 3188, 3588, 3888};
	int vip_propNumber[] = 	{2, 1, 3, 5, 10, 12, 15};
	int vip_diaSeedNumber[] = {0, 0, 1, 2, 5, 8, 10};
	
	/**
	 * Non-iOS grant tables read by payForCoin's callback: coins granted and the price used for the
	 * VIP score, at the same index as GOLDPAYINDEX.
	 */
	int money[] = {130000 , 60000 	, 20000, 	258000};
	int rmbtomoney[] = {10, 5, 2, 20};
	
	public static final int[] GOLDPAYINDEX = {0,1,2,3};
	public static final int[] GOLDPAYINDEX_IOS = {19,20,21,22,23};

	/**
	 * Non-iOS grant tables for diamond slots, including the two packages at 0 and 1; diamond[] is
	 * what getBuying adds, and rmbtodiamond[] drives the VIP score.
	 */
	int diamond[] = {1280, 2888, 1200, 200, 1888, 2586, 500};
	int rmbtodiamond[] = {10, 20, 10, 2, 15, 20, 5};
	/**
	 * Platform pay IDs per diamond slot. getBuying recognises the package slots by IDs 14/29 and
	 * 15/30, so those entries must stay in slots 0 and 1.
	 */
	public static final int[] GEMPAYINDEX = {14,15,4,5,6,7,8};
	public static final int[] GEMPAYINDEX_IOS = {29,30,24,25,26,27,28};
	public static final int COIN = 0;
	public static final int DIAMOND = 1;
	public static final int VIP = 2;
	/**
	 * Rows of {item id, count} passed to GameData.addItem when the first or second package is
	 * bought.
	 */
	public static final int[][] GIFT_1_ITEM = {
		{0,10},{2,5},{6,1}
	};
	public static final int[][] GIFT_2_ITEM = {
		{0,20},{1,20},{2,10},{6,1},{8,1},{9,1}
	};
	
	
	public void setTequanBtnVisible(){
		btnVipTeQquan.setVisible(true);
	}
	
	/**
	 * Runs every frame so the double marker disappears as soon as a first purchase clears
	 * firstPays; it never shows a hidden marker again.
	 */
	private void updateDiamondList(){
		for(int i = 0;i < listDiamond.size();i++){
			Component diamondBar = listDiamond.get(i);
			if(i >= 2){
				CCImageView imgDouble = (CCImageView)diamondBar.getComponent("double");
				if(GameData.firstPays[i] == false){
					imgDouble.setVisible(false);
				}
			}
		}
	}
	
	@Override
	public void run() {
		// Per frame: the Ad5 instance and scroll helper tick, the header totals are refreshed, the
		// VIP claim states follow any score change, and the pending diamond-tab request is served.
		ad5.show();
		
		tuodong.run();

		updateMoney();
		
		if(selectIndex == VIP){
			updateVip();
		}
		
		updateDiamondList();
		
		if(UI_TEQUAN_TO_CHONGZHI){
			// initDiamond runs before selectIndex changes so the new Tuodong already matches the
			// diamond list when paint next reads jiedian.length.
			initDiamond();
			selectIndex=DIAMOND;
			//切换标签设置
			setTabCoinVisible(false);
			setTabDiamondVisible(true);
			setTabVipVisible(false);
			//分页设置
			setCoinVisible(false);
			setDiamondVisible(true);
			setVipVisible(false);		

			UI_TEQUAN_TO_CHONGZHI = false;
		}
	}

	//更新Vip信息
	public void updateVip(){
		for(int i = 0;i < listVip.size();i++){
			Component bar = listVip.get(i);
			CCButton btnget = (CCButton)bar.getComponent("button_buyvip");
			CCImageView imgGeted = (CCImageView)bar.getComponent("text_get06");
			int vipLevel = getVipLevel();
			if(vipLevel > i){
				if(GameData.vipGeted[i] == true){
					btnget.setVisible(false);
					imgGeted.setVisible(true);
				}else{
					btnget.setVisible(true);
					imgGeted.setVisible(false);
				}
			}else{
				btnget.setVisible(false);
				imgGeted.setVisible(false);
			}
		}
	}
	
	public void updateMoney()
	{
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
		tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
		
	}

	public void updateTextGold()
	{
		
	}
	
	public void updateTextDiamand()
	{
		
	}

	public void updateTextVip()
	{

	}
	
	@Override
	public void paint() {
		
		// 绘制UI
		ui.paint();
		// Ends the batch so the clip region that follows applies only to the scrolled bars and not
		// to the main layout already drawn.
		DrawUtil.batchEnd();
		
		float clipy;
	
		int spaceBetween = 10;
		if(isPad){
			spaceBetween = 30;
		}
		
		boolean clip;
		if(selectIndex != VIP){
			if(isPad){
				clipy = 160 * GameConfig.f_zoomy;
			}else{
				clipy = 150 * GameConfig.f_zoomy;
			}
			// The clip spans from clipy up to 560*f_zoomy. With f_zoomy = 1 on a phone that is 150
			// to 560, a 410-pixel viewport. The same rectangle is kept for the purchase hit test.
			clip = DrawUtil.clipBegin(0, clipy, GameConfig.SW, 560*GameConfig.f_zoomy-clipy);
			clipRectangle = null;
			clipRectangle = new Rectangle(0, clipy, GameConfig.SW, 560*GameConfig.f_zoomy-clipy);
		}else{
			clipy = 150 * GameConfig.f_zoomy;
			clip = DrawUtil.clipBegin(0, clipy, GameConfig.SW, 560*GameConfig.f_zoomy-clipy);
			clipRectangle = null;
			clipRectangle = new Rectangle(0, clipy, GameConfig.SW, 560*GameConfig.f_zoomy-clipy);
		}
		
		Component bar;
		int temph = 0;
		// Bars are stacked top-down: temph accumulates each drawn bar's height plus the spacing,
		// and each bar's y is the viewport top minus temph plus the scroll offset.
		for(int i = 0;i < tuodong.jiedian.length;i++){
			bar = null;
			if(selectIndex == COIN){
				bar = listCion.get(i);

			}else if(selectIndex == DIAMOND){
				bar = listDiamond.get(i);
				
			}else if(selectIndex == VIP){
				bar = listVip.get(i);
			}
			
			
			if(tuodongY == -1){
				// after release, spring the list back inside its scroll bounds
				float tempallH = (bar.getHeight()+spaceBetween * GameConfig.f_zoom)*tuodong.jiedian.length;
				if(tempallH > 560*GameConfig.f_zoomy-clipy){
					if(tuodongY2 < 0){
						tuodongY2 +=10 * GameConfig.f_zoomy;
						if(tuodongY2 > 0) tuodongY2 = 0;
					}else if(tuodongY2 > tempallH - (560*GameConfig.f_zoomy - clipy)){
						tuodongY2 -=10 * GameConfig.f_zoomy;
						if(tuodongY2 < tempallH - (560*GameConfig.f_zoomy - clipy)) tuodongY2 = tempallH - (560*GameConfig.f_zoomy - clipy);
					}
				}else{
					tuodongY2 = 0;
				}
			}
			
			int tempy = (int) ((560 * GameConfig.f_zoomy)-clipy - temph + tuodongY2);
			if(selectIndex != VIP){
				// Non-VIP lists start 50*f_zoom higher. With f_zoom = 1 and clipy 150, the first
				// coin bar is placed at y = 410 + 50 = 460.
				tempy = (int) (tempy + 50*GameConfig.f_zoom);
			}
			bar.setWorldXY((GameConfig.SW-bar.getWidth())/2, tempy);
			
			bar.paint();
			temph += (bar.getHeight()+spaceBetween * GameConfig.f_zoom);
		}
		// clipEnd is called only when clipBegin reported that clipping began, keeping the two
		// calls paired.
		if(clip){
			DrawUtil.clipEnd();
		}
	}
	
	@Override
	public void release() {
		// 释放资源
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_gold_ogg);
		ResourceManager.unload(CocoUIDef.cocoUI_bankTexture_atlas);
		ui.unLoadAllTextureAtlas();

		
	}
	
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// 4: back key
		if(keyCode == Input.Keys.BACK){
			if(!Jiaoxue.instance().isjiaoxue()){
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				// The back key closes the screen only when Jiaoxue.instance().isjiaoxue() reports
				// false; otherwise it is ignored.
				GameManager.ChangeModule(null);				
				
		        ad5.reset();
			}
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		
        // Every touch resets the Ad5 instance, and events reach only the bars of the selected tab,
        // so hidden tabs' buttons cannot fire.
        ad5.reset();
        
        // 设置UI触摸事件
		ui.onTouchEvent(event);
		if(selectIndex == COIN){
			for(int i = 0;i < listCion.size();i++){
				Component bar = listCion.get(i);
				bar.onTouchEvent(event);
			}
		}else if(selectIndex == DIAMOND){
			for(int i = 0;i < listDiamond.size();i++){
				Component bar = listDiamond.get(i);
				bar.onTouchEvent(event);
			}
		}else if(selectIndex == VIP){
			for(int i = 0;i < listVip.size();i++){
				Component bar = listVip.get(i);
				bar.onTouchEvent(event);
			}
		}
		
		// Drag tracking only runs when getPointerCount returns 0. On down it records y, on move it
		// adds the y change to tuodongY2 and records the new y, and on up it sets tuodongY to -1
		// so paint starts the spring-back.
		if(event.getPointerCount() == 0){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				// down
				tuodongY = (int) event.getY();
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				// up
				tuodongY = -1;
			}else if(event.getAction() == MotionEvent.ACTION_MOVE){
				// move
				tuodongY2 += (event.getY() - tuodongY);
				tuodongY = (int) event.getY();
			}
		}
		
	}
	
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
	
		//返回
		if(event.isUiACTION_UP(ui, UIStr.json_bank_bank_button_back)){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
		//标签
		else if(event.isUiACTION_UP(ui, "bank_button_coin01")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Changing tabs rebuilds Tuodong from the new list's heights and resets the scroll,
			// then swaps both tab and page visibility.
			selectIndex=COIN;
			initCoin();
			
			//切换标签设置
			setTabCoinVisible(true);
			setTabDiamondVisible(false);
			setTabVipVisible(false);
			//分页设置
			setCoinVisible(true);
			setDiamondVisible(false);
			setVipVisible(false);			
		}
		else if(event.isUiACTION_UP(ui, "bank_button_diamond01")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			initDiamond();
			selectIndex=DIAMOND;
			
			//切换标签设置
			setTabCoinVisible(false);
			setTabDiamondVisible(true);
			setTabVipVisible(false);
			//分页设置
			setCoinVisible(false);
			setDiamondVisible(true);
			setVipVisible(false);			
		}
		else if(event.isUiACTION_UP(ui, "bank_button_vip01")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			selectIndex=VIP;
			initVip();
			//切换标签设置
			setTabCoinVisible(false);
			setTabDiamondVisible(false);
			setTabVipVisible(true);
			//分页设置
			setCoinVisible(false);
			setDiamondVisible(false);
			setVipVisible(true);			
		}
		
		//金币界面
		else if (event.startWithUiACTION_UP(ui, buttonCoinStr)){
			if(payLock != true){
				if(clipRectangle==null||clipRectangle.contains(event.getX(), event.getY())){
					System.out.println("购买金币");
					// The index comes from the button name set in initialize, for example
					// "button_buycoin3" gives 3, and indexes GOLDPAYINDEX and the coin grant
					// tables.
					int index = Integer.parseInt(ui.getName().substring(buttonCoinStr.length()));
					buy_index = index;
					payForCoin();
					setTequanBtnVisible();
					System.out.println(index);
				}
			}
		}
		//vip界面
		else if (event.startWithUiACTION_UP(ui, buttonVipStr)){
			if(payLock != true){
				if(clipRectangle==null||clipRectangle.contains(event.getX(), event.getY())){
					System.out.println("VIP礼包");
					AudioUtil.PlaySound(AudioDef.Sound_gold_ogg);
					int index = Integer.parseInt(ui.getName().substring(buttonVipStr.length()));
					System.out.println(index);
					// Claims are keyed by bar index, and getVipAward records the claimed level as
					// index+1. Whether the press is allowed comes from the button being visible,
					// since onTouchEvent is the only route here.
					getVipAward(index);
				}
			}
		}
		//钻石界面
		else if (event.startWithUiACTION_UP(ui, buttonDiamondStr)){
			if(payLock != true){
				if(clipRectangle==null||clipRectangle.contains(event.getX(), event.getY())){
					System.out.println("购买钻石");
					int index = Integer.parseInt(ui.getName().substring(buttonDiamondStr.length()));
					buy_index = index;
					payForDiamond();
					setTequanBtnVisible();
					System.out.println(index);
				}
			}
		}
		else if (event.isUiACTION_UP(ui, "button_buypack01")){
			if(payLock != true){
				if(clipRectangle==null||clipRectangle.contains(event.getX(), event.getY())){
					System.out.println("礼包1");
					// Package presses fix buy_index to the package's slot (0 or 1), which selects
					// pay IDs 14 or 15 (29 or 30 on iOS) and the GIFT item lists in getBuying.
					buy_index = 0;
					payForDiamond();
					setTequanBtnVisible();
				}
			}
		}
		else if (event.startWithUiACTION_UP(ui, "button_buypack02")){
			if(payLock != true){
				if(clipRectangle==null||clipRectangle.contains(event.getX(), event.getY())){
					System.out.println("礼包2");
					buy_index = 1;
					payForDiamond();
					setTequanBtnVisible();
				}
			}
		}
		
		else if (event.isUiACTION_UP(ui, "vipinfo")){
			System.out.println("vip特权");
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Both info buttons create a new module each press and hand it to
			// GameManager.forbidModule; this screen stays as it is.
			GameManager.forbidModule(new UI_tequaninfo());
		}
		else if (event.isUiACTION_UP(ui, "vipinfo_0")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_Tip());
		}
		
	}
	
	
	/**
	 * Dispatches to the matching reward method, then reports "giftRecieved" with name = index+1
	 * through Platform.platform.collectUserData. An index outside 0 to 6 grants nothing but is
	 * still reported.
	 */
	public void getVipAward(int index){
		switch(index){
			case 0:
				getAward1();
				break;
			case 1:
				getAward2();
				break;
			case 2:
				getAward3();
				break;
			case 3:
				getAward4();
				break;
			case 4:
				getAward5();
				break;
			case 5:
				getAward6();
				break;
			case 6:
				getAward7();
				break;
		}
		String[] params = {"name="+(index+1)};
		Platform.platform.collectUserData("giftRecieved",params);
	}
	
	/**
	 * VIP reward rows: row 0 holds the gem amount in its second entry, and later rows are {item
	 * id, count} pairs for addItem. Levels 1 and 2 have one item row, the others two.
	 */
	int[][] vip1 = {
        	{1001, (int)128},
        	{3, 2}
        };

	int[][] vip2 = {
        	{1001, (int)388},
        	{6, 1}
        };

	int[][] vip3 = {
        	{1001, (int)688},
        	{2, 3},
        	{7, 1}
        };

	int[][] vip4 = {
        	{1001, (int)1588},
        	{2, 5},
        	{7, 2}
        };

	int[][] vip5 = {
        	{1001, (int)3188},
        	{2, 10},
        	{7, 5}
        };

	int[][] vip6 = {
        	{1001, (int)3588},
        	{2, 12},
        	{7, 8}
        };
        
	int[][] vip7 = {
        	{1001, (int)3888},
        	{2, 15},
        	{7, 10}
        };

	/**
	 * Each getAwardN adds gems and items, marks vipGeted[N-1] so the bar switches to the claimed
	 * image, and saves immediately so the claim survives a restart.
	 */
	public void getAward6(){
		GameData.addgem(vip6[0][1], false);
		
		GameData.addItem(vip6[1][0], vip6[1][1], false);
		
		GameData.addItem(vip6[2][0], vip6[2][1], false);
		
		GameData.vipGeted[5] = true;
		GameData.getInstance().save();
	}
	
	public void getAward7(){
		GameData.addgem(vip7[0][1], false);
		  
		GameData.addItem(vip7[1][0], vip7[1][1], false);
		
		GameData.addItem(vip7[2][0], vip7[2][1], false);
		
		GameData.vipGeted[6] = true;
		GameData.getInstance().save();
	}
	
	public void getAward1(){
            
		GameData.addgem(vip1[0][1], false); 
		
		GameData.addItem(vip1[1][0], vip1[1][1], false);
		
		GameData.vipGeted[0] = true;
		GameData.getInstance().save();
	}
	
	public void getAward2(){
		
		GameData.addgem(vip2[0][1], false); 
		
		GameData.addItem(vip2[1][0], vip2[1][1], false);
		
		GameData.vipGeted[1] = true;
		GameData.getInstance().save();
	}
	
	public void getAward3(){
		
		GameData.addgem(vip3[0][1], false); 
		
		GameData.addItem(vip3[1][0], vip3[1][1], false);
		
		GameData.addItem(vip3[2][0], vip3[2][1], false);
		
		GameData.vipGeted[2] = true;
		GameData.getInstance().save();
	}
	
	public void getAward4(){
            
		GameData.addgem(vip4[0][1], false); 
		
		GameData.addItem(vip4[1][0], vip4[1][1], false);
		
		GameData.addItem(vip4[2][0], vip4[2][1], false);
		
		GameData.vipGeted[3] = true;	
		GameData.getInstance().save();
	}
	
	public void getAward5(){
		
		GameData.addgem(vip5[0][1], false); 
		
		GameData.addItem(vip5[1][0], vip5[1][1], false);
		
		GameData.addItem(vip5[2][0], vip5[2][1], false);
		
		GameData.vipGeted[4] = true;
		GameData.getInstance().save();
	}
	
	
	/**
	 * Locks purchases, then asks the platform to pay for GOLDPAYINDEX[buy_index]. For example,
	 * buy_index 2 off iOS pays ID 2 and on success adds 20000 coins and 2*10 = 20 VIP score.
	 */
	public void payForCoin(){
		int buyID = 0;
		AudioUtil.PlaySound(AudioDef.Sound_gold_ogg);
		AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
		if(isIOS){
			buyID = GOLDPAYINDEX_IOS[buy_index];
		}else{
			buyID = GOLDPAYINDEX[buy_index];
		}
		payLock = true;
		Platform.platform.pay(buyID, PayID.getOrderID(), new PaymentListener(){
			@Override
			public void payNotify(boolean success, String orderID) {
				// The lock is released on failure as well as success, so a cancelled payment
				// allows a new attempt.
				payLock = false;
				if(success){
					NetData.getInstance().setChargeTime();
					if(isIOS){
						GameData.addvipScore(coin_price_ios[buy_index] * 10);
						GameData.addmoney(coin_num_ios[buy_index]);
						GameData.getInstance().platformIAP(GOLDPAYINDEX_IOS[buy_index]);
					}else{
						GameData.addvipScore(rmbtomoney[buy_index] * 10);
						GameData.addmoney(money[buy_index]);
						GameData.getInstance().platformIAP(GOLDPAYINDEX[buy_index]);
						
					}
				}
			}
		});
	}
	
	public void payForDiamond(){
		// buyID is final so the anonymous listener can capture it; buy_index is still read from
		// the field when the notice arrives.
		final int buyID;
		AudioUtil.PlaySound(AudioDef.Sound_gold_ogg);
		if(isIOS){
			buyID = GEMPAYINDEX_IOS[buy_index];
		}else{
			buyID = GEMPAYINDEX[buy_index];
		}
		payLock = true;
		Platform.platform.pay(buyID, PayID.getOrderID(), new PaymentListener(){
			@Override
			public void payNotify(boolean success, String orderID) {
				payLock = false;
				if(success){
					NetData.getInstance().setChargeTime();
					if(isIOS){
						GameData.addvipScore(dia_price_ios[buy_index] * 10);
						getBuying(buyID,buy_index);
						GameData.getInstance().platformIAP(buyID);	
						
					}else{
						// Off iOS the VIP score uses rmbtodiamond rather than the displayed
						// dia_price; both hold the same values for slots 2 to 6, and the package
						// slots hold 0 in dia_price.
						GameData.addvipScore(rmbtodiamond[buy_index] * 10);
						getBuying(buyID,buy_index);
						GameData.getInstance().platformIAP(buyID);
					}
				}
			}
		});
				
	}
	

	protected void getBuying(int buyID, int index) {
		// Package IDs grant diamond[index] plus every item in their GIFT list. All other IDs are
		// diamond slots, where the first purchase pays double: slot 3 off iOS gives 200*2 = 400
		// gems the first time and 200 after, with firstPays[3] cleared after the doubled grant.
		switch(buyID){
			case 14:
			case 29:
				GameData.addgem(diamond[index]);
				for(int i = 0;i < GIFT_1_ITEM.length;i++){
					GameData.addItem(GIFT_1_ITEM[i][0], GIFT_1_ITEM[i][1]);
				}
				break;
			case 15:
			case 30:
				GameData.addgem(diamond[index]);
				for(int i = 0;i < GIFT_2_ITEM.length;i++){
					GameData.addItem(GIFT_2_ITEM[i][0], GIFT_2_ITEM[i][1]);
				}
				break;
			default:
				
				if(isIOS){
					if(GameData.firstPays[index]){
						GameData.addgem(dia_num_ios[index]*2);
						GameData.firstPays[index] = false;
					}else{
						GameData.addgem(dia_num_ios[index]);
					}	
				}else{
					if(GameData.firstPays[index]){
						GameData.addgem(diamond[index]*2);
						GameData.firstPays[index] = false;
					}else{
						GameData.addgem(diamond[index]);
					}
					
				}

				
				break;
		}
		
	}

}
