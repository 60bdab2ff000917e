package edu.ralnono.cse.lol;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

/**
 * An obstacle: anything in a level that is not a hero, an enemy, a goodie, a destination or a
 * projectile. The game also builds its buttons and the rider's body parts from them.
 */
public class Obstacle extends PhysicsSprite {

	public Obstacle(float width, float height, String imgName) {
		super(width, height, imgName);
	}

	/**
	 * A static box with its lower-left corner at (x, y), added to the level at z 0.
	 */
	public static Obstacle makeAsBox(float x, float y, float width, float height, String imgName) {
		Obstacle o = new Obstacle(width, height, imgName);
		o.setBoxPhysics(0, 0, 0, BodyType.StaticBody, false, x, y);
		Level.sCurrent.addSprite(o, 0);
		return o;
	}
}
