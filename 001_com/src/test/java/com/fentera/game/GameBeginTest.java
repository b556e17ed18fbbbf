/*
 * Plays a small level frame by frame against the real asset folder. writeScene puts scene files in
 * a temporary folder, setUp routes sceneData paths there, and proxy() answers for GL, graphics,
 * application and audio without a device. Each test writes its scene and calls start() to load and
 * initialize a new GameBegin. It then advances with frame(), shoots with shoot() and reads the
 * game's static fields. GameBegin, GameData, GameConfig and GameManager keep much of their state
 * in statics, so setUp resets it and tearDown restores the zoom and the Gdx fields.
 */
package com.fentera.game;

import static com.fentera.veggies3.SceneFiles.actor;
import static com.fentera.veggies3.SceneFiles.head;
import static com.fentera.veggies3.SceneFiles.monster;
import static com.fentera.veggies3.SceneFiles.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.fentera.DirFiles;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.scenedata.BlockActor;
import com.fentera.game.scenedata.SceneData;
import com.fentera.game.scenedata.SpriteActor;
import com.fentera.ui.GameData;
import com.fentera.ui.Jiaoxue;
import com.fentera.ui.UI_Game_levelSuccess;
import com.fentera.ui.UI_Resurrection;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A stage from a scene file written here (a background, a block, one monster in each of two waves)
 * played frame by frame from new GameBegin() with the game's assets; GL, sound and the clock are
 * stand-ins, so no device is needed.
 */
public class GameBeginTest {
	/** one folder for all the tests: ResourceManager keeps the file handles it gave out */
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	private GameBegin game;
	private float[] zoom;

	@Before
	public void setUp() throws Exception {
		GdxNativesLoader.load();
		final File scenes = dir.getRoot();
		Gdx.files = new DirFiles(new File("src/main/assets")) {
			@Override
			public FileHandle internal(String path) {
				// Only paths under sceneData/ go to the temporary folder, so the level comes from
				// writeScene while every image and skeleton still comes from src/main/assets.
				return path.startsWith("sceneData/") ? new FileHandle(new File(scenes, path)) : super.internal(path);
			}

			@Override
			public FileHandle local(String path) {
				return new FileHandle(new File(scenes, path));// 存档
			}
		};
		Gdx.gl = Gdx.gl20 = proxy(GL20.class);
		Gdx.graphics = proxy(Graphics.class);
		Gdx.app = proxy(Application.class);
		Gdx.audio = proxy(Audio.class);
		Platform.platform = new Platform() {
			public int getPaltForm() {
				return PLATFORM_DESKTOP;
			}

			public String getSystemLang() {
				return "zh";
			}
		};
		// The four zoom values are saved for tearDown and set to 1, so scene coordinates are used
		// unscaled.
		zoom = new float[] { GameConfig.f_zoom, GameConfig.f_zoom2, GameConfig.f_zoomx, GameConfig.f_zoomy };
		GameConfig.f_zoom = GameConfig.f_zoom2 = GameConfig.f_zoomx = GameConfig.f_zoomy = 1;
		// GameManager's private orders list is cleared so that opened() only finds screens
		// requested during this test.
		orders().clear();
		SceneData.actorData.clear();
		SceneData.scencedataMap.clear();
		GameBegin.istianti = false;
		GameData.guanka = 0;
		GameData.guanka2 = 0;
		GameData.guanka_type = SceneData.SCENCE_ICONTYPE_NOMARL;
		GameData.isHardModel = false;
		GameData.fangyutaLevel1 = "0";
		GameData.player = new int[] { 0, -1, -1 };
		GameData.player_beibao[0] = new int[] { 21600, 1000, 1, 0, 500, -1, -1, -1, -1, -1, -1 };
		for (int i = 0; i < GameData.Emeny.length; i++) {
			GameData.Emeny[i][1] = 1;// 都见过了，不弹图鉴
		}
		Arrays.fill(GameData.isjiaoxue, false);// 教学都学过了
		Jiaoxue.instance().jiaoxueID = -1;
		// A MusicKey that is no longer empty after the test tells tearDown there is music to
		// unload.
		AudioUtil.MusicKey = "";
	}

	@After
	@SuppressWarnings("unchecked")
	public void tearDown() throws Exception {
		// release() is called only when the game got as far as having a gamejidi.
		if (game != null && game.gamejidi != null) {
			game.release();
		}
		if (!AudioUtil.MusicKey.equals("")) {
			ResourceManager.unload(AudioUtil.MusicKey);
			AudioUtil.MusicKey = "";
		}
		ResourceManager.clear();
		// the scene files go with the folder: other tests must read the game's own
		Field files = ResourceManager.class.getDeclaredField("files");
		files.setAccessible(true);
		((Map<String, ?>) files.get(null)).keySet().removeIf(name -> name.startsWith("sceneData/"));
		GameConfig.f_zoom = zoom[0];
		GameConfig.f_zoom2 = zoom[1];
		GameConfig.f_zoomx = zoom[2];
		GameConfig.f_zoomy = zoom[3];
		Gdx.files = null;
		Gdx.gl = Gdx.gl20 = null;
		Gdx.graphics = null;
		Gdx.app = null;
		Gdx.audio = null;
	}

	/**
	 * Each of the two waves brings one monster with 1 hp, so one shot frees its slot (kind −1).
	 * The test then waits up to 500 frames for GameEnd. It expects three stars, a hit value of
	 * 100, and the coins collected both added to the saved money and shown by the success screen.
	 */
	@Test
	public void monstersComeAreHitAndDieAndTheStageIsWon() throws Exception {
		writeScene(SpriteLibrary.Enemy_DDL, 1, 40);
		int money = GameData.getmoney();
		start();
		for (int wave = 1; wave <= 2; wave++) {
			int monster = waitMonster(SpriteLibrary.Enemy_DDL);
			assertEquals(wave, GameBegin.i_wave);
			shoot();
			for (int i = 0; i < 100 && GameBegin.GameSprite[monster].kind > -1; i++) {
				frame();
			}
			assertEquals(-1, GameBegin.GameSprite[monster].kind);
		}
		for (int i = 0; i < 500 && !GameBegin.GameEnd; i++) {
			frame();
		}
		assertTrue(GameBegin.GameEnd);
		UI_Game_levelSuccess success = (UI_Game_levelSuccess) opened(UI_Game_levelSuccess.class);
		assertEquals(3, field(success, "star"));
		assertEquals(100, field(success, "_hit"));
		assertTrue(GameBegin.jinbi >= 4 * 20);// 每个怪掉两枚金币
		assertEquals(money + GameBegin.jinbi, GameData.getmoney());
		assertEquals(GameBegin.jinbi, field(success, "getMoneny"));
	}

	/**
	 * No shot is fired. The test waits up to 1000 frames for UI_Resurrection, then expects the
	 * base's HP at or below zero and fuhuo at 1.
	 */
	@Test
	public void aFallenBaseOpensTheReviveOffer() throws Exception {
		writeScene(SpriteLibrary.Enemy_PPM, 100000, 200);// 喷子弹的薄荷猫
		start();
		waitMonster(SpriteLibrary.Enemy_PPM);
		for (int i = 0; i < 1000 && opened(UI_Resurrection.class) == null; i++) {
			frame();
		}
		assertTrue(Gamejidi.jidiHP <= 0);
		assertTrue(opened(UI_Resurrection.class) != null);
		assertEquals(1, GameBegin.fuhuo);
	}

	@Test
	public void feverStartsWhenTheComboBarFills() throws Exception {
		writeScene(SpriteLibrary.Enemy_DDL, 1, 40);
		start();
		int monster = waitMonster(SpriteLibrary.Enemy_DDL);
		// Starting one below FEVER_COMBO means the kill from a single shot should fill the bar;
		// fever then begins and the count goes back to 0.
		GameBegin.Combo_num = GameBegin.FEVER_COMBO - 1;
		shoot();
		for (int i = 0; i < 100 && GameBegin.GameSprite[monster].kind > -1; i++) {
			frame();
		}
		assertTrue(GameBegin.isFever);
		assertEquals(0, GameBegin.Combo_num);
	}

	@Test
	public void theUnkillableMonstersTutorialHoldsItUntilItIsHitAndPushedBack() throws Exception {
		writeScene(SpriteLibrary.Enemy_TTJ, 100000, 40);
		// Flag 14 is set and Jiaoxue's assets are fully loaded before start, so that jiaoxueID is
		// 14 once the monster appears, as asserted below.
		GameData.isjiaoxue[14] = true;
		Jiaoxue jiaoxue = Jiaoxue.instance();
		jiaoxue.loadAsset();
		ResourceManager.waitLoadFinsh();
		start();
		int monster = waitMonster(SpriteLibrary.Enemy_TTJ);
		assertEquals(14, jiaoxue.jiaoxueID);
		for (int i = 0; i < 100 && jiaoxue.jiaoxue_index == 0; i++) {
			frame();// 快步走到半屏
		}
		assertEquals(1, jiaoxue.jiaoxue_index);
		float y = GameBegin.GameSprite[monster].y;
		// Over these 50 frames the monster's y may move by at most 1, the tolerance of the next
		// check.
		frames(50);
		assertEquals(y, GameBegin.GameSprite[monster].y, 1);// 停着等
		shoot();
		for (int i = 0; i < 100 && jiaoxue.jiaoxue_index < 3; i++) {
			frame();// 打回屏幕上方
		}
		assertEquals(3, jiaoxue.jiaoxue_index);
		// With 100000 hp the monster survives the shot. The tap pair that follows is what the test
		// expects to end the tutorial and clear flag 14.
		assertTrue(GameBegin.GameSprite[monster].life > 0);
		game.onTouchEvent(new MotionEvent(MotionEvent.ACTION_DOWN, 266, 400, 0));
		game.onTouchEvent(new MotionEvent(MotionEvent.ACTION_UP, 266, 400, 0));
		frame();
		assertFalse(jiaoxue.isjiaoxue());
		assertFalse(GameData.isjiaoxue[14]);
	}

	@Test
	public void aDecorationIsScaledOnceLikeABlock() throws Exception {
		writeScene(SpriteLibrary.Enemy_DDL, 1, 40);
		// The block and the decoration use the same NPC_XLongA skeleton and std action, so at zoom
		// 2 their collision widths must match. A different width would show one of them scaled a
		// different number of times.
		GameConfig.f_zoom = GameConfig.f_zoom2 = GameConfig.f_zoomx = GameConfig.f_zoomy = 2;
		start();
		Rectangle block = ((BlockActor) game.blockList.get(0)).getSpine().getCollisionRect();
		Rectangle tree = ((SpriteActor) game.sceneData.getAllActorListByType(SceneData.TYPE_SPRITE).get(0))
				.getSpine().getCollisionRect();
		assertEquals(block.width, tree.width, 0.01f);
	}

	/**
	 * waitLoadFinsh runs between loadAssetManager and initialize, so initialize finds every
	 * requested asset loaded.
	 */
	private void start() {
		game = new GameBegin();
		game.loadAssetManager();
		ResourceManager.waitLoadFinsh();
		game.initialize();
		frames(5);// 弹弓装好
	}

	/** One frame of 20 ms. */
	private void frame() {
		// paint() runs after run() so drawing code also goes through the proxied GL. The proxy's
		// getDeltaTime reports 0.02 s, matching the 20 ms taken off system_time.
		GameBegin.system_time -= 20;
		game.run();
		game.paint();
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/**
	 * Slots below PLAYER_MAX are skipped. After each of up to 100 frames, the first slot holding a
	 * live monster of the kind is returned.
	 */
	private int waitMonster(int kind) {
		for (int i = 0; i < 100; i++) {
			frame();
			for (int j = GameBegin.PLAYER_MAX; j < GameBegin.GameSprite.length; j++) {
				if (GameBegin.GameSprite[j].kind == kind && GameBegin.GameSprite[j].life > 0) {
					return j;
				}
			}
		}
		throw new AssertionError("no monster came");
	}

	/** Pulls the slingshot straight down as far as it goes and lets go: a shot straight up. */
	private void shoot() {
		// Each move is followed by a frame, so the game sees the press and the pull before the
		// release.
		int x = Gamejidi.tanGongX, y = Gamejidi.tanGongY;
		game.onTouchEvent(new MotionEvent(MotionEvent.ACTION_MOVE, x, y, 0));
		frame();
		game.onTouchEvent(new MotionEvent(MotionEvent.ACTION_MOVE, x, y - Gamejidi.tanGongR, 0));
		frame();
		game.onTouchEvent(new MotionEvent(MotionEvent.ACTION_UP, x, y - Gamejidi.tanGongR, 0));
	}

	/** actorData.bytes and 1.bytes, in the order SceneData reads them. */
	private void writeScene(int kind, int hp, float speed) throws IOException {
		// Every list is written as a count followed by its entries. Monster definition 1 is the
		// kind under test with the given hp and speed, and definition 2 is Enemy_PPM_zidan.
		File scenes = new File(dir.getRoot(), "sceneData");
		scenes.mkdirs();
		DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(scenes, "actorData.bytes")));
		out.writeInt(1);// 背景
		head(out, 1, "bg");
		string(out, "otherImage/GameBgTexture.atlas");
		string(out, "otherImage/GameBg/target.png");
		out.writeInt(1);// 装饰
		head(out, 1, "tree");
		string(out, "NPC_XLongA");
		string(out, "std");
		out.writeInt(0);
		out.writeInt(1);// 障碍
		head(out, 1, "stone");
		string(out, "NPC_XLongA");
		string(out, "std");
		out.writeInt(0);
		out.writeInt(2);// 怪：1级，打死掉两枚金币；它的子弹
		monster(out, 1, kind, hp, 80, speed);
		monster(out, 2, SpriteLibrary.Enemy_PPM_zidan, 1, 1000, 400);
		out.writeInt(0);
		out.writeInt(1);// 番茄
		head(out, 1, "tomato");
		string(out, "PC_TomatoA");
		out.writeInt(1000);
		out.writeInt(10);
		out.writeInt(1);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeFloat(2);
		out.writeFloat(0);
		out.writeInt(0);
		out.writeInt(1);// 第1关 120 秒
		head(out, 1, "1-1");
		out.writeInt(120);
		out.close();

		out = new DataOutputStream(new FileOutputStream(new File(scenes, "1.bytes")));
		// The level file holds one background at (0, 0), one decoration at (300, 400), no
		// particles and one block at (60, 400). Then come the two waves, each with one actor at
		// (266, 700).
		out.writeInt(1);
		actor(out, 1, 0, 0);
		out.writeInt(1);
		actor(out, 1, 300, 400);
		out.writeInt(0);
		out.writeInt(1);
		actor(out, 1, 60, 400);
		out.writeInt(2);// 两波，每波一只
		out.writeInt(2);
		actor(out, 1, 266, 700);
		out.writeInt(0);
		out.writeInt(1);
		actor(out, 1, 266, 700);
		out.writeInt(500);
		out.writeInt(2);
		out.writeInt(0);
		out.close();
	}

	/** the module GameBegin asked GameManager to show, of that class, or null */
	private static Object opened(Class<?> type) throws Exception {
		// Each entry of orders is an Object[] whose element 1 is the requested module. The first
		// entry of the given class wins, and null means no such module was requested since setUp.
		for (Object[] order : orders()) {
			if (type.isInstance(order[1])) {
				return order[1];
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static List<Object[]> orders() throws Exception {
		// orders is private and static, so it is read by reflection with a null receiver.
		Field f = GameManager.class.getDeclaredField("orders");
		f.setAccessible(true);
		return (List<Object[]>) f.get(null);
	}

	private static int field(Object o, String name) throws Exception {
		// Reads a private int field of the object by name; getInt throws if the field's type
		// cannot widen to int.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(o);
	}

	/**
	 * Stand-ins for the device: GL hands out ids and reports shaders compiled, frames last 20 ms,
	 * sounds and music are silent objects.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type) {
		// One handler answers every call, choosing by method name first and then by return type. A
		// query for GL_COMPILE_STATUS or GL_LINK_STATUS gets 1 written into its buffer, so shaders
		// and programs count as built. A method returning an interface gets a fresh proxy of that
		// interface, which is how sounds and music become silent objects. glGen* and glCreate*
		// return id 1, other ints 0, floats and longs 0, booleans false, and everything else null.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			String name = m.getName();
			Class<?> r = m.getReturnType();
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer
					&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) args[2]).put(0, 1);
			}
			if (name.equals("getDeltaTime")) {
				return 0.02f;
			}
			if (name.equals("getType")) {
				return Application.ApplicationType.Desktop;
			}
			if (r.isInterface()) {
				return proxy(r);
			}
			if (r == int.class) {
				return name.startsWith("glGen") || name.startsWith("glCreate") ? 1 : 0;
			}
			if (r == float.class) {
				return 0f;
			}
			if (r == long.class) {
				return 0L;
			}
			// Void methods also end here and return null.
			return r == boolean.class ? false : null;
		});
	}

}
