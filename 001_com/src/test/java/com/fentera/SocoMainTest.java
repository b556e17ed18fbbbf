/*
 * Builds SocoMain for a desktop platform, fits a wide screen with black bars, and checks that a
 * touch and a back key reach the top module in game coordinates.
 */
package com.fentera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.util.platform.Platform;

import org.junit.After;
import org.junit.Test;

public class SocoMainTest {
	private MotionEvent touched;
	private int keyUp = -1;

	@After
	public void tearDown() {
		// USE_BLACK_BOARD is static and outlives this test, so it is switched back off.
		GameConfig.USE_BLACK_BOARD = false;
	}

	@Test
	public void wideScreenInputReachesTheTopModuleInGameCoordinates() {
		Platform platform = new Platform() {
			public int getPaltForm() {
				return PLATFORM_DESKTOP;
			}

			public String getSystemLang() {
				return "zh";
			}
		};
		SocoMain main = new SocoMain(platform);
		assertSame(platform, Platform.platform);
		GameConfig.USE_BLACK_BOARD = true;
		// With bars on, the test expects a game width of 1066 and bars of 267 each, since 1600 − 2
		// × 267 = 1066.
		SocoMain.fitScreen(1600, 1708);
		assertEquals(1066, GameConfig.SW);
		assertEquals(267, GameConfig.DW);
		assertEquals(2.0f, GameConfig.f_zoom, 0.001f);

		GameManager.modules.clear();
		GameManager.waiting = null;
		GameManager.loadingMoudule = null;
		main.gm = new GameManager();
		GameManager.ChangeModule(new Module() {
		});
		GameManager.forbidModule(new Module() {
			@Override
			public void onTouchEvent(MotionEvent event) {
				touched = event;
			}

			@Override
			public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
				keyUp = keyCode;
				return true;
			}
		});
		main.gm.run();
		// The point lies 100 past the left bar and 50 above the bottom edge. The test expects it
		// to arrive as (100, 50) at the module opened with forbidModule, which covers the plain
		// one.
		main.touchDown(267 + 100, 1708 - 50, 0, 0);
		assertTrue(main.keyUp(4));
		assertEquals(MotionEvent.ACTION_DOWN, touched.getAction());
		assertEquals(100, touched.getX(), 0);
		assertEquals(50, touched.getY(), 0);
		assertEquals(4, keyUp);
	}
}
