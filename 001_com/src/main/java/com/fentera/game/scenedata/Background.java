/*
 * Draws a scene's backdrop: static background tiles are baked into a SpriteCache that holds only
 * the tiles on screen, and sprite and particle actors are updated and painted each frame on top of
 * it. Call loadAssetManager, then initialize, then update and paint each frame, and release at the
 * end. The cache is rebuilt only when the world offset passed to update differs from the last one.
 * Tiles are placed with the global config zoom in level scenes and with the constructor's zoom in
 * world-map scenes.
 */
package com.fentera.game.scenedata;

import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.util.libgdx.DrawUtil;

import java.util.ArrayList;

public class Background {

	public static final int TYPE_LEVEL = 0;
	public static final int TYPE_WORLDMAP = 1;

	/**
	 * The three kinds whose assets this class loads and releases.
	 */
	private static int[] types = new int[] { SceneData.TYPE_BG,SceneData.TYPE_SPRITE, SceneData.TYPE_PARTICAL };
	int size = 0;
	ArrayList<Actor> bgList;
	ArrayList<Actor> spriteList;
	ArrayList<Actor> particalList;
	SpriteCache cache;
	/**
	 * These start at -1 so the first rebuild, at offset 0,0 in initialize, always differs and
	 * fills the cache.
	 */
	public float lastWorldX = -1;
	public float lastWorldY = -1;
	float zoom;
	int bgtype = TYPE_LEVEL;
	SceneData sceneData;


	public Background(SceneData sceneData,float zoom) {
		this.sceneData = sceneData;
		this.zoom = zoom;
		if(sceneData.isWorldMap()){
			setBgType(TYPE_WORLDMAP);
		}
	}

	public void setBgType(int bgtype) {
		this.bgtype = bgtype;
	}

	public void loadAssetManager() {
		for (int i = 0; i < types.length; i++) {
			sceneData.loadAssetManager(types[i]);
		}
	}

	int layer;

	public void initialize() {
		bgList = sceneData.getAllActorListByType(SceneData.TYPE_BG);
		
		spriteList = sceneData.getAllActorListByType(SceneData.TYPE_SPRITE);
		particalList = sceneData.getAllActorListByType(SceneData.TYPE_PARTICAL);
		
		// On world maps only sprite and particle actors are rescaled here; background tiles get
		// the zoom in add.
		if(sceneData.isWorldMap()){
			for(Actor actor:spriteList){
				actor.setZoomx(zoom);
				actor.setZoomy(zoom);
			}	
			
			for(Actor actor:particalList){
				actor.setZoomx(zoom);
				actor.setZoomy(zoom);
			}
		}
		// Builds the first cache at offset 0,0; after this, update rebuilds only when the offset
		// moves.
		updataBgActor(0, 0);
		
		
		
		
	}
	
	public void updataBgActor(float worldX,float worldY){
		
		// Only background actors go into the cache. Each one is cast to BgActor, so this list must
		// hold only BgActor.
		if (checkUpdate(worldX,worldY)) {
			beginCache();
			for (int j = 0; j < bgList.size(); j++) {
				BgActor actor = (BgActor) bgList.get(j);
				add(actor,worldX,worldY);
			}
			endCache();
		} 
	}

	public boolean checkUpdate(float worldX,float worldY) {
		if (lastWorldX != worldX || lastWorldY != worldY) {
			return true;
		}

		return false;

	}

	/**
	 * Resets the count of cached tiles and disposes the previous cache before opening a new one,
	 * so each rebuild starts empty.
	 */
	public void beginCache() {
		size = 0;
		if (cache != null) {
			cache.clear();
			try {
				cache.dispose();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		cache = new SpriteCache();
		cache.beginCache();
	}

	public void endCache() {
		// Keeps the cache id that paint draws from.
		layer = cache.endCache();
	}

	public void add(BgActor actor, float worldX, float worldY) {
		if (bgtype == TYPE_LEVEL) {
			// Example: tile x 100 with zoom factor 1.5 and world x 50 lands at screen x 100.
			float x = actor.getX() * GameConfig.f_zoomx - worldX;
			float y = actor.getY() * GameConfig.f_zoomy-worldY;
			TextureAtlas.AtlasRegion ar = actor.getAr();
			// Adds the tile only if its scaled rectangle overlaps the 0..SW by 0..SH screen; size
			// counts the tiles added.
			if (x + ar.getRegionWidth() * zoom > 0
					&& x < GameConfig.SW
					&& y + ar.getRegionHeight() * zoom > 0
					&& y < GameConfig.SH) {
				
				cache.add(ar.getTexture(), x, y, 0, 0, ar.getRegionWidth(),
						ar.getRegionHeight(), GameConfig.f_zoomx, GameConfig.f_zoomy, 0,
						ar.getRegionX(), ar.getRegionY(), ar.getRegionWidth(),
						ar.getRegionHeight(), false, false);
				size++;
			}
		} else if (bgtype == TYPE_WORLDMAP) {
			// World-map tiles use the constructor zoom for both position and scale.
			float x = actor.getX() * zoom - worldX;
			float y = actor.getY() *zoom-worldY;
			TextureAtlas.AtlasRegion ar = actor.getAr();
			if (x + ar.getRegionWidth() * zoom > 0
					&& x < GameConfig.SW
					&& y + ar.getRegionHeight() * zoom > 0
					&& y < GameConfig.SH) {
				cache.add(ar.getTexture(), x, y, 0, 0, ar.getRegionWidth(),
						ar.getRegionHeight(), zoom, zoom, 0,
						ar.getRegionX(), ar.getRegionY(), ar.getRegionWidth(),
						ar.getRegionHeight(), false, false);
				
				size++;
			}
		}
	}

	public void update(float worldX,float worldY) {
		updataBgActor(worldX,worldY);	
		
		// Stored after the rebuild check, so the next frame compares against this offset.
		lastWorldX = worldX;
		lastWorldY = worldY;
		
		for (int i = 0; i < spriteList.size(); i++) {
			SpriteActor actor = (SpriteActor) spriteList.get(i);
			actor.update(worldX,worldY);
		}
		
		for (int i = 0; i < particalList.size(); i++) {
			ParticalActor actor = (ParticalActor) particalList.get(i);
			actor.update(worldX,worldY);
		}
	}

	public void paint() {
		// The batch is ended before the cache draws and begun again after it, so sprites and
		// particles paint inside an open batch. With no tiles cached, the cache draw is skipped.
		if (size > 0) {
			DrawUtil.batchBegin();
			DrawUtil.batchEnd();
			cache.begin();
			cache.draw(layer, 0, size);
			cache.end();
			DrawUtil.batchBegin();

		}

		for (int i = 0; i < spriteList.size(); i++) {
			SpriteActor actor = (SpriteActor) spriteList.get(i);
			actor.paint();
		}
		
		for (int i = 0; i < particalList.size(); i++) {
			ParticalActor actor = (ParticalActor) particalList.get(i);
			actor.paint();
		}
		
	}
	
	/**
	 * Releases the assets of the same three kinds that loadAssetManager loaded.
	 */
	public void release() {
		for (int i = 0; i < types.length; i++) {
			sceneData.release(types[i]);
		}
		
	}

}
