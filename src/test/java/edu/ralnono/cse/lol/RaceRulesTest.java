/*
 * Checks the race rules through the shared Harness: the SVG road importer, which crash and flip
 * events count, how the turbo hands the motor back, the finish place and unlocking, and the pause
 * restart. Most tests first reach the first race through race(), then drive frames or press screen
 * points and read the static game state.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.solmenex.proMX2.MyLolGame;

/**
 * The rules the race rests on: the track importer, the finish and places, crashes, flips and
 * restarts.
 */
public class RaceRulesTest {

	/**
	 * Level 0 is the menu, where the crash test expects no crash, so playing it before level 1
	 * starts every race from the menu, as the game does.
	 */
	private static void race() {
		Harness.start();
		Harness.game.doPlayLevel(0);
		Harness.game.doPlayLevel(1);
	}

	@Test
	public void svgPointsAreStretchedAndMovedWithTheFinishAtTheRightMostPoint() throws Exception {
		Harness.start();
		Files.createDirectories(Paths.get("target"));
		Files.write(Paths.get("target/test-road.svg"),
				"<svg><path d=\"M 0,0 L 4,0 l 2,-1 2,1\"/></svg>".getBytes(StandardCharsets.UTF_8));
		Level.configure(400, 100);
		Physics.configure(0, -15);
		Svg.importLineDrawing("target/test-road.svg", 1, 0, 1, 2, 3, -15, -10);
		// The road has four points, (0,0), (4,0), (6,-1) and (8,0), stored as three segments of
		// start and end pairs. The values fit x*2-15 and -y*3-10, so (6,-1) becomes (-3,-7).
		float[] expected = { -15, -10, -7, -10, -7, -10, -3, -7, -3, -7, 1, -10 };
		assertEquals(expected.length, Level.sCurrent.mTrack.size);
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], Level.sCurrent.mTrack.get(i), 1e-4);
		}
		// The finish is the right-most point, 8 on the drawing, which becomes 8*2-15 = 1.
		assertEquals(1, Level.sCurrent.mFinishX, 1e-4);

		// the segments are solid: a ball dropped on the flat part rests on it
		Obstacle ball = new Obstacle(1, 1, "");
		// The ball has radius 0.5 and starts at x -12, above the flat segment that runs from -15
		// to -7 at height -10.
		ball.setCirclePhysics(1, 0, 1, BodyType.DynamicBody, false, -12, -5, 0.5f);
		for (int i = 0; i < 120; i++) {
			Level.sCurrent.mWorld.step(1 / 60f, 8, 3);
		}
		// After 120 steps of 1/60 s, which is two seconds, the centre should rest at -10 + 0.5.
		assertEquals(-9.5f, ball.mBody.getPosition().y, 0.05f);
	}

	@Test
	public void everyRoadParsesWithItsFinishInsideItsLevel() {
		Harness.start();
		for (int level = 1; level <= 100; level++) {
			Harness.game.doPlayLevel(level);
			float finish = Level.sCurrent.mFinishX;
			// The finish must lie past 100 and before the end of the level's own 400-wide span, so
			// for level 1 it must fall below 800.
			assertTrue("level " + level + " finish " + finish, finish > 100 && finish < (level + 1) * 400);
		}
	}

	@Test
	public void theHeadOnTheGroundKillsTheRiderOnceAndOnlyInARace() {
		Harness.start();
		Harness.game.doPlayLevel(0);
		Harness.frames(60);
		Vector2 truck = Truck.heroTruck.mBody.getPosition();
		// The head is put down near the truck on the menu, where it must not kill the rider.
		Truck.heroHead.mBody.setTransform(truck.x, 5.5f, 0);
		Harness.frames(10);
		assertFalse("no crash on the menu", Physics.riderKilled);

		Harness.game.doPlayLevel(1);
		Harness.frames(30);
		Truck.heroHead.mBody.setTransform(Truck.heroTruck.mBody.getPosition().x, -9.5f, 0);
		Harness.frames(30);
		assertTrue(Physics.riderKilled);
		// A second head contact must not throw the rider off again, so thigh2 appears in the
		// sprites just once.
		Truck.heroHead.mBody.setTransform(Truck.heroTruck.mBody.getPosition().x + 3, -9.5f, 0);
		Harness.frames(30);
		assertEquals("the rider is thrown off once", 1, Collections.frequency(Level.mSprites, Truck.thigh2));
		assertFalse(Score.mGameOver);
	}

	@Test
	public void eachFullTurnWithAFlipHeldPaysTheFlipBonus() {
		race();
		Harness.frames(30);
		// with no gravity, the back flip control spins the truck freely
		Level.sCurrent.mWorld.setGravity(new Vector2(0, 0));
		Harness.press(50, 110);
		// The loop stops at the first flip payment, or after 600 frames at most.
		for (int f = 0; f < 600 && Level.flipCoins == 0; f++) {
			Harness.frame();
		}
		// An angle past 6 radians is close to one full turn of 2π.
		assertTrue(Truck.heroTruck.mBody.getAngle() > 6);
		assertEquals(100, Level.flipCoins);
		assertEquals(100, Score.readCoins());
		assertTrue(Level.flipped);
		Harness.release();
		// Letting go of the control resets the flip timer.
		assertEquals(0, Level.flipTimer, 0);
	}

	@Test
	public void theTurboEndsWithTheMotorOnOnlyWhileTheGasIsHeld() {
		race();
		// gas and turbo held together, then both let go: the turbo fires as the gas stops
		Harness.press(430, 50);
		Harness.press(225, 35);
		Harness.release();
		assertTrue(Truck.turbo);
		assertTrue(((RevoluteJoint) Truck.rj[0]).isMotorEnabled());
		Harness.waitSeconds(3f);
		assertFalse(Truck.turbo);
		assertFalse("nothing is held", ((RevoluteJoint) Truck.rj[0]).isMotorEnabled());

		// the second turbo runs out with the gas held: the motor goes on at the gas speed
		Harness.click(225, 35);
		Harness.press(430, 50);
		Harness.waitSeconds(3f);
		assertFalse(Truck.turbo);
		// Once the turbo has ended with the gas held, the motor runs at the normal gas speed.
		assertEquals(Truck.rjMotorSpeed, ((RevoluteJoint) Truck.rj[0]).getMotorSpeed(), 1e-4);
		assertTrue(((RevoluteJoint) Truck.rj[0]).isMotorEnabled());
		Harness.release();
	}

	@Test
	public void opponentsThatFinishFirstPushTheHeroBackAPlaceEach() {
		race();
		// opponents 2 and 3 are past a finish at 22; opponent 1 is held
		Level.sCurrent.mFinishX = 22;
		// With the finish at 22, h3 and h4 are already past it and h2 is held in place, so the
		// hero finishes third.
		MyLolGame.h2.mBody.setType(BodyType.StaticBody);
		Harness.driveToTheEnd();
		assertEquals(3, MyLolGame.finishPlace);
		assertTrue(MyLolGame.lostRace);
		assertEquals("a loss unlocks nothing", 1, Score.readUnlocked());
	}

	@Test
	public void aWinRaisesTheUnlockedTrack() {
		race();
		MyLolGame.h2.mBody.setType(BodyType.StaticBody);
		MyLolGame.h3.mBody.setType(BodyType.StaticBody);
		MyLolGame.h4.mBody.setType(BodyType.StaticBody);
		Harness.driveToTheEnd();
		assertEquals(1, MyLolGame.finishPlace);
		assertFalse(MyLolGame.lostRace);
		assertEquals(2, Score.readUnlocked());
	}

	@Test
	public void thePauseArrowRestartsTheSameRaceTakingTheFlipBonusBackOnce() {
		race();
		// With 500 coins and a 200 flip bonus, the restart leaves 300. The second restart shows
		// the bonus is not taken back again.
		Score.saveCoins(500);
		Level.flipCoins = 200;
		Harness.click(460, 305);
		Harness.frame();
		assertEquals(1, Harness.game.mCurrLevelNum);
		assertTrue(Level.isRacing);
		assertEquals(300, Score.readCoins());
		assertEquals(0, Level.flipCoins);
		Harness.click(460, 305);
		Harness.frame();
		assertEquals(300, Score.readCoins());
	}
}
