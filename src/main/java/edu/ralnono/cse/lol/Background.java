package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The layers drawn behind everything, in screen pixels, and the colour the screen is cleared to.
 * Layers stay from level to level until the game clears them.
 */
public class Background {

	private Background() {
		// prevent instantiation
	}

	/**
	 * A picture repeated across the screen
	 */
	public static class Layer {
		final float mXSpeed, mYSpeed, mYOffset, mWidth, mHeight;
		final TextureRegion[] mImage;

		Layer(float xSpeed, float ySpeed, String imgName, float yOffset, float width, float height) {
			mXSpeed = xSpeed;
			mYSpeed = ySpeed;
			mImage = Media.getImage(imgName);
			mYOffset = yOffset;
			mWidth = width;
			mHeight = height;
		}
	}

	public static final ArrayList<Layer> mLayers = new ArrayList<>();

	static final Color sColor = new Color(0, 0, 0, 1);

	/**
	 * Adds a layer width x height pixels whose bottom edge is yOffset meters (10 pixels each) from
	 * the screen's middle; it slides left at xSpeed x the camera's x and up at ySpeed x its y.
	 */
	public static void addHorizontalLayer(float xSpeed, float ySpeed, String imgName, float yOffset, float width,
			float height) {
		mLayers.add(new Layer(xSpeed, ySpeed, imgName, yOffset, width, height));
	}

	/**
	 * The colour the screen is cleared to, r, g, b from 0 to 255
	 */
	public static void setColor(int r, int g, int b) {
		sColor.set(r / 255f, g / 255f, b / 255f, 1);
	}

	/**
	 * Draws the layers for a camera centred on (camX, camY), in screen pixels
	 */
	static void render(SpriteBatch sb, float camX, float camY, float screenWidth, float screenHeight) {
		for (Layer l : mLayers) {
			if (l.mImage == null) {
				continue;
			}
			float y = screenHeight / 2 + l.mYOffset * 10 + l.mYSpeed * camY * 10;
			float x = -((l.mXSpeed * camX * 10) % l.mWidth);
			if (x > 0) {
				x -= l.mWidth;
			}
			for (; x < screenWidth; x += l.mWidth) {
				sb.draw(l.mImage[0], x, y, l.mWidth, l.mHeight);
			}
		}
	}
}
