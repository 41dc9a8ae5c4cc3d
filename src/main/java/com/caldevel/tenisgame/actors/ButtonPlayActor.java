/*
 * Play button for the main menu that draws its texture at the actor's position. Its size matches
 * the texture, so touches over the image hit the actor.
 */
package com.caldevel.tenisgame.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.caldevel.tenisgame.util.Assets;
import com.caldevel.tenisgame.util.BaseActor;

public class ButtonPlayActor extends BaseActor{
	
	Texture texture;
	
	public ButtonPlayActor() {
		texture = Assets.instance.mainMenu_menuPlay;
		setWidth(texture.getWidth());
		setHeight(texture.getHeight());
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(texture, getX(), getY());
	}
}
