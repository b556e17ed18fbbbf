/*
 * Shows a splash screen of logos while the loading screen is prepared in the background.
 * initialize loads logo.png, logo1.png, and so on up to logo9.png, stopping at the first missing
 * file. run switches to the next logo every 2 seconds, using accumulated frame time. On the first
 * run it also builds a UI_Loading and queues its music and UI. When ResourceManager.update()
 * reports done and the logos have all shown, it plays a sound and sets B_state to 4. release hands
 * the UI_Loading to SocoMain and GameManager and unloads the logos.
 */
package com.fentera.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.SocoMain;
import com.fentera.demo.ui.GameLoading;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

public class UI_Logo extends GameLoading{
	Texture[] textures;
	GameLoading gameLoading;
	public UI_Logo(){
		textures=new Texture[10];
		addLoading=true;
	}
	@Override
	public boolean initialize() {
		super.initialize();
		
		// Slot 0 maps to logo.png and slot i to logo followed by i, so i=2 gives logo2.png. The
		// first missing file ends the scan and leaves every later slot null.
		for (int i = 0; i < textures.length; i++) {
			String post_fix="";
			if(i>0){
				post_fix=""+i;
			}
			if(!Gdx.files.internal("logo"+post_fix+".png").exists()){
				break;
			}
			ResourceManager.addTexture("logo"+post_fix+".png");
			// Each texture is waited on before it is fetched, so the array holds loaded textures
			// in file order.
			ResourceManager.waitLoadFinsh();
			textures[i]=ResourceManager.getTexture("logo"+post_fix+".png");
		}
		time=0;
		texture=textures[0];
		return false;
	}

	@Override
	public void paint() {
		DrawUtil.drawRect(0, 0, GameConfig.SW, GameConfig.SH, Color.WHITE, ShapeRenderer.ShapeType.Filled);
		// Centers the scaled logo. With SW 800, a 200-pixel-wide texture and zoom 1, x =
		// (800-200)/2 = 300.
		float x=(GameConfig.SW-texture.getWidth()*GameConfig.f_zoomx)/2;
		float y=(GameConfig.SH-texture.getHeight()*GameConfig.f_zoomy)/2;
		DrawUtil.draw(texture,x, y,0,0, GameConfig.f_zoomx,GameConfig.f_zoomy, 0,false,false);
	}
	boolean addLoading=true;
	float time;
	Texture texture;
	@Override
	public void run() {
		time+=Gdx.graphics.getDeltaTime();
		// addLoading makes this block run only on the first call to run, preparing the loading
		// module that release later hands over.
		if(addLoading){
			addLoading=false;
			GameConfig.defalutLoadUI=CocoUIDef.uijson_loading_json;
			gameLoading=new UI_Loading();
			if (gameLoading.getLoadMusic() != null) {
				ResourceManager.addMusic(gameLoading.getLoadMusic());
		}
			
			if (ResourceManager.getFile(gameLoading.getLoadUI()) != null) {
				Component ui = Component.load(ResourceManager.getFile(gameLoading.getLoadUI()));
				ui.loadAllTextureAtlas(false);
				gameLoading.setUI(ui);	
			}
		}
		// Each logo stays for 2 seconds, so time 5.3 gives index 2. The index is clamped to the
		// last slot so the array read stays in range.
		int index=(int) (time/2);
		if(index>textures.length-1){
			index=textures.length-1;
		}
		// An empty slot keeps the previous texture, so the last loaded logo stays on screen.
		if(textures[index]!=null) texture=textures[index];
		// The module finishes only once the queued assets have loaded and the index has reached an
		// empty slot or passed the last one, so every logo is shown at least once.
		if(ResourceManager.update()){
			if((int) (time/2)>textures.length-1 || textures[index]==null){
				AudioUtil.PlaySound(AudioDef.Sound_gamebegin_ogg);//音效
				B_state=4;
			}	
		}
	}

	@Override
	public void release() {
		texture.dispose();
		SocoMain.gameLoading = gameLoading;
		GameManager.loadingMoudule = gameLoading;
		// Repeats the naming scan from initialize so the same files that were added are unloaded.
		for (int i = 0; i < textures.length; i++) {
			String post_fix="";
			if(i>0){
				post_fix=""+i;
			}
			if(!Gdx.files.internal("logo"+post_fix+".png").exists()){
				break;
			}
			ResourceManager.unload("logo"+post_fix+".png");
		}
	}
	 @Override
		public byte getLoadingState() {
			return B_state;
		}
	 
}
