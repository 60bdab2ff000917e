package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.Timer;
import com.solmenex.proMX2.MyLolGame;

/**
 * A level: its physics world, its sprites and HUD controls, the camera, the touches and, while
 * a race runs, the race rules.
 */
public class Level extends InputAdapter implements Screen {

	/**
	 * The level being played
	 */
	public static Level sCurrent;

	/**
	 * The sprites drawn, by z ascending, in the order added within one z
	 */
	public static final ArrayList<PhysicsSprite> mSprites = new ArrayList<>();

	/**
	 * The camera on the world: 48 x 32 meters at zoom 1
	 */
	public static OrthographicCamera mGameCam;

	/**
	 * Where the camera's centre starts, as configureLevel leaves it
	 */
	public static float initialX = 0;
	public static float initialY = 0;

	/**
	 * The flip controls' turning rates
	 */
	public static float rateIncrease = 0;
	public static float rateA = 0;
	public static float rateB = 0;
	public static float regularDamp = 0;

	/**
	 * How far the hero truck has turned, in radians, while a flip control is held
	 */
	public static float flipTimer = 0;

	/**
	 * Flip bonus paid in this race
	 */
	public static int flipCoins = 0;
	public static boolean flipped = false;
	public static boolean isRacing = false;

	/**
	 * The flip bonus for each full turn
	 */
	private static final int FLIP_BONUS = 100;

	private static final float STEP = 1 / 60f;

	private static SpriteBatch sBatch;
	private static OrthographicCamera sHudCam;
	private static ShapeRenderer sShapes;

	/**
	 * The HUD controls, drawn over the world in the order added
	 */
	public ArrayList<Controls.HudEntity> mControls = new ArrayList<>();

	public World mWorld;

	public Score mScore = new Score();

	private final float mWidth;
	private final float mHeight;

	/**
	 * The track's lines (x1, y1, x2, y2 in turn) and its finish line, the right-most point laid
	 */
	final FloatArray mTrack = new FloatArray();
	float mFinishX = Float.NEGATIVE_INFINITY;

	private PhysicsSprite mChase;
	private Hero mOpponent1, mOpponent2, mOpponent3;
	private float mAccumulator = 0;
	private float mLastAngle = 0;

	/**
	 * The controls being held, the last touch in HUD pixels, and the sprite being dragged
	 */
	private final ArrayList<Controls.HudEntity> mHeld = new ArrayList<>();
	private final Vector3 mTouch = new Vector3();
	private PhysicsSprite mDragged;

	private Level(float width, float height) {
		mWidth = width;
		mHeight = height;
	}

	/**
	 * Makes a new level of width x height meters and makes it current
	 */
	public static void configure(float width, float height) {
		sCurrent = new Level(width, height);
		mGameCam = new OrthographicCamera(48, 32);
		PauseScene.reset();
	}

	/**
	 * Adds a sprite to be drawn at z, after those already at z
	 */
	public void addSprite(PhysicsSprite sprite, int z) {
		sprite.mZIndex = z;
		int i = mSprites.size();
		while (i > 0 && mSprites.get(i - 1).mZIndex > z) {
			i--;
		}
		mSprites.add(i, sprite);
	}

	public void removeSprite(PhysicsSprite sprite, int z) {
		mSprites.remove(sprite);
	}

	/**
	 * The camera follows the sprite each frame
	 */
	public static void setCameraChase(PhysicsSprite sprite) {
		sCurrent.mChase = sprite;
	}

	public static void setOpponent1(Hero h) {
		sCurrent.mOpponent1 = h;
	}

	public static void setOpponent2(Hero h) {
		sCurrent.mOpponent2 = h;
	}

	public static void setOpponent3(Hero h) {
		sCurrent.mOpponent3 = h;
	}

	/**
	 * After that many seconds, the game's onTimerTrigger gets id
	 */
	public static void setTimerTrigger(final int id, float seconds) {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				Lol.sGame.onTimerTrigger(id, Lol.sGame.mCurrLevelNum);
			}
		}, seconds);
	}

	/**
	 * Writes the frame on screen as a PNG to local storage and hands it to the host to share
	 */
	public static void takeScreenshot() {
		int w = Gdx.graphics.getBackBufferWidth();
		int h = Gdx.graphics.getBackBufferHeight();
		// read bottom up, so the rows are flipped into a picture's order
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
		PixmapIO.writePNG(Gdx.files.local("screenshot.png"), pixmap);
		pixmap.dispose();
		MyLolGame.shareScreenshot();
	}

	/**
	 * The camera of the HUD, in the screen's pixels
	 */
	private static OrthographicCamera hudCam() {
		if (sHudCam == null) {
			sHudCam = new OrthographicCamera();
			sHudCam.setToOrtho(false, Lol.sGame.mConfig.getScreenWidth(), Lol.sGame.mConfig.getScreenHeight());
		}
		return sHudCam;
	}

	static SpriteBatch hudBatch() {
		if (sBatch == null) {
			sBatch = new SpriteBatch();
			sShapes = new ShapeRenderer();
		}
		sBatch.setProjectionMatrix(hudCam().combined);
		return sBatch;
	}

	static void clearScreen() {
		Gdx.gl.glClearColor(Background.sColor.r, Background.sColor.g, Background.sColor.b, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		if (!PauseScene.sShowing) {
			mAccumulator += Math.min(delta, 0.25f);
			while (mAccumulator >= STEP) {
				mWorld.step(STEP, 8, 3);
				mAccumulator -= STEP;
			}
			for (Controls.HudEntity he : new ArrayList<>(mHeld)) {
				he.onHold(mTouch);
				if (sCurrent != this) {
					return;
				}
			}
			if (isRacing && !Score.mGameOver) {
				raceRules();
			}
		}
		if (mChase != null) {
			Vector2 pos = mChase.mBody.getPosition();
			float halfWidth = mGameCam.viewportWidth * mGameCam.zoom / 2;
			mGameCam.position.set(Math.min(pos.x + mChase.mCameraOffset.x, mWidth - halfWidth),
					pos.y + mChase.mCameraOffset.y, 0);
		}
		mGameCam.update();
		draw();
	}

	private void draw() {
		SpriteBatch sb = hudBatch();
		float screenWidth = Lol.sGame.mConfig.getScreenWidth();
		float screenHeight = Lol.sGame.mConfig.getScreenHeight();
		clearScreen();
		sb.begin();
		Background.render(sb, mGameCam.position.x, mGameCam.position.y, screenWidth, screenHeight);
		sb.setProjectionMatrix(mGameCam.combined);
		for (PhysicsSprite s : mSprites) {
			s.render(sb);
		}
		sb.end();
		if (mTrack.size > 0) {
			sShapes.setProjectionMatrix(mGameCam.combined);
			sShapes.begin(ShapeRenderer.ShapeType.Line);
			sShapes.setColor(0.35f, 0.2f, 0.1f, 1);
			for (int i = 0; i < mTrack.size; i += 4) {
				sShapes.line(mTrack.get(i), mTrack.get(i + 1), mTrack.get(i + 2), mTrack.get(i + 3));
			}
			sShapes.end();
		}
		sb = hudBatch();
		sb.begin();
		for (Controls.HudEntity he : mControls) {
			he.render(sb);
		}
		if (PauseScene.sShowing) {
			PauseScene.render(sb);
		}
		sb.end();
	}

	/**
	 * The race rules: finishes, places and the flip bonus
	 */
	private void raceRules() {
		if (!Hero.o1finished && crossed(mOpponent1)) {
			Hero.o1finished = true;
			opponentFinished();
		}
		if (!Hero.o2finished && crossed(mOpponent2)) {
			Hero.o2finished = true;
			opponentFinished();
		}
		if (!Hero.o3finished && crossed(mOpponent3)) {
			Hero.o3finished = true;
			opponentFinished();
		}
		Truck hero = Truck.heroTruck;
		float angle = hero.mBody.getAngle();
		boolean flipHeld = rateA > 0 || rateB > 0;
		if (flipHeld && !Physics.riderKilled) {
			flipTimer += angle - mLastAngle;
			if (Math.abs(flipTimer) >= MathUtils.PI2) {
				flipTimer -= Math.signum(flipTimer) * MathUtils.PI2;
				Score.saveCoins(Score.readCoins() + FLIP_BONUS);
				flipCoins += FLIP_BONUS;
				flipped = true;
				Media.getSound("chaChing.mp3").play();
			}
		}
		mLastAngle = angle;
		if (!Hero.finished && !Physics.riderKilled && crossed(hero)) {
			Hero.finished = true;
			MyLolGame.finishPlace = Hero.racePlace;
			MyLolGame.lostRace = Hero.racePlace > 1;
			boolean win = !MyLolGame.lostRace;
			if (win) {
				Score.saveUnlocked(Score.readUnlocked() + 1);
			}
			Score.endLevel(win);
		}
	}

	private boolean crossed(PhysicsSprite racer) {
		return racer != null && racer.mBody.getPosition().x >= mFinishX;
	}

	private void opponentFinished() {
		if (!Hero.finished) {
			Hero.racePlace++;
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (PauseScene.sShowing) {
			PauseScene.sShowing = false;
			return true;
		}
		hudCam().unproject(mTouch.set(screenX, screenY, 0));
		boolean taken = false;
		for (Controls.HudEntity he : new ArrayList<>(mControls)) {
			if (he.mIsTouchable && he.mRange.contains(mTouch.x, mTouch.y)) {
				taken = true;
				mHeld.add(he);
				he.onDownPress(mTouch);
				if (sCurrent != this) {
					return true;
				}
			}
		}
		if (taken) {
			return true;
		}
		Vector3 world = mGameCam.unproject(new Vector3(screenX, screenY, 0));
		for (int i = mSprites.size() - 1; i >= 0; i--) {
			PhysicsSprite s = mSprites.get(i);
			if (!(s.mHasTouchTrigger || s.mCanDrag || s.mDisappearOnTouch) || !s.contains(world.x, world.y)) {
				continue;
			}
			if (s.mHasTouchTrigger) {
				int[] collected = mScore.mGoodiesCollected;
				for (int g = 0; g < 4; g++) {
					if (collected[g] < s.mTouchGoodies[g]) {
						return true;
					}
				}
				if (s.mTouchDisappear) {
					s.remove(false);
				}
				Lol.sGame.onTouchTrigger(s.mTouchTriggerId, Lol.sGame.mCurrLevelNum, s);
			} else if (s.mCanDrag) {
				mDragged = s;
			} else {
				s.remove(false);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		hudCam().unproject(mTouch.set(screenX, screenY, 0));
		if (mDragged != null) {
			Vector3 world = mGameCam.unproject(new Vector3(screenX, screenY, 0));
			mDragged.mBody.setTransform(world.x, world.y, mDragged.mBody.getAngle());
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		mDragged = null;
		ArrayList<Controls.HudEntity> held = new ArrayList<>(mHeld);
		mHeld.clear();
		for (Controls.HudEntity he : held) {
			he.onUpPress();
			if (sCurrent != this) {
				break;
			}
		}
		return true;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
