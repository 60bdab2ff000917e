/*
 * Drives levels 62 and 79 through their timer and control triggers, reading what PauseScene shows
 * and which sprites Level.mSprites holds. The timer chain relies on Harness.waitSeconds rendering
 * frames in real time so that timer tasks fire. Each pause message is dismissed with a click
 * before the next step is checked.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

/**
 * The game's timer and control triggers, through the engine's public calls.
 */
public class EngineCallsTest {

	/**
	 * The last sprite in Level.mSprites, read as the one the trigger has just made.
	 */
	private static PhysicsSprite lastSprite() {
		return Level.mSprites.get(Level.mSprites.size() - 1);
	}

	/**
	 * Turns a world point into a screen pixel through the game camera; the y it gives counts from
	 * the bottom, so touch calls flip it with 320 - y.
	 */
	private static Vector3 screen(float x, float y) {
		return Level.mGameCam.project(new Vector3(x, y, 0));
	}

	@Test
	public void theTimerTriggerChainOfLevel62() {
		Harness.start();
		Harness.game.doPlayLevel(62);
		Level.setTimerTrigger(0, 0.1f);
		Harness.waitSeconds(0.3f);
		assertTrue(PauseScene.sShowing);
		assertEquals("Ooh... a draggable enemy", PauseScene.sLines.get(0));
		PhysicsSprite draggable = lastSprite();
		assertTrue(draggable instanceof Enemy);

		// a touch goes on; then the enemy is dragged to (30, 10)
		Harness.click(240, 160);
		assertFalse(PauseScene.sShowing);
		Level level = Level.sCurrent;
		Vector3 from = screen(36, 26);
		Vector3 to = screen(30, 10);
		// The drag goes straight to the level's touch handlers, from the enemy's spot at (36, 26)
		// to (30, 10); a 0.2 tolerance allows for pixel rounding.
		level.touchDown(Math.round(from.x), 320 - Math.round(from.y), 0, 0);
		level.touchDragged(Math.round(to.x), 320 - Math.round(to.y), 0);
		level.touchUp(0, 0, 0, 0);
		assertEquals(30, draggable.mBody.getPosition().x, 0.2f);
		assertEquals(10, draggable.mBody.getPosition().y, 0.2f);

		// 3 s later, an enemy that goes when touched
		Harness.waitSeconds(3.1f);
		assertEquals("Touch the enemy and it will go away", PauseScene.sLines.get(0));
		PhysicsSprite goner = lastSprite();
		Harness.click(240, 160);
		Harness.click(goner);
		assertFalse(Level.mSprites.contains(goner));

		// 3 s later, the destination, an enemy and a goodie move off
		Harness.waitSeconds(3.1f);
		assertEquals("Now you can see the rest of the level", PauseScene.sLines.get(1));
		PhysicsSprite goodie = lastSprite();
		assertTrue(goodie instanceof Goodie);
		assertEquals(BodyType.DynamicBody, goodie.mBody.getType());
		Vector2 start = goodie.mBody.getPosition().cpy();
		Harness.click(240, 160);
		Harness.frames(10);
		// A goodie turned dynamic should have moved more than 0.1 in x within ten frames.
		assertNotEquals(start.x, goodie.mBody.getPosition().x, 0.1f);
	}

	@Test
	public void theControlTriggerOfLevel79ShowsTheGoodiesCollected() {
		Harness.start();
		Harness.game.doPlayLevel(79);
		Harness.frames(5);
		Vector2 truck = Truck.heroTruck.mBody.getPosition();
		Goodie goodie = Goodie.makeAsCircle(truck.x - 1, truck.y - 1, 2, 2, "");
		Harness.frames(5);
		assertFalse("a hero collects the goodie it touches", Level.mSprites.contains(goodie));

		// Trigger id 747 on a 40-pixel control at (200, 200); the click at its centre, (220, 220),
		// fires it after one goodie has been collected.
		Controls.addTriggerControl(200, 200, 40, 40, "", 747);
		Harness.click(220, 220);
		assertTrue(PauseScene.sShowing);
		assertEquals("Current score 1", PauseScene.sLines.get(0));
	}
}
