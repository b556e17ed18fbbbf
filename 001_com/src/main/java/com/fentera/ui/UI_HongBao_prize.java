/*
 * Popup shown by UI_HongBao after a successful claim, with the gem amount passed to the
 * constructor. initialize displays that amount, credits it through GameData.addgem and saves, so
 * the reward is granted when the popup opens, once per initialize, not when it closes. It closes
 * on the close button, the back key, or any touch the layout did not use.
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
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_HongBao_prize extends  com.fentera.GameEngine.Module{
	private Component ui;
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_dailyprize02_json));
		ui.loadAllTextureAtlas(	false);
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

	private TextureAtlas.AtlasRegion backAtlasRegion;
	@Override
	public boolean initialize() {
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		ui.init();
		ui.addUITouchListener(this);
		
		//礼品
		ui.getComponent("iocn_coin").setVisible(false);
		// Switches which of the two icon widgets is visible before the amount is written.
		ui.getComponent("iocn_coin_02").setVisible(true);
		((CCLabelAtlas)ui.getComponent("coin_num")).setNumber(num+"",1);
		
		
		//钻石领取
		GameData.addgem(num,false);
		
		GameData.getInstance().save();
		return false;
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if(keyCode==Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()){
			GameManager.forbidModule(null);
		}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// Unlike the close button and back key, which use forbidModule, an unused ACTION_UP leaves
		// through ChangeModule.
		if (!event.isUsed() && event.getAction() == MotionEvent.ACTION_UP) {
			//若没被处理过，就结束。
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}
	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion, GameConfig.f_zoom * -30, GameConfig.f_zoom * -30,//w,h 偏移
				0, 0,//mw ,mh 起点在原图的偏移
				(float)GameConfig.SW / backAtlasRegion.getRegionWidth()+1,
				(float)GameConfig.SH/ backAtlasRegion.getRegionHeight()+1,
				
				0, false, false);
		ui.paint();
	}
	/**
	 * Amount both displayed and credited; only the constructor sets it.
	 */
	int num=0;
	public UI_HongBao_prize(int num){
		this.num=num;
	}
	@Override
	public void run() {
		
		
	}
	@Override
	public void onUITouchEvent(Component ui,MotionEvent event) {
		if(event.isUiACTION_UP(ui, "button_close10")){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		}
	}
}
