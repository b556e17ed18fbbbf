/*
 * Confirms a gem-priced skill refresh for one entry id. On confirm it charges the price, raises a
 * refresh counter, calls PlayerJineng.shuaxinPlayer with the id and lock flags, stores those
 * flags, reports analytics and saves. The islock array comes from the caller and is written into
 * GameData.skillsLock[id]. Jiaoxue step 4 is advanced to 15 with the confirm button when the
 * dialog opens, and to 16 with the caller's close control just before closing.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.enemy.PlayerJineng;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_skillrefresh extends com.fentera.GameEngine.Module {

	Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	private int id;
	private CCLabelAtlas priceLabelAtlas;
	private int price;
	/**
	 * Held by reference, not copied, so the caller's array is what gets passed on, stored and
	 * counted.
	 */
	private boolean[] islock;
	UI_Farm_chakan chakan;

	public UI_skillrefresh(UI_Farm_chakan chakan, int id, int price,
			boolean[] islock) {
		this.id = id;
		this.price = price;
		this.islock = islock;
		this.chakan=chakan;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_skillrefresh_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		super.release();
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		priceLabelAtlas = (CCLabelAtlas) ui
				.getComponent("diamond_num06");
		// When Jiaoxue.instance().isbegin(4) is false, the price is forced to 0. This matches the
		// confirm handler, which only deducts gems when it is true.
		if (!Jiaoxue.instance().isbegin(4)) {         
			price=0;
		}
		priceLabelAtlas.setNumber(String.valueOf(price));
		Jiaoxue.instance().next(4, 15,
				(CCButton) ui.getComponent(UIStr.json_skillrefresh_button_confirm1989));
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
		if (keyCode == Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()) {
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
		if (event.isUiACTION_UP(ui,
				UIStr.json_skillrefresh_button_close1989)) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		} else if (event.isUiACTION_UP(ui,
				UIStr.json_skillrefresh_button_confirm1989)) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			if(Jiaoxue.instance().isbegin(4))
			GameData.addgem(-price, false);
            // Both counters are numeric strings parsed on each confirm, so a non-numeric value
            // throws NumberFormatException. Below the maximum, the global counter grows, so "2"
            // against "3" becomes "3". Once they are equal, GameData.landRefreshSkillNum[id] is
            // incremented instead.
            if(Integer.parseInt(GameData.shuaxinjineng)<Integer.parseInt(GameData.shuaxinjineng_max))
            {
            	GameData.shuaxinjineng=""+(Integer.parseInt(GameData.shuaxinjineng)+1);
            }else{
            	GameData.landRefreshSkillNum[id]++;        	
            }
            UI_Farm_chakan.isRefresh=true;          
            PlayerJineng.shuaxinPlayer(id, islock);
            int acount=0;
            // Copies every lock flag into row id of skillsLock, which must be at least as long as
            // islock, and counts the true ones.
            for(int i=0;i<islock.length;i++)
           	{
           		GameData.skillsLock[id][i]=islock[i];
           		if(islock[i]==true)
           			acount++;
           	}
            // param2 is reused: it first carries the cost, then it is overwritten with the locked
            // count for a second event, but only if any skill is locked.
            String[] param2 = new String[]{"cost="+price};
            Platform.platform.collectUserData("skillRefresh",param2);
            if(acount>0)
            {
            	param2[0] = "amount="+acount;
            	Platform.platform.collectUserData("skillLocked",param2);
            }
            Platform.platform.collectUserData("propUsed", new String[]{"item=JiNengShuaXin"});
            Platform.platform.collectUserData("ShuaXinJiNengBaoShi", new String[]{"baoshi="+price});
            GameData.mandi(13, "ShuaXinJiNeng");
			// Saved once, after every GameData change above, including the gem charge, counters
			// and lock flags.
			GameData.getInstance().save();

			// Advances Jiaoxue step 4 to 16 with the caller's close control before this dialog is
			// removed.
			Jiaoxue.instance().next(4, 16, chakan.close);
			GameManager.ChangeModule(null);
		}

	}

}
