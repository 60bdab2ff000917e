package edu.ralnono.cse.lol;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

/**
 * The physics world of a level and the rules of what touches what.
 */
public class Physics {

	private Physics() {
		// prevent instantiation
	}

	/**
	 * The hero's head hit something during the race
	 */
	public static boolean riderKilled = false;

	/**
	 * Gives the current level a new world with that gravity
	 */
	public static void configure(float gravityX, float gravityY) {
		World world = new World(new Vector2(gravityX, gravityY), true);
		world.setContactFilter(new ContactFilter() {
			@Override
			public boolean shouldCollide(Fixture a, Fixture b) {
				// two sprites that share a pass-through id don't collide
				return !sprite(a).passesThrough(sprite(b));
			}
		});
		world.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				onTouch(sprite(contact.getFixtureA()), sprite(contact.getFixtureB()));
				onTouch(sprite(contact.getFixtureB()), sprite(contact.getFixtureA()));
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
		Level.sCurrent.mWorld = world;
	}

	private static PhysicsSprite sprite(Fixture f) {
		return (PhysicsSprite) f.getBody().getUserData();
	}

	/**
	 * Sprite a began touching sprite b, inside a world step
	 */
	private static void onTouch(PhysicsSprite a, PhysicsSprite b) {
		// the first time in a race that the hero's head hits anything, the rider is thrown off
		if ("heroHead".equals(a.getInfoText()) && Level.isRacing && !riderKilled && !Score.mGameOver) {
			riderKilled = true;
			Truck.killRider();
		}
		// a hero collects a goodie
		if (a instanceof Hero && b instanceof Goodie && Level.mSprites.contains(b)) {
			Level.sCurrent.mScore.mGoodiesCollected[0]++;
			b.remove(true);
		}
	}
}
