package edu.ralnono.cse.lol;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The splash screen, shown when the game starts, and the game's music.
 */
public class Splash extends ScreenAdapter {

	/**
	 * The player switched the music off
	 */
	public static boolean userMusic = false;

	public static boolean mMusicPlaying = false;

	private static String sBackground;
	private static Music sMusic;

	/**
	 * The picture the splash screen shows
	 */
	public static void setBackground(String imgName) {
		sBackground = imgName;
	}

	/**
	 * Picks the registered music that playMusic plays
	 */
	public static void setMusic(String musicName) {
		sMusic = Media.sMusic.get(musicName);
	}

	public static void playMusic() {
		if (sMusic != null) {
			sMusic.play();
			mMusicPlaying = true;
		}
	}

	public static void stopMusic() {
		if (sMusic != null) {
			sMusic.stop();
		}
		mMusicPlaying = false;
	}

	public static void pauseMusic() {
		if (sMusic != null) {
			sMusic.pause();
		}
		mMusicPlaying = false;
	}

	@Override
	public void render(float delta) {
		SpriteBatch sb = Level.hudBatch();
		Level.clearScreen();
		TextureRegion[] trs = Media.getImage(sBackground);
		if (trs != null) {
			sb.begin();
			sb.draw(trs[0], 0, 0, Lol.sGame.mConfig.getScreenWidth(), Lol.sGame.mConfig.getScreenHeight());
			sb.end();
		}
	}
}
