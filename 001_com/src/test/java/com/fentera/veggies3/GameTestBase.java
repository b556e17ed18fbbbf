/*
 * Drives a Robolectric-built MainActivity the way a device would, for the game tests that extend
 * it. startActivity creates the activity, and startGame then plays the surface callbacks on the
 * AndroidGraphics it keeps. Only after startGame can frame run, since frame and every input helper
 * draw through that field. tap, drag and back dispatch events through the activity and draw a
 * frame after each. top and widget read the game's current module and its layouts by reflection,
 * and the play helpers combine all of these into paths through the screens.
 */
package com.fentera.veggies3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.NetConfig;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.game.GameBegin;
import com.fentera.game.Gamebutton;
import com.fentera.net.Netsender;
import com.fentera.resource.SpineDef;
import com.fentera.ui.GameData;
import com.fentera.ui.UI_Title;
import com.fentera.ui.UI_tianti;
import com.fentera.ui.UI_xuanguan_da;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.Component;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import com.fentera.technology.ZwmobiSDK;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.timeserver.TimeServer;

/**
 * Stands in for the device's part of a running game (test side): builds MainActivity with
 * Robolectric, then does what Android's GL thread would do (surface created and changed, one
 * onDrawFrame a frame) and delivers taps and the back key the way Android does, through the
 * activity. Tests of the running game extend it.
 */
@RunWith(GdxRobolectricRunner.class)
@Config(qualifiers = "w533dp-h854dp-mdpi", shadows = { ShadowEGLImpl.class, ShadowGLES20ForGdx.class })
public abstract class GameTestBase {
	/** the screen, in pixels: the game's design size */
	protected static final int WIDTH = 533, HEIGHT = 854;

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	// Set only by startGame; frame, and so tap, drag, hud and back, call onDrawFrame on it and
	// need startGame first, because startActivity alone leaves it null.
	private AndroidGraphics graphics;
	// Wall-clock ms at which the last frame began; it is 0 before the first frame, so the first
	// frame never sleeps.
	private long lastFrame;
	// A GL10 that needs no device: glGetString gives the ES 2.0 version text for GL_VERSION and an
	// empty string otherwise, and every other method returns 0, false or null by its return type.
	private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("glGetString"))
					return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "";
				Class<?> r = method.getReturnType();
				return r == int.class ? 0 : r == boolean.class ? false : null;
			});

	{
		// the game's server and the time and billing-stat services are the stand-ins on this
		// machine (a test may point them elsewhere on loopback before it starts the game)
		NetConfig.LOGIN_URL = "http://127.0.0.1:28080/game/Start";
		Netsender.socketUrl = "127.0.0.1";
		Netsender.port = 28080;
		// System properties hold for the whole JVM until changed, so a test that points them
		// elsewhere restores them afterwards, as ServerTimeTest does.
		System.setProperty("soco.servertime.url", "http://127.0.0.1:" + TimeServer.PORT + "/gamecharge/services/soco/selecttime");
		System.setProperty("soco.billingstat.url", "http://127.0.0.1:" + TimeServer.PORT + "/socomanager/payTypeQuery.action");
	}

	/** Starts the app as the launcher would (created, started, resumed); the game is not yet drawn. */
	protected MainActivity startActivity() {
		// Every MediaPlayer data source reports a duration of 100 ms and no preparation delay, so
		// sounds prepare without real media.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// setup() takes the activity through create, start, postCreate, resume and visible, in
		// that order.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Runs what the start posted to the main looper, so the caller sees its effects.
		idle();
		return activity;
	}

	/** Starts the app and its surface, up to the game's create() and first resize(). */
	protected MainActivity startGame() {
		startActivity();
		// Read only after startActivity, because the activity's start is what sets Gdx.graphics.
		graphics = (AndroidGraphics) Gdx.graphics;
		// Same order as the GL thread: created, then changed to the design size; the game's
		// create() and first resize() run in these two calls.
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
		idle();
		return activity;
	}

	/**
	 * One frame: what the GL thread does, then what is queued for the UI thread. Frames are paced
	 * at the game's GameConfig.FPS, and each is one 1/FPS step of Gdx.graphics.getDeltaTime(), by
	 * which the game times itself, however long the machine took for it.
	 */
	protected void frame() {
		// If FPS were 30, the step is 1000 / 30 = 33 ms by integer division. A frame begun 20 ms
		// ago waits 13 ms, and one begun 40 ms ago waits not at all.
		long wait = lastFrame + 1000 / GameConfig.FPS - System.currentTimeMillis();
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		lastFrame = System.currentTimeMillis();
		try {
			Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			last.setAccessible(true);
			// AndroidGraphics takes the delta as the time since lastFrameTime. Setting it exactly
			// 1/FPS s before now makes the next delta one step, whatever the sleep or the previous
			// frame took; FPS 30 would give 33,333,333 ns.
			last.setLong(graphics, System.nanoTime() - 1000000000L / GameConfig.FPS);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		graphics.onDrawFrame(gl10);
		// Then runs what the frame posted to the main looper.
		idle();
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Frames until a module of that class is on top, at most n; that module, or null. */
	@SuppressWarnings("unchecked")
	protected <T> T framesUntil(Class<T> c, int n) {
		// The check comes before each frame, so a module already on top costs no frame; n bounds
		// the frames, not the checks.
		for (int i = 0; i < n && !c.isInstance(top()); i++)
			frame();
		// top() is read again, so the result is what is on top after the last frame run.
		return c.isInstance(top()) ? (T) top() : null;
	}

	/**
	 * Starts the game and goes on to the world select as a player would: frames until the title's
	 * cover has played its opening (before that the title ignores taps), a tap on the title, then
	 * frames (through the opening story, UI_startMoving, on a first start) until UI_xuanguan_da
	 * is on top. Returns it, or null if it did not come.
	 */
	protected UI_xuanguan_da playToWorldSelect() {
		startGame();
		UI_Title title = framesUntil(UI_Title.class, 300);
		// Spins only while the cover still plays cover_event1, at most 300 frames; a missing title
		// skips the wait, and the tap and the search below still run.
		for (int i = 0; title != null && i < 300 && title.spine.getCurrentActionName().equals(SpineDef.cover_event1); i++)
			frame();
		// Middle of the width and two thirds down: (266, 569) for the 533x854 screen, by integer
		// division.
		tap(WIDTH / 2, HEIGHT * 2 / 3);
		return framesUntil(UI_xuanguan_da.class, 600);
	}

	protected static void idle() {
		// Runs the main looper's due tasks on the test thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** the module the game runs now (a waiting or loading module while there is one), or null */
	protected static Module top() {
		GameManager gm = GameManager.getGameManager();
		return gm == null ? null : gm.getCurrentModule();
	}

	/**
	 * Buys item payId through the game's Platform.pay; the answer the PaymentListener gets, as
	 * "success orderId", or null if none came within 5 seconds.
	 */
	protected String pay(int payId, String order) throws InterruptedException {
		// Capacity one: a second answer would make add throw IllegalStateException on the
		// listener's thread.
		BlockingQueue<String> answer = new ArrayBlockingQueue<String>(1);
		Platform.platform.pay(payId, order, (ok, orderId) -> answer.add(ok + " " + orderId));
		// Runs what the purchase posted to the main looper before waiting; the answer may come
		// from another thread, hence the blocking poll.
		idle();
		String result = answer.poll(5, TimeUnit.SECONDS);
		// The answer's thread clears ZwmobiSDK.paymentListener after telling it; a next purchase waits for that.
		for (int i = 0; i < 100 && ZwmobiSDK.paymentListener != null; i++)
			Thread.sleep(10);
		return result;
	}

	/** A finger down and up at screen pixels (x, y), y from the top, a frame after each. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/**
	 * A finger down at screen pixels (x1, y1), moved in four steps to (x2, y2) and lifted there, a
	 * frame after each: how a player pulls the slingshot.
	 */
	protected void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 0; i <= 4; i++) {
			// i runs from 0 to 4, so there are five moves: the first repeats the down point and
			// the last reaches (x2, y2). From (100, 700) to (100, 500), the moves are at y 700,
			// 650, 600, 550, 500.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	/** Taps the middle of the widget of that name on the top module's layout; false if there is none. */
	protected boolean tap(String widget) {
		Component c = widget(top(), widget);
		if (c == null)
			return false;
		// Component works in pixels with y up, shifted by the black board's DW
		tap(c.getX() + c.getWidth() / 2 + GameConfig.DW, GameConfig.SH - (c.getY() + c.getHeight() / 2));
		return true;
	}

	/**
	 * From the world select into a ladder battle (its scene: SceneFiles.ladder) with the first
	 * vegetable offered picked three times, every monster seen; the battle, or null if none came.
	 */
	protected GameBegin toLadderBattle() {
		// Writes the game's static GameData directly before the taps, so the ladder screen finds
		// these values when it opens.
		GameData.player_tianti[0][1] = -1;
		GameData.player_tianti_time = 1;
		for (int[] seen : GameData.Emeny)
			seen[1] = 1;
		tap("button_tt");
		// Its result is not checked; if UI_tianti never comes, tap(String) finds no widget and
		// returns false, and the method returns null after 300 frames.
		framesUntil(UI_tianti.class, 300);
		for (int i = 0; i < 3; i++)
			tap("button_s1");
		tap("button_s4");
		return framesUntil(GameBegin.class, 300);
	}

	/** Taps the battle's HUD button of that index (GameBegin on top). */
	protected void hud(int index) throws Exception {
		Field f = GameBegin.class.getDeclaredField("gamebutton");
		f.setAccessible(true);
		// The gamebutton array is private, hence reflection; if GameBegin is not on top, f.get
		// throws, and a bad index throws as well.
		Gamebutton b = ((Gamebutton[]) f.get(top()))[index];
		// Gamebutton x and y are converted the same way as a Component's centre in tap(String):
		// shifted by DW, with y flipped from SH.
		tap(b.x + GameConfig.DW, GameConfig.SH - b.y);
		// Two more frames after the tap's own two.
		frames(2);
	}

	/** The back key pressed and released, a frame after each. */
	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both now, with metaState 0; the event is recycled right
		// after dispatch, so nothing may keep a reference to it.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Looks through the module's Component fields (its layouts) for a widget of that name. */
	protected static Component widget(Object module, String name) {
		// Walks from the module's class up to Object, so layouts declared in superclasses are
		// found too; a null module gives no class and a null result.
		for (Class<?> c = module == null ? null : module.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Component.class.isAssignableFrom(f.getType()))
					continue;
				try {
					f.setAccessible(true);
					Component ui = (Component) f.get(module);
					// A field's own component matches by name first, then getComponent searches
					// beneath it; the first field that yields a match wins.
					Component found = ui == null ? null : (name.equals(ui.getName()) ? ui : ui.getComponent(name));
					if (found != null)
						return found;
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return null;
	}
}
