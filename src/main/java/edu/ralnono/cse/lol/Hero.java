package edu.ralnono.cse.lol;

/**
 * A hero: a sprite that the player's controls drive. The race's places are kept here.
 */
public abstract class Hero extends PhysicsSprite {

	/**
	 * The place the hero will finish in: 1, and one more for each opponent that finished first
	 */
	public static int racePlace = 1;

	public static boolean finished = false;
	public static boolean o1finished = false;
	public static boolean o2finished = false;
	public static boolean o3finished = false;

	protected Hero(float width, float height, String imgName) {
		super(width, height, imgName);
	}

	public abstract void jump();

	public abstract void stopJump();

	public abstract void crawlOn();

	abstract void crawlOff();

	/**
	 * Nothing in this game changes a hero's strength
	 */
	public int getStrength() {
		return 1;
	}
}
