/*
 * Unlock dialog for a locked world on the world map, built for one icon actor and a stage index.
 * initialize picks the world-name image from the index and shows only the "button_uw" unlock
 * button. Unlocking goes either through a platform payment of 10 or, on "button_uw1", by spending
 * 1000 gems; both paths mark the actor open, swap its button image, clear one WORLDMAPID entry,
 * save and close. The back key and "button_close961" close without unlocking, and the back key
 * works only while Jiaoxue.instance().isjiaoxue() is false.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.scenedata.WorldmapiconActor;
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
import com.fentera.util.ui.Component;

public class UI_openNextWorld extends com.fentera.GameEngine.Module{
	private Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	/**
	 * Chooses both the name image and the WORLDMAPID row to clear: 1 selects row 2, 2 selects row
	 * 3, and anything else selects row 1.
	 */
	int stageIndex;
	WorldmapiconActor iconActor;
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_unlockworld01_json));
		ui.loadAllTextureAtlas(false);
		
	}
	public UI_openNextWorld(WorldmapiconActor actor, int stageIndex) {
		this.stageIndex = stageIndex;
		iconActor = actor;
	}
	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		CCButton btnUnlock = (CCButton)ui.getComponent("button_uw");
		CCButton btnUnlock_ios = (CCButton)ui.getComponent("button_uw1");
		
		TextureAtlas.AtlasRegion stage3AtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.dialog01_map_name03_png);
		CCImageView img = (CCImageView)ui.getComponent("worldname01");
				// Any index other than 1 or 2 keeps whatever image the layout gave "worldname01".
				if(stageIndex==1){
					img.setAtlasRegion(stage3AtlasRegion);
				}else if(stageIndex==2){
					img.setAtlasRegion(ResourceManager
							.getAtlasRegion(CocoUIDef.dialog01_map_name04_png));
				}
				
		btnUnlock.setVisible(true);
		btnUnlock_ios.setVisible(false);
		//关闭IOS相关内容
		btnUnlock_ios.setVisible(false);
		
		return false;
	}

	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom,
				-30 * GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
						/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH
						/ backAtlasRegion.getRegionHeight() + 1, 0.0f, false,
				false);
		ui.paint();
	}


	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		// Unloads the click sound and the shared atlas, the same pair that loadAssetManager added.
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}
	// 按键的监听
		public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
			switch (keyCode) {
			case 4: // 返回键
				if (!Jiaoxue.instance().isjiaoxue()) {
					AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
					GameManager.ChangeModule(null);
					return false;
				}
				break;
			default:
				break;
			}
			return false;
		}
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui,"button_uw" )){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			Platform.platform.pay(10,PayID.getOrderID(), new PaymentListener() {

				@Override
				
				public void payNotify(boolean success,String orderID) {
					// On failure nothing runs and the dialog stays open. On success the charge
					// time, 40 VIP score and GameData.getInstance().platformIAP(10) come first,
					// then the icon is opened, and save runs after every change so all of them are
					// kept.
					if(success){
						//最后一次支付的日期
   						NetData.getInstance().setChargeTime();
   						GameData.addvipScore(40);
						GameData.getInstance().platformIAP(10);
						
        				iconActor.setOpen(true);
        				iconActor.getButton().replaceAtlasRegion(iconActor.getAr());
						
						if (stageIndex == 1) {
							GameData.WORLDMAPID[2][1] = 0;

						} else if (stageIndex == 2) {
							GameData.WORLDMAPID[3][1] = 0;

						} else {
							GameData.WORLDMAPID[1][1] = 0;

						}
						GameData.getInstance().save();
						GameManager.ChangeModule(null);
					}
					
				}
			});		
			
		}
		else if(event.isUiACTION_UP(ui, "button_close961")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ChangeModule(null);
		}else if(event.isUiACTION_UP(ui,"button_uw1" )){
			// The check is inclusive: 999 gems leads to UI_noEnoughDiamond, while exactly 1000
			// unlocks. The row mapping below repeats the one in the payment branch and must stay
			// in step with it.
			if(GameData.getgem()>= 1000){
				GameData.addgem(-1000, false);
				iconActor.setOpen(true);
				iconActor.getButton().replaceAtlasRegion(
						iconActor.getAr());

				//花费1000钻石解锁世界
				if (stageIndex == 1) {
					GameData.WORLDMAPID[2][1] = 0;
				} else if (stageIndex == 2) {
					GameData.WORLDMAPID[3][1] = 0;
				} else {
					GameData.WORLDMAPID[1][1] = 0;

				}

				GameData.getInstance().save();

				GameManager.ChangeModule(null);
			}else{
				// Closes this dialog before opening the shortage panel with its confirm button
				// shown.
				GameManager.ChangeModule(null);
				GameManager.ChangeModule(new UI_noEnoughDiamond());
			}
		}
		
	}

}
