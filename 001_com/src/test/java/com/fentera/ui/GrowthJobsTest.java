/*
 * End-to-end tests of vegetable growth, the wall, slingshot and tower upgrades, the pet, the
 * backpack and the codex, each reached by tapping from the title. writeScenes registers generated
 * editor files through SceneFiles.files. The tutorial and login flags are snapshotted at
 * construction. tearDown puts them back and clears the scene registrations, SceneData's caches and
 * the two static shop flags, because all of these are static and would otherwise outlive a test.
 * Each test sets GameData directly, moves between screens with tap and waitFor, and checks the
 * resulting fields and the screen on top.
 */
package com.fentera.ui;

import static com.fentera.veggies3.SceneFiles.files;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.fentera.GameEngine.GameConfig;
import com.fentera.game.scenedata.SceneData;
import com.fentera.util.ui.Component;
import com.fentera.veggies3.GameTestBase;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Growth of vegetables and towers, the pet, the backpack and the codex, each from the
 * title through the screens the game opens them from.
 */
public class GrowthJobsTest extends GameTestBase {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * JUnit 4 makes a new instance for each test, so these initializers capture the values before
	 * every test.
	 */
	private final boolean[] tutorials = GameData.isjiaoxue.clone();
	private final boolean movie = GameData.startingMovie, first = GameData.login_First;

	@After
	public void tearDown() throws Exception {
		System.arraycopy(tutorials, 0, GameData.isjiaoxue, 0, tutorials.length);
		GameData.startingMovie = movie;
		GameData.login_First = first;
		// Only the sceneData entries under SceneData.dataDir are removed; other registered files
		// stay.
		files().keySet().removeIf(name -> name.startsWith(SceneData.dataDir + "sceneData/"));
		SceneData.actorData.clear();
		SceneData.scencedataMap.clear();
		UI_Farm.isShopStone = false;
		UI_Farm_chakan.istoGetStone = false;
	}

	/** The editor's files (not shipped): vegetable kinds 1000..1011 and an empty map of world 1. */
	private void writeScenes() throws Exception {
		// The definitions file has eight sections, each led by a count. Only section 6 has
		// entries: 12 of them, with ids 1..12 and kinds 999 + i, which gives 1000..1011. Each
		// entry holds the id, two length-prefixed UTF-16 strings, six ints, two floats and an int.
		File defs = dir.newFile(), map = dir.newFile();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(defs))) {
			for (int type = 0; type < 8; type++) {
				out.writeInt(type == 6 ? 12 : 0);
				for (int i = 1; type == 6 && i <= 12; i++) {
					out.writeInt(i);
					for (String str : new String[] { "veg" + i, "PC_FanQie" }) {
						out.writeInt(str.length());
						out.writeChars(str);
					}
					for (int v : new int[] { 999 + i, 20, 3, 0, 0, 0 })
						out.writeInt(v);
					out.writeFloat(1.5f);
					out.writeFloat(0);
					out.writeInt(0);
				}
			}
		}
		// The map file is seven zero ints.
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(map))) {
			for (int i = 0; i < 7; i++)
				out.writeInt(0);
		}
		files().put(SceneData.dataDir + "sceneData/actorData.bytes", new FileHandle(defs));
		files().put(SceneData.dataDir + "sceneData/10001.bytes", new FileHandle(map));
	}

	@SuppressWarnings("unchecked")
	private <T> T waitFor(Class<T> c) {
		// Runs up to 300 frames until a screen of the class is on top. The failure message names
		// the screen actually there.
		for (int i = 0; i < 300 && !c.isInstance(top()); i++)
			frame();
		assertTrue("expected " + c.getSimpleName() + " on top, not " + top(), c.isInstance(top()));
		return (T) top();
	}

	private void tapAt(Component c) {
		tap(c.getX() + c.getWidth() / 2 + GameConfig.DW, GameConfig.SH - (c.getY() + c.getHeight() / 2));
	}

	/** From the title to the world select, tutorials done. */
	private void toWorldSelect() throws Exception {
		writeScenes();
		startGame();
		waitFor(UI_Title.class);
		Arrays.fill(GameData.isjiaoxue, false);
		GameData.startingMovie = false;
		GameData.login_First = true;
		// the title answers once its opening is played
		for (int i = 0; i < 20 && top() instanceof UI_Title; i++) {
			tap(WIDTH / 2, HEIGHT / 2);
			frames(10);
		}
		waitFor(UI_xuanguan_da.class);
		frames(5);
	}

	/** On to the map of world 1, then a button of its bar. */
	private void fromMap(String button) throws Exception {
		toWorldSelect();
		// tap by name returns whether it hit. Asserting it makes a missing button fail at this
		// step.
		assertTrue(tap("button_start"));
		waitFor(WorldMap.class);
		frames(3);
		assertTrue(tap(button));
	}

	/** the farm's view of the vegetable on land 0: {0 (ripe), kind, level, 0, 0, three skill/level pairs} */
	private UI_Farm_chakan toVegetable(int... veg) throws Exception {
		// The array is stored before the farm opens, so land 0 shows this vegetable.
		GameData.player_beibao[0] = veg;
		fromMap("Button_farm");
		UI_Farm farm = waitFor(UI_Farm.class);
		frames(3);
		tapAt(farm.landList.get(0).getLandbg());
		return waitFor(UI_Farm_chakan.class);
	}

	@Test
	public void aVegetableLevelsUpAndAdvances() throws Exception {
		UI_Farm_chakan chakan = toVegetable(0, 1000, 3, 0, 0, -1, -1, -1, -1, -1, -1);
		GameData.addmoney(100000 - GameData.getmoney(), false);
		// The price is read from the screen's own formula before the tap. The level goes from 3 to
		// 4 and money drops by exactly that amount.
		int cost = chakan.LevelUpMoney(0);
		assertTrue(tap("button_levelup"));
		assertEquals(4, GameData.player_beibao[0][2]);
		assertEquals(100000 - cost, GameData.getmoney());
		assertTrue(tap("button_levelmax"));// the one-tap full level: unpaid, nothing changes
		frames(5);
		assertEquals(4, GameData.player_beibao[0][2]);

		// Advancing uses all 15 of item 10 plus price coins. It fills the first skill pair at
		// slots 5 and 6 and leaves slot 7 at -1.
		int price = chakan.price();
		GameData.addItem(10, 15 - GameData.getItemNum(10), false);
		assertTrue(tap("tevo01_button"));
		assertTrue(GameData.player_beibao[0][5] >= 0);// first skill: quality 1
		assertEquals(-1, GameData.player_beibao[0][7]);
		assertEquals(0, GameData.getItemNum(10));
		assertEquals(100000 - cost - price, GameData.getmoney());
		frames(2);

		// short of stones: the dialog sends the player to the farm's stone shop
		assertTrue(tap("tevo01_button"));
		waitFor(UI_towerDialog.class);
		assertTrue(tap("button_confirm"));
		waitFor(UI_Farm.class);
		assertTrue(UI_Farm.isShopStone);
	}

	@Test
	public void aRerollKeepsTheLockedSkill() throws Exception {
		// Two skill pairs are present: (0, 1) and (1, 1).
		UI_Farm_chakan chakan = toVegetable(0, 1000, 10, 0, 0, 0, 1, 1, 1, -1, -1);
		GameData.addgem(1000 - GameData.getgem(), false);
		assertTrue(tap("skillicon01"));// lock the first skill
		int price = chakan.getPriceOfRefresh();
		assertTrue(tap("button_refresh"));
		waitFor(UI_skillrefresh.class);
		assertTrue(tap("button_confirm1998"));
		waitFor(UI_Farm_chakan.class);
		int[] veg = GameData.player_beibao[0];
		assertEquals(0, veg[5]);
		assertEquals(1, veg[6]);
		// After the reroll the locked first pair is still 0 and 1. The second skill differs from
		// the first and has a level above 0, and the gems drop by getPriceOfRefresh.
		assertTrue(veg[7] >= 0 && veg[7] != veg[5] && veg[8] > 0);
		assertTrue(GameData.skillsLock[0][0]);
		assertEquals(1000 - price, GameData.getgem());
	}

	@Test
	public void theWallSlingshotAndTowerLevelUpTheFullLevelIsUnpaid() throws Exception {
		GameData.chengqiangLevel = "3";
		GameData.tangongLevel = "5";
		GameData.fangyutaLevel1 = "1";
		GameData.fangyutaLevel2 = "1";
		GameData.sign = true;
		// Exactly two each of items 40..42, the materials for one tower level.
		for (int id = 40; id <= 42; id++)
			GameData.addItem(id, 2 - GameData.getItemNum(id), false);
		fromMap("button_shop");
		UI_Shop_daoju shop = waitFor(UI_Shop_daoju.class);
		GameData.addmoney(100000 - GameData.getmoney(), false);
		assertTrue(tap("shop_button_equ01"));
		// The prices come from the shop's own formulas at the current levels, 3 and 5, before
		// either tap.
		int wall = shop.getCqLevelupMoney(3), sling = shop.getDgLevelupMoney(5);
		assertTrue(tap("button_lup01"));
		assertTrue(tap("button_lup02"));
		assertEquals("4", GameData.chengqiangLevel);
		assertEquals("6", GameData.tangongLevel);
		assertEquals(100000 - wall - sling, GameData.getmoney());

		assertTrue(tap("button_lup01_0"));// the one-tap full level: unpaid, nothing changes
		frames(5);
		assertEquals("4", GameData.chengqiangLevel);

		assertTrue(tap("shop_button_tower01"));
		assertTrue(tap("tlv01_button"));// the tower: two each of branch, hemp and chips
		assertEquals(2, GameData.getfangyutaLevel2());
		assertEquals(0, held(40, 41, 42));
		// With the materials used up, the second tap opens the dialog.
		assertTrue(tap("tlv01_button"));
		waitFor(UI_towerDialog.class);// short of materials
		assertTrue(tap("button_confirm"));
		waitFor(UI_Shop_daoju.class);

		// at the top of its first tier the tower advances for 20 stones and 5000 coins
		GameData.fangyutaLevel2 = "10";
		GameData.sign = false;
		GameData.addItem(45, 20 - GameData.getItemNum(45), false);
		int coins = GameData.getmoney();
		assertTrue(tap("tevo01_button"));
		assertEquals(2, GameData.getfangyutaLevel1());
		assertEquals(coins - 5000, GameData.getmoney());
		frames(2);
	}

	@Test
	public void thePetExploresItsTimerRunsDownAndItsRewardIsGranted() throws Exception {
		GameData.chongwu_level = 1;
		// -1 means no search timer is running, as the payment below shows.
		GameData.chongwu_tansuoCD_time = -1;
		fromMap("button_pet");
		UI_pet1 pet = waitFor(UI_pet1.class);
		int money = GameData.getmoney(), held = held(4, 5, 40, 41);
		assertTrue(tap("button_search"));
		assertTrue(GameData.chongwu_tansuoCD_time > 0);
		waitFor(UI_pet2.class);// when the search is played out
		// The reward is either coins or one of items 4, 5, 40 and 41.
		assertTrue(GameData.getmoney() > money || held(4, 5, 40, 41) > held);
		assertTrue(tap("button_close"));
		waitFor(UI_pet1.class);
		frame();
		assertTrue(pet.button_search.getComponent("time").isVisible());

		// the gems that end the wait
		GameData.addgem(100 - GameData.getgem(), false);
		// Ending the wait costs 50 of the 100 gems and sets the timer back to -1.
		assertTrue(tap("button_shuaxin"));
		waitFor(UI_pet4.class);
		assertTrue(tap("button_confirm1998"));
		waitFor(UI_pet1.class);
		assertEquals(50, GameData.getgem());
		assertEquals(-1, GameData.chongwu_tansuoCD_time);
		frame();
		assertFalse(pet.button_search.getComponent("time").isVisible());

		// a wait that runs out by itself
		GameData.chongwu_tansuoCD_time = System.currentTimeMillis() - GameData.chongwu_tansuoCD_max + 500;
		frame();
		assertTrue(pet.button_search.getComponent("time").isVisible());
		frames(30);
		assertFalse(pet.button_search.getComponent("time").isVisible());
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<Vegetable> vegs(UI_illustration codex) throws Exception {
		// The codex's lists are private, so they are read by reflection.
		Field f = UI_illustration.class.getDeclaredField("allVegs");
		f.setAccessible(true);
		return (ArrayList<Vegetable>) f.get(codex);
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<Enemy> enemies(UI_illustration codex) throws Exception {
		Field f = UI_illustration.class.getDeclaredField("allEnemy");
		f.setAccessible(true);
		return (ArrayList<Enemy>) f.get(codex);
	}

	@Test
	public void aFedPetLevelsUpAndFightsSooner() throws Exception {
		GameData.chongwu_level = 1;
		GameData.chongwu_exp = 0;
		GameData.chongwu_shiwu = 3;
		GameData.chongwu_weishiCD_time = -1;
		fromMap("button_pet");
		UI_pet1 pet = waitFor(UI_pet1.class);
		frame();
		// At pet level 1 the fight cooldown is 30 minutes; after one level up it drops to 29.
		assertEquals(30 * 60 * 1000, GameData.chongwu_zhandouCD_max);
		assertTrue(tap("button_eat"));
		assertEquals(2, GameData.chongwu_shiwu);
		// Feeding uses one food and starts the feeding cooldown, which either the visible timer or
		// the field shows.
		assertTrue(pet.button_eat.getComponent("time").isVisible() || GameData.chongwu_weishiCD_time > 0);
		for (int i = 0; i < 90 && GameData.chongwu_level == 1; i++)
			frame();
		assertEquals(2, GameData.chongwu_level);
		frame();
		assertEquals(29 * 60 * 1000, GameData.chongwu_zhandouCD_max);
	}

	private static int held(int... ids) {
		int n = 0;
		for (int id : ids)
			n += GameData.getItemNum(id);
		return n;
	}

	@Test
	public void theBackpackListsItemsByPageAndSellsOne() throws Exception {
		// Twenty-five kinds at two each fill two pages of the backpack.
		int[] kinds = { 40, 41, 42, 43, 44, 45, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 4, 5, 6, 7, 8, 9, 46 };
		for (int id : kinds)
			GameData.addItem(id, 2 - GameData.getItemNum(id), false);
		fromMap("button_package");
		UI_package bag = waitFor(UI_package.class);
		assertEquals(25, bag.packageItemList.size());
		assertEquals(2, bag.itemButtons.size());// two pages
		tapAt(bag.itemButtons.get(1));
		// The selected page button is fully opaque and the other is at half alpha.
		assertEquals(1f, bag.itemButtons.get(1).getAlpha(), 0);
		assertEquals(0.5f, bag.itemButtons.get(0).getAlpha(), 0);
		tapAt(bag.itemButtons.get(0));
		frames(30);

		int money = GameData.getmoney();
		// The first entry is item 40. button_jia raises the amount to sell so that both are sold,
		// 200 coins each, which removes the entry from the list.
		tapAt(bag.packageItemList.get(0).itembg);// item 40
		waitFor(UI_package_dialog.class);
		assertTrue(tap("button_jia"));
		assertTrue(tap("button_sell"));
		waitFor(UI_package.class);
		frame();
		assertEquals(0, GameData.getItemNum(40));
		assertEquals(money + 2 * 200, GameData.getmoney());
		assertEquals(24, bag.packageItemList.size());
	}

	@Test
	public void theCodexShowsTheVegetablesAndEnemiesMet() throws Exception {
		// Only vegetable 4 and enemy 2 are marked met, so the entries at 5 and 3 open nothing.
		Arrays.fill(GameData.player_vegs, 0);
		GameData.player_vegs[4] = 1;
		for (int[] e : GameData.Emeny)
			e[1] = 0;
		GameData.Emeny[2][1] = 1;
		toWorldSelect();
		assertTrue(tap("button_illu"));
		UI_illustration codex = waitFor(UI_illustration.class);
		frame();
		tapAt(vegs(codex).get(5).vegButton);// not met: nothing opens
		assertEquals(codex, top());
		tapAt(vegs(codex).get(4).vegButton);
		waitFor(UI_Game_tujian.class);
		frames(30);
		back();
		waitFor(UI_illustration.class);

		assertTrue(tap("button_enemy01"));
		frame();
		tapAt(enemies(codex).get(3).enemyButton);
		assertEquals(codex, top());
		tapAt(enemies(codex).get(2).enemyButton);
		waitFor(UI_Game_tujian.class);
	}
}
