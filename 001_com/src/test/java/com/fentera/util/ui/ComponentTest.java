/*
 * Loads a layout string through Component.load and checks the widget types and positions it
 * builds. It also checks which taps reach a listener and which digit cells CCLabelAtlas draws.
 * Positions depend on the static zoom factors in GameConfig, so setUp fixes them and tearDown
 * restores them, along with the private static batch in DrawUtil. Drawing runs against proxies for
 * GL, graphics, texture data and the batch, so no window is needed.
 */
package com.fentera.util.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Layouts read by Component.load, taps reaching the screen, and CCLabelAtlas drawing its digits. */
public class ComponentTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Keys are unquoted. ok and coin_num are children of bg, hidden is invisible, locked cannot be
	 * touched, and list clips its children.
	 */
	private static final String LAYOUT = "{classname: Panel, name: root, width: 533, height: 854, children: ["
			+ "{classname: ImageView, name: bg, x: 10, y: 20, width: 200, height: 100, children: ["
			+ "  {classname: Button, name: ok, x: 5, y: 5, width: 50, height: 30},"
			+ "  {classname: LabelAtlas, name: coin_num, x: 100, y: 5, text: \"12\"}]},"
			+ "{classname: Button, name: hidden, x: 300, y: 20, width: 50, height: 30, visible: false},"
			+ "{classname: Button, name: locked, x: 400, y: 20, width: 50, height: 30, touchAble: false},"
			+ "{classname: Panel, name: list, x: 0, y: 400, width: 533, height: 300, clipAble: true}]}";

	/**
	 * Saved zoom factors, written back in tearDown because GameConfig's fields are static.
	 */
	private float zoom, zoomx, zoomy;

	@Before
	public void setUp() {
		zoom = GameConfig.f_zoom;
		zoomx = GameConfig.f_zoomx;
		zoomy = GameConfig.f_zoomy;
		GameConfig.f_zoom = 1;
		// A horizontal zoom of 2 against a vertical zoom of 1 makes stretched x values differ from
		// plain ones in the asserts.
		GameConfig.f_zoomx = 2;
		GameConfig.f_zoomy = 1;
	}

	@After
	public void tearDown() throws Exception {
		GameConfig.f_zoom = zoom;
		GameConfig.f_zoomx = zoomx;
		GameConfig.f_zoomy = zoomy;
		// Clears the batch installed by the drawing test, so later code never draws into that
		// proxy.
		batchField().set(null, null);
	}

	private Component load() throws Exception {
		File file = dir.newFile("layout.json");
		new FileHandle(file).writeString(LAYOUT, false);
		Component ui = Component.load(new FileHandle(file));
		// The test calls init after load and before any lookup or tap.
		ui.init();
		return ui;
	}

	@Test
	public void layoutBuildsWidgetsByName() throws Exception {
		Component ui = load();
		assertTrue(ui instanceof CCPanel);
		assertTrue(ui.getComponent("bg") instanceof CCImageView);
		assertTrue(ui.getComponent("ok") instanceof CCButton);
		assertTrue(ui.getComponent("coin_num") instanceof CCLabelAtlas);
		assertTrue(ui.getComponent("list") instanceof CCPanel);
		// getComponent also works from an inner widget: coin_num is found under bg, and its text
		// 12 is kept as its number.
		assertEquals("12", ((CCLabelAtlas) ui.getComponent("bg").getComponent("coin_num")).getNumber());
		// a child sits relative to its parent, x stretched by f_zoomx: (10 + 5) * 2
		assertEquals(30f, ui.getComponent("ok").getX(), 0);
		// y is not stretched because f_zoomy is 1: 20 + 5 = 25.
		assertEquals(25f, ui.getComponent("ok").getY(), 0);
	}

	@Test
	public void tapReachesOnlyVisibleTouchableButton() throws Exception {
		Component ui = load();
		final List<String> ups = new ArrayList<String>();
		// The listener records every name for which isUiACTION_UP accepts this event.
		ui.addUITouchListener(new Module() {
			@Override
			public void onUITouchEvent(Component ui, MotionEvent event) {
				for (String name : new String[] { "ok", "hidden", "locked" }) {
					if (event.isUiACTION_UP(ui, name))
						ups.add(name);
				}
			}
		});
		for (Component button : new Component[] { ui.getComponent("ok"), ui.getComponent("hidden"),
				ui.getComponent("locked") }) {
			// A point 10 in from each button's corner, inside its area.
			float x = button.getX() + 10, y = button.getY() + 10;
			ui.onTouchEvent(new MotionEvent(MotionEvent.ACTION_DOWN, x, y, 0));
			ui.onTouchEvent(new MotionEvent(MotionEvent.ACTION_UP, x, y, 0));
		}
		// a tap outside every button reaches nobody
		ui.onTouchEvent(new MotionEvent(MotionEvent.ACTION_DOWN, 500, 800, 0));
		ui.onTouchEvent(new MotionEvent(MotionEvent.ACTION_UP, 500, 800, 0));
		// Only ok is both visible and touchable, so hidden, locked and the outside tap add
		// nothing.
		assertEquals(Arrays.asList("ok"), ups);
	}

	@Test
	public void labelAtlasDrawsTheDigitsOfItsNumber() throws Exception {
		final List<Integer> cells = new ArrayList<Integer>();
		// Every GL and graphics call returns a default, which is enough for Texture and the label
		// to run.
		Gdx.gl = Gdx.gl20 = proxy(GL20.class, null);
		Gdx.graphics = proxy(Graphics.class, null);
		// The batch proxy writes the x of each drawn region into cells.
		batchField().set(null, proxy(Batch.class, cells));
		// ten 10 x 20 cells "0".."9" in one row
		AtlasRegion digits = new AtlasRegion(new Texture(proxy(TextureData.class, null)), 0, 0, 100, 20);
		CCLabelAtlas label = new CCLabelAtlas("num", "0", digits, 1, 10);
		label.setNumber("305");
		label.paint();
		// Digits 3, 0 and 5 pick the 10-wide cells starting at x 30, 0 and 50, in drawing order.
		assertEquals(Arrays.asList(30, 0, 50), cells);
	}

	private static Field batchField() throws Exception {
		// The batch field is private and static, so it is reached by reflection and set with a
		// null target.
		Field f = DrawUtil.class.getDeclaredField("batch");
		f.setAccessible(true);
		return f;
	}

	/**
	 * Stand-in for GL, the screen, a 100 x 20 texture's data and a batch that notes the x of each
	 * region drawn into cells.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, final List<Integer> cells) {
		// A draw call with a region adds its x to cells when a list is given. getType, getWidth
		// and getHeight describe a custom 100 x 20 texture, and any other call gets a default for
		// its return type.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(Object p, Method m, Object[] a) -> {
					String n = m.getName();
					if (cells != null && n.equals("draw") && a[0] instanceof TextureRegion)
						cells.add(((TextureRegion) a[0]).getRegionX());
					if (n.equals("getType"))
						return TextureData.TextureDataType.Custom;
					if (n.equals("getWidth"))
						return 100;
					if (n.equals("getHeight"))
						return 20;
					Class<?> r = m.getReturnType();
					// Matrix4 results get a fresh matrix rather than null, since batch code may
					// use them.
					if (r == Matrix4.class)
						return new Matrix4();
					// Any other int result is 1, floats are 0, booleans are false and objects are
					// null.
					return r == boolean.class ? (Object) false : r == int.class ? (Object) 1 : r == float.class ? (Object) 0f : null;
				});
	}
}
