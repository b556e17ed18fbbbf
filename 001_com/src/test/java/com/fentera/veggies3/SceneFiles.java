package com.fentera.veggies3;

import com.badlogic.gdx.files.FileHandle;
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
		return (Map<String, FileHandle>) f.get(null);
	}

	/** the bytes as sceneData/name.bytes */
	public static void put(String name, ByteArrayOutputStream bytes) throws Exception {
		File file = File.createTempFile("scene" + name, ".bytes");
		file.deleteOnExit();
		Files.write(file.toPath(), bytes.toByteArray());
		files().put("sceneData/" + name + ".bytes", new FileHandle(file));
	}

	public static void monster(DataOutputStream out, int id, int kind, int hp, int attack, float speed) throws IOException {
		head(out, id, "monster" + id);
		string(out, "");
		string(out, "");
		for (int v : new int[] { 1, kind, attack, hp, 0, 0, 0 })
			out.writeInt(v);
		out.writeFloat(0.1f);
		out.writeFloat(speed);
		out.writeInt(0);
		string(out, "10000#2#2");
		string(out, "0");
		string(out, "0");
		string(out, "0");
	}

	public static void head(DataOutputStream out, int id, String name) throws IOException {
		out.writeInt(id);
		string(out, name);
	}

	public static void string(DataOutputStream out, String s) throws IOException {
		out.writeInt(s.length());
		out.writeChars(s);
	}

	public static void actor(DataOutputStream out, int dataId, int x, int y) throws IOException {
		out.writeLong(SceneData.genID());
		out.writeInt(dataId);
		out.writeInt(x);
		out.writeInt(y);
	}
}
