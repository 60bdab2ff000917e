package com.solmenex.proMX2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import edu.ralnono.cse.lol.Harness;
import edu.ralnono.cse.lol.Score;

/**
 * The player builds a rider and a sled, buys what is locked with coins, and goes to the
 * bank when the coins don't reach.
 */
public class RiderChoiceTest {

	private static final int NEXT_X = 440, ARROW_Y = 170, SELECT_X = 395, SELECT_Y = 95;

	@Test
	public void buyRiderAndSledThenTheBankWhenCoinsDontReach() {
		MyLolGame game = Harness.start();
		game.doPlayLevel(0);
		Score.saveCoins(3500);
		Harness.clickWorld(5, 19);
		assertEquals(-1, game.mCurrLevelNum);
		assertFalse("rider 1 is owned", MyLolGame.coinDisplayed);

		// the offer wall and video buttons go to the host
		Harness.clickWorld(12.25f, 21.25f);
		assertEquals(19, Harness.lastCode());
		Harness.clickWorld(15.5f, 21.25f);
		assertEquals(21, Harness.lastCode());

		// rider 2 costs 500, bought with select
		Harness.click(NEXT_X, ARROW_Y);
		assertEquals(2, MyLolGame.riderNumber);
		assertEquals(500, MyLolGame.coinAmount);
		Harness.click(SELECT_X, SELECT_Y);
		assertEquals(3000, Score.readCoins());
		assertEquals(1, Score.readRiderUnlock(2));
		assertEquals(2, MyLolGame.bodyPartNum);

		// sled 2 costs 1000, bought with a click on the coin
		Harness.click(NEXT_X, ARROW_Y);
		assertEquals(2, MyLolGame.sledNumber);
		assertEquals(1000, MyLolGame.coinAmount);
		Harness.click(MyLolGame.buyCoin);
		assertEquals(2000, Score.readCoins());
		assertEquals(1, Score.readSledUnlock(2));
		assertEquals(3, MyLolGame.bodyPartNum);

		// the owned colour and speed move on; location 2 costs 6000, more than the coins
		Harness.click(SELECT_X, SELECT_Y);
		Harness.click(SELECT_X, SELECT_Y);
		assertEquals(5, MyLolGame.bodyPartNum);
		Harness.click(NEXT_X, ARROW_Y);
		assertEquals(6000, MyLolGame.coinAmount);
		Harness.click(SELECT_X, SELECT_Y);
		assertEquals(-2, game.mCurrLevelNum);

		// a coin pack goes to the host, which answers unpaid: the bank shows again, coins kept
		Harness.clickWorld(20, 22.75f);
		assertEquals(4, Harness.lastCode());
		assertTrue(MyLolGame.waitIsShowing);
		Harness.frame();
		assertFalse(MyLolGame.waitIsShowing);
		assertEquals(-2, game.mCurrLevelNum);
		assertEquals(2000, Score.readCoins());
		assertTrue(Score.readAdFree() != 23);

		// the back arrow returns to rider choice, where select through every step races track 1
		Harness.clickWorld(27.5f, 29.75f);
		assertEquals(-1, game.mCurrLevelNum);
		assertEquals(1, MyLolGame.sledNumber);
		for (int i = 0; i < 5; i++) {
			Harness.click(SELECT_X, SELECT_Y);
		}
		assertEquals(1, game.mCurrLevelNum);
	}
}
