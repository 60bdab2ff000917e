package edu.ralnono.cse.lol;

/**
 * Which move is pending once a level has ended. Score.endLevel marks it, and the next level
 * clears it.
 */
public class PostScene {

	private PostScene() {
		// prevent instantiation
	}

	public static boolean goToMenu = false;
	public static boolean riderChoice = false;
	public static boolean goToRace = false;
}
