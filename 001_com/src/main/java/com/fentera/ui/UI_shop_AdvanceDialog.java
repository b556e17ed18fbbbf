/*
 * Shows a full-screen info card for one backpack entry. The constructor turns the entry's stored
 * value into an image index, and loadAssetManager loads the layout and the shared atlas.
 * initialize then puts that index into the info image's atlas name, and paint draws a stretched
 * dark backdrop under the layout. Any touch release closes the card.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

public class UI_shop_AdvanceDialog extends com.fentera.GameEngine.Module {
	Component ui;

	private TextureAtlas.AtlasRegion backAtlasRegion;
	private int index;
	
	
	public UI_shop_AdvanceDialog(int id){
		// Keeps only the last three digits of the entry's second column and adds one, so a stored
		// 1003 gives index 4 and 2999 gives 1000. The id must be a valid row of
		// GameData.player_beibao.
		index= GameData.player_beibao[id][1]%1000+1;
		
	}
	
	
	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_pieceinfo_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		// For an index under 10, every "1" in the base name is replaced by the index; otherwise
		// every "01" is. Index 4 swaps "1" for "4", and index 12 swaps "01" for "12".
		TextureAtlas.AtlasRegion atlasRegion= ResourceManager.getAtlasRegion(CocoUIDef.vinfo_pinfo01_png.replace(index<10?"1":"01", index+""));
		CCImageView imgInfo=(CCImageView)ui.getComponent("info");
		imgInfo.setAtlasRegion(atlasRegion);
		return false;
	}

	@Override
	public void run() {

	}
	@Override
	public void paint() {
		// Starts the backdrop 30 zoomed units up and left of the origin and scales it by screen
		// size over region size plus one, so it spans the screen plus one region's width and
		// height and overflows every edge.
		DrawUtil.draw(backAtlasRegion, GameConfig.f_zoom * -30,
				GameConfig.f_zoom * -30, 0, 0, (float) GameConfig.SW
						/ backAtlasRegion.getRegionWidth() + 1, (float)GameConfig.SH
						/ backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();

	}
	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// The layout sees the event first, but the release check below runs regardless, so
		// releasing anywhere, over a button or not, closes the card through ChangeModule(null).
		ui.onTouchEvent(event);
		// action 1: touch released
		if(event.getAction()==MotionEvent.ACTION_UP){
			GameManager.ChangeModule(null);
		}
	}


}
