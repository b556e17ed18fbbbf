/*
 * Holds the per-stage icon data read from the scene stream after the base actor fields, in this
 * fixed order: atlas name, the locked, open and hard image names, and the stage type that the
 * actor uses to choose its label and particle.
 */
package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

public class WorldmapiconData extends ActorData {
	private String atals;
	private String closePng;
	private String openPng;
	private String hardPng;
	private int stageType;
	private int stageId;
	@Override
	public void init(DataInputStream dis) throws IOException {
		super.init(dis);
		atals = readString(dis);
		closePng = readString(dis);
		openPng = readString(dis);
		hardPng = readString(dis);
		stageType = dis.readInt();
	}
	public String getAtals() {
		return atals;
	}
	public String getClosePng() {
		return closePng;
	}
	public String getOpenPng() {
		return openPng;
	}
	public int getStageType() {
		return stageType;
	}
	public int getStageId() {
		return stageId;
	}
	public String getHardPng() {
		return hardPng;
	}
	
}
