/*
 * Shows an information panel from the ci02 layout, with a separately loaded image placed over its
 * ci02bg02 frame. The text component citext01 is hidden when present. The close button or the BACK
 * key (outside the tutorial) clears the overlay. A touch that no UI control consumes plays the
 * return sound and changes the module away.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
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

public class UI_GameInfo extends com.fentera.GameEngine.Module {

	public static final String ci = "texture/ci03.png";
	
	private TextureAtlas.AtlasRegion backAtlasRegion;

	CCImageView ciShow;
	
	private Component ui;
	@Override
	public void loadAssetManager()
	{
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_ci02_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addTexture(ci);
	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ui.unLoadAllTextureAtlas();
		
		ResourceManager.unload(ci);
	}
	@Override
	public boolean initialize()
	{
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		ui.init();
		
		
		Component c = ui.getComponent("citext01");
		if(c != null)
		{
			c.setVisible(false);
		}
		
		c = ui.getComponent("ci02bg02");
		
		Texture t = ResourceManager.getTexture(ci);
		
		// Wraps the whole texture as one region. It is centred horizontally in ci02bg02 and
		// bottom-aligned 10 zoomed pixels above that frame's lower edge, which assumes ci02bg02
		// exists in the layout.
		ciShow = new CCImageView("ci",new TextureAtlas.AtlasRegion(t,0,0,t.getWidth(),t.getHeight()));
		
		ciShow.setX(c.getX() + (c.getWidth() - ciShow.getWidth())/2);
		ciShow.setY(c.getY() + (c.getHeight() - ciShow.getHeight()) - 10 * GameConfig.f_zoom);
		
		ui.addUITouchListener(this);
		
		return false;
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg)
	{
		if(keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue())
		{
			
			GameManager.forbidModule(null);
			
		}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		ui.onTouchEvent(event);
		// Touches are offered to the layout first, so this close path runs only on a release that
		// no control used.
		if(event.isUsed()==false)
		{
			// 1 = touch released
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
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom , -30 * GameConfig.f_zoom, 0, 0, (float)GameConfig.SW/backAtlasRegion.getRegionWidth() + 1, (float)GameConfig.SH/backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();
		
		// Painted after the layout so that the image lies on top of the frame.
		ciShow.paint();
	}
	@Override
	public void run()
	{
	}
	@Override
	public void onUITouchEvent(Component c, MotionEvent event) {
		if(event.isUiACTION_UP(c, "ci02close"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		}
	}
}
