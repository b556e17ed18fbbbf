/*
 * Runs the game for game.frames frames, 600 by default, playing the steps of game.input at their
 * frame numbers. It prints each step and each change of the top module, and sends logs to stdout
 * through ShadowLog. Before play it starts the time server on TimeServer.PORT and the game server
 * on 28080, skipping either whose port is taken, and stops only those it started.
 */
package com.fentera.veggies3;

import com.fentera.GameEngine.Module;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.time.Clock;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import stubs.gameserver.GameServer;
import stubs.timeserver.TimeServer;

/**
 * Stands in for a device starting the game (test side; its name keeps it out of the default test
 * run): mvn -q -pl 001_com -am test -Dtest=StartGame -Dgame.frames=600 -Dgame.input='...'
 * game.input is a list of steps "FRAME:tap:X,Y", "FRAME:tap:WIDGET", "FRAME:drag:X1,Y1,X2,Y2" or
 * "FRAME:back" separated by ';' (X,Y in screen pixels from the top left of the 533x854 screen;
 * WIDGET a name on the top module's layout; a drag moves a finger over a few frames, as a player
 * pulls the slingshot). Prints the class of the module on top each time it changes, and what the
 * game prints and logs. The stand-ins of the time server and the game's server serve on loopback while
 * it runs (GameTestBase points the game at 127.0.0.1:28080).
 */
public class StartGame extends GameTestBase {

	@Test
	public void run() throws IOException {
		ShadowLog.stream = System.out;
		HttpServer server = null;
		GameServer gameServer = null;
		try {
			server = TimeServer.start(TimeServer.PORT, Clock.systemUTC());
		} catch (BindException e) {
			// a stand-in started by hand is already serving
		}
		try {
			gameServer = new GameServer(28080);
			gameServer.start();
		} catch (BindException e) {
			// likewise
		}
		try {
			play();
		} finally {
			if (server != null)
				server.stop(0);
			if (gameServer != null)
				gameServer.close();
		}
	}

	private void play() {
		int frames = Integer.getInteger("game.frames", 600);
		// With no game.input there is one empty step, which the length check below skips.
		String[] steps = System.getProperty("game.input", "").split(";");
		startGame();
		Module shown = null;
		for (int f = 0; f < frames; f++) {
			for (String step : steps) {
				// At most three parts, so coordinates after the second colon keep their commas:
				// "120:tap:266,569" splits into 120, tap and 266,569.
				String[] s = step.trim().split(":", 3);
				// Every step is scanned on every frame, so one frame may hold several steps, run
				// in list order; a frame that is not a number throws NumberFormatException.
				if (s.length < 2 || Integer.parseInt(s[0]) != f)
					continue;
				System.out.println("[frame " + f + "] " + step.trim());
				if (s[1].equals("back")) {
					back();
				} else if (s[1].equals("drag")) {
					String[] xy = s[2].split(",");
					drag(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), Float.parseFloat(xy[2]), Float.parseFloat(xy[3]));
				} else if (s[2].matches("\\d+(\\.\\d+)?,\\d+(\\.\\d+)?")) {
					String[] xy = s[2].split(",");
					tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				} else if (!tap(s[2])) {
					System.out.println("[frame " + f + "] no widget " + s[2] + " on " + top());
				}
			}
			// The steps' own frames come on top of this one, so a tap adds two frames beyond the
			// loop's count.
			frame();
			// Compared by identity, so a new instance of the same class is printed too.
			if (top() != shown) {
				shown = top();
				System.out.println("[frame " + f + "] top: " + (shown == null ? null : shown.getClass().getName()));
			}
		}
	}
}
