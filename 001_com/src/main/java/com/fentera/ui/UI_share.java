/*
 * Shows a share prompt configured by an index from 0 to 5. initialize makes one of three title
 * images visible and sets the prize number. The share button picks a text pair from
 * GameData.fenxiang and fenxiang2 and hands it to the platform share call along with a listener.
 * That listener's confirm clears isfenxiang[index], adds gems and opens UI_showawardRenwu. The
 * module closes right after the share call in either case.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.DialogListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

/**
 * 分享界面
 */

public class UI_share extends com.fentera.GameEngine.Module {
	private TextureAtlas.AtlasRegion backAtlasRegion;
	private Component ui;
	/**
	 * The index selects both the visible title and the reward. Values outside 0 to 5 leave the
	 * layout as loaded, use text slot 0, and grant nothing on confirm.
	 */
	int index = 0;

	public UI_share(int index) {
		this.index = index;
	}

	@Override
	public void loadAssetManager() {

		/* 该模块用到的资源 */
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_gameTexture_atlas);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_share_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {

		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.game_black_bg01_png);
		ui.init();
		ui.addUITouchListener(this);
		// Index 0 shows sharename1 with 50, indices 1 to 4 show sharename2 with 100, and index 5
		// shows sharename with 50. These prize labels match the gem amounts granted on confirm.
		switch (index) {
		case 0:
			((CCImageView) (ui.getComponent("sharename")))
					.setVisible(false);
			((CCImageView) (ui.getComponent("sharename1")))
					.setVisible(true);
			((CCImageView) (ui.getComponent("sharename2")))
					.setVisible(false);
			((CCLabelAtlas) ui.getComponent("prizenum02")).setNumber("50");
			break;
		case 1:
		case 2:
		case 3:
		case 4:
			((CCImageView) (ui.getComponent("sharename")))
					.setVisible(false);
			((CCImageView) (ui.getComponent("sharename1")))
					.setVisible(false);
			((CCImageView) (ui.getComponent("sharename2")))
					.setVisible(true);
			((CCLabelAtlas) ui.getComponent("prizenum02")).setNumber("100");
			break;
		case 5:
			((CCImageView) (ui.getComponent("sharename")))
					.setVisible(true);
			((CCImageView) (ui.getComponent("sharename1")))
					.setVisible(false);
			((CCImageView) (ui.getComponent("sharename2")))
					.setVisible(false);
			((CCLabelAtlas) ui.getComponent("prizenum02")).setNumber("50");
			break;
		default:
			break;
		}
		return false;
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
	public void run() {

	}

	@Override
	public void release() {

		ui.unLoadAllTextureAtlas();
		/* 该模块结束时要释放的资源 */
		ResourceManager.unload(CocoUIDef.cocoUI_gameTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		/* 按返回键关闭界面 */
		if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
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

		if (event.isUiACTION_UP(ui, "button_share")) {
			// Text slot 0 is kept for any index not listed below.
			int temp = 0;
			switch (index) {
			// Index 0 uses text slot 2, indices 1 and 3 use slot 4, and indices 2 and 4 use slot
			// 3.
			case 0:
				temp = 2;
				break;
			case 1:
			case 3:
				temp = 4;
				break;
			case 2:
			case 4:
				temp = 3;
				break;
			case 5:
				// Only index 5 picks its text slot through throwDice(0, 1) rather than using a
				// fixed value.
				temp = Library2.throwDice(0, 1);
				break;
			default:
				break;
			}
			Platform.platform.share(GameData.fenxiang[temp],
					GameData.fenxiang2[temp], new DialogListener() {

						@Override
						public void confirm() {

							// Clears the flag for this index before granting. Cancel does nothing,
							// so after a cancel the flag stays set and no gems are given.
							GameData.isfenxiang[index] = false;
							switch (index) {
							case 0:
							case 5:
								GameData.addgem(50, true);
								// The award screen receives {1, amount} with the same amount just
								// passed to addgem.
								GameManager
										.forbidModule(new UI_showawardRenwu(
												new int[] { 1, 50 }));
								break;
							case 1:
							case 2:
							case 3:
							case 4:
								GameData.addgem(100, true);
								GameManager
										.forbidModule(new UI_showawardRenwu(
												new int[] { 1, 100 }));
								break;
							default:
								break;
							}
						}

						@Override
						public void cancel() {

						}
					});
			// Runs as soon as share() returns, whatever the listener later reports. The confirm
			// callback opens the award screen separately.
			GameManager.ChangeModule(null);
		} else if (event.isUiACTION_UP(ui, "button_noshare")) {
			// Declining closes the prompt without touching isfenxiang or granting anything.
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}
}
