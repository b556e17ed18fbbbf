/*
 * Entry point that libGDX calls on its render thread. create sets up the screen fitting, the input
 * routing, the GameManager and the first ChangeModule order. Each render then runs one frame of
 * the stack and paints it inside the game area's viewport. Every frame, every resume and every
 * touch or key callback holds GameManager.open, so another thread that takes the lock finds the
 * game between frames. Touches are moved into game-area coordinates before any module sees them;
 * gestures reach the current module with libGDX's screen values.
 */
package com.fentera;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.demo.ui.GameLoading;
import com.fentera.key.SocoKeyEvent;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;

/**
 * The libGDX application: fits the design size to the screen, shows gameLoading while the start
 * module loads, then runs the module stack every frame and hands it the input.
 */
public class SocoMain implements ApplicationListener, InputProcessor {
	private static SocoMain instance;
	/** the loading module shown first (V3Main sets it; UI_Logo replaces it when done) */
	public static GameLoading gameLoading;
	public GameManager gm;
	/** the first module after loading */
	protected Module startModule;

	public SocoMain(Platform platform) {
		// Stored in a static before create runs, so code reached from create can already use it.
		Platform.platform = platform;
		instance = this;
	}

	public static SocoMain getInstance() {
		return instance;
	}

	@Override
	public void create() {
		// Fits once to the window size at start; resize is empty, so a later size change does not
		// refit.
		fitScreen(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The back key is caught so that it reaches keyUp and the current module (GameBegin pauses
		// on it) instead of going to the system.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		// SocoMain comes first in the multiplexer; its touch handlers always return false, so the
		// GestureDetector still receives every touch and can report gestures.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, new GestureDetector(
				new GestureDetector.GestureAdapter() {
					@Override
					public boolean longPress(float x, float y) {
						Module m = gm.getCurrentModule();
						return m != null && m.longPress(x, y);
					}

					@Override
					public boolean fling(float velocityX, float velocityY, int button) {
						Module m = gm.getCurrentModule();
						return m != null && m.fling(velocityX, velocityY, button);
					}

					@Override
					public boolean pan(float x, float y, float deltaX, float deltaY) {
						Module m = gm.getCurrentModule();
						return m != null && m.pan(x, y, deltaX, deltaY);
					}

					@Override
					public boolean panStop(float x, float y, int pointer, int button) {
						Module m = gm.getCurrentModule();
						return m != null && m.panStop(x, y, pointer, button);
					}
				})));
		gm = new GameManager();
		// gameLoading must be set before create; if it is null, doOrders skips the loading screen
		// and loads the start module synchronously on the first frame.
		GameManager.loadingMoudule = gameLoading;
		// Only queued here; the first render applies it.
		GameManager.ChangeModule(startModule);
	}

	/**
	 * The screen w x h shows the design size OSW x OSH stretched to fit; with USE_BLACK_BOARD a
	 * screen wider than the design keeps its shape, with black bars of DW pixels left and right.
	 */
	public static void fitScreen(int w, int h) {
		GameConfig.RW = w;
		GameConfig.RH = h;
		GameConfig.SH = h;
		GameConfig.SW = w;
		// Letterboxing only for screens wider than the design. Example with a design of 800×480 on
		// a 2400×1080 screen: SW = 1080*800/480 = 1800 and DW = (2400-1800)/2 = 300. A narrower
		// screen is stretched instead, with SW = w and DW = 0.
		if (GameConfig.USE_BLACK_BOARD && (float) w / h > (float) GameConfig.OSW / GameConfig.OSH) {
			GameConfig.SW = h * GameConfig.OSW / GameConfig.OSH;
		}
		GameConfig.DW = (GameConfig.RW - GameConfig.SW) / 2;
		GameConfig.clipDW = GameConfig.DW;
		GameConfig.f_zoomx = (float) GameConfig.SW / GameConfig.OSW;
		GameConfig.f_zoomy = (float) GameConfig.SH / GameConfig.OSH;
		// Example: 1024×768 against 800×480 has no bars and gives f_zoomx 1.28 and f_zoomy 1.6, so
		// f_zoom 1.28 and f_zoom2 1.6.
		GameConfig.f_zoom = Math.min(GameConfig.f_zoomx, GameConfig.f_zoomy);
		GameConfig.f_zoom2 = Math.max(GameConfig.f_zoomx, GameConfig.f_zoomy);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
		synchronized (GameManager.open) {
			// Set before gm.run, so all game code in this frame reads the same time.
			GameManager.lThreadTime = System.currentTimeMillis();
			gm.run();
			// The whole window is cleared first so the side bars stay black, then drawing is
			// limited to the game area, which starts DW pixels from the left.
			Gdx.gl.glViewport(0, 0, GameConfig.RW, GameConfig.RH);
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			Gdx.gl.glViewport(GameConfig.DW, 0, GameConfig.SW, GameConfig.SH);
			// gm.paint draws inside this open batch; GameManager.refreshForbidMode ends and
			// restarts it around its frame buffer.
			DrawUtil.batchBegin();
			gm.paint();
			DrawUtil.batchEnd();
		}
	}

	@Override
	public void pause() {
		GameManager.ispause = true;
	}

	/** the GL context may have been lost in the background: the textures are made again */
	@Override
	public void resume() {
		synchronized (GameManager.open) {
			// Taken so that reloading textures cannot overlap a frame or an input callback.
			ResourceManager.reLoad();
		}
	}

	@Override
	public void dispose() {
	}

	private boolean touch(int action, int screenX, int screenY, int pointer) {
		synchronized (GameManager.open) {
			// Example with DW 300 and SH 1080: a touch at screen (350, 80) becomes (50, 1000),
			// since libGDX screen y grows downward and game y grows upward.
			gm.onTouchEvent(new MotionEvent(action, screenX - GameConfig.DW, GameConfig.SH - screenY, pointer));
		}
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return touch(MotionEvent.ACTION_DOWN, screenX, screenY, pointer);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return touch(MotionEvent.ACTION_UP, screenX, screenY, pointer);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return touch(MotionEvent.ACTION_MOVE, screenX, screenY, pointer);
	}

	@Override
	public boolean keyDown(int keycode) {
		synchronized (GameManager.open) {
			// A new SocoKeyEvent per call; the result tells libGDX whether the current module used
			// the key.
			return gm.onKeyDown(keycode, new SocoKeyEvent(SocoKeyEvent.ACTION_DOWN, keycode));
		}
	}

	@Override
	public boolean keyUp(int keycode) {
		synchronized (GameManager.open) {
			return gm.onKeyUp(keycode, new SocoKeyEvent(SocoKeyEvent.ACTION_UP, keycode));
		}
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
