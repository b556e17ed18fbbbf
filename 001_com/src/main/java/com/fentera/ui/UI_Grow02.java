/*
 * Shows a confirmation panel that, once paid for through the platform, clears the first value of
 * every GameData.player_beibao row and passes each affected vegetable id to
 * GameData.setTujianVegs. loadAssetManager registers sounds and builds the layout, initialize
 * wires touches and fills the label, and onUITouchEvent routes the close and confirm buttons. The
 * purchase result arrives later in a PaymentListener, while ChangeModule(null) is called right
 * after pay is issued, so the callback carries out the rest of the flow on its own.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_Grow02 extends com.fentera.GameEngine.Module {

	
	private Component ui;
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_fulllevel_ogg);
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_grow02_json));
		ui.loadAllTextureAtlas(	false);
		
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		CCLabelAtlas label=(CCLabelAtlas) ui.getComponent("grow02_num02");
		// Fixed display value; nothing else in this class reads or updates this label.
		label.setNumber("10");
		
		return false;
	}

	@Override
	public void run() {
		
	}

	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_fulllevel_ogg);
		ui.unLoadAllTextureAtlas();
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// While Jiaoxue reports isjiaoxue the back key does nothing here, so the panel cannot be
		// left that way during it.
		if(keyCode==Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()){
		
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
	public void onUITouchEvent(Component ui,MotionEvent event) {
		if(event.isUiACTION_UP(ui, UIStr.json_grow02_button_close04)){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}else if(event.isUiACTION_UP(ui, UIStr.json_grow01_grow02_confirm)){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			System.out.println("一键成熟");
			// The same id 9 is passed again to platformIAP in the callback; both places must
			// change together.
			int iapId=9;
			Platform.platform.pay(iapId, PayID.getOrderID(), new PaymentListener() {
				
				@Override
				public void payNotify(boolean b, String order) {
					// Only a successful notification grants anything; when b is false the game
					// data is left untouched.
					if(b){
						NetData.getInstance().setChargeTime();
						GameData.addvipScore(100);
						GameData.getInstance().platformIAP(9);
						grownUp();
					}
				}
			});
			
			GameManager.ChangeModule(null);
		}
	}
	private void grownUp(){
		// Every row whose first value is positive has it reset to 0 and its id registered; rows at
		// 0 or below are skipped. Example: a row holding 3 becomes 0 and GameData.getVegID(i) is
		// passed to setTujianVegs.
		for (int i = 0; i < GameData.player_beibao.length; i++) {
			if(GameData.player_beibao[i][0]>0){
				GameData.player_beibao[i][0]=0;
				int id=GameData.getVegID(i);
				GameData.setTujianVegs(id);
			}
		}
		// Set after the loop, even when no row qualified.
		GameData.ischengshu=true;
	}
}
