/*
 * Unit tests of GameData's static rules for money, items, VIP level, stamina, hard-mode tries,
 * stars and open worlds, run without starting the game. Because GameData's state is static, keep
 * snapshots the writefile output before each test and putBack reloads it with loadfile afterwards.
 * putBack also zeroes GameAddItem's counts separately. state() is shared with GameDataSaveTest.
 */
package com.fentera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules the screens rest on: money, items, vip, stamina, stars and worlds. */
public class GameDataTest {
	private byte[] start;

	/** GameData is static: each test puts back the state it found. */
	@Before
	public void keep() throws Exception {
		start = state();
	}

	@After
	public void putBack() throws Exception {
		GameData.getInstance().loadfile(new ObjectInputStream(new ByteArrayInputStream(start)));
		// GameAddItem's counts are zeroed by hand, in addition to the reload.
		for (int[] r : GameData.GameAddItem)
			r[1] = 0;
	}

	static byte[] state() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		GameData.getInstance().writefile(out);
		// Flushing pushes the buffered object data into the byte array before it is read.
		out.flush();
		return bytes.toByteArray();
	}

	@Test
	public void spendingMoreThanHeldLeavesNothing() {
		GameData.addmoney(100 - GameData.getmoney(), false);
		// Spending 150 of 100 coins leaves 0, not -50, and gems are clamped the same way.
		GameData.addmoney(-150, false);
		assertEquals(0, GameData.getmoney());
		GameData.addgem(30 - GameData.getgem(), false);
		GameData.addgem(-31, false);
		assertEquals(0, GameData.getgem());
	}

	@Test
	public void itemsAreCountedWhereTheScreensReadThem() {
		int seeds = GameData.getItemNum(5);
		GameData.addItem(5, 3, false);
		assertEquals(seeds + 3, GameData.getItemNum(5));
		// the equipment screen shows the count of props and seeds from GameItemNum
		assertEquals(String.valueOf(seeds + 3), GameData.GameItemNum[5][1]);
		GameData.addItem(42, 2, false);
		// The four-argument call with false raises the count to 3, but GameAddItem row 24, where
		// item 42's drops are counted, stays at 2.
		GameData.addItem(42, 1, false, false);
		assertEquals(3, GameData.getItemNum(42));
		// the stage's drops list the first two only (the pet's finds are not drops)
		assertEquals(2, GameData.GameAddItem[24][1]);
		// Removing more than is held stops at zero.
		GameData.addItem(42, -10, false);
		assertEquals(0, GameData.getItemNum(42));
	}

	@Test
	public void vipLevelFollowsTheScore() {
		GameData.vipScore = 0;
		// Scores add up: 19 gives level 0, 250 gives level 3 and 2250 gives level 7.
		GameData.addvipScore(19);
		assertEquals(0, UI_chongzhi.getVipLevel());
		GameData.addvipScore(231);
		assertEquals(3, UI_chongzhi.getVipLevel());
		GameData.addvipScore(2000);
		assertEquals(7, UI_chongzhi.getVipLevel());
		// the daily vip gift stays taken for the rest of the day
		GameData.updataVIP();
		GameData.isGet_Vip = true;
		// A second updataVIP on the same day leaves the taken flag set.
		GameData.updataVIP();
		assertTrue(GameData.isGet_Vip);
	}

	@Test
	public void staminaComesBackOverTimeUpToTheMax() {
		long sixMinutes = 6 * 60 * 1000;
		GameData.settili(5);
		// Five points plus three six-minute intervals and a second gives 8. Reading again still
		// gives 8, so a read does not count the same time twice.
		GameData.tili_time = System.currentTimeMillis() - 3 * sixMinutes - 1000;
		assertEquals(8, GameData.gettili());
		assertEquals(8, GameData.gettili());
		GameData.addtili(-8);
		// A hundred intervals would add far more than the cap, so stamina stops at tili_max.
		GameData.tili_time = System.currentTimeMillis() - 100 * sixMinutes;
		assertEquals(GameData.tili_max, GameData.gettili());
		// the time spent full earns nothing: a stage played from full starts the clock
		GameData.tili_time = System.currentTimeMillis() - 100 * sixMinutes;
		GameData.addtili(-5);
		assertEquals(GameData.tili_max - 5, GameData.gettili());
	}

	@Test
	public void onlyANumberedStageInHardModeUsesATry() {
		// useHardTry lowers GameGuanka_hard_num[guanka][guanka2] only while isHardModel is set.
		GameData.guanka = 1;
		GameData.guanka2 = 4;
		GameData.GameGuanka_hard_num[1][4] = 3;
		GameData.isHardModel = false;
		GameData.useHardTry();
		assertEquals(3, GameData.GameGuanka_hard_num[1][4]);
		GameData.isHardModel = true;
		GameData.useHardTry();
		assertEquals(2, GameData.GameGuanka_hard_num[1][4]);
		// the special stages (endless 1001.., the ladder's 1002) have no tries
		GameData.guanka2 = 1001;
		assertFalse(GameData.isHardStage());
		// The call must return without error for a stage that is not a hard stage.
		GameData.useHardTry();
	}

	@Test
	public void starsOfAWorldAndTheWorldsThatOpen() {
		assertTrue(GameData.isWorldOpen(0));
		assertFalse(GameData.isWorldOpen(1));
		// Forty stages at 2 stars give the 80 stars that getStarNum reports, for world 0 and for
		// -1 alike.
		for (int j = 0; j < 40; j++)
			GameData.GameGuanka[0][j] = 2;
		// what UI_Game_levelSuccess does when the last stage of world 1 is won
		GameData.GameGuanka[1][0] = 0;
		assertEquals(80, GameData.getStarNum(0));
		assertEquals(80, GameData.getStarNum(-1));
		assertTrue(GameData.isWorldOpen(1));
		// The furthest open stage is returned as {1, 0} once world 1's first stage is set to 0.
		assertArrayEquals(new int[] { 1, 0 }, GameData.getInstance().getOpenGuanKa(false));
		assertEquals(10002, GameData.getWorldMapId(1));
		// world 3 bought in UI_openNextWorld; the "coming soon" entry of the world list never opens
		assertFalse(GameData.isWorldOpen(2));
		// A 0 in WORLDMAPID[2][1] is what makes world 2 open.
		GameData.WORLDMAPID[2][1] = 0;
		assertTrue(GameData.isWorldOpen(2));
		assertFalse(GameData.isWorldOpen(4));
	}
}
