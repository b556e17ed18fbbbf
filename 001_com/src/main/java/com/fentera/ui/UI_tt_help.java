/*
 * Displays the tt_help layout over a dark backdrop and offers three ways out. These are the
 * thelpclose button, a release anywhere the layout does not consume, and the back key when
 * Jiaoxue.instance().isjiaoxue() is false. initialize must run after loadAssetManager, because it
 * initializes the layout created there.
 */
package com.fentera.ui;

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
import com.fentera.util.ui.Component;

public class UI_tt_help extends com.fentera.GameEngine.Module {
//灵兽幻境的帮助界面
	private Component ui;	
	private TextureAtlas.AtlasRegion backAtlasRegion;
	@Override
	public void loadAssetManager() 
	{
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_tt_help_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public void release() 
	{
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean initialize() 
	{
		backAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		ui.init();
		ui.addUITouchListener(this);
		return false;
	}
	@Override
	public boolean onKeyUp(int KeyCode,SocoKeyEvent msg)
	{
		// Key code 4 is libgdx's Input.Keys.BACK; unlike the other exits, this one plays no sound.
		if(KeyCode==4)
		{    if(Jiaoxue.instance().isjiaoxue()==false)
			{
			    GameManager.forbidModule(null);
			}
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) 
	{
		ui.onTouchEvent(event);
		// This check runs after ui.onTouchEvent has seen the event, so a release the layout marks
		// as used does not also close the screen. This path closes with ChangeModule(null), unlike
		// the button and back key.
		if(!event.isUsed())
		{
			if(event.getAction()==MotionEvent.ACTION_UP)
			{
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
			}
		}	
	}

	@Override
	public void paint() 
	{
		DrawUtil.draw(backAtlasRegion,GameConfig.f_zoom*-30, GameConfig.f_zoom*-30, 0, 0,(float)GameConfig.SW/backAtlasRegion.getRegionWidth()+1,(float)GameConfig.SH/backAtlasRegion.getRegionHeight()+1, 0, false,false);
		ui.paint();
	}

	@Override
	public void run()
	{

	}
	@Override
	public void onUITouchEvent(Component ui,MotionEvent event)
	{
		if(event.isUiACTION_UP(ui, "thelpclose"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		}
	}

}
