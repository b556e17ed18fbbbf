/*
 * Drives a fresh game from startGame through the logo, loading screen and title, asserting the top
 * module at each stage. titleReady is the shared wait for the title's cover to leave its first
 * action. The third test plays once against a local game server and keeps the uid and
 * firstCalendar. It then ends the activity, resets the static state a new process would have, and
 * starts again to check that the saved data and account come back.
 */
package com.fentera.veggies3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.NetConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.SpineDef;
import com.fentera.ui.GameData;
import com.fentera.ui.UI_Loading;
import com.fentera.ui.UI_Logo;
import com.fentera.ui.UI_Title;
import com.fentera.ui.UI_startMoving;
import com.fentera.ui.UI_xuanguan_da;
import com.fentera.util.libgdx.ResourceManager;
import com.main.Start;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;

import stubs.gameserver.GameServer;

/** The start, MainActivity to the title and on to the world select; the next start. */
public class StartJobTest extends GameTestBase {

	/** frames until the title's cover has played its opening action (it takes no input before) */
	private UI_Title titleReady() {
		UI_Title title = framesUntil(UI_Title.class, 300);
		assertNotNull("no title, top is " + top(), title);
		// At most 300 frames; the assert below fails the test if the cover is still on its first
		// action.
		for (int i = 0; i < 300 && title.spine.getCurrentActionName().equals(SpineDef.cover_event1); i++)
			frame();
		assertEquals(SpineDef.cover_event2, title.spine.getCurrentActionName());
		return title;
	}

	@Test
	public void theFirstStartGoesFromTheLogoThroughTheOpeningStoryToTheWorldSelect() {
		startGame();
		// After one frame the logo must be on top.
		frame();
		assertTrue(top() instanceof UI_Logo);
		assertNotNull(framesUntil(UI_Loading.class, 300));
		UI_Title title = framesUntil(UI_Title.class, 300);
		assertNotNull(title);
		// Right after the title appears, its cover must still be on the first action.
		assertEquals(SpineDef.cover_event1, title.spine.getCurrentActionName());
		// the sounds V3Main registers at the start are loaded (the battle's, which no screen loads)
		assertNotNull(ResourceManager.getSound(AudioDef.Sound_pea_ogg));
		assertEquals(0, GameData.daymun7); // the first login is counted

		titleReady();
		tap(WIDTH / 2, HEIGHT * 2 / 3);
		// One frame past the tap's own two, then UI_startMoving must be on top.
		frame();
		assertTrue("top is " + top(), top() instanceof UI_startMoving);
		assertNotNull(framesUntil(UI_xuanguan_da.class, 600));
		assertFalse(GameData.startingMovie);
	}

	@Test
	public void theBackKeyOnTheTitleWaitsForTheCoverThenGoesOnAsATap() {
		startGame();
		UI_Title title = framesUntil(UI_Title.class, 300);
		// A back press during the cover's first action leaves the same title instance on top.
		back();
		assertSame(title, top());
		titleReady();
		back();
		frame();
		assertTrue("top is " + top(), top() instanceof UI_startMoving);
	}

	@Test
	public void theNextStartReadsBackThePlayersDataAndTheAccount() throws Exception {
		GameServer server = new GameServer(0);
		server.start();
		NetConfig.LOGIN_URL = "http://127.0.0.1:" + server.getPort() + "/game/Start";
		try {
			assertNotNull(playToWorldSelect());
			// The uid arrives from the server asynchronously, so frames run until it is set, at
			// most 300.
			for (int i = 0; i < 300 && NetData.getInstance().uid == 0; i++)
				frame();
			long uid = NetData.getInstance().uid, first = GameData.firstCalendar;
			assertNotEquals(0, uid);
			assertTrue(new File(activity.getFilesDir(), "v3-GameData.bin").exists());
			// Pause, stop, destroy: the order in which Android ends an activity.
			controller.pause().stop().destroy();

			// a new process: the defaults in memory, no account, no modules
			GameData.startingMovie = true;
			GameData.firstCalendar = 0;
			Field f = NetData.class.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
			// Clears the module list, so what top() returns next comes only from the new start.
			GameManager.modules.clear();

			startGame();
			titleReady();
			assertFalse(GameData.startingMovie);
			assertEquals(first, GameData.firstCalendar);
			assertEquals(uid, NetData.getInstance().uid);
			tap(WIDTH / 2, HEIGHT * 2 / 3);
			frame();
			assertTrue("top is " + top(), top() instanceof UI_xuanguan_da); // no opening story again
		} finally {
			Start.closeHttp();
			server.close();
		}
	}
}
