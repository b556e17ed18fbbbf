/*
 * Checks that Start.getHttp with a callback whose isDanji() is true gives a Danji connection. A
 * request sent through it must go straight to the delegate's callBackFailure(Request), leave the
 * connection unblocked and queue nothing. The @After closes the connection Start keeps, so the
 * next test gets a new one.
 */
package com.main;

import com.SocoNetCallBack;
import com.net.Danji;
import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.AckBean;
import com.renvatec.request.V3TianTiScoreReq;
import org.junit.After;
import org.junit.Test;

import java.util.Vector;

import static org.junit.Assert.*;

public class StartTest {
	@After
	public void closeConnection() {
		Start.closeHttp();
	}

	@Test
	public void singlePlayerSendsNothingAndFailsTheRequest() {
		SocoNetCallBack danji = new SocoNetCallBack() {
			@Override
			public boolean isDanji() {
				return true;
			}
		};
		Http http = Start.getHttp("http://127.0.0.1:1/game/Start", 0, new ResponseHandler(), danji);
		assertTrue(http instanceof Danji);
		final Vector<Request> failed = new Vector<Request>();
		V3TianTiScoreReq bean = V3TianTiScoreReq.request(new NetDelegate() {
			public boolean callBack(AckBean ack) {
				return false;
			}

			public boolean callBackFailure(int netState, String msg) {
				return false;
			}

			public boolean callBackFailure(Request req) {
				failed.add(req);
				return false;
			}
		}, http, 0, 1, 100, true);
		// The failed request must be the very object the bean holds, not a copy.
		assertSame(bean.request, failed.get(0));
		assertFalse(http.isBlock());
		assertTrue(http.netRequestVector.isEmpty());
	}
}
