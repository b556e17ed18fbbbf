/*
 * Drives the running game through its daily features, one scenario per test: seven-day sign-in,
 * make-up signing, daily tasks, achievements, VIP gift, privilege codes, small screens and
 * sharing. Each test starts the game and sets static fields of GameData and SceneData to a known
 * player. It then taps buttons by name or position and calls `until` to wait for the expected
 * screen on top. Finally it asserts how the game data changed. The tests share that static state,
 * so a test that adds scene files removes them in a `finally` block.
 */
package com.fentera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.fentera.GameEngine.GameManager;
import com.fentera.game.GameBegin;
import com.fentera.game.scenedata.SceneData;
import com.fentera.resource.SpineDef;
import com.fentera.technology.Config;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;
import com.fentera.veggies3.GameTestBase;
import com.fentera.veggies3.SceneFiles;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily rewards, tasks, achievements, VIP and the small screens, each from the start. */
public class DailyJobsTest extends GameTestBase {
	/**
	 * One day in milliseconds. `now` is read once per test instance, so every date set in a test
	 * counts from the same moment.
	 */
	private static final long DAY = 24 * 3600 * 1000L;
	private final long now = System.currentTimeMillis();

	@SuppressWarnings("unchecked")
	private <T> T until(Class<T> c) {
		for (int i = 0; i < 300 && !c.isInstance(top()); i++)
			frame();
		assertTrue("expected " + c.getSimpleName() + ", top is " + top(), c.isInstance(top()));
		frames(2);
		return (T) top();
	}

	/**
	 * Starts the game up to a title that takes taps; then arranges a player past the tutorials and
	 * the opening movie, who signed day 1 of the seven days yesterday; the world maps are empty scenes
	 * (the level editor's maps are not shipped).
	 */
	private void title(boolean firstLogin) {
		startGame();
		UI_Title t = until(UI_Title.class);
		// The title plays cover_event1 as its opening; the loop waits for that to end so the later
		// tap is not lost.
		for (int i = 0; i < 300 && t.spine.getCurrentActionName().equals(SpineDef.cover_event1); i++)
			frame();
		// These values are set after the title is up and before any tap. No tutorial or opening
		// movie can start, and `firstLogin` decides whether the first tap shows the seven-day
		// screen (false) or goes straight to world select (true).
		Arrays.fill(GameData.isjiaoxue, false);
		GameData.startingMovie = false;
		GameData.login_First = firstLogin;
		// Sign-in started one DAY ago with day 1 already signed (`daymun7` = 1, slot 0 true), so
		// today is day 2.
		GameData.firstCalendar = GameData.startGameDate7 = now - DAY;
		GameData.daymun7 = 1;
		GameData.isStartGame7[0] = true;
		// Ids 10001 to 10004 get a SceneData whose actor lists are empty ArrayLists rather than
		// null, so the world maps open with nothing on them.
		for (int id = 10001; id <= 10004; id++) {
			SceneData s = new SceneData();
			for (int i = 0; i < s.allActorList.length; i++)
				s.allActorList[i] = new ArrayList<>();
			SceneData.scencedataMap.put(id, s);
		}
	}

	private void toWorldMap() {
		title(true);
		tap(266, 600);
		until(UI_xuanguan_da.class);
		tap("button_start");
		until(WorldMap.class);
	}

	@Test
	public void sevenDayRewardOnTheFirstStartOfADayOnce() {
		title(false);
		// Item 2 is what day 2 pays: signing must raise it by exactly one, move `daymun7` to 2 and
		// mark slot 1.
		int seeds = GameData.getItemNum(2);
		tap(266, 600);
		until(UI_MRjiangli7.class);
		assertTrue(tap("button_get"));
		until(UI_showReward7.class);
		assertEquals(2, GameData.daymun7);
		assertTrue(GameData.isStartGame7[1]);
		assertEquals(seeds + 1, GameData.getItemNum(2));
		tap(266, 400);
		until(UI_xuanguan_da.class);
		// the same day again: no sign-in button, a tap closes the screen
		tap("button_dp");
		until(UI_MRjiangli7.class);
		tap("button_get");
		until(UI_xuanguan_da.class);
		assertEquals(2, GameData.daymun7);
	}

	@Test
	public void aMissedDaySignedLateIsAPurchase() {
		title(true);
		// The start is moved back to two days ago, so one day is left unsigned after today's
		// sign-in.
		GameData.firstCalendar = GameData.startGameDate7 = now - 2 * DAY;
		tap(266, 600);
		until(UI_xuanguan_da.class);
		tap("button_dp");
		until(UI_MRjiangli7.class);
		tap("button_get");
		until(UI_showReward7.class);
		tap(266, 400);
		until(UI_MRjiangli7.class);
		// the missed day is offered as a purchase; unpaid, nothing is signed
		assertTrue(((UI_MRjiangli7) top()).ui.getComponent("button_buqianrmb").isVisible());
		tap("button_buqianrmb");
		frames(5);
		assertTrue(top() instanceof UI_MRjiangli7);
		// The make-up purchase was not paid, so `daymun7` stays 2 and `buqianCount` stays 0.
		assertEquals(2, GameData.daymun7);
		assertEquals(0, GameData.buqianCount);
	}

	@Test
	public void dailyTasksCountAndPayOnce() {
		toWorldMap();
		// Task progress as strings. The lucky-tree visit must turn `getrenwu(2)` from 0 to 1,
		// which finishes the set; `isGet` false leaves the chest unclaimed.
		GameData.renwu = new String[] { "3", "3", "0", "1", "1", "3" };
		GameData.isGet = false;
		// the last task: a visit to the lucky tree
		tap("Button_farm");
		until(UI_Farm.class);
		tap("Button_tree");
		until(UI_luckyTree.class);
		assertEquals(1, GameData.getrenwu(2));
		back();
		until(UI_Farm.class);
		tap("farm_button_back");
		until(WorldMap.class);
		tap("button_renwu");
		until(UI_MRrenwu.class);
		int gems = GameData.getgem();
		tap("Button_get01");
		until(UI_showawardRenwu.class);
		assertTrue(GameData.isGet);
		assertEquals(gems + 150, GameData.getgem());
		tap(266, 400);
		until(UI_MRrenwu.class);
		tap("Button_get01");
		frames(5);
		// A second claim on the same day pays nothing: the gem total stays at gems + 150.
		assertEquals(gems + 150, GameData.getgem());
	}

	@Test
	public void theDailyChestIsEarnedByPlaying() throws Exception {
		SceneFiles.ladder();
		try {
			title(true);
			tap(266, 600);
			until(UI_xuanguan_da.class);
			GameData.renwu = new String[] { "3", "3", "1", "0", "0", "3" };
			GameData.isGet = false;
			// One of item 1, so `hud(1)` in the battle uses an item instead of opening the shop.
			GameData.GameItemNum[1][1] = "1";
			// a ladder fight (task 3) in which an item is used (task 4)
			toLadderBattle();
			frames(5);
			hud(1);
			back();
			until(UI_Pause.class);
			tap("Button_quit");
			until(UI_Quit.class);
			tap("button_yes01");
			until(UI_xuanguan_da.class);
			tap("button_start");
			until(WorldMap.class);
			tap("button_renwu");
			until(UI_MRrenwu.class);
			tap("Button_get01");
			until(UI_showawardRenwu.class);
			assertTrue(GameData.isGet);
		} finally {
			GameBegin.istianti = false;
			SceneFiles.files().keySet().removeIf(name -> name.startsWith("sceneData/"));
			SceneData.actorData.clear();
		}
	}

	@Test
	public void anAchievementPaysItsTierOnce() throws Exception {
		toWorldMap();
		// Slingshot at level 9 with the achievement counter at 9. The next upgrade completes tier
		// 0.
		GameData.tangongLevel = "9";
		GameData.Gamechengjiu[0] = 9;
		GameData.chengjiucomplete[0] = new boolean[3];
		GameData.addmoney(100000, false);
		tap("button_shop");
		UI_Shop_daoju shop = until(UI_Shop_daoju.class);
		tap("shop_button_equ01");
		// The expected balance is read before the tap: current money minus the level-9 upgrade
		// price, plus the 2000 reward. For example, 100000 minus a price p leaves 102000 − p after
		// the upgrade.
		int money = GameData.getmoney() - shop.getDgLevelupMoney(9);
		tap("button_lup02");
		until(UI_accomplete.class);
		assertTrue(GameData.chengjiucomplete[0][0]);
		assertEquals(money + 2000, GameData.getmoney());
		tap("Button_confirm");
		until(UI_Shop_daoju.class);
		// The level-10 upgrade only costs its price; the tier already paid is not paid again.
		money = GameData.getmoney() - shop.getDgLevelupMoney(10);
		tap("button_lup02");
		frames(5);
		assertTrue(top() instanceof UI_Shop_daoju);
		assertEquals(money, GameData.getmoney());
		// the list: the first slingshot tier done, the second not yet
		tap("shop_button_back");
		until(WorldMap.class);
		tap("Button_menu");
		until(UI_xuanguan_da.class);
		tap("button_ac");
		UI_chengjiu list = until(UI_chengjiu.class);
		// The achievement rows are held in a private field, read by reflection to check each row's
		// "completed" mark.
		Field bars = UI_chengjiu.class.getDeclaredField("list");
		bars.setAccessible(true);
		ArrayList<?> shown = (ArrayList<?>) bars.get(list);
		assertTrue(((Component) shown.get(0)).getComponent("text_complet").isVisible());
		assertFalse(((Component) shown.get(1)).getComponent("text_complet").isVisible());
	}

	@Test
	public void vipLevelAndDailyGift() {
		toWorldMap();
		// A VIP score of 250 must show as VIP level 3, and the daily gift adds 40 of item 46.
		GameData.vipScore = 250;
		GameData.isGet_Vip = false;
		int tickets = GameData.getItemNum(46);
		tap("button_adddiamond");
		until(UI_chongzhi.class);
		tap("vipinfo");
		UI_tequaninfo info = until(UI_tequaninfo.class);
		assertEquals("3", ((CCLabelAtlas) info.ui.getComponent("vipnum")).getNumber());
		tap("prize01");
		until(UI_vipMRGift.class);
		tap("button_get03");
		until(UI_tequaninfo.class);
		assertTrue(GameData.isGet_Vip);
		assertEquals(tickets + 40, GameData.getItemNum(46));
		// With `isGet_Vip` now true, the gift screen does not open again.
		tap("prize01");
		frames(5);
		assertTrue(top() instanceof UI_tequaninfo);
	}

	@Test
	public void aPrivilegeCodeIsChecked() {
		title(true);
		tap(266, 600);
		until(UI_xuanguan_da.class);
		// A code that matches no privilege leaves world select on top and only shows the error
		// toast.
		typeCode("000000");
		assertEquals("特权码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(top() instanceof UI_xuanguan_da);
		// a code of privilege 3: its pack (3 red seeds, 1 shield, 10 green seeds) is granted
		int seeds = GameData.getItemNum(5);
		// The first code listed for privilege 3 opens the reward screen and adds 3 of item 5.
		typeCode(Config.TeQuanMa[3][0]);
		until(UI_tequanjiangli.class);
		assertEquals(seeds + 3, GameData.getItemNum(5));
	}

	private void typeCode(String code) {
		// The code button opens an Android dialog. `idle()` runs before the latest dialog is read
		// and again after its OK button is clicked. Three frames then let the game react.
		tap("button_code");
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) Shadows.shadowOf(dialog).getView()).setText(code);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		frames(3);
	}

	@Test
	public void smallScreensOpenAndClose() {
		title(false);
		back();
		until(UI_MRjiangli7.class);
		tap("button_get");
		until(UI_showReward7.class);
		tap(266, 400);
		until(UI_xuanguan_da.class);
		tap("mset");
		frames(20);
		tap("mhelp");
		until(UI_HELP.class);
		tap("helpclose");
		until(UI_xuanguan_da.class);
		back();
		until(UI_Quit.class);
		tap("button_no01");
		until(UI_xuanguan_da.class);
		// UI_test is opened directly, since no button in these scenarios leads to it; back must
		// return to world select.
		GameManager.ChangeModule(new UI_test());
		until(UI_test.class);
		back();
		until(UI_xuanguan_da.class);
	}

	@Test
	public void shareOpensOverTheFarmAndCloses() {
		toWorldMap();
		// a ripe vegetable with three skills: the farm offers to share it
		GameData.player_beibao[0][5] = GameData.player_beibao[0][7] = GameData.player_beibao[0][9] = 1;
		GameData.isfenxiang[0] = true;
		tap("Button_farm");
		until(UI_share.class);
		assertFalse(GameData.isfenxiang[0]);
		back();
		until(UI_Farm.class);
	}
}
