package edu.ralnono.cse.lol;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

/**
 * The game's images, sounds, music and fonts, registered by name and loaded from the game's
 * resources.
 */
public class Media {

	private Media() {
		// prevent instantiation
	}

	private static final HashMap<String, TextureRegion[]> sImages = new HashMap<>();
	private static final HashMap<String, Sound> sSounds = new HashMap<>();
	static final HashMap<String, Music> sMusic = new HashMap<>();
	private static final HashMap<String, BitmapFont> sFonts = new HashMap<>();

	/**
	 * Registers an image shown whole
	 */
	public static void registerImage(String imgName) {
		sImages.put(imgName, new TextureRegion[] { new TextureRegion(new Texture(Gdx.files.internal(imgName))) });
	}

	/**
	 * Registers an image cut into columns x rows regions, numbered row by row
	 */
	public static void registerAnimatableImage(String imgName, int columns, int rows) {
		Texture t = new Texture(Gdx.files.internal(imgName));
		TextureRegion[][] cells = TextureRegion.split(t, t.getWidth() / columns, t.getHeight() / rows);
		TextureRegion[] regions = new TextureRegion[columns * rows];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				regions[r * columns + c] = cells[r][c];
			}
		}
		sImages.put(imgName, regions);
	}

	public static void registerSound(String soundName) {
		sSounds.put(soundName, Gdx.audio.newSound(Gdx.files.internal(soundName)));
	}

	public static void registerMusic(String musicName, boolean loop) {
		Music m = Gdx.audio.newMusic(Gdx.files.internal(musicName));
		m.setLooping(loop);
		sMusic.put(musicName, m);
	}

	/**
	 * The regions of a registered image, or null when none is registered by that name
	 */
	public static TextureRegion[] getImage(String imgName) {
		return sImages.get(imgName);
	}

	public static Sound getSound(String soundName) {
		return sSounds.get(soundName);
	}

	/**
	 * A font of that size from a TrueType file, made once per name and size
	 */
	public static BitmapFont getFont(String fontName, int size) {
		String key = fontName + "/" + size;
		BitmapFont font = sFonts.get(key);
		if (font == null) {
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(fontName));
			FreeTypeFontParameter parameter = new FreeTypeFontParameter();
			parameter.size = size;
			font = generator.generateFont(parameter);
			generator.dispose();
			sFonts.put(key, font);
		}
		return font;
	}
}
