/*
 * Serialises a GameSave through an ObjectOutputStream into a byte array for SaveData, and reverses
 * that on load. GameSave.writefile and loadfile must handle the same fields in the same order. Any
 * failure is only logged.
 */
package com.fentera.veggies3;

import com.fentera.GameEngine.GameSave;
import com.fentera.util.libgdx.Log;
import com.fentera.util.libgdx.SaveData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Saves a GameSave into the app's files under the name AndroidPlatForm picks, through SaveData,
 * which puts a CRC in front; a file whose CRC no longer matches is not loaded.
 */
public class GameRecord {

	public static void saveGame(String fileName, GameSave save) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(baos);
			save.writefile(out);
			// ObjectOutputStream buffers block data, so without the flush the array could miss the
			// last fields written.
			out.flush();
			SaveData.saveFile(fileName, baos.toByteArray(), false);
		} catch (Exception e) {
			Log.error(e);
		}
	}

	/** Leaves save as it is when the file is missing or damaged. */
	public static void loadGame(String fileName, GameSave save) {
		byte[] data = SaveData.loadFile(fileName, false);
		// A null from SaveData means there is nothing to read, and save is returned untouched.
		if (data == null) {
			return;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
			save.loadfile(in);
			in.close();
		} catch (Exception e) {
			Log.error(e);
		}
	}
}
