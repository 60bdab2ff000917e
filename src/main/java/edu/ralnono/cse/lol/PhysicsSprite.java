package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Everything in a level that has a body in the physics world. A sprite is drawn centred on its
 * body, turned with it and stretched to its width x height.
 */
public abstract class PhysicsSprite {

	/**
	 * The body in the physics world, made by one of the set*Physics methods
	 */
	public Body mBody;

	final float mWidth;
	final float mHeight;

	/**
	 * The image, when there is one and no animation plays
	 */
	TextureRegion mImage;

	/**
	 * The animation that plays, and when it started
	 */
	private Animation mAnimation;
	private long mAnimationStart;

	private String mInfoText = "";

	/**
	 * Two sprites that share a non-zero id here don't collide
	 */
	final int[] mPassThrough = new int[3];

	int mZIndex = 0;

	/**
	 * The touch trigger: its id, the goodie counts it needs, and whether the sprite goes
	 */
	boolean mHasTouchTrigger = false;
	int mTouchTriggerId;
	final int[] mTouchGoodies = new int[4];
	boolean mTouchDisappear;

	boolean mCanDrag = false;
	boolean mDisappearOnTouch = false;

	/**
	 * Where the camera looks, from the body's centre, while it chases this sprite
	 */
	final Vector2 mCameraOffset = new Vector2();

	protected PhysicsSprite(float width, float height, String imgName) {
		mWidth = width;
		mHeight = height;
		TextureRegion[] trs = Media.getImage(imgName);
		if (trs != null) {
			mImage = trs[0];
		}
	}

	/**
	 * Makes a box body whose lower-left corner is (x, y)
	 */
	public void setBoxPhysics(float density, float elasticity, float friction, BodyType type, boolean isBullet,
			float x, float y) {
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(mWidth / 2, mHeight / 2);
		makeBody(shape, density, elasticity, friction, type, isBullet, x, y);
	}

	/**
	 * Makes a circle body of that radius, centred in the width x height box whose lower-left
	 * corner is (x, y)
	 */
	public void setCirclePhysics(float density, float elasticity, float friction, BodyType type, boolean isBullet,
			float x, float y, float radius) {
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		makeBody(shape, density, elasticity, friction, type, isBullet, x, y);
	}

	/**
	 * Makes a polygon body; the vertices (x1, y1, x2, y2, ...) are relative to the centre of the
	 * width x height box whose lower-left corner is (x, y)
	 */
	public void setPolygonPhysics(float density, float elasticity, float friction, BodyType type, boolean isBullet,
			float x, float y, float... vertices) {
		PolygonShape shape = new PolygonShape();
		shape.set(vertices);
		makeBody(shape, density, elasticity, friction, type, isBullet, x, y);
	}

	void makeBody(Shape shape, float density, float elasticity, float friction, BodyType type, boolean isBullet,
			float x, float y) {
		BodyDef bd = new BodyDef();
		bd.type = type;
		bd.bullet = isBullet;
		bd.position.set(x + mWidth / 2, y + mHeight / 2);
		mBody = Level.sCurrent.mWorld.createBody(bd);
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.density = density;
		fd.restitution = elasticity;
		fd.friction = friction;
		mBody.createFixture(fd);
		shape.dispose();
		mBody.setUserData(this);
	}

	/**
	 * A static circle (radius width / 2) with its box's lower-left corner at (x, y), added to the
	 * level at z 0
	 */
	void placeAsCircle(float x, float y) {
		setCirclePhysics(0, 0, 0, BodyType.StaticBody, false, x, y, mWidth / 2);
		Level.sCurrent.addSprite(this, 0);
	}

	/**
	 * Sets the density, elasticity and friction of every fixture of the body
	 */
	public void setPhysics(float density, float elasticity, float friction) {
		for (Fixture f : mBody.getFixtureList()) {
			f.setDensity(density);
			f.setRestitution(elasticity);
			f.setFriction(friction);
		}
		mBody.resetMassData();
	}

	public void setPassThrough(int id) {
		mPassThrough[0] = id;
	}

	public void setPassThrough2(int id) {
		mPassThrough[1] = id;
	}

	public void setPassThrough3(int id) {
		mPassThrough[2] = id;
	}

	/**
	 * Whether this sprite and other share a non-zero pass-through id
	 */
	boolean passesThrough(PhysicsSprite other) {
		for (int mine : mPassThrough) {
			for (int theirs : other.mPassThrough) {
				if (mine != 0 && mine == theirs) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A touch on this sprite calls the game's onTouchTrigger with id, once the goodies collected
	 * reach the four counts; with disappear, the sprite goes first
	 */
	public void setTouchTrigger(int id, int goodies1, int goodies2, int goodies3, int goodies4, boolean disappear) {
		mHasTouchTrigger = true;
		mTouchTriggerId = id;
		mTouchGoodies[0] = goodies1;
		mTouchGoodies[1] = goodies2;
		mTouchGoodies[2] = goodies3;
		mTouchGoodies[3] = goodies4;
		mTouchDisappear = disappear;
	}

	/**
	 * Sprites are drawn by z ascending; one already in the level moves to its new place
	 */
	public void setZIndex(int z) {
		if (Level.mSprites.contains(this)) {
			Level.sCurrent.removeSprite(this, mZIndex);
			Level.sCurrent.addSprite(this, z);
		}
		mZIndex = z;
	}

	/**
	 * Shows region index of a registered image
	 */
	public void setImage(String imgName, int index) {
		TextureRegion[] trs = Media.getImage(imgName);
		mImage = (trs == null) ? null : trs[index];
	}

	public void setDefaultAnimation(Animation animation) {
		mAnimation = animation;
		mAnimationStart = System.currentTimeMillis();
	}

	public void setInfoText(String text) {
		mInfoText = text;
	}

	public String getInfoText() {
		return mInfoText;
	}

	public void setCameraOffset(float x, float y) {
		mCameraOffset.set(x, y);
	}

	/**
	 * The x of the body's lower-left corner now
	 */
	public float getXPosition() {
		return mBody.getPosition().x - mWidth / 2;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/**
	 * With false, the sprite is a sensor: it reports touches but nothing bounces off it
	 */
	public void setCollisionEffect(boolean collide) {
		for (Fixture f : mBody.getFixtureList()) {
			f.setSensor(!collide);
		}
	}

	public void setCanDrag(boolean canDrag) {
		mCanDrag = canDrag;
	}

	public void setDisappearOnTouch() {
		mDisappearOnTouch = true;
	}

	/**
	 * Adds to the body's velocity. A static body starts moving: kinematic when immune, else
	 * dynamic.
	 */
	public void addVelocity(float x, float y, boolean immune) {
		if (mBody.getType() == BodyType.StaticBody) {
			mBody.setType(immune ? BodyType.KinematicBody : BodyType.DynamicBody);
		}
		Vector2 v = mBody.getLinearVelocity();
		mBody.setLinearVelocity(v.x + x, v.y + y);
	}

	/**
	 * Takes the sprite out of drawing, touches and physics. Inside a world step the body is
	 * switched off once the step is over.
	 */
	public void remove(boolean quiet) {
		Level.mSprites.remove(this);
		final World world = Level.sCurrent.mWorld;
		if (mBody.getWorld() != world) {
			return;
		}
		if (!world.isLocked()) {
			mBody.setActive(false);
			return;
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (Level.sCurrent.mWorld == world) {
					mBody.setActive(false);
				}
			}
		});
	}

	/**
	 * Whether the world point (x, y) lies on the sprite's box
	 */
	boolean contains(float x, float y) {
		Vector2 local = mBody.getLocalPoint(new Vector2(x, y));
		return Math.abs(local.x) <= mWidth / 2 && Math.abs(local.y) <= mHeight / 2;
	}

	void render(SpriteBatch sb) {
		TextureRegion tr = mImage;
		if (mAnimation != null) {
			tr = mAnimation.frameAt(System.currentTimeMillis() - mAnimationStart);
		}
		if (tr == null) {
			return;
		}
		Vector2 pos = mBody.getPosition();
		sb.draw(tr, pos.x - mWidth / 2, pos.y - mHeight / 2, mWidth / 2, mHeight / 2, mWidth, mHeight, 1, 1,
				mBody.getAngle() * MathUtils.radiansToDegrees);
	}
}
