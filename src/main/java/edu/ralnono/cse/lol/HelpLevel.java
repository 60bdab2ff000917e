package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A help screen of one colour with pictures on it, shown in place of the level. A touch goes to
 * the main menu.
 */
public class HelpLevel extends ScreenAdapter {

	private static HelpLevel sCurrent;

	private final float mRed, mGreen, mBlue;
	private final ArrayList<Controls.HudEntity> mPictures = new ArrayList<>();

	private HelpLevel(int r, int g, int b) {
		mRed = r / 255f;
		mGreen = g / 255f;
		mBlue = b / 255f;
	}

	/**
	 * Shows a help screen of colour r, g, b (0-255)
	 */
	public static void configure(int r, int g, int b) {
		sCurrent = new HelpLevel(r, g, b);
		Lol.sGame.setScreen(sCurrent);
	}

	/**
	 * Puts a picture on the help screen, in HUD pixels
	 */
	public static void drawPicture(int x, int y, int width, int height, String imgName) {
		sCurrent.mPictures.add(new Controls.HudEntity(imgName, x, y, width, height));
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				Lol.sGame.doPlayLevel(0);
				return true;
			}
		});
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(mRed, mGreen, mBlue, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		SpriteBatch sb = Level.hudBatch();
		sb.begin();
		for (Controls.HudEntity he : mPictures) {
			he.render(sb);
		}
		sb.end();
	}
}
