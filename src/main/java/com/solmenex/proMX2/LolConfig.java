package com.solmenex.proMX2;

import edu.ralnono.cse.lol.LolConfiguration;

/**
 * The game's screen: 480 x 320 pixels, which the HUD controls are placed in.
 */
public class LolConfig implements LolConfiguration {

	@Override
	public int getScreenWidth() {
		return 480;
	}

	@Override
	public int getScreenHeight() {
		return 320;
	}
}
