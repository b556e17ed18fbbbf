/*
 * Checks how GameManager switches, stacks and feeds input to modules, using Screen modules that
 * write each callback into one shared log. Each test makes requests such as ChangeModule,
 * forbidModule, popUpModule or ResetToRunModule. It then drives gm.run() through frame() and sends
 * an up event through touch(). Last, it compares the log and the module stack with the expected
 * order. GameManager keeps modules, loadingMoudule and waiting in static fields, so setUp resets
 * them before every test.
 */
package com.fentera.GameEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fentera.demo.ui.GameLoading;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class GameManagerTest {
	private final List<String> log = new ArrayList<String>();
	private GameManager gm;

	class Screen extends Module {
		final String name;
		/**
		 * When this is true, isWaiting reports the screen as blocking, and that decides whether a
		 * waiting module takes the touch.
		 */
		boolean waits;

		Screen(String name) {
			this.name = name;
		}

		@Override
		public void loadAssetManager() {
			log.add(name + ".load");
		}

		@Override
		public boolean initialize() {
			log.add(name + ".init");
			return false;
		}

		@Override
		public void run() {
			log.add(name + ".run");
		}

		@Override
		public void release() {
			log.add(name + ".release");
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			log.add(name + ".touch");
		}

		@Override
		public boolean isWaiting() {
			return waits;
		}
	}

	@Before
	public void setUp() {
		GameManager.modules.clear();
		GameManager.loadingMoudule = null;
		GameManager.waiting = null;
		gm = new GameManager();
	}

	private void frame() {
		gm.run();
	}

	private void touch() {
		gm.onTouchEvent(new MotionEvent(MotionEvent.ACTION_UP, 10, 10, 0));
	}

	/**
	 * Requests take effect at the next run(). Right after forbidModule the title is still current.
	 * After that frame the dialog has loaded, initialized and run, with the title at index 0 of
	 * the stack. ChangeModule(null) then releases the dialog and resumes the title without a new
	 * load or init.
	 */
	@Test
	public void overlayRunsAndTakesInputUntilClosed() {
		Screen title = new Screen("title");
		Screen dialog = new Screen("dialog");
		GameManager.ChangeModule(title);
		frame();
		GameManager.forbidModule(dialog);
		assertSame(title, gm.getCurrentModule());
		frame();
		assertSame(title, GameManager.modules.get(0));
		touch();
		GameManager.ChangeModule(null);
		frame();
		touch();
		assertTrue(GameManager.modules.isEmpty());
		assertEquals(Arrays.asList("title.load", "title.init", "title.run", "dialog.load", "dialog.init",
				"dialog.run", "dialog.touch", "dialog.release", "title.run", "title.touch"), log);
	}

	/**
	 * All three requests are applied in one frame: shop covers lock, which covers map, so the
	 * stack reads [lock, map]. Of the two ResetToRunModule calls only map2 starts. It starts after
	 * every stacked module is released, and map1 never loads.
	 */
	@Test
	public void changeCoversTheTopAndOnlyTheLastResetRuns() {
		Screen map = new Screen("map");
		Screen lock = new Screen("lock");
		Screen shop = new Screen("shop");
		GameManager.ChangeModule(map);
		GameManager.popUpModule(lock);
		GameManager.ChangeModule(shop);
		frame();
		assertSame(shop, gm.getCurrentModule());
		assertEquals(Arrays.asList(lock, map), GameManager.modules);
		GameManager.ChangeModule(null);
		frame();
		assertSame(lock, gm.getCurrentModule());
		log.clear();
		GameManager.ResetToRunModule(new Screen("map1"));
		GameManager.ResetToRunModule(new Screen("map2"));
		frame();
		assertEquals(Arrays.asList("lock.release", "map.release", "map2.load", "map2.init", "map2.run"), log);
		assertTrue(GameManager.modules.isEmpty());
	}

	/**
	 * The spinner is never loaded or run here; it takes the touch only while its waits flag is
	 * set.
	 */
	@Test
	public void waitingModuleTakesInputWhileTheNetworkBlocks() {
		Screen game = new Screen("game");
		Screen spinner = new Screen("spinner");
		GameManager.waiting = spinner;
		GameManager.ChangeModule(game);
		frame();
		spinner.waits = true;
		touch();
		spinner.waits = false;
		touch();
		assertSame(game, gm.getCurrentModuleWithOutWaiting());
		assertEquals(Arrays.asList("game.load", "game.init", "game.run", "spinner.touch", "game.touch"), log);
	}

	/**
	 * The loading module marks itself finished in its first run. So the title's assets are
	 * requested in frame one, and in frame two the loading module is released before the title is
	 * initialized and run.
	 */
	@Test
	public void fullScreenModuleStartsWhenTheLoadingModuleFinishes() {
		GameLoading loading = new GameLoading() {
			@Override
			public void loadAssetManager() {
			}

			@Override
			public void run() {
				log.add("loading.run");
				B_state = STATE_FINISH;
			}

			@Override
			public void release() {
				log.add("loading.release");
			}
		};
		GameManager.loadingMoudule = loading;
		GameManager.ChangeModule(new Screen("title"));
		frame();
		frame();
		assertEquals(Arrays.asList("title.load", "loading.run", "loading.release", "title.init", "title.run"), log);
	}
}
