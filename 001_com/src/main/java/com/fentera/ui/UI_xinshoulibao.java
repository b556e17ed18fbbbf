/*
 * Starter-pack purchase dialog. Confirming starts a platform payment, and only when the payment
 * listener reports success does it grant a fixed bundle of money, gems and items. The reward table
 * is built in the constructor and applied by addReward, while the close button just returns
 * without buying. Everything loaded in loadAssetManager, including both sounds, is unloaded again
 * in release.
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

public class UI_xinshoulibao extends com.fentera.GameEngine.Module {

	Component ui;
	TextureAtlas.AtlasRegion backAtlasRegion;
	private int[][] reward;

	public UI_xinshoulibao() {
		// { item id, amount }; the first two entries are money and gems
		reward = new int[5][];
		reward[0] = new int[] { 1000, 20000 };
		reward[1] = new int[] { 1001, 600 };
		reward[2] = new int[] { 0, 5 };
		reward[3] = new int[] { 2, 2 };
		reward[4] = new int[] { 6, 1 };
		
	}

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_god04_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		ui.getComponent("lbg02").setVisible(true);
		return false;
	}

	@Override
	public void run() {
		super.run();
	}

	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30
				* GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
				/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH
				/ backAtlasRegion.getRegionHeight() + 1, 0, false, false);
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
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "confirm01")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);

			// The same id is passed to platformIAP on success, so the two values must stay in
			// step.
			int iapId = 46;

			Platform.platform.pay(iapId, PayID.getOrderID(),
					new PaymentListener() {

						@Override
						public void payNotify(boolean isSuccess, String Orderid) {
							// A failed payment does nothing: no reward is granted and the dialog
							// stays open.
							if (isSuccess) {
								// On success the steps run in this order: record the charge time,
								// grant the bundle, add 60 VIP score, report the purchase id,
								// close the dialog, then save so that every grant above is written
								// out.
								NetData.getInstance().setChargeTime();
								addReward();
								GameData.addvipScore(60);
								GameData.getInstance().platformIAP(46);
								GameManager.ChangeModule(null);
								GameData.getInstance().save();
							}
						}
					});

		} else if (event.isUiACTION_UP(ui, "button_close_0")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}

	}

	/**
	 * For the first two rows only the amount column is used: row 0 adds 20000 money and row 1 adds
	 * 600 gems. Rows 2–4 call addItem with their own id and amount, for example id 0 with amount
	 * 5. After the loop, isxinshou is set to true.
	 */
	public void addReward() {
		for (int i = 0; i < reward.length; i++) {
			if (i==0) {
				GameData.addmoney(reward[0][1], false);
			}else if (i==1) {
				GameData.addgem(reward[1][1], false);
			}else {
				GameData.addItem(reward[i][0], reward[i][1], false);
			}
		}
		GameData.isxinshou = true;
	}
}
