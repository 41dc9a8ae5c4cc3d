package com.caldevel.tenisgame.stubs;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

/**
 * Stand-in for a phone's GL thread. Robolectric never gives libGDX's GLSurfaceView a surface, so
 * nothing calls the renderer; this calls it as that thread does: onSurfaceCreated, then
 * onSurfaceChanged at 800x480 (which runs the game's create), then onDrawFrame once a frame, each
 * frame 1/60 s after the last. Touches and keys go to the view and are processed on the next frame.
 */
public class GLThreadStandIn {
	public static final int WIDTH = 800, HEIGHT = 480;
	public static final float FRAME_TIME = 1 / 60f;
	static final GL10 GL = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
		(proxy, method, args) -> method.getName().equals("glGetString") ? ShadowGdxGLES20.glGetString((Integer)args[0]) : null);

	private final AndroidGraphics graphics;
	private final View view;
	private final Field lastFrameTime;

	public GLThreadStandIn (AndroidApplication application) throws ReflectiveOperationException {
		graphics = (AndroidGraphics)application.getGraphics();
		view = graphics.getView();
		lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
		lastFrameTime.setAccessible(true);
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
	}

	public void frames (int count) throws IllegalAccessException {
		for (int i = 0; i < count; i++) {
			lastFrameTime.setLong(graphics, System.nanoTime() - (long)(FRAME_TIME * 1e9));
			graphics.onDrawFrame(GL);
		}
	}

	/** The surface changes size, as when the phone turns. */
	public void resize (int width, int height) {
		graphics.onSurfaceChanged(GL, width, height);
	}

	/** A tap at (x, y) of the 800x480 stage, whose y counts up from the bottom. */
	public void touch (float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, HEIGHT - y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, HEIGHT - y, 0));
	}

	public void key (int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}
}
