/*
 * Main menu with two stages that share the game's batch and the same fitted virtual size. The
 * background stage holds the background image, and the front stage holds the play button and the
 * title. Back or escape exits the application. Touching the button asks the game to switch to the
 * match screen, which then disposes this menu and its resources. Each frame only the front stage
 * acts, then the background draws before the front.
 */
package com.caldevel.tenisgame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.caldevel.tenisgame.TenisGame;
import com.caldevel.tenisgame.actors.ButtonPlayActor;
import com.caldevel.tenisgame.util.Assets;
import com.caldevel.tenisgame.util.BaseScreen;
import com.caldevel.tenisgame.util.Constants;

/**
 * Screen del menu principal, con acceso al screen del juego.
 */
public class MainMenuScreen extends BaseScreen {
	public static final String TAG = MainMenuScreen.class.getName();
	
	private Stage backStage;
	private Stage stage;
	
	public MainMenuScreen(TenisGame game) {
		super(game);
	}

	@Override
	protected void init() {
		Gdx.app.debug(TAG, "init");

		Assets.instance.loadMainMenuResources();

		backStage = new Stage(new FitViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT), game.batch);
		
		Image imageBackground = new Image(Assets.instance.mainMenu_background);
		backStage.addActor(imageBackground);
		
		backStage.setDebugAll(false);
		
		stage = new Stage(new FitViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT), game.batch);
		// Only the front stage takes input, so the background image gets no touches.
		Gdx.input.setInputProcessor(stage);

		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event,
			int keyCode) {
				Gdx.app.debug(TAG, "keyDown --> " + keyCode);
				if(keyCode == Keys.BACK || keyCode == Keys.ESCAPE) {
					Gdx.app.exit();
					return false;
				}
				return super.keyDown(event, keyCode);

			}
		});
		
		ButtonPlayActor buttonPlayActor = new ButtonPlayActor();
		buttonPlayActor.setCenterInStage(true);
		buttonPlayActor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event,
			float x, float y, int pointer, int button) {
				Gdx.app.debug(TAG, "buttonPlay --> touchDown");
				game.changeScreen(Constants.ScreenType.SCREEN_GAME);
				return false;
			}
		});

		stage.addActor(buttonPlayActor);
		
		Image imageTitle = new Image(Assets.instance.mainMenu_title);
		// The title is placed at (180,350) in the fitted virtual coordinates.
		imageTitle.setPosition(180, 350);
		stage.addActor(imageTitle);
		
		stage.setDebugAll(false);
	}

	@Override
	public Constants.ScreenType getScreenType() {
		return Constants.ScreenType.SCREEN_MAIN_MENU;
	}

	@Override
	public void render(float deltaTime) {

		// The clear color shows in any letterbox bars that the fit viewports leave around the
		// scene.
		Gdx.gl.glClearColor(0x2a/255f, 0x2a/255f, 0x28/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.act(deltaTime);

		backStage.getViewport().apply();
		backStage.draw();

		stage.getViewport().apply();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Both viewports recenter their cameras on resize, keeping the two layers aligned.
		backStage.getViewport().update(width, height, true);
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		Gdx.app.debug(TAG, "dispose");
		backStage.dispose();
		stage.dispose();
		// Frees the assets loaded by loadMainMenuResources in init.
		Assets.instance.unloadMainMenuResources();
	}

}
