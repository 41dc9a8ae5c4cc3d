/*
 * Top-level libGDX game that owns the shared sprite batch and switches between the menu and match
 * screens. create gives the asset singleton its manager, loads general resources and opens the
 * menu. changeScreen builds the requested screen only if its field is null and makes it current.
 * It then disposes the screen that was showing and clears that field, so each visit starts from a
 * fresh instance. Screens reach back through the game to draw with its batch and to request the
 * next switch.
 */
package com.caldevel.tenisgame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.caldevel.tenisgame.screens.GameScreen;
import com.caldevel.tenisgame.screens.MainMenuScreen;
import com.caldevel.tenisgame.util.Assets;
import com.caldevel.tenisgame.util.BaseScreen;
import com.caldevel.tenisgame.util.Constants;

public class TenisGame extends Game {
	public static final String TAG = TenisGame.class.getName();
	
	public SpriteBatch batch;
	private Constants.ScreenType previousScreenType = Constants.ScreenType.SCREEN_NONE;
	private BaseScreen currentScreen;
	private MainMenuScreen mainMenuScreen;
	private GameScreen gameScreen;
	
	
	@Override
	public void create () {
		//Asignamos el nivel de debug de liGDX
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		// The Android back key then arrives as a key event, which the screens' listeners turn into
		// returning to the menu or exiting.
		Gdx.input.setCatchBackKey(true);
		// Inicializamos los recursos
		Assets.instance.init(new AssetManager());
		//Cargamos el spriteBatch
		batch = new SpriteBatch();
		Assets.instance.loadGeneralResources();
		//Iniciamos el primer screen
		changeScreen(Constants.ScreenType.SCREEN_MAIN_MENU);
	}

	@Override
	public void render () {
		super.render();
	}
	
	@Override
		public void dispose () {
			currentScreen.dispose();
			Assets.instance.dispose();
			batch.dispose();
		}
	
	public void changeScreen (Constants.ScreenType screenType) {
		switch (screenType) {
		case SCREEN_MAIN_MENU:
			if (mainMenuScreen == null)
				mainMenuScreen = new MainMenuScreen(this);
			internalChangeScreen(mainMenuScreen);
			break;
		case SCREEN_GAME:
			if (gameScreen == null)
				gameScreen = new GameScreen(this);
			internalChangeScreen(gameScreen);
			break;
		default:
			break;
		}
	}
	
	private void internalChangeScreen (BaseScreen newScreen) {
		Gdx.app.debug(TAG, String.format("changeScreen: actualScreen --> %s, newScreen --> %s", 
				BaseScreen.getSimpleName(currentScreen), BaseScreen.getSimpleName(newScreen)));
		// Going from menu to game records SCREEN_MAIN_MENU here, so the switch below disposes the
		// menu only after setScreen has hidden it and shown the game.
		if (currentScreen != null)
			previousScreenType = currentScreen.getScreenType();
		currentScreen = newScreen;
		setScreen(currentScreen);
		switch (previousScreenType) {
		case SCREEN_MAIN_MENU:
			mainMenuScreen.dispose();
			mainMenuScreen = null;
			break;
		case SCREEN_GAME:
			gameScreen.dispose();
			gameScreen = null;
			break;
		default:
			break;
		}
	}
}
