package com.solmenex.proMX2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import edu.ralnono.cse.lol.Harness;
import edu.ralnono.cse.lol.Level;
import edu.ralnono.cse.lol.Score;
import edu.ralnono.cse.lol.Splash;
import edu.ralnono.cse.lol.Truck;

/**
 * The game starts on its splash and reaches the main menu, whose buttons work.
 */
public class MenuTest {

	@Test
	public void splashHandsOnToTheMenuWhoseButtonsWork() {
		MyLolGame game = Harness.start();
		assertTrue(game.getScreen() instanceof Splash);
		Harness.waitSeconds(2.5f);
		assertTrue("the splash stays 3 s", game.getScreen() instanceof Splash);
		Harness.waitSeconds(1f);
		assertSame(Level.sCurrent, game.getScreen());
		assertEquals(0, game.mCurrLevelNum);
		assertTrue("the banner request", Harness.host.codes.contains(8));
		assertTrue(Splash.mMusicPlaying);
		assertEquals(1, Score.readRiderUnlock(1));
		assertEquals(1, Score.readSpeedUnlock(10, 4));
		assertEquals(0, Score.readSpeedUnlock(10, 5));

		// the rider stands on the floor, whose top is at y 5
		Harness.frames(120);
		float truckY = Truck.heroTruck.mBody.getPosition().y;
		assertTrue("truck at " + truckY, truckY > 5 && truckY < 12);

		// the music note switches the music off and on
		Harness.clickWorld(28, 30);
		assertEquals(5, Harness.lastCode());
		assertFalse(Splash.mMusicPlaying);
		Harness.clickWorld(28, 30);
		assertTrue(Splash.mMusicPlaying);

		// share, more games and rate go to the host
		Harness.clickWorld(25.5f, 19.5f);
		assertEquals(1, Harness.lastCode());
		Harness.clickWorld(-13, 18);
		assertEquals(2, Harness.lastCode());
		Harness.clickWorld(25.5f, 13.5f);
		assertEquals(3, Harness.lastCode());

		// no ads opens the bank, play opens rider choice, quit ends the program
		Harness.clickWorld(-13, 8);
		assertEquals(-2, game.mCurrLevelNum);
		game.doPlayLevel(0);
		Harness.clickWorld(5, 19);
		assertEquals(-1, game.mCurrLevelNum);
		game.doPlayLevel(0);
		assertFalse(Harness.exited);
		Harness.clickWorld(25.5f, 6);
		assertTrue(Harness.exited);
	}
}
