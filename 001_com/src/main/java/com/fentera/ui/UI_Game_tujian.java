/*
 * Shows an illustrated info card for one creature kind, using the in-game enemy layout or the
 * illustration-book layout. Two name images and a Spine animation are loaded for that kind. The
 * card slides in from the right, waits, and on a release or BACK slides out to the left before the
 * module closes. run moves the shared x and the index state, and it also keeps the animation on
 * the avatar component.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.SpriteLibrary;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

public class UI_Game_tujian extends com.fentera.GameEngine.Module{
	private Component ui;
	
	private TextureAtlas.AtlasRegion backAtlasRegion;

	public String name1 = "";
	public String name2 = "";
	
	private TextureAtlas.AtlasRegion ar_name1;
	private TextureAtlas.AtlasRegion ar_name2;
	
	/**
	 * Slide state: 0 is moving in, 1 is fully shown and waiting, and 2 is moving out. Input only
	 * moves it from 1 to 2.
	 */
	int index = 0;
	float x = 0;
	
	
	int kind = -1;
	
	boolean isingame;
	
	int pc;
	
	public UI_Game_tujian(int kind,boolean ingame,int petclass)
	{
		this.kind = kind;
		
		this.isingame = ingame;
		
		this.pc = petclass;
		
		index = 0;
		// Starts 80 zoomed pixels short of the right screen edge, so the card begins almost fully
		// off screen.
		x = GameConfig.SW - 80 * GameConfig.f_zoom;
		
		// Example: in game, with kind 3, isEnemy(3) == 0 and petclass 2, this gives "w1ite3_2".
		// Outside the game it gives "w2ite3_2", and name2 is "w3ite3_2". The petclass suffix is
		// added only when isEnemy returns 0.
		name1 = "w"+(ingame?"1":"2")+
		"ite"+kind+
		(SpriteLibrary.isEnemy(kind) == 0?("_"+petclass):"");
		
		name2 = "w3"+
		"ite"+kind+
		(SpriteLibrary.isEnemy(kind) == 0?("_"+petclass):"");
	}
	
	private SpineUtil spine;
	
	@Override
	public void loadAssetManager() {
		
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_gameTexture_atlas);
		
		ResourceManager.addTexture("texture/illutext/"+name1+".png");
		ResourceManager.addTexture("texture/illutext/"+name2+".png");
		SpineData.load(SpriteLibrary.GetSpriteJson(kind,pc));
		
		if(isingame)
			ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_enemyinfo_json));
		else
			ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_illustrations02_json));
		ui.loadAllTextureAtlas(false);
	}
	
	@Override
	public boolean initialize() {
		spine = new SpineUtil();
		
		// Picks the idle clip: "std1" with the pet class when isEnemy is 0, "std" for kinds 7 and
		// 8, and "walk" for every other kind, loaded with class -1.
		if(SpriteLibrary.isEnemy(kind) == 0)
		{
			spine.init(SpriteLibrary.GetSpriteJson(kind,pc), "std1");
		}
		else
		if(kind == 8 || kind == 7)
		{
			spine.init(SpriteLibrary.GetSpriteJson(kind,-1), "std");
		}else{
			spine.init(SpriteLibrary.GetSpriteJson(kind,-1), "walk");
		}
		
		
		ui.init();
		ui.addUITouchListener(this);
		
		ui.setWorldXY(x, 0);
		
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.game_black_bg01_png);
		
		
		Texture t1 = ResourceManager.getTexture("texture/illutext/"+name1+".png");
		Texture t2 = ResourceManager.getTexture("texture/illutext/"+name2+".png");
		
		
		ar_name1 = new TextureAtlas.AtlasRegion(t1,0,0,t1.getWidth(),t1.getHeight());
		ar_name2 = new TextureAtlas.AtlasRegion(t2,0,0,t2.getWidth(),t2.getHeight());
		
		CCImageView ccImageView = (CCImageView) ui.getComponent(isingame?"einfo01":"infoname");
		ccImageView.setAtlasRegion(ar_name1, 1.f);
		
		CCImageView ccImageView2 = (CCImageView) ui.getComponent(isingame?"einfo02":"infobar");
		ccImageView2.setAtlasRegion(ar_name2, 1.f);
		
		return false;
	}
	
	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom , -30 * GameConfig.f_zoom, 0, 0, (float)GameConfig.SW/backAtlasRegion.getRegionWidth() + 1, (float)GameConfig.SH/backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();
		spine.draw();
	}
	
	
	@Override
	public void run() {
		
		if(index == 0)
		{
			// Example: with zoom 1 and SW 800, x starts at 720 and after 29 frames reaches -5,
			// which is clamped to 0. Sliding out then takes about 29 more frames until x <= -720.
			x-=25 * GameConfig.f_zoom;
			
			if(x <= 0)
			{
				x = 0;
				index = 1;
			}
			
		}else if(index == 2)
		{
			x-=25 * GameConfig.f_zoom;
			if(x <= -(GameConfig.SW - 80 * GameConfig.f_zoom))
			{
				GameManager.ChangeModule(null);
			}
		}		
		
		ui.setWorldXY(x, 0);
		
		Component c = ui.getComponent(isingame?"avatar":"illuavatar");
		// Recomputed every frame so the animation follows the sliding avatar. It is centred
		// horizontally on the avatar at its y, at 1.2 scale.
		spine.update(c.getX() + c.getWidth()/2, c.getY(),1.2f, 1.2f, 0, false, false, null);
	}
	@Override
	public void release() {
		SpineData.unload(SpriteLibrary.GetSpriteJson(kind,pc));
		
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_gameTexture_atlas);
		ResourceManager.unload("texture/illutext/"+name1+".png");
		ResourceManager.unload("texture/illutext/"+name2+".png");
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if(keyCode == Input.Keys.BACK)
		{
			// BACK is honoured only once the card is fully shown, so it cannot interrupt the
			// slide-in.
			if(index == 1)
				
			index = 2;
		}
		return false;
	}
	
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		if(index == 1)
		{
			// 1 = touch released
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				index = 2;
				
			}
		}
		
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		
	}
}
