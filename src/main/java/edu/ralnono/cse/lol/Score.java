package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.solmenex.proMX2.MyLolGame;

/**
 * The player's coins, unlocks and settings, kept in one Preferences file across starts, and the
 * score of the level being played.
 */
public class Score {

	/**
	 * The level has ended: endLevel acts once a level
	 */
	public static boolean mGameOver = false;

	/**
	 * The distance the hero has come, as a distance meter shows it
	 */
	public int mDistance = 0;

	/**
	 * Goodies collected in this level
	 */
	final int[] mGoodiesCollected = new int[4];

	private static Preferences prefs() {
		return Gdx.app.getPreferences("proMX2");
	}

	private static int read(String key, int defaultValue) {
		return prefs().getInteger(key, defaultValue);
	}

	private static void save(String key, int value) {
		Preferences p = prefs();
		p.putInteger(key, value);
		p.flush();
	}

	public static int getGoodiesCollected1() {
		return Level.sCurrent.mScore.mGoodiesCollected[0];
	}

	/**
	 * Ends the level once: the race stops, the game's levelCompleteTrigger runs, then, outside any physics step or
	 * touch handling, the same race again when Controls.restartLevel is set, else the results.
	 */
	public static void endLevel(boolean win) {
		if (mGameOver) {
			return;
		}
		mGameOver = true;
		Level.isRacing = false;
		Lol.sGame.levelCompleteTrigger(Lol.sGame.mCurrLevelNum, win);
		if (Controls.restartLevel) {
			PostScene.goToRace = true;
		} else {
			PostScene.riderChoice = true;
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// the new level clears both marks, so a move is made once
				if (PostScene.goToRace) {
					Lol.sGame.doPlayLevel(Lol.sGame.mCurrLevelNum);
				} else if (PostScene.riderChoice) {
					MyLolGame.isPostScene = true;
					Lol.sGame.doPlayLevel(-1);
				}
			}
		});
	}

	public static int readCoins() {
		return read("coins", 0);
	}

	public static void saveCoins(int coins) {
		save("coins", coins);
	}

	/**
	 * The track to race: one more than the tracks won
	 */
	public static int readUnlocked() {
		return read("unlocked", 1);
	}

	public static void saveUnlocked(int unlocked) {
		save("unlocked", unlocked);
	}

	public static int readLives() {
		return read("lives", 1);
	}

	public static void saveLives(int lives) {
		save("lives", lives);
	}

	/**
	 * The ad-free purchase: only 23 means ad-free
	 */
	public static int readAdFree() {
		return read("adFree", 0);
	}

	public static int readRateAsk() {
		return read("rateAsk", 0);
	}

	public static void saveFirstBuy(int firstBuy) {
		save("firstBuy", firstBuy);
	}

	public static int readRiderUnlock(int rider) {
		return read("rider" + rider, 0);
	}

	public static void saveRiderUnlock(int rider) {
		save("rider" + rider, 1);
	}

	public static int readSledUnlock(int sled) {
		return read("sled" + sled, 0);
	}

	public static void saveSledUnlock(int sled) {
		save("sled" + sled, 1);
	}

	public static int readColorUnlock(int sled, int color) {
		return read("color" + sled + "_" + color, 0);
	}

	public static void saveColorUnlock(int sled, int color) {
		save("color" + sled + "_" + color, 1);
	}

	public static int readSpeedUnlock(int sled, int speed) {
		return read("speed" + sled + "_" + speed, 0);
	}

	public static void saveSpeedUnlock(int sled, int speed) {
		save("speed" + sled + "_" + speed, 1);
	}

	public static int readBgUnlock(int background) {
		return read("bg" + background, 0);
	}

	public static void saveBgUnlock(int background) {
		save("bg" + background, 1);
	}

	public static void saveHeadUnlock(int head) {
		save("head" + head, 1);
	}

	public static void saveShirtUnlock(int shirt) {
		save("shirt" + shirt, 1);
	}

	public static void saveArmUnlock(int arm) {
		save("arm" + arm, 1);
	}

	public static void savePantsUnlock(int pants) {
		save("pants" + pants, 1);
	}

	public static void saveShoesUnlock(int shoes) {
		save("shoes" + shoes, 1);
	}
}
