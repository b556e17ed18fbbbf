/*
 * Shows a dialog that trades 300 gems for one more GameData.player_tianti_time. It reuses the
 * uijson_treerefresh_json layout that UI_tree_flushConfirm also loads, but shows a different set
 * of its labels and buttons. loadAssetManager builds the layout and sounds, and initialize must
 * follow it to wire touches and choose which parts are visible. Confirming with enough gems buys
 * the extra time and closes; with too few gems it closes and opens UI_noEnoughDiamond; the close
 * button or back key just closes.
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
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

public class UI_tianti_ontime extends com.fentera.GameEngine.Module {
/**
 * 天梯计时器购买ui
 */
	private Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	/**
	 * Price in gems, compared against GameData.getgem() when confirm is released.
	 */
	int cost=300;
	public UI_tianti_ontime(){
		
	}
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_treerefresh_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		((CCImageView)ui.getComponent("text_trefresh")).setVisible(false);
		((CCImageView)ui.getComponent("text_ctime")).setVisible(false);
		((CCImageView)ui.getComponent("text_ctim2")).setVisible(true);
		// The layout's price icon and number are hidden, so the label that UI_tree_flushConfirm
		// fills with its cost shows nothing here.
		ui.getComponent("tiocn_diamond06").setVisible(false);
		ui.getComponent("tdiamond_num06").setVisible(false);
		ui.getComponent("tbutton_confirm1998").setVisible(false);//战鼓图标
		ui.getComponent("tbutton_confirm1999").setVisible(true);//钻石图标
		return false;
	}

	@Override
	public void paint() {

		// The scale ratios are screen size over region size plus one; for example, SW 800 over a
		// 40-pixel region gives 21. It is drawn before ui.paint so the layout sits on top.
		DrawUtil.draw(backAtlasRegion,GameConfig.f_zoom*-30, GameConfig.f_zoom*-30, 0, 0,(float)GameConfig.SW/backAtlasRegion.getRegionWidth()+1,(float)GameConfig.SH/backAtlasRegion.getRegionHeight()+1, 0, false,false);
		ui.paint();
	}

	@Override
	public void run() {

	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ui.unLoadAllTextureAtlas();
	}
	@Override
	public boolean onKeyUp(int KeyCode,SocoKeyEvent msg)
	{
		// Key code 4 is libgdx's Input.Keys.BACK; the screen closes only while
		// Jiaoxue.instance().isjiaoxue() is false.
		if (KeyCode == 4 && Jiaoxue.instance().isjiaoxue() == false) {		
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "tbutton_confirm1999")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// With exactly 300 gems the purchase goes through and leaves 0; with 299 it falls to
			// the else branch, which clears this module before passing UI_noEnoughDiamond to
			// forbidModule.
			if(GameData.getgem()>=cost){
				GameData.player_tianti_time++;
				GameData.addgem(-cost, true);
				GameManager.forbidModule(null);
			}else{
				GameManager.forbidModule(null);
				GameManager.forbidModule(new UI_noEnoughDiamond());
			}
		}else if(event.isUiACTION_UP(ui, "tbutton_close1989")){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
			
		}
	
	}

}
