/*
 * Starts libGDX inside a Robolectric activity with shadowed EGL and GLES20, and reads every public
 * static String of the resource tables by reflection. It queues each atlas, image, layout,
 * skeleton and particle effect through ResourceManager, SpineData and Component. After one update
 * loop finishes the loading, it checks four things: each image has a region, each layout
 * initializes, each action named in SpineDef exists in its skeleton, and each skeleton and effect
 * has content.
 */
package com.fentera.resource;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.esotericsoftware.spine.SkeletonData;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.ui.Component;
import com.fentera.veggies3.GdxRobolectricRunner;
import com.fentera.veggies3.ShadowEGLImpl;
import com.fentera.veggies3.ShadowGLES20ForGdx;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Every layout of CocoUIDef, and every image, skeleton (with the actions SpineDef names for it) and
 * particle effect the resource tables name, loads from the assets the way the screens load them.
 */
@RunWith(GdxRobolectricRunner.class)
@Config(shadows = { ShadowEGLImpl.class, ShadowGLES20ForGdx.class })
public class ResourceTablesTest {

	/** libGDX with nothing but an empty listener, so only the assets are under test */
	public static class GdxActivity extends AndroidApplication {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			initialize(new ApplicationAdapter() {
			}, new AndroidApplicationConfiguration());
		}
	}

	@Test
	public void everyNamedResourceLoads() throws Exception {
		Robolectric.buildActivity(GdxActivity.class).setup();
		// glGetString answers "OpenGL ES 2.0" for any name, and other calls answer 0, false or
		// null. onSurfaceCreated is then called by hand with this object, as the surface callback
		// would call it.
		GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0"
						: method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
		((AndroidGraphics) Gdx.graphics).onSurfaceCreated(gl10, null);

		Map<String, String> coco = fields(CocoUIDef.class), other = fields(OtherImageDef.class),
				spine = fields(SpineDef.class), particle = fields(ParticleDef.class);
		// PNG paths are kept so their regions can be checked once loading ends.
		List<String> images = new ArrayList<String>();
		for (Map<String, String> table : List.of(coco, other))
			for (String path : table.values()) {
				// Only .atlas and .png values are queued in this loop; .json layouts are loaded in
				// the next one.
				if (path.endsWith(".atlas"))
					ResourceManager.addTextureAtlas(path);
				else if (path.endsWith(".png")) {
					// "otherImage/worldmapicon/cmode.png" is in "otherImage/worldmapiconTexture.atlas"
					ResourceManager.addTextureAtlas(path.substring(0, path.lastIndexOf('/')) + "Texture.atlas");
					images.add(path);
				}
			}
		Map<String, Component> layouts = new LinkedHashMap<String, Component>();
		for (String path : coco.values())
			if (path.endsWith(".json")) {
				assertNotNull(path, ResourceManager.getFile(path));
				// Each layout's atlases are queued now, and its init() runs only after loading, in
				// the checks below.
				Component ui = Component.load(ResourceManager.getFile(path));
				ui.loadAllTextureAtlas(false);
				layouts.put(path, ui);
			}
		for (String path : spine.values())
			if (path.endsWith(".json"))
				SpineData.load(path);
		for (String path : particle.values())
			if (path.endsWith(".p"))
				ResourceManager.addParticle(path);
		// a file that fails to load keeps update() from finishing; the getters below then name it
		for (int i = 0; i < 100000 && !ResourceManager.update(); i++)
			Thread.sleep(1);

		for (String path : images)
			assertNotNull(path, ResourceManager.getAtlasRegion(path));
		// A layout that throws during init is reported with its path and the cause.
		for (Map.Entry<String, Component> layout : layouts.entrySet()) {
			try {
				layout.getValue().init();
			} catch (RuntimeException e) {
				throw new AssertionError(layout.getKey() + ": " + e, e);
			}
		}
		// Values starting with spine/ are skeleton files, and every other value is taken as an
		// action name.
		for (Map.Entry<String, String> f : spine.entrySet()) {
			if (f.getValue().startsWith("spine/"))
				continue;
			// an action field is named after its skeleton: htp_htp_01 is action "htp_01" of spine/htp.json
			String skeleton = null;
			// Of all skeleton keys whose middle part, plus an underscore, starts the field's name,
			// the longest wins. For spine_htp_json, substring(6, 14 − 5) gives htp, so fields
			// starting htp_ match. A key whose middle is htp_a would take fields starting htp_a_
			// instead.
			for (String s : spine.keySet())
				if (s.startsWith("spine_") && s.endsWith("_json") && f.getKey().startsWith(s.substring(6, s.length() - 5) + "_")
						&& (skeleton == null || s.length() > skeleton.length()))
					skeleton = s;
			// A field that no skeleton key matches fails here, with the field's name.
			assertNotNull(f.getKey(), skeleton);
			SkeletonData data = SpineData.getData(spine.get(skeleton));
			assertNotNull(spine.get(skeleton) + " has no " + f.getValue(), data.findAnimation(f.getValue()));
		}
		// At least one slot per skeleton and one emitter per effect shows each file parsed to
		// something.
		for (String path : spine.values())
			if (path.endsWith(".json"))
				assertTrue(path, SpineData.getData(path).getSlots().size > 0);
		for (String path : particle.values())
			if (path.endsWith(".p"))
				assertTrue(path, ResourceManager.getParticle(path).getEmitters().size > 0);
	}

	private static Map<String, String> fields(Class<?> table) throws IllegalAccessException {
		// getFields returns only public fields, inherited ones included. The LinkedHashMap keeps
		// them in the order getFields gives, and only the static String ones are kept.
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (Field f : table.getFields())
			if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class)
				m.put(f.getName(), (String) f.get(null));
		return m;
	}
}
