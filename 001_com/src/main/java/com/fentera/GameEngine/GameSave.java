/*
 * The two stream methods must read back exactly the fields the writer wrote, in the same order;
 * any exception they raise is passed on to the caller.
 */
package com.fentera.GameEngine;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Something SaveData (or the platform) saves: it writes and reads its own fields, and names its
 * file.
 */
public interface GameSave {
	public void writefile(ObjectOutputStream out) throws Exception;

	public void loadfile(ObjectInputStream in) throws Exception;

	/** the file the save is written to, e.g. "data/NetData.bin" */
	public String getSaveDataName();

	/**
	 * true for saves with a file of their own; the platform names the others' file itself (see
	 * AndroidPlatForm.saveGame)
	 */
	public boolean isNewGameData();
}
