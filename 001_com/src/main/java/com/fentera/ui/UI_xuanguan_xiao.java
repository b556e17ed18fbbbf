/*
 * World selection screen that shows the player's current money and gem totals in the layout's coin
 * and diamond labels and requests the background music. The totals are read once in initialize, so
 * they do not refresh while the screen stays open.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_xuanguan_xiao extends com.fentera.GameEngine.Module {

	private Component ui;

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_star1_ogg);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_worldui02_json));
		// Loading every atlas here lets initialize set up the layout and its label components, and
		// release unloads them again.
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {

		ui.init();
		ui.addUITouchListener(this);
		
		CCLabelAtlas tempCom_coin = (CCLabelAtlas) ui
				.getComponent(UIStr.json_public_name_coinnum);
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));

		CCLabelAtlas tempCom_diamond = (CCLabelAtlas) ui
				.getComponent(UIStr.json_public_name_diamondnum);
		tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));

		return false;
	}

	@Override
	public void paint() {

		ui.paint();

	}

	@Override
	public void run() {

		// This call runs every frame from run rather than once at start, so PlayMusic is requested
		// on each update.
		AudioUtil.PlayMusic(AudioDef.Music_background_ogg);

	}

	@Override
	public void release() {

		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// back key
		if (keyCode == Input.Keys.BACK) {
			if (!Jiaoxue.instance().isjiaoxue()) {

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
		// Each branch matches a button by its UIStr name on touch release. Because the branches
		// form an else-if chain, the first matching name wins.
		if (event.isUiACTION_UP(ui, UIStr.json_world02_Button_menu)) {// 菜单
		} else if (event.isUiACTION_UP(ui, UIStr.json_world02_Button_farm)) {// 农场

		} else if (event.isUiACTION_UP(ui,
				UIStr.json_public_name_button_addcoin)) {// 金币充值

		} else if (event.isUiACTION_UP(ui,
				UIStr.json_public_name_button_adddiamand)) {// 钻石充值

		}

	}

}
