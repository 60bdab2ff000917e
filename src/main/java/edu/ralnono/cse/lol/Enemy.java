package edu.ralnono.cse.lol;

/**
 * An enemy of the hero.
 */
public class Enemy extends PhysicsSprite {

	Enemy(float width, float height, String imgName) {
		super(width, height, imgName);
	}

	/**
	 * A static circle (radius width / 2) with its box's lower-left corner at (x, y), added at z 0.
	 */
	public static Enemy makeAsCircle(float x, float y, float width, float height, String imgName) {
		Enemy e = new Enemy(width, height, imgName);
		e.placeAsCircle(x, y);
		return e;
	}

	/**
	 * Removes the enemy from the level
	 */
	public void defeat(boolean quiet) {
		remove(quiet);
	}
}
