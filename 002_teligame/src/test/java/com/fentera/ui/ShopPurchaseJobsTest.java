/*
 * Each test writes the map through ShopJobsTest.writeMap, starts the game and drives it by taps
 * and frames until the wanted Module is on top. It taps a purchase once while unpaid and checks
 * that nothing changed. It then makes the billing answer paid, taps again and checks the grant.
 * The answer comes on a thread of its own, so waitUntil steps frames, up to 300, until its effect
 * shows.
 */
package com.fentera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.egame.terminal.paysdk.EgamePay;

import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.resource.SpineDef;
import com.fentera.technology.iap.Payment;
import com.fentera.util.ui.Component;
import com.fentera.veggies3.GameTestBase;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

/**
 * The purchases with money from the program's start, through Platform.pay, Payment,
 * PaymentZwmobi, ZwmobiSDK, the payment SDK's stand-in, this module's TelIGamePay and the
 * carrier billing's stand-in: unpaid unless the test makes the billing answer paid.
 */
public class ShopPurchaseJobsTest extends GameTestBase {

	@After
	public void unpaid() throws Exception {
		// EgamePay's paid flag is static and outlives the test, so it is reset to keep the next
		// test's first tap unpaid.
		EgamePay.testAnswersPaid(false);
		// Pairs with ShopJobsTest.writeMap in toWorldSelect.
		ShopJobsTest.dropMap();
	}

	@Test
	public void coinsAreToppedUpOnlyWhenPaid() throws Exception {
		toWorldSelect();
		tap("button_start");
		waitFor(WorldMap.class);
		tap("button_addcoin");
		waitFor(UI_chongzhi.class);
		// Read before the taps; the lambda at 229 compares against this fixed value.
		int money = GameData.getmoney(), vip = GameData.vipScore;
		tapBar("listCion", "button_buycoin0");// 130000 金币, 10 元
		// Payment.bPay going false marks the answer as handled. The ten extra frames let anything
		// late land before the test checks that nothing changed.
		waitUntil(() -> !Payment.bPay);
		frames(10);
		assertEquals(money, GameData.getmoney());
		assertEquals(vip, GameData.vipScore);
		assertFalse(Payment.bPay);
		EgamePay.testAnswersPaid(true);
		tapBar("listCion", "button_buycoin0");
		waitUntil(() -> GameData.getmoney() != money);
		// One paid tap on this item adds 130000 coins and 100 VIP points.
		assertEquals(money + 130000, GameData.getmoney());
		assertEquals(vip + 100, GameData.vipScore);
		assertEquals(UI_chongzhi.class, top().getClass());
	}

	@Test
	public void diamondsBoughtTheFirstTimeCountTwice() throws Exception {
		toWorldSelect();
		tap("button_start");
		waitFor(WorldMap.class);
		tap("button_adddiamond");
		waitFor(UI_chongzhi.class);
		// Sets item 2 as a first purchase, so its first buy counts twice: 1200 × 2 = 2400, and the
		// second buy adds 1200, for 3600 in all.
		GameData.firstPays[2] = true;
		int gem = GameData.getgem();
		EgamePay.testAnswersPaid(true);
		tapBar("listDiamond", "button_buydiamond2");// 1200 钻石, 10 元
		waitUntil(() -> GameData.getgem() != gem);
		assertEquals(gem + 2400, GameData.getgem());
		frames(10);// the answer's thread ends before the next purchase starts
		tapBar("listDiamond", "button_buydiamond2");
		// Waits for a change from the value after the first buy, not from the start.
		waitUntil(() -> GameData.getgem() != gem + 2400);
		assertEquals(gem + 3600, GameData.getgem());
	}

	@Test
	public void theActivityGiftPackIsGrantedOnlyWhenPaid() throws Exception {
		toActivityGift();
		GameData.player_beibao[1][0] = -1;// 空地, 给礼包里的人参
		int gem = GameData.getgem(), money = GameData.getmoney(), items = GameData.getItemNum(1), vip = GameData.vipScore;
		tap("buy");
		waitUntil(() -> !Payment.bPay);
		frames(10);
		assertEquals(gem, GameData.getgem());
		assertEquals(UI_activity_gift01.class, top().getClass());
		EgamePay.testAnswersPaid(true);
		tap("buy");
		// A paid pack leaves the gift screen for UI_Farm.
		waitFor(UI_Farm.class);
		assertEquals(gem + 2888, GameData.getgem());
		assertEquals(money + 288888, GameData.getmoney());
		assertEquals(items + 28, GameData.getItemNum(1));
		assertEquals(vip + 280, GameData.vipScore);
		// The pack's vegetable lands in slot 1, the one emptied at 257.
		assertEquals(1013, GameData.player_beibao[1][1]);
	}

	@Test
	public void aPaidGiftPackWithNoRoomForItsVegetableShowsTheError() throws Exception {
		toActivityGift();
		// Raises every slot's first value to at least 0, so no slot is marked empty (-1) for the
		// pack's vegetable.
		for (int[] slot : GameData.player_beibao)
			slot[0] = Math.max(slot[0], 0);
		int gem = GameData.getgem();
		EgamePay.testAnswersPaid(true);
		tap("buy");
		waitFor(UI_activity_error.class);
		// The paid pack with no room grants nothing, not even its gems.
		assertEquals(gem, GameData.getgem());
	}

	@Test
	public void theLuxuryPackIsGrantedOnlyWhenPaid() throws Exception {
		toSowing();
		// Adding minus the current count brings item 8 to 0 before base_05 is tapped.
		GameData.addItem(8, -GameData.getItemNum(8), false);// 没有冬瓜种子
		tap("base_05");
		waitFor(UI_haohualibao.class);
		int gem = GameData.getgem(), items = GameData.getItemNum(0), vip = GameData.vipScore;
		tap("confirm01");
		waitUntil(() -> !Payment.bPay);
		frames(10);
		assertEquals(gem, GameData.getgem());
		assertEquals(UI_haohualibao.class, top().getClass());
		EgamePay.testAnswersPaid(true);
		tap("confirm01");
		waitFor(UI_Farm_sowseeds.class);// 回到播种
		assertEquals(gem + 2888, GameData.getgem());
		assertEquals(items + 20, GameData.getItemNum(0));
		assertEquals(vip + 200, GameData.vipScore);
	}

	/** world select -> map -> farm -> the seeds of the empty land 1 */
	private void toSowing() throws Exception {
		toWorldSelect();
		tap("button_start");
		waitFor(WorldMap.class);
		tap(UIStr.json_world02_Button_farm);
		waitFor(UI_Farm.class);
		// Land 1 is marked empty (-1), so tapping it opens the sowing screen.
		GameData.player_beibao[1][0] = -1;
		Component land = ((UI_Farm) top()).landList.get(1).getLandbg();
		// Taps the land's centre, moved right by GameConfig.DW and mirrored against GameConfig.SH
		// to turn the UI's y into the tap's. For example, a component at y=100 with height 40 is
		// tapped at SH - 120.
		tap(land.getX() + land.getWidth() / 2 + GameConfig.DW, GameConfig.SH - (land.getY() + land.getHeight() / 2));
		waitFor(UI_Farm_sowseeds.class);
	}

	/** world select -> the new-year activities -> the first gift pack */
	private void toActivityGift() throws Exception {
		toWorldSelect();
		tap("button_newyear");
		waitFor(UI_activity.class);
		tap("activity1");
		waitFor(UI_activity_gift01.class);
	}

	private void toWorldSelect() throws Exception {
		ShopJobsTest.writeMap();
		startGame();
		// These statics live across tests in the same JVM, so each run sets them afresh before the
		// title shows.
		GameData.startingMovie = false;
		GameData.login_First = true;
		Arrays.fill(GameData.isjiaoxue, false);
		waitFor(UI_Title.class);
		// Capped at 300 frames, so an intro that never ends cannot hang the test.
		for (int i = 0; i < 300 && ((UI_Title) top()).spine.getCurrentActionName().equals(SpineDef.cover_event1); i++)
			frame();// the title takes taps once its intro has played
		tap(266, 600);
		waitFor(UI_xuanguan_da.class);
	}

	private void tapBar(String list, String name) throws Exception {
		Component c = ShopJobsTest.bar(top(), list, name);
		tap(c.getX() + c.getWidth() / 2 + GameConfig.DW, GameConfig.SH - (c.getY() + c.getHeight() / 2));
	}

	/**
	 * isInstance ends the wait, but assertEquals then demands the exact class.
	 */
	private void waitFor(Class<? extends Module> type) {
		waitUntil(() -> type.isInstance(top()));
		assertEquals(type, top().getClass());
	}

	/** frames until the payment's answer (it comes on a thread of its own) has done its part */
	private void waitUntil(BooleanSupplier done) {
		// When the limit is reached with done still false, the loop simply stops, and the caller's
		// next assertion reports the failure.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++)
			frame();
	}
}
