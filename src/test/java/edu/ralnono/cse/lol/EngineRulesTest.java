/*
 * Checks the engine rules under the headless harness: box placement by the lower-left corner and
 * pass-through ids in a bare world, and the down, hold and up order of HUD controls. It also
 * checks goodie counts gating a touch trigger, saved values read back from the preferences file,
 * and the prices that the choice checks compute.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.solmenex.proMX2.MyLolGame;

/**
 * The engine's rules that the game rests on: placement, pass-through, touches and the saved
 * values, and the prices the choice screens compute from them.
 */
public class EngineRulesTest {

	@Test
	public void boxesSitByTheirLowerLeftCornerAndSharedIdsPassThrough() {
		Harness.start();
		Level.configure(400, 100);
		Physics.configure(0, -15);
		// A 20 by 2 box placed at (0, 0) has its body centre at (10, 1), while getXPosition still
		// reports the corner x.
		Obstacle floor = Obstacle.makeAsBox(0, 0, 20, 2, "");
		assertEquals(10, floor.mBody.getPosition().x, 1e-4);
		assertEquals(1, floor.mBody.getPosition().y, 1e-4);
		assertEquals(0, floor.getXPosition(), 1e-4);
		floor.setPassThrough2(7);
		Obstacle lands = new Obstacle(2, 2, "");
		lands.setBoxPhysics(1, 0, 1, BodyType.DynamicBody, false, 2, 5);
		Obstacle passes = new Obstacle(2, 2, "");
		passes.setPassThrough3(7);
		passes.setBoxPhysics(1, 0, 1, BodyType.DynamicBody, false, 12, 5);
		// Steps the world directly for 2 s at 60 Hz, so no render or input runs in between.
		for (int i = 0; i < 120; i++) {
			Level.sCurrent.mWorld.step(1 / 60f, 8, 3);
		}
		// A 2-unit box resting on the floor top at y 2 has its centre at 3; the box sharing
		// pass-through id 7 falls below 0.
		assertEquals(3, lands.mBody.getPosition().y, 0.05f);
		assertTrue(passes.mBody.getPosition().y < 0);
	}

	@Test
	public void aHeldControlGetsDownThenHoldEachFrameThenUp() {
		Harness.start();
		Harness.game.doPlayLevel(-2);
		final int[] calls = new int[3];
		Level.sCurrent.mControls.add(new Controls.HudEntity("", 100, 100, 50, 50) {
			@Override
			void onDownPress(Vector3 v) {
				calls[0]++;
			}

			@Override
			void onHold(Vector3 v) {
				calls[1]++;
			}

			@Override
			void onUpPress() {
				calls[2]++;
			}
		});
		// A press and release outside the 50-pixel control at (100, 100) reach none of its
		// handlers.
		Harness.press(300, 300);
		Harness.release();
		assertArrayEquals(new int[] { 0, 0, 0 }, calls);
		Harness.press(120, 120);
		Harness.frames(3);
		Harness.release();
		Harness.frames(2);
		// Down once, hold once for each of the three frames while held, up once on release; the
		// two frames after release add no holds.
		assertArrayEquals(new int[] { 1, 3, 1 }, calls);
	}

	@Test
	public void aWorldTouchFiresTheTriggerWithTheLevelsNumberOnceTheGoodiesReachItsCounts() {
		Harness.start();
		Harness.game.doPlayLevel(0);
		// trigger 6 on the menu opens the bank
		Obstacle button = Obstacle.makeAsBox(0, 25, 4, 4, "");
		button.setTouchTrigger(6, 1, 0, 0, 0, true);
		// With no goodies collected, the click leaves the menu as it is. The second click, after
		// the count is set to 1, opens the bank and removes the button.
		Harness.click(button);
		assertEquals(0, Harness.game.mCurrLevelNum);
		Level.sCurrent.mScore.mGoodiesCollected[0] = 1;
		Harness.click(button);
		assertEquals(-2, Harness.game.mCurrLevelNum);
		assertFalse(Level.mSprites.contains(button));
	}

	@Test
	public void savedValuesSurviveANewRead() {
		Harness.start();
		Score.saveCoins(1234);
		Score.saveSpeedUnlock(3, 2);
		// A second Preferences object on the same file sees what Score flushed; "unlocked" was
		// never saved, so its default of 1 comes back.
		HeadlessPreferences again = new HeadlessPreferences(
				new HeadlessFileHandle(new File("target/test-prefs"), FileType.Absolute));
		assertEquals(1234, again.getInteger("coins"));
		assertEquals(1, again.getInteger("speed3_2"));
		assertEquals(1, again.getInteger("unlocked", 1));
	}

	@Test
	public void pricesFollowTheUnlocks() {
		Harness.start();
		Harness.game.doPlayLevel(0);
		Harness.game.doPlayLevel(-1);
		MyLolGame.riderNumber = 3;
		Controls.checkRider();
		// Rider 3 costs 1000 while unowned; once it is saved as unlocked, no coin price shows.
		assertEquals(1000, MyLolGame.coinAmount);
		Score.saveRiderUnlock(3);
		Controls.checkRider();
		assertFalse(MyLolGame.coinDisplayed);
		MyLolGame.sledNumber = 3;
		Controls.checkSled();
		assertEquals(2000, MyLolGame.coinAmount);
		MyLolGame.sledNumber = 4;
		MyLolGame.colorNumber = 2;
		Controls.checkColor();
		assertEquals(1200, MyLolGame.coinAmount);
		// sled 8 owns speeds 1 to 3: speed 6 prices the three above at 2000 each
		MyLolGame.sledNumber = 8;
		MyLolGame.speedNumber = 6;
		Controls.checkSpeed();
		assertEquals(6000, MyLolGame.coinAmount);
		MyLolGame.sledNumber = 10;
		MyLolGame.speedNumber = 5;
		Controls.checkSpeed();
		assertEquals(5000, MyLolGame.coinAmount);
		MyLolGame.backgroundNumber = 3;
		Controls.checkBackground();
		assertEquals(12000, MyLolGame.coinAmount);
	}
}
