/*
 * Saves a one-int record through Platform.platform, loads it into a fresh Score and expects the
 * same value back. It then flips one bit of the stored file and expects the next load to leave the
 * value untouched. Score writes and reads exactly one int.
 */
package com.fentera.veggies3;

import static org.junit.Assert.assertEquals;

import com.fentera.GameEngine.GameSave;
import com.fentera.util.platform.Platform;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import org.junit.Test;

public class GameRecordTest extends GameTestBase {

	static class Score implements GameSave {
		int value;

		public void writefile(ObjectOutputStream out) throws Exception {
			out.writeInt(value);
		}

		public void loadfile(ObjectInputStream in) throws Exception {
			value = in.readInt();
		}

		public String getSaveDataName() {
			return "data/score.bin";
		}

		public boolean isNewGameData() {
			return true;
		}
	}

	@Test
	public void aSaveIsReadBackAndAChangedByteRefused() throws Exception {
		startActivity();
		Score saved = new Score();
		saved.value = 1234;
		Platform.platform.saveGame(saved);

		Score loaded = new Score();
		Platform.platform.loadGame(loaded);
		assertEquals(1234, loaded.value);

		// The test expects the record at v3-score.bin in the app's files directory, a different
		// name from getSaveDataName's.
		File file = new File(activity.getFilesDir(), "v3-score.bin");
		byte[] bytes = Files.readAllBytes(file.toPath());
		// XOR with 1 flips the lowest bit of the last byte, so the file keeps its length but
		// differs by one bit; damaged.value must stay 0, a new Score's default.
		bytes[bytes.length - 1] ^= 1;
		Files.write(file.toPath(), bytes);
		Score damaged = new Score();
		Platform.platform.loadGame(damaged);
		assertEquals(0, damaged.value);
	}
}
