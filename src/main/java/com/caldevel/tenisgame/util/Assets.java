/*
 * Loads, hands out and releases the game's textures and tiled map through one shared libGDX
 * AssetManager. Callers must call init with a manager first, and loadGeneralResources before
 * loadGameResources so that the TMX loader is registered. Each load method queues files, blocks
 * until they are loaded, then stores them in public fields; the game method also cuts sprite
 * regions from one sheet. Loading errors are reported to the error callback, which logs them.
 */
package com.caldevel.tenisgame.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable, AssetErrorListener {

	public static final String TAG = Assets.class.getCanonicalName();
	/**
	 * The only instance, since the constructor is private; every method needs init to have run, or
	 * assetManager is null.
	 */
	public static final Assets instance = new Assets();
	private AssetManager assetManager;

	// Main menu resources
	public Texture mainMenu_background;
	public Texture mainMenu_title;
	public Texture mainMenu_menuPlay;
	public BitmapFont mainMenu_font;

	// Game resources
	public TiledMap game_map;
	public Texture game_spriteSheet;
	public TextureRegion game_characterBlue_1;
	public TextureRegion game_characterBlue_Hand;
	public TextureRegion game_ball;
	public TextureRegion game_racket_wood; 

	private Assets() {
	}

	public void init(AssetManager assetManager) {
		this.assetManager = assetManager;
		// Registering this object routes failed loads on this manager to error below.
		assetManager.setErrorListener(this);
	}

	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		Gdx.app.error(TAG, "Couldn't load asset '" + asset.fileName + "'", throwable);
	}

	@Override
	public void dispose() {
		assetManager.dispose();
	}

	// GENERAL RESOURCES
	public void loadGeneralResources() {
		// Without this loader the manager cannot load the .tmx file queued in loadGameResources.
		assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
		
		
	}
	public void unloadGeneralResources() {
		
	}
	
	// MAIN MENU RESOURCES
	public void loadMainMenuResources() {
		assetManager.load("mainMenu/menu_play.png", Texture.class);
		assetManager.load("mainMenu/fondo.png", Texture.class);
		assetManager.load("mainMenu/titulo.png", Texture.class);

		// Blocks until every queued asset is loaded, so the get calls below find their assets.
		assetManager.finishLoading();

		mainMenu_background = assetManager.get("mainMenu/fondo.png", Texture.class);
		mainMenu_menuPlay = assetManager.get("mainMenu/menu_play.png", Texture.class);
		mainMenu_title = assetManager.get("mainMenu/titulo.png", Texture.class);

	}

	public void unloadMainMenuResources() {
		
		mainMenu_background.dispose();
		mainMenu_menuPlay.dispose();
		mainMenu_title.dispose();
		
		assetManager.unload("mainMenu/fondo.png");
		assetManager.unload("mainMenu/menu_play.png");
		assetManager.unload("mainMenu/titulo.png");
	}


	// GAME RESOURCES
	public void loadGameResources() {
		assetManager.load("game/ball.png", Texture.class);
		assetManager.load("game/Tennis_1_Prueba.tmx", TiledMap.class);
		assetManager.load("game/sprites.png", Texture.class);
		
		assetManager.finishLoading();
		// No type argument is passed, so the stored asset is cast to the field's type.
		game_map = assetManager.get("game/Tennis_1_Prueba.tmx");
		game_spriteSheet = assetManager.get("game/sprites.png", Texture.class); 
		
		// Player Blue 1
		game_characterBlue_1 = new TextureRegion(game_spriteSheet, 137, 31, 21, 31);
		game_ball = new TextureRegion(game_spriteSheet, 50, 155, 12, 12); 
		game_racket_wood = new TextureRegion(game_spriteSheet, 0, 132, 29, 8);
		game_characterBlue_Hand = new TextureRegion(game_spriteSheet, 42, 201, 19, 13);
		
	}

	public void unloadGameResources() {
		
		game_map.dispose();
		
		assetManager.unload("game/ball.png");
		assetManager.unload("game/Tennis_1_Prueba.tmx");
		assetManager.unload("game/sprites.png");
	}
}
