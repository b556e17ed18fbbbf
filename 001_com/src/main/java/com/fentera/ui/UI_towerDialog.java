/*
 * Shows a one-button notice on the shop_tower layout, with a tip image chosen by the reason passed
 * to the constructor. initialize maps reason 1 to 4, the values of NOENOUGH_JINGTI,
 * NOENKOUGH_CAILIAO, REASON_LEVELUP and REASON_JINJIE, to one tower_tips image and puts it into
 * text_noenough02. Confirm closes the notice. When the notice was built with type TYPE_VEG and
 * reason NOENKOUGH_CAILIAO, confirm first sets flags on UI_Farm_chakan and UI_Farm and, if
 * UI_Farm.shopStoneMove exists, changes its status.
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
 * 升级、进阶 界面提示
 *
 */
public class UI_towerDialog extends com.fentera.GameEngine.Module {
	
	private TextureAtlas.AtlasRegion backAtlasRegion;
	Component ui;
	
	/**
	 * Stays 0 when the one-argument constructor is used, and 0 never equals TYPE_VEG (5), so that
	 * constructor never reaches the farm branch.
	 */
	private int type;
	private int reason;
	
	public static int NOENOUGH_MONEY=0;
	public static int NOENOUGH_JINGTI=1;
	public static int NOENKOUGH_CAILIAO=2;
	public static int REASON_LEVELUP=3;
	public static int REASON_JINJIE=4;
	public static int TYPE_VEG=5;
	
	public static int ADVANCE=-1;
	public static int LEVELUP=-2;

	public UI_towerDialog(int reason){
		this.reason=reason;
	}
	
	public UI_towerDialog(int type,int reason){
		this.type=type;
		this.reason=reason;
	}
	
	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_shop_tower_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_towerTexture_atlas);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		TextureAtlas.AtlasRegion noenoughAtlasRegion=null;
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		// The cases use the literal values of the constants; any other reason leaves
		// noenoughAtlasRegion null when it is handed to the image view.
		switch(reason){
		case 1:
			noenoughAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.tower_tips_missing03_png);
			break;
		case 2:
			noenoughAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.tower_tips_missing02_png);
			break;
		case 3:
			noenoughAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.tower_tips_missing05_png);
			break;
		case 4:
			noenoughAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.tower_tips_missing04_png);
			break;
		}
		((CCImageView)ui.getComponent("text_noenough02")).setAtlasRegion(noenoughAtlasRegion,1);
		return false;
	}

	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion,GameConfig.f_zoom*-30, GameConfig.f_zoom*-30, 0, 0,(float)GameConfig.SW/backAtlasRegion.getRegionWidth()+1,(float)GameConfig.SH/backAtlasRegion.getRegionHeight()+1, 0, false,false);
		ui.paint();
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_towerTexture_atlas);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui, "button_confirm"))
		{
			// Both fields must match: type 5 with reason 2 sets the stone flags before closing,
			// while type 5 with reason 1 only closes.
			if(type==TYPE_VEG&&reason==NOENKOUGH_CAILIAO){
				UI_Farm_chakan.istoGetStone=true;
				UI_Farm.isShopStone=true;
				if(UI_Farm.shopStoneMove!=null){
					UI_Farm.shopStoneMove.changeStatus();
				}
				GameManager.ChangeModule(null);
			}
			else{
				GameManager.ChangeModule(null);
			}
		}
	}
}
