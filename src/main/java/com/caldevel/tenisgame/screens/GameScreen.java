/*
 * Match screen that draws a tiled court map under a stage holding both players and the ball. It
 * returns to the menu when the ball leaves the court or back is pressed. Touching the stage serves
 * if the ball is at rest; otherwise it turns the human player toward the touch point and walks it
 * there. Each frame the stage acts first, then the ball's position is checked, then both stages
 * draw. Game assets are loaded in init and unloaded in dispose.
 */
package com.caldevel.tenisgame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.caldevel.tenisgame.TenisGame;
import com.caldevel.tenisgame.actors.BallActor;
import com.caldevel.tenisgame.actors.PlayerActor;
import com.caldevel.tenisgame.util.Assets;
import com.caldevel.tenisgame.util.BaseScreen;
import com.caldevel.tenisgame.util.Constants;

public class GameScreen extends BaseScreen {
	public static final String TAG = GameScreen.class.getName();
	
	private Stage backStage;
	private Stage stage;
	private FPSLogger fpsLogger;
	private PlayerActor player1, player2;
	private Label labelGood, labelBad;
	private int good, bad;
	
	BallActor ball;
	
	// Render
	private OrthogonalTiledMapRenderer renderer;
	private OrthographicCamera camera;
	
	private int tileWidth;
	private int tileHeight;
	private int mapWidthInTiles;
	private int mapHeightInTiles;
	private int mapWidthInPixels;
	private int mapHeightInPixels;
	

	public GameScreen(TenisGame game) {
		super(game);
	}

	@Override
	protected void init() {
		Gdx.app.debug(TAG, "init");

		Assets.instance.loadGameResources();
		
		MapProperties prop = Assets.instance.game_map.getProperties();
		tileWidth = prop.get("tilewidth", Integer.class);
		tileHeight = prop.get("tileheight", Integer.class);
		mapWidthInTiles = prop.get("width", Integer.class);
		mapHeightInTiles = prop.get("height", Integer.class);
		// Pixel size is tile count times tile size; for example, 25 tiles of 32 pixels give 800.
		mapWidthInPixels = mapWidthInTiles * tileWidth;
		mapHeightInPixels = mapHeightInTiles * tileHeight;
		
		renderer = new OrthogonalTiledMapRenderer(Assets.instance.game_map);
		// The camera viewport spans the whole map and is centered on it, so the map's bottom-left
		// corner sits at the view's bottom-left.
		camera = new OrthographicCamera(mapWidthInPixels, mapHeightInPixels);
		camera.position.x = mapWidthInPixels * .5f;
		camera.position.y = mapHeightInPixels * .5f;

		backStage = new Stage(new ScreenViewport(), game.batch);
		stage = new Stage(new FitViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT), game.batch);
		// Only this stage receives input, so touch coordinates arrive in its fitted virtual units.
		Gdx.input.setInputProcessor(stage);

		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event,
			int keyCode) {
				Gdx.app.debug(TAG, "keyDown --> " + keyCode);
				if(keyCode == Keys.BACK || keyCode == Keys.ESCAPE) {
					game.changeScreen(Constants.ScreenType.SCREEN_MAIN_MENU);
					return false;
				}
				return super.keyDown(event, keyCode);

			}
			
			@Override
			public boolean touchDown(InputEvent event,
					float x, float y, int pointer, int button)
					{
						Gdx.app.debug(TAG, "touchDown: event:" + event + ", x: " + x + ", y: " + y +  ", pointer: " + pointer + ", button: " + button);			
						Gdx.app.debug(TAG, "player1: x:" + player1.getX() + ", y:" + player1.getY());
						 
						if(ball.isMoving())
						{
							player1.clearActions();
				            float angle = MathUtils.atan2(y - player1.getY(), x - player1.getX()) * MathUtils.radiansToDegrees;
				            Gdx.app.debug(TAG, "angle:" + angle);
				            // Rotation is instant, then the move runs at 100 units per second.
				            // From (30,140) to (130,140) this gives angle 0 and a one-second move,
				            // and clearing actions first cancels any earlier move.
				            player1.addAction(Actions.sequence(Actions.rotateTo(angle), Actions.moveTo(x, y, Vector2.dst(player1.getX(), player1.getY(), x, y) / 100, Interpolation.linear)));	        					            
						}
						else
						{
							ball.service();
						}
						
						// Returning false means this listener gets no touchUp or drag events for
						// this touch.
						return false;
					}
		});

		// Players are created before the ball because its constructor keeps both references. The
		// listener above reads these fields only when events fire, which happens after init.
		player1 = new PlayerActor(Constants.PlayerType.HUMAN);
		player1.setPosition(Constants.PlayerPositionType.LEFT_DOWN);
		stage.addActor(player1);
		
		player2 = new PlayerActor(Constants.PlayerType.COMPUTER);
		player2.setPosition(Constants.PlayerPositionType.RIGHT_UP);
		stage.addActor(player2);
		
		ball = new BallActor(player1, player2);
		ball.setPosition(Constants.PlayerPositionType.LEFT_DOWN);
		stage.addActor(ball);
		
		stage.setDebugAll(false);
		
		fpsLogger = new FPSLogger();
	}

	@Override
	public Constants.ScreenType getScreenType() {
		return Constants.ScreenType.SCREEN_GAME;
	}

	@Override
	public void render(float deltaTime) {
		
		Gdx.gl.glClearColor(215f/255f, 119f/255f, 63f/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		renderer.setView(camera);
		renderer.render();
		
		// Acting first updates the ball's bounds, which the out-of-court check below reads.
		stage.act(deltaTime);
		
		// The point ends when the ball leaves the court on either side
		if ( ball.getBounds().getX() < 0 )
		{
			game.changeScreen(Constants.ScreenType.SCREEN_MAIN_MENU);
		}
		else if ( ball.getBounds().getX() > Constants.SCREEN_WIDTH)
		{
			game.changeScreen(Constants.ScreenType.SCREEN_MAIN_MENU);
		}

		backStage.getViewport().apply();
		backStage.draw();
		
		stage.getViewport().apply();
		stage.draw();
		
		fpsLogger.log();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recenters each camera on its viewport after a window size change.
		backStage.getViewport().update(width, height, true);
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		Gdx.app.debug(TAG, "dispose");
		backStage.dispose();
		stage.dispose();
		renderer.dispose();
		// Pairs with loadGameResources in init.
		Assets.instance.unloadGameResources();
	}

}
