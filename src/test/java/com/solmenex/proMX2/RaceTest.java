/*
 * Starts a game, walks from the menu through rider choice into track 1, and holds the gas until
 * Score.mGameOver. It then checks that the hero's place matches the opponents' finished flags, and
 * that the next frame moves on to the results.
 */
package com.solmenex.proMX2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import edu.ralnono.cse.lol.Harness;
import edu.ralnono.cse.lol.Hero;
import edu.ralnono.cse.lol.Level;

/**
 * A race against three opponents, driven with the gas held to the finish.
 */
public class RaceTest {

	@Test
	public void gasHeldToTheFinishGivesAPlaceAndTheResults() {
		MyLolGame game = Harness.start();
		game.doPlayLevel(0);
		Harness.clickWorld(5, 19);
		// Five selects step through every rider choice step; the last one starts the race on track
		// 1.
		for (int i = 0; i < 5; i++) {
			Harness.click(395, 95);
		}
		assertEquals(1, game.mCurrLevelNum);
		assertTrue(Level.isRacing);

		Harness.driveToTheEnd();
		assertTrue("the hero crossed the finish", Hero.finished);
		int ahead = (Hero.o1finished ? 1 : 0) + (Hero.o2finished ? 1 : 0) + (Hero.o3finished ? 1 : 0);
		assertEquals(1 + ahead, MyLolGame.finishPlace);
		assertEquals(MyLolGame.finishPlace > 1, MyLolGame.lostRace);

		// Score.endLevel hands its move to postRunnable, and Harness.frame runs posted runnables
		// before rendering, so the results (level -1) only appear after this frame.
		Harness.frame();
		assertEquals(-1, game.mCurrLevelNum);
		assertTrue(MyLolGame.isPostScene);
	}
}
