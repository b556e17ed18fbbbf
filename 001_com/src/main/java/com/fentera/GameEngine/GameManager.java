/*
 * Keeps one process-wide screen stack in static fields and one GameManager, the last one
 * constructed, that SocoMain drives each frame through run, paint and the input methods. Stack
 * requests go into the synchronized orders list as {type, module} pairs and are applied by
 * doOrders. doOrders stops as soon as a full-screen load starts. While next is set, only the
 * loading module is updated and drawn, and later orders wait until next has become current. Every
 * change to the covered list drops frameBuffer, so the next paint draws the covered modules again.
 */
package com.fentera.GameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.fentera.demo.ui.GameLoading;
import com.fentera.key.SocoKeyEvent;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.main.ResponseHandler;

import java.util.ArrayList;

/**
 * The module stack. The current module runs, paints and gets input; modules covered by
 * forbidModule/popUpModule wait in modules (modules.get(0) is the one right under the current
 * one) and are painted once into frameBuffer, which is drawn under the current module. The stack
 * calls are queued and done at the start of the next frame, so a module may call them from run,
 * initialize or an input handler, and another thread holding the lock open. A ResetToRunModule
 * drops the calls queued before it, which it would undo.
 */
public class GameManager {
	/**
	 * Covered modules, nearest first; refreshForbidMode paints them from the end so the deepest
	 * one ends up at the bottom of the picture.
	 */
	public static ArrayList<Module> modules = new ArrayList<Module>();
	/** shown while a module that fills the screen loads its assets */
	public static GameLoading loadingMoudule;
	/** the network spinner: while it is waiting it gets the input and is painted on top */
	public static Module waiting;
	/** set when the application goes to the background */
	public static boolean ispause;
	public static ResponseHandler responseHandler;
	/** time of the current frame, System.currentTimeMillis() */
	public static long lThreadTime;
	/** held by the game thread while it runs a frame; other threads take it to touch the game */
	public static final Object open = new Object();

	/**
	 * Stored as boxed Integers in orders; CHANGE and FORBID behave the same except when nothing is
	 * current (see doOrders).
	 */
	private static final int CHANGE = 0;
	private static final int FORBID = 1;
	private static final int RESET = 2;
	/**
	 * Pending stack calls as {Integer type, Module}; guarded by its own monitor, so callers do not
	 * need to hold open to queue one.
	 */
	private static final ArrayList<Object[]> orders = new ArrayList<Object[]>();
	/**
	 * Set by the constructor, so a second new GameManager() replaces what getGameManager returns.
	 */
	private static GameManager gameManager;

	public FrameBuffer frameBuffer;
	private Module current;
	/** waiting for its assets while loadingMoudule is shown */
	private Module next;
	/**
	 * Painted after current on every frame while set, but never run and never given input here.
	 */
	private Module jiaoxue;

	public GameManager() {
		gameManager = this;
	}

	public static GameManager getGameManager() {
		return gameManager;
	}

	/**
	 * m is shown over the current module, which stays under it (as with forbidModule) and comes
	 * back when m closes; with nothing to cover, m fills the screen. null closes the current one.
	 */
	public static void ChangeModule(Module m) {
		order(CHANGE, m);
	}

	/** m is shown over the current module, which stays as it is until m is closed; null closes the current one */
	public static void forbidModule(Module m) {
		order(FORBID, m);
	}

	/** a message over the current module, as forbidModule */
	public static void popUpModule(Module m) {
		order(FORBID, m);
	}

	/** every module on the stack is released and m runs alone */
	public static void ResetToRunModule(Module m) {
		order(RESET, m);
	}

	private static void order(int type, Module m) {
		synchronized (orders) {
			if (type == RESET) {
				// the modules of these calls have not started; the reset would release them
				orders.clear();
			}
			orders.add(new Object[] { type, m });
		}
	}

	/**
	 * The spinner wins only while isWaiting is true; otherwise the loading module while a load is
	 * pending, else current, which may be null before the first order.
	 */
	public Module getCurrentModule() {
		if (waiting != null && waiting.isWaiting()) {
			return waiting;
		}
		return getCurrentModuleWithOutWaiting();
	}

	public Module getCurrentModuleWithOutWaiting() {
		return next != null ? loadingMoudule : current;
	}

	public void setJiaoxue(Module jiaoxue) {
		this.jiaoxue = jiaoxue;
	}

	/** one frame: the queued stack calls, then the current (or loading) module runs */
	public void run() {
		// Orders are applied only when no load is pending, so calls queued during a load stay in
		// orders until next has become current.
		if (next == null) {
			doOrders();
		}
		if (next != null) {
			// With the base GameLoading, ResourceManager.update is also called inside
			// loadingMoudule.run, so the queue advances up to twice per frame.
			ResourceManager.update();
			loadingMoudule.run();
			if (loadingMoudule.getLoadingState() == GameLoading.STATE_FINISH) {
				GameLoading done = loadingMoudule;
				// release may replace the static loadingMoudule; comparing it with the saved
				// reference tells a handover apart from a plain finish.
				done.release();
				if (loadingMoudule != done) {
					// it handed over to another loading module (the logo to the loading screen),
					// which is shown until it finishes in turn
					loadingMoudule.loadAssetManager();
					ResourceManager.waitLoadFinsh();
					loadingMoudule.initialize();
					return;
				}
				// Blocks until every queued asset is in, so the new current module's initialize
				// can use them; its first run comes next frame because of the return below.
				ResourceManager.waitLoadFinsh();
				current = next;
				next = null;
				current.initialize();
			}
			return;
		}
		Module m = getCurrentModule();
		if (m != null) {
			m.run();
		}
	}

	private void doOrders() {
		// Stops when a full-screen load sets next; the orders after it stay queued for later
		// frames.
		while (next == null) {
			Object[] order;
			synchronized (orders) {
				if (orders.isEmpty()) {
					return;
				}
				// Taken under the lock but applied outside it, so other threads queueing orders
				// are not held up while modules load and initialize.
				order = orders.remove(0);
			}
			int type = (Integer) order[0];
			Module m = (Module) order[1];
			// Overlay case: FORBID with a module, or CHANGE with something to cover. Example:
			// CHANGE(B) with A current gives current B and modules [A, ...], and A is not
			// released. CHANGE with nothing current goes on to the full-screen path below.
			if (m != null && (type == FORBID || type == CHANGE && current != null)) {
				load(m);
				if (current != null) {
					// Index 0 is always the nearest covered module; the old current keeps its
					// state because it is not released.
					modules.add(0, current);
				}
				current = m;
				disposeFrameBuffer();
				continue;
			}
			// Closing, resetting and a CHANGE with nothing to cover all drop the current module,
			// releasing it exactly once.
			if (current != null) {
				current.release();
				current = null;
			}
			if (type == RESET) {
				for (Module covered : modules) {
					covered.release();
				}
				modules.clear();
				disposeFrameBuffer();
			}
			// A null module brings the nearest covered one back without initializing it again;
			// with nothing below, the stack stays empty and paint draws nothing.
			if (m == null) {
				// back to the module below
				if (!modules.isEmpty()) {
					current = modules.remove(0);
					disposeFrameBuffer();
				}
			} else if (modules.isEmpty() && loadingMoudule != null) {
				// a full screen: its assets load behind the loading module
				loadingMoudule.loadAssetManager();
				// The loading module's own assets are waited for, but m's are only queued;
				// GameLoading then reports STATE_FINISH once ResourceManager.update finds the
				// queue drained.
				ResourceManager.waitLoadFinsh();
				loadingMoudule.initialize();
				m.loadAssetManager();
				// Setting next ends the loop, and from the next frame run shows the loading module
				// until it finishes.
				next = m;
			} else {
				// With modules covered, or with no loading module at all, m loads synchronously
				// and is initialized within this frame.
				load(m);
				current = m;
			}
		}
	}

	/**
	 * Synchronous: the game thread waits for the whole queue, so the module's initialize and its
	 * first paint find every asset loaded.
	 */
	private void load(Module m) {
		m.loadAssetManager();
		ResourceManager.waitLoadFinsh();
		m.initialize();
	}

	/**
	 * Nulling the field is what makes the next paint draw the covered modules again through
	 * refreshForbidMode.
	 */
	private void disposeFrameBuffer() {
		if (frameBuffer != null) {
			frameBuffer.dispose();
			frameBuffer = null;
		}
	}

	/** input goes to the current module only */
	public void onTouchEvent(MotionEvent event) {
		Module m = getCurrentModule();
		if (m != null) {
			m.onTouchEvent(event);
		}
	}

	public boolean onKeyDown(int keyCode, SocoKeyEvent msg) {
		Module m = getCurrentModule();
		return m != null && m.onKeyDown(keyCode, msg);
	}

	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		Module m = getCurrentModule();
		return m != null && m.onKeyUp(keyCode, msg);
	}

	/** paints the frame: the covered modules (from frameBuffer), the current one and the overlays */
	public void paint() {
		// While loading, nothing else is drawn, not the spinner and not jiaoxue.
		if (next != null) {
			loadingMoudule.paint();
			return;
		}
		if (current == null) {
			return;
		}
		if (!modules.isEmpty()) {
			// Built lazily after a stack change; the covered modules are painted once and the
			// texture is reused every frame until the next change.
			if (frameBuffer == null) {
				refreshForbidMode();
			}
			Texture texture = frameBuffer.getColorBufferTexture();
			DrawUtil.batchBegin();
			DrawUtil.setColor(1, 1, 1, 1);
			// The final true flips the texture vertically, because a frame buffer's colour texture
			// is stored bottom-up compared with what the batch expects.
			DrawUtil.getBatch().draw(texture, 0, 0, GameConfig.SW, GameConfig.SH, 0, 0,
					texture.getWidth(), texture.getHeight(), false, true);
		}
		current.paint();
		if (jiaoxue != null) {
			jiaoxue.paint();
		}
		if (waiting != null && waiting.isWaiting()) {
			waiting.paint();
		}
	}

	/** paints the covered modules, bottom first, into a new frameBuffer */
	public void refreshForbidMode() {
		disposeFrameBuffer();
		if (modules.isEmpty()) {
			return;
		}
		// render has the batch open, so it is ended before the frame buffer is bound; each covered
		// module gets a batch of its own, and paint begins a new one afterwards.
		DrawUtil.batchEnd();
		frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, GameConfig.SW, GameConfig.SH, false);
		frameBuffer.begin();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		for (int i = modules.size() - 1; i >= 0; i--) {
			DrawUtil.batchBegin();
			modules.get(i).paint();
			DrawUtil.batchEnd();
		}
		frameBuffer.end();
		// FrameBuffer.end sets the viewport back to the whole back buffer, so the game area's
		// viewport from SocoMain.render is set again.
		Gdx.gl.glViewport(GameConfig.DW, 0, GameConfig.SW, GameConfig.SH);
	}
}
