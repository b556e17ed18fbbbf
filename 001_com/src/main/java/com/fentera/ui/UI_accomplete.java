/*
 * Shows the reward popup for one achievement tier and pays that reward into GameData during
 * initialize. loadAssetManager queues the sounds, two atlases, the layout and the win animation.
 * initialize then resolves the widgets and builds the icon and name tables. It picks the highest
 * reached tier with getIndex, credits the matching chengjiu_jiangli slot and shows that slot's
 * currency icon. paint layers a stretched backdrop, the animation and the layout, and run keeps
 * the animation over the achievement icon. The static isCompleted and getIndex read the same
 * progress and threshold tables.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.SpineDef;
import com.fentera.support.pay.DialogListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_accomplete extends com.fentera.GameEngine.Module {
	
	private Component ui;
	/**
	 * Category ids for the type argument; a type picks a row of the GameData achievement tables
	 * and a block of three icons starting at type*3.
	 */
	public static final int DANGONG = 0;
	public static final int WALL = 1;
	public static final int SCENEONE = 2;
	public static final int SCENETWO = 3;
	public static final int BOX = 4;
	public static final int PLANT = 5;
	public static final int SCENETHREE = 6;
	public static final int SCENEF= 7;
	private int type;
	/**
	 * When true, initialize pays every reward slot of the row instead of only the reached tier's
	 * slot.
	 */
	private boolean yijianMax;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	
	private CCLabelAtlas prizeNumaLabelAtlas;
	private CCImageView imgBgAchievement,imgTextAchievement;
	private CCImageView prizeSeed,prizeCoin,prizeDiamond;
	SpineUtil spine;
	/**
	 * Eight categories times three tiers gives 24 regions, addressed as type*3+tier.
	 */
	private TextureAtlas.AtlasRegion[] iconAchievement=new TextureAtlas.AtlasRegion[24];
	private TextureAtlas.AtlasRegion[] iconAchievement_name=new TextureAtlas.AtlasRegion[24];
	
	public UI_accomplete(int type) {
		this.type=type;
	}
	
	public UI_accomplete(int type,boolean yijianMax) {
		this.type=type;
		this.yijianMax=yijianMax;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_chengjiu_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_achievementTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_ac_complete_json));
		SpineData.load(SpineDef.spine_win_json);
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		
		prizeNumaLabelAtlas = (CCLabelAtlas) ui.getComponent("prizenum026"); //奖励数字
		
		imgBgAchievement = (CCImageView) ui.getComponent("icon_achievement");
		imgTextAchievement=(CCImageView) ui.getComponent("prizename");
		prizeSeed=(CCImageView) ui.getComponent("prizeseed026");
		prizeCoin=(CCImageView) ui.getComponent("prizeicon026");
		prizeDiamond=(CCImageView) ui.getComponent("prizediamond026");
		spine = new SpineUtil();
		spine.init(SpineDef.spine_win_json, SpineDef.win_animation);
		
		// Region names come from the first icon's name with "01" replaced by the two-digit 1-based
		// position, so i=8 gives "09", i=9 gives "10" and i=23 gives "24"; String.replace swaps
		// every occurrence.
		for (int i = 0; i < iconAchievement.length; i++) {
			String str=CocoUIDef.achievement_ac_icon_01_png;
			String temp;
			if(i<9){
				temp=str.replace("01","0" + (i + 1));
			}else{
				temp=str.replace("01",""+ (i + 1));
			}
			iconAchievement[i]=ResourceManager.getAtlasRegion(temp);
		}
		
		// Same numbering scheme, applied to the achievement name-text regions.
		for (int i = 0; i < iconAchievement_name.length; i++) {
			String str=CocoUIDef.text_actext_01_n_png;
			String temp;
			if(i<9){
				temp=str.replace("01","0" + (i + 1));
			}else{
				temp=str.replace("01",""+ (i + 1));
			}
			iconAchievement_name[i]=ResourceManager.getAtlasRegion(temp);
		}
		// All three prize icons start hidden so only the one chosen below is visible.
		prizeSeed.setVisible(false);
		prizeCoin.setVisible(false);
		prizeDiamond.setVisible(false);
		
		// The reached tier chooses both the reward slot paid and the icon shown.
		int index=getIndex(type);
		// Slot 0 goes to money and slots 1 and 2 both go to gems, with only the diamond icon
		// shown.
		if(yijianMax){
			GameData.addmoney(GameData.chengjiu_jiangli[type][0]);
			GameData.addgem(GameData.chengjiu_jiangli[type][1]);
			GameData.addgem(GameData.chengjiu_jiangli[type][2]);
		
			prizeDiamond.setVisible(true);
		}else{
		
			// Tier 0 pays money with the coin icon, and tiers 1 and 2 pay gems with the diamond
			// icon; any other index pays nothing here.
			if(index==0){
				prizeCoin.setVisible(true);
				GameData.addmoney(GameData.chengjiu_jiangli[type][index]);
			}else if(index==1){
				GameData.addgem(GameData.chengjiu_jiangli[type][index]);
				
				prizeDiamond.setVisible(true);
			}else if(index==2){
				GameData.addgem(GameData.chengjiu_jiangli[type][index]);
				prizeDiamond.setVisible(true);
			}		
		}
		// Example: type 2 at tier 1 uses region 2*3+1 = 7, the eighth icon and name.
		imgBgAchievement.setAtlasRegion(iconAchievement[type*3+index]);
		imgTextAchievement.setAtlasRegion(iconAchievement_name[type*3+index]);
		
		// The label shows the selected slot's amount, also when yijianMax paid all three slots.
		prizeNumaLabelAtlas.setNumber(String.valueOf(GameData.chengjiu_jiangli[type][index]));
		AudioUtil.PlaySound(AudioDef.Sound_chengjiu_ogg);
		return false;
	}
	
	public void setImgVisible(boolean t){
	
	}

	
	
	/**
	 * 是否有成就完成
	 */
	public static boolean isCompleted(int type){
		// Only row i == type is examined. It returns true when that category's counter meets some
		// threshold whose chengjiucomplete flag is still false. Example: counter 50, thresholds
		// {10,100,500}, flags {true,false,false}: j=0 is met but already flagged, and j=1 and j=2
		// are not met, so the result is false.
		int row = GameData.Gamechengjiu.length;
		int clu = GameData.chengjiu[type].length;
		for (int i = 0; i < row; i++) {
			if(type== i)
			for(int j=0;j<clu;j++){
				if (GameData.Gamechengjiu[i] >= GameData.chengjiu[type][j]&&!GameData.chengjiucomplete[i][j]) {
					return true;
				}
			}

		}
		return false;
	}

	public static int getIndex(int type){
		// Walks the category's thresholds from the last down and returns the first j the counter
		// meets, the highest tier reached, or -1 when the counter is below every threshold.
		// Example: counter 150 with {10,100,500} fails j=2 and returns 1.
		int row = GameData.Gamechengjiu.length;
		int clu = GameData.chengjiu[type].length;
		for (int i = 0; i < row; i++) {
			if(type== i)
			for(int j=clu-1;j>=0;j--){
				if (GameData.Gamechengjiu[i] >= GameData.chengjiu[type][j]) {
					return j;
				}
			}
		
		}
		return -1;
	}
	

	@Override
	public void paint() {
		// The backdrop starts 30 zoomed units off-screen and is scaled by screen size over region
		// size plus 1, so it overruns every edge; drawing it first keeps the animation and layout
		// on top.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30 * GameConfig.f_zoom, 0, 0, (float) GameConfig.SW / (float) backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH / (float) backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		spine.draw();
		ui.paint();
	}

	@Override
	public void run() {
		// Each frame the win animation is re-anchored at mid-screen horizontally and at the
		// achievement icon's y plus half its width.
		spine.update(GameConfig.SW/2 , (imgBgAchievement.getY()+imgBgAchievement.getWidth()/2), 1, 1, 0, false, false, new Color(1, 1, 1, 1));
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_chengjiu_ogg);
		ResourceManager.unload(CocoUIDef.cocoUI_achievementTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// Back is ignored while Jiaoxue.instance().isjiaoxue() is true; otherwise it clicks and
		// closes this module.
		if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
							GameManager.ChangeModule(null);
			
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent e) {
		ui.onTouchEvent(e);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "Button_confirm")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ChangeModule(null);
			
		}else if(event.isUiACTION_UP(ui, "button_share01")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Shares the first fenxiang and fenxiang2 entries; both listener callbacks are empty,
			// so the game state is the same whether sharing is confirmed or cancelled.
			Platform.platform.share(GameData.fenxiang[0], GameData.fenxiang2[0], new DialogListener() {

				@Override
				public void confirm() {

				}

				@Override
				public void cancel() {

				}
			});
		}
	}

}
