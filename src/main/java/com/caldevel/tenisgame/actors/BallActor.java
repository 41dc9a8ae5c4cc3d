/*
 * Tennis ball whose movement is simulated by hand. Each act step clamps its velocity and moves its
 * own position vector by velocity times delta time. It then copies the result to the drawn image
 * and to the collision rectangle. Overlapping a player's bounds while heading toward that player
 * reverses horizontal motion and picks a random vertical speed. When only the second player is
 * computer-controlled, that player chases the ball as it travels right, and draw renders the image
 * directly because it is not a stage child.
 */
package com.caldevel.tenisgame.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.caldevel.tenisgame.util.Assets;
import com.caldevel.tenisgame.util.BaseActor;
import com.caldevel.tenisgame.util.Constants;

public class BallActor extends BaseActor{
	public static final String TAG = BallActor.class.getName();
	
	final Rectangle bounds;
	final Vector2 velocity;
	final Vector2 position;
	
	static float DAMPING_X = 1.0f;
	static float DAMPING_Y = 1.0f;
	static float MAX_VELOCITY_Y = 100;
	static float MAX_VELOCITY_X = 1000;
	
	float speedX, speedY, speedRotation;
	float player2TargetX;
	
	Texture texture;
	Image image;
	PlayerActor  player1, player2;
	

    public Rectangle getBounds () {
       return bounds;
    }
	
	public BallActor(PlayerActor player1, PlayerActor player2) {
		this.image =  new Image(Assets.instance.game_ball);
		this.image.setOrigin(this.image.getWidth() / 2, this.image.getHeight() / 2);
		this.speedX = 0.0f;
		this.speedY = 0.0f;
		this.speedRotation = 100;
		this.position = new Vector2();
		this.position.set(20, 20);
		
		this.velocity = new Vector2();
		this.velocity.x = 0;
		this.velocity.y = 0;
		
		this.player1 = player1;
		this.player2 = player2;
		this.bounds = new Rectangle(position.x, position.y, this.image.getWidth(), this.image.getHeight());
	}
	
	/**
	 * Places the ball beside the given court corner. Image and bounds catch up on the next act
	 * call, and an unlisted value leaves the position unchanged.
	 */
	public void setPosition(Constants.PlayerPositionType value){
		switch (value) {
		case LEFT_UP:
			this.position.set(60, 320);
			break;
		case LEFT_DOWN:
			this.position.set(60, 140);
			break;
		case RIGHT_UP:
			this.position.set(750, 320);
			break;
		case RIGHT_DOWN:
			this.position.set(750, 140);
			break;
		default:
			break;
		}
	}
	
	public void service()
	{
		// A serve moves the ball 300 units per second to the right and 50 upward, inside the clamp
		// limits of 1000 and 100.
		this.velocity.set(300, 50);
		player2TargetX = MathUtils.random(600, 750);
	}
	
	public boolean isMoving()
	{
		// Only horizontal speed counts, so a serve is allowed whenever x velocity is zero.
		return velocity.x != 0;
	}
	
	@Override
	public void act(float deltaTime){
		velocity.x = MathUtils.clamp(velocity.x, -MAX_VELOCITY_X, MAX_VELOCITY_X);
		velocity.y = MathUtils.clamp(velocity.y, -MAX_VELOCITY_Y, MAX_VELOCITY_Y);
		// Positive x speeds under 3 snap to zero so the ball counts as stopped; negative speeds
		// are not snapped.
		if (velocity.x < 3 && velocity.x > 0) velocity.x = 0;
		if (velocity.x == 0 && velocity.y == 0) speedRotation = 0;
		// Move by the per-frame displacement, leaving the velocity per second. For example, 300 at
		// 0.016 s moves 4.8 units; a deltaTime of 0, as on the first frame after a resume, moves none.
		this.position.mulAdd(velocity, deltaTime);
		velocity.x *= DAMPING_X;
		velocity.y *= DAMPING_Y;

		this.image.setPosition(position.x, position.y);
		this.bounds.setPosition(position.x, position.y);
		
		// The direction test prevents a double flip: after reversal the ball may still overlap the
		// player, but it now moves away, so the next frame skips this branch.
		if(Intersector.overlaps(bounds, player1.getBounds()) && velocity.x < 0)
		{
			velocity.x = (velocity.x * -1);
			velocity.y = MathUtils.random(-40, 40);
			player2TargetX = MathUtils.random(600, 750);
		}
		else if(Intersector.overlaps(bounds, player2.getBounds()) && velocity.x > 0)
		{
			velocity.x = (velocity.x * -1);
			velocity.y = MathUtils.random(-40, 40);
		}
		
		// The computer player follows the ball while it travels towards its side
		if (player1.getPlayerType() != Constants.PlayerType.COMPUTER && player2.getPlayerType() == Constants.PlayerType.COMPUTER)
		{
			if (velocity.x > 0)
			{
				player2.clearActions();
				// Angle from the computer player to the ball, in degrees. For example, a ball at
				// (400,200) and a player at (780,320) give atan2(-120,-380), about -162.
				float angle = MathUtils.atan2( image.getY() - player2.getY(), image.getX()  - player2.getX()) * MathUtils.radiansToDegrees;
				player2.setRotation(angle);
				// Duration is distance / 100, so the computer moves at 100 units per second to a
				// random x between 600 and 750, drawn each time the ball turns toward it.
				player2.addAction(Actions.moveTo(player2TargetX, image.getY(), Vector2.dst(player2.getX(), player2.getY(), image.getX(), image.getY()) / 100, Interpolation.linear));	
			}
		}
		
		super.act(deltaTime);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		this.image.draw(batch, parentAlpha);
		super.draw(batch, parentAlpha);
	}
	
}
