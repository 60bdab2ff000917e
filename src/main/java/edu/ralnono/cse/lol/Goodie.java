package edu.ralnono.cse.lol;

/**
 * A goodie: a hero that touches it collects it.
 */
public class Goodie extends PhysicsSprite {

	Goodie(float width, float height, String imgName) {
		super(width, height, imgName);
	}

	/**
	 * A static circle (radius width / 2) with its box's lower-left corner at (x, y), added at z 0.
	 */
	public static Goodie makeAsCircle(float x, float y, float width, float height, String imgName) {
		Goodie g = new Goodie(width, height, imgName);
		g.placeAsCircle(x, y);
		return g;
	}
}
