/*
 * Stand-in for the Android host's request handler. The Android activity served ads, billing,
 * sharing and ratings through IActivityRequestHandler; none of those services is rebuilt here.
 * This stand-in prints each request and answers as an unpaid host would: no coin pack is ever
 * bought and the game is never made ad-free.
 */
package com.solmenex.proMX2;

import com.badlogic.gdx.Gdx;

import edu.ralnono.cse.lol.Lol;
import edu.ralnono.cse.lol.Splash;

public class DesktopRequestHandler implements IActivityRequestHandler {

	@Override
	public void showAds(int which) {
		System.out.println("host request " + which);
		if (which == 4 || which == 11 || which == 12 || which == 16) {
			// the purchase is not made: the wait ends and the bank shows again, coins unchanged
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					MyLolGame.waitIsShowing = false;
					Lol.sGame.doPlayLevel(-2);
				}
			});
		} else if (which == 5) {
			// the menu's music note switches the music off and on
			Splash.userMusic = !Splash.userMusic;
			if (Splash.userMusic) {
				Splash.stopMusic();
			} else {
				Splash.playMusic();
			}
		} else if (which == 0) {
			// the interstitial counts as shown: the next one waits a minute
			MyLolGame.adTime = System.currentTimeMillis();
		}
	}
}
