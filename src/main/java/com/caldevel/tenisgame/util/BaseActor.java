package com.caldevel.tenisgame.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class BaseActor extends Actor {

	private boolean centerInStage = false;
	
	/**
	 * Devuelve si centramos el actor.
	 * @return boolean
	 */
	public boolean isCenterInStage() {
		return centerInStage;
	}

	/**
	 * Fijamos si centramos el actor.
	 * @param centerInStage
	 */
	public void setCenterInStage(boolean centerInStage) {
		this.centerInStage = centerInStage;
	}
	
	/**
	 * Método para establecer el escenario (stage) del actor.
	 * @param stage
	 */
	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		
		// Centering runs only here, when the actor is attached. So call setCenterInStage and set
		// the size before addActor. Later size changes do not re-center it.
		doCenterInStage();
	}
	
	/**
	 * Método para centrar el actor en el escenario.
	 */
	private void doCenterInStage() {
		
		if (!centerInStage) {
			return;
		}
		
		Stage stage = getStage();
		if (stage != null) {
			 // Calculamos el centro del stage.
			float x = stage.getWidth() / 2 - getWidth() / 2;
			float y = stage.getHeight() / 2 - getHeight() / 2;
			// Establecemos el centro.
			setPosition(x, y);
		}
		
	}
	
}
