package edu.ralnono.cse.lol;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Box2D;

/**
 * The base class of a game: it names the resources, shows the splash screen, builds each level
 * through configureLevel and hands the engine's events to the game's triggers.
 */
public abstract class Lol extends Game {

	/**
	 * The game that is running
	 */
	public static Lol sGame;

	/**
	 * The game's settings, from lolConfig
	 */
	public LolConfiguration mConfig;

	/**
	 * The number of the level that is being played
	 */
	public int mCurrLevelNum;

	@Override
	public void create() {
		sGame = this;
		mConfig = lolConfig();
		Box2D.init();
		nameResources();
		configureSplash();
		setScreen(new Splash());
	}

	/**
	 * Builds level which through configureLevel and shows it. The old level's world is let go.
	 */
	public void doPlayLevel(int which) {
		Level old = Level.sCurrent;
		mCurrLevelNum = which;
		configureLevel(which);
		// configureLevel leaves the camera's starting centre in initialX and initialY
		Level.mGameCam.position.set(Level.initialX, Level.initialY, 0);
		Level.mGameCam.update();
		setScreen(Level.sCurrent);
		if (old != null && old != Level.sCurrent) {
			old.mWorld.dispose();
		}
	}

	/**
	 * Ends the program
	 */
	public void doQuit() {
		Gdx.app.exit();
	}

	public abstract void nameResources();

	public abstract void configureSplash();

	public abstract void configureLevel(int whichLevel);

	public abstract void configureHelpScene(int whichScene);

	public abstract void onHeroCollideTrigger(int id, int whichLevel, Obstacle obstacle, Hero hero);

	public abstract void onTouchTrigger(int id, int whichLevel, PhysicsSprite entity);

	public abstract void onTimerTrigger(int id, int whichLevel);

	public abstract void onEnemyTimerTrigger(int id, int whichLevel, Enemy enemy);

	public abstract void onEnemyDefeatTrigger(int id, int whichLevel, Enemy enemy);

	public abstract void onEnemyCollideTrigger(int id, int whichLevel, Obstacle obstacle, Enemy enemy);

	public abstract void onProjectileCollideTrigger(int id, int whichLevel, Obstacle obstacle, Projectile projectile);

	public abstract void levelCompleteTrigger(int whichLevel, boolean win);

	public abstract void onControlPressTrigger(int id, int whichLevel);

	public abstract void onStrengthChangeTrigger(int whichLevel, Hero h);

	public abstract LolConfiguration lolConfig();

	public abstract ChooserConfiguration chooserConfig();
}
