/*
 * Base for every object placed in a scene: it reads one instance record from a scene stream, binds
 * it to shared type data held by SceneData, and holds position and scale. Subclasses supply
 * getType and may load or release their own assets.
 */
package com.fentera.game.scenedata;

import com.fentera.GameEngine.GameConfig;

import java.io.DataInputStream;
import java.io.IOException;

public abstract class Actor {
	protected float zoomx;
	protected float zoomy;
	private ActorData actorData;
	private long id;
	private int x;
	private int y;

	/**
	 * Reads a long id, an int data id, then int x and y, in that order. The data lookup needs
	 * SceneData.loadAllActorData to have run first. Zoom starts at the global config factors.
	 */
	public void init(DataInputStream dis) throws IOException {
		id = dis.readLong();
		int dataId = dis.readInt();
		actorData = SceneData.getActorData(getType(), dataId);
		x = dis.readInt();
		y = dis.readInt();
		this.zoomx = GameConfig.f_zoomx;
		this.zoomy = GameConfig.f_zoomy;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public abstract int getType();

	public ActorData getActorData() {
		return actorData;
	}

	public void setActorData(ActorData actorData) {
		this.actorData = actorData;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void loadAssetManager() {

	}
	
	public void release(){

	}

	public float getZoomx() {
		return zoomx;
	}

	public void setZoomx(float zoomx) {
		this.zoomx = zoomx;
	}

	public float getZoomy() {
		return zoomy;
	}

	public void setZoomy(float zoomy) {
		this.zoomy = zoomy;
	}

}
