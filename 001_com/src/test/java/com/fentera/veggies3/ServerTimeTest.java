/*
 * Starts a time server on a free port whose clock runs three days ahead and points the
 * soco.servertime.url property at it. It then starts the activity and waits up to 10 s for
 * SynTime.getTime() to come within 5 s of now plus three days.
 */
package com.fentera.veggies3;

import static org.junit.Assert.assertEquals;

import com.fentera.technology.SynTime;
import com.sun.net.httpserver.HttpServer;

import java.time.Clock;
import java.time.Duration;

import org.junit.Test;

import stubs.timeserver.TimeServer;

public class ServerTimeTest extends GameTestBase {

	@Test
	public void theGameTakesTheServersTime() throws Exception {
		Duration ahead = Duration.ofDays(3);
		HttpServer server = TimeServer.start(0, Clock.offset(Clock.systemUTC(), ahead));
		String before = System.getProperty("soco.servertime.url");
		System.setProperty("soco.servertime.url", "http://127.0.0.1:" + server.getAddress().getPort()
				+ "/gamecharge/services/soco/selecttime");
		try {
			startActivity();
			long deadline = System.currentTimeMillis() + 10000;
			while (Math.abs(SynTime.getTime() - System.currentTimeMillis() - ahead.toMillis()) > 5000
					&& System.currentTimeMillis() < deadline) {
				Thread.sleep(50);
			}
			// The same 5000 ms tolerance as the loop allows for the time the request and the
			// polling took.
			assertEquals(System.currentTimeMillis() + ahead.toMillis(), SynTime.getTime(), 5000);
		} finally {
			System.setProperty("soco.servertime.url", before);
			server.stop(0);
		}
	}
}
