/*
 * Background tile actor whose image is an atlas region. loadAssetManager and release use the same
 * atlas path, built from SceneData.assetDir and the tile's BgData.
 */
package com.fentera.game.scenedata;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.util.libgdx.ResourceManager;

public class BgActor extends Actor {
	
	TextureAtlas.AtlasRegion ar = null;
	public TextureAtlas.AtlasRegion getAr() {
		// The region is looked up once and cached; a null result is looked up again on the next
		// call.
		if(ar==null){
			ar = ResourceManager.getAtlasRegion(SceneData.assetDir
					+ getActorData().getAtalsPng());
		}
		return ar;
	}

	public BgActor() {
		
	}

	@Override
	public int getType() {
		return SceneData.TYPE_BG;
	}

	@Override
	public BgData getActorData() {
		return (BgData) super.getActorData();
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addTextureAtlas(SceneData.assetDir+getActorData().getAtals());
	}
	
	
	
	@Override
	public void release() {
		ResourceManager.unload(SceneData.assetDir+getActorData().getAtals());
	}

}
