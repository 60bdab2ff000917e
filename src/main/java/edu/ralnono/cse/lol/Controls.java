/*
 * Builds and tracks the heads-up display of a racing game: text labels, image buttons and
 * counters, each added as a HudEntity to Level.sCurrent.mControls, plus a row of six flame
 * obstacles that shows the chosen speed. Most entities are anonymous HudEntity subclasses that
 * override render to draw live values, or override onDownPress, onHold and onUpPress to act on
 * touches. Shared static fields link the pieces: several methods remove the entity that a field
 * points to and then add a replacement. Self-rescheduling Timer tasks keep the race position
 * current and make the choice and screenshot buttons blink. The customization menu is a stage
 * machine driven by MyLolGame.bodyPartNum (rider, bike, color, speed, location); the select button
 * advances it and the next/previous buttons cycle options within a stage.
 */
package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.solmenex.proMX2.MyLolGame;

/**
 * This class manages HUD (head-up display) entities. Such entities have screen
 * coordinates. HUD entities are typically drawn on the screen in front of all
 * "normal" entities, and touchable HUD entities may capture touch events when
 * they are touched.
 */
public class Controls
{
	private Controls()
	{
		// prevent instantiation
	}

	/**
	 * Running count and sum of sampled frame rates, so the FPS counter can show their mean; both
	 * grow for as long as the counter renders.
	 */
	public static int numberOfFPS = 0;
	public static float totalFPS = 0;
	public static HudEntity controlImage;
	public static HudEntity loadingImage;
	public static HudEntity screenshotButton;
	public static HudEntity pauseButton;
	/**
	 * Race position of the hero, from 1 to 4, recomputed by hudTimer.
	 */
	public static int placeNumber = 1;
	/**
	 * Position from the previous hudTimer tick. It starts at 4, so reaching first place on the
	 * very first tick still plays the cheer.
	 */
	public static int prevPlaceNumber = 4;
	/**
	 * True while a levelInfoTimer removal is pending; while it is set, addLevelInfo does not add a
	 * second label.
	 */
	public static boolean levelInfoTimerOn = false;
	public static HudEntity levelInfo;
	public static HudEntity buyAmount;
	public static HudEntity lifeBuyButton;
	public static boolean restartLevel = false;
	private static HudEntity turboButton;
	/**
	 * Number of turbo boosts left. The turbo button decrements it and picks its replacement image
	 * from it.
	 */
	public static int turboNum = 2;
	public static HudEntity nextChoiceButton;
	public static HudEntity prevChoiceButton;
	public static HudEntity selectButton;
	/**
	 * Layout of the six speed flames passed to Obstacle.makeAsBox: flame k (0 to 5) sits at flameX
	 * + k*flameSep, giving x values 2.5, 3.75, 5.0, 6.25, 7.5 and 8.75, each flameSize wide and
	 * 1.53 times that high.
	 */
	private static float flameX = 2.5f;
	private static float flameY = 10.15f;
	private static float flameSep = 1.25f;
	private static float flameSize = 1.0f;
	public static Obstacle flame1;
	public static Obstacle flame2;
	public static Obstacle flame3;
	public static Obstacle flame4;
	public static Obstacle flame5;
	public static Obstacle flame6;
	/**
	 * Toggles between 0 and 1 on each blink tick to alternate button images; nextTimer and
	 * screenshotBlinkTimer share it.
	 */
	public static int nextBlink = 0;
	/**
	 * Clearing this ends both blink chains at their next tick, because each one reschedules itself
	 * only while it is true.
	 */
	public static boolean blinking = true;
	/**
	 * Counts blink-0 ticks; on every third one the MyLolGame check runs and the count resets to 0.
	 */
	private static int tapJoyCheckNum = 0;
	public static HudEntity coinTotal;
	public static HudEntity textInfo;
	public static HudEntity speedInfo;	
	/**
	 * Scratch counter used only inside checkSpeed.
	 */
	private static int speedLevelsToBuy = 0;
	/**
	 * Direction chosen by the last rotate-button press; onHold reads it to pick the sign and the
	 * rate to grow.
	 */
	public static boolean frontFlip = false;
	/**
	 * Cap that stops Level.rateA and Level.rateB from growing while a rotate button is held.
	 */
	public static int maxRotationRate = 10;
	
	/**
	 * A HUD entity is always rectangular. The basic class is drawn as an image,
	 * when it has one.
	 */
	public static class HudEntity
	{
		/**
		 * Is the user allowed to touch this thing?
		 */
		boolean mIsTouchable;

		/**
		 * The position of this thing
		 */
		Rectangle mRange;

		/**
		 * The color of this thing, when drawn as a solid color
		 */
		Color mColor = new Color(0, 0, 0, 1);

		/**
		 * The image of this thing, when drawn as an image
		 */
		TextureRegion mImage;

		/**
		 * Constructor for a HUD entity with a solid color fill
		 * 
		 * @param r
		 *            red component of the color (0-256)
		 * @param g
		 *            green component of the color (0-256)
		 * @param b
		 *            blue component of the color (0-256)
		 */
		HudEntity(int r, int g, int b)
		{
			// Each channel is divided by 256, so a full 255 becomes about 0.996, not 1. Entities
			// built this way get no mRange and no image, so they must override render to show
			// anything.
			mColor.r = r / 256.0f;
			mColor.g = g / 256.0f;
			mColor.b = b / 256.0f;
			mIsTouchable = false;
		}

		/**
		 * Constructor for a HUD entity with an image fill
		 * 
		 * @param filename
		 *            The filename of the image
		 * @param x
		 *            The X screen position
		 * @param y
		 *            The Y screen position
		 * @param width
		 *            The onscreen width of the image
		 * @param height
		 *            The onscreen height of the image
		 */
		HudEntity(String filename, int x, int y, int width, int height)
		{
			// Only the first region of the image is used. If no regions are returned, mImage stays
			// null and the entity draws nothing, yet it remains touchable over its rectangle.
			TextureRegion[] trs = Media.getImage(filename);
			if (trs != null)
			{
				mImage = trs[0];
			}
			mRange = new Rectangle(x, y, width, height);
			mIsTouchable = true;
		}

		/**
		 * render this HUD entity
		 * 
		 * @param sb
		 *            a SpriteBatch to use for drawing the entity
		 */
		void render(SpriteBatch sb)
		{
			// Images stretch to fill mRange with no scaling or rotation; an entity with no image
			// draws nothing here.
			if (mImage != null)
			{
				sb.draw(mImage, mRange.x, mRange.y, 0, 0, mRange.width,
						mRange.height, 1, 1, 0);
			}
		}

		/**
		 * Do something when a touch event occurs within the range of this entity
		 * 
		 * @param vec
		 *            A Vector3 representing the location of the touch (POINTLESS)
		 */
		void onDownPress(Vector3 vec)
		{
			// do nothing by default
		}

		/**
		 * Do something when a touch event occurs within the range of this entity
		 * 
		 * @param vec
		 *            A Vector3 representing the location of the touch (POINTLESS)
		 */
		void onHold(Vector3 vec)
		{
			// do nothing by default
		}

		/**
		 * Do something when a touch on this entity is released
		 */
		void onUpPress()
		{
			// do nothing by default
		}
	}

	/**
	 * Draws text to the screen, shifting it by the height of the text.
	 */
	static void drawTextTransposed(int x, int y, String msg, BitmapFont bf,
			SpriteBatch sb)
	{
		// draw text onscreen, in the coordinate system of the screen...
		// transpose y-coordinates relative to center line
		bf.draw(sb, msg, x, y + new GlyphLayout(bf, msg).height);
	}
	
	/**
	 * Adds a non-touchable image and keeps it in loadingImage so other code can remove it later.
	 */
	public static void addLoadingImage(int x, int y, int width, int height,
			String imgName)
	{
		loadingImage = new HudEntity(imgName, x, y, width, height);
		loadingImage.mIsTouchable = false;
		Level.sCurrent.mControls.add(loadingImage);				
	}

	/**
	 * Controls.addFPS creates a FPS (Frames Per Second) counter at the x-y
	 * coordinates provided, drawn in yellow along with the average FPS.
	 * @param x the screen position
	 * @param y the screen position
	 * @param r the red component of the color
	 * @param g the green component of the color
	 * @param b the blue component of the color
	 */
	public static void addFPS(int x, int y, String fontName, int r, int g, int b, int size)
	{
		// The font is fetched once and captured by the anonymous render, so each frame reuses it.
		final BitmapFont bf = Media.getFont(fontName, size);
		Level.sCurrent.mControls.add(new HudEntity(r, g, b)
		{
			@Override
			void render(SpriteBatch sb)
			{
				// Each frame adds one sample, so the average is taken over every frame since the
				// counter first rendered, not over a recent window.
				numberOfFPS ++;
				totalFPS += Gdx.graphics.getFramesPerSecond();
				float averageFPS = totalFPS / numberOfFPS;
				bf.setColor(255, 255, 0, 1f);
				// draw text onscreen, in the coordinate system of the screen...
				// transpose y-coordinates relative to center line
				drawTextTransposed(x, y, "fps: " + Gdx.graphics.getFramesPerSecond() + " Average FPS = " + averageFPS, bf, sb);
			}
		});
	}
	
	/**
	 * Draws "Position N" each frame from placeNumber, so it shows whatever hudTimer last computed.
	 */
	public static void addPositionIndicator(int x, int y, String fontName, int r, int g, int b, int size)
	{
		final BitmapFont bf = Media.getFont(fontName, size);
	
		HudEntity he= new HudEntity(r, g, b)
		{
			@Override
			void render(SpriteBatch sb)
			{	
				// The color stored at construction is applied again on each frame because the font
				// object may be shared and recolored by other labels.
				bf.setColor(mColor.r, mColor.g, mColor.b, 1);
				drawTextTransposed(x, y, "Position " + placeNumber, bf, sb);
			}
		};
		Level.sCurrent.mControls.add(he);		
	}
	
	/**
	 * Computes the hero's race place once per second and plays a sound when the hero takes or
	 * loses first place; each run schedules the next, so one call starts a chain that lasts until
	 * a tick finds racing over.
	 */
	public static void hudTimer()
	{
		Timer.schedule(new Task(){
			@Override
			public void run()
			{
				// A tick that fires once the race has ended finds the trucks removed, so it stops.
				if (!Level.isRacing)
				{
					return;
				}
				float opp1 = MyLolGame.h2.getXPosition();
				float opp2 = MyLolGame.h3.getXPosition();
				float opp3 = MyLolGame.h4.getXPosition();
				float heroPos = MyLolGame.h.getXPosition();
				// Place is 1 plus the number of opponents strictly ahead on x; a tie does not
				// count. Example: opponents at 120, 80 and 150 with the hero at 100 gives place 3.
				placeNumber = 1;
				if (opp1 > heroPos)
				{
					placeNumber = placeNumber + 1;
				}
				if (opp2 > heroPos)
				{
					placeNumber = placeNumber + 1;
				}
				if (opp3 > heroPos)
				{
					placeNumber = placeNumber + 1;				
				}
				// Cheer only on moving into first (for example 2 to 1); the other sound only on
				// dropping out of first (1 to 2 or lower). Changes between other places are
				// silent.
				if (prevPlaceNumber > placeNumber && placeNumber == 1)
				{
					Media.getSound("cheer.mp3").play(0.4f);						
				}
				else if (prevPlaceNumber < placeNumber && prevPlaceNumber == 1)
				{
					Media.getSound("ufoSound.mp3").play(0.2f);	
				}
				prevPlaceNumber = placeNumber;
				// Scheduling the next tick from inside the task keeps a one-second period;
				// Timer.instance().clear(), as used by the pause and select buttons, breaks this
				// chain.
				hudTimer();
			}
		}, 1);
	}
	
	/**
	 * Shows a horizontally centered label with a white shadow and, when remove is true, takes it
	 * off after four seconds.
	 */
	public static void addLevelInfo(String info, int y, String fontName, int r, int g, int b, int size, boolean remove)
	{
		final BitmapFont bf2 = Media.getFont(fontName, size);
		final BitmapFont bf = Media.getFont(fontName, size);
		// Centering: half the screen width minus half the text width. Example: a 480-wide screen
		// and a 200-wide string give x = 140.
		final float x = Lol.sGame.mConfig.getScreenWidth()/2-new GlyphLayout(bf, info).width / 2f;
		// Only one timed label at a time: while a removal is pending no new entity is built,
		// though remove still schedules another removal timer.
		if (levelInfoTimerOn == false)
		{
			levelInfo = new HudEntity(r, g, b)
			{
				@Override
				void render(SpriteBatch sb)
				{
					// The white copy is drawn first, 2 right and 2 down, so the colored text drawn
					// next sits on top and the copy shows as a shadow.
					bf2.setColor(Color.WHITE);
					drawTextTransposed((int)x+2, y-2, info, bf2, sb);					
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed((int)x, y, info, bf, sb);
				}
			};
			Level.sCurrent.mControls.add(levelInfo);
		}
		if (remove == true)
		{
			levelInfoTimer();
			levelInfoTimerOn = true;
		}
	}
	
	/**
	 * Removes whichever entity levelInfo points to when the four-second task fires, then allows a
	 * new label.
	 */
	public static void levelInfoTimer()
	{
		Timer.schedule(new Task(){
			@Override
			public void run()
			{
				Level.sCurrent.mControls.remove(levelInfo);
				levelInfoTimerOn = false;				
			}
		}, 4);
	}

	/**
	 * Draws a label with a white shadow; when center is true the x argument is ignored and the
	 * text is centered across the screen width.
	 */
	public static void addTextInfo(String text, int x, int y, String fontName, int r, int g, int b, int size, boolean center)
	{
		final BitmapFont bf = Media.getFont(fontName, size);
		final BitmapFont bf2 = Media.getFont(fontName, size);
		
		if (center == true)
		{
			// The centered x is computed once from the text width at creation, not on each frame.
			final float xCentered = Lol.sGame.mConfig.getScreenWidth()/2-new GlyphLayout(bf, text).width / 2f;
			textInfo = new HudEntity(r, g, b)
			{
				@Override
				void render(SpriteBatch sb)
				{
					bf2.setColor(Color.WHITE);
					drawTextTransposed((int)xCentered+2, y-2, text, bf2, sb);					
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed((int)xCentered, y, text, bf, sb);
				}
			};
		}
		else
		{
			textInfo = new HudEntity(r, g, b)
			{
				@Override
				void render(SpriteBatch sb)
				{
					bf2.setColor(Color.WHITE);
					drawTextTransposed(x+2, y-2, text, bf2, sb);					
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed(x, y, text, bf, sb);
				}
			};		
		}
		// textInfo is overwritten, so callers must remove the previous label first or it stays on
		// screen; the select button does this before each stage label.
		Level.sCurrent.mControls.add(textInfo);	
	}
	
	/**
	 * Same layout as addTextInfo but stored in speedInfo, so displaySpeedInfo can swap the SPEED
	 * label without touching the stage label.
	 */
	public static void addSpeedInfo(String text, int x, int y, String fontName, int r, int g, int b, int size, boolean center)
	{
		final BitmapFont bf = Media.getFont(fontName, size);
		final BitmapFont bf2 = Media.getFont(fontName, size);
		
		if (center == true)
		{
			final float xCentered = Lol.sGame.mConfig.getScreenWidth()/2-new GlyphLayout(bf, text).width / 2f;
			speedInfo = new HudEntity(r, g, b)
			{
				@Override
				void render(SpriteBatch sb)
				{
					bf2.setColor(Color.WHITE);
					drawTextTransposed((int)xCentered+2, y-2, text, bf2, sb);					
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed((int)xCentered, y, text, bf, sb);
				}
			};
		}
		else
		{
			speedInfo = new HudEntity(r, g, b)
			{
				@Override
				void render(SpriteBatch sb)
				{
					bf2.setColor(Color.WHITE);
					drawTextTransposed(x+2, y-2, text, bf2, sb);					
					bf.setColor(mColor.r, mColor.g, mColor.b, 1);
					drawTextTransposed(x, y, text, bf, sb);
				}
			};		
		}
		Level.sCurrent.mControls.add(speedInfo);	
	}
	
	/** displays user's coins on screen*/
	public static void addCoinTotal(int x, int y, String fontName, int r, int g, int b, int size)
	{
		// Re-reads the saved coin count on every frame, so purchases show at once as "x" followed
		// by the count.
		final BitmapFont bf = Media.getFont(fontName, size);
	
		coinTotal = new HudEntity(r, g, b)
		{
			@Override
			void render(SpriteBatch sb)
			{	
				bf.setColor(mColor.r, mColor.g, mColor.b, 1);
				drawTextTransposed(x, y, "x"+Score.readCoins(), bf, sb);
			}
		};
		Level.sCurrent.mControls.add(coinTotal);			
	}	
	
	/**displays the amount it costs when you can buy something*/
	public static void addBuyAmount(final int amount, final int x, final int y, String fontName, int r, int g, int b, int size)
	{
		// Shares the buyAmount field with addLockedMessage, so removing buyAmount removes
		// whichever of the two was added last.
		final BitmapFont bf = Media.getFont(fontName, size);
	
		buyAmount = new HudEntity(r, g, b)
		{
			@Override
			void render(SpriteBatch sb)
			{	
				bf.setColor(mColor.r, mColor.g, mColor.b, 1);
				drawTextTransposed(x, y, amount+"", bf, sb);
			}
		};
		Level.sCurrent.mControls.add(buyAmount);		
	}
	
	/**
	 * Draws the fixed word "LOCKED" and stores it in buyAmount, so the same removal that hides a
	 * price also hides this message.
	 */
	public static void addLockedMessage(final int amount, final int x, final int y, String fontName, int r, int g, int b, int size)
	{
		final BitmapFont bf = Media.getFont(fontName, size);
	
		buyAmount = new HudEntity(r, g, b)
		{
			@Override
			void render(SpriteBatch sb)
			{	
				bf.setColor(mColor.r, mColor.g, mColor.b, 1);
				drawTextTransposed(x, y, "LOCKED", bf, sb);
			}
		};
		Level.sCurrent.mControls.add(buyAmount);		
	}
	
	public static void addDistanceMeter(final String text, final int x, final int y, String fontName, int r, int g, int b, int size, final Hero h)
	{
		final BitmapFont bf = Media.getFont(fontName, size);
	
		HudEntity he = new HudEntity(r, g, b)
		{
			@Override
			void render(SpriteBatch sb)
			{	
				bf.setColor(mColor.r, mColor.g, mColor.b, 1);
				// Rendering also writes the hero's x position, truncated to an int, into the level
				// score, so the score's distance is only updated while this meter is on screen.
				Level.sCurrent.mScore.mDistance = (int)h.getXPosition();
				drawTextTransposed(x, y, Level.sCurrent.mScore.mDistance + " " +
				  text, bf, sb);
			}
		};
		Level.sCurrent.mControls.add(he);			
	}
	
	public static void addScreenshotButton(int x, int y, int width, int height,
				String imgName)
	{
		// The press only takes the screenshot once MyLolGame.cameraTimer is above 3; the blink
		// timers raise it by one per half-second tick, so four ticks must pass first.
		screenshotButton = new HudEntity(imgName, x, y, width, height)
		{
				@Override
				void onDownPress(Vector3 vv)
				{
					if (MyLolGame.cameraTimer > 3)
					{
						Media.getSound("buttonSound.mp3").play();
						Level.takeScreenshot();
					}
				}
		};
		Level.sCurrent.mControls.add(screenshotButton);
	}
	
	public static void addPauseButton(int x, int y, int width, int height,
				String imgName)
	{
		pauseButton = new HudEntity(imgName, x, y, width, height)
		{
				@Override
				void onUpPress()
				{
					Media.getSound("buttonSound.mp3").play();
					// Level number -1 jumps straight to level 0; any other level sets restartLevel
					// and ends the level as not won. Both paths first clear every pending Timer
					// task so self-rescheduling chains stop.
					if (MyLolGame.levelNum == -1)
					{
						Timer.instance().clear();
						Lol.sGame.doPlayLevel(0);
					}
					else
					{
						restartLevel = true;
						Timer.instance().clear();
						Score.endLevel(false);
					}	
				}		
		};
		Level.sCurrent.mControls.add(pauseButton);	
	}

	public static void addTurboButton(int x, int y, int width, int height,
				String imgName)
	{
		// Fires on release, and only with boosts left, the rider alive and no turbo already
		// running.
		turboButton = new HudEntity(imgName, x, y, width, height)
		{
				@Override
				void onHold(Vector3 vv)
				{
				}
				@Override
				void onDownPress(Vector3 vv)
				{
				}
				@Override
				void onUpPress()
				{
					if (turboNum > 0 && Physics.riderKilled == false && Truck.turbo == false)
					{
						// Starts the boost: adds the exhaust sprite, uses up one boost, sets the
						// turbo flag, then hands off to Truck for the motor toggle and the turbo
						// timer.
						Level.sCurrent.addSprite(Truck.exhaust, 0);
						turboNum = turboNum - 1;
						Truck.turbo = true;
						Truck.toggleMotor();
						Truck.turboTimer();
						Media.getSound("revUp.mp3").play();
						// The button replaces itself so its image shows boosts left. The new one
						// is always placed at (150, 10) and sized 150 by 50, whatever was passed
						// here. From 2 boosts: first use leaves 1 and shows pbx1.png, second
						// leaves 0 and shows pbx0.png.
						Level.sCurrent.mControls.remove(turboButton);
						if (turboNum == 1)
						{
							addTurboButton(150, 10, 150, 50, "pbx1.png");
						}
						else
						{
							addTurboButton(150, 10, 150, 50, "pbx0.png");
						}
					}
				}
		};
		Level.sCurrent.mControls.add(turboButton);	
	}	

	public static void addCrawlButton(int x, int y, int width, int height,
				String imgName, final Hero h)
	{
		// Crawling lasts from press to release: down turns it on, up turns it off.
		HudEntity he = new HudEntity(imgName, x, y, width, height)
		{
				@Override
				void onDownPress(Vector3 vv)
				{
					h.crawlOn();
				}
				@Override
				void onHold(Vector3 vv)
				{
				}

				@Override
				void onUpPress()
				{
					h.crawlOff();
				}		
		};
		Level.sCurrent.mControls.add(he);	
	}

	public static void addJumpButton(int x, int y, int width, int height,
				String imgName, final Hero h)
	{
		// Press starts the jump and release calls stopJump, so how long the button is held can
		// shape the jump.
		HudEntity he = new HudEntity(imgName, x, y, width, height)
		{
				@Override
				void onDownPress(Vector3 vv)
				{
					h.jump();
				}
				@Override
				void onUpPress()
				{
					h.stopJump();
				}		
		};
		Level.sCurrent.mControls.add(he);	
	}	

	/**
	 * Despite the name, schedules nothing; it switches straight to level -2.
	 */
	public static void coinTimer()
	{
		Lol.sGame.doPlayLevel(-2);
	}	
	
	/**
	 * Rebuilds the SPEED label and the six flame obstacles for MyLolGame.speedNumber; the first
	 * call only adds, because no flames exist yet.
	 */
	public static void displaySpeedInfo()
	{
		// A repeat call first takes off the SPEED text and the six flames that the last one added.
		Level.sCurrent.mControls.remove(speedInfo);
		if (flame1 != null)
		{
			// Checking only flame1 is enough because all six are always assigned together below.
			for (Obstacle flame : new Obstacle[] {flame1, flame2, flame3, flame4, flame5, flame6})
			{
				flame.remove(true);
			}
		}
		addSpeedInfo("SPEED:", 83, 48, "Halogen.ttf", 255, 0, 0, 25, false);
		// For speed n from 1 to 5 the first n flames are red and the rest gray (speed 3 gives
		// three red and three gray); any other value, such as 6, gives six red.
		if (MyLolGame.speedNumber == 1)
		{
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize*1.53f, "redFlame.png");			
			flame2 = Obstacle.makeAsBox(flameX+flameSep, flameY, flameSize, flameSize*1.53f, "grayFlame.png");
			flame3 = Obstacle.makeAsBox(flameX+flameSep*2f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");
			flame4 = Obstacle.makeAsBox(flameX+flameSep*3f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");
			flame5 = Obstacle.makeAsBox(flameX+flameSep*4f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");
			flame6 = Obstacle.makeAsBox(flameX+flameSep*5f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");					
		}
		else if (MyLolGame.speedNumber == 2)
		{
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize*1.53f, "redFlame.png");			
			flame2 = Obstacle.makeAsBox(flameX+flameSep, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame3 = Obstacle.makeAsBox(flameX+flameSep*2f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");
			flame4 = Obstacle.makeAsBox(flameX+flameSep*3f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");
			flame5 = Obstacle.makeAsBox(flameX+flameSep*4f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");
			flame6 = Obstacle.makeAsBox(flameX+flameSep*5f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");								
		}	
		else if (MyLolGame.speedNumber == 3)
		{
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize*1.53f, "redFlame.png");			
			flame2 = Obstacle.makeAsBox(flameX+flameSep, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame3 = Obstacle.makeAsBox(flameX+flameSep*2f, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame4 = Obstacle.makeAsBox(flameX+flameSep*3f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");
			flame5 = Obstacle.makeAsBox(flameX+flameSep*4f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");
			flame6 = Obstacle.makeAsBox(flameX+flameSep*5f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");						
		}
		else if (MyLolGame.speedNumber == 4)
		{
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize*1.53f, "redFlame.png");			
			flame2 = Obstacle.makeAsBox(flameX+flameSep, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame3 = Obstacle.makeAsBox(flameX+flameSep*2f, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame4 = Obstacle.makeAsBox(flameX+flameSep*3f, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame5 = Obstacle.makeAsBox(flameX+flameSep*4f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");
			flame6 = Obstacle.makeAsBox(flameX+flameSep*5f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");				
		}
		else if (MyLolGame.speedNumber == 5)
		{
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize*1.53f, "redFlame.png");			
			flame2 = Obstacle.makeAsBox(flameX+flameSep, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame3 = Obstacle.makeAsBox(flameX+flameSep*2f, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame4 = Obstacle.makeAsBox(flameX+flameSep*3f, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame5 = Obstacle.makeAsBox(flameX+flameSep*4f, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame6 = Obstacle.makeAsBox(flameX+flameSep*5f, flameY, flameSize, flameSize*1.53f, "grayFlame.png");				
		}
		else
		{
			flame1 = Obstacle.makeAsBox(flameX, flameY, flameSize, flameSize*1.53f, "redFlame.png");			
			flame2 = Obstacle.makeAsBox(flameX+flameSep, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame3 = Obstacle.makeAsBox(flameX+flameSep*2f, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame4 = Obstacle.makeAsBox(flameX+flameSep*3f, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame5 = Obstacle.makeAsBox(flameX+flameSep*4f, flameY, flameSize, flameSize*1.53f, "redFlame.png");
			flame6 = Obstacle.makeAsBox(flameX+flameSep*5f, flameY, flameSize, flameSize*1.53f, "redFlame.png");					
		}	
		// Each flame is given zero physics values, the two pass-through ids and z-index 2, the
		// same for all six, so each is drawn in the world as a still image.
		flame1.setPhysics(0, 0, 0);
		flame1.setPassThrough(39);
		flame1.setPassThrough2(40);		
		flame1.setZIndex(2);
		flame2.setPhysics(0, 0, 0);
		flame2.setPassThrough(39);
		flame2.setPassThrough2(40);
		flame2.setZIndex(2);
		flame3.setPhysics(0, 0, 0);
		flame3.setPassThrough(39);
		flame3.setPassThrough2(40);
		flame3.setZIndex(2);
		flame4.setPhysics(0, 0, 0);
		flame4.setPassThrough(39);
		flame4.setPassThrough2(40);
		flame4.setZIndex(2);
		flame5.setPhysics(0, 0, 0);
		flame5.setPassThrough(39);
		flame5.setPassThrough2(40);
		flame5.setZIndex(2);
		flame6.setPhysics(0, 0, 0);
		flame6.setPassThrough(39);
		flame6.setPassThrough2(40);
		flame6.setZIndex(2);	
	}
	
	/**
	 * Recolors flames 2 to 6 for the current speed using the same red and gray pattern as
	 * displaySpeedInfo; flame1 keeps the red image it was created with. The flames must already
	 * exist, so displaySpeedInfo has to have run.
	 */
	public static void changeSpeed()
	{
		if (MyLolGame.speedNumber == 1)
		{
			flame2.setImage("grayFlame.png",0);
			flame3.setImage("grayFlame.png",0);
			flame4.setImage("grayFlame.png",0);	
			flame5.setImage("grayFlame.png",0);
			flame6.setImage("grayFlame.png",0);
		}
		else if (MyLolGame.speedNumber == 2)
		{
			flame2.setImage("redFlame.png",0);
			flame3.setImage("grayFlame.png",0);
			flame4.setImage("grayFlame.png",0);	
			flame5.setImage("grayFlame.png",0);	
			flame6.setImage("grayFlame.png",0);
		}
		else if (MyLolGame.speedNumber == 3)
		{
			flame2.setImage("redFlame.png",0);
			flame3.setImage("redFlame.png",0);
			flame4.setImage("grayFlame.png",0);	
			flame5.setImage("grayFlame.png",0);
			flame6.setImage("grayFlame.png",0);
		}
		else if (MyLolGame.speedNumber == 4)
		{
			flame2.setImage("redFlame.png",0);
			flame3.setImage("redFlame.png",0);
			flame4.setImage("redFlame.png",0);
			flame5.setImage("grayFlame.png",0);
			flame6.setImage("grayFlame.png",0);
		}
		else if (MyLolGame.speedNumber == 5)
		{
			flame2.setImage("redFlame.png",0);
			flame3.setImage("redFlame.png",0);
			flame4.setImage("redFlame.png",0);
			flame5.setImage("redFlame.png",0);
			flame6.setImage("grayFlame.png",0);
		}
		else
		{
			flame2.setImage("redFlame.png",0);
			flame3.setImage("redFlame.png",0);
			flame4.setImage("redFlame.png",0);
			flame5.setImage("redFlame.png",0);
			flame6.setImage("redFlame.png",0);
		}		
	}
	
	/**
	 * Advances the customization menu on release. A displayed price takes priority: with enough
	 * coins it buys, and without them it plays a buzzer and goes to level -2; only with no price
	 * shown does the stage move on.
	 */
	public static void addSelectButton(int x, int y, int width, int height,
				String imgName, final Hero h, int milliDelay)
	{
		selectButton = new HudEntity(imgName, x, y, width, height)
		{
				@Override
				void onUpPress()
				{
					if (MyLolGame.coinDisplayed == true && Score.readCoins() >= MyLolGame.coinAmount)
					{
						Media.getSound("buttonSound.mp3").play();
						MyLolGame.buySomething();
					}
					else if (MyLolGame.coinDisplayed == true)
					{
						Media.getSound("buzzer.mp3").play();
						Lol.sGame.doPlayLevel(-2);					
					}
					else
					{
						Media.getSound("buttonSound.mp3").play();						
						// Stage 1 to 2 (rider to bike): swaps the label, shows the speed flames
						// and checks whether the current bike is locked before calling
						// Truck.chooseRiderNum three times.
						if (MyLolGame.bodyPartNum == 1)
						{
							Level.sCurrent.mControls.remove(textInfo);
							addTextInfo("CHOOSE THE BIKE", 84, 275, "Halogen.ttf", 255, 0, 0, 25, false);
							MyLolGame.bodyPartNum = MyLolGame.bodyPartNum + 1;
							displaySpeedInfo();
							checkSled();
							for (int i = 0; i < 3; i++)
							{
								Truck.chooseRiderNum();
							}
						}					
						else if (MyLolGame.bodyPartNum == 2)
						{
							Level.sCurrent.mControls.remove(textInfo);
							addTextInfo("CHOOSE THE COLOR", 84, 275, "Halogen.ttf", 0, 255, 0, 25, false);
							MyLolGame.bodyPartNum = MyLolGame.bodyPartNum + 1;
							checkColor();
							for (int i = 0; i < 3; i++)
							{
								Truck.chooseSledNum();
							}
						}
						else if (MyLolGame.bodyPartNum == 3)
						{
							// Stage 3 to 4: the flames are rebuilt so they match the speed picked
							// up when the bike changed, then the price of that speed is checked.
							Level.sCurrent.mControls.remove(textInfo);
							addTextInfo("CHOOSE THE SPEED", 84, 275, "Halogen.ttf", 255, 0, 0, 25, false);
							MyLolGame.bodyPartNum = MyLolGame.bodyPartNum + 1;
							displaySpeedInfo();
							checkSpeed();
						}
						else if (MyLolGame.bodyPartNum == 4)
						{
							Level.sCurrent.mControls.remove(textInfo);
							addTextInfo("CHOOSE THE LOCATION", 65, 275, "Halogen.ttf", 180, 50, 200, 25, false);
							MyLolGame.bodyPartNum = MyLolGame.bodyPartNum + 1;
							// At the location stage the select button replaces itself with a
							// race.png button at (335, 65); the new button runs this same handler,
							// and its next release takes the final branch.
							Level.sCurrent.mControls.remove(selectButton);
							addSelectButton(335, 65, 120, 60, "race.png", h, 1);
							Controls.checkBackground();
						}					
						else
						{
							// Final stage: drops references to menu objects, stops blinking,
							// empties the HUD, pending timers and sprites, then starts a race at
							// the highest unlocked level.
							MyLolGame.getMore = null;
							MyLolGame.bankCoin = null;
							MyLolGame.coin = null;
							Truck.head = null;
							Truck.truck = null;
							Truck.wheel[0] = null;
							Truck.wheel[1] = null;
							Controls.blinking = false;
							Level.sCurrent.mControls.clear();
							Timer.instance().clear();
							Level.mSprites.clear();
							// With no lives left, 1000 coins buy one life before starting; for
							// example 1250 coins and 0 lives become 250 coins and 1 life. With
							// fewer coins it goes to level -1 instead.
							if (Score.readLives() > 0)
							{
								Lol.sGame.doPlayLevel(Score.readUnlocked());
							}
							else if (Score.readCoins() >= 1000)
							{
								Media.getSound("chaChing.mp3").play();
								Score.saveCoins(Score.readCoins() - 1000);
								Score.saveLives(Score.readLives() + 1);
								Lol.sGame.doPlayLevel(Score.readUnlocked());						
							}
							else
							{
								Lol.sGame.doPlayLevel(-1);
							}				
						}
					}	
				}					
		};
		Level.sCurrent.mControls.add(selectButton);	
	}

	/**
	 * Every half second removes the next and previous choice buttons and, while blinking, not
	 * racing, not at stage 8 and on level -1, adds them back. The images alternate between an
	 * empty name and gas.png/brake.png, which makes them blink. When the condition fails the chain
	 * ends and the buttons stay removed.
	 */
	public static void nextTimer()
	{
		Timer.schedule(new Task()
		{
			@Override
			public void run()
			{
					if (nextChoiceButton != null)
					{
							Level.sCurrent.mControls.remove(nextChoiceButton);		
					}
					if (prevChoiceButton != null)
					{
							Level.sCurrent.mControls.remove(prevChoiceButton);
					}	
					if ((blinking == true && !Level.isRacing) && MyLolGame.bodyPartNum != 8 && Lol.sGame.mCurrLevelNum == -1)
					{						
						if (nextBlink == 0)
						{
							// The count rises only on blink-0 ticks, which come every second tick,
							// so the MyLolGame check runs every sixth tick, about every three
							// seconds.
							if (tapJoyCheckNum == 2)
							{
								MyLolGame.checkTapjoy();
								tapJoyCheckNum = 0;
							}
							else
							{
								tapJoyCheckNum = tapJoyCheckNum + 1;
							}
							addNextChoiceButton(415, 135, 50, 75, "", MyLolGame.h);
							addPrevChoiceButton(325, 135, 50, 75, "", MyLolGame.h);
							nextBlink = 1;
						}
						else if (nextBlink == 1)
						{
							addNextChoiceButton(415, 135, 50, 75, "gas.png", MyLolGame.h);
							addPrevChoiceButton(325, 135, 50, 75, "brake.png", MyLolGame.h);
							nextBlink = 0;
						}
						// Each blink tick adds one to cameraTimer, which gates the screenshot
						// button.
						MyLolGame.cameraTimer = MyLolGame.cameraTimer + 1;
						nextTimer();
					}		
			}
		}, 0.5f);
	}
	
	/**
	 * Same blink pattern as nextTimer for the screenshot button, but the button appears only on
	 * Android and there is no level-number condition. Both chains share nextBlink, the counter for
	 * the MyLolGame check and cameraTimer, so if both run they advance each other's state.
	 */
	public static void screenshotBlinkTimer()
	{
		Timer.schedule(new Task()
		{
			@Override
			public void run()
			{
					if (screenshotButton != null && MyLolGame.isAndroid == true)
					{
						Level.sCurrent.mControls.remove(screenshotButton);		
					}
					if ((blinking == true && !Level.isRacing) && MyLolGame.bodyPartNum != 8)
					{						
						if (nextBlink == 0)
						{
							if (tapJoyCheckNum == 2)
							{
								MyLolGame.checkTapjoy();
								tapJoyCheckNum = 0;
							}
							else
							{
								tapJoyCheckNum = tapJoyCheckNum + 1;
							}
							 if (MyLolGame.isAndroid == true) 
					            {
					              addScreenshotButton(437, 272, 40, 45, "");
					            }
							nextBlink = 1;
						}
						else if (nextBlink == 1)
						{
							 if (MyLolGame.isAndroid == true) 
					            {
					              addScreenshotButton(437, 272, 40, 45, "sharePicture.png");
					            }
							nextBlink = 0;
						}
						MyLolGame.cameraTimer = MyLolGame.cameraTimer + 1;
						screenshotBlinkTimer();
					}		
			}
		}, 0.5f);
	}	
	
	/**
	 * Shows a price for a locked rider, otherwise hides any price on screen.
	 */
	public static void checkRider()
	{
		if (Score.readRiderUnlock(MyLolGame.riderNumber) == 0)
		{
			// Price is n*250 + (n-2)*250, which is (2n-2)*250: rider 2 costs 500 and rider 3 costs
			// 1000.
			MyLolGame.makeBuyMessage((MyLolGame.riderNumber*250+(MyLolGame.riderNumber - 2)*250), false);
		}
		else
		{
			// The flag check keeps the removal from running when no price is shown, since buyCoin
			// would then have nothing to remove.
			if (MyLolGame.coinDisplayed == true)
			{
				MyLolGame.coinDisplayed = false;
				MyLolGame.buyCoin.remove(true);
				Level.sCurrent.mControls.remove(buyAmount);  
			}	
		}			
	}
	
	public static void checkSled()
	{
		if (Score.readSledUnlock(MyLolGame.sledNumber) == 0)
		{
			// Bike price is (2n-2)*500: bike 3 costs 2000.
			MyLolGame.makeBuyMessage((MyLolGame.sledNumber*500+(MyLolGame.sledNumber - 2)*500), false);
		}
		else
		{
			if (MyLolGame.coinDisplayed == true)
			{
				MyLolGame.coinDisplayed = false;
				MyLolGame.buyCoin.remove(true);
				Level.sCurrent.mControls.remove(buyAmount); 
			}	
		}			
	}
	
	public static void checkColor()
	{
		if (Score.readColorUnlock(MyLolGame.sledNumber, MyLolGame.colorNumber) == 0)
		{
			// Color price depends only on the bike, bike number times 300; every color of bike 2
			// costs 600.
			MyLolGame.makeBuyMessage(MyLolGame.sledNumber*300, false);
		}
		else
		{
			if (MyLolGame.coinDisplayed == true)
			{
				MyLolGame.coinDisplayed = false;
				MyLolGame.buyCoin.remove(true);
				Level.sCurrent.mControls.remove(buyAmount); 
			}	
		}			
	}
	
	/**
	 * The price of a locked speed covers it and every locked speed below it, at a rate set by the
	 * bike tier.
	 */
	public static void checkSpeed()
	{
		if (Score.readSpeedUnlock(MyLolGame.sledNumber, MyLolGame.speedNumber) == 0)
		{
			speedLevelsToBuy = 0;
			// The loop runs one step past speedNumber. Steps up to speedNumber count locked
			// levels, and the selected level always counts because it is locked in this branch;
			// the extra step posts the price. Example: bike 5, speeds 1 and 2 unlocked, 3 and 4
			// locked, speed 4 selected: count 2 at the 1000 rate, so the price is 2000.
			for (int i = 1; i < MyLolGame.speedNumber+2; i++)
			{
				if (i == MyLolGame.speedNumber+1)
				{
					// Rate per level: 500 for bikes below 4, 1000 below 7, 2000 below 10, and 5000
					// for the rest.
					if (MyLolGame.sledNumber < 4)
					{
						MyLolGame.makeBuyMessage(speedLevelsToBuy*500, false);
					}
					else if (MyLolGame.sledNumber < 7)
					{
						MyLolGame.makeBuyMessage(speedLevelsToBuy*1000, false);					
					}
					else if (MyLolGame.sledNumber < 10)
					{
						MyLolGame.makeBuyMessage(speedLevelsToBuy*2000, false);					
					}
					else
					{
						MyLolGame.makeBuyMessage(speedLevelsToBuy*5000, false);							
					}
				}
				else if (Score.readSpeedUnlock(MyLolGame.sledNumber, i) == 0)
				{
					speedLevelsToBuy = speedLevelsToBuy + 1;
				}
			}
		}
		else
		{
			if (MyLolGame.coinDisplayed == true)
			{
				MyLolGame.coinDisplayed = false;
				MyLolGame.buyCoin.remove(true);
				Level.sCurrent.mControls.remove(buyAmount); 
			}	
		}			
	}	

	public static void checkBackground()
	{
		if (Score.readBgUnlock(MyLolGame.backgroundNumber) == 0)
		{
			// Background price is (2n-2)*3000: background 2 costs 6000.
			MyLolGame.makeBuyMessage((MyLolGame.backgroundNumber*3000+(MyLolGame.backgroundNumber - 2)*3000), false);
		}
		else
		{
			if (MyLolGame.coinDisplayed == true)
			{
				MyLolGame.coinDisplayed = false;
				MyLolGame.buyCoin.remove(true);
				Level.sCurrent.mControls.remove(buyAmount);  
			}	
		}			
	}
	
	/**
	 * Steps the current stage's option forward on press, wrapping from the maximum back to 1, then
	 * updates visuals and price; it does nothing while racing.
	 */
	public static void addNextChoiceButton(int x, int y, int width, int height,
				String imgName, final Hero h)
	{
		nextChoiceButton = new HudEntity(imgName, x, y, width, height)
		{
			@Override
			void onDownPress(Vector3 vv)
			{
				if (Level.isRacing == false)
				{
					Media.getSound("buttonSound.mp3").play();
					if (MyLolGame.bodyPartNum == 1)
					{
						if (MyLolGame.riderNumber < MyLolGame.maxRiderNumber)
						{
							MyLolGame.riderNumber = MyLolGame.riderNumber + 1;
						}
						else
						{
							MyLolGame.riderNumber = 1;
						}

						// Each of the ten rider part images is named by part plus rider number, so
						// rider 3 uses head3.png, torso3.png and so on.
						Truck.head.setImage("head" + MyLolGame.riderNumber + ".png", 0);
						Truck.torso.setImage("torso" + MyLolGame.riderNumber + ".png", 0);
						Truck.lowerArm1.setImage("lowerArm" + MyLolGame.riderNumber + ".png", 0);
						Truck.lowerArm2.setImage("lowerArm" + MyLolGame.riderNumber + ".png", 0);						
						Truck.upperArm1.setImage("upperArm" + MyLolGame.riderNumber + ".png", 0);
						Truck.upperArm2.setImage("upperArm" + MyLolGame.riderNumber + ".png", 0);
						Truck.thigh1.setImage("thigh" + MyLolGame.riderNumber + ".png", 0);
						Truck.thigh2.setImage("thigh" + MyLolGame.riderNumber + ".png", 0);
						Truck.leg1.setImage("leg" + MyLolGame.riderNumber + ".png", 0);
						Truck.leg2.setImage("leg" + MyLolGame.riderNumber + ".png", 0);
						checkRider();
					}
					else if (MyLolGame.bodyPartNum == 2)
					{					
						// Changing bike resets color to 1, so the body image becomes "body" + bike
						// + "1", for example body31.png for bike 3.
						MyLolGame.colorNumber = 1;
						if (MyLolGame.sledNumber < MyLolGame.maxSledNumber)
						{
							MyLolGame.sledNumber = MyLolGame.sledNumber + 1;
						}
						else
						{
							MyLolGame.sledNumber = 1;
						}
						Truck.truck.setImage("body" + MyLolGame.sledNumber + MyLolGame.colorNumber + ".png",0);
						checkSled();
						// Selects the highest unlocked speed of the new bike (each unlocked i
						// overwrites speedNumber), then on the step past the maximum rebuilds the
						// flames. If no speed is unlocked, speedNumber keeps its old value.
						for (int i = 1; i < MyLolGame.maxSpeedNumber+2; i++)
						{
							if (i == MyLolGame.maxSpeedNumber+1)
							{
								displaySpeedInfo();
							}
							else if (Score.readSpeedUnlock(MyLolGame.sledNumber, i) > 0)
							{
								MyLolGame.speedNumber = i;
							}
						}
					}
					else if (MyLolGame.bodyPartNum == 3)
					{
						if (MyLolGame.colorNumber < MyLolGame.maxColorNumber)
						{
							MyLolGame.colorNumber = MyLolGame.colorNumber + 1;
						}
						else
						{
							MyLolGame.colorNumber = 1;
						}
						Truck.truck.setImage("body" + MyLolGame.sledNumber + MyLolGame.colorNumber + ".png",0);
						checkColor();
					}
					else if (MyLolGame.bodyPartNum == 4)
					{
						if (MyLolGame.speedNumber < MyLolGame.maxSpeedNumber)
						{
							MyLolGame.speedNumber = MyLolGame.speedNumber + 1;
						}
						else
						{
							MyLolGame.speedNumber = 1;
						}				
						// changeSpeed recolors the existing flames without rebuilding them;
						// checkSpeed then posts or hides the price.
						changeSpeed();
						checkSpeed();
					}
					else if (MyLolGame.bodyPartNum == 5)
					{
						if (MyLolGame.backgroundNumber < MyLolGame.maxBackgroundNumber)
						{
							MyLolGame.backgroundNumber = MyLolGame.backgroundNumber + 1;
						}
						else
						{
							MyLolGame.backgroundNumber = 1;
						}				
						// MyLolGame redraws the background for the new number before the unlock
						// check decides whether to show a price.
						MyLolGame.addBackground();
						checkBackground();						
					}				
				}
			}
			
				@Override
				void onUpPress()
				{
				}		
		};
		Level.sCurrent.mControls.add(nextChoiceButton);	
	}	
	
	/**
	 * Mirror of the next button: it steps the option back, wrapping from 1 to the maximum, with
	 * the same follow-up updates for each stage.
	 */
	public static void addPrevChoiceButton(int x, int y, int width, int height,
			String imgName, final Hero h)
	{
		prevChoiceButton = new HudEntity(imgName, x, y, width, height)
		{
			@Override
			void onDownPress(Vector3 vv)
			{
				if (Level.isRacing == false)
				{
					Media.getSound("buttonSound.mp3").play();
					if (MyLolGame.bodyPartNum == 1)
					{
						if (MyLolGame.riderNumber > 1)
						{
							MyLolGame.riderNumber = MyLolGame.riderNumber - 1;
						}
						else
						{
							MyLolGame.riderNumber = MyLolGame.maxRiderNumber;
						}

						Truck.head.setImage("head" + MyLolGame.riderNumber + ".png", 0);
						Truck.torso.setImage("torso" + MyLolGame.riderNumber + ".png", 0);
						Truck.lowerArm1.setImage("lowerArm" + MyLolGame.riderNumber + ".png", 0);
						Truck.lowerArm2.setImage("lowerArm" + MyLolGame.riderNumber + ".png", 0);
						Truck.upperArm1.setImage("upperArm" + MyLolGame.riderNumber + ".png", 0);
						Truck.upperArm2.setImage("upperArm" + MyLolGame.riderNumber + ".png", 0);
						Truck.thigh1.setImage("thigh" + MyLolGame.riderNumber + ".png", 0);
						Truck.thigh2.setImage("thigh" + MyLolGame.riderNumber + ".png", 0);
						Truck.leg1.setImage("leg" + MyLolGame.riderNumber + ".png", 0);
						Truck.leg2.setImage("leg" + MyLolGame.riderNumber + ".png", 0);
						checkRider();
					}
					else if (MyLolGame.bodyPartNum == 2)
					{				
						// Resetting color to 1 keeps the body image name valid for the bike being
						// switched to.
						MyLolGame.colorNumber = 1;
						if (MyLolGame.sledNumber > 1)
						{
							MyLolGame.sledNumber = MyLolGame.sledNumber - 1;
						}
						else
						{
							MyLolGame.sledNumber = MyLolGame.maxSledNumber;
						}
						Truck.truck.setImage("body" + MyLolGame.sledNumber + MyLolGame.colorNumber + ".png",0);
						checkSled();
						for (int i = 1; i < MyLolGame.maxSpeedNumber+2; i++)
						{
							if (i == MyLolGame.maxSpeedNumber+1)
							{
								displaySpeedInfo();
							}
							else if (Score.readSpeedUnlock(MyLolGame.sledNumber, i) > 0)
							{
								MyLolGame.speedNumber = i;
							}
						}
					}
					else if (MyLolGame.bodyPartNum == 3)
					{
						if (MyLolGame.colorNumber > 1)
						{
							MyLolGame.colorNumber = MyLolGame.colorNumber - 1;
						}
						else
						{
							MyLolGame.colorNumber = MyLolGame.maxColorNumber;
						}
						Truck.truck.setImage("body" + MyLolGame.sledNumber + MyLolGame.colorNumber + ".png",0);
						checkColor();
					}
					else if (MyLolGame.bodyPartNum == 4)
					{
						if (MyLolGame.speedNumber > 1)
						{
							MyLolGame.speedNumber = MyLolGame.speedNumber - 1;
						}
						else
						{
							MyLolGame.speedNumber = MyLolGame.maxSpeedNumber;
						}
						changeSpeed();
						checkSpeed();						
					}
					else if (MyLolGame.bodyPartNum == 5)
					{
						if (MyLolGame.backgroundNumber > 1)
						{
							MyLolGame.backgroundNumber = MyLolGame.backgroundNumber - 1;
						}
						else
						{
							MyLolGame.backgroundNumber = MyLolGame.maxBackgroundNumber;
						}				
						MyLolGame.addBackground();
						checkBackground();
					}					
				}
			}
			
				@Override
				void onUpPress()
				{
				}
		};
		Level.sCurrent.mControls.add(prevChoiceButton);
	}		
	
	/**
	 * Only the sign of rate is used: positive spins the hero truck one way with frontFlip false,
	 * and zero or negative spins it the other way with frontFlip true.
	 */
	public static void addRotateButton(int x, int y, int width, int height,
				String imgName, final float rate, final Hero h)
	{
		HudEntity he = new HudEntity(imgName, x, y, width, height)
		{
				@Override
				void onDownPress(Vector3 vv)
				{
					if (Physics.riderKilled == false)
					{
						if (rate > 0)
						{
							frontFlip = false;
							// The press gives a kick ten times the increment, then starts the held
							// rate at one increment.
							Truck.heroTruck.mBody.setAngularVelocity(Level.rateIncrease*10);
							Level.rateA += Level.rateIncrease;
						}
						else
						{
							frontFlip = true;
							Truck.heroTruck.mBody.setAngularVelocity(-Level.rateIncrease*10);
							Level.rateB += Level.rateIncrease;				
						}	
					}
				}
				@Override
				void onHold(Vector3 vv)
				{			
					if (Physics.riderKilled == false)
					{
						// While held, the rate chosen on press is applied and grows by one
						// increment per hold event. The check comes before the add, so it can pass
						// maxRotationRate by under one increment; for example, with an increment
						// of 0.5, 9.8 becomes 10.3 and then stops.
						if (frontFlip == false)
						{
							Truck.heroTruck.mBody.setAngularVelocity(Level.rateA);
							if (Level.rateA < maxRotationRate)
							{
								Level.rateA += Level.rateIncrease;
							}
						}
						else
						{
							Truck.heroTruck.mBody.setAngularVelocity(-Level.rateB);
							if (Level.rateB < maxRotationRate)
							{
								Level.rateB += Level.rateIncrease;					
							}
						}
					}
				}

				@Override
				void onUpPress()
				{
					// Release resets both rates and Level.flipTimer, so the next press starts from
					// a fresh kick.
					Level.rateA = 0;
					Level.rateB = 0;
					Level.flipTimer = 0;
				}		
		};
		Level.sCurrent.mControls.add(he);	
	}
	
	public static void addImage(int x, int y, int width, int height,
			String imgName)
	{
		// Stored in controlImage and made non-touchable so it only decorates; a later call
		// replaces the reference but not the earlier entity.
		controlImage = new HudEntity(imgName, x, y, width, height);
		controlImage.mIsTouchable = false;
		Level.sCurrent.mControls.add(controlImage);		
	}

	public static void addTriggerControl(int x, int y, int width, int height,
				String imgName, final int id)
	{
		HudEntity he = new HudEntity(imgName, x, y, width, height)
		{
				@Override
				void onDownPress(Vector3 vv)
				{
					// The press passes the trigger id and the current level number to the game,
					// which decides what happens.
					Lol.sGame.onControlPressTrigger(id, Lol.sGame.mCurrLevelNum);
				}				
		};
		Level.sCurrent.mControls.add(he);
	}
}
