/*
 * Checks that every field GameData writes survives a real save to disk and a load back through
 * AndroidPlatForm, under Robolectric. Gdx.files is swapped for a DirFiles rooted in a temporary
 * folder and a spread of fields is changed. The serialized state is then snapshotted and saved,
 * memory is overwritten with the starting state, and the file is loaded. The two snapshots must
 * match byte for byte. The finally block restores the starting state, Gdx.files and
 * Platform.platform whatever fails, because all three are static and would leak into later tests.
 */
package com.fentera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.fentera.DirFiles;
import com.fentera.util.platform.Platform;
import com.fentera.veggies3.AndroidPlatForm;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ObjectInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A full save and load through the Android platform (GameRecord and SaveData's checked file). */
@RunWith(RobolectricTestRunner.class)
public class GameDataSaveTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void everyFieldComesBackFromTheSaveFile() throws Exception {
		// The global file and platform objects are kept so that finally can put them back.
		Files files = Gdx.files;
		Platform platform = Platform.platform;
		// The writefile bytes from before any change; they are used both to wipe memory and to
		// restore it afterwards.
		byte[] start = GameDataTest.state();
		try {
			Gdx.files = new DirFiles(dir.getRoot());
			Platform.platform = new AndroidPlatForm();
			GameData.addmoney(1234, false);
			GameData.addgem(77, false);
			GameData.addItem(6, 4, false);
			GameData.addItem(45, 9, false);
			GameData.settili(7);
			GameData.tili_time = System.currentTimeMillis();
			GameData.player_beibao[4] = new int[] { 0, 1007, 12, 0, 500, 3, 2, 9, 1, -1, -1 };
			GameData.player[1] = 4;
			GameData.player_time_ripe[4] = 123456789L;
			GameData.GameGuanka[0][1] = 3;
			GameData.GameGuanka_hard_num[3][39] = 1;
			GameData.GameUNLIMITGuanka[2][0][1] = 0;
			GameData.WORLDMAPID[3][1] = 0;
			GameData.guanka = 3;
			GameData.guanka2 = 1002;
			GameData.daymun7 = 5;
			GameData.chengqiangLevel = "17";
			GameData.renwu[5] = "2";
			GameData.chongwu_item[3] = 4;
			GameData.Emeny[7][1] = 2;
			GameData.chengjiucomplete[6][2] = true;
			GameData.player_tianti[1][1] = 1005;
			GameData.isjiaoxue[20] = false;
			GameData.ismusic = false;
			GameData.isxinshou = true;
			// This snapshot is the result load must reproduce.
			byte[] changed = GameDataTest.state();

			GameData.getInstance().save();
			// AndroidPlatForm names the file after the part of getSaveDataName behind the last "/"
			assertTrue(new File(dir.getRoot(), "v3-GameData.bin").exists());
			// Memory is overwritten with the starting state before loading. That way the
			// comparison only passes if load really reads the saved file, and isxinshou being
			// false again confirms the overwrite took effect.
			GameData.getInstance().loadfile(new ObjectInputStream(new ByteArrayInputStream(start)));
			assertFalse(GameData.isxinshou);
			GameData.getInstance().load();

			// The byte comparison covers every field writefile emits. The asserts after it name a
			// few fields so a failure is easier to read.
			assertArrayEquals(changed, GameDataTest.state());
			assertEquals(9, GameData.getItemNum(45));
			assertEquals(1007, GameData.player_beibao[4][1]);
			assertEquals(3, GameData.GameGuanka[0][1]);
			assertEquals(1002, GameData.guanka2);
			assertEquals("17", GameData.chengqiangLevel);
			assertFalse(GameData.isjiaoxue[20]);
		} finally {
			GameData.getInstance().loadfile(new ObjectInputStream(new ByteArrayInputStream(start)));
			Gdx.files = files;
			Platform.platform = platform;
		}
	}
}
