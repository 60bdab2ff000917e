/*
 * Builds every scene of a sled-racing game on the Lol framework. configureLevel receives a level
 * number and tears down the previous scene, then builds the new one: 0 is the main menu, -1 the
 * rider-choice or post-race screen, -2 the coin bank, and any other number a race track. Buttons
 * are obstacles that register numeric touch ids, and onTouchTrigger turns those ids into scene
 * changes through doPlayLevel, which leads back into configureLevel. Platform requests are passed
 * as integer codes to the IActivityRequestHandler given to the constructor. Scenes share state
 * through public static fields such as the chosen rider, sled, color, speed and background
 * numbers, finishPlace and isPostScene, and through the coin and unlock values kept in Score.
 * Delayed work runs on gdx Timer tasks, and configureLevel clears them at the start of every
 * scene.
 */
package com.solmenex.proMX2;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.utils.Timer;

import edu.ralnono.cse.lol.Animation;
import edu.ralnono.cse.lol.Background;
import edu.ralnono.cse.lol.ChooserConfiguration;
import edu.ralnono.cse.lol.Controls;
import edu.ralnono.cse.lol.Destination;
import edu.ralnono.cse.lol.Enemy;
import edu.ralnono.cse.lol.Goodie;
import edu.ralnono.cse.lol.HelpLevel;
import edu.ralnono.cse.lol.Hero;
import edu.ralnono.cse.lol.Level;
import edu.ralnono.cse.lol.Lol;
import edu.ralnono.cse.lol.LolConfiguration;
import edu.ralnono.cse.lol.Media;
import edu.ralnono.cse.lol.Obstacle;
import edu.ralnono.cse.lol.PauseScene;
import edu.ralnono.cse.lol.Physics;
import edu.ralnono.cse.lol.PhysicsSprite;
import edu.ralnono.cse.lol.PostScene;
import edu.ralnono.cse.lol.Projectile;
import edu.ralnono.cse.lol.Score;
import edu.ralnono.cse.lol.Splash;
import edu.ralnono.cse.lol.Svg;
import edu.ralnono.cse.lol.Truck;
import edu.ralnono.cse.lol.Util;

public class MyLolGame extends Lol implements ApplicationListener {

	/************************************************************************************
	 * 
	 * globals
	 * 
	 ***********************************************************************************/

	public static Hero h;
	/**
	 * h2 to h4 are set in addObstacles from Truck.make with indexes 1 to 3 and passed to
	 * setOpponent1 to setOpponent3; levelCompleteTrigger removes all three and sets them to null.
	 */
	public static Hero h2;
	public static Hero h3;
	public static Hero h4;
	/**
	 * These menu handles are only needed while a scene is being built; the builders set them to
	 * null once their triggers are registered, but they do not remove the obstacles themselves.
	 */
	public static Obstacle title;
	public static Obstacle play;
	public static Obstacle quit;
	public static Obstacle share;
	public static Obstacle moreGames;
	public static Obstacle rate;
	public static Obstacle music;
	/**
	 * One reference is reused for every invisible wall a scene creates, so each makeAsBox call
	 * replaces the previous value; the builders set it to null when they finish.
	 */
	public static Obstacle barrier;
	public static Obstacle noAds;
	public static Obstacle video;
	public static Obstacle offer;
	/**
	 * Bank back button, registered with touch id 41.
	 */
	static Obstacle chooseRider;
	public static Obstacle getMore;
	/**
	 * Animated coin beside the coin total; its scene builder rebuilds it on every visit.
	 */
	public static Obstacle coin;
	/**
	 * The bank's four invisible pack rows, registered with touch ids 42 to 45.
	 */
	static Obstacle pack1;
	static Obstacle pack2;
	static Obstacle pack3;
	static Obstacle pack4;
	/**
	 * Lock or price icon drawn by makeBuyMessage; coinDisplayed records whether it is in the
	 * level, so it can be removed before the next one is drawn.
	 */
	public static Obstacle buyCoin;
	public static Obstacle bankCoin;
	/**
	 * Set by the constructor. Every static helper here calls it with no null check, so an instance
	 * must be built before any helper runs.
	 */
	public static IActivityRequestHandler myRequestHandler;
	/**
	 * Selects which menu buttons are created and whether the banner, network and offer requests
	 * are sent.
	 */
	public static boolean isAndroid = true; // change to apple or android before building
											// jar!
	public static boolean pastSplashScreen = false;
	/**
	 * When true, the -1 scene shows race results rather than rider choice. configureLevel clears
	 * it for any level other than -1, so it lasts into at most one scene.
	 */
	public static boolean isPostScene = false;
	/**
	 * Read by makeRiderChoice to choose between the win message and the place messages; it is not
	 * assigned in this class.
	 */
	public static boolean lostRace = false;
	public static int initialMoney = 0;
	public static int cameraTimer = 0;
	/**
	 * Place read after a race. A loss pays 300 for 2, 200 for 3 and 100 for any other value, and
	 * any value above 2 also makes configureLevel subtract the race's flip coins.
	 */
	public static int finishPlace = 0;
	/**
	 * Index 0 to 9 of the tip shown after a crash. makeRiderChoice advances it and wraps from 9
	 * back to 0, and makeMenu randomizes it once readUnlocked is above 2.
	 */
	public static int messageNum = 0;

	public static boolean coinDisplayed = false;
	/**
	 * Price last passed to makeBuyMessage. onTouchTrigger compares the balance against it, and
	 * buySomething subtracts it.
	 */
	public static int coinAmount = 0;
	public static boolean pieceIsLocked = false;

	/**
	 * Current step of the build sequence, following the unlock calls in buySomething: 1 rider, 2
	 * sled, 3 color, 4 speed, 5 background. configureLevel resets it to 1.
	 */
	public static int bodyPartNum = 1;

	/**
	 * Each choice number runs from 1 to its max; the random picks add 1 to Util.getRandom(max).
	 * Sled and color together index the forty sled images, ten sleds of four colors each.
	 */
	public static int sledNumber = 1;
	public static int maxSledNumber = 10;
	public static int riderNumber = 1;
	public static int maxRiderNumber = 18;
	public static int colorNumber = 1;
	public static int maxColorNumber = 4;
	public static int speedNumber = 1;
	public static int maxSpeedNumber = 6;
	public static int backgroundNumber = 1;
	public static int maxBackgroundNumber = 4;

	/**
	 * Starting opponent settings. configureLevel sets every sled and rider number to 0 on any
	 * negative level and leaves the color numbers unchanged.
	 */
	public static int opponent1sledNum = 3;
	public static int opponent1colorNum = 2;
	public static int opponent1riderNum = 3;

	public static int opponent2sledNum = 5;
	public static int opponent2colorNum = 1;
	public static int opponent2riderNum = 5;

	public static int opponent3sledNum = 7;
	public static int opponent3colorNum = 3;
	public static int opponent3riderNum = 7;
	/**
	 * Passed to setCameraOffset on the user's truck in addObstacles.
	 */
	public static float camOffsetX = 20;
	public static float camOffsetY = 5;
	public static int levelStartMoney = 0;

	/**
	 * Road file used for levels above 100, picked from 1 to 50. It is kept when
	 * Controls.restartLevel is set, so a restart reloads the same road.
	 */
	public static int randomLev = 1;
	/**
	 * Copy of the level configureLevel is building; addBackground reads it to place the ground
	 * strip, and addObstacles reads it to pick the road file.
	 */
	public static int levelNum = 1;

	public static boolean soundOn = true;
	/**
	 * Makes sure the flip-coin deduction in configureLevel runs once per race; addObstacles clears
	 * it.
	 */
	public static boolean flipsDeducted = false;
	public static boolean crashed = false;
	public static boolean inCloud = false;
	public static boolean hitShark = false;
	public static boolean hitShark2 = false;
	/**
	 * Set by delayAd and cleared on entry to makeRiderChoice and addObstacles.
	 */
	public static boolean adJustShown = false;
	/**
	 * delayAd sends its ad only after 60000 ms have passed since this time, and loadingImageTimer
	 * shows its image after 59000 ms; it is not assigned in this class.
	 */
	public static long adTime = 0;
	public static int timeAdjust = 0;
	public static boolean exitClicked = false;
	public static boolean onMenu = true;
	/**
	 * Once the bank's wait image is up, further pack taps do nothing.
	 */
	public static boolean waitIsShowing = false;

	public static int touchCount = 0;

	/************************************************************************************
	 * 
	 * helper functions
	 * 
	 ***********************************************************************************/

	// constructor
	public MyLolGame(IActivityRequestHandler handler) {
		// The handler goes into a static field, so the handler of the most recently built instance
		// is the one every static helper uses.
		myRequestHandler = handler;

	}

	public static void houseAd() {

		// Delegates to delayHouseAd.
		delayHouseAd();
	}

	/**
	 * Shows the loading image at once, then one second later sends request 10 unless readAdFree
	 * returns 23. The check runs inside the task, so a change made during the delay is seen.
	 */
	public static void delayHouseAd() {
		houseLoadingImageTimer();

		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (Score.readAdFree() != 23) {
					myRequestHandler.showAds(10);
				}

			}
		}, 1.0f);
	}

	public static void houseLoadingImageTimer() {
		// loading.png is added only when readAdFree is not 23. The task scheduled two seconds
		// later removes whatever Controls.loadingImage holds from the current level's controls, if
		// it is set.
		if (Score.readAdFree() != 23) {
			Controls.addLoadingImage(31, 56, 416, 208, "loading.png");
		}

		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (Score.readAdFree() != 23 && Controls.loadingImage != null) {
					Level.sCurrent.mControls.remove(Controls.loadingImage);
				}
			}
		}, 2.0f);

	}

	/************************************************************************************
	 * 
	 * configure assets
	 * 
	 ***********************************************************************************/

	@Override
	public void nameResources() {

		// main menu
		Media.registerImage("title.png");
		// Names registered here are the keys later passed to makeAsBox, Controls.addImage and
		// Media.getSound in this class.
		Media.registerImage("play.png");
		Media.registerImage("quit.png");
		Media.registerImage("share.png");
		Media.registerImage("sharePicture.png");
		Media.registerImage("moreGames.png");
		Media.registerImage("rate.png");
		Media.registerImage("musicNote.png");
		Media.registerImage("offerwallButton.png");
		Media.registerImage("videoButton.png");
		Media.registerImage("noAds.png");

		// chooseRider menu
		Media.registerImage("select.png");
		Media.registerImage("race.png");
		Media.registerImage("nextRace.png");
		Media.registerImage("raceAgain.png");
		Media.registerImage("chooseRider.png");
		Media.registerImage("getMore.png");
		Media.registerImage("wait.png");
		Media.registerImage("backarrow.png");

		// interface buttons
		Media.registerImage("gas.png");
		Media.registerImage("brake.png");
		Media.registerImage("frontFlip.png");
		Media.registerImage("backFlip.png");
		Media.registerImage("wheel1.png");
		Media.registerImage("redFlame.png");
		Media.registerImage("grayFlame.png");
		Media.registerImage("x.png");
		Media.registerImage("flag.png");
		Media.registerImage("pbx2.png");
		Media.registerImage("pbx1.png");
		Media.registerImage("pbx0.png");

		// rider clothing
		Media.registerImage("head1.png");
		// Eighteen images of each clothing part, one per rider number, which matches
		// maxRiderNumber.
		Media.registerImage("head2.png");
		Media.registerImage("head3.png");
		Media.registerImage("head4.png");
		Media.registerImage("head5.png");
		Media.registerImage("head6.png");
		Media.registerImage("head7.png");
		Media.registerImage("head8.png");
		Media.registerImage("head9.png");
		Media.registerImage("head10.png");
		Media.registerImage("head11.png");
		Media.registerImage("head12.png");
		Media.registerImage("head13.png");
		Media.registerImage("head14.png");
		Media.registerImage("head15.png");
		Media.registerImage("head16.png");
		Media.registerImage("head17.png");
		Media.registerImage("head18.png");

		Media.registerImage("torso1.png");
		Media.registerImage("torso2.png");
		Media.registerImage("torso3.png");
		Media.registerImage("torso4.png");
		Media.registerImage("torso5.png");
		Media.registerImage("torso6.png");
		Media.registerImage("torso7.png");
		Media.registerImage("torso8.png");
		Media.registerImage("torso9.png");
		Media.registerImage("torso10.png");
		Media.registerImage("torso11.png");
		Media.registerImage("torso12.png");
		Media.registerImage("torso13.png");
		Media.registerImage("torso14.png");
		Media.registerImage("torso15.png");
		Media.registerImage("torso16.png");
		Media.registerImage("torso17.png");
		Media.registerImage("torso18.png");

		Media.registerImage("upperArm1.png");
		Media.registerImage("upperArm2.png");
		Media.registerImage("upperArm3.png");
		Media.registerImage("upperArm4.png");
		Media.registerImage("upperArm5.png");
		Media.registerImage("upperArm6.png");
		Media.registerImage("upperArm7.png");
		Media.registerImage("upperArm8.png");
		Media.registerImage("upperArm9.png");
		Media.registerImage("upperArm10.png");
		Media.registerImage("upperArm11.png");
		Media.registerImage("upperArm12.png");
		Media.registerImage("upperArm13.png");
		Media.registerImage("upperArm14.png");
		Media.registerImage("upperArm15.png");
		Media.registerImage("upperArm16.png");
		Media.registerImage("upperArm17.png");
		Media.registerImage("upperArm18.png");

		Media.registerImage("lowerArm1.png");
		Media.registerImage("lowerArm2.png");
		Media.registerImage("lowerArm3.png");
		Media.registerImage("lowerArm4.png");
		Media.registerImage("lowerArm5.png");
		Media.registerImage("lowerArm6.png");
		Media.registerImage("lowerArm7.png");
		Media.registerImage("lowerArm8.png");
		Media.registerImage("lowerArm9.png");
		Media.registerImage("lowerArm10.png");
		Media.registerImage("lowerArm11.png");
		Media.registerImage("lowerArm12.png");
		Media.registerImage("lowerArm13.png");
		Media.registerImage("lowerArm14.png");
		Media.registerImage("lowerArm15.png");
		Media.registerImage("lowerArm16.png");
		Media.registerImage("lowerArm17.png");
		Media.registerImage("lowerArm18.png");

		Media.registerImage("thigh1.png");
		Media.registerImage("thigh2.png");
		Media.registerImage("thigh3.png");
		Media.registerImage("thigh4.png");
		Media.registerImage("thigh5.png");
		Media.registerImage("thigh6.png");
		Media.registerImage("thigh7.png");
		Media.registerImage("thigh8.png");
		Media.registerImage("thigh9.png");
		Media.registerImage("thigh10.png");
		Media.registerImage("thigh11.png");
		Media.registerImage("thigh12.png");
		Media.registerImage("thigh13.png");
		Media.registerImage("thigh14.png");
		Media.registerImage("thigh15.png");
		Media.registerImage("thigh16.png");
		Media.registerImage("thigh17.png");
		Media.registerImage("thigh18.png");

		Media.registerImage("leg1.png");
		Media.registerImage("leg2.png");
		Media.registerImage("leg3.png");
		Media.registerImage("leg4.png");
		Media.registerImage("leg5.png");
		Media.registerImage("leg6.png");
		Media.registerImage("leg7.png");
		Media.registerImage("leg8.png");
		Media.registerImage("leg9.png");
		Media.registerImage("leg10.png");
		Media.registerImage("leg11.png");
		Media.registerImage("leg12.png");
		Media.registerImage("leg13.png");
		Media.registerImage("leg14.png");
		Media.registerImage("leg15.png");
		Media.registerImage("leg16.png");
		Media.registerImage("leg17.png");
		Media.registerImage("leg18.png");

		// sleds
		Media.registerImage("body11.png");
		// Forty sled images in ten groups of four, which matches maxSledNumber times
		// maxColorNumber.
		Media.registerImage("body12.png");
		Media.registerImage("body13.png");
		Media.registerImage("body14.png");

		Media.registerImage("body21.png");
		Media.registerImage("body22.png");
		Media.registerImage("body23.png");
		Media.registerImage("body24.png");

		Media.registerImage("body31.png");
		Media.registerImage("body32.png");
		Media.registerImage("body33.png");
		Media.registerImage("body34.png");

		Media.registerImage("body41.png");
		Media.registerImage("body42.png");
		Media.registerImage("body43.png");
		Media.registerImage("body44.png");

		Media.registerImage("body51.png");
		Media.registerImage("body52.png");
		Media.registerImage("body53.png");
		Media.registerImage("body54.png");

		Media.registerImage("body61.png");
		Media.registerImage("body62.png");
		Media.registerImage("body63.png");
		Media.registerImage("body64.png");

		Media.registerImage("body71.png");
		Media.registerImage("body72.png");
		Media.registerImage("body73.png");
		Media.registerImage("body74.png");

		Media.registerImage("body81.png");
		Media.registerImage("body82.png");
		Media.registerImage("body83.png");
		Media.registerImage("body84.png");

		Media.registerImage("body91.png");
		Media.registerImage("body92.png");
		Media.registerImage("body93.png");
		Media.registerImage("body94.png");

		Media.registerImage("body101.png");
		Media.registerImage("body102.png");
		Media.registerImage("body103.png");
		Media.registerImage("body104.png");

		// other images
		Media.registerImage("loading.png");
		Media.registerImage("studyhallSplash.png");
		Media.registerImage("bankScene.png");
		Media.registerImage("groundBG.png");

		// backgrounds and front objects
		Media.registerImage("bg1.jpg");
		// Four background sets, which matches maxBackgroundNumber; addBackground picks one set
		// with its front and trackside layers.
		Media.registerImage("bg2.jpg");
		Media.registerImage("bg3.jpg");
		Media.registerImage("bg4.jpg");

		Media.registerImage("front.png");
		Media.registerImage("trackside.png");
		Media.registerImage("front2.png");
		Media.registerImage("trackside2.png");
		Media.registerImage("front3.png");
		Media.registerImage("trackside3.png");
		Media.registerImage("front4.png");
		Media.registerImage("front4b.png");
		Media.registerImage("trackside4.png");

		// animations
		Media.registerAnimatableImage("coinAnimation.png", 2, 4); // coin
		// The coin sheet is registered with 2 and 4, and every coin animation built from it steps
		// through frames 0 to 7, eight cells in all.
		Media.registerAnimatableImage("exhaustAnimation.png", 2, 3); // exhaust

		// sounds
		Media.registerSound("revUp.mp3");
		Media.registerSound("ufoSound.mp3");
		Media.registerSound("cheer.mp3");
		Media.registerSound("chaChing.mp3");
		Media.registerSound("buzzer.mp3");
		Media.registerSound("buttonSound.mp3");

		// music
		Media.registerMusic("menuMusic.mp3", true);
	}

	/************************************************************************************
	 * 
	 * configure splash screen
	 * 
	 ***********************************************************************************/

	@Override
	public void configureSplash() {
		// notify the handler when ad-free
		if (Score.readAdFree() == 23) {
			// When readAdFree is 23 the handler gets request 7 here, the same code configureLevel
			// sends for race levels when it is not 23.
			myRequestHandler.showAds(7);
		}

		Splash.setBackground("studyhallSplash.png");
		// Leaves the splash after three seconds; see splashTimer.
		splashTimer();

	}

	/************************************************************************************
	 * 
	 * configure splash timer to move to menu
	 * 
	 ***********************************************************************************/

	public static void splashTimer() {
		// After three seconds, clears every pending gdx timer task, marks the splash as passed and
		// plays level 0, which configureLevel sends to makeMenu.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				Timer.instance().clear(); // clear all timers
				pastSplashScreen = true;
				Lol.sGame.doPlayLevel(0);
			}
		}, 3.0f);

	}

	// play the purchase sound
	public static void playChaching() {
		// Plays the purchase sound; buySomething plays the same sound directly.
		Media.getSound("chaChing.mp3").play();
	}

	/************************************************************************************
	 * 
	 * configure main menu level
	 * 
	 ***********************************************************************************/
	public void makeMenu() {
		// Builds the main menu: starts the music, places invisible walls and the button obstacles,
		// adds a random rider, and saves the default unlocks each time it runs.
		exitClicked = false;

		// stop current music, play menu music
		Splash.stopMusic();

		// stopMusic runs first so that the menu track replaces whatever was playing. playMusic
		// then runs only when userMusic is false and nothing is playing.
		Splash.setMusic("menuMusic.mp3");
		if (!Splash.userMusic) {
			if (!Splash.mMusicPlaying) {
				Splash.playMusic();
			}
		}

		// reset camera
		Level.initialX = 6.0f;
		// configureLevel set initialX to 300 just before this call; these values replace it, with
		// full zoom for the menu.
		Level.initialY = 16.0f;
		Level.mGameCam.zoom = 1.0f;

		// update coin amount
		initialMoney = Score.readCoins();

		// reset globals
		isPostScene = false;

		// select background
		backgroundNumber = Util.getRandom(maxBackgroundNumber) + 1;

		// backgroundNumber has to be chosen before this call, because addBackground reads it. With
		// levelNum 0 it also adds the ground strip at -19.9.
		addBackground();

		// Three imageless boxes form a floor and two side walls around the spot where Truck.make
		// places the menu rider.
		barrier = Obstacle.makeAsBox(-9.0f, -3.0f, 30.0f, 8.0f, "");
		barrier.setPhysics(1.0f, 0.0f, 1.0f);
		barrier = Obstacle.makeAsBox(-5.0f, 0f, 3.0f, 15.0f, "");
		barrier.setPhysics(1.5f, 0.0f, 0.0f);
		barrier = Obstacle.makeAsBox(13.0f, 0.0f, 3.0f, 15.0f, "");
		barrier.setPhysics(1.5f, 0.0f, 0.0f);

		title = Obstacle.makeAsBox(-5.0f, 23.5f, 25, 8.0f, "title.png");
		// Every menu button gets zero physics values and 39 for both pass-through setters; a new
		// button should follow the same three calls.
		title.setPhysics(0.0f, 0.0f, 0.0f);
		title.setPassThrough(39);
		title.setPassThrough2(39);

		play = Obstacle.makeAsBox(-1.0f, 16.0f, 12, 6.0f, "play.png");
		// Ids 1 to 7 registered here are handled in the level 0 branch of onTouchTrigger: 1 opens
		// rider choice, 2 quits, 3 sends request 1, 4 and 5 pause the music and send 2 and 3, 6
		// opens the bank and 7 sends request 5.
		play.setTouchTrigger(1, 0, 0, 0, 0, false);
		play.setPhysics(0.0f, 0.0f, 0.0f);
		play.setPassThrough(39);
		play.setPassThrough2(39);

		quit = Obstacle.makeAsBox(21.5f, 4.0f, 8, 4.0f, "quit.png");
		quit.setTouchTrigger(2, 0, 0, 0, 0, false);
		quit.setPhysics(0.0f, 0.0f, 0.0f);
		quit.setPassThrough(39);
		quit.setPassThrough2(39);

		music = Obstacle.makeAsBox(26.0f, 28.0f, 4, 4.0f, "musicNote.png");
		music.setTouchTrigger(7, 0, 0, 0, 0, false);
		music.setPhysics(0.0f, 0.0f, 0.0f);
		music.setPassThrough(39);
		music.setPassThrough2(39);

		// Only Android builds get moreGames, rate and noAds. Other builds show only share, moved
		// to where noAds would be.
		if (isAndroid) {

			share = Obstacle.makeAsBox(21.5f, 17.5f, 8, 4.0f, "share.png");
			share.setTouchTrigger(3, 0, 0, 0, 0, false);
			share.setPhysics(0.0f, 0.0f, 0.0f);
			share.setPassThrough(39);
			share.setPassThrough2(39);

			moreGames = Obstacle.makeAsBox(-17.0f, 14.0f, 8, 8.0f, "moreGames.png");
			moreGames.setTouchTrigger(4, 0, 0, 0, 0, false);
			moreGames.setPhysics(0.0f, 0.0f, 0.0f);
			moreGames.setPassThrough(39);
			moreGames.setPassThrough2(39);

			rate = Obstacle.makeAsBox(21.5f, 11.5f, 8, 4.0f, "rate.png");
			rate.setTouchTrigger(5, 0, 0, 0, 0, false);
			rate.setPhysics(0.0f, 0.0f, 0.0f);
			rate.setPassThrough(39);
			rate.setPassThrough2(39);

			noAds = Obstacle.makeAsBox(-17.0f, 4.0f, 8, 8.0f, "noAds.png");
			noAds.setTouchTrigger(6, 0, 0, 0, 0, false);
			noAds.setPhysics(0.0f, 0.0f, 0.0f);
			noAds.setPassThrough(39);
			noAds.setPassThrough2(39);

		}

		else {

			share = Obstacle.makeAsBox(-17.0f, 4.0f, 8, 4.0f, "share.png");
			share.setTouchTrigger(3, 0, 0, 0, 0, false);
			share.setPhysics(0.0f, 0.0f, 0.0f);
			share.setPassThrough(39);
			share.setPassThrough2(39);

		}

		// pick a random rider, sled, color

		riderNumber = Util.getRandom(maxRiderNumber) + 1;
		sledNumber = Util.getRandom(maxSledNumber) + 1;
		colorNumber = Util.getRandom(maxColorNumber) + 1;

		// add rider
		h = Truck.make(0.5f, 14.0f, 10.0f, 5.0f, 0, true);

		// unlock the default items
		Score.saveHeadUnlock(1); // riders - 18
		// These saves run on every menu build, so the first rider, sled and background, and the
		// first color of each sled, are unlocked by the time the menu appears.
		Score.saveShirtUnlock(1); // riders - 18
		Score.saveArmUnlock(1); // riders - 18
		Score.savePantsUnlock(1); // riders - 18
		Score.saveShoesUnlock(1); // riders - 18
		Score.saveSledUnlock(1); // sleds - 10
		Score.saveBgUnlock(1); // backgrounds - 4
		Score.saveRiderUnlock(1); // riders - 18

		Score.saveColorUnlock(1, 1); // colors - 4x10
		Score.saveColorUnlock(2, 1);
		Score.saveColorUnlock(3, 1);
		Score.saveColorUnlock(4, 1);
		Score.saveColorUnlock(5, 1);
		Score.saveColorUnlock(6, 1);
		Score.saveColorUnlock(7, 1);
		Score.saveColorUnlock(8, 1);
		Score.saveColorUnlock(9, 1);
		Score.saveColorUnlock(10, 1);

		// Starting speeds grow with the sled number: sleds 1 to 3 get speed 1, sleds 4 to 6 speeds
		// up to 2, sleds 7 to 9 up to 3, and sled 10 up to 4.
		Score.saveSpeedUnlock(1, 1); // default speeds per sled
		Score.saveSpeedUnlock(2, 1);
		Score.saveSpeedUnlock(3, 1);
		Score.saveSpeedUnlock(4, 1);
		Score.saveSpeedUnlock(4, 2);
		Score.saveSpeedUnlock(5, 1);
		Score.saveSpeedUnlock(5, 2);
		Score.saveSpeedUnlock(6, 1);
		Score.saveSpeedUnlock(6, 2);
		Score.saveSpeedUnlock(7, 1);
		Score.saveSpeedUnlock(7, 2);
		Score.saveSpeedUnlock(7, 3);
		Score.saveSpeedUnlock(8, 1);
		Score.saveSpeedUnlock(8, 2);
		Score.saveSpeedUnlock(8, 3);
		Score.saveSpeedUnlock(9, 1);
		Score.saveSpeedUnlock(9, 2);
		Score.saveSpeedUnlock(9, 3);
		Score.saveSpeedUnlock(10, 1);
		Score.saveSpeedUnlock(10, 2);
		Score.saveSpeedUnlock(10, 3);
		Score.saveSpeedUnlock(10, 4);

		// Tips are randomized only once readUnlocked is above 2; before that messageNum keeps its
		// value, which starts at 0.
		if (Score.readUnlocked() > 2) {

			messageNum = Util.getRandom(10);

		}

		// Clears the static handles to the menu obstacles once they are set up; the obstacles
		// themselves are not removed here.
		title = null;
		play = null;
		quit = null;
		music = null;
		barrier = null;
		share = null;

		if (isAndroid) {
			moreGames = null;
			rate = null;
			noAds = null;
		}

		// notify the handler when ad-free
		if (Score.readAdFree() == 23) {
			myRequestHandler.showAds(7);
		}

	}

	/**
	 * Clears every layer first, so repeated calls do not stack sets. Numbers other than 1 to 3
	 * fall to set 4, which has four layers and different first-argument values. A ground strip is
	 * added only for levels 0 and -1, at a height that depends on isPostScene; the bank and the
	 * race levels get none.
	 */
	public static void addBackground() {
		Background.mLayers.clear();

		if (backgroundNumber == 1) {
			// background set 1
			Background.addHorizontalLayer(0.0f, 0.0f, "bg1.jpg", -16.0f, 480.0f, 320.0f);
			Background.addHorizontalLayer(0.3f, 0.0f, "front.png", -16.0f, 600.0f, 270.0f);
			Background.addHorizontalLayer(0.65f, 0.0f, "trackside.png", -11.0f, 800.0f, 300.0f);
		}

		else if (backgroundNumber == 2) {
			// background set 2
			Background.addHorizontalLayer(0.0f, 0.0f, "bg2.jpg", -16.0f, 480.0f, 320.0f);
			Background.addHorizontalLayer(0.3f, 0.0f, "front2.png", -16.0f, 600.0f, 270.0f);
			Background.addHorizontalLayer(0.65f, 0.0f, "trackside2.png", -11.0f, 800.0f, 300.0f);
		}

		else if (backgroundNumber == 3) {
			// background set 3
			Background.addHorizontalLayer(0.0f, 0.0f, "bg3.jpg", -16.0f, 480.0f, 320.0f);
			Background.addHorizontalLayer(0.3f, 0.0f, "front3.png", -16.0f, 600.0f, 270.0f);
			Background.addHorizontalLayer(0.65f, 0.0f, "trackside3.png", -11.0f, 800.0f, 300.0f);
		}

		else {
			// background set 4
			Background.addHorizontalLayer(0.0f, 0.0f, "bg4.jpg", -16.0f, 480.0f, 320.0f);
			Background.addHorizontalLayer(0.05f, 0.0f, "front4b.png", -8.0f, 600.0f, 250.0f);
			Background.addHorizontalLayer(0.1f, 0.0f, "front4.png", -16.0f, 600.0f, 250.0f);
			Background.addHorizontalLayer(0.55f, 0.0f, "trackside4.png", -12.0f, 800.0f, 300.0f);
		}

		// add ground
		if (levelNum == 0) {
			// The ground offset depends on the scene: -19.9 for the menu, -19.7 for rider choice
			// and -18.9 for the post-race screen.
			Background.addHorizontalLayer(0f, 0.f, "groundBG.png", -19.9f, 480.0f, 100.0f);
		}

		else if (levelNum == -1 && !isPostScene) {
			Background.addHorizontalLayer(0f, 0.f, "groundBG.png", -19.7f, 480.0f, 100.0f);
		}

		else if (levelNum == -1 && isPostScene) {
			Background.addHorizontalLayer(0f, 0.f, "groundBG.png", -18.9f, 480.0f, 100.0f);
		}

	}

	/************************************************************************************
	 * 
	 * configure rider choice and post scene menu
	 * 
	 ***********************************************************************************/

	public void makeRiderChoice() {
		// Reset on entry; delayAd sets it again if this scene schedules an ad.
		adJustShown = false;
		// play menu music if music not off
		if (!Splash.userMusic) {
			// Unlike makeMenu, the track is restarted only when nothing is playing, so coming back
			// from the bank does not interrupt music that is already running.
			if (!Splash.mMusicPlaying) {
				Splash.stopMusic();
				Splash.setMusic("menuMusic.mp3");
				Splash.playMusic();
			}

		}

		// set camera to desired zoom for this screen
		if (isPostScene) {
			// The post-race view uses zoom 0.6, camera x 4.5 and a floor at y 5. The choice view
			// uses zoom 0.5, camera x 6 and a floor half a unit higher.
			Level.mGameCam.zoom = 0.6f;
			Level.initialX = 4.5f;
			barrier = Obstacle.makeAsBox(-2.0f, 5.0f, 25, 5.0f, "");
			barrier.setPhysics(1.5f, 0.0f, 1.0f);

		} else {
			Level.mGameCam.zoom = 0.5f;
			Level.initialX = 6.0f;
			barrier = Obstacle.makeAsBox(-2.0f, 5.5f, 25, 5.0f, "");
			barrier.setPhysics(1.5f, 0.0f, 1.0f);

		}

		cameraTimer = 0;
		Level.initialY = 16.0f;
		addBackground();

		// add side barriers
		barrier = Obstacle.makeAsBox(-2.0f, 11.0f, 0.25f, 100.0f, "");
		// Thin walls at x -2 and x 10, 100 units tall, keep the display truck between them.
		barrier.setPhysics(1.5f, 0.0f, 0.0f);
		barrier = Obstacle.makeAsBox(10.0f, 11.0f, 0.25f, 100.0f, "");
		barrier.setPhysics(1.5f, 0.0f, 0.0f);

		if (isPostScene == false) {

			// add pause button
			if (isAndroid == false) {

				// Id 90 reaches the empty branch of onTouchTrigger for level -1, so this share
				// button on non-Android builds does nothing when tapped.
				Controls.addPauseButton(440, 2, 36, 25, "backarrow.png");
				
				share = Obstacle.makeAsBox(-6.0f, 8.0f, 3.25f, 2, "share.png");
				share.setTouchTrigger(90, 0, 0, 0, 0, false);
				share.setPhysics(0.0f, 0.0f, 0.0f);
				share.setPassThrough(39);
				share.setPassThrough2(39);
				share.setZIndex(2);
				share = null;
			}

			else {

				// add offerwall button
				offer = Obstacle.makeAsBox(11.0f, 20.0f, 2.5f, 2.5f, "offerwallButton.png");
				// Offer and video buttons use ids 91 and 92, which onTouchTrigger turns into
				// requests 19 and 21.
				offer.setTouchTrigger(91, 0, 0, 0, 0, false);
				offer.setPhysics(0.0f, 0.0f, 0.0f);
				offer.setPassThrough(39);
				offer.setPassThrough2(39);

				// add video button
				video = Obstacle.makeAsBox(14.0f, 19.75f, 3.0f, 3.0f, "videoButton.png");
				video.setTouchTrigger(92, 0, 0, 0, 0, false);
				video.setPhysics(0.0f, 0.0f, 0.0f);
				video.setPassThrough(39);
				video.setPassThrough2(39);
			}

			// check for highest speed unlocked
			for (int i = 1; i < maxSpeedNumber + 2; i++) {

				// if on last speed level, display default speed info
				if (i == maxSpeedNumber + 1) {
					// The loop runs i from 1 to maxSpeedNumber + 1. For i from 1 to 6 it keeps the
					// last speed with a positive unlock, and only the final pass calls
					// displaySpeedInfo, after speedNumber is settled. For example, sled 7 with
					// speeds 1 to 3 unlocked ends with speedNumber 3. If no speed is unlocked,
					// speedNumber keeps its previous value.
					Controls.displaySpeedInfo();
				}

				else if (Score.readSpeedUnlock(sledNumber, i) > 0) {
					speedNumber = i;

				}

			}

			// add text information
			Controls.addTextInfo("CHOOSE THE RIDER", 80, 275, "Halogen.ttf", 0, 0, 255, 25, false);

			// check availability of rider
			Controls.checkRider();

			// add next rider button
			Controls.addNextChoiceButton(415, 135, 50, 75, "gas.png", h);

			// add previous rider button
			Controls.addPrevChoiceButton(325, 135, 50, 75, "brake.png", h);

			Controls.nextTimer();

			// add select button
			Controls.addSelectButton(335, 65, 120, 60, "select.png", h, 1);

			// add coin
			coin = Obstacle.makeAsBox(-5.9f, 22.95f, 1.0f, 1.0f, "coinAnimation.png");
			coin.setPhysics(0.0f, 0.0f, 0.0f);
			coin.setPassThrough(39);
			coin.setPassThrough2(39);
			// Eight frames of 100 each, looping, one for each cell of the coin sheet.
			coin.setDefaultAnimation(new Animation("coinAnimation.png", 8, true).to(0, 100).to(1, 100).to(2, 100).to(3, 100).to(4, 100).to(5, 100).to(6, 100).to(7, 100));
			Controls.addCoinTotal(25, 302, "Halogen.ttf", 0, 255, 0, 20);

			// add get more button
			getMore = Obstacle.makeAsBox(-5.9f, 20.25f, 2.5f, 2.5f, "getMore.png");
			getMore.setPhysics(0.0f, 0.0f, 0.0f);
			getMore.setPassThrough(39);
			getMore.setPassThrough2(39);
			// Id 31 clears this screen's controls, timers and sprites, then opens the bank at
			// level -2.
			getMore.setTouchTrigger(31, 0, 0, 0, 0, false);

			// add new rider
			h = Truck.make(0.0f, 14.0f, 10.0f, 5.0f, 0, true);

		}

		else // if is post scene
		{

			// On Android, when readUnlocked is 2 or 15, no coin total is drawn; these are the same
			// values that trigger showShareAsk below.
			if ((Score.readUnlocked() == 2 || Score.readUnlocked() == 15) && isAndroid == true) {

			}

			else {

				// add coin
				coin = Obstacle.makeAsBox(-9.8f, 24.1f, 1.2f, 1.2f, "coinAnimation.png");
				coin.setPhysics(0.0f, 0.0f, 0.0f);
				coin.setPassThrough(39);
				coin.setPassThrough2(39);
				coin.setDefaultAnimation(new Animation("coinAnimation.png", 8, true).to(0, 100).to(1, 100).to(2, 100).to(3, 100).to(4, 100).to(5, 100).to(6, 100).to(7, 100));
				coin = null;
				Controls.addCoinTotal(23, 298, "Halogen.ttf", 0, 255, 0, 20);
			}

			// add choose racer button
			Obstacle chooseRiderButton = Obstacle.makeAsBox(-6.75f, 15.0f, 5.0f, 4.5f, "chooseRider.png");
			chooseRiderButton.setPhysics(0.0f, 0.0f, 0.0f);
			chooseRiderButton.setPassThrough(39);
			chooseRiderButton.setPassThrough2(39);
			// Id 32 rebuilds level -1 with isPostScene cleared, which goes back to rider choice.
			chooseRiderButton.setTouchTrigger(32, 0, 0, 0, 0, false);

			// Starts as race again, and only a win switches it to nextRace. Both images use
			// trigger 33, which plays level readUnlocked.
			String raceButtonName = "raceAgain.png";

			// A crash takes priority over the race result: no prize is paid, delayAd schedules an
			// ad, and the tip at messageNum is shown.
			if (Physics.riderKilled) {
				delayAd();
				if (messageNum == 0) {
					Controls.addTextInfo("Hit the POWER BAND for a burst of speed!", 5, 265, "Halogen.ttf", 255, 0, 0, 22, true);
				}

				else if (messageNum == 1) {
					Controls.addTextInfo("Wrecked!", 5, 275, "Halogen.ttf", 255, 0, 0, 22, true);
					Controls.addTextInfo("Upgrade speed to get bigger air!", 5, 250, "Halogen.ttf", 255, 0, 0, 22, true);
				}

				else if (messageNum == 2) {
					Controls.addTextInfo("Gettin' squirrely!", 5, 265, "Halogen.ttf", 255, 0, 0, 22, true);
				}

				else if (messageNum == 3) {
					Controls.addTextInfo("When doing flips, practice makes perfect!", 5, 275, "Halogen.ttf", 255, 0, 0, 22, true);
				}

				else if (messageNum == 4) {
					Controls.addTextInfo("He's gonna feel that one in the morning!", 5, 265, "Halogen.ttf", 255, 0, 0, 22, true);
				}

				else if (messageNum == 5) {
					Controls.addTextInfo("You must finish in 1st or 2nd to", 5, 275, "Halogen.ttf", 255, 0, 0, 22, true);
					Controls.addTextInfo("keep your flip bonus money!", 5, 250, "Halogen.ttf", 255, 0, 0, 22, true);
				}

				else if (messageNum == 6) {
					Controls.addTextInfo("Try slamming your brakes on jumps to", 5, 275, "Halogen.ttf", 255, 0, 0, 22, true);
					Controls.addTextInfo("change your line (aka - Scrub It!)", 5, 250, "Halogen.ttf", 255, 0, 0, 22, true);
				}

				else if (messageNum == 7) {
					Controls.addTextInfo("Well Jeff, that's going to bring", 5, 275, "Halogen.ttf", 255, 0, 0, 22, true);
					Controls.addTextInfo("out the red flag for sure.", 5, 250, "Halogen.ttf", 255, 0, 0, 22, true);
				}

				else if (messageNum == 8) {
					Controls.addTextInfo("If stuck losing, look for jumps that", 5, 275, "Halogen.ttf", 255, 0, 0, 22, true);
					Controls.addTextInfo("you can only double with the power band!", 5, 250, "Halogen.ttf", 255, 0, 0, 22, true);
				}
				else if (messageNum == 9) {
					Controls.addTextInfo("Let others know what you think...", 5, 275, "Halogen.ttf", 255, 0, 0, 22, true);
					Controls.addTextInfo("rate this game!", 5, 250, "Halogen.ttf", 255, 0, 0, 22, true);
				}
				
				// Advances the tip, so repeated crashes cycle through 0 to 9 and then back to 0.
				if (messageNum < 9) {
					messageNum++;
				}

				else {
					messageNum = 0;
				}

			}

			else {

				if (lostRace == false) {
					raceButtonName = "nextRace.png";
					// The track won is reported as readUnlocked minus one; for example,
					// readUnlocked 6 shows track 5.
					int levelBeat = Score.readUnlocked() - 1;
					Controls.addTextInfo("You won on track " + levelBeat + "!", 5, 285, "Halogen.ttf", 255, 0, 0, 24, true);
					Controls.addTextInfo("Race Prize = 500  Flip Bonus = " + Level.flipCoins, 5, 255, "Halogen.ttf", 0, 220, 0, 24, true);
					// Only the 500 prize is saved here, and the flip bonus text just shows
					// Level.flipCoins. configureLevel later subtracts those flip coins when the
					// rider was killed or finishPlace is above 2.
					Score.saveCoins(Score.readCoins() + 500);

					if (isAndroid) {
						// add screenshot icon
						Controls.addScreenshotButton(437, 272, 40, 45, "sharePicture.png");
						Controls.screenshotBlinkTimer();
					}

					// A rate prompt comes first when readUnlocked is 6, 22 or 35 and readRateAsk
					// is still 0. Otherwise 2 or 15 asks to share, and any other value above 1
					// schedules an ad, so a win leads to at most one of the three.
					if ((Score.readUnlocked() == 6 || Score.readUnlocked() == 22 || Score.readUnlocked() == 35) && Score.readRateAsk() == 0) {
						showRateAsk();

						
					} else {
						if (Score.readUnlocked() == 2 || Score.readUnlocked() == 15) {
							showShareAsk();

						} else if (Score.readUnlocked() > 1) {
							delayAd();
						}
					}

				}

				else {
					// A loss always schedules an ad. When readUnlocked is above 1, the place text
					// and prize follow finishPlace.
					delayAd();
					if (Score.readUnlocked() > 1) {

						if (finishPlace == 2) {
							Controls.addTextInfo("You came in 2nd place.", 5, 285, "Halogen.ttf", 255, 0, 0, 24, true);
							Controls.addTextInfo("Race Prize = 300  Flip Bonus = " + Level.flipCoins, 5, 255, "Halogen.ttf", 0, 220, 0, 24, true);
							Score.saveCoins(Score.readCoins() + 300);

						}

						else if (finishPlace == 3) {
							Controls.addTextInfo("You came in 3rd place.\n      Prize = 200", 5, 260, "Halogen.ttf", 255, 0, 0, 24, true);
							Score.saveCoins(Score.readCoins() + 200);

						}

						else {
							Controls.addTextInfo("You came in 4th place.\n      Prize = 100", 5, 260, "Halogen.ttf", 255, 0, 0, 24, true);
							Score.saveCoins(Score.readCoins() + 100);

						}

					}

					else {
						// While readUnlocked is 1 or less, the same prizes are paid, but a hint to
						// win is shown in place of the finishing place.
						Controls.addTextInfo("You must win to advance to the next track.", 5, 275, "Halogen.ttf", 255, 0, 0, 22, true);
						Controls.addTextInfo("PRESS the POWER BAND for a burst of speed!", 5, 250, "Halogen.ttf", 255, 0, 0, 22, true);

						if (finishPlace == 2) {
							Score.saveCoins(Score.readCoins() + 300);

						}

						else if (finishPlace == 3) {
							Score.saveCoins(Score.readCoins() + 200);

						}

						else {
							Score.saveCoins(Score.readCoins() + 100);

						}

					}

				}

			}

			// add race again button
			Obstacle raceAgainButton = Obstacle.makeAsBox(11.0f, 15.0f, 5.0f, 4.5f, raceButtonName);
			raceAgainButton.setPhysics(0.0f, 0.0f, 0.0f);
			raceAgainButton.setPassThrough(39);
			raceAgainButton.setPassThrough2(39);
			// Id 33 clears the scene and plays level readUnlocked.
			raceAgainButton.setTouchTrigger(33, 0, 0, 0, 0, false);

			// add new rider
			h = Truck.make(0.0f, 14.0f, 10.0f, 5.0f, 0, true);

			// Non-Android builds also get a share button on the results screen, with the same id
			// 90 that level -1 ignores.
			if (!isAndroid) {

				share = Obstacle.makeAsBox(-7.0f, 8.0f, 3.25f, 2, "share.png");
				share.setTouchTrigger(90, 0, 0, 0, 0, false);
				share.setPhysics(0.0f, 0.0f, 0.0f);
				share.setPassThrough(39);
				share.setPassThrough2(39);
				share = null;
			}

		}

		barrier = null;

	}

	/**
	 * Shows either a lock icon with a locked message or a tappable price coin for the current
	 * choice, and replaces any icon already drawn. The price coin uses touch id 7, which on level
	 * -1 falls through to the balance check in onTouchTrigger: enough coins calls buySomething,
	 * too few plays the buzzer and opens the bank.
	 */
	public static void makeBuyMessage(int amount, boolean isLocked) {

		if (isLocked) {
			pieceIsLocked = true;
		}

		else {
			pieceIsLocked = false;
		}

		coinAmount = amount;

		// Removes the old icon and amount text first; without this, each call would draw another
		// coin over the last.
		if (coinDisplayed) {
			buyCoin.remove(true);
			coinDisplayed = false;
			Level.sCurrent.mControls.remove(Controls.buyAmount);

		}

		if (isLocked) {
			// add lock icon
			buyCoin = Obstacle.makeAsBox(-5.7f, 15.5f, 4.5f, 5.0f, "lock.png");
			buyCoin.setPhysics(0.0f, 0.0f, 0.0f);
			buyCoin.setPassThrough(39);
			buyCoin.setPassThrough2(39);
			// The lock icon gets no touch trigger, so tapping it starts no purchase.
			coinDisplayed = true;

			// add message
			Controls.addLockedMessage(amount, 16, 146, "Halogen.ttf", 255, 0, 0, 20);

		}

		else {

			// add buy coin
			buyCoin = Obstacle.makeAsBox(-5.7f, 14.0f, 5.0f, 5.0f, "coinAnimation.png");
			buyCoin.setPhysics(0.0f, 0.0f, 0.0f);
			buyCoin.setPassThrough(39);
			buyCoin.setPassThrough2(39);
			buyCoin.setDefaultAnimation(new Animation("coinAnimation.png", 8, true).to(0, 100).to(1, 100).to(2, 100).to(3, 100).to(4, 100).to(5, 100).to(6, 100).to(7, 100));
			buyCoin.setTouchTrigger(7, 0, 0, 0, 0, false);
			coinDisplayed = true;

			// The text x moves left as the price gains digits: below 1000 it starts at 30, below
			// 10000 at 18, otherwise at 10. For example, 2500 is drawn at x 18.
			if (amount < 1000) {
				// add message
				Controls.addBuyAmount(amount, 30, 160, "Halogen.ttf", 0, 255, 0, 30);
			}

			else if (amount < 10000) {
				// add message
				Controls.addBuyAmount(amount, 18, 160, "Halogen.ttf", 0, 255, 0, 30);
			}

			else {// add message
				Controls.addBuyAmount(amount, 10, 160, "Halogen.ttf", 0, 255, 0, 30);
			}

		}

	}

	/************************************************************************************
	 * 
	 * configure bank
	 * 
	 ***********************************************************************************/
	public void makeBank() {

		// play menu music
		Splash.setMusic("menuMusic.mp3");
		// Music starts only if the user has not turned it off and nothing is playing; unlike
		// makeMenu, the current track is not stopped first.
		if (!Splash.userMusic) {
			if (!Splash.mMusicPlaying) {
				Splash.playMusic();
			}
		}

		// reset camera
		Level.initialX = 6.0f;
		Level.initialY = 16.0f;
		Level.mGameCam.zoom = 1.0f;

		// add bank image
		Background.setColor(255, 255, 255);
		// The four pack rows below are imageless boxes 40 wide at y 20.75, 16, 10 and 4 over this
		// picture. Their ids 42 to 45 send requests 4, 11, 12 and 16.
		Background.addHorizontalLayer(0f, 0.f, "bankScene.png", -16.0f, 480.0f, 320.0f);

		// add buy coin pack 1
		pack1 = Obstacle.makeAsBox(0.0f, 20.75f, 40, 4.0f, "");
		pack1.setPhysics(0.0f, 0.0f, 0.0f);
		pack1.setPassThrough(39);
		pack1.setPassThrough2(39);
		pack1.setTouchTrigger(42, 0, 0, 0, 0, false);

		// add buy coin pack 2
		pack2 = Obstacle.makeAsBox(0.0f, 16.0f, 40, 4.0f, "");
		pack2.setPhysics(0.0f, 0.0f, 0.0f);
		pack2.setPassThrough(39);
		pack2.setPassThrough2(39);
		pack2.setTouchTrigger(43, 0, 0, 0, 0, false);

		// add buy coin pack 3
		pack3 = Obstacle.makeAsBox(0.0f, 10.0f, 40, 4.0f, "");
		pack3.setPhysics(0.0f, 0.0f, 0.0f);
		pack3.setPassThrough(39);
		pack3.setPassThrough2(39);
		pack3.setTouchTrigger(44, 0, 0, 0, 0, false);

		// add buy coin pack 4
		pack4 = Obstacle.makeAsBox(0.0f, 4.0f, 40, 4.0f, "");
		pack4.setPhysics(0.0f, 0.0f, 0.0f);
		pack4.setPassThrough(39);
		pack4.setPassThrough2(39);
		pack4.setTouchTrigger(45, 0, 0, 0, 0, false);

		// add go back button
		chooseRider = Obstacle.makeAsBox(25.0f, 28.0f, 5.0f, 3.5f, "backarrow.png");
		// Id 41 sets sled, background and color back to 1 and returns to level -1.
		chooseRider.setTouchTrigger(41, 0, 0, 0, 0, false);
		chooseRider.setPhysics(0.0f, 0.0f, 0.0f);
		chooseRider.setPassThrough(39);
		chooseRider.setPassThrough2(39);
		chooseRider = null;

		// add coin
		coin = Obstacle.makeAsBox(-17.5f, 29.5f, 2.0f, 2.0f, "coinAnimation.png");
		coin.setPhysics(0.0f, 0.0f, 0.0f);
		coin.setPassThrough(39);
		coin.setPassThrough2(39);
		coin.setDefaultAnimation(new Animation("coinAnimation.png", 8, true).to(0, 100).to(1, 100).to(2, 100).to(3, 100).to(4, 100).to(5, 100).to(6, 100).to(7, 100));
		coin = null;
		Controls.addCoinTotal(26, 298, "Halogen.ttf", 0, 255, 0, 20);

	}

	/************************************************************************************
	 * 
	 * configure in-game level
	 * 
	 ***********************************************************************************/

	public void addObstacles(int whichLevel) {

		// set camera
		Level.initialX = 0.0f;
		// The trucks below are created at Level.initialY, so this value also sets their starting
		// height.
		Level.initialY = -6.2f;
		Level.mGameCam.zoom = 1.5f;

		// reset race state
		Physics.riderKilled = false;
		adJustShown = false;
		flipsDeducted = false;
		// Flip coins start at 0 for each race, so the deduction in the next configureLevel removes
		// only coins earned in this race.
		Level.flipCoins = 0;

		// pick 3 random opponents
		for (int i = 0; i < 3; i++) {
			// Three calls each to chooseSledNum and chooseRiderNum before any truck is made.
			Truck.chooseSledNum();
		}

		for (int i = 0; i < 3; i++) {
			Truck.chooseRiderNum();
		}

		// add background
		addBackground();

		// add line drawing
		if (levelNum < 11)
			Svg.importLineDrawing("road" + levelNum + ".svg", 1f, 0, .75f, 7, 5.5f, -15, -10);

		else if (levelNum < 38) {
			// Levels below 51 load roadN.svg directly. Levels 51 to 100 reuse roads 1 to 50 by
			// subtracting 50, with larger numeric arguments in the later ranges; for example,
			// level 62 loads road12.svg with 8 and 6.5. Levels above 100 use randomLev.
			Svg.importLineDrawing("road" + levelNum + ".svg", 1f, 0, .75f, 7, 6, -15, -10);
		} else if (levelNum < 51) {
			Svg.importLineDrawing("road" + levelNum + ".svg", 1f, 0, .75f, 12, 9, -15, -10);
		} else if (levelNum < 88)
			Svg.importLineDrawing("road" + (levelNum - 50) + ".svg", 1f, 0, .75f, 8, 6.5f, -15, -10);

		else if (levelNum < 101) {
			Svg.importLineDrawing("road" + (levelNum - 50) + ".svg", 1f, 0, .75f, 12, 11, -15, -10);
		}

		else {
			// On a restart, randomLev is kept so that the same random road is loaded again.
			if (!Controls.restartLevel) {
				randomLev = Util.getRandom(50) + 1;
			}

			Svg.importLineDrawing("road" + randomLev + ".svg", 1f, 0, .75f, 12, 11, -15, -10);
		}

		// configureLevel has already read this flag for the flip-coin deduction; clearing it here
		// makes it apply to one rebuild only.
		Controls.restartLevel = false;

		// add properties
		Level.rateIncrease = 0.4f; // increase for faster acceleration when holding gas
		Level.regularDamp = 15f; // decrease for more body flips
		Truck.truckDamp = 6;
		Controls.maxRotationRate = 10;

		// add left edge barrier
		Obstacle.makeAsBox(-15, -20, 5, 100, "").setPhysics(1.5f, 0.25f, 0.9f);

		// add opponent controlled trucks
		Hero.racePlace = 1;
		// Race standings are reset before any opponent exists: racePlace starts at 1 and no
		// opponent has finished.
		Hero.o1finished = false;
		Hero.o2finished = false;
		Hero.o3finished = false;
		// Opponents start at x 10, 20 and 30, to the right of the user's truck at x 0, with Truck
		// indexes 1 to 3; index 0 with true is used for the user's truck.
		h2 = Truck.make(10, Level.initialY, 10, 5, 1, false);
		h2.setInfoText("opponent1");
		h3 = Truck.make(20, Level.initialY, 10, 5, 2, false);
		h3.setInfoText("opponent2");
		h4 = Truck.make(30, Level.initialY, 10, 5, 3, false);
		h4.setInfoText("opponent3");

		// add truck controlled by user
		h = Truck.make(0.0f, Level.initialY, 10, 5, 0, true);
		h.setInfoText("player");
		// Camera offset and chase are set on the user's truck only after it exists.
		h.setCameraOffset(camOffsetX, camOffsetY);
		Level.setCameraChase(h);

		// add jump control buttons
		Controls.addJumpButton(380, 0, 100, 100, "", h);
		// The touch controls have empty image names; the visible icons are added separately with
		// addImage further down, at overlapping corners.
		Controls.addCrawlButton(0, 0, 100, 60, "", h);
		// The button at y 60, under the backFlip icon, rotates at +1.5; the one at y 160, under
		// frontFlip, rotates at -1.5.
		Controls.addRotateButton(0, 60, 100, 100, "", 1.5f, h);
		Controls.addRotateButton(0, 160, 100, 100, "", -1.5f, h);
		Controls.addTurboButton(150, 10, 150, 50, "pbx2.png");

		// register the opponent trucks
		Level.setOpponent1(h2);
		Level.setOpponent2(h3);
		Level.setOpponent3(h4);

		// add on-screen buttons
		Controls.addImage(420, 0, 60, 60, "gas.png");
		Controls.addImage(0, 0, 60, 60, "brake.png");
		Controls.addImage(0, 85, 60, 60, "backFlip.png");
		Controls.addImage(0, 180, 60, 60, "frontFlip.png");
		Controls.addPauseButton(440, 290, 40, 30, "backarrow.png");

		Controls.addPositionIndicator(3, 300, "Halogen.ttf", 255, 255, 0, 20);
		Controls.hudTimer();
		Controls.addLevelInfo("Track Difficulty: Level " + Score.readUnlocked(), 298, "Halogen.ttf", 255, 0, 0, 17, true);
		// isRacing is turned on last, after every racer and HUD element exists; configureLevel
		// turns it off at the start of each scene.
		Level.isRacing = true;

		Controls.addImage(1, 279, 17, 17, "coinAnimation.png");
		Controls.addCoinTotal(20, 280, "Halogen.ttf", 0, 255, 0, 20);

	}

	/**
	 * Entry for every scene, called with the level number. It clears timers and sprites, sends ad
	 * or network requests, settles flip coins and resets per-race statics. It then sizes the world
	 * and hands off to makeMenu for 0, makeRiderChoice for -1, makeBank for -2, or addObstacles
	 * for any other number. The resets have to come before the builders, which set some of the
	 * same fields again.
	 */
	@Override
	public void configureLevel(int whichLevel) {

		// Clearing timers first stops tasks left over from the previous scene, such as
		// loading-image removal, from firing into this one.
		Timer.instance().clear(); // clear all timers
		Level.mSprites.clear();
		levelNum = whichLevel;

		if (levelNum != -1)
			isPostScene = false;

		// check network when past the first level
		if (whichLevel > 1) {
			// Network checks are sent only for levels above 1 on Android builds, and checkNetwork
			// skips them as well when readAdFree is 23.
			if (isAndroid) {
				checkNetwork();
			}
		}

		if (whichLevel > 0) {
			// Race levels send request 7 unless readAdFree is 23. Menus, choice screens and the
			// bank call showBannerAd, which sends nothing on non-Android builds or when readAdFree
			// is 23.
			if (Score.readAdFree() != 23) {
				myRequestHandler.showAds(7);
			}
		}

		else // if on menu or rider/boost choice scene
		{
			showBannerAd();
		}

		// remove opponents from chooseRider screen
		if (whichLevel < 0) {
			// Zeroing the opponent sled and rider numbers on negative levels means no opponent
			// look is carried onto the choice or bank screens.
			opponent1sledNum = 0;
			opponent1riderNum = 0;

			opponent2sledNum = 0;
			opponent2riderNum = 0;

			opponent3sledNum = 0;
			opponent3riderNum = 0;

		}

		// deduct flip coins if necessary
		if (Physics.riderKilled || Controls.restartLevel || finishPlace > 2) {

			// Flip coins are subtracted at most once per race, because flipsDeducted stays true
			// until addObstacles clears it. For example, 120 flip coins and a 3rd place finish
			// remove 120 from the saved balance when the next scene is configured.
			if (!flipsDeducted) {
				Score.saveCoins(Score.readCoins() - Level.flipCoins);
				flipsDeducted = true;
			}

		}

		// reset stuff for new levels
		Controls.numberOfFPS = 0;
		// These per-race flags are reset before any builder runs, so each builder starts from the
		// same state.
		Controls.totalFPS = 0;
		Hero.finished = false;
		Controls.blinking = true;
		Truck.turbo = false;
		Controls.turboNum = 2;
		bodyPartNum = 1;
		Level.flipTimer = 0;
		Level.flipped = false;
		PostScene.goToMenu = false;
		PostScene.riderChoice = false;
		PostScene.goToRace = false;
		coinDisplayed = false;
		Level.isRacing = false;
		crashed = false;
		Score.mGameOver = false;
		Controls.prevPlaceNumber = 4;
		Controls.levelInfoTimerOn = false;

		// Race worlds widen with the level: level 3 gets (3 + 1) * 400 = 1600 as the first
		// argument, and every non-race scene uses 400.
		if (whichLevel > 0)
			Level.configure((whichLevel + 1) * 400, 100);
		else
			Level.configure(400, 100);

		Physics.configure(0.0f, -15);
		// Placeholder start values that each of the four builders overwrites.
		Level.initialX = 300;
		Level.initialY = 0;

		if (whichLevel == 0) {
			makeMenu();
		}

		else if (whichLevel == -1) {
			makeRiderChoice();

		}

		else if (whichLevel == -2) {
			makeBank();

		}

		else {

			// if play level, add obstacles around hero object
			addObstacles(whichLevel);
		}

	}

	/**
	 * Picks a full-screen picture by scene number 1 to 6; scenes 1 and 5 both show
	 * instructions.png, and any other number draws nothing after the ad request.
	 */
	@Override
	public void configureHelpScene(int whichScene) {
		// show ad
		if (Score.readAdFree() != 23) {
			myRequestHandler.showAds(7);
		}

		// select background image
		if (whichScene == 1) {
			HelpLevel.configure(0, 0, 0);
			HelpLevel.drawPicture(0, 0, 480, 320, "instructions.png");

		}

		else if (whichScene == 2) {
			HelpLevel.configure(0, 0, 0);
			HelpLevel.drawPicture(0, 0, 480, 320, "story1.png");

		}

		else if (whichScene == 3) {
			HelpLevel.configure(0, 0, 0);
			HelpLevel.drawPicture(0, 0, 480, 320, "story2.png");

		}

		else if (whichScene == 4) {
			HelpLevel.configure(0, 0, 0);
			HelpLevel.drawPicture(0, 0, 480, 320, "story5.png");

		}

		else if (whichScene == 5) {
			HelpLevel.configure(0, 0, 0);
			HelpLevel.drawPicture(0, 0, 480, 320, "instructions.png");

		}

		else if (whichScene == 6) {
			HelpLevel.configure(0, 0, 0);
			HelpLevel.drawPicture(0, 0, 480, 320, "story8.png");

		}

	}

	/************************************************************************************
	 * 
	 * get events from obj to obj interactions
	 * 
	 ***********************************************************************************/

	@Override
	public void onHeroCollideTrigger(int id, int whichLevel, Obstacle obstacle, Hero hero) {
		// Only trigger id 1 has an effect: it sets the angular damping of Truck.truck's body to
		// 50, and whichLevel is ignored.
		if (id == 1) {
			Truck.truck.mBody.setAngularDamping(50f);
		}

	}

	/************************************************************************************
	 * 
	 * show advertisements
	 * 
	 ***********************************************************************************/

	public static void delayAd() {
		// Shows the loading image, marks adJustShown, and one second later sends request 0 if
		// readAdFree is not 23 and more than 60000 ms have passed since adTime. The image check
		// uses 59000 ms, one second less: at 59500 ms after adTime the image appears, and the ad
		// check one second later runs at 60500, past 60000.
		loadingImageTimer();
		adJustShown = true;

		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				// The time is read inside the task, after the one-second delay.
				long now = System.currentTimeMillis();
				if (Score.readAdFree() != 23 && now > adTime + 60000) {
					myRequestHandler.showAds(0);
				}

			}
		}, 1.0f);
	}

	public static void loadingImageTimer() {

		long now = System.currentTimeMillis();
		// Uses the same one-second lead as delayAd, so the image appears only when the ad it
		// precedes will also pass its time check.
		if (Score.readAdFree() != 23 && now > adTime + 59000) {
			Controls.addLoadingImage(31, 56, 416, 208, "loading.png");
		}

		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				// Two seconds later the image is removed whether or not an ad was shown.
				if (Score.readAdFree() != 23 && Controls.loadingImage != null) {
					Level.sCurrent.mControls.remove(Controls.loadingImage);
				}
			}
		}, 2.0f);

	}

	/************************************************************************************
	 * 
	 * user interaction with objs, rider and riders
	 * 
	 ***********************************************************************************/

	@Override
	public void onTouchTrigger(int id, int whichLevel, PhysicsSprite entity) {
		// Routes taps first by scene, then by the id given to setTouchTrigger. Unknown ids do
		// nothing on level 0. On level -1 any unlisted id, such as the price coin's 7, counts as a
		// purchase attempt, and on level -2 any id other than 41 shows the wait image.
		if (whichLevel == 0) // if on main menu
		{
			if (id == 1) {
				// Play resets every choice to 1, sends request 20 on Android and opens rider
				// choice.
				riderNumber = 1;
				sledNumber = 1;
				colorNumber = 1;
				backgroundNumber = 1;
				onMenu = false;
				checkTapjoy();
				Lol.sGame.doPlayLevel(-1);
				Media.getSound("buttonSound.mp3").play();
			}

			else if (id == 2) {
				// The music is stopped before quitting.
				Splash.stopMusic();
				Lol.sGame.doQuit();
				Media.getSound("buttonSound.mp3").play();
			}

			else if (id == 3) {
				myRequestHandler.showAds(1);
				Media.getSound("buttonSound.mp3").play();
			}

			else if (id == 4) {
				// Music is paused before requests 2 and 3.
				Splash.pauseMusic();
				myRequestHandler.showAds(2);

				Media.getSound("buttonSound.mp3").play();
			}

			else if (id == 5) {
				Splash.pauseMusic();
				myRequestHandler.showAds(3);
				Media.getSound("buttonSound.mp3").play();
			}

			else if (id == 6) {
				// The noAds button opens the bank.
				Lol.sGame.doPlayLevel(-2);
				Media.getSound("buttonSound.mp3").play();
			}

			else if (id == 7) {
				myRequestHandler.showAds(5);
				Media.getSound("buttonSound.mp3").play();
			}

			else if (id == 8) {
				myRequestHandler.showAds(19);
				Media.getSound("buttonSound.mp3").play();
			}

		}

		else if (whichLevel == -1) // if on rider choice screen
		{
			// Leaving the choice screen drops the static handles to the coin, truck head, body and
			// wheels, and empties the controls, timers and sprites, before the next level is
			// played.
			if (id == 31 || id == 33 || id == 32 || id == 73) // if get more or raceAgain or chooseRider or level 700000
			{
				getMore = null;
				bankCoin = null;
				coin = null;
				Truck.head = null;
				Truck.truck = null;
				Truck.wheel[0] = null;
				Truck.wheel[1] = null;
				Level.sCurrent.mControls.clear();
				Timer.instance().clear(); // clear all timers
				Level.mSprites.clear();

				// 31 opens the bank, 32 rebuilds rider choice, 73 plays level 700000, which
				// addObstacles treats as above 100 and gives a random road, and 33 plays level
				// readUnlocked.
				if (id == 31)
					Lol.sGame.doPlayLevel(-2);

				else if (id == 32) {
					isPostScene = false;
					Lol.sGame.doPlayLevel(-1);
				}

				else if (id == 73) {
					isPostScene = false;
					Lol.sGame.doPlayLevel(700000);
				}

				else {
					isPostScene = false;
					Lol.sGame.doPlayLevel(Score.readUnlocked());
				}

				Media.getSound("buttonSound.mp3").play();
			} else if (id == 90) // share on this screen does nothing
			{
			}

			else if (id == 91) {
				// show offerwall ad
				myRequestHandler.showAds(19);
				Media.getSound("buttonSound.mp3").play();
			}

			else if (id == 92) {
				// show video ad
				myRequestHandler.showAds(21);
				Media.getSound("buttonSound.mp3").play();
			}

			else if (id == 35) // if next race button hit
			{
				// Goes to -1 once readUnlocked is above 10, otherwise to level -6; configureLevel
				// passes -6 to addObstacles, since it is not 0, -1 or -2.
				Media.getSound("buttonSound.mp3").play();
				isPostScene = false;

				if (Score.readUnlocked() > 10)
					Lol.sGame.doPlayLevel(-1);

				else
					Lol.sGame.doPlayLevel(-6);
			}

			else if (Score.readCoins() >= coinAmount) // if you have enough money
			{
				// An equal balance is enough. For example, 300 coins against a price of 300 buys
				// the piece, while 299 plays the buzzer and opens the bank.
				buySomething();
				Media.getSound("buttonSound.mp3").play();

			}

			else // if not enough money
			{
				Media.getSound("buzzer.mp3").play();
				Lol.sGame.doPlayLevel(-2);

			}

		}

		else if (whichLevel == -2) // if on buy scene, go back
		{
			// Resets the choices and returns to the choice screen.
			if (id == 41) {
				pack1 = null;
				pack2 = null;
				pack3 = null;
				chooseRider = null;

				sledNumber = 1;
				backgroundNumber = 1;
				colorNumber = 1;

				Lol.sGame.doPlayLevel(-1);
				Media.getSound("buttonSound.mp3").play();

			}

			else if (waitIsShowing == false) {
				// add please wait image
				Controls.addImage(140, 71, 200, 177, "wait.png");
				waitIsShowing = true;

				// call billing
				if (id == 42) {
					// Packs 42 to 45 send requests 4, 11, 12 and 16.
					myRequestHandler.showAds(4);
				}

				else if (id == 43) {
					myRequestHandler.showAds(11);
				}

				else if (id == 44) {
					myRequestHandler.showAds(12);
				}

				else if (id == 45) {
					myRequestHandler.showAds(16);
				}
			}

		}

	}

	/**
	 * Pays for and unlocks the piece at the current step, then advances bodyPartNum and redraws
	 * that step's heading and check. buyCoin must hold the icon drawn by makeBuyMessage, since it
	 * is removed here.
	 */
	public static void buySomething() {
		Score.saveFirstBuy(1);
		coinDisplayed = false;
		buyCoin.remove(true);
		Level.sCurrent.mControls.remove(Controls.buyAmount);
		// The saved balance drops by coinAmount, the price last shown.
		Score.saveCoins(Score.readCoins() - coinAmount);

		Media.getSound("chaChing.mp3").play();

		// unlock piece
		if (bodyPartNum == 1) {
			Score.saveRiderUnlock(riderNumber);
		}

		else if (bodyPartNum == 2)
			Score.saveSledUnlock(sledNumber);

		else if (bodyPartNum == 3) {
			Score.saveColorUnlock(sledNumber, colorNumber);
		}

		else if (bodyPartNum == 4) {
			// unlock all speeds from 1 to currently available
			for (int i = 1; i <= speedNumber; i++) {
				// Buying a speed unlocks every speed up to speedNumber for this sled; for example,
				// speedNumber 4 on sled 2 saves speeds 1 to 4.
				Score.saveSpeedUnlock(sledNumber, i);
			}

		}

		else if (bodyPartNum == 5) {
			Score.saveBgUnlock(backgroundNumber);
		}

		// check for selection of next evolution
		if (bodyPartNum == 1) {
			// update instruction text
			Level.sCurrent.mControls.remove(Controls.textInfo);
			// This second chain tests bodyPartNum after the unlock and increments it, so each
			// purchase moves one step: 1 to 2 sled, 2 to 3 color, 3 to 4 speed, 4 to 5 location.
			// At step 5 it does not advance.
			Controls.addTextInfo("CHOOSE THE BIKE", 84, 275, "Halogen.ttf", 255, 0, 0, 25, false);

			// add next rider build control
			bodyPartNum++;

			// check for next sled
			Controls.checkSled();
		}

		else if (bodyPartNum == 2) {
			// update instruction text
			Level.sCurrent.mControls.remove(Controls.textInfo);
			Controls.addTextInfo("CHOOSE THE COLOR", 84, 275, "Halogen.ttf", 0, 255, 0, 25, false);

			// add next color choice control
			bodyPartNum++;

			// check for next color
			Controls.checkColor();
		}

		else if (bodyPartNum == 3) {
			// update instruction text
			Level.sCurrent.mControls.remove(Controls.textInfo);
			Controls.addTextInfo("CHOOSE THE SPEED", 84, 275, "Halogen.ttf", 255, 0, 0, 25, false);

			// add next rider build control
			bodyPartNum++;

			// check for next speed
			Controls.displaySpeedInfo();
			// Speed info is shown before checkSpeed runs for the new step.
			Controls.checkSpeed();
		}

		else if (bodyPartNum == 4) {
			// update instruction text
			Level.sCurrent.mControls.remove(Controls.textInfo);
			Controls.addTextInfo("CHOOSE THE LOCATION", 65, 275, "Halogen.ttf", 180, 50, 200, 25, false);

			// add next background choice control
			bodyPartNum++;

			// replace the select button with the race button
			Level.sCurrent.mControls.remove(Controls.selectButton);
			// At the location step, the select button is swapped for one showing race.png with the
			// same position and arguments.
			Controls.addSelectButton(335, 65, 120, 60, "race.png", h, 1);

			// check for next background
			Controls.checkBackground();
		}

	}

	public static void showBannerAd() {

		// Sent only on Android builds and only when readAdFree is not 23.
		if (Score.readAdFree() != 23) {
			if (isAndroid) {
				myRequestHandler.showAds(8);
			}

		}
	}

	public static void shareClicked() {
		// Request 1 is the same code the menu share button, id 3, sends.
		myRequestHandler.showAds(1);

	}

	public static void showRateAsk() {
		// Called from makeRiderChoice after a win when readUnlocked is 6, 22 or 35 and readRateAsk
		// is 0.
		myRequestHandler.showAds(9);

	}

	public static void showShareAsk() {
		// Called after a win when readUnlocked is 2 or 15.
		myRequestHandler.showAds(13);

	}

	public static void shareScreenshot() {
		myRequestHandler.showAds(17);
	}

	public static void checkNetwork() {
		// Called from configureLevel for levels above 1; it sends nothing when readAdFree is 23 or
		// off Android.
		if (Score.readAdFree() != 23) {
			if (isAndroid) {
				myRequestHandler.showAds(18);
			}

		}

	}

	public static void checkTapjoy() {
		if (isAndroid) {
			// Request 20 is sent only on Android, from the menu play button.
			myRequestHandler.showAds(20);
		}
	}

	/************************************************************************************
	 * 
	 * timers
	 * 
	 ***********************************************************************************/

	@Override
	public void onTimerTrigger(int id, int whichLevel) {
		// Only level 62 has timer events. Ids 0 and 1 each schedule the next id three seconds
		// later, so 0 leads to 1 and 1 leads to 2, and only id 1 resets PauseScene before adding
		// its text.
		if (whichLevel == 62) {
			if (id == 0) {
				PauseScene.addText("Ooh... a draggable enemy", 255, 255, 0, "Halogen.ttf", 12);
				PauseScene.show();
				Enemy e3 = Enemy.makeAsCircle(35.0f, 25.0f, 2.0f, 2.0f, "redball.png");
				e3.setPhysics(1.0f, 0.3f, 0.6f);
				e3.setCanDrag(true);
				Level.setTimerTrigger(1, 3.0f);
			} else if (id == 1) {
				PauseScene.reset();
				PauseScene.addText("Touch the enemy and it will go away", 255, 0, 255, "Halogen.ttf", 12);
				PauseScene.show();
				Enemy e4 = Enemy.makeAsCircle(35.0f, 5.0f, 2.0f, 2.0f, "redball.png");
				e4.setPhysics(1.0f, 0.3f, 0.6f);
				e4.setDisappearOnTouch();
				Level.setTimerTrigger(2, 3.0f);
			} else if (id == 2) {
				PauseScene.addText("Now you can see the rest of the level", 255, 255, 0, "Halogen.ttf", 12);
				PauseScene.show();
				Destination d = Destination.makeAsCircle(29.0f, 6.0f, 2.0f, 2.0f, "mustardball.png");
				d.addVelocity(-0.5f, -1.0f, false);
				Enemy e5 = Enemy.makeAsCircle(35.0f, 15.0f, 2.0f, 2.0f, "redball.png");
				e5.setPhysics(1.0f, 0.3f, 0.6f);
				e5.addVelocity(4.0f, 4.0f, false);
				Goodie g = Goodie.makeAsCircle(10.0f, 10.0f, 2.0f, 2.0f, "blueball.png");
				g.addVelocity(5.0f, 5.0f, false);
			}
		}
	}

	@Override
	public void onEnemyTimerTrigger(int id, int whichLevel, Enemy enemy) {
	}

	/************************************************************************************
	 * 
	 * enemy interactions
	 * 
	 ***********************************************************************************/

	@Override
	public void onEnemyDefeatTrigger(int id, int whichLevel, Enemy enemy) {
		// On level 65 each defeat adds a goodie at x from Util.getRandom(46) and y from
		// Util.getRandom(30).
		if (whichLevel == 65) {
			// show a message and add a goodie at a random spot
			PauseScene.reset();
			PauseScene.addText("good job, here's a prize", 88, 226, 160, "Halogen.ttf", 16);
			PauseScene.show();
			Goodie.makeAsCircle(Util.getRandom(46), Util.getRandom(30), 2.0f, 2.0f, "blueball.png");
		}
	}

	@Override
	public void onEnemyCollideTrigger(int id, int whichLevel, Obstacle obstacle, Enemy enemy) {
		// On level 56, small enemies are defeated only by obstacle id 1 and big ones by any
		// obstacle, and a big enemy hitting obstacle 14 also removes that obstacle. On level 65,
		// weak enemies are defeated by any obstacle.
		if (whichLevel == 56) {
			if (enemy.getInfoText() == "small" && id == 1) {
				enemy.defeat(true);
			}
			if (enemy.getInfoText() == "big") {
				enemy.defeat(true);
				// big enemies also remove obstacle 14
				if (id == 14) {
					obstacle.remove(true);
				}
			}
		} else if (whichLevel == 65) {
			if (enemy.getInfoText() == "weak") {
				enemy.defeat(true);
			}
		}
	}

	/************************************************************************************
	 * 
	 * projectile interactions
	 * 
	 ***********************************************************************************/

	@Override
	public void onProjectileCollideTrigger(int id, int whichLevel, Obstacle obstacle, Projectile projectile) {
		// In level 47, when the projectile hits anything but obstacle 7, delete the projectile
		if (whichLevel == 47 && id != 7) {
			projectile.remove(true);
		}
	}

	/************************************************************************************
	 * 
	 * level finished
	 * 
	 ***********************************************************************************/

	@Override
	public void levelCompleteTrigger(int whichLevel, boolean win) {
		// remove all riders
		h.remove(true);
		// Removes all four trucks and clears their references whatever whichLevel or win is; the
		// race result is not read here.
		h2.remove(true);
		h3.remove(true);
		h4.remove(true);
		h = null;
		h2 = null;
		h3 = null;
		h4 = null;

	}

	/************************************************************************************
	 * 
	 * control interactions
	 * 
	 ***********************************************************************************/

	@Override
	public void onControlPressTrigger(int id, int whichLevel) {
		// If this is level 79 and button 747, tell the user the current score
		if (whichLevel == 79 && id == 747) {
			PauseScene.addText("Current score " + Score.getGoodiesCollected1(), 255, 255, 255, "Halogen.ttf", 20);
			PauseScene.show();
		}
	}

	@Override
	public void onStrengthChangeTrigger(int whichLevel, Hero h) {
		// As the hero's strength changes, we change the image of the hero
		if (whichLevel == 55) {
			// The image index is strength minus one, so strength 1 uses index 0.
			h.setImage("colorstar.png", h.getStrength() - 1);
		}
	}

	/************************************************************************************
	 * 
	 * lol control
	 * 
	 ***********************************************************************************/

	@Override
	public LolConfiguration lolConfig() {
		// Returns a new LolConfig on each call.
		return new LolConfig();
	}

	@Override
	public ChooserConfiguration chooserConfig() {
		// Returns a new ChooserConfig on each call.
		return new ChooserConfig();
	}

}
