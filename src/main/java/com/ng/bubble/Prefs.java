/*
 * Keeps the game's saved settings and inventory in a libGDX Preferences store, and mirrors each
 * value in a field so reads don't touch storage. getPrefs builds one shared instance and loads
 * every field, with a default for each key. The static setters then update the field, write the
 * key and flush at once. Keys come from five private enums, one per value type; their constant
 * names are the stored keys, and each carries the default returned when its key is absent. Star
 * ratings for all levels are stored together as one JSON string.
 */
package com.ng.bubble;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.ng.bubble.fb.Fb;

import java.util.HashMap;

public class Prefs {
	private Preferences pref;
	/**
	 * Staging map passed whole to pref.put. In the shown code it only ever holds the LEVEL_STAR
	 * entry, so each put rewrites just that key.
	 */
	static HashMap<String, String> hashTable = new HashMap<String, String>();
	public Json json;
    /**
     * Shared instance set by getPrefs. The static accessors read and write through it, so getPrefs
     * must have been called before any of them.
     */
    public static Prefs prefs;
	private static String fbData;
	static String resolution;

	private boolean hasMusic;
	private boolean hasSound;
	private boolean isPortrait;
	private int score;
	private int death;
	private float musicVolume;
	private float fxVolume;
	private int level;
	private int stone;
	private int rainbow;
	private int fire;
	private int lineExtender;
	private int heart;
	private int diamond;
	private long renewalTime;
	private int[] levelStar;

	/**
	 * prefs is assigned before initValue runs because initValue reads through the static prefs
	 * field, not through this.
	 */
	public static Prefs getPrefs() {
        if (prefs == null) {
			prefs = new Prefs();
			prefs.initValue();
		}
		return prefs;
	}

    public Prefs() {

		// The backing file name is the package name plus ".prefs".
		pref = Gdx.app.getPreferences(Constants.PACKAGE_NAME +".prefs");
	}

	public void initValue() {
		// Fresh array of TOTAL_LEVEL (200) zeros, kept when nothing is stored yet.
		levelStar = new int[Constants.TOTAL_LEVEL];
		json = new Json();

		String value = getString(StringValue.LEVEL_STAR);
		// LEVEL_STAR's default is null, so a first run lands here and writes the zero array as
		// JSON, so later starts can parse it.
		if (value == null){
			hashTable.put(StringValue.LEVEL_STAR.toString(),json.toJson(levelStar));
			pref.put(hashTable);
			pref.flush();
		}
		else
		levelStar = json.fromJson(int[].class,value);

		// Each missing key yields its enum default. On a first run, for example, hearts are 5,
		// diamonds 21, level 1, and sound and music are on.
		hasSound = prefs.getBoolean(BooleanValue.SOUND_ENABLED);
		hasMusic = prefs.getBoolean(BooleanValue.MUSIC_ENABLED);
		score = prefs.getInteger(IntegerValue.SCORE);
		death = prefs.getInteger(IntegerValue.DEATH);
		musicVolume = prefs.getFloat(FloatValue.MUSIC_VOLUME);
		fxVolume = prefs.getFloat(FloatValue.SOUND_VOLUME);
		level = prefs.getInteger(IntegerValue.LEVEL);
        stone = prefs.getInteger(IntegerValue.STONE_BUBBLE);
        rainbow = prefs.getInteger(IntegerValue.RAINBOW_BUBBLE);
        fire = prefs.getInteger(IntegerValue.FIRE_BUBBLE);
        lineExtender = prefs.getInteger(IntegerValue.LINE_EXTENDER);
        heart = prefs.getInteger(IntegerValue.HEART);
        diamond = prefs.getInteger(IntegerValue.DIAMOND);
        renewalTime = prefs.getLong(LongValue.RENEWAL_TIME);
		resolution = prefs.getString(StringValue.PORTRAIT_PIXEL);
		fbData = prefs.getString(StringValue.FB);
		isPortrait = prefs.getBoolean(BooleanValue.PORTRAIT);
	}

	public static Fb getFacebook() {
		return fbData != null ? new Fb() : null;
	}

	public static void setFacebook(Fb data) {
		// Keeps the object's toString form, or null to clear the entry.
		fbData = data != null ? data.toString() : null;
		Prefs.prefs.putString(StringValue.FB,fbData);
	}

	public static int getTotalFireBubbles(){
		return prefs.fire;
	}

	public static int getTotalLineExtender(){
		return prefs.lineExtender;
	}

    public static int getTotalStoneBubbles(){
		return prefs.stone;
	}

	public static int getTotalRainbowBubbles(){
		return prefs.rainbow;
	}

    /**
     * Like the other setters: update the cached field, then persist and flush the key right away.
     */
    public static void setFireBubble(int data){
		prefs.fire = data;
		prefs.putInteger(IntegerValue.FIRE_BUBBLE,data);
	}

    public static void setStoneBubble(int data){
        prefs.stone = data;
        prefs.putInteger(IntegerValue.STONE_BUBBLE,data);
    }

	public static void setRainbowBubble(int data){
		prefs.rainbow = data;
        prefs.putInteger(IntegerValue.RAINBOW_BUBBLE,data);
	}

    public static void setLineExtender(int data){
		prefs.lineExtender = data;
		prefs.putInteger(IntegerValue.LINE_EXTENDER,data);
	}

	/**
	 * index is zero-based. An out-of-range index throws before anything is saved. Each call
	 * re-serializes and flushes the whole array.
	 */
	public void setLevelStar(int index, int value){
		levelStar[index] = value;
		hashTable.put(StringValue.LEVEL_STAR.toString(),json.toJson(levelStar));
		pref.put(hashTable);
		pref.flush();
	}

	public int getLevelStar(int index){
		return levelStar[index];
	}

	public static void setMusic(boolean isEnable){
		prefs.hasMusic = isEnable;
		prefs.putBoolean(BooleanValue.MUSIC_ENABLED,isEnable);
	}

	public static void setSound(boolean isEnable){
        prefs.hasSound = isEnable;
		prefs.putBoolean(BooleanValue.SOUND_ENABLED,isEnable);
	}

	public static void setOrienation(boolean orientation){
		prefs.isPortrait = orientation;
		prefs.putBoolean(BooleanValue.PORTRAIT,orientation);
	}

	public static boolean hasSound() {
		return prefs.hasSound;
	}

	public static boolean hasMusic(){
		return prefs.hasMusic;
	}

	public static boolean isPortrait() {
		return prefs.isPortrait;
	}

	public static void setFxVolume(float volume) {
		prefs.fxVolume = volume;
		prefs.putFloat(FloatValue.SOUND_VOLUME,volume);
	}

	static float getFxVolume() {
		return prefs.fxVolume;
	}

	/**
	 * Instance method, but it writes the shared instance's fields, not this.
	 */
	public void setMusicVolume(float volume) {
		prefs.musicVolume = volume;
		prefs.putFloat(FloatValue.MUSIC_VOLUME, volume);
	}

	static float getMusicVolume() {
		return prefs.musicVolume;
	}

	public static void setLevel(int value){
		prefs.level = value;
		prefs.putInteger(IntegerValue.LEVEL,value);
	}

	public static int getLevel(){
		return prefs.level;
	}

    public static void setHeart(int value){
		prefs.heart = value;
		prefs.putInteger(IntegerValue.HEART,value);
	}

	public static int getHeart(){
		return prefs.heart;
	}

	public static void setDiamond(int value){
		prefs.diamond = value;
		prefs.putInteger(IntegerValue.DIAMOND,value);
	}

	public static int getDiamond(){
		return prefs.diamond;
	}

	static void setRenewalTime(long value){
		prefs.renewalTime = value;
        prefs.putLong(LongValue.RENEWAL_TIME,value);
	}

	static long getRenewalTime(){
		return prefs.renewalTime;
	}

	/**
	 * Every put helper flushes immediately, so each setter call is written to storage on its own.
	 */
	private void putFloat(FloatValue key, float value) {
		pref.putFloat(key.toString(), value);
		pref.flush();
	}

	private float getFloat(FloatValue key) {
		return pref.getFloat(key.toString(), key.defaultValue);
	}

    private void putInteger(IntegerValue key, int value) {
        pref.putInteger(key.toString(), value);
        pref.flush();
    }

    /**
     * Returns a boxed Integer that callers unbox into int fields.
     */
    private Integer getInteger(IntegerValue key) {
        return pref.getInteger(key.toString(), key.defaultValue);
    }

    private void putLong(LongValue key, long value) {
        pref.putLong(key.toString(), value);
        pref.flush();
    }

    private Long getLong(LongValue key) {
        return pref.getLong(key.toString(), key.defaultValue);
    }

    private void putString(StringValue key, String value) {
		pref.putString(key.toString(), value);
		pref.flush();
	}

	private String getString(StringValue key) {
		return pref.getString(key.toString(), key.defaultValue);
	}

	private void putBoolean(BooleanValue key, boolean value) {
		pref.putBoolean(key.toString(), value);
		pref.flush();
	}

	private boolean getBoolean(BooleanValue key) {
		return pref.getBoolean(key.toString(), key.defaultValue);
	}


	/**
	 * The toString of each constant is its storage key, so renaming a constant makes the value
	 * saved under the old name unreachable.
	 */
	private enum FloatValue {
		MUSIC_VOLUME(1),
		SOUND_VOLUME(1);
		public float defaultValue;

		FloatValue(float defaultValue) {
			this.defaultValue = defaultValue;
		}
	}

	private enum LongValue{
		RENEWAL_TIME(Constants.RENEWAL_TIME);
		public long defaultValue;
		LongValue(long defaultValue){
			this.defaultValue = defaultValue;
		}
	}

	/**
	 * Starting inventory: 3 of each special bubble and line extender, 5 hearts, 21 diamonds.
	 */
	private enum IntegerValue {
		SCORE(0),
		TIMELINE(0),
		STAGE(0),
		DIAMOND(21),
		LINE_EXTENDER(3),
		STONE_BUBBLE(3),
		FIRE_BUBBLE(3),
		RAINBOW_BUBBLE(3),
		HEART(5),
		LEVEL(1),
		DEATH(0);
		public int defaultValue;

		IntegerValue(int defaultValue) {
			this.defaultValue = defaultValue;
		}
	}

	/**
	 * A null default lets callers detect an absent key, as initValue does for LEVEL_STAR.
	 */
	private enum StringValue {
		USER_NAME("user"),
		LEVELSTAR(null),
		LANDSCAPE_PIXEL("800x480"),
		PORTRAIT_PIXEL("400x640"),
		FB(null),
		LEVEL_STAR(null);
		private String defaultValue;

		StringValue(String defaultValue) {
			this.defaultValue = defaultValue;
		}
	}

	private enum BooleanValue {
		FB_LOGGED(false),
		MUSIC_ENABLED(true),
		SOUND_ENABLED(true),
		PORTRAIT(true),
		GRAPHICS_FULLSCREEN(false);
		private boolean defaultValue;

		BooleanValue(boolean defaultValue) {
			this.defaultValue = defaultValue;
		}
	}
}
