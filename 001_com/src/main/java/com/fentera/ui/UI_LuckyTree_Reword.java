/*
 * Shows a popup for a lucky tree reward. loadAssetManager must run first, because it loads the
 * layout that initialize uses. initialize shows the icon for the reward type, prints the amount,
 * steps Jiaoxue section 16 from 5 to 6, and grants the reward right away. The close button and the
 * BACK key both clear the parent's box and close the module with GameManager.forbidModule(null).
 * The button also moves Jiaoxue 16 from step 6 to 7 and calls Ad.showAd(4).
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_LuckyTree_Reword extends Module {
	private Component ui;
	CCImageView[] icons;
	int reward_num;
	int _type;
	boolean _isTVAd = false;
	UI_luckyTree father;
	public UI_LuckyTree_Reword(UI_luckyTree father,int type,int num){
		reward_num= num;
		_type=type;
		this.father=father;
	}
	/**
	 * With isTVAd true, the given type and amount are kept even when Jiaoxue section 16 has not
	 * begun; see getComponent.
	 */
	public UI_LuckyTree_Reword(UI_luckyTree father,int type,int num,boolean isTVAd){
		reward_num= num;
		_type=type;
		this._isTVAd = isTVAd;
		this.father=father;
	}

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_farm04_json));
		ui.loadAllTextureAtlas(false);	
	}
	
	@Override
	public boolean initialize() {
		ui.init();
		// 添加监听
		ui.addUITouchListener(this);
		getComponent();//奖励数量
		if (Jiaoxue.instance().isbegin(16, 5)) {
			Jiaoxue.instance().next(16, 6, (CCButton) (ui.getComponent("button_close12")));
		}	
		// The reward is granted when the popup opens, not when it closes, once per initialize.
		getreward();
		return false;
	}
	// 取得控件
	private void getComponent() {
		// Unless Jiaoxue 16 has begun or this is a TV-ad reward, type and amount become 1 and 100,
		// which getreward grants through GameData.addgem.
		icons=new CCImageView[8];
		if (!Jiaoxue.instance().isbegin(16)&&!_isTVAd) {
			_type=1;
			reward_num=100;
		}
		// Widget iconprize0(i+2) stands for type i, so type 3 shows iconprize05. Only the matching
		// icon is visible, and a type above 7 shows none.
		for (int i = 0; i < icons.length; i++) {
			icons[i]=((CCImageView) (ui.getComponent("iconprize0" + (i+2))));
			if(_type==i){
				icons[i].setVisible(true);
			}else{
				icons[i].setVisible(false);
			}
		}
		
		CCLabelAtlas labelatlas = ((CCLabelAtlas) ui.getComponent("num02"));
		labelatlas.setNumber(String.valueOf(reward_num));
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
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK) {
			// BACK does nothing while Jiaoxue is active, which leaves the close button as the only
			// way out.
			if (!Jiaoxue.instance().isjiaoxue()) {

				/* 后退键为退出功能 */
				if (father!=null) {
					father.cleanBox();
				}
				
				GameManager.forbidModule(null);
				return false;
			}
		}
		return false;
	}
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "button_close12")) {
			
			if(father!=null){
				father.cleanBox();
			}
			GameManager.forbidModule(null);//关闭界面
			// The next Jiaoxue step targets father.flush, which is why the parent must be non-null
			// here.
			if (father!=null&&Jiaoxue.instance().isbegin(16, 6)) {
				Jiaoxue.instance().next(16, 7,father.flush);
			}
			Ad.showAd(4);
		}
	}
	private void getreward(){
		// Types 2 to 7 map to GameData item ids 0, 3, 2, 4, 5 and 6 in that order. Any other type
		// grants nothing.
		switch(_type){
		case 0:
			GameData.addmoney(reward_num);		
			break;
		case 1:
			GameData.addgem(reward_num);		
			break;
		case 2:
			GameData.addItem(0, reward_num);
			break;
		case 3:
			GameData.addItem(3, reward_num);
			break;
		case 4:
			GameData.addItem(2, reward_num);
			break;
		case 5:
			GameData.addItem(4, reward_num);
			break;
		case 6:
			GameData.addItem(5, reward_num);
			break;
		case 7:
			GameData.addItem(6, reward_num);
			break;
		}
	}
	
}
