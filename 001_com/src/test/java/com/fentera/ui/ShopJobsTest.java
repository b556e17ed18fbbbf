/*
 * Tests the shop, buying items during a battle, and the farm's free seed, starting from the game's
 * start on a small world that writeMap puts into the scene files: map 10001 with stage 1, whose
 * single monster cannot be killed and breaks the wall. Each test reaches its screen through
 * toWorldSelect, toShop, toBattle or toFarm. It sets coins, gems, items or timers directly in
 * GameData, taps widgets by name or by position, and checks the balances afterwards. waitFor polls
 * frames until the wanted screen is on top, and dropMap after each test removes the scene files
 * and the parsed caches. bar, dropMap and writeMap are package-visible so other tests in the
 * package can reuse them.
 */
package com.fentera.ui;

import static com.fentera.veggies3.SceneFiles.files;
import static com.fentera.veggies3.SceneFiles.put;
import static com.fentera.veggies3.SceneFiles.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.game.GameBegin;
import com.fentera.game.SpriteLibrary;
import com.fentera.game.scenedata.SceneData;
import com.fentera.resource.SpineDef;
import com.fentera.util.ui.Component;
import com.fentera.veggies3.GameTestBase;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/**
 * From the program's start: the shop (world select -> map -> shop) and the battle's item
 * purchase, their not-enough dialogs and the top-up screen they lead to, and the farm's free seed.
 * The purchases with money (top-up, gift packs) need a pay plugin on the class path: 002_teligame's
 * ShopPurchaseJobsTest runs them.
 */
public class ShopJobsTest extends GameTestBase {

	@After
	public void dropScenes() throws Exception {
		// Without this, the next test class would find this map in the shared files and caches.
		dropMap();
	}

	@Test
	public void itemsAreBoughtWithCoinsAndTooFewCoinsLeadToTheTopUp() throws Exception {
		toShop();
		// Coins are set to exactly 6000: the 5000 item leaves 1000, which is too few for the 3000
		// item.
		GameData.addmoney(6000 - GameData.getmoney(), false);
		int fire = GameData.getItemNum(0), wind = GameData.getItemNum(3);
		tapBar("button_propbuy011");// 燃烧弹, 5000
		assertEquals(1000, GameData.getmoney());
		assertEquals(fire + 1, GameData.getItemNum(0));
		tapBar("button_propbuy013");// 飓风, 3000
		// A purchase without enough coins opens the dialog and changes neither the coins nor the
		// stock.
		waitFor(UI_noEnoughCion.class);
		assertEquals(1000, GameData.getmoney());
		assertEquals(wind, GameData.getItemNum(3));
		tap("button_confirm");
		waitFor(UI_chongzhi.class);
		back();
		waitFor(UI_Shop_daoju.class);
	}

	@Test
	public void itemsAreBoughtWithDiamondsAndTooFewDiamondsLeadToTheTopUp() throws Exception {
		toShop();
		// Gems are set to exactly 50: the 20 item leaves 30, which is too few for the 100 item.
		GameData.addgem(50 - GameData.getgem(), false);
		int leaf = GameData.getItemNum(1), dragon = GameData.getItemNum(2);
		tapBar("button_propbuy012");// 20
		assertEquals(30, GameData.getgem());
		assertEquals(leaf + 1, GameData.getItemNum(1));
		tapBar("button_propbuy010");// 100
		waitFor(UI_noEnoughDiamond.class);
		assertEquals(30, GameData.getgem());
		assertEquals(dragon, GameData.getItemNum(2));
		tap("button_confirm");
		waitFor(UI_chongzhi.class);
	}

	@Test
	public void itemsAreBoughtDuringABattleWithCoins() throws Exception {
		toBattle();
		// With items 0 and 3 at zero, tapping their battle buttons opens the buy dialog instead of
		// using an item.
		GameData.addItem(0, -GameData.getItemNum(0), false);
		GameData.addItem(3, -GameData.getItemNum(3), false);
		GameData.addmoney(6000 - GameData.getmoney(), false);
		tapItem(0);// 燃烧弹, 5000
		waitFor(UI_GAMEBUY.class);
		tap("button_buy01");
		// After a purchase the battle is back on top and holds exactly one of the item.
		waitFor(GameBegin.class);
		assertEquals(1000, GameData.getmoney());
		assertEquals(1, GameData.getItemNum(0));
		tapItem(3);// 飓风, 3000
		waitFor(UI_GAMEBUY.class);
		tap("button_buy01");
		waitFor(UI_noEnoughCion.class);
		assertEquals(0, GameData.getItemNum(3));
	}

	/** the battle's button of item i (drawn by GameBegin, centred on its x, y) */
	private void tapItem(int i) throws Exception {
		// gamebutton is a private array on GameBegin; its elements expose public float x and y
		// fields, which are read by reflection.
		Field f = GameBegin.class.getDeclaredField("gamebutton");
		f.setAccessible(true);
		Object button = ((Object[]) f.get(top()))[i];
		float x = button.getClass().getField("x").getFloat(button), y = button.getClass().getField("y").getFloat(button);
		// Game y grows upward and screen y grows downward, and DW shifts x. For example, a button
		// at (100, 50) is tapped at (100 + DW, SH - 50).
		tap(x + GameConfig.DW, GameConfig.SH - y);
	}

	@Test
	public void aLostStageTellsOfTheFreeSeedAndLeadsToTheFarm() throws Exception {
		toBattle();
		GameData.FreeTime2 = -1;// 免费种子的时间已到
		GameData.FreeTime2_notishi = false;
		// The monster cannot be killed and breaks the wall, which brings up the revive offer.
		waitFor(UI_Resurrection.class);// the monster breaks the wall
		tap("button_no");
		waitFor(UI_free_tishi.class);
		// 1 means a free seed can be taken, and the prompt points to it.
		assertEquals(1, GameData.isFreeTime2);
		tap("confirm_button");
		waitFor(UI_Farm.class);
	}

	@Test
	public void theFreeSeedIsGivenWhenItsTimeComes() throws Exception {
		UI_Farm farm = toFarm();
		// Starting the timer now means the wait has only just begun. After one frame the flag is
		// 0, and farmp02 shows the not-yet prompt.
		GameData.FreeTime2 = System.currentTimeMillis();
		frame();
		tap("farmp02");
		waitFor(UI_free_tishi2.class);
		assertEquals(0, GameData.isFreeTime2);
		tap(266, 400);
		waitFor(UI_Farm.class);
		// Moving the start back by one full wait ends the wait on the next frame.
		GameData.FreeTime2 -= GameData.FreeTime2_num;
		frame();
		assertEquals(1, GameData.isFreeTime2);
		// Fixes the seed's id so the outcome does not depend on the random draw.
		GameData.FreeTime2_id = 0;// 铜种子 (the dice gives the silver one one time in ten)
		// Empties bag slot 1 so that the sowing below has to fill it.
		GameData.player_beibao[1][0] = -1;
		int seeds = GameData.getItemNum(4), num = GameData.FreeTime2_num;
		tap(farm.landList.get(1).getLandbg());
		waitFor(UI_Farm_sowseeds.class);
		tap(UIStr.json_farm02_base01);
		waitFor(UI_Farm.class);
		// The free seed is planted without taking any from the stock of item 4.
		assertEquals(seeds, GameData.getItemNum(4));
		assertTrue(GameData.player_beibao[1][0] >= 0);
		assertEquals(0, GameData.isFreeTime2);
		// Each free seed taken doubles the wait until the next one.
		assertEquals(num * 2, GameData.FreeTime2_num);
	}

	/** world select -> map -> stage 1 -> its battle */
	private void toBattle() throws Exception {
		toWorldSelect();
		tap("button_start");
		waitFor(WorldMap.class);
		tap("WorldmapiconActor0");
		waitFor(UI_EquipMent_Player.class);
		// Exactly the stamina one stage costs, so the stage can start.
		GameData.settili(WorldMap.tilixiaohao);
		for (int[] seen : GameData.Emeny)
			seen[1] = 1;// 怪的图鉴已看过
		tap("Button_play");
		waitFor(GameBegin.class);
	}

	private UI_Farm toFarm() throws Exception {
		toWorldSelect();
		tap("button_start");
		waitFor(WorldMap.class);
		tap(UIStr.json_world02_Button_farm);
		waitFor(UI_Farm.class);
		return (UI_Farm) top();
	}

	private void tap(Component c) {
		// Taps the centre of the component, turning its game coordinates (y up, no DW offset) into
		// screen coordinates.
		tap(c.getX() + c.getWidth() / 2 + GameConfig.DW, GameConfig.SH - (c.getY() + c.getHeight() / 2));
	}

	/** From the start to the shop's item tab, with the story and the tutorials seen. */
	private void toShop() throws Exception {
		toWorldSelect();
		tap("button_start");
		waitFor(WorldMap.class);
		tap("button_shop");
		waitFor(UI_Shop_daoju.class);
		tap("shop_button_prop01");
	}

	private void toWorldSelect() throws Exception {
		writeMap();
		startGame();
		GameData.startingMovie = false;
		GameData.login_First = true;
		Arrays.fill(GameData.isjiaoxue, false);
		waitFor(UI_Title.class);
		// Up to 300 frames for the intro; taps made during it would be lost.
		for (int i = 0; i < 300 && ((UI_Title) top()).spine.getCurrentActionName().equals(SpineDef.cover_event1); i++)
			frame();// the title takes taps once its intro has played
		tap(266, 600);
		waitFor(UI_xuanguan_da.class);
	}

	private void waitFor(Class<? extends Module> type) {
		for (int i = 0; i < 300 && !type.isInstance(top()); i++)
			frame();
		// Compares the exact class, so a subclass fails the test; a null top shows up as null in
		// the message.
		assertEquals(type, top() == null ? null : top().getClass());
	}

	private void tapBar(String name) throws Exception {
		tap(bar(top(), "list", name));
	}

	/** A button of the bars a screen keeps in a list field (not in a layout field). */
	@SuppressWarnings("unchecked")
	static Component bar(Module m, String list, String name) throws Exception {
		// Looks in each bar of the list field in order and returns the first child with that name;
		// if none has it, the test fails.
		Field f = m.getClass().getDeclaredField(list);
		f.setAccessible(true);
		for (Component bar : (ArrayList<Component>) f.get(m)) {
			Component c = bar.getComponent(name);
			if (c != null)
				return c;
		}
		throw new AssertionError("no " + name);
	}

	static void dropMap() throws Exception {
		files().keySet().removeIf(name -> name.startsWith("sceneData/"));
		SceneData.actorData.clear();
		SceneData.scencedataMap.clear();
	}

	/**
	 * actorData.bytes (a background, a slow monster, a stage icon, the tomato), the map 10001.bytes
	 * with stage 1 and the stage 1.bytes with that monster (format: README, "Assets").
	 */
	static void writeMap() throws Exception {
		// The sections follow the order given in the README; every value written here only has to
		// match what SceneData reads back.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(1);// 背景
		out.writeInt(1);
		string(out, "bg");
		string(out, "otherImage/GameBgTexture.atlas");
		string(out, "otherImage/GameBg/target.png");
		for (int i = 0; i < 3; i++)// 精灵 粒子 障碍
			out.writeInt(0);
		out.writeInt(1);// 怪: 打不死, 打破城墙
		out.writeInt(1);
		string(out, "monster");
		string(out, "");
		string(out, "");
		for (int v : new int[] { 1, SpriteLibrary.Enemy_DDL, 1000000, 1000000, 0, 0, 0 })
			out.writeInt(v);
		out.writeFloat(0.1f);
		out.writeFloat(400);
		out.writeInt(0);
		for (String v : new String[] { "10000#2#2", "0", "0", "0" })
			string(out, v);
		out.writeInt(1);// 地图图标
		out.writeInt(1);
		string(out, "icon");
		string(out, "otherImage/worldmapiconTexture.atlas");
		string(out, "otherImage/worldmapicon/close.png");
		string(out, "otherImage/worldmapicon/open.png");
		string(out, "otherImage/worldmapicon/hard.png");
		out.writeInt(SceneData.SCENCE_ICONTYPE_NOMARL);
		out.writeInt(1);// 番茄
		out.writeInt(1);
		string(out, "tomato");
		string(out, "PC_TomatoA");
		for (int v : new int[] { 1000, 10, 1, 0, 0, 0 })
			out.writeInt(v);
		out.writeFloat(2);
		out.writeFloat(0);
		out.writeInt(0);
		out.writeInt(1);// 关卡时限
		out.writeInt(1);
		string(out, "1-1");
		out.writeInt(120);
		// Stored under "actorData", where the game looks for its definitions.
		put("actorData", bytes);

		// The map and the stage both begin with the same background actor; after that, the map
		// carries one stage icon and the stage one wave with one monster.
		for (String scene : new String[] { "10001", "1" }) {
			bytes = new ByteArrayOutputStream();
			out = new DataOutputStream(bytes);
			out.writeInt(1);// 背景, 无精灵 粒子 障碍
			actor(out, 0, 0);
			for (int i = 0; i < 3; i++)
				out.writeInt(0);
			if (scene.equals("1")) {// 一波一只
				out.writeInt(1);
				out.writeInt(1);
				actor(out, 266, 700);
				out.writeInt(0);
				out.writeInt(1);
				out.writeInt(0);
			} else {// 第1关
				out.writeInt(0);
				out.writeInt(0);
				out.writeInt(1);
				actor(out, 60, 300);
				out.writeInt(1);
			}
			put(scene, bytes);
		}
	}

	private static void actor(DataOutputStream out, int x, int y) throws IOException {
		// genID gives each actor an id that differs from the others in the same scene.
		out.writeLong(SceneData.genID());
		out.writeInt(1);
		out.writeInt(x);
		out.writeInt(y);
	}
}
