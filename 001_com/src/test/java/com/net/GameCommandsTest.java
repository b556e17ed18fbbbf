/*
 * Tests the game's network commands against a GameServer built with 0, whose reported port becomes
 * NetConfig.LOGIN_URL for the whole class. Each test sends a request bean through the Http that
 * Start hands out. The reply reaches the shared handler, which only queues it, and answer() takes
 * replies in arrival order. So every step sends one request and reads its ack before the next.
 * Http.s_sessionId is static and shared by every test in the class, and newPlayer overwrites it
 * each time.
 */
package com.net;

import com.NetConfig;
import com.main.ResponseHandler;
import com.main.Start;
import com.renvatec.AckBean;
import com.renvatec.request.GenCounterReq;
import com.renvatec.request.UserLoginReq;
import com.renvatec.request.V3HongBaoReq;
import com.renvatec.request.V3TianTiRankListReq;
import com.renvatec.request.V3TianTiRewardReq;
import com.renvatec.request.V3TianTiScoreReq;
import com.renvatec.response.ack.GenCounterAck;
import com.renvatec.response.ack.UserLoginAck;
import com.renvatec.response.ack.V3HongBaoAck;
import com.renvatec.response.ack.V3TianTiRankListAck;
import com.renvatec.response.ack.V3TianTiRewardAck;
import com.renvatec.response.ack.V3TianTiScoreAck;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.gameserver.GameServer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/**
 * Each command the game sends: made by its request bean over Start's login connection, answered
 * by the server stand-in, decoded by its ack bean.
 */
public class GameCommandsTest {
	static GameServer server;
	/**
	 * A blocking queue lets the test thread wait for a reply that handle adds, whichever thread
	 * calls handle.
	 */
	static final LinkedBlockingQueue<Response> answers = new LinkedBlockingQueue<Response>();
	static final ResponseHandler handler = new ResponseHandler() {
		@Override
		public void handle(Response resp) {
			answers.add(resp);
		}
	};

	@BeforeClass
	public static void startServer() throws Exception {
		server = new GameServer(0);
		server.start();
		NetConfig.LOGIN_URL = "http://127.0.0.1:" + server.getPort() + "/game/Start";
		// Runs after LOGIN_URL is changed, so any connection Start already held is closed before a
		// test asks for one.
		Start.closeHttp();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		// Start's connection is closed before the server it points at.
		Start.closeHttp();
		server.close();
	}

	static Http http() {
		return Start.getHttp(Start.callBack.getLoginUrl(), 0, handler, Start.callBack);
	}

	static Response answer() throws InterruptedException {
		// Waits at most ten seconds; a null means nothing came, and the test fails with "no
		// answer" instead of hanging.
		Response resp = answers.poll(10, TimeUnit.SECONDS);
		assertNotNull("no answer", resp);
		return resp;
	}

	/** A new player, logged in as Netsender does it: the session id goes into every later frame. */
	static GenCounterAck newPlayer() throws InterruptedException {
		// Sends whatever session id is current (the one a previous test left, if any), then stores
		// the new player's sid for later frames.
		GenCounterReq.request(http(), Http.s_sessionId, 0, "1.0.0", "1", "phone", "android", false);
		GenCounterAck ack = new GenCounterAck(answer());
		Http.s_sessionId = ack.getSid();
		return ack;
	}

	@Test
	public void accountIsMadeThenLoggedInto() throws Exception {
		// A one-element array, because the anonymous delegate cannot assign a local variable.
		final AckBean[] told = new AckBean[1];
		NetDelegate delegate = new NetDelegate() {
			public boolean callBack(AckBean ack) {
				told[0] = ack;
				return false;
			}

			public boolean callBackFailure(int netState, String msg) {
				return false;
			}

			public boolean callBackFailure(Request req) {
				return false;
			}
		};
		// Taken before the request, so servertime >= before shows the server stamps a time no
		// earlier than the send, on the same clock.
		long before = System.currentTimeMillis();
		GenCounterReq.request(delegate, http(), 0, 0, "1.0.0", "1", "phone", "android", true);
		Response resp = answer();
		GenCounterAck made = new GenCounterAck(resp);
		resp.callBack(made);
		assertSame(made, told[0]);
		assertTrue(made.getUid() > 0 && made.getSid() != 0 && made.getServertime() >= before);
		assertFalse(made.getPasswd().isEmpty());

		UserLoginReq.request(http(), made.getSid(), made.getUserName(), made.getPasswd(), made.getNickName(), 0, "1.0.0", "1", "phone", "android", false);
		UserLoginAck login = new UserLoginAck(answer());
		assertEquals(made.getUid(), login.getUid());
		assertEquals(made.getUserName(), login.getUserName());
		// The nickname given at creation comes back as otherName.
		assertEquals(made.getNickName(), login.getOtherName());
		assertTrue(login.getSid() != 0 && login.getServertime() >= made.getServertime());
	}

	@Test
	public void ladderScoresComeBackRanked() throws Exception {
		GenCounterAck first = newPlayer();
		V3TianTiScoreReq.request(http(), first.getSid(), first.getUid(), 700, false);
		// Each ladder ack is expected to report result 1.
		assertEquals(1, new V3TianTiScoreAck(answer()).getResult());
		GenCounterAck second = newPlayer();
		V3TianTiScoreReq.request(http(), second.getSid(), second.getUid(), 350, false);
		assertEquals(1, new V3TianTiScoreAck(answer()).getResult());

		V3TianTiRankListReq.request(http(), second.getSid(), second.getUid(), false);
		V3TianTiRankListAck list = new V3TianTiRankListAck(answer());
		assertEquals(1, list.getResult());
		// Only these two players post scores in this class, so the second, at 350 below 700, ranks
		// 2.
		assertEquals(2, list.getRank());
		// Scores come highest first: {700, 350}.
		assertArrayEquals(new int[] { 700, 350 }, list.getScoreArry());

		V3TianTiRewardReq.request(http(), second.getSid(), second.getUid(), false);
		V3TianTiRewardAck reward = new V3TianTiRewardAck(answer());
		assertEquals(1, reward.getResult());
		// The reward reports the same rank, 2.
		assertEquals(2, reward.getRank());
	}

	@Test
	public void redPacketIsTaken() throws Exception {
		GenCounterAck player = newPlayer();
		long before = System.currentTimeMillis();
		V3HongBaoReq.request(http(), player.getSid(), player.getUid(), 2, 1, false);
		V3HongBaoAck ack = new V3HongBaoAck(answer());
		assertEquals(1, ack.getType());
		assertEquals(1, ack.getResult());
		assertEquals(5, ack.getCount());
		assertEquals(0, ack.getPayLimit());
		assertEquals(20, ack.getGemCount());
		// The packet's time must lie after the server time, and the server time no earlier than
		// the send.
		assertTrue(ack.getServerTime() >= before && ack.getTime() > ack.getServerTime());
	}
}
