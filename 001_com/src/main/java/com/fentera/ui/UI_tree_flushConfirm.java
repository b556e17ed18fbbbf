/*
 * Confirms spending gems on one of two lucky-tree actions, chosen by kind: 0 refreshes the parent
 * UI_luckyTree's prices, and 1 adds one to the hard-level count for the current GameData.guanka
 * and guanka2. The constructor stores the parent, the cost and the kind. initialize needs the
 * layout built by loadAssetManager; it writes the cost into the price label and shows the matching
 * title image. The drum button confirms, charges and closes, while the close button or back key
 * close without charging.
 */
package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_tree_flushConfirm extends com.fentera.GameEngine.Module {
	int cost;	//花费
	int kind;	//类型（0为刷新运势，1为增加重置次数）
	UI_luckyTree father;
	private Component ui;
	/**
	 * num becomes both the displayed price and the amount charged; father is called only when kind
	 * is 0.
	 */
	public UI_tree_flushConfirm(UI_luckyTree father,int num,int kind){
		super();
		this.cost=num;
		this.kind=kind;
		this.father=father;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_refresh_ogg);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_treerefresh_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		getComponent();//初始化ui
		// A kind other than 0 or 1 leaves both title images as the layout defines them.
		switch(kind){
		case 0://刷新运势
			((CCImageView)ui.getComponent("text_trefresh")).setVisible(true);
			((CCImageView)ui.getComponent("text_ctime")).setVisible(false);
			break;
		case 1://增加重置次数
			((CCImageView)ui.getComponent("text_trefresh")).setVisible(false);
			((CCImageView)ui.getComponent("text_ctime")).setVisible(true);
			break;
		}
		return false;
		
	}

	private void getComponent() {
		((CCLabelAtlas)ui.getComponent("tdiamond_num06")).setNumber(String.valueOf(cost));
		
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
		ResourceManager.unload(AudioDef.Sound_refresh_ogg);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ui.unLoadAllTextureAtlas();

	}
	@Override
	public boolean onKeyUp(int KeyCode,SocoKeyEvent msg)
	{
		if (KeyCode == 4 && Jiaoxue.instance().isjiaoxue() == false) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);

	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "tbutton_confirm1998"))//战鼓作为确认键
		{
		// The charge is taken before the switch, so it applies to every kind; for example, cost 20
		// with kind 1 lowers gems by 20 and raises the current stage's count by one.
		GameData.addgem(-cost, false);
		switch(kind){
		case 0://立即刷新运势
			father.flushPrice();//刷新
			// Two collectUserData calls are made: one for the refresh itself and one naming the
			// prop that was used.
			Platform.platform.collectUserData("treeRefresh", null);
			Platform.platform.collectUserData("propUsed", new String[]{"item=ShuaXinYunShu"});
			AudioUtil.PlaySound(AudioDef.Sound_refresh_ogg);
			
			break;
		case 1:
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameData.GameGuanka_hard_num[GameData.guanka][GameData.guanka2]+=1;//重置次数加1
			break;
		}
		GameManager.forbidModule(null);
		}else if(event.isUiACTION_UP(ui, "tbutton_close1989")){//退出
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		}

	}

}
