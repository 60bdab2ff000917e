package edu.ralnono.cse.lol;

/**
 * The game's settings that the engine reads: the screen size that HUD controls are placed in.
 */
public interface LolConfiguration {

	int getScreenWidth();

	int getScreenHeight();
}
