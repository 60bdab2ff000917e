package com.solmenex.proMX2;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a 480 x 320 desktop window, with the stand-in for the Android host.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("proMX2");
		config.setWindowedMode(480, 320);
		new Lwjgl3Application(new MyLolGame(new DesktopRequestHandler()), config);
	}
}
