/*
 * Player figure built from a group of four images (two hands, body, racket) that is drawn
 * alongside the actor rather than as a stage child. Position and rotation changes reach the group
 * through positionChanged and rotationChanged, including those made by move and rotate actions.
 * These hooks also shift the collision bounds that the ball tests against. The player type tells
 * the ball whether to steer this player.
 */
package com.caldevel.tenisgame.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.caldevel.tenisgame.util.Assets;
import com.caldevel.tenisgame.util.BaseActor;
import com.caldevel.tenisgame.util.Constants;

public class PlayerActor extends BaseActor{

	public static final String TAG = PlayerActor.class.getName();
	Group group;
	Image imageCharacter, imageRacket, imageLeftHand, imageRightHand;
	Constants.PlayerType playerType;
	/**
	 * Bounds extend 20 units past the body image on every side; for example, a player at (30,140)
	 * gets bounds starting at (10,120), 40 wider and taller than the body.
	 */
	private final Rectangle bounds;
	
	
	public Rectangle getBounds () {
       return bounds;
    }
	
	public PlayerActor(Constants.PlayerType playerType) {
		this.setOrigin(Align.center);
		this.group = new Group();
		this.group.setOrigin(Align.center);
		this.imageCharacter =  new Image(Assets.instance.game_characterBlue_1);
		this.imageRacket =  new Image(Assets.instance.game_racket_wood);
		this.imageRightHand =  new  Image(Assets.instance.game_characterBlue_Hand);
		this.imageLeftHand =  new  Image(Assets.instance.game_characterBlue_Hand);
		this.playerType = playerType;
		// Addition order sets drawing order: hands behind the body, racket on top.
		this.group.addActor(this.imageRightHand);
		this.group.addActor(this.imageLeftHand);
		this.group.addActor(this.imageCharacter);
		this.group.addActor(this.imageRacket);
		this.imageLeftHand.setPosition(10,15);
		this.imageLeftHand.setRotation(45);
		this.imageRightHand.setPosition(5,0);
		this.imageRightHand.setRotation(-45);
		this.imageRacket.setPosition(15,-8);
		this.bounds = new Rectangle(this.group.getX(), this.group.getY(), this.imageCharacter.getWidth() + 40, this.imageCharacter.getHeight() + 40);
	}
	
	public Constants.PlayerType getPlayerType() {
		return playerType;
	}
	
	public void setPlayerType(Constants.PlayerType playerType) {
		this.playerType = playerType;
	}
	
	@Override
	protected void positionChanged() {
		this.group.setPosition(getX(), getY());
		this.bounds.setPosition(this.getX() - 20, this.getY() - 20);
    }
	
	@Override
	protected void rotationChanged() {
		this.group.setRotation(this.getRotation());
	}
	
	@Override
	public void act(float deltaTime){
		super.act(deltaTime);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		this.group.draw(batch, parentAlpha);
		super.draw(batch, parentAlpha);
	}
	
	public void setPosition(Constants.PlayerPositionType value){
		switch (value) {
		case LEFT_UP:			
			setPosition(30,320);
			break;
		case LEFT_DOWN:
			setPosition(30,140);
			break;
		case RIGHT_UP:
			setPosition(780,320);
			// Right-side players turn 180 degrees to face left. The group has zero size, so its
			// centered origin is (0,0) and the images rotate around the actor's position.
			setRotation(180);
			break;
		case RIGHT_DOWN:
			setPosition(780,120);
			setRotation(180);
			break;
		default:
			break;
		}
	}
}
