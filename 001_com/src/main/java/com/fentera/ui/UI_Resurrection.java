/*
 * Shows the revive offer after a failed level and, after a paid purchase or a watched video,
 * revives the player through fuhuo. The constructor stores the GameBegin scene and the tier fuhui.
 * loadAssetManager must run before initialize, because initialize reads the loaded layout and the
 * game atlas region. fuhui selects both the icon shown in initialize and the item bundle granted
 * in fuhuo. Touches pass from onTouchEvent to the ui, which calls back onUITouchEvent. Payment and
 * ad results arrive later through PaymentListener.payNotify, and fuhuo saves GameData and leaves
 * the module.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.GameBegin;
import com.fentera.game.Gamejidi;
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

public class UI_Resurrection extends com.fentera.GameEngine.Module{
	private Component ui;
	private int baoshi=200;//复活要用的宝石
	
	/**
	 * Static, so the value carries over to later instances; the ad callback sets it to 1 after a
	 * successful video.
	 */
	public static int isadfuhuo=0;//0表示还没用过看广告复活
	private TextureAtlas.AtlasRegion aRegion;
	GameBegin gameBegin;
	/**
	 * Tier index from the caller. Values 0 to 3 have their own icon and reward, and any other
	 * value, negatives included, falls to the default case.
	 */
	int fuhui=0;
	public UI_Resurrection(GameBegin gb,int id) {
		AudioUtil.PlayMusic(AudioDef.Music_levelfail_ogg, false);
		gameBegin=gb;
		fuhui=id;
		// Replaces the field's initial 200, so the resurrnum label shows 2.
		baoshi=2;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ui = Component.load(ResourceManager.getFile(
				CocoUIDef.uijson_Resurrection_json));
		ui.loadAllTextureAtlas(false);

		
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_gameTexture_atlas);
	}

	@Override
	public boolean initialize() {
		
		
		ui.init();
		ui.addUITouchListener(this);
		// Background region that paint draws behind the ui.
		aRegion =ResourceManager.getAtlasRegion(CocoUIDef.game_black_bg01_png);

		CCLabelAtlas fuhuobaoshi= (CCLabelAtlas) ui.getComponent("resurrnum");
		fuhuobaoshi.setNumber(String.valueOf(baoshi));
		
		if(isadfuhuo==0){
			
			ui.getComponent("button_ad").setVisible(true);
		}
		else{
			ui.getComponent("button_ad").setVisible(false);
		}
		ui.getComponent("icon_diamond").setVisible(true);
		ui.getComponent("icon_diamond01").setVisible(false);
		ui.getComponent("button_ad").setVisible(false);
		
			
		
		
		// Exactly one of icon_p01 to icon_p05 stays visible. For example, fuhui 2 shows icon_p03
		// and fuhui 7 shows icon_p05.
		switch (fuhui) {
		
		case 0:
			 ((CCImageView)ui.getComponent("icon_p01")).setVisible(true);
			 ((CCImageView)ui.getComponent("icon_p02")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p03")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p04")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p05")).setVisible(false);
			
			break;
		case 1:
			 ((CCImageView)ui.getComponent("icon_p02")).setVisible(true);
			 ((CCImageView)ui.getComponent("icon_p01")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p03")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p04")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p05")).setVisible(false);
			break;
		case 2:
			 ((CCImageView)ui.getComponent("icon_p03")).setVisible(true);
			 ((CCImageView)ui.getComponent("icon_p01")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p02")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p04")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p05")).setVisible(false);
			break;
		case 3:
			 ((CCImageView)ui.getComponent("icon_p04")).setVisible(true);
			 ((CCImageView)ui.getComponent("icon_p01")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p02")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p03")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p05")).setVisible(false);

			break;
		
		default:
			 ((CCImageView)ui.getComponent("icon_p05")).setVisible(true);
			 ((CCImageView)ui.getComponent("icon_p01")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p02")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p03")).setVisible(false);
			 ((CCImageView)ui.getComponent("icon_p04")).setVisible(false);
			break;
		}
		
		// This local hides the cost field: it shows the player's current gem count from GameData,
		// not the revive price.
		CCLabelAtlas baoshi= (CCLabelAtlas) ui.getComponent("diamond_num");
		baoshi.setNumber(String.valueOf(GameData.getgem()));
		
		CCButton buttonaddgem= (CCButton) ui.getComponent("button_adddiamond");
		buttonaddgem.setVisible(false);
		
		return false;
	}
	
	@Override
	public void paint() {
			
		// The factors are screen size over region size plus one; for example, SW 800 with a
		// 64-pixel-wide region gives 13.5. It is drawn before ui.paint so the ui sits on top.
		DrawUtil.draw(aRegion, 0,0, 0, 0,
				(float)GameConfig.SW/aRegion.getRegionWidth()+1,
				(float)GameConfig.SH/aRegion.getRegionHeight()+1,
				0,false,false);
		
		ui.paint();
	}

	@Override
	public void run() {
		
	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_gameTexture_atlas);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// The back key is ignored while Jiaoxue reports isjiaoxue. Otherwise it leaves without the
		// analytics or the type-6 result screen that the no button produces.
		if(keyCode == Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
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
		if(event.isUiACTION_UP(ui, UIStr.json_Resurrection_button_yes)){//付费复活
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);			
			// Uses product 41 with a fresh order id. The revive happens only inside payNotify,
			// which may run after this handler returns, and a failed payment does nothing.
			Platform.platform.pay(41,PayID.getOrderID(),new PaymentListener() {
				
				@Override
				public void payNotify(boolean topUpSucess, String orderInfo) {
					if(topUpSucess){
						NetData.getInstance().setChargeTime();
						fuhuo();
						GameData.addvipScore(20);
						String[] under7={"IAP=关卡复活"};
						Platform.platform.collectUserData("GouMaiJiFei", under7);
						
						String[] under1={"关卡复活成功"};
						Platform.platform.collectUserData("GuankaFuHuo", under1);
					}
				}
			});

		}else if(event.isUiACTION_UP(ui, UIStr.json_Resurrection_button_no)){//退出
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ChangeModule(null);
			// Only game type 6 gets a result screen on decline, and it is handed to forbidModule
			// after the module change above.
			if (GameBegin.game_type == 6) {
				//命中率（百分比）
				int temphit;
				if (GameBegin.i_playernum == 0) {
					temphit = 0;
				} else {
					// Integer percentage of hits. For example, 40 players with 10 misses gives
					// 30*100/40 = 75; zero players is handled first to avoid dividing by zero.
					temphit = ((GameBegin.i_playernum - GameBegin.i_miss) * 100 / GameBegin.i_playernum);
				}
				GameManager.forbidModule(new UI_Game_levelSuccess(false, 0, temphit, GameBegin.jinbi, GameBegin.baoshi, 0, GameBegin.i_wave));
				GameBegin.GameEnd = true;
			}
			String[] under2={"关卡复活取消"};
			Platform.platform.collectUserData("GuankaFuHuo", under2);
		}else if(event.isUiACTION_UP(ui, "button_ad")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			
			// Video id 3. On success the revive is granted, and isadfuhuo records that the ad
			// revive has been used.
			Platform.platform.TV_show(3, new PaymentListener() {
				@Override
				public void payNotify(boolean isSuccess, String seeorderid) {
					if (isSuccess) {
						fuhuo();
						isadfuhuo=1;
						String[] under2={"看视频复活"};
						Platform.platform.collectUserData("GuankaFuHuo", under2); 
					}

				}
			});			
			
		}
	}

	/**
	 * Applies a revive: sound, effect, a sprite launched from past the right edge, Gamejidi.wudi
	 * set to 10 and full base HP, then the tier's items, analytics, a save and leaving the module.
	 * Both the payment and the ad callbacks reach here.
	 */
	void fuhuo(){
		//播放复活后的音效
		AudioUtil.PlaySound2(AudioDef.Sound_reply_ogg);
		//产生一个复活后的特效
		gameBegin.addGameEffect(18, GameConfig.SW/2, Gamejidi.jidiY - 65*GameConfig.f_zoom, 0, 1);
        
        //丢出一个导弹
        if (gameBegin.addGameSprite(2000, -1, 1,
				 (int)(GameConfig.SW+100*GameConfig.f_zoomx), GameConfig.SH/2,
				 360*GameConfig.speed*GameConfig.f_zoomx, 180.0f,
				 false, false)
				> -1) {
			// Counted only when addGameSprite returns a value above -1.
			gameBegin.Item02_num++;
        }
        
		
        Gamejidi.wudi=10.0f;
        // 加血
        Gamejidi.jidiHP = Gamejidi.jidiHP_max;
        
        // Uses the same tiers as the icons in initialize. For example, fuhui 1 grants 3 of item 0
        // and 1 of item 1, and the default grants 5 each of items 2 and 1.
        switch(fuhui){
    	
        case 0:
			GameData.addItem(0, 2, false, false);
			break;
        case 1:
			GameData.addItem(0, 3, false, false);
			
			GameData.addItem(1, 1, false, false);
			
			break;
        case 2:
			GameData.addItem(2, 2, false, false);
			
        	GameData.addItem(1, 1, false, false);
			break;
        case 3:
			GameData.addItem(3, 3, false, false);
			
			GameData.addItem(2, 3, false, false);
			break;
        default:
        	GameData.addItem(2, 5, false, false);
			
        	GameData.addItem(1, 5, false, false);
        	break; 
        }         
        String[] under2={"item=ZhanDouFuHuo"};
		Platform.platform.collectUserData("propUsed", under2);
		GameData.mandi(27, "ZhanDouFuHuo");
		String tujian;
		// The checks run from the highest stage down: guanka of 1 or more wins first, then guanka2
		// thresholds 20 and 9. For example, guanka 0 and guanka2 12 give 2levelfailway.
		if(GameData.guanka>=1)
			tujian="4levelfailway";
		else if(GameData.guanka2>=20)
			tujian="3levelfailway";
		else if(GameData.guanka2>=9)
			tujian="2levelfailway";
		else
			tujian="1levelfailway";
		String[] under3={"FUHUO"};
		Platform.platform.collectUserData(tujian, under3);
		
	    // Saved after every GameData change above, before the module is left.
	    GameData.getInstance().save();
		GameManager.ChangeModule(null);
	}

	
}
