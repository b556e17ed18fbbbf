/*
 * Bridges the Module lifecycle to a Lua script. The constructor builds standard globals, compiles
 * the script text, and runs its top level once, so the functions it defines exist before any
 * callback. Every override then goes through call, which looks the function up by name each time.
 */
package com.fentera.lua;

import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JsePlatform;

/**
 * A module written in Lua: the script from lua/ is run once when the module is made, and each
 * lifecycle call runs the script's global function of the same name when it defines one
 * (loadAssetManager, initialize, run, paint, release, onTouchEvent(event), onKeyUp(keyCode)).
 */
public class LuaModule extends Module {
	private final Globals globals;

	public LuaModule(String fileName) {
		globals = JsePlatform.standardGlobals();
		globals.load(LuaEngine.getLuaFile(fileName), fileName).call();
	}

	/**
	 * A global that is missing or is not a function yields NIL. NIL.toboolean() is false, so
	 * initialize and onKeyUp return false in that case. In Lua only nil and false are false, so a
	 * function that returns 0 still counts as true.
	 */
	private LuaValue call(String function, LuaValue arg) {
		LuaValue f = globals.get(function);
		if (!f.isfunction()) {
			return LuaValue.NIL;
		}
		return f.call(arg);
	}

	@Override
	public void loadAssetManager() {
		call("loadAssetManager", LuaValue.NIL);
	}

	@Override
	public boolean initialize() {
		return call("initialize", LuaValue.NIL).toboolean();
	}

	@Override
	public void run() {
		call("run", LuaValue.NIL);
	}

	@Override
	public void paint() {
		call("paint", LuaValue.NIL);
	}

	@Override
	public void release() {
		call("release", LuaValue.NIL);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		call("onTouchEvent", CoerceJavaToLua.coerce(event));
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		return call("onKeyUp", LuaValue.valueOf(keyCode)).toboolean();
	}
}
