/*
 * Paid bundle screen: the buy and recieve buttons both call buy, and under UI config 1 so does any
 * tap release that no widget used. buy calls Platform.pay, and its callback grants the bundle only
 * when payment succeeds and PlayerJineng.canRenShen() holds. After granting, it saves and resets
 * to the farm screen chosen by is_worldmap; otherwise it opens UI_activity_error.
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

public class UI_activity_gift01 extends com.fentera.GameEngine.Module {
	private Component ui;
	boolean is_worldmap=false;
	
	public UI_activity_gift01(boolean is_worldmap){
		this.is_worldmap=is_worldmap;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_activity_gift01_json));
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
		// Runs after the layout has handled the event, so a release already used by a widget such
		// as close does not also start a purchase.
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
		// Handed unchanged to Platform.pay together with a new order id from PayID.getOrderID().
		int goldPay = 47;
		Platform.platform.pay(goldPay, PayID.getOrderID(), new PaymentListener() {

			@Override
			public void payNotify(boolean bEnable, String incremental) {
				// A failed notification returns before anything is recorded or granted.
				if(!bEnable){
					return;
				}
				// The charge time is stored before the canRenShen check, so it is kept even when
				// the error popup follows.
				NetData.getInstance().setChargeTime();
				
				if(PlayerJineng.canRenShen()){
					// 28*10 adds 280 VIP score; gems, money and both items follow, and then
					// addRenShen(true).
					GameData.addvipScore(28*10);
					GameData.addgem(2888, false);
					GameData.addmoney(288888, false);
					GameData.addItem(1, 28, false);
					GameData.addItem(2, 28, false);
					PlayerJineng.addRenShen(true);
					// Saving after every grant writes the whole bundle in one save.
					GameData.getInstance().save();
					// True resets to UI_Farm(1), false to UI_Farm(0); UI_activity opens this
					// screen with false.
					if(is_worldmap){
						GameManager.ResetToRunModule(new UI_Farm(1));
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
