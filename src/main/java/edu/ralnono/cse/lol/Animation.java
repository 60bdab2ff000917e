package edu.ralnono.cse.lol;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * An animation: regions of an animatable image, each shown for a number of milliseconds, built
 * as new Animation(image, frames, loop).to(index, ms).to(index, ms)...
 */
public class Animation {

	private final TextureRegion[] mRegions;
	private final int[] mIndices;
	private final long[] mDurations;
	private final boolean mLoop;
	private int mCount = 0;
	private long mTotal = 0;

	public Animation(String imgName, int frames, boolean loop) {
		mRegions = Media.getImage(imgName);
		mIndices = new int[frames];
		mDurations = new long[frames];
		mLoop = loop;
	}

	/**
	 * Adds a frame: region index of the image, shown for ms milliseconds
	 */
	public Animation to(int index, long ms) {
		mIndices[mCount] = index;
		mDurations[mCount] = ms;
		mCount++;
		mTotal += ms;
		return this;
	}

	/**
	 * The region shown elapsed milliseconds after the animation started; without loop, the last
	 * frame stays
	 */
	TextureRegion frameAt(long elapsed) {
		if (mRegions == null || mCount == 0) {
			return null;
		}
		long t = (mLoop && mTotal > 0) ? elapsed % mTotal : elapsed;
		for (int i = 0; i < mCount; i++) {
			if (t < mDurations[i]) {
				return mRegions[mIndices[i]];
			}
			t -= mDurations[i];
		}
		return mRegions[mIndices[mCount - 1]];
	}
}
