/*
 * Shared per-type description of an actor, read once from the actor data stream; subclasses extend
 * init to read their extra fields after the id and name.
 */
package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

public abstract class ActorData {

	protected int id;
	protected String name;
	protected int type;

	/**
	 * Reads an int length, then that many two-byte chars; a zero or negative length gives an empty
	 * string.
	 */
	public String readString(DataInputStream dis) throws IOException {
		StringBuffer buf = new StringBuffer();
		int len = dis.readInt();
		// len是需要输入的长度
		for (int i = 0; i < len; i++) {
			buf.append(dis.readChar());
		}
		return buf.toString();
	}
	public void init(DataInputStream dis) throws IOException {
		id = dis.readInt();
		name = readString(dis);
	}

	public int getId() {
		return id;
	}




	public int getType(){
		return type;
	}

	/***
	 * 根据基础数值和类型得到level
	 */
	public int  getLevel(){
		
		// Example: type 5 with id 503 gives level 3. The type field is set by SceneData before
		// init.
		return id - getType()*100;
	}

	public String getName() {
		return name;
	}

}
