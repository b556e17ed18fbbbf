/*
 * Confirmation dialog for spending gems on a farm land, with the price fixed by the constructor.
 * Confirming marks land id as operated, takes the price from the gem balance, advances the
 * tutorial to the second land, logs two analytics events and closes. It also drives step 4 of the
 * Jiaoxue tutorial, which points at the confirm button. BACK outside the tutorial, or the close
 * button, leaves without charging.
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
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_Grow01 extends com.fentera.GameEngine.Module {

	TextureAtlas.AtlasRegion backAtlasRegion;	
	private Component ui;
	
	CCLabelAtlas priceLabelAtlas;
	
	int id;
	private int price;
	
	
	@Override
	public void loadAssetManager()
	{
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_grow01_json));
		
		ui.loadAllTextureAtlas(false);
	}
	
	UI_Farm farm;
	public UI_Grow01(UI_Farm f,int id,int price)
	{
		this.id = id;
		this.price = price;
		this.farm = f;
	}
	
	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		priceLabelAtlas = (CCLabelAtlas) ui.getComponent("grow01_num02");
		
		
		// When Jiaoxue.isbegin(4) is false, the price is set to 0. The label and the gem charge on
		// confirm both use this value.
		if(!Jiaoxue.instance().isbegin(4))
		{
			price = 0;
		}
		
		priceLabelAtlas.setNumber(String.valueOf(price));
		
		// Advances tutorial 4 to step 9, passing the confirm button as the control to point at.
		Jiaoxue.instance().next(4,9, (CCButton)ui.getComponent(UIStr.json_grow01_grow01_confirm));
		
		return false;
	}
	@Override
	public void run() {
		
	}

	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom , -30 * GameConfig.f_zoom, 0, 0, (float)GameConfig.SW/backAtlasRegion.getRegionWidth() + 1, (float)GameConfig.SH/backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();
	}
	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ui.unLoadAllTextureAtlas();
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg)
	{
		if(keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue())
		{
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		ui.onTouchEvent(event);
	}
	@Override
	public void onUITouchEvent(Component c, MotionEvent event)
	{
		if(event.isUiACTION_UP(c,UIStr.json_grow01_button_close01))
		{
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			
			GameManager.ChangeModule(null);
		}else if(event.isUiACTION_UP(c,UIStr.json_grow01_grow01_confirm))
		{
			
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			
			// Marks land id in landOperateState and subtracts the price from the gem balance,
			// which is 0 when the tutorial reset it.
			GameData.landOperateState[id] = 1;
			GameData.addgem(-price);
			
			
			// The next tutorial step points at the land at index 1 of the farm's landList,
			// whatever id this dialog was opened for. Its coordinates are truncated to int.
			UI_Farm_land land = farm.landList.get(1);
			int x = (int)(land.getLandX());
			int y = (int)(land.getLandY());
			Jiaoxue.instance().next(4,10, new int[]{x,y},"landBg1");
			
			
			// Two analytics events: one for the item used, and one for the gems spent.
			String[] param2 = new String[1];
			param2[0] = "item=ZhongZhiJiaSu";
			Platform.platform.collectUserData("propUsed", param2);
			
			String[] param1 = new String[1];
			param1[0] = "baoshi="+price;
			Platform.platform.collectUserData("ZhongZhiJiaSuBaoShi", param1);
			
		
			GameManager.ChangeModule(null);
		}
	}
}
