/*
 * Tutorial reward panel that shows four fixed amounts and credits them when it is dismissed.
 * initialize hands the close button to Jiaoxue as step 4, 0; pressing it grants the reward, then
 * points step 4, 1 at the first land tile of the parent UI_Farm before closing. The back key also
 * grants the reward, but only while Jiaoxue is not active, and it does not advance the step.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_JiaoxueTakeReward extends com.fentera.GameEngine.Module {
	/**
	 * Order matters: money, gems, the count for item 6, the count for item 4. getreward parses
	 * them with Integer.valueOf, so every entry must stay numeric.
	 */
	static final String[] reward={"3000","100","1","5"};
	private Component ui;
	/**
	 * Must have at least one entry in landList when the close button is pressed.
	 */
	UI_Farm father;
	public UI_JiaoxueTakeReward(UI_Farm father){
		this.father=father;
	}
	@Override
	public void loadAssetManager() {
		
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_newpackage01_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		getComponent();
		CCButton closeButton=(CCButton)ui.getComponent("np_close01");
		Jiaoxue.instance().next(4, 0,closeButton);
		((CCLabelAtlas)ui.getComponent("npnum01")).setNumber(reward[0]);
		((CCLabelAtlas)ui.getComponent("npnum02")).setNumber(reward[1]);
		((CCLabelAtlas)ui.getComponent("npnum03")).setNumber(reward[2]);
		((CCLabelAtlas)ui.getComponent("npnum04")).setNumber(reward[3]);
		
		ui.getComponent("npicon05").setVisible(false);
		return false;
	}
	/**
	 * Empty, so the call in initialize has no effect.
	 */
	private void getComponent(){
		
		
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

		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ui.unLoadAllTextureAtlas();
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if(keyCode==Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()){
				getreward();
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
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
		if(event.isUiACTION_UP(ui, "np_close01")){
			getreward();
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// The first tile's position, truncated to int, is what Jiaoxue targets next together
			// with landBg0.
			UI_Farm_land land=father.landList.get(0);
			int x=(int) land.getLandX();
			int y=(int) land.getLandY();
			Jiaoxue.instance().next(4,1, new int[]{x,y},"landBg0");
			GameManager.forbidModule(null);
			
		}
	}
	private void getreward(){
		GameData.addmoney(Integer.valueOf(reward[0]));
		GameData.addgem(Integer.valueOf(reward[1]));
		GameData.addItem(6,Integer.valueOf(reward[2]));
		GameData.addItem(4,Integer.valueOf(reward[3]));
	}
}
