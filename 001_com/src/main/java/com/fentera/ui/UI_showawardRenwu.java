/*
 * Shows a single reward as one chosen icon out of eight, plus an amount, over a dimmed backdrop.
 * award[0] picks the icon index and award[1] is the number shown; the no-argument constructor
 * leaves both at 0. The popup closes on the close button, on a release the layout did not mark as
 * used, or on the back key while Jiaoxue.instance().isjiaoxue() is false.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_showawardRenwu extends com.fentera.GameEngine.Module{
	Component ui;
	private int [] award=new int[2];

	private TextureAtlas.AtlasRegion backAtlasRegion;
	public UI_showawardRenwu(){
	}
	public UI_showawardRenwu(int[] award){
		this.award=award;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_dailyprize02_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(AudioDef.Sound_return_ogg);
	}
	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		// Index 0 is "iocn_coin", and index i from 1 to 7 reads "iocn_coin_0" plus i+1, so index 1
		// is "iocn_coin_02" and index 7 is "iocn_coin_08".
		CCImageView[] iconImageViews=new CCImageView[8];
		for(int i=0;i<iconImageViews.length;i++)
		{
			if(i==0)
			iconImageViews[i]=(CCImageView)ui.getComponent("iocn_coin");
			else
			iconImageViews[i]=(CCImageView)ui.getComponent("iocn_coin"+"_"+"0"+(i+1));
		}
        CCLabelAtlas coinnum=(CCLabelAtlas)ui.getComponent("coin_num");
         for(int i=0;i<iconImageViews.length;i++)
         {
         	// Only the icon whose index equals award[0] is shown; a value outside 0 to 7 hides all
         	// eight.
         	if(i==award[0])
         		iconImageViews[i].setVisible(true);
         	else
         		iconImageViews[i].setVisible(false);
         }
         coinnum.setNumber(String.valueOf(award[1]));
		return false;
	}

	@Override
	public void run() {
	}

	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion, GameConfig.f_zoom * -30,
				GameConfig.f_zoom * -30, 0, 0, (float) GameConfig.SW
						/ backAtlasRegion.getRegionWidth() + 1, (float)GameConfig.SH
						/ backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();

	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent event) {
		if(keyCode==Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
					GameManager.ChangeModule(null);
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// A release the layout marks as used is left to onUITouchEvent, and any other release
		// closes the popup here. This path skips the Jiaoxue check that onKeyUp makes.
		ui.onTouchEvent(event);
		// action 1: touch released
		if (!event.isUsed()&&event.getAction() == MotionEvent.ACTION_UP) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}

	}
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui,
				UIStr.json_showawardRenwu_button_close10)) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);

			GameManager.ChangeModule(null);
		}
	}
	
	
}
