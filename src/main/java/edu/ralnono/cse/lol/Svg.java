package edu.ralnono.cse.lol;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.XmlReader;

/**
 * Lays the paths of an SVG line drawing into the current level as its track.
 */
public class Svg {

	private Svg() {
		// prevent instantiation
	}

	private static final Pattern TOKEN = Pattern.compile("[MmLl]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

	/**
	 * Reads each path of the file (absolute and relative M and L commands). A point (px, py)
	 * lands at (xposeX + px * stretchX, xposeY - py * stretchY); each segment becomes a thin static
	 * obstacle with those physics values, drawn as a line, and the right-most point is the finish
	 * line.
	 */
	public static void importLineDrawing(String file, float density, float elasticity, float friction,
			float stretchX, float stretchY, float xposeX, float xposeY) {
		XmlReader.Element svg = new XmlReader().parse(Gdx.files.internal(file));
		for (XmlReader.Element path : svg.getChildrenByNameRecursively("path")) {
			Matcher m = TOKEN.matcher(path.getAttribute("d"));
			FloatArray line = new FloatArray();
			char command = 'M';
			float x = 0, y = 0;
			while (m.find()) {
				String token = m.group();
				if (Character.isLetter(token.charAt(0))) {
					command = token.charAt(0);
					continue;
				}
				m.find();
				float px = Float.parseFloat(token);
				float py = Float.parseFloat(m.group());
				boolean relative = Character.isLowerCase(command);
				x = relative ? x + px : px;
				y = relative ? y + py : py;
				if (command == 'M' || command == 'm') {
					layLine(line, density, elasticity, friction);
					line.clear();
					// pairs after a move are lines to
					command = relative ? 'l' : 'L';
				}
				line.add(xposeX + x * stretchX, xposeY - y * stretchY);
			}
			layLine(line, density, elasticity, friction);
		}
	}

	/**
	 * Makes an edge for each segment of the points, with its neighbours as ghost vertices so that
	 * wheels roll smoothly from one to the next
	 */
	private static void layLine(FloatArray p, float density, float elasticity, float friction) {
		Level level = Level.sCurrent;
		for (int i = 0; i + 3 < p.size; i += 2) {
			EdgeShape edge = new EdgeShape();
			edge.set(p.get(i), p.get(i + 1), p.get(i + 2), p.get(i + 3));
			if (i >= 2) {
				edge.setVertex0(p.get(i - 2), p.get(i - 1));
				edge.setHasVertex0(true);
			}
			if (i + 5 < p.size) {
				edge.setVertex3(p.get(i + 4), p.get(i + 5));
				edge.setHasVertex3(true);
			}
			new Obstacle(0, 0, "").makeBody(edge, density, elasticity, friction, BodyType.StaticBody, false, 0, 0);
			level.mTrack.addAll(p.get(i), p.get(i + 1), p.get(i + 2), p.get(i + 3));
			level.mFinishX = Math.max(level.mFinishX, Math.max(p.get(i), p.get(i + 2)));
		}
	}
}
