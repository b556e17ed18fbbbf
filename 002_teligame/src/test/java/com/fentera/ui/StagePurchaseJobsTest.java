/*
 * Reaches world 1's map with StageJobsTest's scenes and player. Each test taps a purchase unpaid
 * and checks that nothing changed, then makes the billing answer paid and checks the result.
 * waitFor returns the top Module, so a test can keep one screen and tell a later screen of the
 * same class apart from it.
 */
package com.fentera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;

import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.game.GameBegin;
import com.fentera.game.Gamejidi;
import com.fentera.game.scenedata.WorldmapiconActor;
import com.fentera.resource.SpineDef;
import com.fentera.technology.iap.Payment;
import com.fentera.util.ui.Component;
import com.fentera.veggies3.GameTestBase;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

/**
 * Opening the next world (at its first stage) and a revive with money, from the program's start, through this module's
 * TelIGamePay and the carrier billing's stand-in (unpaid unless the test makes it answer paid);
 * the scenes and the player are StageJobsTest's.
 */
public class StagePurchaseJobsTest extends GameTestBase {

	@After
	public void unpaid() {
		// EgamePay's paid flag is static, so it is reset for the next test.
		EgamePay.testAnswersPaid(false);
	}

	@Test
	public void theNextWorldOpensOnlyWhenPaid() throws Exception {
		toMap();
		icon(2);// 去第2世界的门
		waitFor(UI_openNextWorld.class);
		tap("button_uw");
		waitUntil(() -> !Payment.bPay);
		frames(5);
		assertFalse(GameData.isWorldOpen(1));
		assertEquals(UI_openNextWorld.class, top().getClass());
		EgamePay.testAnswersPaid(true);
		tap("button_uw");
		waitUntil(() -> GameData.isWorldOpen(1));
		WorldMap first = (WorldMap) waitFor(WorldMap.class);
		assertTrue(GameData.isWorldOpen(1));
		icon(2);// through the gate, now open, to the new world: its first stage is open
		// Both screens are WorldMaps, so only the identity check against first shows that the new
		// world's map has opened.
		waitUntil(() -> top() instanceof WorldMap && top() != first);
		// World 2 is index 1 here, as in isWorldOpen(1).
		assertEquals(1, GameData.guanka);
		assertTrue(((WorldmapiconActor) ((WorldMap) top()).worldMapIconList.get(0)).isOpen());
		assertFalse(((WorldmapiconActor) ((WorldMap) top()).worldMapIconList.get(1)).isOpen());
		icon(0);
		waitFor(UI_EquipMent_Player.class);
		// Icon 0 leads to stage index 0, the first of the new world.
		assertEquals(0, GameData.guanka2);
	}

	@Test
	public void aReviveIsGivenOnlyWhenPaid() throws Exception {
		toMap();
		icon(1);// 第2关: 城墙会被打破
		waitFor(UI_EquipMent_Player.class);
		tap("Button_play");
		waitFor(GameBegin.class);
		// This stage's wall gets broken, so the revive offer comes up during play.
		waitFor(UI_Resurrection.class);
		int items = GameData.getItemNum(0);
		tap("button_yes");
		waitUntil(() -> !Payment.bPay);
		frames(5);
		assertEquals(UI_Resurrection.class, top().getClass());
		// The unpaid tap leaves the base's HP at or below 0.
		assertTrue(Gamejidi.jidiHP <= 0);
		EgamePay.testAnswersPaid(true);
		tap("button_yes");
		waitFor(GameBegin.class);
		assertEquals(Gamejidi.jidiHP_max, Gamejidi.jidiHP);
		// A paid revive restores HP to its maximum and also adds some of item 0.
		assertTrue(GameData.getItemNum(0) > items);
	}

	/** From the start to the map of world 1, as StageJobsTest's player. */
	private void toMap() throws Exception {
		StageJobsTest.writeScenes();
		startGame();
		UI_Title title = (UI_Title) waitFor(UI_Title.class);
		// Runs once the title is on top, before its intro has ended.
		StageJobsTest.arrange();
		// Unlike waitUntil, this has no frame limit; it ends only when the title's spine leaves
		// cover_event1.
		while (title.spine.getCurrentActionName().equals(SpineDef.cover_event1))
			frame();// 开场放完才接受点击
		tap(266, 600);
		waitFor(UI_xuanguan_da.class);
		tap("button_start");
		waitFor(WorldMap.class);
	}

	private void icon(int index) {
		Component b = ((WorldmapiconActor) ((WorldMap) top()).worldMapIconList.get(index)).getButton();
		// Taps the icon button's centre, with x moved by GameConfig.DW and y mirrored against
		// GameConfig.SH.
		tap(b.getX() + b.getWidth() / 2 + GameConfig.DW, GameConfig.SH - (b.getY() + b.getHeight() / 2));
	}

	private Module waitFor(Class<? extends Module> type) {
		waitUntil(() -> type.isInstance(top()));
		assertEquals(type, top().getClass());
		return top();
	}

	/** frames until the payment's answer (it comes on a thread of its own) has done its part */
	private void waitUntil(BooleanSupplier done) {
		// Capped at 300 frames; if done never holds, the next assertion reports the failure.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++)
			frame();
	}
}
