package com.caldevel.tenisgame.util;

public class Constants {
	/**	Constantes de la vista */
	public final static float SCREEN_WIDTH = 800;
	public final static float SCREEN_HEIGHT = 480;
	
	/** Constantes del mundo */
	public final static float VP_WIDTH = 20;
	public final static float VP_HEIGHT = 12;
	
	/** Constantes de los actores */
	public final static float SCALE = 40f;
	public final static float INV_SCALE = 1f / SCALE;
	public final static float SPACE_BETWEEN_OBJECTS = 50f;
	
	/** Tipos de pantalla */
	public enum ScreenType {
		SCREEN_NONE,
		SCREEN_SPLASH,
		SCREEN_MAIN_MENU,
		SCREEN_GAME,
		SCREEN_LOADING; 
	}
	
	/** Tipo de jugador */
	public enum PlayerType {
		HUMAN,
		COMPUTER;
	}
	
	public enum PlayerPositionType {
		LEFT_UP, LEFT_DOWN,
		RIGHT_UP, RIGHT_DOWN
	}
	
}
