package edu.ralnono.cse.lol;

import org.junit.Test;

import com.solmenex.proMX2.MyLolGame;

public class RoadSimTest {
	@Test
	public void sim() {
		String from = System.getProperty("from", "1"), to = System.getProperty("to", "50");
		int speed = Integer.parseInt(System.getProperty("speed", "1"));
		Harness.start();
		for (int n = Integer.parseInt(from); n <= Integer.parseInt(to); n++) {
			MyLolGame.speedNumber = speed;
			Physics.riderKilled = false;
			Harness.game.doPlayLevel(n);
			Level lvl = Level.sCurrent;
			Harness.press(430, 50);
			int f = 0;
			float maxFlip = 0;
			while (!Score.mGameOver && f < 60 * 400) {
				Harness.frame();
				f++;
			}
			Harness.release();
			System.out.printf("level %d finish %.0f frames %d (%.1fs) killed %s place %d o:%s%s%s heroX %.1f%n", n, lvl.mFinishX, f, f / 60f,
					Physics.riderKilled, MyLolGame.finishPlace, Hero.o1finished, Hero.o2finished, Hero.o3finished,
					Truck.heroTruck.mBody.getPosition().x);
		}
	}
}
