/*
 * Shows a time-limited discount offer in one of two variants chosen by GameData.timegiftIndex.
 * Index 0 loads dazhe1.png and shows one set of labels; any other value loads dazhe2.png and the
 * other set. initialize loads the texture and configures the layout, run refreshes a
 * minutes-and-seconds countdown each frame, and paint draws the layout and then the texture.
 * Buying calls Platform.platform.pay with a product id tied to the variant, and a successful
 * callback grants the purchase through the WorldMap given to the constructor.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_dazheMenu extends com.fentera.GameEngine.Module {
	Component ui;
	/**
	 * min is bound to the label dzhour01 and shows minutes; second is bound to dzmin01 and shows
	 * seconds.
	 */
	CCLabelAtlas min;
	CCLabelAtlas second;
	@Override
	public void loadAssetManager() {
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_dazheTexture_atlas);
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_dazhe01_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_dazheTexture_atlas);
		texture.dispose();
		
		// Must unload the same file initialize chose, so timegiftIndex is expected to stay
		// unchanged between initialize and release.
		if(GameData.timegiftIndex==0){
			ResourceManager.unload("cocoUI/dazhe1.png");
		}else{
			ResourceManager.unload("cocoUI/dazhe2.png");
		}
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		if(GameData.timegiftIndex==0){
			ResourceManager.addTexture("cocoUI/dazhe1.png");
			// Blocks until the queued texture has loaded so getTexture below can return it.
			ResourceManager.waitLoadFinsh();
			texture=ResourceManager.getTexture("cocoUI/dazhe1.png");
		}else{
			ResourceManager.addTexture("cocoUI/dazhe2.png");
			ResourceManager.waitLoadFinsh();
			texture=ResourceManager.getTexture("cocoUI/dazhe2.png");
		}
		atlasRegion1=ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dazhe_07_1_png);
		atlasRegion2=ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dazhe_08_1_png);
		atlasRegion3=ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dazhe_09_1_png);
		atlasRegion4=ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dazhe_10_1_png);
		atlasRegion5=ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dazhe_11_1_png);
		atlasRegion6=ResourceManager.getAtlasRegion(CocoUIDef.dazhe_dazhe_12_1_png);
		getComponent();
		// On pads the dzicon01 image is raised by 25 scaled pixels.
		if(GameData.ispad()){
			CCImageView ccImageView=(CCImageView)ui.getComponent("dzicon01");
			ccImageView.setY(ccImageView.getY()+25f*GameConfig.f_zoom);
		}
		return false;
	}
	TextureAtlas.AtlasRegion atlasRegion1;
	TextureAtlas.AtlasRegion atlasRegion2;
	TextureAtlas.AtlasRegion atlasRegion3;
	TextureAtlas.AtlasRegion atlasRegion4;
	TextureAtlas.AtlasRegion atlasRegion5;
	TextureAtlas.AtlasRegion atlasRegion6;
    private void getComponent(){
    	min=(CCLabelAtlas)ui.getComponent("dzhour01");
    	second=(CCLabelAtlas)ui.getComponent("dzmin01");
    	// Index 0 shows dnum01, dazhe_text01 and dazhe_text03 and hides dnum02, dazhe_text04 and
    	// dazhe_text05; any other value swaps the two sets.
    	if(GameData.timegiftIndex==0){
    		ui.getComponent("dnum01").setVisible(true);
    		ui.getComponent("dazhe_text01").setVisible(true);
    		ui.getComponent("dazhe_text03").setVisible(true);
    		ui.getComponent("dnum02").setVisible(false);
    		ui.getComponent("dazhe_text04").setVisible(false);
    		ui.getComponent("dazhe_text05").setVisible(false);
    	}else{
    		ui.getComponent("dnum01").setVisible(false);
    		ui.getComponent("dazhe_text01").setVisible(false);
    		ui.getComponent("dazhe_text03").setVisible(false);
    		ui.getComponent("dnum02").setVisible(true);
    		ui.getComponent("dazhe_text04").setVisible(true);
    		ui.getComponent("dazhe_text05").setVisible(true);
    	}
    }
    Texture texture;
	@Override
	public void paint() {
		ui.paint();
		// Places the texture at one third of the free width and two thirds of the free height. For
		// example, SW 900 and a 300-pixel texture at f_zoomx 1 give x 200.
		float x=(GameConfig.SW-texture.getWidth()*GameConfig.f_zoomx)/3f;
		float y=(GameConfig.SH-texture.getHeight()*GameConfig.f_zoomy)*2.0f/3f;
		DrawUtil.draw(texture, x, y,0, 0,GameConfig.f_zoomx, GameConfig.f_zoomy, 0, false, false);
	}
	@Override
	public void run() {
		long time=0;
		if(GameData.timegiftIndex==0){
			time=System.currentTimeMillis()-GameData.timeCutoffGiftRemainTime1;
		}else{
			time=System.currentTimeMillis()-GameData.timeCutoffGiftRemainTime2;
		}
		// Remaining time is one hour minus the milliseconds elapsed since the stored start time
		// for this variant.
		time=3600000-time;
		
		// For example, 90.5 s elapsed leaves 3,509,500 ms, which is 3509 s, shown as 58 minutes
		// and 29 seconds. Past the hour the remainder is negative, Java's % keeps the sign, and
		// the clamps show 0.
		int minvalue=(int)(time/1000/60)%60;
		if(minvalue<0){
			minvalue=0;
		}
		min.setNumber(String.valueOf(minvalue));
		

		int seconvalue=(int)(time/1000%60);
		if(seconvalue<0){
			seconvalue=0;
		}
		second.setNumber(String.valueOf(seconvalue));
		
		
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if(keyCode==Input.Keys.BACK){
			// Back changes module only when isjiaoxue() is false, while the close button calls
			// forbidModule instead.
			if(!Jiaoxue.instance().isjiaoxue()){
				GameManager.ChangeModule(null);
			}
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}
	WorldMap map;
	/**
	 * map receives buyTimeGem once a payment succeeds.
	 */
	public UI_dazheMenu(WorldMap map){
		this.map=map;
	}    
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
	    if(event.isUiACTION_UP(ui, "dazhe_close01")){
	    	GameManager.forbidModule(null);
	    }else if(event.isUiACTION_UP(ui, "dazhe_buy01")){		
	    	// Variant 0 pays with product 17 and adds 120 VIP score; other variants pay with
	    	// product 16 and add 100.
	    	if(GameData.timegiftIndex==0){
				Platform.platform.pay(17, PayID.getOrderID(), new PaymentListener(){
					@Override
					public void payNotify(boolean b,String orderID) {
						// A failed payment grants nothing and leaves the menu open. On success,
						// timegiftIndex is read again at the time the callback runs.
						if(b){
							NetData.getInstance().setChargeTime();
							GameData.addvipScore(120);
							map.buyTimeGem(GameData.timegiftIndex);
							GameData.getInstance().platformIAP(17);
							GameManager.forbidModule(null);
						}
					}
				});
			}else{
				Platform.platform.pay(16, PayID.getOrderID(), new PaymentListener(){
					@Override
					public void payNotify(boolean b,String orderID) {
						if(b){
							NetData.getInstance().setChargeTime();
							GameData.addvipScore(100);
							map.buyTimeGem(GameData.timegiftIndex);
							GameData.getInstance().platformIAP(16);
							GameManager.forbidModule(null);
						}
					}
				});	
			}
	    }
	}
}
