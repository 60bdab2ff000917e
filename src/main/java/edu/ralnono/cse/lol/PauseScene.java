package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Lines of text shown over a level, which stands still until a touch hides them.
 */
public class PauseScene {

	private PauseScene() {
		// prevent instantiation
	}

	private static final ArrayList<BitmapFont> sFonts = new ArrayList<>();
	static final ArrayList<String> sLines = new ArrayList<>();
	private static final ArrayList<float[]> sColors = new ArrayList<>();

	/**
	 * Whether the scene is shown now
	 */
	static boolean sShowing = false;

	/**
	 * Adds a line of text in colour r, g, b (0-255)
	 */
	public static void addText(String text, int r, int g, int b, String fontName, int size) {
		sLines.add(text);
		sFonts.add(Media.getFont(fontName, size));
		sColors.add(new float[] { r / 255f, g / 255f, b / 255f });
	}

	public static void show() {
		sShowing = true;
	}

	/**
	 * Removes the lines and hides the scene
	 */
	public static void reset() {
		sLines.clear();
		sFonts.clear();
		sColors.clear();
		sShowing = false;
	}

	/**
	 * Draws the lines centred on the screen, one under another
	 */
	static void render(SpriteBatch sb) {
		float width = Lol.sGame.mConfig.getScreenWidth();
		float y = Lol.sGame.mConfig.getScreenHeight() / 2 + sLines.size() * 12;
		for (int i = 0; i < sLines.size(); i++) {
			BitmapFont bf = sFonts.get(i);
			float[] c = sColors.get(i);
			GlyphLayout layout = new GlyphLayout(bf, sLines.get(i));
			bf.setColor(c[0], c[1], c[2], 1);
			bf.draw(sb, sLines.get(i), (width - layout.width) / 2, y);
			y -= layout.height + 12;
		}
	}
}
