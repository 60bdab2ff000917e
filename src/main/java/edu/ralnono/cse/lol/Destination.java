package edu.ralnono.cse.lol;

/**
 * A destination in a level.
 */
public class Destination extends PhysicsSprite {

	Destination(float width, float height, String imgName) {
		super(width, height, imgName);
	}

	/**
	 * A static circle (radius width / 2) with its box's lower-left corner at (x, y), added at z 0.
	 */
	public static Destination makeAsCircle(float x, float y, float width, float height, String imgName) {
		Destination d = new Destination(width, height, imgName);
		d.placeAsCircle(x, y);
		return d;
	}
}
