/*
 * Shadows EGLImpl so that choosing an EGL config always succeeds, with a count of one.
 */
package com.fentera.veggies3;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's EGL (test side): with GdxRobolectricRunner, EGLImpl is instrumented
 * and its natives return 0/false/null, so AndroidGraphics.checkGL20() would see no EGL config and
 * throw "libGDX requires OpenGL ES 2.0". This reports one matching config.
 */
@Implements(className = "com.google.android.gles_jni.EGLImpl", isInAndroidSdk = false)
public class ShadowEGLImpl {
	@Implementation
	protected boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs,
			int configSize, int[] numConfig) {
		// Only the count is set; configs is left as the caller passed it.
		numConfig[0] = 1;
		return true;
	}
}
