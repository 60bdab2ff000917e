package com.solmenex.proMX2;

/**
 * The host's side of the game. The host program hands one in when it creates MyLolGame, and the
 * game sends it each ad, billing, share and rating request as a code (0 interstitial ad, 1 share,
 * 2 more games, 3 rate, 4/11/12/16 coin packs, 5 music on/off, 7 hide banner, 8 show banner, 9 ask
 * for a rating, 10 house ad, 13 ask for a share, 17 share the screenshot, 18 network check, 19
 * offer wall, 20 offer-wall coins check, 21 video ad).
 */
public interface IActivityRequestHandler {

	void showAds(int which);
}
