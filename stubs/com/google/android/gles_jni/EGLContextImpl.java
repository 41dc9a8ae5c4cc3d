package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for Android's EGL context, whose GL binding is native and does not load under
 * Robolectric. EGL10 makes one for EGL_NO_CONTEXT, and the EGLImpl stand-in answers with one. It
 * has no GL: the game reaches GL through GLES20.
 */
public class EGLContextImpl extends EGLContext {
	final long handle;

	public EGLContextImpl (long handle) {
		this.handle = handle;
	}

	@Override
	public GL getGL () {
		return null;
	}
}
