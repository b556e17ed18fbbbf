/*
 * Shows the reward for a ladder rank and grants it as soon as initialize runs, before any button
 * is pressed. The constructor stores rank. initialize fills the rank label, reveals and retextures
 * coin icons for the rank's band, adds gems, money or items to GameData, and saves. The dialog
 * closes on button_get03, the back key, or a released touch that no component used.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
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
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_Tianti_prize extends com.fentera.GameEngine.Module{
	private Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	/**
	 * Ranks above 99 display as 99 with a plus sign. A rank of 0 or below matches no reward band.
	 */
	int rank;
	public UI_Tianti_prize(int rank) {
		this.rank=rank;
	}
	
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager.getFile(
				CocoUIDef.uijson_dailyprize01_json));
		ui.loadAllTextureAtlas(false);

		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_dazheTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	}
	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_dazheTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean initialize() {
		backAtlasRegion =ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		ui.init();
		ui.addUITouchListener(this);
		ui.getComponent("text_sell").setVisible(false);
		ui.getComponent("text_rank").setVisible(true);
		ui.getComponent("text_rank").setVisible(true);
		
		// For example, rank 150 shows "99" with rank_plus, and rank 42 shows "42" without it.
		if(rank>99){
			((CCLabelAtlas)(ui.getComponent("rank_num"))).setNumber("99",1);
			ui.getComponent("rank_plus").setVisible(true);
		}else{
			((CCLabelAtlas)(ui.getComponent("rank_num"))).setNumber(""+rank,1);
			ui.getComponent("rank_plus").setVisible(false);
		}
		
		// All six coin icons start hidden, and each band reveals only the ones it fills. c2 is
		// iocn_coin_03 and c3 is iocn_coin_02, matching labels coin_num_03 and coin_num_02.
		CCImageView c1= (CCImageView) ui.getComponent("iocn_coin_01");
		c1.setVisible(false);
		CCImageView c2= (CCImageView) ui.getComponent("iocn_coin_03");
		c2.setVisible(false);
		CCImageView c3= (CCImageView) ui.getComponent("iocn_coin_02");
		c3.setVisible(false);
		ui.getComponent("iocn_coin_04").setVisible(false);
		ui.getComponent("iocn_coin_05").setVisible(false);
		ui.getComponent("iocn_coin").setVisible(false);
		
	
		// Ranks 1 to 3 grant gems plus money, with c2 retextured to the money icon. For example,
		// rank 2 adds 588 gems and 58888 money.
		if(rank==1){
			c1.setVisible(true);
			c1.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dialog01_icon_diamond_02_png));
			((CCLabelAtlas)(ui.getComponent("coin_num_01"))).setNumber("888",1);
			c2.setVisible(true);
			c2.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dzicon01_png));
			((CCLabelAtlas)(ui.getComponent("coin_num_03"))).setNumber("88888",1);
			GameData.addgem(888, false);
			GameData.addmoney(88888, false);
		}else if(rank==2){
			c1.setVisible(true);
			c1.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dialog01_icon_diamond_02_png));
			((CCLabelAtlas)(ui.getComponent("coin_num_01"))).setNumber("588",1);
			c2.setVisible(true);
			c2.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dzicon01_png));
			((CCLabelAtlas)(ui.getComponent("coin_num_03"))).setNumber("58888",1);
			GameData.addgem(588, false);
			GameData.addmoney(58888, false);
		}else if(rank==3){
			c1.setVisible(true);
			c1.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dialog01_icon_diamond_02_png));
			((CCLabelAtlas)(ui.getComponent("coin_num_01"))).setNumber("288",1);
			
			c2.setVisible(true);
			c2.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dzicon01_png));
			((CCLabelAtlas)(ui.getComponent("coin_num_03"))).setNumber("28888",1);
			GameData.addgem(288, false);
			GameData.addmoney(28888, false);
		}else if(rank>3&&rank<=50){
			c1.setVisible(true);
			c1.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dialog01_icon_diamond_02_png));
			((CCLabelAtlas)(ui.getComponent("coin_num_01"))).setNumber("88",1);
			c2.setVisible(true);
			c2.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dprop_03_png));
			c3.setVisible(true);
			((CCLabelAtlas)(ui.getComponent("coin_num_03"))).setNumber("1",1);
			c3.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dprop_01_png));
			GameData.addgem(88, false);
			((CCLabelAtlas)(ui.getComponent("coin_num_02"))).setNumber("1",1);
			GameData.addItem(2, 1, false);
			GameData.addItem(0, 1, false);
		}else if(rank>50){
			c1.setVisible(true);
			c1.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dialog01_icon_diamond_02_png));
			((CCLabelAtlas)(ui.getComponent("coin_num_01"))).setNumber("28",1);
			c2.setVisible(true);
			c2.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dprop_04_png));
			((CCLabelAtlas)(ui.getComponent("coin_num_03"))).setNumber("1",1);
			c3.setVisible(true);
			c3.setAtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dprop_02_png));
			((CCLabelAtlas)(ui.getComponent("coin_num_02"))).setNumber("1",1);
			GameData.addgem(28, false);
			GameData.addItem(3, 1, false);
			GameData.addItem(1, 1, false);
		}
		// Runs for every rank, including one that matched no band.
		GameData.getInstance().save();
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()) {
			GameManager.forbidModule(null);
	 	}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		
		// Only a release the ui did not use closes the dialog here.
		if(!event.isUsed()&&event.getAction()==MotionEvent.ACTION_UP){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}

	@Override
	public void paint() {

		// Offset by -30 times f_zoom, with factors of screen size over region size plus one, and
		// drawn beneath the ui.
		DrawUtil.draw(backAtlasRegion, -30.0f*GameConfig.f_zoom, -30.0f*GameConfig.f_zoom, 0, 0,
				(float)GameConfig.SW/backAtlasRegion.getRegionWidth()+1,
				(float)GameConfig.SH/backAtlasRegion.getRegionHeight()+1,
				0,false,false);
		
		ui.paint();
	}

	@Override
	public void run() {
		
	}

	
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "button_get03")){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		}
	}


	

}
