package edu.ralnono.cse.lol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.junit.Test;

import com.solmenex.proMX2.MyLolGame;

/**
 * The rules the results rest on: the end of a level, crash tips, the flip bonus, ads and the
 * screenshot.
 */
public class ResultsRulesTest {

	private static void race() {
		Harness.start();
		Harness.game.doPlayLevel(0);
		Harness.game.doPlayLevel(1);
	}

	/**
	 * The results screen, as endLevel leads to it
	 */
	private static void results(boolean lost) {
		MyLolGame.lostRace = lost;
		MyLolGame.finishPlace = lost ? 4 : 1;
		MyLolGame.isPostScene = true;
		Harness.game.doPlayLevel(-1);
	}

	@Test
	public void endLevelActsOnceALevelAndLeadsToTheResults() {
		race();
		Score.endLevel(false);
		// a second end would remove the trucks levelCompleteTrigger has already dropped
		Score.endLevel(true);
		Harness.frame();
		assertEquals(-1, Harness.game.mCurrLevelNum);
		assertTrue(MyLolGame.isPostScene);
		assertFalse(PostScene.riderChoice || PostScene.goToRace);

		// a place tick that fires after the race finds no trucks to read
		Controls.hudTimer();
		Harness.waitSeconds(1.2f);
		assertEquals(-1, Harness.game.mCurrLevelNum);
	}

	@Test
	public void aCrashShowsTheNextTipWithNoPrizeAndTakesTheFlipBonusBackOnce() {
		race();
		Score.saveCoins(1000);
		Level.flipCoins = 200;
		MyLolGame.messageNum = 9;
		Physics.riderKilled = true;
		Score.endLevel(false);
		Harness.frame();
		assertEquals(-1, Harness.game.mCurrLevelNum);
		assertEquals(800, Score.readCoins());
		assertEquals("the tips turn over", 0, MyLolGame.messageNum);

		// Choose Rider: the bonus is not taken twice
		Harness.clickWorld(-4.25f, 17.25f);
		assertFalse(MyLolGame.isPostScene);
		assertEquals(800, Score.readCoins());
	}

	@Test
	public void anInterstitialGoesOutOnceAMinute() {
		Harness.start();
		results(true);
		assertTrue(Level.sCurrent.mControls.contains(Controls.loadingImage));
		Harness.waitSeconds(1.5f);
		assertEquals(1, Collections.frequency(Harness.host.codes, 0));
		results(true);
		assertFalse(Level.sCurrent.mControls.contains(Controls.loadingImage));
		Harness.waitSeconds(1.5f);
		assertEquals(1, Collections.frequency(Harness.host.codes, 0));
	}

	@Test
	public void theScreenshotIsWrittenAndSharedOnceTheResultsHaveBeenUpTwoSeconds() {
		Harness.start();
		File shot = new File("screenshot.png");
		shot.delete();
		results(false);
		Harness.click(457, 294);
		assertFalse(Harness.host.codes.contains(17));
		Harness.waitSeconds(2.6f);
		Harness.click(457, 294);
		assertEquals(17, Harness.lastCode());
		assertTrue(shot.exists());
		shot.delete();
	}
}
