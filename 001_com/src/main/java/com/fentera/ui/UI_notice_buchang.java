/*
 * Update-compensation notice that grants diamonds when its button is released and then moves on to
 * the next screen. It draws only its ui tree, with no dark backdrop and no back-key handler.
 */
package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

import java.util.Calendar;

/**
 * 更新补偿通知
 */
public class UI_notice_buchang extends com.fentera.GameEngine.Module {
	Component ui;
	/**
	 * Static, so every instance grants the same 500 gems.
	 */
	private static int buchangNum = 500; // 补偿钻石数

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_help03_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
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
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "button_getdiamond")) {
			// The flag and the gems are changed before save so the save includes both. The next
			// screen is UI_MRjiangli7(0) when UI_MRjiangli7.getIntervalDays reports a nonzero
			// count since GameData.startGameDate7, and UI_xuanguan_da otherwise.
			GameData.isjiaoxue[20] = false;
			addCompensate();
			GameData.getInstance().save();
			if(UI_MRjiangli7.getIntervalDays(GameData.startGameDate7,Calendar.getInstance()
					.getTimeInMillis())!=0){
				GameManager.ChangeModule(new UI_MRjiangli7(0));
			}else{
				GameManager.ChangeModule(new UI_xuanguan_da());
			}
			
		}
	}

	private void addCompensate() {
		GameData.addgem(buchangNum, false);
	}
}
