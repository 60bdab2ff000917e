package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Timer;
import com.solmenex.proMX2.MyLolGame;

/**
 * This uses the Box2D RevoluteJoint for the wheels and prismatic joints for all
 * suspension effects.
 */
public class Truck extends Hero {

	static Obstacle torso;
	static Obstacle upperArm1;
	static Obstacle lowerArm1;
	static Obstacle thigh1;
	static Obstacle leg1;
	static Obstacle upperArm2;
	static Obstacle lowerArm2;
	static Obstacle thigh2;
	static Obstacle leg2;
	public static Obstacle heroHead;
	public static Obstacle head;
	public static Truck truck;
	public static Truck heroTruck;
	public static Obstacle exhaust;
	/**
	 * These joint defs and joints are static, and every call to make overwrites them, so the motor
	 * methods act on the wheels of whichever truck was made last.
	 */
	static RevoluteJointDef[] jd = new RevoluteJointDef[2];
	public static Obstacle[] wheel = new Obstacle[2];
	public static Obstacle[] heroWheel = new Obstacle[2];
	static Obstacle spring[] = new Obstacle[2];
	public static Joint[] jlabjd = new Joint[1];
	public static Joint[] jlabjd2 = new Joint[1];
	public static Joint[] jljd = new Joint[1];
	public static Joint[] jljd2 = new Joint[1];
	public static Joint[] jdj = new Joint[1];
	public static Joint[] dj = new Joint[2];
	static Joint[] rj = new Joint[2];

	static boolean gas = true;
	static boolean runMotor = false;

	// these numbers have an effect on how the truck can flip and/or how it rides
	// over the terrain

	public static float bodyFriction = 0.5f;
	/**
	 * Field initializers run once, when the class loads, so levelNum is read at that moment.
	 * levelNum 3 gives a speed of 16 and a torque of 3060. addWheel replaces both before any wheel
	 * joint uses them.
	 */
	public static float rjMotorSpeed = MyLolGame.levelNum * 2 + 10;
	public static float rjMotorTorque = MyLolGame.levelNum * 20 + 3000;
	public static float pjMotorSpeed = 1f;

	public static float truckDamp = 1f;
	public static float pjMotorForce = 100f;
	public static float pjLT = 0;
	public static float pjUT = 0.65f;
	public static float truckDensity = 0.1f;
	public static float springDensity = 0.8f;
	public static float wheelDensity = 0.1f;
	public static float bodyDensity = 0.1f;
	public static float bodyElasticity = 1f;
	public static float wheelFriction = 0.7f;

	public static int truckChoice = 1;

	public static String truckName = "truck1.png";
	public static String headName = "head1.png";
	public static String torsoName = "torso1.png";
	public static String upperArmName = "upperArm1.png";
	public static String lowerArmName = "lowerArm1.png";
	public static String thighName = "thigh1.png";
	public static String legName = "leg1.png";

	PrismaticJointDef pjd[] = new PrismaticJointDef[2];
	DistanceJointDef djd[] = new DistanceJointDef[2];
	DistanceJointDef djd2[] = new DistanceJointDef[2];
	public static int carSpeed = 1;
	public static boolean turbo;

	protected Truck(float width, float height, String imgName) {
		super(width, height, imgName);

	}

	/**
	 * jump drives the truck forward
	 */
	@Override
	public void jump() {
		// you can drive when your rider is not killed
		if (!Physics.riderKilled) {
			// gas must be set before toggleMotor, which reads it to pick the direction.
			gas = true;
			toggleMotor();
			runMotor = true;
		}
	}

	/**
	 * stopJump stops the wheel motors
	 */
	@Override
	public void stopJump() {
		if (!Physics.riderKilled) {
			Level.rateA = 0;
			for (int i = 0; i < 2; i++) {
				// A joint's motor cannot be switched through its def once the joint exists, so the
				// joint is destroyed and rebuilt from jd[i] with enableMotor cleared. jd[i] must
				// still hold the def addWheel built, with the same wheel and spring bodies.
				Level.sCurrent.mWorld.destroyJoint(rj[i]);
				jd[i].enableMotor = false;
				rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]);
			}
			runMotor = false;
		} else
			return;

	}

	/**
	 * crawlOn runs the wheel motors in reverse
	 */
	@Override
	public void crawlOn() {
		if (!Physics.riderKilled) {
			gas = false;
			toggleMotor();
			runMotor = true;
		}
	}

	@Override
	void crawlOff() {
		// if the rider is still alive and the truck is going in reverse then
		// make the motor stop
		if ((!Physics.riderKilled) && (gas == false)) {
			// Releasing crawl while driving forward, with gas true, leaves the motor running.
			Level.rateB = 0;
			for (int i = 0; i < 2; i++) {
				Level.sCurrent.mWorld.destroyJoint(rj[i]);
				jd[i].enableMotor = false;
				rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]);
			}
			runMotor = false;
		} else
			return;
	}

	/**
	 * toggleMotor toggle the truck wheel motors on to drive the truck
	 */
	public static void toggleMotor() {
		for (int i = 0; i < 2; i++) {
			Level.sCurrent.mWorld.destroyJoint(rj[i]);
			// Zeroing the spin before the new joint exists makes each toggle start from rest, so
			// switching from forward to reverse does not carry the old rotation.
			wheel[i].mBody.setAngularVelocity(0f);

			jd[i].enableMotor = true;
			// Turbo takes priority over gas, so it drives forward even while reversing. With
			// rjMotorSpeed 19, turbo gives 24, gas gives 19, and reverse gives -(19 - 7) = -12.
			if (turbo)
				jd[i].motorSpeed = rjMotorSpeed + 5;
			else if (gas) {
				jd[i].motorSpeed = rjMotorSpeed;
			} else
				jd[i].motorSpeed = -(rjMotorSpeed - 7);
			rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]);
		}
	}

	public static void turboTimer() {
		// After 2 seconds, turbo ends, the exhaust sprite is removed, and the wheel joints are
		// rebuilt: at the plain gas or reverse speed while a drive control is held (runMotor),
		// else with the motor off.
		Timer.schedule(new Timer.Task() {

			@Override
			public void run() {
				turbo = false;
				Level.sCurrent.removeSprite(exhaust, 0);
				if (!Physics.riderKilled && runMotor)
					Truck.toggleMotor();
				else if (!Physics.riderKilled)
					for (int i = 0; i < 2; i++) {
						Level.sCurrent.mWorld.destroyJoint(rj[i]);
						jd[i].enableMotor = false;
						rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]);
					}
			}
		}, 2.0f);
	}

	/**
	 * when a rider is killed this destroys the joints that hold the body and
	 * stops the motor from running
	 */
	public static void killRider() {
		// Joint removal is deferred with postRunnable so that it runs between world steps. Box2D
		// does not allow joints to be destroyed while the world is locked, as it is inside a
		// contact callback.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				// Each slot is nulled after its joint is destroyed, so a second call skips it.
				if (jdj[0] != null) {
					Level.sCurrent.mWorld.destroyJoint(jdj[0]);
					jdj[0] = null;
				}

				if (jlabjd2[0] != null) {
					Level.sCurrent.mWorld.destroyJoint(jlabjd2[0]);
					jlabjd2[0] = null;
				}

				if (jlabjd[0] != null) {
					Level.sCurrent.mWorld.destroyJoint(jlabjd[0]);
					jlabjd[0] = null;
				}

				if (jljd2[0] != null) {
					Level.sCurrent.mWorld.destroyJoint(jljd2[0]);
					jljd2[0] = null;
				}

				if (jljd[0] != null) {
					Level.sCurrent.mWorld.destroyJoint(jljd[0]);
					jljd[0] = null;
				}

				// The wheel joints are rebuilt with the motor off rather than only destroyed, so
				// the wheels stay on the truck and roll freely.
				for (int i = 0; i < 2; i++) {
					Level.sCurrent.mWorld.destroyJoint(rj[i]);
					jd[i].enableMotor = false;
					rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]);
				}

			}

		});

		Media.getSound("ufoSound.mp3").play();
		runMotor = false;
		// The hero's second leg and arm are built in makeRider but are given to addSprite only
		// here, after the crash.
		Level.sCurrent.addSprite(thigh2, -1);
		Level.sCurrent.addSprite(leg2, -1);
		Level.sCurrent.addSprite(upperArm2, -1);
		Level.sCurrent.addSprite(lowerArm2, -1);
		// The x velocity is kept and the y velocity is flipped and scaled, so a y of -2 becomes
		// 10.
		heroHead.mBody.setLinearVelocity(heroHead.mBody.getLinearVelocity().x,
				-heroHead.mBody.getLinearVelocity().y * 5);
		crashLevelEnd();
	}

	public static void crashLevelEnd() {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				// This runs 8 seconds after the crash. After endLevel, the static parts, wheels
				// and wheel joint slots are cleared, but no joint is destroyed here.
				Score.endLevel(false);

				upperArm2 = null;
				lowerArm2 = null;
				thigh2 = null;
				leg2 = null;
				heroHead = null;
				heroWheel[0] = null;
				heroWheel[1] = null;
				wheel[0] = null;
				wheel[1] = null;

				rj[0] = null;
				rj[1] = null;
			}
		}, 8f);
	}

	// ==================================
	// makeRider - make the rider for a truck, behind handle bars, etc.
	// also takes the hero boolean to separate the hero from AI cars
	// ==================================
	private void makeRider(float x, float y, float width, float height, boolean hero) {
		// make a leg
		leg1 = new Obstacle(width / 6.5f, height / 1.8f, legName);
		leg1.setPassThrough(39);
		leg1.setPassThrough2(39);
		leg1.setBoxPhysics(bodyDensity, bodyElasticity, bodyFriction, BodyType.DynamicBody, false,
				(width / 2) + x - (width / 6.5f), (height / 10) + y);

		// leg pull towards torso (left)
		RevoluteJointDef ljd = new RevoluteJointDef();
		ljd.bodyA = leg1.mBody;
		ljd.bodyB = mBody;
		ljd.localAnchorA.set(0f, (-(height) / 3.6f));
		ljd.localAnchorB.set(-width / 20, (-3 * height / 10));
		ljd.collideConnected = false;
		// Angle limits are in radians, so -0.3 is about 17 degrees.
		ljd.lowerAngle = -0.3f;
		ljd.upperAngle = 0f;
		ljd.enableLimit = true;

		// make a thigh
		thigh1 = new Obstacle(height / 1.9f, width / 11, thighName);
		thigh1.setPassThrough(39);
		thigh1.setPassThrough2(39);
		thigh1.setBoxPhysics(bodyDensity, bodyElasticity, bodyFriction, BodyType.DynamicBody, false,
				(width / 9.5f) + x, (height / 5.5f) + y);

		// pull towards torso (up)
		RevoluteJointDef tjd = new RevoluteJointDef();
		tjd.bodyA = thigh1.mBody;
		tjd.bodyB = leg1.mBody;
		tjd.localAnchorA.set(thigh1.getWidth() / 2, 0);
		tjd.localAnchorB.set(0f, (leg1.getHeight() / 2.25f));
		tjd.collideConnected = false;
		tjd.lowerAngle = 0.2f;
		tjd.upperAngle = 0.7f;
		tjd.enableLimit = true;

		// make torso
		torso = new Obstacle(width / 7, height / 1.5f, torsoName);
		torso.setPassThrough(39);
		torso.setPassThrough2(39);
		torso.setBoxPhysics(bodyDensity, bodyElasticity, bodyFriction, BodyType.DynamicBody, false,
				(width / 6.5f) + x, (height / 4f) + y);

		// hip joint near the bottom of the torso
		RevoluteJointDef torjd = new RevoluteJointDef();
		torjd.bodyA = torso.mBody;
		torjd.bodyB = thigh1.mBody;
		torjd.localAnchorA.set(-torso.getWidth() / 6.1f, (-torso.getHeight() / 2.4f));
		torjd.localAnchorB.set((-thigh1.getWidth() / 2.5f), 0f);
		torjd.collideConnected = false;
		torjd.lowerAngle = -0.7f;
		torjd.upperAngle = 1;
		torjd.enableLimit = true;

		// make arm up
		upperArm1 = new Obstacle(height / 2.5f, width / 11, upperArmName);
		upperArm1.setPassThrough(39);
		upperArm1.setPassThrough2(39);
		upperArm1.setBoxPhysics(bodyDensity, bodyElasticity, bodyFriction, BodyType.DynamicBody, false,
				(width / 6.0f) + x, y + (height));
		// pull towards torso (up)
		RevoluteJointDef ujd = new RevoluteJointDef();
		ujd.bodyA = upperArm1.mBody;
		ujd.bodyB = torso.mBody;
		ujd.localAnchorA.set(-(upperArm1.getWidth() / 2.1f), 0);
		ujd.localAnchorB.set(0f, (torso.getHeight() / 2.7f));
		ujd.collideConnected = false;
		ujd.lowerAngle = -1.3f;
		ujd.upperAngle = 1.3f;
		ujd.enableLimit = true;

		// make arm down
		lowerArm1 = new Obstacle(height / 2.1f, width / 16, lowerArmName);
		lowerArm1.setPassThrough(39);
		lowerArm1.setPassThrough2(39);
		lowerArm1.setBoxPhysics(bodyDensity, bodyElasticity, bodyFriction, BodyType.DynamicBody, false,
				(width / 2.0f) + x, y + (height));
		// pull towards upper arm
		RevoluteJointDef lajd = new RevoluteJointDef();
		lajd.bodyA = lowerArm1.mBody;
		lajd.bodyB = upperArm1.mBody;
		lajd.localAnchorA.set(-lowerArm1.getWidth() / 2.3f, 0);
		lajd.localAnchorB.set((upperArm1.getWidth() / 2.25f), 0f);
		lajd.collideConnected = false;
		lajd.lowerAngle = -0.5f;
		lajd.upperAngle = 0f;
		lajd.enableLimit = true;

		// pull lower arm to handlebars
		RevoluteJointDef labjd = new RevoluteJointDef();
		labjd.bodyA = lowerArm1.mBody;
		labjd.bodyB = mBody;
		labjd.localAnchorA.set(lowerArm1.getWidth() / 2.2f, 0f);
		labjd.localAnchorB.set(width / 6.6f, height / 2.2f);
		labjd.collideConnected = false;
		labjd.lowerAngle = -2f;
		labjd.upperAngle = 2f;
		labjd.enableLimit = true;

		// make head
		head = new Obstacle(width / 4, (width) / 5, headName);
		head.setPassThrough(39);
		head.setPassThrough2(39);
		head.setPassThrough3(5);
		// the hero's head and an opponent's head differ in elasticity
		if (hero) {
			// The hero's head uses bodyElasticity, while an opponent's head uses a fixed 2.
			head.setCirclePhysics(bodyDensity, bodyElasticity, bodyFriction, BodyType.DynamicBody, false,
					(width / 6.5f) + x, (height / .9f) + y, width / 10);
			// hero sprite is the head.
			head.setPassThrough3(5);
			head.setInfoText("heroHead");
			heroHead = head;
		} else
			head.setCirclePhysics(bodyDensity, 2f, bodyFriction, BodyType.DynamicBody, false, (width / 6.5f) + x,
					(height / .9f) + y, width / 10);

		RevoluteJointDef hjd = new RevoluteJointDef();
		hjd.bodyA = head.mBody;
		hjd.bodyB = torso.mBody;
		hjd.localAnchorA.set((-head.getWidth() / 5f), -head.getHeight() / 2.1f);
		hjd.localAnchorB.set(0, torso.getHeight() / 2.1f);

		hjd.collideConnected = false;
		hjd.lowerAngle = -0.2f;
		hjd.upperAngle = 0.7f;
		hjd.enableLimit = true;
		// keep the head at a distance from the truck body
		DistanceJointDef disjd = new DistanceJointDef();
		disjd.bodyA = head.mBody;
		disjd.bodyB = mBody;
		disjd.localAnchorA.set(0, (height / 10));
		disjd.localAnchorB.set(-height / 12, 3 * height / 2);
		disjd.collideConnected = false;
		disjd.dampingRatio = 2.0f;
		disjd.frequencyHz = 2f;
		// This soft link (2 Hz, damping 2) is kept in jdj so that killRider can remove it and free
		// the head.
		jdj[0] = Level.sCurrent.mWorld.createJoint(disjd);

		// add all the rider onto the board
		Level.sCurrent.addSprite(torso, 0);
		Level.sCurrent.addSprite(head, 0);
		Level.sCurrent.addSprite(thigh1, 0);
		Level.sCurrent.addSprite(leg1, 0);
		Level.sCurrent.addSprite(lowerArm1, 0);
		Level.sCurrent.addSprite(upperArm1, 0);
		Level.sCurrent.mWorld.createJoint(tjd);
		Level.sCurrent.mWorld.createJoint(torjd);
		Level.sCurrent.mWorld.createJoint(ujd);
		Level.sCurrent.mWorld.createJoint(lajd);
		Level.sCurrent.mWorld.createJoint(hjd);
		// Only the leg-to-truck, arm-to-truck and head distance joints are kept. killRider breaks
		// just these, so the rider leaves the truck in one piece while the joints between body
		// parts stay.
		jljd[0] = Level.sCurrent.mWorld.createJoint(ljd);

		jlabjd[0] = Level.sCurrent.mWorld.createJoint(labjd);
		// only the hero gets a second leg and arm

		if (hero) {
			// make a leg
			leg2 = new Obstacle(width / 6.5f, height / 1.8f, legName);
			leg2.setPassThrough(39);
			leg2.setPassThrough2(39);
			leg2.setBoxPhysics(bodyDensity, bodyElasticity, bodyFriction, BodyType.DynamicBody, false,
					(width / 2) + x - (width / 6.5f), (height / 10) + y);

			// leg pull towards torso (left)
			RevoluteJointDef ljd2 = new RevoluteJointDef();
			ljd2.bodyA = leg2.mBody;
			ljd2.bodyB = mBody;
			ljd2.localAnchorA.set(0f, (-(height) / 3.6f));
			ljd2.localAnchorB.set(-width / 20, (-3 * height / 10));
			ljd2.collideConnected = false;
			ljd2.lowerAngle = -0.3f;
			ljd2.upperAngle = -0f;
			ljd2.enableLimit = true;

			// make a thigh
			thigh2 = new Obstacle(height / 1.9f, width / 11, thighName);
			thigh2.setPassThrough(39);
			thigh2.setPassThrough2(39);
			thigh2.setBoxPhysics(bodyDensity, bodyElasticity, bodyFriction, BodyType.DynamicBody, false,
					(width / 9.5f) + x, (height / 5.5f) + y);

			// pull towards torso (up)
			RevoluteJointDef tjd2 = new RevoluteJointDef();
			tjd2.bodyA = thigh2.mBody;
			tjd2.bodyB = leg2.mBody;
			tjd2.localAnchorA.set(thigh2.getWidth() / 2, 0);
			tjd2.localAnchorB.set(0f, leg2.getHeight() / 2.25f);
			tjd2.collideConnected = false;
			tjd2.lowerAngle = 0.2f;
			tjd2.upperAngle = 0.7f;
			tjd2.enableLimit = true;

			// hip joint near the bottom of the torso
			RevoluteJointDef torjd2 = new RevoluteJointDef();
			torjd2.bodyA = torso.mBody;
			torjd2.bodyB = thigh2.mBody;
			torjd2.localAnchorA.set(-torso.getWidth() / 6.1f, -torso.getHeight() / 2.4f);
			torjd2.localAnchorB.set(-(thigh2.getWidth() / 2.5f), 0f);
			torjd2.collideConnected = false;
			torjd2.lowerAngle = -0.7f;
			torjd2.upperAngle = 1;
			torjd2.enableLimit = true;

			// make arm up
			upperArm2 = new Obstacle(height / 2.5f, width / 11, upperArmName);
			upperArm2.setPassThrough(39);
			upperArm2.setPassThrough2(39);
			upperArm2.setBoxPhysics(bodyDensity, bodyElasticity, bodyFriction, BodyType.DynamicBody, false,
					(width / 6.0f) + x, y + (height));
			// pull towards torso (up)
			RevoluteJointDef ujd2 = new RevoluteJointDef();
			ujd2.bodyA = upperArm2.mBody;
			ujd2.bodyB = torso.mBody;
			ujd2.localAnchorA.set(-(upperArm2.getWidth() / 2.1f), 0);
			ujd2.localAnchorB.set(0f, (torso.getHeight() / 2.7f));
			ujd2.collideConnected = false;
			ujd2.lowerAngle = -1.3f;
			ujd2.upperAngle = 1.3f;
			ujd2.enableLimit = true;

			// make arm down
			lowerArm2 = new Obstacle(height / 2.1f, width / 16, lowerArmName);
			lowerArm2.setPassThrough(39);
			lowerArm2.setPassThrough2(39);
			lowerArm2.setBoxPhysics(bodyDensity, bodyElasticity, bodyFriction, BodyType.DynamicBody, false,
					(width / 2.0f) + x, y + (height));
			// pull towards upper arm
			RevoluteJointDef lajd2 = new RevoluteJointDef();
			lajd2.bodyA = lowerArm2.mBody;
			lajd2.bodyB = upperArm2.mBody;
			lajd2.localAnchorA.set(-lowerArm2.getWidth() / 2.3f, 0);
			lajd2.localAnchorB.set((upperArm2.getWidth() / 2.25f), 0f);
			lajd2.collideConnected = false;
			lajd2.lowerAngle = -0.5f;
			lajd2.upperAngle = 0f;
			lajd2.enableLimit = true;

			// pull lower arm to handlebars
			RevoluteJointDef labjd2 = new RevoluteJointDef();
			labjd2.bodyA = lowerArm2.mBody;
			labjd2.bodyB = mBody;
			labjd2.localAnchorA.set(lowerArm2.getWidth() / 2.2f, 0f);
			labjd2.localAnchorB.set(width / 6.6f, height / 2.2f);
			labjd2.collideConnected = false;
			labjd2.lowerAngle = -2f;
			labjd2.upperAngle = 2f;
			labjd2.enableLimit = true;

			Level.sCurrent.mWorld.createJoint(tjd2);
			Level.sCurrent.mWorld.createJoint(torjd2);
			Level.sCurrent.mWorld.createJoint(ujd2);
			Level.sCurrent.mWorld.createJoint(lajd2);
			jljd2[0] = Level.sCurrent.mWorld.createJoint(ljd2);

			jlabjd2[0] = Level.sCurrent.mWorld.createJoint(labjd2);

		}
		// only the hero in a regular level keeps references to the joints that
		// break when the rider is killed
		if (!hero || MyLolGame.levelNum < 1) {
			// For opponents and for levels below 1, these slots end up null, so killRider destroys
			// none of their joints.
			jlabjd[0] = null;
			jlabjd2[0] = null;
			jljd[0] = null;
			jljd2[0] = null;
			jdj[0] = null;
		}
		// Only at level -1 do these body-part fields keep their values after make. heroHead, set
		// for the hero, is not cleared here.
		if (MyLolGame.levelNum != -1) {
			torso = null;
			head = null;
			upperArm1 = null;
			lowerArm1 = null;
			thigh1 = null;
			leg1 = null;
		}

	}

	// ==================================
	// addWheel - Make a wheel with offset, size and motor capability
	// ==================================
	private void addWheel(float x, float y, float offset, float height, int wheelNum, boolean hero) {

		// pjd - prismatic joint definition - a vertical cylinder which can have
		// a piston, a spring, and a motor
		// rjd - a revolute joint definition - stuck in a vertical motion
		// because of pjd - this is the wheel and it can rotate

		if (Score.readUnlocked() > 2) {
			carSpeed = Util.getRandom(6);
		} else
			carSpeed = 0;
		// These overwrite the values set at class load, and they are recomputed on every addWheel
		// call. speedNumber 2 gives a torque of 400 and, from level 1 on, a speed of 19.
		rjMotorTorque = MyLolGame.speedNumber * 50 + 300;
		if (MyLolGame.levelNum < 1)
			rjMotorSpeed = 0;
		else
			rjMotorSpeed = MyLolGame.speedNumber + 17;
		// Worked example: a truck mass of 3 and a gravity.y of 10 give 3 * 10 / 0.15 = 200. This
		// reads the static truck, so make must assign it before calling addWheel.
		pjMotorForce = truck.mBody.getMass() * Level.sCurrent.mWorld.getGravity().y / .15f;

		// make and configure spring, wheel, pjd and jd for rj wheel
		spring[wheelNum] = new Obstacle((height) / 2, (height) / 1.5f, "");

		// The spring has no image and is never added as a sprite, so it acts only in physics. For
		// wheelSize 4 it is 2 by about 2.67, placed a quarter of the wheel size right of and above
		// the wheel centre.
		spring[wheelNum].setBoxPhysics(springDensity, 0, .2f, BodyType.DynamicBody, false, (x) + offset + height / 4,
				(y) + height / 4);
		spring[wheelNum].setPassThrough(39);
		spring[wheelNum].setPassThrough2(39);

		// make the wheel
		wheel[wheelNum] = new Obstacle(height, height, "wheel1.png");

		// the front wheel is heavier than the back wheel
		if (wheelNum == 0) {
			wheel[wheelNum].setCirclePhysics(wheelDensity, 0, wheelFriction, BodyType.DynamicBody, false, (x) + offset,
					(y), height / 2);
			if (hero)
				heroWheel[0] = wheel[wheelNum];
		} else {
			wheel[wheelNum].setCirclePhysics(wheelDensity + .25f, 0, wheelFriction, BodyType.DynamicBody, false,
					(x) + offset, (y), height / 2);
			if (hero)
				heroWheel[1] = wheel[wheelNum];
		}
		// pass through ALL the same
		wheel[wheelNum].setPassThrough(39);
		wheel[wheelNum].setPassThrough2(39);

		// connect shock to truck
		pjd[wheelNum] = new PrismaticJointDef();
		pjd[wheelNum].bodyA = truck.mBody;
		pjd[wheelNum].bodyB = spring[wheelNum].mBody;
		// The shock anchor lies on the truck's x axis. A truck width of 10, an offset of 6.5 and a
		// wheel size of 4 give -5 + 6.5 + 2 = 3.5. The distance joint below uses the same anchor.
		pjd[wheelNum].localAnchorA.set(-truck.getWidth() / 2 + offset + height / 2, 0);
		pjd[wheelNum].localAnchorB.set(0f, 0f);
		pjd[wheelNum].collideConnected = false;
		pjd[wheelNum].enableMotor = true;
		// The spring may slide from 0 to 0.65 along localAxisA, which points downward. This motor
		// pushes it that way at 1 unit per second with at most pjMotorForce.
		pjd[wheelNum].motorSpeed = pjMotorSpeed;
		pjd[wheelNum].maxMotorForce = pjMotorForce;
		pjd[wheelNum].lowerTranslation = pjLT;
		pjd[wheelNum].upperTranslation = pjUT;
		pjd[wheelNum].enableLimit = true;
		if (wheelNum == 1) {
			// The front axis (0.5, -1) leans forward. Box2D normalises the axis, so only its
			// direction matters.
			pjd[wheelNum].localAxisA.set(0.5f, -1f); // front shock comes off at
														// an angle
		} else
			pjd[wheelNum].localAxisA.set(0.0f, -1f); // back shock points
														// straight down

		Level.sCurrent.mWorld.createJoint(pjd[wheelNum]);

		// connect wheel to shock
		jd[wheelNum] = new RevoluteJointDef();
		jd[wheelNum].bodyA = wheel[wheelNum].mBody;
		jd[wheelNum].bodyB = spring[wheelNum].mBody;
		jd[wheelNum].localAnchorA.set(0, 0);
		// The wheel centre hangs a third of the wheel size below the spring centre, about 1.33 for
		// wheelSize 4.
		jd[wheelNum].localAnchorB.set(0f, -height / 3);
		jd[wheelNum].collideConnected = false;
		// Below level 1, every wheel gets an enabled motor at speed 0, which holds the wheel
		// against turning up to maxMotorTorque. The hero's motor starts off and is only enabled by
		// jump or crawlOn. Opponents drive from the start.
		if (MyLolGame.levelNum < 1)

		{
			jd[wheelNum].enableMotor = true;
			jd[wheelNum].motorSpeed = 0;
		} else if (hero) {
			jd[wheelNum].enableMotor = false;
			jd[wheelNum].motorSpeed = 0;
		} else {
			jd[wheelNum].enableMotor = true;
			// carSpeed / 6 is integer division, so it adds 0 for any carSpeed below 6. The extra
			// speed steps with the unlocked count: below 11 adds nothing, 11 to 30 adds 0.15, 31
			// to 50 adds 0.25, and 51 or more adds 0.4.
			if (Score.readUnlocked() < 11)
				jd[wheelNum].motorSpeed = rjMotorSpeed + carSpeed / 6;
			else if (Score.readUnlocked() < 31)
				jd[wheelNum].motorSpeed = rjMotorSpeed + carSpeed / 6 + .15f;
			else if (Score.readUnlocked() < 51)

				jd[wheelNum].motorSpeed = rjMotorSpeed + carSpeed / 6 + .25f;
			else
				jd[wheelNum].motorSpeed = rjMotorSpeed + carSpeed / 6 + .4f;

		}
		jd[wheelNum].maxMotorTorque = rjMotorTorque;
		rj[wheelNum] = Level.sCurrent.mWorld.createJoint(jd[wheelNum]);

		// keep the wheel at a distance from the truck body
		djd[wheelNum] = new DistanceJointDef();
		djd[wheelNum].bodyA = truck.mBody;
		djd[wheelNum].bodyB = wheel[wheelNum].mBody;
		djd[wheelNum].localAnchorA.set(-truck.getWidth() / 2 + offset + height / 2, 0);
		djd[wheelNum].localAnchorB.set(0f, 0f);
		djd[wheelNum].collideConnected = false;
		// A low damping ratio at 2 Hz makes this a soft spring between the truck and the wheel
		// centre, working beside the prismatic shock.
		djd[wheelNum].dampingRatio = 0.1f;
		djd[wheelNum].frequencyHz = 2f;
		dj[wheelNum] = Level.sCurrent.mWorld.createJoint(djd[wheelNum]);
		// show the wheel
		Level.sCurrent.addSprite(wheel[wheelNum], 0);
		// only show the truck when the second wheel loads, then everything will
		// draw
		if (wheelNum == 1) {
			Level.sCurrent.addSprite(truck, 0);
		}

		// Only this static slot is cleared. The spring body and its joints stay in the world,
		// since Box2D keeps bodies until the world destroys them.
		spring[wheelNum] = null;

	}

	// chooseSledNum
	// picks the sled to choose for the AI
	public static void chooseSledNum() {
		// This draws until j differs from the hero's sled and from every opponent's; a slot
		// holding 0 counts as free. The retry recurses, so the draw range must hold at least one
		// untaken value or the call never returns. If all three slots are already filled, a valid
		// j changes nothing.
		int j = Util.getRandom(MyLolGame.maxSledNumber) + 1;
		if ((j != MyLolGame.sledNumber) && (j != MyLolGame.opponent1sledNum) && (j != MyLolGame.opponent2sledNum)
				&& (j != MyLolGame.opponent3sledNum)) {
			if (MyLolGame.opponent1sledNum == 0) {
				MyLolGame.opponent1sledNum = j;
				MyLolGame.opponent1colorNum = Util.getRandom(MyLolGame.maxColorNumber) + 1;
			} else if (MyLolGame.opponent2sledNum == 0) {
				MyLolGame.opponent2sledNum = j;
				MyLolGame.opponent2colorNum = Util.getRandom(MyLolGame.maxColorNumber) + 1;
			} else if (MyLolGame.opponent3sledNum == 0) {
				MyLolGame.opponent3sledNum = j;
				MyLolGame.opponent3colorNum = Util.getRandom(MyLolGame.maxColorNumber) + 1;
			}
		} else
			chooseSledNum();

	}

	// chooseRiderNum
	// picks the rider to choose for the AI
	public static void chooseRiderNum() {
		// The rule is the same as in chooseSledNum, applied to rider numbers, and no colour is
		// drawn.
		int j = Util.getRandom(MyLolGame.maxRiderNumber) + 1;
		if ((j != MyLolGame.riderNumber) && (j != MyLolGame.opponent1riderNum) && (j != MyLolGame.opponent2riderNum)
				&& (j != MyLolGame.opponent3riderNum)) {
			if (MyLolGame.opponent1riderNum == 0)
				MyLolGame.opponent1riderNum = j;
			else if (MyLolGame.opponent2riderNum == 0)
				MyLolGame.opponent2riderNum = j;
			else if (MyLolGame.opponent3riderNum == 0)
				MyLolGame.opponent3riderNum = j;
		} else
			chooseRiderNum();
	}

	// ==================================
	// Public "make" routine
	// The truck is made in the following order
	// 1. Truck - the heavy center of the truck - pivot point, wheel drive, etc
	// created and configured
	// 2. Wheel - the back wheel
	// 3. Wheel - the front wheel
	// always add the wheel before the truck so the images stack nicely
	// ==================================
	public static Truck make(float x, float y, float width, float height, int opponentNum, boolean hero) {
		// make the body image based on the sled number/color
		// make the rider images for sprites based on the rider number
		if (hero) {

			// Names are built by plain concatenation, so sled 2 with colour 3 gives "body23.png"
			// and rider 4 gives "head4.png".
			truckName = "body" + MyLolGame.sledNumber + MyLolGame.colorNumber + ".png";
			headName = "head" + MyLolGame.riderNumber + ".png";
			torsoName = "torso" + MyLolGame.riderNumber + ".png";
			upperArmName = "upperArm" + MyLolGame.riderNumber + ".png";
			lowerArmName = "lowerArm" + MyLolGame.riderNumber + ".png";
			thighName = "thigh" + MyLolGame.riderNumber + ".png";
			legName = "leg" + MyLolGame.riderNumber + ".png";
		} else if (opponentNum == 1) {

			headName = "head" + MyLolGame.opponent1riderNum + ".png";
			torsoName = "torso" + MyLolGame.opponent1riderNum + ".png";
			upperArmName = "upperArm" + MyLolGame.opponent1riderNum + ".png";
			lowerArmName = "lowerArm" + MyLolGame.opponent1riderNum + ".png";
			thighName = "thigh" + MyLolGame.opponent1riderNum + ".png";
			legName = "leg" + MyLolGame.opponent1riderNum + ".png";
			truckName = "body" + MyLolGame.opponent1sledNum + MyLolGame.opponent1colorNum + ".png";

		} else if (opponentNum == 2) {

			headName = "head" + MyLolGame.opponent2riderNum + ".png";
			torsoName = "torso" + MyLolGame.opponent2riderNum + ".png";
			upperArmName = "upperArm" + MyLolGame.opponent2riderNum + ".png";
			lowerArmName = "lowerArm" + MyLolGame.opponent2riderNum + ".png";
			thighName = "thigh" + MyLolGame.opponent2riderNum + ".png";
			legName = "leg" + MyLolGame.opponent2riderNum + ".png";
			truckName = "body" + MyLolGame.opponent2sledNum + MyLolGame.opponent2colorNum + ".png";

		} else {
			headName = "head" + MyLolGame.opponent3riderNum + ".png";
			torsoName = "torso" + MyLolGame.opponent3riderNum + ".png";
			upperArmName = "upperArm" + MyLolGame.opponent3riderNum + ".png";
			lowerArmName = "lowerArm" + MyLolGame.opponent3riderNum + ".png";
			thighName = "thigh" + MyLolGame.opponent3riderNum + ".png";
			legName = "leg" + MyLolGame.opponent3riderNum + ".png";
			truckName = "body" + MyLolGame.opponent3sledNum + MyLolGame.opponent3colorNum + ".png";
		}

		// Adjust the wheel settings
		float fwOffset = 6.5f;
		float bwOffset = -0.6f;
		float yOffset = 2.6f;
		float wheelSize = 4.0f;
		// make wheel1, wheel2, and then show the truck.
		// order effects drawing

		// make the truck body
		truck = new Truck(width, height, truckName);
		// let the truck pass through other objects
		truck.setPassThrough(39);
		truck.setPassThrough2(39);
		// the center of the truck determines the center of the wheels with
		// Offset
		truck.setPolygonPhysics(.1f, 0, 1f, BodyType.DynamicBody, false, x, y, -truck.getWidth() / 2.5f,
				-truck.getHeight() / 5f, -truck.getWidth() / 2.5f, (truck.getHeight() / 8f),
				(truck.getWidth() / 2.1f), (truck.getHeight() / 8f), (truck.getWidth() / 2.50f),
				(-truck.getHeight() / 5f));

		// make the back and front wheels
		truck.addWheel((x), (y) - yOffset, bwOffset, wheelSize, 0, hero);
		// Wheel 1 must come last, because its addWheel call adds the truck sprite so the body
		// draws over both wheels.
		truck.addWheel((x), (y) - yOffset, (fwOffset), wheelSize, 1, hero);
		if (hero) {
			truck.mBody.setAngularDamping(truckDamp);
			heroTruck = truck;
			exhaust = new Obstacle(width / 2.25f, width / 6.0f, "");
			exhaust.setPassThrough(39);
			exhaust.setPassThrough2(40);

			exhaust.setBoxPhysics(.0001f, 0, 0, BodyType.DynamicBody, false, (width / 2) + x - (width / 5f),
					(height / 10) + y);
			exhaust.setDefaultAnimation(
					new Animation("exhaustAnimation.png", 6, true).to(0, 80).to(1, 80).to(2, 80).to(3, 80).to(4, 80)
							.to(5, 80));
			RevoluteJointDef exhaustjd = new RevoluteJointDef();
			exhaustjd.bodyA = exhaust.mBody;
			exhaustjd.bodyB = truck.mBody;
			exhaustjd.localAnchorA.set(0f, 0f);
			exhaustjd.localAnchorB.set((-width / 1.6f), (height / 7.75f));
			exhaustjd.collideConnected = false;
			exhaustjd.maxMotorTorque = Float.POSITIVE_INFINITY;
			// Lower and upper limits of 0 hold the exhaust at a fixed angle to the truck, so it
			// moves as part of the body.
			exhaustjd.lowerAngle = 0f;
			exhaustjd.upperAngle = 0f;
			exhaustjd.enableLimit = true;

			Level.sCurrent.mWorld.createJoint(exhaustjd);
			exhaust.setCollisionEffect(false);
		} else
			truck.mBody.setAngularDamping(Level.regularDamp);

		// make the hero/opponent rider
		truck.makeRider(x, y, width, height, hero);

		return truck;

	}

}
