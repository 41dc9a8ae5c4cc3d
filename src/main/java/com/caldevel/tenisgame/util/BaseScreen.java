package com.caldevel.tenisgame.util;

import com.badlogic.gdx.ScreenAdapter;
import com.caldevel.tenisgame.TenisGame;

/**
 * Métodos y campos comunes a las pantallas del videojuego.
 */
public abstract class BaseScreen extends ScreenAdapter {

	// Juego
	protected final TenisGame game;
	
	protected BaseScreen(TenisGame game) {
		this.game = game;
		// init runs inside the super constructor, before subclass field initializers. Values it
		// assigns to subclass fields with initializers get overwritten.
		init();
	}
	
	protected abstract void init();
	
	// Obtiene el tipo de pantalla
	public abstract Constants.ScreenType getScreenType();
	
	public static final String getSimpleName(final ScreenAdapter screenAdapter) {
		if (screenAdapter == null) {
			return "null";
		}
		return screenAdapter.getClass().getSimpleName();
	}
}
