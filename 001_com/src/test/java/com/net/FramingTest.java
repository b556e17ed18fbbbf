/*
 * Sends requests through Start's connections to a GameServer on a free port and reads each answer
 * from the queue the shared handler fills. Start keeps one connection, which is closed after every
 * test so the next getHttp makes a new one. Told records what a request's delegate is told, and
 * answer() waits up to 10 s for the next Response. The tests cover socket and HTTP connections,
 * answers nobody waits for, ports nobody listens on, the game's lock and error answers.
 */
package com.net;

import com.SocoNetCallBack;
import com.fentera.GameEngine.GameManager;
import com.main.ResponseHandler;
import com.main.Start;
import com.renvatec.AckBean;
import com.renvatec.request.GenCounterReq;
import com.renvatec.response.ack.GenCounterAck;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.gameserver.GameServer;

import java.net.ServerSocket;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/**
 * The frames between Start's connections and the server stand-in.
 */
public class FramingTest {
	static GameServer server;
	static final LinkedBlockingQueue<Response> answers = new LinkedBlockingQueue<Response>();
	/**
	 * Answers are queued here rather than handled, so each test calls callBack on the Response
	 * itself to reach a delegate.
	 */
	static final ResponseHandler handler = new ResponseHandler() {
		@Override
		public void handle(Response resp) {
			answers.add(resp);
		}
	};
	static final Vector<String> quits = new Vector<String>();
	/**
	 * Only quitGame is overridden; getQuitGameMsg and the rest keep SocoNetCallBack's behaviour.
	 */
	static final SocoNetCallBack callBack = new SocoNetCallBack() {
		@Override
		public void quitGame(String str, int type, NetErrorListener netErrorListener) {
			quits.add(str);
		}
	};

	/** Counts the acks and failures a request's delegate is told of. */
	static class Told implements NetDelegate {
		final Vector<Object> got = new Vector<Object>();

		public boolean callBack(AckBean ack) {
			got.add(ack);
			return false;
		}

		public boolean callBackFailure(int netState, String msg) {
			return false;
		}

		public boolean callBackFailure(Request req) {
			got.add(req);
			return false;
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		server = new GameServer(0);
		server.start();
		// Drops any connection an earlier test class left in Start.
		Start.closeHttp();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	@After
	public void closeConnection() {
		Start.closeHttp();
		answers.clear();
	}

	static Response answer() throws InterruptedException {
		Response resp = answers.poll(10, TimeUnit.SECONDS);
		assertNotNull("no answer", resp);
		return resp;
	}

	static void genCounter(NetDelegate delegate, Http http, boolean block) {
		GenCounterReq.request(delegate, http, 0, 0, "1.0.0", "1", "phone", "android", block);
	}

	@Test
	public void roundTripOverTheSocketThenClose() throws Exception {
		Http socket = Start.getHttp("127.0.0.1", server.getPort(), handler, callBack);
		assertTrue(socket instanceof SocoSocket);
		Told told = new Told();
		genCounter(told, socket, true);
		Response resp = answer();
		assertEquals(4, resp.getProtocolID());
		GenCounterAck ack = new GenCounterAck(resp);
		resp.callBack(ack);
		assertEquals(ack, told.got.get(0));
		// The reader drops the waiting entries just after handing the answer on.
		for (int i = 0; i < 100 && !Http.blocks.isEmpty(); i++)
			Thread.sleep(10);
		assertFalse(socket.isBlock());
		assertTrue(Http.blocks.isEmpty());

		Start.closeHttp();
		assertTrue(socket.isClosed);
		// After closeHttp, getHttp must build a new connection rather than return the closed one.
		assertNotSame(socket, Start.getHttp("127.0.0.1", server.getPort(), handler, callBack));
	}

	@Test
	public void answerNobodyWaitsForStillReachesTheHandler() throws Exception {
		Http socket = Start.getHttp("127.0.0.1", server.getPort(), handler, callBack);
		Told told = new Told();
		// The stand-in answers under its own lock, so holding it keeps the answer back until the
		// request has left the table of waiting requests.
		synchronized (server) {
			genCounter(told, socket, false);
			Request waiting = null;
			// Polls up to 1000 x 5 ms, five seconds, for the request's entry to appear.
			for (int i = 0; i < 1000 && waiting == null; i++) {
				Thread.sleep(5);
				waiting = Http.blocks.remove("0");
			}
			assertNotNull(waiting);
		}
		Response orphan = answer();
		assertEquals(4, orphan.getProtocolID());
		orphan.callBack(new GenCounterAck(orphan));
		// The orphan's callback reaches no delegate, yet the answer still came to the handler.
		assertTrue(told.got.isEmpty());

		genCounter(told, socket, false);
		Response next = answer();
		next.callBack(new GenCounterAck(next));
		// A later request on the same socket is answered and its delegate told exactly once.
		assertEquals(1, told.got.size());
	}

	@Test
	public void closedConnectionFailsTheWaitingRequest() throws Exception {
		// Opening and then closing a ServerSocket gives a port with nobody listening, so
		// connections to it fail.
		ServerSocket gone = new ServerSocket(0);
		int port = gone.getLocalPort();
		gone.close();
		// Both the socket kind and the login HTTP kind must fail in the same way.
		Http[] https = { Start.getHttp("127.0.0.1", port, handler, callBack),
				Http.getLoginHttp("http://127.0.0.1:" + port + "/game/Start", handler, callBack) };
		for (Http http : https) {
			Told told = new Told();
			quits.clear();
			genCounter(told, http, true);
			// Up to 500 x 10 ms, five seconds, for both the quit message and the closed flag.
			for (int i = 0; i < 500 && (quits.isEmpty() || !http.isClosed); i++)
				Thread.sleep(10);
			assertTrue(http.isClosed);
			assertTrue(told.got.get(0) instanceof Request);
			assertEquals(callBack.getQuitGameMsg(), quits.get(0));
		}
	}

	@Test
	public void answerWaitsWhileTheGameHoldsItsLock() throws Exception {
		Http http = Start.getHttp("http://127.0.0.1:" + server.getPort() + "/game/Start", 0, handler, callBack);
		synchronized (GameManager.open) {// as while a frame runs
			genCounter(new Told(), http, false);
			// While the lock is held, no answer reaches the handler within 500 ms; it comes once
			// the lock is released.
			assertNull(answers.poll(500, TimeUnit.MILLISECONDS));
		}
		assertEquals(4, answer().getProtocolID());
	}

	@Test
	public void errorAnswerReachesTheHandlerAsNegativeId() throws Exception {
		Http http = Start.getHttp("http://127.0.0.1:" + server.getPort() + "/game/Start", 0, handler, callBack);
		Request.newRequest(99).send(false, http, false);
		Response resp = answer();
		assertEquals(-2, resp.getProtocolID());
		assertTrue(resp.getErrorMessage().contains("99"));
	}
}
