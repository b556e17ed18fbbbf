/*
 * Builds scene and actor data in memory with DataOutputStream, writes it to a temp file and
 * registers that file in ResourceManager's private files map under sceneData/<name>.bytes. The
 * game then reads it in place of a packaged asset. ladder() composes monster, head, string and
 * actor records into actorData and scene 1003. All numbers are big-endian, as DataOutputStream
 * writes them.
 */
package com.fentera.veggies3;

import com.badlogic.gdx.files.FileHandle;
import com.fentera.game.SpriteLibrary;
import com.fentera.game.scenedata.SceneData;
import com.fentera.util.libgdx.ResourceManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** Writing scene files (their format: README, "Assets") and handing them to ResourceManager, for the screen tests. */
public class SceneFiles {

	/** ResourceManager's table of the files the game reads, by name */
	@SuppressWarnings("unchecked")
	public static Map<String, FileHandle> files() throws Exception {
		Field f = ResourceManager.class.getDeclaredField("files");
		f.setAccessible(true);
		// files is a static field, hence get(null); the map is the live one, so puts change what
		// the game loads.
		return (Map<String, FileHandle>) f.get(null);
	}

	/** the bytes as sceneData/name.bytes */
	public static void put(String name, ByteArrayOutputStream bytes) throws Exception {
		// createTempFile adds a random part to the name, so repeated puts of one name never clash;
		// deleteOnExit removes the file when the JVM ends.
		File file = File.createTempFile("scene" + name, ".bytes");
		file.deleteOnExit();
		Files.write(file.toPath(), bytes.toByteArray());
		// An entry already under that name is replaced.
		files().put("sceneData/" + name + ".bytes", new FileHandle(file));
	}

	public static void monster(DataOutputStream out, int id, int kind, int hp, int attack, float speed) throws IOException {
		monster(out, id, kind, hp, attack, speed, "0");
	}

	/** A level-1 monster that drops two coins and the items of drops ("id#chance-id#chance", chances of 10000; "0" none). */
	public static void monster(DataOutputStream out, int id, int kind, int hp, int attack, float speed, String drops) throws IOException {
		head(out, id, "monster" + id);
		string(out, "");
		string(out, "");
		// Seven ints in this order: level 1, kind, attack, hp, then three zeros.
		for (int v : new int[] { 1, kind, attack, hp, 0, 0, 0 })
			out.writeInt(v);
		out.writeFloat(0.1f);
		out.writeFloat(speed);
		out.writeInt(0);
		string(out, "10000#2#2");
		string(out, "0");
		string(out, drops);
		string(out, "0");
	}

	public static void head(DataOutputStream out, int id, String name) throws IOException {
		out.writeInt(id);
		string(out, name);
	}

	public static void string(DataOutputStream out, String s) throws IOException {
		// Length in chars, then two bytes per char from writeChars rather than writeUTF's
		// encoding; "bg" takes 4 + 4 = 8 bytes.
		out.writeInt(s.length());
		out.writeChars(s);
	}

	public static void actor(DataOutputStream out, int dataId, int x, int y) throws IOException {
		// Each actor gets a fresh long id from SceneData.genID(), written before its data id and
		// position.
		out.writeLong(SceneData.genID());
		out.writeInt(dataId);
		out.writeInt(x);
		out.writeInt(y);
	}

	/** The ladder's scene 1003 (readme "Game data"): one monster that breaks the wall, and its bullet. */
	public static void ladder() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(1);// 背景
		out.writeInt(1);
		string(out, "bg");
		string(out, "otherImage/GameBgTexture.atlas");
		string(out, "otherImage/GameBg/target.png");
		out.writeInt(0);// 精灵、粒子、障碍
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(2);// 怪
		// Monster 1 has 100000 hp and attack 200 at speed 40; monster 2, its bullet, has 1 hp and
		// attack 1000 at speed 400.
		monster(out, 1, SpriteLibrary.Enemy_PPM, 100000, 200, 40);
		monster(out, 2, SpriteLibrary.Enemy_PPM_zidan, 1, 1000, 400);
		out.writeInt(0);// 地图图标
		out.writeInt(11);// 蔬菜 1000-1010
		// ids 1 to 11, and the first int written after the names is 999 + id, which gives 1000 to
		// 1010.
		for (int id = 1; id <= 11; id++) {
			out.writeInt(id);
			string(out, "veg" + id);
			string(out, "PC_TomatoA");
			for (int v : new int[] { 999 + id, 10, 1, 0, 0, 0 })
				out.writeInt(v);
			out.writeFloat(2);
			out.writeFloat(0);
			out.writeInt(0);
		}
		out.writeInt(0);// 关卡
		put("actorData", bytes);

		bytes = new ByteArrayOutputStream();
		out = new DataOutputStream(bytes);
		// Scene 1003: one actor of data id 1 at (0, 0), three empty counts, then one wave with one
		// actor of data id 1 at (266, 700), 266 being half the 533 width.
		out.writeInt(1);
		actor(out, 1, 0, 0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(1);// 一波一只
		out.writeInt(1);
		actor(out, 1, 266, 700);
		out.writeInt(0);
		out.writeInt(1);
		out.writeInt(0);
		put("1003", bytes);
	}
}
