package edu.ralnono.cse.lol;

/**
 * A projectile. The game only receives one in onProjectileCollideTrigger; nothing here throws
 * one.
 */
public class Projectile extends PhysicsSprite {

	Projectile(float width, float height, String imgName) {
		super(width, height, imgName);
	}
}
