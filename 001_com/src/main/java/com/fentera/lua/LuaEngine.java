/*
 * Loads Lua scripts from the "lua/" resource folder, caches their text in a shared static map, and
 * runs them with LuaJ. getLuaFile fills the cache on the first read of each name, exeLuaFile
 * compiles that cached text and calls it, and remove or clearAll drop entries so the next read
 * goes back to the file.
 */
package com.fentera.lua;

import com.badlogic.gdx.files.FileHandle;
import com.fentera.util.libgdx.ResourceManager;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.JsePlatform;

public class LuaEngine {
	public final static String luaPath = "lua/";
	/**
	 * Keyed by the name without the "lua/" prefix, and entries stay until remove or clearAll.
	 */
	public static final HashMap<String,String> luaStrMap=new HashMap<String,String>();
	public static LuaModule getLuaModule(String fileName) {
		return new LuaModule(fileName);
	}
	
	public static String getLuaFile(String fileName) {
		String luaStr=luaStrMap.get(fileName);
		if(luaStr==null){
			FileHandle f=ResourceManager.getFile(luaPath + fileName);
			try {
				// Decoded as UTF-8; if the exception branch runs, nothing is cached and null is
				// returned.
				luaStr=new String(f.readBytes(),"UTF-8");
				luaStrMap.put(fileName,luaStr);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return luaStr;
	}

	public static InputStream getInpuStream( String fileName ){
		FileHandle f=ResourceManager.getFile(luaPath + fileName );
		return f.read();
	}

	public static void exeLuaFile(String fileName) {
		exeLuaFile(fileName, null);
	}

	public static void exeLuaFile(String fileName, String[] args) {
		// Fresh standard globals on every call, so no Lua state carries over between runs.
		Globals globals = JsePlatform.standardGlobals();
		LuaValue chunk = null;
		String luaStr = getLuaFile(fileName);
		chunk = globals.load(luaStr, fileName);

		// A null or empty array runs the chunk with no arguments; otherwise each string becomes a
		// Lua string argument, in order.
		if (args != null && args.length > 0) {
			LuaValue[] vs = new LuaValue[args.length];
			for (int i = 0; i < args.length; i++) {
				vs[i] = LuaValue.valueOf(args[i]);
			}
			chunk.invoke(vs);
		} else {
			chunk.call();
		}
	}

	public static void print1( String[] msg ){
	}

	public static void print(String msg) {
	}

	public static void remove(String fileName) {
		luaStrMap.remove(fileName);
	}
	
	public static void clearAll() {
		luaStrMap.clear();
	}
}
