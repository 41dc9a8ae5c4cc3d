package com.caldevel.tenisgame.stubs;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Stand-in for the GPU behind GLES20, which Robolectric does not run. Robolectric's ShadowGLES20
 * answers the int[] forms of glGetShaderiv and glGetProgramiv; libGDX calls the IntBuffer forms, and
 * glGetString. Shaders compile and programs link, with no active attributes or uniforms.
 */
@Implements(GLES20.class)
public class ShadowGdxGLES20 extends ShadowGLES20 {

	@Implementation
	protected static void glGetShaderiv (int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv (int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static String glGetString (int name) {
		return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
	}
}
