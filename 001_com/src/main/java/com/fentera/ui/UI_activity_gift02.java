/*
 * Second paid bundle screen, built like UI_activity_gift01 but with a different layout and grant.
 * The buy and recieve buttons, and under UI config 1 any unused tap release, call buy. On
 * successful payment buy records the charge time and, if PlayerJineng.canRenShen() holds, adds VIP
 * score, calls addRenShen(false) and saves. Otherwise it opens UI_activity_error.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.enemy.PlayerJineng;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.Component;

public class UI_activity_gift02 extends com.fentera.GameEngine.Module {
	private Component ui;
	boolean is_farm=false;
	
	public UI_activity_gift02(boolean is_farm){
		this.is_farm=is_farm;
	}
	
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_activity_gift02_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		// UI config 1 swaps the buy button for the recieve button.
		if(Platform.platform.getUIConfig()==1){
			ui.getComponent("buy").setVisible(false);
			ui.getComponent("recieve").setVisible(true);
		}
		return false;
	}
	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void run() {
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
		}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent e) {
		ui.onTouchEvent(e);
		// The layout handles the event first, so a release a widget already used does not trigger
		// a second purchase path.
		if(Platform.platform.getUIConfig()==1&&!e.isUsed()&&e.getAction()==MotionEvent.ACTION_UP){
			buy();
		}
	}
	
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "close")){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}else if(event.isUiACTION_UP(ui, "buy")||event.isUiACTION_UP(ui,"recieve")){
			buy();
		}
	}
	
	public void buy(){
		AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
		// Passed unchanged to Platform.pay with a fresh order id.
		final int goldPay = 48;
		Platform.platform.pay(goldPay, PayID.getOrderID(), new PaymentListener() {
			
			@Override
			public void payNotify(boolean bEnable, String incremental) {
				// A failed notification exits before anything is recorded or granted.
				if(!bEnable){
					return;
				}
				// The charge time is recorded even when canRenShen then fails and the error popup
				// opens.
				NetData.getInstance().setChargeTime();
				if(PlayerJineng.canRenShen()){
					// 68*10 adds 680 VIP score; this bundle grants no gems, money or items.
					GameData.addvipScore(68*10);
					PlayerJineng.addRenShen(false);
					GameData.getInstance().save();
					// True closes this screen through ChangeModule(null), and false resets to
					// UI_Farm(0).
					if(is_farm){
						GameManager.ChangeModule(null);
					}else{
						GameManager.ResetToRunModule(new UI_Farm(0));
					}
					
				}else{
					GameManager.forbidModule(new UI_activity_error());
				}
				
			}
		});
	}
}
