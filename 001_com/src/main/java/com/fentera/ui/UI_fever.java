/*
 * Confirmation dialog that trades 100 gems for a fever. loadAssetManager loads the UI layout,
 * sounds and shared atlas, initialize wires up touches and the dark backdrop, and release unloads
 * the same assets. Yes with enough gems sets the fever timers, spends the gems and closes; without
 * enough gems it opens a not-enough-diamond module. No and the back key just close.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.GameBegin;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

public class UI_fever extends com.fentera.GameEngine.Module {

	TextureAtlas.AtlasRegion backAtlasRegion;
	Component ui;

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_fever_json));
		ui.loadAllTextureAtlas(false);
		
		ResourceManager.addSound(AudioDef.Sound_return_ogg);  						//添加音效
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		
	}

	@Override
	public boolean initialize() {		//初始化对象方法
		
		ui.init();
		// Registering as listener routes button releases to onUITouchEvent.
		ui.addUITouchListener(this);
		
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);

		return false;
	}

	@Override
	public void run() {
		super.run();


	}

	@Override
	public void paint() {
		// The backdrop starts 30 zoomed units off the top-left corner, and its scale is screen
		// size over region size plus one, so it overruns every screen edge.
		DrawUtil.draw(backAtlasRegion, -30*GameConfig.f_zoom, -30*GameConfig.f_zoom,
				0, 0,
				(float)GameConfig.SW / backAtlasRegion.getRegionWidth() + 1,
				(float)GameConfig.SH / backAtlasRegion.getRegionHeight() + 1,
				0, false, false);

		ui.paint();
	}

	@Override
	public void release() {			//释放对象方法
		
		ui.unLoadAllTextureAtlas();
		
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK) {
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
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui,"button_yes")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			// Exactly 100 gems is enough; both timers and the gem deduction are applied before the
			// module closes.
			if(GameData.getgem()>=100){
				GameBegin.Fever_time_max = 15f;
				GameData.addgem(-100, false);
				GameBegin.Fever_time = 0.1f;
				GameManager.ChangeModule(null);
			}
			else{
				// Without enough gems this dialog stays open and the diamond notice is opened
				// through forbidModule.
				GameManager.forbidModule(new UI_noEnoughDiamond());
			}
		}
		else if(event.isUiACTION_UP(ui,"button_no")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}

}
