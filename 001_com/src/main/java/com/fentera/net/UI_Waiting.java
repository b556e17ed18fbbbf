/*
 * A rotating spinner shown while the shared Http connection is blocked on requests; there is one
 * static instance. isWaiting decides when it shows: it reports blocking while Start.http.isBlock()
 * is true, and until 500 ms after startTime, which it records when it becomes active. run uses
 * that same startTime. After 10 seconds as the current module, it clears the pending blocked
 * requests, closes the connection and pops a "Time Out" message with the first request listener it
 * finds.
 */
package com.fentera.net;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.main.Start;
import com.net.Http;
import com.net.NetErrorListener;
import com.net.Request;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;

import java.util.Map;

public class UI_Waiting extends com.fentera.GameEngine.Module{
	/**
	 * When the current module, ignoring the spinner, equals this, paint draws nothing.
	 */
	public static com.fentera.GameEngine.Module notShowModule=null;
	private static UI_Waiting waiting = new UI_Waiting();
	public static UI_Waiting getInstatnce(){
		return waiting;
	}
	
	public static String waiting_pngString = "texture/waiting.png";
	@Override
	public void loadAssetManager() {
		
	}

	@Override
	public boolean initialize() {
		atlasRegion = ResourceManager.getAtlasRegionByTexture(waiting_pngString);
		ui = new CCImageView("waiting", atlasRegion);
		ui.setX(GameConfig.SW/2-ui.getWidth()/2);
		ui.setY(GameConfig.SH/2-ui.getHeight()/2);
		return false;
	}

	private float angle ;
	
	TextureAtlas.AtlasRegion atlasRegion;
	@Override
	public void paint() {
		// Builds the image on first paint if initialize has not run yet.
		if( ui==null ){
			initialize();
		}
		if( GameManager.getGameManager().getCurrentModuleWithOutWaiting()==notShowModule ){
			return;
		}
		// Turns 5 degrees per painted frame.
		angle -= 5;
		DrawUtil.batchBegin();
		ui.setRotation(angle);
		ui.paint();
		DrawUtil.batchEnd();
	}

	CCImageView ui;
	@Override
	public void run() {
		if( atlasRegion==null ){
			atlasRegion = ResourceManager.getAtlasRegionByTexture(waiting_pngString);
		}
		// startTime is set by isWaiting, so the 10-second timeout counts from when blocking began.
		if( System.currentTimeMillis() - startTime > 10000 && GameManager.getGameManager().getCurrentModule() == this ){
			NetErrorListener listener = null; 
			// Only one listener is passed on: the first the map's iteration order yields.
			for (Map.Entry<String, Request> e : Http.blocks.entrySet()) {
				Request req = e.getValue();
				if (req.getListener() != null) {
					listener = req.getListener();
					break;
				}
			}
			Http.blocks.clear();
			Start.closeHttp();			
			GameManager.popUpModule(new UI_Message(-1, "Time Out",listener));
			return;
		}
	}

	private long startTime;
	@Override
	public void release() {
		
	}

	private boolean isActive = false;
	
	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	@Override
	public boolean isWaiting() {
		boolean block = false;
		if( Start.http==null ){
			block = false;
		}else{
			block = Start.http.isBlock();
			// Example: a request that ends 200 ms after blocking began still reports true until
			// 500 ms have passed.
			if( !block && System.currentTimeMillis()-startTime < 500 ){
				block = true;
			}
			if( block ){
				if( !isActive ){
					isActive = true;
					startTime = System.currentTimeMillis();
				}
			}else{
				if( isActive ){
					isActive = false;
				}
			}
		}
		return block;
	}
}
