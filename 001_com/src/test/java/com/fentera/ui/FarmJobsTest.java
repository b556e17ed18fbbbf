/*
 * Drives the running game with simulated taps and frames to check the farm's jobs: sowing,
 * ripening, harvesting coins, unlocking land, selling, the seed and stone draws and the lucky
 * tree. Each test first calls toFarm, which registers generated scene files in ResourceManager's
 * file map, starts the game and walks from the title to the farm. The test then sets GameData's
 * static fields directly and taps named buttons or widgets placed in code. Assertions read
 * GameData back and check which screen is on top. Every wait is capped by a frame count, so a
 * stuck flow fails instead of hanging.
 */
package com.fentera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.fentera.GameEngine.GameConfig;
import com.fentera.resource.SpineDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;
import com.fentera.veggies3.GameTestBase;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * The farm and the lucky tree, each job from the program's start: title -> world select
 * -> world map -> farm (the story and the tutorials marked seen). Scene files are written here.
 */
public class FarmJobsTest extends GameTestBase {

	/** title -> world select -> world map -> farm */
	private UI_Farm toFarm() throws IOException, ReflectiveOperationException {
		// The definition and map files must already be registered when startGame runs, so
		// writeScenes comes first.
		writeScenes();
		startGame();
		UI_Title title = framesUntil(UI_Title.class, 300);
		// These flags are cleared once the title is up and before the tap, so the tap goes
		// straight on to world select.
		GameData.startingMovie = false;
		Arrays.fill(GameData.isjiaoxue, false);
		// The title is given up to 300 frames while its spine still plays cover_event1. The tap
		// below is sent once the action changes or the limit runs out.
		for (int i = 0; i < 300 && title.spine.getCurrentActionName().equals(SpineDef.cover_event1); i++)
			frame();
		tap(WIDTH / 2, HEIGHT * 2 / 3);
		assertNotNull(framesUntil(UI_xuanguan_da.class, 300));
		GameData.FreeTime2 = System.currentTimeMillis(); // no free seed now
		tap("button_start");
		assertNotNull(framesUntil(WorldMap.class, 300));
		tap("Button_farm");
		UI_Farm farm = framesUntil(UI_Farm.class, 300);
		frames(2);
		return farm;
	}

	/** a widget the farm places in code (its lands), tapped in its middle */
	private void tap(Component c) {
		// Taps the component's centre. x gains the GameConfig.DW offset and y is flipped against
		// GameConfig.SH. For example, a land at (100, 200) of size 80x60 is tapped at (140 + DW,
		// SH - 230).
		tap(c.getX() + c.getWidth() / 2 + GameConfig.DW, GameConfig.SH - (c.getY() + c.getHeight() / 2));
	}

	/**
	 * Both ends are inclusive, so sum(4, 6) adds items 4, 5 and 6. If from is greater than to, the
	 * result is 0.
	 */
	private static int sum(int from, int to) {
		int n = 0;
		for (int i = from; i <= to; i++)
			n += GameData.getItemNum(i);
		return n;
	}

	@Test
	public void aSeedIsSpentOnAFreeLandAndWithoutOneTheSeedShopOpens() throws Exception {
		UI_Farm farm = toFarm();
		// Adding the difference leaves exactly one of item 4, whatever was held before.
		GameData.addItem(4, 1 - GameData.getItemNum(4), false);
		tap(farm.landList.get(1).getLandbg());
		framesUntil(UI_Farm_sowseeds.class, 30);
		tap("base01");
		assertEquals(farm, framesUntil(UI_Farm.class, 30));
		assertEquals(0, GameData.getItemNum(4));
		// After sowing, slot 0 of the land's row holds a positive growth time, and the land widget
		// shows the same number.
		assertTrue(GameData.player_beibao[1][0] > 0);
		assertEquals(GameData.player_beibao[1][0], farm.landList.get(1).getTime());

		// With the one seed spent, base01 on land 2 sows nothing: the land stays -1 and the seed
		// shop opens in its place.
		tap(farm.landList.get(2).getLandbg());
		framesUntil(UI_Farm_sowseeds.class, 30);
		tap("base01");
		frames(10);
		assertEquals(-1, GameData.player_beibao[2][0]);
		tap("button_buy01"); // the seed shop is open: a draw for 2800 coins, more than held
		assertNotNull(framesUntil(UI_noEnoughCion.class, 30));
	}

	@Test
	public void aPlantingThatCompletesAnAchievementReturnsToTheFarmAfterIt() throws Exception {
		UI_Farm farm = toFarm();
		GameData.addItem(4, 1, false);
		// The counter is set one short of the target in chengjiu[5][0], so this single sowing
		// reaches it. The achievement screen then comes between the sowing and the return to the
		// same farm instance.
		GameData.Gamechengjiu[5] = GameData.chengjiu[5][0] - 1;
		tap(farm.landList.get(1).getLandbg());
		framesUntil(UI_Farm_sowseeds.class, 30);
		tap("base01");
		assertNotNull(framesUntil(UI_accomplete.class, 30));
		tap("Button_confirm");
		assertEquals(farm, framesUntil(UI_Farm.class, 30));
		assertTrue(GameData.chengjiucomplete[5][0]);
	}

	@Test
	public void aCropRipensWithTimeAndItsCoinsAreHarvestedButPayingToRipenIsUnpaid() throws Exception {
		UI_Farm farm = toFarm();
		// Land 1 becomes a growing crop of kind 1003 at level 1, with 300 in slot 0 as its
		// remaining time. player_time[1] set to now marks the moment it was sown.
		GameData.player_beibao[1] = new int[] { 300, 1003, 1, 0, 500, -1, -1, -1, -1, -1, -1 };
		GameData.player_time[1] = System.currentTimeMillis();
		frames(2);
		int gem = GameData.getgem();
		// The paid-ripen dialog is confirmed. The test expects neither the remaining time nor the
		// gems to change.
		tap("Button_ripe02");
		framesUntil(UI_Grow02.class, 30);
		tap("grow02_confirm");
		frames(5);
		assertEquals(300, GameData.player_beibao[1][0]);
		assertEquals(gem, GameData.getgem());

		// Moving the sowing time back 301 s, one second more than the 300 left, lets the farm's
		// frames turn slot 0 to 0 (ripe) and record a ripe time.
		GameData.player_time[1] -= 301000;
		frames(40);
		assertEquals(0, GameData.player_beibao[1][0]);
		assertTrue(GameData.player_time_ripe[1] > 0);
		GameData.player_time_ripe[1] -= 300000; // one harvest interval later
		frames(2);
		int money = GameData.getmoney();
		// Harvesting adds exactly coinNumPreMin[0] to the money, records it in player_coinNum[1]
		// and leaves the farm on top.
		tap(farm.landList.get(1).btnProduceCoin);
		assertEquals(money + farm.coinNumPreMin[0], GameData.getmoney());
		assertEquals(farm.coinNumPreMin[0], GameData.player_coinNum[1]);
		assertEquals(farm, top());
	}

	@Test
	public void theFirstLockedLandIsUnlockedForDiamonds() throws Exception {
		UI_Farm farm = toFarm();
		// Land 3 is the first locked land, marked -2 in its row.
		UI_Farm_land land = farm.landList.get(3);
		// Adding minus the balance leaves zero gems.
		GameData.addgem(-GameData.getgem(), false);
		// The lock button has to be tapped before the unlock button.
		tap(land.lockBtn);
		tap(land.unlockBtn);
		assertNotNull(framesUntil(UI_noEnoughDiamond.class, 30));
		// With no gems the unlock is refused and the land stays -2.
		assertEquals(-2, GameData.player_beibao[3][0]);
		back();
		// Exactly 5 gems pay for the land: afterwards it is -1 (free) and the balance is 0. This
		// shows the price is 5.
		GameData.addgem(5, false);
		tap(land.lockBtn);
		tap(land.unlockBtn);
		assertEquals(-1, GameData.player_beibao[3][0]);
		assertEquals(0, GameData.getgem());
		assertEquals(farm, top());
		// Only one land is opened per purchase; the next one stays locked.
		assertEquals(-2, GameData.player_beibao[4][0]);
	}

	@Test
	public void aGrownVegetableIsSoldForCoins() throws Exception {
		UI_Farm farm = toFarm();
		// Land 2 holds a ripe (0) vegetable of kind 1003 at level 1.
		GameData.player_beibao[2] = new int[] { 0, 1003, 1, 0, 500, -1, -1, -1, -1, -1, -1 };
		int money = GameData.getmoney();
		tap(farm.landList.get(2).getLandbg());
		framesUntil(UI_Farm_chakan.class, 30);
		tap("button_sell");
		framesUntil(UI_sellinfo.class, 30);
		tap("button_confirm99");
		assertEquals(farm, framesUntil(UI_Farm.class, 30));
		assertEquals(money + 150, GameData.getmoney()); // level 1, no skills, common
		// Selling clears the land: both the kind and the state go to -1.
		assertEquals(-1, GameData.player_beibao[2][1]);
		assertEquals(-1, GameData.player_beibao[2][0]);
	}

	@Test
	public void aGrownVegetableIsLookedAtAndItsDemoShown() throws Exception {
		UI_Farm farm = toFarm();
		GameData.player_beibao[2] = new int[] { 0, 1003, 1, 0, 500, -1, -1, -1, -1, -1, -1 };
		tap(farm.landList.get(2).getLandbg());
		assertNotNull(framesUntil(UI_Farm_chakan.class, 30));
		tap("button_training");
		assertNotNull(framesUntil(UI_vegdemo.class, 30));
		tap("button_close11");
		assertNotNull(framesUntil(UI_Farm_chakan.class, 30));
		tap("button_close85");
		assertEquals(farm, framesUntil(UI_Farm.class, 30));
		// Looking at the vegetable and its demo leaves it planted.
		assertEquals(1003, GameData.player_beibao[2][1]);
	}

	/** one draw of the seed lottery: the gourd plays, then the reward is rolled and granted */
	private void draw(UI_Farm farm, String button) {
		tap(button);
		// Runs up to 200 frames until the farm holds either a seed reward or a stone reward. It
		// asserts nothing; the callers check the outcome.
		for (int i = 0; i < 200 && farm.reward == null && farm.rewardStone == null; i++)
			frame();
	}

	@Test
	public void oneSeedDrawForCoinsGrantsASeed() throws Exception {
		UI_Farm farm = toFarm();
		// 3000 extra coins make the 2800 draw affordable whatever was held.
		GameData.addmoney(3000, false);
		int money = GameData.getmoney(), gem = GameData.getgem();
		tap("Button_seedshop");
		frames(8);
		draw(farm, "button_buy01");
		assertNotNull(farm.reward);
		// The coin draw takes exactly 2800 coins and no gems.
		assertEquals(money - 2800, GameData.getmoney());
		assertEquals(gem, GameData.getgem());
		assertEquals(1, sum(4, 6));
	}

	@Test
	public void tenSeedDrawsForDiamondsGrantTenSeedsOneOfThemADiamondSeed() throws Exception {
		UI_Farm farm = toFarm();
		GameData.buyed = true; // the first ten-draw is a gift
		GameData.addgem(2500, false);
		int gem = GameData.getgem();
		tap("Button_seedshop");
		frames(8);
		draw(farm, "button_buy04");
		// The ten-draw costs 2500 gems. It yields ten items among ids 4..7, and at least one of
		// them is item 7.
		assertEquals(gem - 2500, GameData.getgem());
		assertEquals(10, sum(4, 7));
		assertTrue(GameData.getItemNum(7) > 0);
	}

	@Test
	public void oneStoneDrawForDiamondsGrantsStonesAndWithTooFewNothingIsDrawn() throws Exception {
		UI_Farm farm = toFarm();
		// Exactly 300 gems, and the assert below finds none left, so one stone draw costs 300.
		GameData.addgem(300 - GameData.getgem(), false);
		tap("Button_seedshop2");
		frames(8);
		draw(farm, "button3_buy03");
		assertEquals(0, GameData.getgem());
		int stones = sum(10, 21);
		// One draw gives 1 to 3 stones counted over item ids 10..21.
		assertTrue(stones >= 1 && stones <= 3);
		// Taps the screen centre, up to 150 times, until the stone reward is dismissed and
		// rewardStone is null again.
		for (int i = 0; i < 150 && farm.rewardStone != null; i++)
			tap(WIDTH / 2, HEIGHT / 2);
		// With 0 gems the second draw opens the not-enough-diamonds screen and grants no stones.
		tap("button3_buy03");
		assertNotNull(framesUntil(UI_noEnoughDiamond.class, 30));
		assertEquals(stones, sum(10, 21));
	}

	private UI_luckyTree toTree(int... prizes) throws Exception {
		UI_Farm farm = toFarm();
		GameData._isFirstTree = false;
		// TreeData has 12 slots of {prize, 0}. The given prizes fill the first slots in order and
		// the rest are -1 (empty).
		for (int i = 0; i < 12; i++)
			GameData.TreeData[i] = new int[] { i < prizes.length ? prizes[i] : -1, 0 };
		tap("Button_tree");
		UI_luckyTree tree = framesUntil(UI_luckyTree.class, 30);
		frames(2);
		return tree;
	}

	@Test
	public void theTreesCoinAndDiamondPrizesArePicked() throws Exception {
		// Prize 0 in slot 0 and prize 1 in slot 1. The test expects 100..1000 coins from the first
		// and 1..10 gems from the second, and both slots turn -1 once picked.
		UI_luckyTree tree = toTree(0, 1);
		int money = GameData.getmoney(), gem = GameData.getgem();
		tap("Button_prize01");
		frames(25);
		tap("Button_prize02");
		frames(25);
		assertTrue(GameData.getmoney() >= money + 100 && GameData.getmoney() <= money + 1000);
		assertTrue(GameData.getgem() >= gem + 1 && GameData.getgem() <= gem + 10);
		assertEquals(-1, GameData.TreeData[0][0]);
		assertEquals(-1, GameData.TreeData[1][0]);
		assertEquals(tree, top());
	}

	@Test
	public void aChestFromTheTreeIsOpenedAndItsRewardGranted() throws Exception {
		toTree(5);
		tap("Button_prize01");
		frames(25);
		// A prize of 5 is a chest: picking it moves it into dropTreeData[0], with its gem price in
		// dropTreeData[0][1].
		assertEquals(5, GameData.dropTreeData[0][0]);
		assertEquals(-1, GameData.TreeData[0][0]);
		GameData.addgem(80 - GameData.getgem(), false); // a chest of type 5 costs 40..80
		int price = GameData.dropTreeData[0][1];
		tap("chestgird01");
		// Expected holdings, with the chest's price already taken from the gems. The order is
		// money, gems, then items 0, 3, 2, 4, 5 and 6, so the index matches reward._type.
		int[] held = { GameData.getmoney(), GameData.getgem() - price, GameData.getItemNum(0), GameData.getItemNum(3),
				GameData.getItemNum(2), GameData.getItemNum(4), GameData.getItemNum(5), GameData.getItemNum(6) };
		tap("Button_open01");
		UI_LuckyTree_Reword reward = framesUntil(UI_LuckyTree_Reword.class, 120);
		int[] now = { GameData.getmoney(), GameData.getgem(), GameData.getItemNum(0), GameData.getItemNum(3),
				GameData.getItemNum(2), GameData.getItemNum(4), GameData.getItemNum(5), GameData.getItemNum(6) };
		// Only the entry of the reward's type gains reward_num; every other entry must be
		// unchanged. Comparing the arrays as strings shows all the values on failure.
		held[reward._type] += reward.reward_num;
		assertEquals(Arrays.toString(held), Arrays.toString(now));
		tap("button_close12");
		assertNotNull(framesUntil(UI_luckyTree.class, 30));
		assertEquals(-1, GameData.dropTreeData[0][0]);
	}

	@Test
	public void theTreeIsRefreshedFreeThenForDiamonds() throws Exception {
		toTree(0, 0, 0);
		tap("Button_shuaxin");
		// The refresh counter is a String, and it reads "1" after the first, free refresh.
		assertEquals("1", GameData.shuaxinxingyunshu);
		int prizes = 0;
		for (int[] prize : GameData.TreeData)
			prizes += prize[0] >= 0 ? 1 : 0;
		assertTrue(prizes >= 7); // 7 to 11 of the 12 re-rolled
		// With the counter at its max and TreeFlushtime set to now, the next refresh asks for
		// confirmation and takes all 100 gems.
		GameData.shuaxinxingyunshu = GameData.shuaxinxingyunshu_max;
		GameData.TreeFlushtime = System.currentTimeMillis();
		GameData.addgem(100 - GameData.getgem(), false);
		tap("Button_shuaxin");
		framesUntil(UI_tree_flushConfirm.class, 30);
		tap("tbutton_confirm1998");
		assertNotNull(framesUntil(UI_luckyTree.class, 30));
		assertEquals(0, GameData.getgem());
	}

	/**
	 * The scene files (not shipped): an empty world map and the definitions (sceneData/actorData.bytes)
	 * with one vegetable, a pea (type 1003, attack 10).
	 */
	@SuppressWarnings("unchecked")
	private static void writeScenes() throws IOException, ReflectiveOperationException {
		// DataOutputStream writes big-endian ints and floats. Each string is an int length
		// followed by UTF-16 chars.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (int i = 0; i < 6; i++)
			out.writeInt(0); // backgrounds .. map icons
		out.writeInt(1);
		// The kind is stored as its offset from 999, so 1003 is written as 4.
		out.writeInt(1003 - 999);
		for (String s : new String[] { "pea", "PC_PeaA" }) {
			out.writeInt(s.length());
			out.writeChars(s);
		}
		for (int v : new int[] { 1003, 10, 1, 0, 0, 0 })
			out.writeInt(v);
		out.writeFloat(2);
		out.writeFloat(0);
		out.writeInt(0);
		out.writeInt(0); // level data
		out.close();
		// ResourceManager's private static map is reached by reflection; get(null) works because
		// the field is static.
		Field f = ResourceManager.class.getDeclaredField("files");
		f.setAccessible(true);
		Map<String, FileHandle> files = (Map<String, FileHandle>) f.get(null);
		files.put("sceneData/actorData.bytes", file(bytes.toByteArray()));
		// Twenty-eight zero bytes are seven zero ints. The file is registered under the map id of
		// the current guanka.
		files.put("sceneData/" + GameData.getWorldMapId(GameData.guanka) + ".bytes", file(new byte[7 * 4]));
	}

	private static FileHandle file(byte[] bytes) throws IOException {
		// A real temp file backs the FileHandle and is removed when the JVM exits.
		File file = File.createTempFile("scene", ".bytes");
		file.deleteOnExit();
		Files.write(file.toPath(), bytes);
		return new FileHandle(file);
	}
}
