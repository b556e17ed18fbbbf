/*
 * Replaces three GLES20 statics on top of ShadowGLES20: every glGetString gives an empty string,
 * and the IntBuffer forms report a true compile or link status.
 */
package com.fentera.veggies3;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Stands in for the device's GLES 2.0 (test side). Robolectric's ShadowGLES20 (kept through
 * inheritance) fakes glGenTextures, glCreateShader etc. and the int[] forms of
 * glGetShaderiv/glGetProgramiv; every other GLES20 native is a no-op returning 0/null. libGDX's
 * AndroidGL20 calls glGetString (null: NPE in supportsExtension) and the IntBuffer forms of
 * glGetShaderiv/glGetProgramiv (status 0: "Error compiling shader"), answered here.
 */
@Implements(GLES20.class)
public class ShadowGLES20ForGdx extends ShadowGLES20 {
	@Implementation
	protected static String glGetString(int name) {
		// Empty rather than null, so extension lookups find nothing instead of failing.
		return "";
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		if (pname == GLES20.GL_COMPILE_STATUS)
			params.put(params.position(), GLES20.GL_TRUE);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		if (pname == GLES20.GL_LINK_STATUS)
			params.put(params.position(), GLES20.GL_TRUE);
	}
}
