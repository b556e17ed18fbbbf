/*
 * Runs Lua scripts written into a temporary folder through LuaEngine. It checks that arguments
 * reach a script and that a Lua module answers calls with the script's functions.
 */
package com.fentera.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.fentera.DirFiles;
import com.fentera.GameEngine.Module;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LuaEngineTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private Files oldFiles;
	/**
	 * Public and static so that a script can set it through luajava.bindClass.
	 */
	public static String result;

	@Before
	public void setUp() {
		oldFiles = Gdx.files;
		Gdx.files = new DirFiles(dir.getRoot());
		LuaEngine.clearAll();
	}

	@After
	public void tearDown() {
		// Only Gdx.files is put back; the engine is cleared again by the next setUp.
		Gdx.files = oldFiles;
	}

	private void script(String name, String text) throws Exception {
		File f = new File(dir.getRoot(), LuaEngine.luaPath + name);
		f.getParentFile().mkdirs();
		java.nio.file.Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void scriptRunsWithItsArguments() throws Exception {
		script("sum.lua", "local a, b = ...\n"
				+ "luajava.bindClass('com.fentera.lua.LuaEngineTest').result = tostring(a + b)\n");
		// The arguments arrive as strings. Lua converts "2" and "40" for +, so the script stores
		// "42".
		LuaEngine.exeLuaFile("sum.lua", new String[] { "2", "40" });
		assertEquals("42", result);
	}

	@Test
	public void luaModuleAnswersWithTheScriptsFunctions() throws Exception {
		script("back.lua", "function onKeyUp(keyCode) return keyCode == 4 end\n");
		Module module = LuaEngine.getLuaModule("back.lua");
		// run() comes first, and the two calls after it expect the script's onKeyUp to answer:
		// true for keyCode 4, false for 3.
		module.run();
		assertTrue(module.onKeyUp(4, null));
		assertFalse(module.onKeyUp(3, null));
	}
}
