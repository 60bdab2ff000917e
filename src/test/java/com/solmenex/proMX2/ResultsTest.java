package com.solmenex.proMX2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import edu.ralnono.cse.lol.Harness;
import edu.ralnono.cse.lol.Level;
import edu.ralnono.cse.lol.Score;

/**
 * After a race the results show how it went, pay the prize, and lead on.
 */
public class ResultsTest {

	@Test
	public void aLostAndAWonRaceEndOnTheResultsWithThePrizePaid() {
		MyLolGame game = Harness.start();
		game.doPlayLevel(0);
		game.doPlayLevel(1);
		Harness.driveToTheEnd();
		Harness.frame();
		assertEquals(-1, game.mCurrLevelNum);
		assertTrue(MyLolGame.lostRace);
		int prize = MyLolGame.finishPlace == 2 ? 300 : MyLolGame.finishPlace == 3 ? 200 : 100;
		assertEquals(prize, Score.readCoins());

		// Race Again starts track 1 again, where a win is had with the opponents held
		Harness.clickWorld(13.5f, 17.25f);
		assertEquals(1, game.mCurrLevelNum);
		MyLolGame.h2.mBody.setType(BodyType.StaticBody);
		MyLolGame.h3.mBody.setType(BodyType.StaticBody);
		MyLolGame.h4.mBody.setType(BodyType.StaticBody);
		Harness.driveToTheEnd();
		Harness.frame();
		assertFalse(MyLolGame.lostRace);
		assertEquals(2, Score.readUnlocked());
		assertEquals(prize + 500, Score.readCoins());
		assertEquals("the share ask at unlocked count 2", 13, Harness.lastCode());
		assertTrue(Level.sCurrent.mControls.contains(edu.ralnono.cse.lol.Controls.screenshotButton));

		// Next Race races track 2
		Harness.clickWorld(13.5f, 17.25f);
		assertEquals(2, game.mCurrLevelNum);
		assertTrue(Level.isRacing);
	}
}
