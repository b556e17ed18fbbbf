/*
 * Shows a purchasable gift pack screen over a stretched backdrop, with one of two UI layouts
 * picked by the fuhuo flag. Asset loading, initialize, paint and release follow the module
 * lifecycle. confirm() runs from the confirm01 button, or under UI config 1 from any release the
 * UI leaves unused. A successful payment grants the reward table, adds VIP score, records the
 * purchase, closes the screen and saves.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.Component;

public class UI_haohualibao extends com.fentera.GameEngine.Module {
	
	// first entry is the gem amount, the rest are item id / count pairs
	private int[][] reward=new int[][]{{1001,2888},
			{0,20},
			{1,20},
			{2,10},
			{6,1},
			{8,1},
			{9,1},
	};
	
	TextureAtlas.AtlasRegion backAtlasRegion;
	Component ui;
	boolean fuhuo=false;
	
	/**
	 * Picks one of two gift screens with equal odds, both built with the flag false, so callers
	 * get either this pack or UI_activity_gift01.
	 */
	public static com.fentera.GameEngine.Module getUIBGiftModule() {
		if (Math.random() < 0.5) {
			return new UI_activity_gift01(false);
		} else {
			return new UI_haohualibao(false);
		}
	}

	public UI_haohualibao(boolean _fuhuo) {
		fuhuo = _fuhuo;
	}

	@Override
	public void loadAssetManager() {
		if (fuhuo) {
			ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_lb01_json));
		} else {
			ui =Component.load(ResourceManager.getFile(CocoUIDef.uijson_god02_json));
		}
		ui.loadAllTextureAtlas(false);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);

		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		
		if (fuhuo) {
			
		}
		return false;
	}

	@Override
	public void run() {
		super.run();
	}

	@Override
	public void paint() {
		// The scale is screen size over region size plus one, so the backdrop overshoots the
		// screen; e.g. SW 800 over a 100-wide region gives scale 9, covering 900 pixels from the
		// negative offset.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom,
				-30 * GameConfig.f_zoom, 0, 0, GameConfig.SW
						/ (float) backAtlasRegion.getRegionWidth() + 1,
				GameConfig.SH / (float) backAtlasRegion.getRegionHeight() + 1,
				0, false, false);
		ui.paint();
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// Under UI config 1, any release not consumed by a UI component starts a purchase, not
		// just the confirm button.
		if (Platform.platform.getUIConfig() == 1) {
			if(!event.isUsed()){
				if (event.getAction() == MotionEvent.ACTION_UP) {
					confirm();
				}
			}
		}
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "confirm01")) {
			confirm();
		} else if (event.isUiACTION_UP(ui, "button_close_0")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
			if (fuhuo) {
				// Only the fuhuo variant logs a tag under GuankaFuHuo when closed; the purchase
				// path logs a different tag.
				String[] param=new String[]{"取消复活礼包"};
				Platform.platform.collectUserData("GuankaFuHuo", param);
			}
		}
	}

	public void confirm() {
		AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
		int id;
		id = 15;
		
		// On failure nothing happens and the screen stays open; on success the rewards are granted
		// before save() so they are persisted together.
		Platform.platform.pay(id, PayID.getOrderID(), new PaymentListener() {
			@Override
			public void payNotify(boolean isSuccess, String order_id) {
				if(isSuccess){
					NetData.getInstance().setChargeTime();
					addReward();
					GameData.addvipScore(200);
					GameData.getInstance().platformIAP(15);
					GameManager.ChangeModule(null);
					if (fuhuo) {
						String[] param=new String[]{"复活购买礼包"};
						Platform.platform.collectUserData("GuankaFuHuo", param);
					}
					GameData.getInstance().save();
				}
			}
		});
	}

	public void addReward() {
		// Row 0 only supplies the gem total from its second cell (2888), and its first cell is
		// never read; later rows pass id and count, e.g. {0,20} adds 20 of item 0.
		for (int i = 0; i < reward.length; i++) {
			if(i==0){
				GameData.addgem(reward[0][1], false);
			}else{
				GameData.addItem(reward[i][0], reward[i][1],false);
			}
		}
	}

}
