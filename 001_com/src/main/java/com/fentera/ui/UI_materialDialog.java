/*
 * Shows a world-map info panel whose picture depends on the type passed to the constructor.
 * loadAssetManager must run before initialize, because it builds the ui tree that initialize then
 * fills by putting the type's image into the "info" view. paint dims the screen under the panel,
 * and any touch release leaves the module via GameManager.ChangeModule(null).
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

/**
 * 世界地图上的资料展示面板
 */
public class UI_materialDialog extends com.fentera.GameEngine.Module{
	Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion; 
	private int type;
	public UI_materialDialog(int type){
		this.type=type;
	}
	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_mappearinfo_json));
		ui.loadAllTextureAtlas(false);
		//加载界面所需要的图集
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_towerTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		CCImageView img=(CCImageView)ui.getComponent("info");
		img.setAtlasRegion(getAtlasRegionByType(type),1.0f);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		return false;
	}

	@Override
	public void run() {

	}

	@Override
	public void paint() {
		// The float cast keeps screen size over region size from truncating, and the result gets
		// one added: an 800-wide screen over a 16-wide region gives scale 51.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom,
				-30 * GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
				/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH
				/ backAtlasRegion.getRegionHeight() + 1, 0.0f, false, false);
		ui.paint();
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_towerTexture_atlas);	
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);	
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// 抬起时关闭面板
		if(event.getAction()==MotionEvent.ACTION_UP){
			GameManager.ChangeModule(null);
		}
	}
	
	/**
	 * Swaps every "01" in the first image's name for the type's number: type 42 gives 42%40+1 = 3,
	 * so "03". A type outside 40 to 45 leaves the result null.
	 */
	public TextureAtlas.AtlasRegion getAtlasRegionByType(int type){
		TextureAtlas.AtlasRegion atlasRegion=null;
		for(int i=40;i<46;i++){
			if(type==i)
				//按类型取对应的图片
				atlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.tower_mappear01_png.replace("01", "0"+(i%40+1)));
		}
		return atlasRegion;
	}

}
