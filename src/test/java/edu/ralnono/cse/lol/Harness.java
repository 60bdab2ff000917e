package edu.ralnono.cse.lol;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.RETURNS_SMART_NULLS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessNativesLoader;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Timer;
import com.solmenex.proMX2.DesktopRequestHandler;
import com.solmenex.proMX2.MyLolGame;

/**
 * Runs the real game headless: libGDX's headless files and mock audio, GL mocked, and an
 * application whose posted runnables (timer tasks among them) run on the test's thread, one
 * frame at a time.
 */
public class Harness {

	/**
	 * The stand-in host, recording the codes it is sent
	 */
	public static class Host extends DesktopRequestHandler {
		public final List<Integer> codes = new ArrayList<>();

		@Override
		public void showAds(int which) {
			codes.add(which);
			super.showAds(which);
		}
	}

	private static final List<Runnable> sPosted = new ArrayList<>();
	private static Preferences sPrefs;
	public static Application app;
	public static boolean exited;
	public static Host host;
	public static MyLolGame game;

	private static void setUpGdx() {
		HeadlessNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio();
		Gdx.input = new MockInput();
		GL20 gl = mock(GL20.class, withSettings().stubOnly().defaultAnswer(RETURNS_SMART_NULLS));
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(320);
		when(graphics.getBackBufferWidth()).thenReturn(480);
		when(graphics.getBackBufferHeight()).thenReturn(320);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		when(graphics.getFramesPerSecond()).thenReturn(60);
		Gdx.graphics = graphics;
		sPrefs = new HeadlessPreferences(new HeadlessFileHandle(new File("target/test-prefs"), FileType.Absolute));
		app = mock(Application.class, withSettings().stubOnly());
		doAnswer(i -> {
			synchronized (sPosted) {
				sPosted.add(i.getArgument(0));
			}
			return null;
		}).when(app).postRunnable(any());
		when(app.getPreferences(anyString())).thenReturn(sPrefs);
		doAnswer(i -> exited = true).when(app).exit();
		Gdx.app = app;
	}

	/**
	 * A new game on fresh saved values, created as the desktop start creates it: on its splash
	 * screen
	 */
	public static MyLolGame start() {
		if (Gdx.app == null) {
			setUpGdx();
		}
		Timer.instance().clear();
		synchronized (sPosted) {
			sPosted.clear();
		}
		exited = false;
		sPrefs.clear();
		sPrefs.flush();
		Physics.riderKilled = false;
		Controls.restartLevel = false;
		Splash.userMusic = false;
		MyLolGame.isPostScene = false;
		MyLolGame.waitIsShowing = false;
		MyLolGame.finishPlace = 0;
		MyLolGame.adTime = 0;
		host = new Host();
		game = new MyLolGame(host);
		game.create();
		return game;
	}

	/**
	 * One frame: the runnables posted so far, then the game's render
	 */
	public static void frame() {
		List<Runnable> posted;
		synchronized (sPosted) {
			posted = new ArrayList<>(sPosted);
			sPosted.clear();
		}
		for (Runnable r : posted) {
			r.run();
		}
		game.render();
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/**
	 * Frames for that many seconds of real time, so that the game's timers fire
	 */
	public static void waitSeconds(float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			frame();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		frame();
	}

	/**
	 * Holds the gas until the race ends
	 */
	public static void driveToTheEnd() {
		press(430, 50);
		for (int f = 0; f < 3000 && !Score.mGameOver; f++) {
			frame();
		}
		release();
	}

	private static InputProcessor input() {
		return (InputProcessor) game.getScreen();
	}

	/**
	 * Presses at HUD pixel (x, y), origin bottom-left
	 */
	public static void press(int x, int y) {
		input().touchDown(x, 320 - y, 0, 0);
	}

	public static void release() {
		input().touchUp(0, 0, 0, 0);
	}

	/**
	 * A click at HUD pixel (x, y): press, then release
	 */
	public static void click(int x, int y) {
		press(x, y);
		input().touchUp(x, 320 - y, 0, 0);
	}

	/**
	 * A click on the world point (x, y), through the game camera
	 */
	public static void clickWorld(float x, float y) {
		Vector3 screen = Level.mGameCam.project(new Vector3(x, y, 0));
		click(Math.round(screen.x), Math.round(screen.y));
	}

	/**
	 * A click on the centre of a sprite
	 */
	public static void click(PhysicsSprite s) {
		Vector2 pos = s.mBody.getPosition();
		clickWorld(pos.x, pos.y);
	}

	/**
	 * The last code the host was sent
	 */
	public static int lastCode() {
		return host.codes.get(host.codes.size() - 1);
	}
}
