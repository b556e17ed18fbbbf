/*
 * Demo screen that plays a Spine animation for one vegetable over a dimmed backdrop and a JSON UI
 * layout. The constructor stores a backpack slot index, and initialize reads that slot's item id
 * from GameData.player_beibao to pick the matching clip. After that, run updates the skeleton at
 * screen centre every frame, and paint draws the backdrop, the layout and the animation in that
 * order. Jiaoxue is advanced when the screen opens and again when its close button is pressed, and
 * the back key closes the screen only while Jiaoxue is not active.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.SpineDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.Component;

public class UI_vegdemo extends com.fentera.GameEngine.Module {

	Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	/**
	 * Row index into GameData.player_beibao. Column 1 of that row holds the vegetable id passed to
	 * initByVeg.
	 */
	private int id;
	SpineUtil spine;

	public UI_vegdemo(int landid) {
		this.id = landid;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_teaching_bg_json));
		ui.loadAllTextureAtlas(false);

		// The skeleton data is loaded here, before initialize runs spine.init against it, and
		// release unloads it again.
		SpineData.load(SpineDef.spine_htp_json);

	}

	@Override
	public boolean initialize() {
		ui.init();
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		ui.addUITouchListener(this);
		spine = new SpineUtil();

		initByVeg(GameData.player_beibao[id][1]);

		// Passes the close button to Jiaoxue with the arguments 4 and 12. The close handler later
		// sends 4 and 13.
		Jiaoxue.instance().next(4, 12, (CCButton) ui.getComponent(UIStr.json_vegdemo_button_close11));
		return false;
	}

	// picks the demo animation for the given vegetable id
	public void initByVeg(int Veg) {
		// Clip numbers do not follow id order (1001 uses htp_04 and 1003 uses htp_05), so each
		// case has to be matched individually. Ids outside 1000–1011 reach default, and spine.init
		// is not called.
		switch (Veg) {
		case 1000:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_01);
			break;
		case 1001:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_04);
			break;
		case 1002:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_07);
			break;
		case 1003:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_05);
			break;
		case 1004:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_06);
			break;
		case 1005:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_03);
			break;
		case 1006:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_08);
			break;
		case 1007:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_09);
			break;
		case 1008:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_10);
			break;
		case 1009:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_11);
			break;
		case 1010:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_12);
			break;
		case 1011:
			spine.init(SpineDef.spine_htp_json,
					SpineDef.htp_htp_13);
			break;

		default:
			break;
		}
	}

	@Override
	public void run() {
		spine.update(GameConfig.SW / 2, GameConfig.SH / 2, 1f, 1f, 0, false,
				false, new Color(1f, 1f, 1f, 1f));

	}

	@Override
	public void paint() {
		// The dark region is scaled by screen size over region size plus one and offset by -30
		// zoom units, so it overshoots every screen edge.
		DrawUtil.draw(backAtlasRegion, -30*GameConfig.f_zoom, -30*GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
				/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH / backAtlasRegion.getRegionHeight() + 1, 0,
				false, false);
		ui.paint();
		// Drawn after ui.paint so that the animation sits on top of the layout.
		spine.draw();

	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		SpineData.unload(SpineDef.spine_htp_json);
		ResourceManager.unload(AudioDef.Sound_return_ogg);

	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// back key
		if (keyCode == Input.Keys.BACK) {
			if (!Jiaoxue.instance().isjiaoxue()) {
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
			}
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, UIStr.json_vegdemo_button_close11)) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
			Jiaoxue.instance().next(4, 13, null);
		}
	}
	
}
