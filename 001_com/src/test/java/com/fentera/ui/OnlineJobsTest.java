/*
 * Drives the game's online features from its start against a local GameServer, with each test
 * beginning as if in a new process. serve() starts the server on a free port, points
 * NetConfig.LOGIN_URL at it and clears NetData, the connection, the session and the player state;
 * stop() closes everything, clears that state again and drops the scene files. Tests reach the
 * world select through toWorldSelect, or through toWorldSelectAs to log in as an account that
 * otherPlayer made with the game's own request classes. They then tap through screens, using until
 * to wait for each screen to reach the top. Private screen fields are read by reflection to check
 * what is shown.
 */
package com.fentera.ui;

import static com.fentera.veggies3.SceneFiles.files;
import static com.fentera.veggies3.SceneFiles.ladder;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.NetConfig;
import com.fentera.game.GameBegin;
import com.fentera.game.scenedata.SceneData;
import com.fentera.net.NetData;
import com.fentera.net.UI_Message;
import com.fentera.net.UI_Waiting;
import com.fentera.resource.SpineDef;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;
import com.fentera.veggies3.GameTestBase;
import com.main.ResponseHandler;
import com.main.Start;
import com.net.Http;
import com.net.Response;
import com.renvatec.request.GenCounterReq;
import com.renvatec.request.V3TianTiScoreReq;
import com.renvatec.response.ack.GenCounterAck;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.gameserver.GameServer;

/**
 * The online part from the program's start against the game server's stand-in: the
 * account, the ladder and its ranking and reward, red packets, and no server at all.
 */
public class OnlineJobsTest extends GameTestBase {
	/**
	 * A new server for each test; serve() starts it and stop() closes it.
	 */
	private GameServer server;
	/**
	 * Set only by the no-server test, so that toWorldSelect does not keep the first-start tutorial
	 * for an account that can never be made.
	 */
	private boolean offline;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, which getPort reports once the server has
		// started.
		server = new GameServer(0);
		server.start();
		// The game reads this static URL when it connects, so it must be set before startGame
		// runs.
		NetConfig.LOGIN_URL = "http://127.0.0.1:" + server.getPort() + "/game/Start";
		newProcess();
	}

	@After
	public void stop() throws Exception {
		Start.closeHttp();
		server.close();
		// A ladder battle sets this static flag; if it stayed true, the next test's battle would
		// also run as a ladder battle.
		GameBegin.istianti = false;
		newProcess();
		// Scene files that tests write (ladder() among them) sit in the shared files map under
		// "sceneData/". Removing them and clearing both parsed caches makes the next test load
		// only its own files.
		files().keySet().removeIf(name -> name.startsWith("sceneData/"));
		SceneData.actorData.clear();
		SceneData.scencedataMap.clear();
	}

	/** What a new process starts with: no NetData in memory, no connection, no session. */
	private static void newProcess() throws Exception {
		// Setting the singleton's static field to null makes the next getInstance build a fresh
		// NetData. The restart test shows that uid and password still come back afterwards.
		Field f = NetData.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		Start.closeHttp();
		Http.s_sessionId = 0;
		GameData.player_own = null;
		Jiaoxue.instance().jiaoxueID = -1;
		// Button touch state is static and shared by all screens, so it is cleared here so that no
		// press leaks into the next start.
		CCButton.clearTouchAble();
	}

	@SuppressWarnings("unchecked")
	private <T> T until(Class<T> c) {
		// Polls for up to 300 frames. The assertion message names the screen that is actually on
		// top, and two more frames let the new screen settle before the test taps it.
		for (int i = 0; i < 300 && !c.isInstance(top()); i++)
			frame();
		assertTrue("expected " + c.getSimpleName() + ", top is " + top(), c.isInstance(top()));
		frames(2);
		return (T) top();
	}

	/**
	 * From the start to the world select, past the daily screens and the tutorials, logged in. A
	 * first start keeps the world select's own tutorial, as a new player has it: it holds back the
	 * ladder reward's request, which has no account to ask for yet.
	 */
	private void toWorldSelect() {
		startGame();
		UI_Title t = until(UI_Title.class);
		// The title ignores taps while its cover_event1 intro is playing.
		while (t.spine.getCurrentActionName().equals(SpineDef.cover_event1))
			frame();
		Arrays.fill(GameData.isjiaoxue, false);
		// Only a first start that is online (uid still 0) keeps tutorial 0. With an account, or
		// offline, every tutorial is switched off.
		GameData.isjiaoxue[0] = NetData.getInstance().uid == 0 && !offline;
		GameData.startingMovie = false;
		GameData.login_First = true;
		tap(266, 600);
		until(UI_xuanguan_da.class);
		// Login and the red packet query are answered asynchronously. This waits up to 100 frames
		// for both a session id and hongBaoAck; offline, neither ever arrives and the loop simply
		// runs out.
		for (int i = 0; i < 100 && (Http.s_sessionId == 0 || NetData.getInstance().hongBaoAck == null); i++)
			frame();
	}

	/** The start of a player who has an account (a ladder score, if score > 0). */
	private void toWorldSelectAs(int score) throws Exception {
		// The account is made on the server before the game starts. Copying its uid, name and
		// password into the fresh NetData makes the game log into it instead of registering a new
		// one.
		GenCounterAck me = otherPlayer(score);
		NetData.getInstance().uid = me.getUid();
		NetData.getInstance().userName = me.getUserName();
		NetData.getInstance().passwd = me.getPasswd();
		toWorldSelect();
	}

	@Test
	public void anAccountIsMadeThenLoggedIntoAfterARestart() throws Exception {
		toWorldSelect();
		NetData first = NetData.getInstance();
		assertTrue(first.uid > 0 && Http.s_sessionId != 0);
		long made = Http.s_sessionId;
		// A simulated restart: the same saved data, but nothing held in memory.
		newProcess();
		toWorldSelect();
		// A different NetData object with the same uid and password shows the account was restored
		// and logged into, not made again.
		assertNotSame(first, NetData.getInstance());
		assertEquals(first.uid, NetData.getInstance().uid);
		assertEquals(first.passwd, NetData.getInstance().passwd);
		long session = Http.s_sessionId;
		// A non-zero session that differs from the first one proves a fresh login took place.
		assertTrue(session != 0 && session != made);
		// logged in: the activities screen asks for no new login
		tap("button_newyear");
		until(UI_activity.class);
		frames(10);
		assertEquals(session, Http.s_sessionId);
	}

	@Test
	public void aLadderBattleSendsItsScoreAndAnExtraTimerIsBought() throws Exception {
		ladder();
		toWorldSelectAs(0);
		assertTrue(toLadderBattle() != null);
		// Checks a value in the player's bag (row 30, column 1) that the ladder battle's setup
		// gives.
		assertEquals(1000, GameData.player_beibao[30][1]);
		assertTrue(GameBegin.istianti);
		// The player starts out holding no extra ladder timer.
		assertEquals(0, GameData.player_tianti_time);
		until(UI_Resurrection.class);
		// Declining the revive leads to the result screen. Going back from there to the world
		// select is the path along which the score reaches the server.
		tap("button_no");
		until(UI_Game_levelSuccess.class);
		frames(60);
		tap("button_ss");
		until(UI_xuanguan_da.class);
		// the score reached the server: the player is ranked first, and the day's reward comes
		UI_Tianti_prize prize = until(UI_Tianti_prize.class);
		// The only ranked player, so rank 1.
		assertEquals(1, prize.rank);
		tap(266, 100);
		until(UI_xuanguan_da.class);
		// no timer left: buying one takes 300 diamonds, and without them nothing is given
		tap("button_tt");
		until(UI_tianti.class);
		// Gems are set to exactly 0, so the first purchase attempt must fail.
		GameData.addgem(-GameData.getgem(), false);
		tap("button_s4");
		until(UI_tianti_ontime.class);
		tap("tbutton_confirm1999");
		until(UI_noEnoughDiamond.class);
		assertEquals(0, GameData.player_tianti_time);
		back();
		until(UI_tianti.class);
		// Exactly 300 gems: the purchase succeeds and leaves 0, which confirms the price.
		GameData.addgem(300, false);
		tap("button_s4");
		until(UI_tianti_ontime.class);
		tap("tbutton_confirm1999");
		until(UI_tianti.class);
		assertEquals(1, GameData.player_tianti_time);
		assertEquals(0, GameData.getgem());
	}

	@Test
	public void theLadderLineupIsNotSavedAsThePlayersOwn() throws Exception {
		ladder();
		toWorldSelectAs(0);
		// The player's own lineup is set before the ladder battle, which fights with a different
		// lineup.
		GameData.player = new int[] { 0, -1, -1 };
		toLadderBattle();
		until(UI_Resurrection.class);
		tap("button_no");
		until(UI_Game_levelSuccess.class);// saves, the battle still below it
		// the app is closed here and started again
		newProcess();
		toWorldSelect();
		// After the restart, the saved lineup is still the player's own and not the ladder's.
		assertArrayEquals(new int[] { 0, -1, -1 }, GameData.player);
	}

	@Test
	public void theRankingComesSortedWithTheOwnRank() throws Exception {
		// Scores of 700 and 350 around the player's own 500 put the player at rank 2 of 3.
		otherPlayer(700);
		otherPlayer(350);
		toWorldSelectAs(500);
		// Because the player has a score, the ladder reward screen opens first and has to be
		// closed.
		until(UI_Tianti_prize.class);
		tap(266, 100);
		until(UI_xuanguan_da.class);
		tap("button_tt");
		until(UI_tianti.class);
		tap("button_rank01");
		UI_Tianti_rank01 rank = until(UI_Tianti_rank01.class);
		// rank.ack is filled in when the ranking answer arrives; the loop waits up to 100 frames
		// for it.
		for (int i = 0; i < 100 && rank.ack == null; i++)
			frame();
		frames(2);
		// The rank label sits in the screen's layout field "ui", while the bars are in "itemList".
		assertEquals("2", ((CCLabelAtlas) ((Component) field(rank, "ui")).getComponent("ranking_num")).getNumber());
		List<Component> bars = ranking(rank);
		assertEquals(3, bars.size());
		String[] shown = new String[3];
		for (int i = 0; i < 3; i++)
			shown[i] = ((CCLabelAtlas) bars.get(i).getComponent("ranking_starnum01")).getNumber();
		// The bars come highest score first.
		assertArrayEquals(new String[] { "700", "500", "350" }, shown);
		// the ladder's other screens open and close
		tap("ranking_button_gift");
		until(UI_Tianti_gift.class);
		tap("tt_close");
		until(UI_Tianti_rank01.class);
		back();
		until(UI_tianti.class);
		tap("button_help01");
		until(UI_tt_help.class);
		tap("thelpclose");
		until(UI_tianti.class);
	}

	@Test
	public void theLadderRewardIsGrantedOnce() throws Exception {
		// A single higher score puts the player second; the reward asserted below is 588 gems.
		otherPlayer(900);
		int gems = GameData.getgem();
		toWorldSelectAs(700);
		until(UI_Tianti_prize.class);
		assertEquals(gems + 588, GameData.getgem());
		tap(266, 100);
		until(UI_xuanguan_da.class);
		tap("button_tt");
		until(UI_tianti.class);
		// Thirty frames on the ladder screen: no second reward screen appears and the gem count
		// stays the same, so the reward was granted only once.
		frames(30);
		assertTrue(top() instanceof UI_tianti);
		assertEquals(gems + 588, GameData.getgem());
	}

	@Test
	public void aRedPacketIsClaimed() throws Exception {
		toWorldSelectAs(0);
		int gems = GameData.getgem();
		tap("button_newyear");
		until(UI_activity.class);
		tap("activity4");
		until(UI_HongBao.class);
		frames(3);
		// tap returns whether a widget named bt01 was found and hit.
		assertTrue(tap("bt01"));
		until(UI_HongBao_prize.class);
		assertEquals(gems + 10, GameData.getgem());
		tap(266, 100);
		until(UI_HongBao.class);
		// The remaining count drops from 6 to 5 only once the updated answer has arrived, so the
		// test waits for that.
		for (int i = 0; i < 100 && NetData.getInstance().hongBaoAck.getCount() == 6; i++)
			frame();
		assertEquals(5, NetData.getInstance().hongBaoAck.getCount());
		// A second claim opens no prize screen and adds no gems.
		tap("bt01");
		frames(10);
		assertTrue(top() instanceof UI_HongBao);
		assertEquals(gems + 10, GameData.getgem());
	}

	@Test
	public void withoutAServerTheSpinnerThenTheErrorAndTheGameGoesOn() throws Exception {
		// The port is kept so that a socket that never answers can take it over later.
		int port = server.getPort();
		server.close();
		offline = true;
		toWorldSelect();
		tap("button_newyear");
		until(UI_activity.class);
		tap("activity3");
		until(UI_tianti.class);
		// Waits for the failed connection attempt to close the game's connection.
		for (int i = 0; i < 100 && !Start.http.isClosed; i++)
			frame();
		// the server's port takes the connection but never answers, then goes away
		try (ServerSocket silent = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			tap("button_rank01");
			frames(5);
			assertTrue(top() instanceof UI_Waiting);
		}
		UI_Message message = until(UI_Message.class);
		// The exact message text the game shows when a connection fails.
		assertEquals("联网失败", field(message, "msg"));
		tap(266, 400);
		until(UI_Tianti_rank01.class);
		back();
		until(UI_tianti.class);
		// No account was ever made, so uid stays 0.
		assertEquals(0, NetData.getInstance().uid);
	}

	/** An account of someone else with a ladder score, made through the game's own requests. */
	private GenCounterAck otherPlayer(int score) throws Exception {
		// A separate login connection of its own, so the game's Start.http is never touched.
		Http http = Http.getLoginHttp(NetConfig.LOGIN_URL, new ResponseHandler(), Start.callBack);
		GenCounterReq.request(http, 0, 0, "1.0.0", "1", "phone", "android", false);
		// The account request's answer gives uid, name, password and sid.
		GenCounterAck made = new GenCounterAck(answer(http));
		if (score > 0) {
			// The score report is tied to the new account's sid and uid, and its answer is read
			// and discarded.
			V3TianTiScoreReq.request(http, made.getSid(), made.getUid(), score, false);
			answer(http);
		}
		http.close();
		return made;
	}

	private static Response answer(Http http) throws InterruptedException {
		// Waits up to 500 × 10 ms, about 5 s. If the answer never comes, remove(0) throws on the
		// empty vector and the test fails.
		for (int i = 0; i < 500 && http.netResponseVector.isEmpty(); i++)
			Thread.sleep(10);
		return http.netResponseVector.remove(0);
	}

	@SuppressWarnings("unchecked")
	private static List<Component> ranking(UI_Tianti_rank01 rank) throws Exception {
		return (List<Component>) field(rank, "itemList");
	}

	private static Object field(Object o, String name) throws Exception {
		// getDeclaredField finds only fields declared by the object's own class, not inherited
		// ones.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
