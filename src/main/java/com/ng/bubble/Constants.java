/*
 * Holds the game's fixed settings and a few mutable globals that other classes read and change
 * directly. Because the mutable fields are static, a change made anywhere is seen everywhere.
 */
package com.ng.bubble;

import com.badlogic.gdx.math.Vector2;
import com.ng.bubble.fb.Fb;

public class Constants {
	public static final String VERSION = "1.0";
	public static final String GAME_NAME = "Bubble Shooter: Rescue Pet";
	public static final String PRIVACY_LINK = "http://sunbeam-labs.example/privacy-policy.html";
	public static final String DEV_LINK = "https://play.google.com/store/apps/developer?id=Sunbeam+Labs";
	public static final String GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=com.renrizo.bubbleshooter.rescue.pet";
	public static final float PIXEL_IN_METER = 32;
	public static final int TOTAL_MAX_POWER_BUBBLE = 5;
	public static final int TOTAL_FRAME_TYPE = 5;

	public static float userProgress;
	public static Fb fb;
	public static boolean PAUSE = false;
	public static boolean flushFrames;

	public static boolean isTouch = false;
	public static Vector2 GRAVITY = new Vector2(0,-20);
	public static int VERTICAL_DEPTH;
	public static int DEPTH;
	public static int MIN_MATCH = 3;
	public static int LAZY_MIN_MATCH = 4;
	public static int OBJECT_COLOR = 7;
	public static int TOTAL_LEVEL = 200;
	public static int COMPLETED_LEVEL = 129;

	/**
	 * Prefs uses this as the default renewal time when none is stored: 2*60 = 120.
	 */
	public static final long RENEWAL_TIME = 2*60;
	/**
	 * Prefs prefixes its storage file name with this, giving the package name followed by
	 * ".prefs".
	 */
	static final String PACKAGE_NAME = "com.renrizo.bubbleshooter.rescue.pet";

	/**
	 * Only raises flushFrames. Other game data is left as it is.
	 */
	public static void resetGameData() {
		flushFrames = true;
	}
}
