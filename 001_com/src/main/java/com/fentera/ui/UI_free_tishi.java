/*
 * Prompt dialog with three variants chosen by index 0, 1 or 2, each showing its own text and
 * images from the free01 layout; any other index keeps the layout's defaults. The close,
 * go-to-farm and tower-shop buttons each close or replace the module, and the first two also
 * report the choice through Platform collectUserData. The noinfo button toggles a check image and
 * writes the result to the matching GameData FreeTime notishi flag. The back key closes only when
 * the Jiaoxue tutorial is not active.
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
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

public class UI_free_tishi extends com.fentera.GameEngine.Module{
	private Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	
	CCImageView ccImageView;
	
	int index = 0;
	/**
	 * Tick state of the noinfo toggle; the constructor clears it, so the dialog always opens
	 * unchecked whatever the stored flag holds.
	 */
	boolean buzaitishi = false;
	public UI_free_tishi(int index){
		this.index = index;
		buzaitishi=false;
	}
	@Override
	public void loadAssetManager() {
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_gameTexture_atlas);
		
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		
		
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_free01_json));
		ui.loadAllTextureAtlas(false);

	}

	@Override
	public boolean initialize() {
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.game_black_bg01_png);
		ui.init();
		ui.addUITouchListener(this);
		
		if(index==0){
			((CCImageView) ui.getComponent("flv_text01")).setVisible(true);
			((CCImageView) ui.getComponent("fs_text01")).setVisible(false);
			((CCImageView) ui.getComponent("fs_text")).setVisible(false);
			((CCImageView) ui.getComponent("towerlup01")).setVisible(false);
			
			CCImageView imgText = (CCImageView) ui.getComponent("flv_text");
			((CCButton)ui.getComponent("confirm_button_0")).setVisible(false);
			imgText.setVisible(true);
			
			// On pads the text image gets a fixed world offset of -30 zoomed units in y.
			if (GameData.ispad()) {
				imgText.setWorldXY(0, -30 * GameConfig.f_zoomy);
			}
		}else if(index==1){
			((CCImageView) ui.getComponent("flv_text01")).setVisible(false);
			((CCImageView) ui.getComponent("fs_text01")).setVisible(true);
			((CCImageView) ui.getComponent("fs_text")).setVisible(true);
			((CCImageView) ui.getComponent("flv_text")).setVisible(false);
			((CCImageView) ui.getComponent("towerlup01")).setVisible(false);
			// FreeTime2_id picks which seed image shows; values other than 0 and 1 leave both as
			// the layout set them.
			if(GameData.FreeTime2_id==0){
				((CCImageView) ui.getComponent("free_seed")).setVisible(true);
				((CCImageView) ui.getComponent("free_seed01")).setVisible(false);
			}else if(GameData.FreeTime2_id==1){
				((CCImageView) ui.getComponent("free_seed")).setVisible(false);
				((CCImageView) ui.getComponent("free_seed01")).setVisible(true);
			}
			((CCButton)ui.getComponent("confirm_button_0")).setVisible(false);
		}else if(index==2){
			((CCImageView) ui.getComponent("flv_text01")).setVisible(false);
			((CCImageView) ui.getComponent("fs_text01")).setVisible(false);
			((CCImageView) ui.getComponent("fs_text")).setVisible(false);
			((CCImageView) ui.getComponent("flv_text")).setVisible(false);
			((CCButton)ui.getComponent("confirm_button")).setVisible(false);
			((CCImageView) ui.getComponent("towerlup01")).setVisible(true);
			((CCButton)ui.getComponent("confirm_button_0")).setVisible(true);
		}
		
		        
	    // The check image starts hidden to match the cleared buzaitishi and takes the noinfo
	    // button's x.
	    ccImageView = (CCImageView) ui.getComponent("confirm001");
	    ccImageView.setVisible(false);
	    ccImageView.setX(((CCButton) ui.getComponent("noinfo")).getX());
	    
	    if (GameData.ispad()) {
			CCButton c = (CCButton) ui.getComponent("noinfo");
			// On pads x is moved from the button's left edge by the width difference times -Azoom
			// / 2.
			ccImageView.setX(c.getX()+(c.getWidth()-ccImageView.getWidth())*(0.0f-CCButton.getAzoom()/2));
		}
      
		return false;
	}
	@Override
	public void paint() {
		// The backdrop starts 30 zoomed units off the corner and scales one unit past screen over
		// region size, so it covers every edge under the UI.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom,
				-30 * GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
						/ backAtlasRegion.getRegionWidth() + 1,
				(float) GameConfig.SH / backAtlasRegion.getRegionHeight() + 1,
				0, false, false);
		ui.paint();
	}

	@Override
	public void run() {
		
	}

	@Override
	public void release() {
        ui.unLoadAllTextureAtlas();
		
		ResourceManager.unload(CocoUIDef.cocoUI_gameTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}
    @Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if(keyCode == Input.Keys.BACK) {
			// Back does nothing while the tutorial runs, leaving the dialog open.
			if(!Jiaoxue.instance().isjiaoxue()){
			    AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			    GameManager.ChangeModule(null);
			}
		}
		return false;
	}
    @Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "button_close01")) {//关闭界面
			// The close event is always reported; a second event follows only when the noinfo tick
			// is set.
			String[] param = {"freetishi=close"};
			Platform.platform.collectUserData("propUsed", param);
			if(buzaitishi){
				String[] param2 = {"freetishi=noinfo_close"};
				Platform.platform.collectUserData("propUsed", param2);
			}
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}else if(event.isUiACTION_UP(ui, "confirm_button")){           //前往农场
			String[] param = {"freetishi=gotoNongchang"};
			Platform.platform.collectUserData("propUsed", param);
			if(buzaitishi){
				String[] param2 = {"freetishi=noinfo_gotoNongchang"};
				Platform.platform.collectUserData("propUsed", param2);
			}
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Going to the farm uses ResetToRunModule with a new UI_Farm, while the other buttons
			// close with ChangeModule(null).
			GameManager.ResetToRunModule(new UI_Farm(1));
		}else if(event.isUiACTION_UP(ui, "confirm_button_0")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// This dialog is closed first, then the tower shop is opened with forbidModule.
			GameManager.ChangeModule(null);
			GameManager.forbidModule(new UI_Shop_daoju(null, UI_Shop_daoju.TOWER));
			
		}else if(event.isUiACTION_UP(ui, "noinfo")){           //点击不在提示此界面
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Each press flips the tick and rewrites the flag for this variant, so the stored
			// value is the state at the last press; an index outside 0..2 stores nothing.
			buzaitishi=!buzaitishi;
			if(buzaitishi){
				ccImageView.setVisible(true);
			}else{
				ccImageView.setVisible(false);
			}
			if(index==0){
				GameData.FreeTime1_notishi = buzaitishi;
			}else if(index==1){
				GameData.FreeTime2_notishi = buzaitishi;
			}else if(index==2){
				GameData.FreeTime3_notishi = buzaitishi;
			}
			
		}
		
	}

}
