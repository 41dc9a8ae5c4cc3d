/*
 * Drives the tennis game end to end under Robolectric. Each test builds AndroidLauncher, then
 * GLThreadStandIn calls the renderer one frame at a time and sends taps and keys through the
 * Android view. The tests check which screen is current, where the stage's actors are, and whether
 * texture handles were released. The helpers find the current screen through the application
 * listener and the stage through Gdx.input. They pick actors by index on that stage: in the game,
 * 0 and 1 are the players and 2 is the ball.
 */
package com.caldevel.tenisgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Align;
import com.caldevel.tenisgame.actors.BallActor;
import com.caldevel.tenisgame.actors.PlayerActor;
import com.caldevel.tenisgame.screens.GameScreen;
import com.caldevel.tenisgame.screens.MainMenuScreen;
import com.caldevel.tenisgame.stubs.GLThreadStandIn;
import com.caldevel.tenisgame.util.Assets;
import com.caldevel.tenisgame.util.Constants;

/** Every test starts the game as Android does, through AndroidLauncher, with the stand-in GL thread. */
@RunWith(RobolectricTestRunner.class)
public class TenisGameTest {
	ActivityController<AndroidLauncher> controller;
	GLThreadStandIn glThread;

	@Before
	public void start () throws Exception {
		// Seeding before setup makes every random choice the game makes, such as the computer
		// player's run, the same on each run.
		MathUtils.random.setSeed(1);
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		glThread = new GLThreadStandIn(controller.get());
		// Tests begin only after these two frames have been drawn on the main menu.
		glThread.frames(2);
	}

	Screen screen () {
		return ((TenisGame)controller.get().getApplicationListener()).getScreen();
	}

	Stage stage () {
		// The cast holds only while the current screen has set a Stage as the input processor.
		return (Stage)Gdx.input.getInputProcessor();
	}

	Actor actor (int index) {
		return stage().getActors().get(index);
	}

	BallActor ball () {
		return (BallActor)actor(2);
	}

	@SuppressWarnings("unchecked")
	static <T> T field (Object object, String name) throws ReflectiveOperationException {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T)field.get(object);
	}

	void play () throws Exception {
		// The point (400, 240) is the centre of the 800x480 stage, where the Play button sits.
		glThread.touch(400, 240);
		glThread.frames(1);
	}

	/** Touches while the ball is still, to serve, and draws the frames. */
	Rectangle serve (int frames) throws Exception {
		// The tests keep the returned Rectangle and read it again after later frames, so they rely
		// on it following the ball rather than being a copy.
		glThread.touch(400, 100);
		glThread.frames(frames);
		return ball().getBounds();
	}

	/** A key, the frame that processes it, and what it posts to the main thread. */
	void key (int keyCode) throws Exception {
		glThread.key(keyCode);
		glThread.frames(1);
		// Running the main looper lets work posted there, such as finishing the activity, take
		// effect before the assertions run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	int framesUntilMenu () throws Exception {
		int frames = 0;
		// Gives up after 1200 frames, which is 20 s at 1/60 s a frame, so callers treat a result
		// of 1200 as never reaching the menu.
		for (; !(screen() instanceof MainMenuScreen) && frames < 1200; frames++)
			glThread.frames(1);
		return frames;
	}

	static void assertAt (float x, float y, Actor actor) {
		// A tolerance of half a unit absorbs float error from frame-time arithmetic.
		assertEquals(x, actor.getX(), 0.5f);
		assertEquals(y, actor.getY(), 0.5f);
	}

	@Test
	public void startShowsTheMainMenuWithPlayCentred () {
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals(400, actor(0).getX(Align.center), 0);
		assertEquals(240, actor(0).getY(Align.center), 0);
		assertAt(180, 350, actor(1));
	}

	@Test
	public void playSwitchesToTheGameAndATouchBesideTheButtonDoesNothing () throws Exception {
		Texture menuBackground = Assets.instance.mainMenu_background;
		// The point (100, 100) lies outside the centred button.
		glThread.touch(100, 100);
		glThread.frames(1);
		assertTrue(screen() instanceof MainMenuScreen);
		assertNotEquals(0, menuBackground.getTextureObjectHandle());

		play();
		assertTrue(screen() instanceof GameScreen);
		// A handle of 0 shows that leaving the menu disposed its background texture.
		assertEquals(0, menuBackground.getTextureObjectHandle());
		OrthographicCamera camera = field(screen(), "camera");
		assertEquals(800, camera.viewportWidth, 0);
		assertEquals(480, camera.viewportHeight, 0);
		PlayerActor player1 = (PlayerActor)actor(0), player2 = (PlayerActor)actor(1);
		assertEquals(Constants.PlayerType.HUMAN, player1.getPlayerType());
		assertAt(30, 140, player1);
		assertEquals(Constants.PlayerType.COMPUTER, player2.getPlayerType());
		assertAt(780, 320, player2);
		assertEquals(180, player2.getRotation(), 0);
		assertEquals(new Rectangle(60, 140, 12, 12), ball().getBounds());
	}

	@Test
	public void backOnTheMenuQuitsAndOtherKeysDoNot () throws Exception {
		key(KeyEvent.KEYCODE_A);
		assertFalse(controller.get().isFinishing());

		key(KeyEvent.KEYCODE_BACK);
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void aTouchWhileTheBallIsStillServesItRightAndUp () throws Exception {
		play();
		Rectangle before = new Rectangle(ball().getBounds());
		Rectangle after = serve(6);
		// Six frames at 300 units/s and 1/60 s each move the ball 30 units right; at 50 units/s
		// they move it 5 units up.
		assertEquals(before.x + 6 * 300 * GLThreadStandIn.FRAME_TIME, after.x, 0.01f);
		assertEquals(before.y + 6 * 50 * GLThreadStandIn.FRAME_TIME, after.y, 0.01f);
		assertAt(30, 140, actor(0));
	}

	@Test
	public void aTouchWhileTheBallMovesRunsPlayer1ThereAt100UnitsASecond () throws Exception {
		play();
		serve(1);
		Actor player1 = actor(0);
		glThread.touch(150, 300);
		// The move from (30, 140) to (150, 300) is dx 120, dy 160, distance 200. One frame
		// processes the touch, then 60 frames (1 s at 100 units/s) cover 100 units along that
		// 3-4-5 line: 60 right and 80 up.
		glThread.frames(61);
		assertEquals(MathUtils.atan2(160, 120) * MathUtils.radiansToDegrees, player1.getRotation(), 0.01f);
		assertAt(30 + 60, 140 + 80, player1);
		// The remaining 100 units take another second.
		glThread.frames(60);
		assertAt(150, 300, player1);
	}

	@Test
	public void player2TurnsToTheBallAndRunsToItsHeightWhileItHeadsRight () throws Exception {
		play();
		Rectangle ball = serve(60);
		Actor player2 = actor(1);
		assertEquals(MathUtils.atan2(ball.y - player2.getY(), ball.x - player2.getX()) * MathUtils.radiansToDegrees,
			player2.getRotation(), 0.01f);
		// Player 2's first action is the run toward the ball.
		MoveToAction run = (MoveToAction)player2.getActions().first();
		assertEquals(ball.y, run.getY(), 0);
		// The run's target x is kept between 600 and 750, and its y is the ball's height.
		assertTrue(run.getX() >= 600 && run.getX() <= 750);
		assertTrue(player2.getY() < 320);
	}

	@Test
	public void theBallTurnsBackFromThePlayerItHeadsTowardWithANewVerticalSpeed () throws Exception {
		play();
		Rectangle before = new Rectangle(), after = serve(1);
		// before.set copies the values, because after is the ball's own bounds and changes with
		// each frame; the loop stops on the first frame where x no longer grows.
		do {
			before.set(after);
			glThread.frames(1);
		} while (after.x > before.x);
		assertTrue(before.x + before.width > ((PlayerActor)actor(1)).getBounds().x);
		// After the bounce the ball moves back at 300 units/s, which is 5 units a frame.
		assertEquals(-300 * GLThreadStandIn.FRAME_TIME, after.x - before.x, 0.01f);
		assertTrue(Math.abs(after.y - before.y) <= 40 * GLThreadStandIn.FRAME_TIME);
		float rotation = actor(1).getRotation();
		glThread.frames(10);
		// Player 2 stops turning once the ball heads away from it.
		assertEquals(rotation, actor(1).getRotation(), 0);
	}

	@Test
	public void aBallThatLeavesTheCourtEndsThePointAndPlayBuildsAFreshGame () throws Exception {
		play();
		Screen game = screen();
		Texture sprites = Assets.instance.game_spriteSheet;
		// The court texture is reached through tile 1 of the map's tile sets, so its disposal can
		// be checked after the map is gone.
		Texture court = Assets.instance.game_map.getTileSets().getTile(1).getTextureRegion().getTexture();
		serve(1);
		// The touch sends player 1 toward the top-left corner, away from the ball, so the ball
		// leaves the court and play returns to the menu.
		glThread.touch(30, 470);
		assertTrue(framesUntilMenu() < 1200);
		assertEquals(0, sprites.getTextureObjectHandle());
		assertEquals(0, court.getTextureObjectHandle());

		play();
		// Play builds a new GameScreen, with the ball back at its serve spot.
		assertNotSame(game, screen());
		assertEquals(new Rectangle(60, 140, 12, 12), ball().getBounds());
	}

	@Test
	public void backInTheGameReturnsToTheMenu () throws Exception {
		play();
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(screen() instanceof MainMenuScreen);
		assertFalse(controller.get().isFinishing());
	}

	@Test
	public void theGameDrawsTheCourtThroughItsCameraAndResizesBothStages () throws Exception {
		play();
		OrthogonalTiledMapRenderer renderer = field(screen(), "renderer");
		// The renderer's view covers the whole 800x480 world.
		assertEquals(new Rectangle(0, 0, 800, 480), renderer.getViewBounds());
		glThread.resize(400, 240);
		assertEquals(400, stage().getViewport().getScreenWidth());
		// After the resize, backStage's world width follows the new screen width, 400.
		assertEquals(400, ((Stage)field(screen(), "backStage")).getViewport().getWorldWidth(), 0);
	}

	// After a pause the first frame has a deltaTime of 0
	@Test
	public void theBallKeepsItsSpeedAcrossAPause () throws Exception {
		play();
		Rectangle ball = serve(1);
		glThread.touch(30, 470);
		float x = ball.x;
		controller.pause();
		controller.resume();
		glThread.frames(2);
		// The two frames after resume move the ball by only one frame's step, 300 × 1/60 = 5
		// units, and the time spent paused adds nothing.
		assertEquals(x + 300 * GLThreadStandIn.FRAME_TIME, ball.x, 0.01f);
		assertTrue(framesUntilMenu() < 1200);
	}
}
