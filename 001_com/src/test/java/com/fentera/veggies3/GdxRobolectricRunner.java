/*
 * Builds each test method's Robolectric class-loader configuration. It takes the default one,
 * marks the Khronos EGL and gles_jni packages as instrumented, and wraps the result in
 * KhronosConfig so that javax Khronos classes are acquired by the sandbox. Tests of GameTestBase
 * subclasses also get a per-method excluded class name, which keys a sandbox of their own.
 */
package com.fentera.veggies3;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Stands in for the device's EGL/GLES natives (test side): Robolectric never loads javax.* classes
 * in its sandbox, so javax.microedition.khronos.egl.EGLContext/EGL10 would come uninstrumented from
 * android-all and their static initializers would hit the natives of
 * com.google.android.gles_jni.EGLImpl/GLImpl (UnsatisfiedLinkError). This runner lets the sandbox
 * acquire and instrument javax.microedition.khronos.* and gles_jni.* (instrumented natives become
 * no-ops returning 0/false/null).
 */
public class GdxRobolectricRunner extends RobolectricTestRunner {
	public GdxRobolectricRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(
				super.createClassLoaderConfig(method));
		b.addInstrumentedPackage("javax.microedition.khronos.");
		b.addInstrumentedPackage("com.google.android.gles_jni.");
		// a test that starts the game gets a sandbox of its own: the game keeps its state in static
		// fields, and a new process starts with none (a name no class has makes the configuration,
		// and so the sandbox, differ from every other test's)
		if (GameTestBase.class.isAssignableFrom(getTestClass().getJavaClass()))
			b.doNotAcquireClass("process." + getTestClass().getName() + "." + method.getName());
		// KhronosConfig copies every list the builder holds; the builder's own build() would give
		// a plain InstrumentationConfiguration without the shouldAcquire override.
		return new KhronosConfig(b);
	}

	static final class KhronosConfig extends InstrumentationConfiguration {
		KhronosConfig(Builder b) {
			super(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
					b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
					b.packagesToNotInstrument, b.classesToNotInstrumentRegex);
		}

		@Override
		public boolean shouldAcquire(String name) {
			// The prefix check comes first because the base shouldAcquire turns javax classes
			// down, and marking them instrumented does not change that.
			return name.startsWith("javax.microedition.khronos.") || super.shouldAcquire(name);
		}
	}
}
