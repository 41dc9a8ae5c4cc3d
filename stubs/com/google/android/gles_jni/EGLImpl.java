/*
 * Answers the EGL calls libGDX needs with one fixed display, config and context, and throws for
 * every surface call.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stand-in for the GPU's EGL driver, which Robolectric does not run. It takes the place of Android's
 * own EGLImpl on the test class path and answers the calls that libGDX's AndroidGraphics makes: one
 * display, one config and one current context. The rest needs a real surface and is not supported.
 */
public class EGLImpl implements EGL10 {
	private final EGLDisplay display = new EGLDisplay() {};
	private final EGLConfig config = new EGLConfig() {};
	private final EGLContext context = new EGLContextImpl(1);

	public EGLDisplay eglGetDisplay (Object nativeDisplay) {
		return display;
	}

	/**
	 * Unlike Android's EGLImpl, which writes the EGL version into majorMinor, this leaves the
	 * array untouched.
	 */
	public boolean eglInitialize (EGLDisplay display, int[] majorMinor) {
		return true;
	}

	/**
	 * The attribs are ignored and count is always 1, where Android's EGLImpl reports how many
	 * configs match.
	 */
	public boolean eglChooseConfig (EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
		if (configs != null && size > 0) configs[0] = config;
		count[0] = 1;
		return true;
	}

	public boolean eglTerminate (EGLDisplay display) {
		return true;
	}

	public EGLContext eglGetCurrentContext () {
		return context;
	}

	/**
	 * Always false, whereas Android's EGLImpl fills value and returns true for a valid attribute.
	 */
	public boolean eglGetConfigAttrib (EGLDisplay display, EGLConfig config, int attribute, int[] value) {
		return false;
	}

	public boolean eglCopyBuffers (EGLDisplay display, EGLSurface surface, Object pixmap) {
		throw unsupported();
	}

	public EGLContext eglCreateContext (EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) {
		throw unsupported();
	}

	public EGLSurface eglCreatePbufferSurface (EGLDisplay display, EGLConfig config, int[] attribs) {
		throw unsupported();
	}

	public EGLSurface eglCreatePixmapSurface (EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) {
		throw unsupported();
	}

	public EGLSurface eglCreateWindowSurface (EGLDisplay display, EGLConfig config, Object window, int[] attribs) {
		throw unsupported();
	}

	public boolean eglDestroyContext (EGLDisplay display, EGLContext context) {
		throw unsupported();
	}

	public boolean eglDestroySurface (EGLDisplay display, EGLSurface surface) {
		throw unsupported();
	}

	public boolean eglGetConfigs (EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
		throw unsupported();
	}

	public EGLDisplay eglGetCurrentDisplay () {
		throw unsupported();
	}

	public EGLSurface eglGetCurrentSurface (int readDraw) {
		throw unsupported();
	}

	public int eglGetError () {
		throw unsupported();
	}

	public boolean eglMakeCurrent (EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
		throw unsupported();
	}

	public boolean eglQueryContext (EGLDisplay display, EGLContext context, int attribute, int[] value) {
		throw unsupported();
	}

	public String eglQueryString (EGLDisplay display, int name) {
		throw unsupported();
	}

	public boolean eglQuerySurface (EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
		throw unsupported();
	}

	public boolean eglReleaseThread () {
		throw unsupported();
	}

	public boolean eglSwapBuffers (EGLDisplay display, EGLSurface surface) {
		throw unsupported();
	}

	public boolean eglWaitGL () {
		throw unsupported();
	}

	public boolean eglWaitNative (int engine, Object bindTarget) {
		throw unsupported();
	}

	private static UnsupportedOperationException unsupported () {
		return new UnsupportedOperationException("no EGL surface under Robolectric");
	}
}
