/*
 * Information popup with three prompt variants from the freeinfo layout, chosen by index 0, 1 or
 * 2. For variant 1, GameData.FreeTime2_id equal to 1 shows the second seed image and any other
 * value shows the first. Any touch release anywhere closes it with the return sound. The back key
 * does the same unless the Jiaoxue tutorial is active. Only the game atlas and return sound are
 * added here, and release unloads both along with the layout atlases.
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
import com.fentera.util.ui.Component;

public class UI_free_tishi2 extends com.fentera.GameEngine.Module{
	private Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	int index = 0;
	public UI_free_tishi2(int index){
		this.index = index;
	}
	@Override
	public void loadAssetManager() {
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_gameTexture_atlas);
		
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_freeinfo_json));
		ui.loadAllTextureAtlas(false);

	}

	@Override
	public boolean initialize() {
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.game_black_bg01_png);
		ui.init();
		// The listener is registered, but onUITouchEvent is empty; closing happens in
		// onTouchEvent.
		ui.addUITouchListener(this);
		
		if(index==0){
			((CCImageView) ui.getComponent("prompt01")).setVisible(true);
			((CCImageView) ui.getComponent("prompt02")).setVisible(false);
			((CCImageView) ui.getComponent("prompt03")).setVisible(false);

		}else if(index==1){
			((CCImageView) ui.getComponent("prompt01")).setVisible(false);
			((CCImageView) ui.getComponent("prompt02")).setVisible(true);
			((CCImageView) ui.getComponent("prompt03")).setVisible(false);
			if(GameData.FreeTime2_id==1){
				((CCImageView) ui.getComponent("prompt02_seed")).setVisible(false);
				((CCImageView) ui.getComponent("prompt02_seed2")).setVisible(true);
			}else{
				((CCImageView) ui.getComponent("prompt02_seed")).setVisible(true);
				((CCImageView) ui.getComponent("prompt02_seed2")).setVisible(false);
			}
		}else if(index==2){
			((CCImageView) ui.getComponent("prompt01")).setVisible(false);
			((CCImageView) ui.getComponent("prompt02")).setVisible(false);
			((CCImageView) ui.getComponent("prompt03")).setVisible(true);
		}
		
		
      
		return false;
	}
	@Override
	public void paint() {
		// The backdrop starts 30 zoomed units off the corner and scales one unit past screen over
		// region size, so it covers every edge.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom,
				-30 * GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
						/ backAtlasRegion.getRegionWidth() + 1,
				(float) GameConfig.SH / backAtlasRegion.getRegionHeight() + 1,
				0, false, false);
		ui.paint();
	}

	@Override
	public void run() {
		
	}

	@Override
	public void release() {
        ui.unLoadAllTextureAtlas();
		
		ResourceManager.unload(CocoUIDef.cocoUI_gameTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
	}
    @Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if(keyCode == Input.Keys.BACK) {
			// Back does nothing while the tutorial runs.
			if(!Jiaoxue.instance().isjiaoxue()){
			    AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			    GameManager.ChangeModule(null);
			}
		}
		return false;
	}
    @Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// The layout sees the event first, then any release closes the popup, so the whole screen
		// works as a dismiss area.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		
	}

}
