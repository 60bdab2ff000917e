package edu.ralnono.cse.lol;

import java.util.Random;

/**
 * Small helpers for the game.
 */
public class Util {

	private static final Random sRandom = new Random();

	private Util() {
		// prevent instantiation
	}

	/**
	 * A random int from 0 to n - 1.
	 */
	public static int getRandom(int n) {
		return sRandom.nextInt(n);
	}
}
