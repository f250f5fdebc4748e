/*
 * Launches the activity through GameHost under Robolectric and checks the platform work it does
 * for the game. The checks cover window flags, a layout with the game view and two banner views,
 * the switch to the level screen once a GL surface exists, and store links. They also cover
 * banners across pause, resume and orientation requests, the full-page ad, sign-in calls and the
 * location permission. launch() builds a fresh GameHost before each test, and its constructor
 * resets the game's static state, so no test sees what another left.
 */
package com.renrizo.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.ng.bubble.Assets;
import com.ng.bubble.Main;
import com.ng.bubble.view.dialog.LevelDialog;
import com.ng.gdxutils.services.OrientationServices.Orientation;
import com.renrizo.bubbleshooter.rescue.pet.R;
import com.renrizo.utility.Utility;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: launches AndroidLauncher and checks the platform jobs it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /**
     * Both the granted and the refused results are reported for this permission, and the shadow
     * application grants it at the end.
     */
    private static final String FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    private GameHost host;
    private AndroidLauncher activity;
    /**
     * Root layout found by id: the game view is child 0, and the banners follow in the order the
     * ad service adds them, top first.
     */
    private RelativeLayout layout;

    @Before
    public void launch() {
        // Robolectric's setup() takes the activity through its start-up life cycle, but no GL
        // surface exists yet, so the game itself has not run until startGame().
        host = new GameHost();
        activity = host.activity;
        layout = activity.findViewById(R.id.layoutId);
    }

    /**
     * Index 1 holds only while both banners were added, because without a top banner the bottom
     * one would take this slot.
     */
    private View topBanner() {
        return layout.getChildAt(1);
    }

    private View bottomBanner() {
        return layout.getChildAt(2);
    }

    @Test
    public void startShowsGameViewUnderBothBannersFullScreen() {
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(3, layout.getChildCount());
        assertSame(host.graphics().getView(), layout.getChildAt(0));
        assertTrue(activity.getApplicationListener() instanceof Main);
        assertFalse(AndroidLauncher.isApplicationClosed);
        // GameInfo.store ran for the fixed store
        assertEquals("https://play.google.com/store/apps/developer?id=Sunbeam+Labs", GameInfo.PUBLISHER_URL);
        assertEquals("https://play.google.com/store/apps/details?id=com.renrizo.bubbleshooter.rescue.pet", GameInfo.GAME_URL);
    }

    @Test
    public void startRunsTheGameIntoTheLevelScreen() {
        // startGame() creates and sizes the surface at 480 by 800 and draws one frame, and one
        // more frame is drawn before the screen is checked.
        host.startGame();
        host.frame();
        Main main = (Main) activity.getApplicationListener();
        assertSame(Main.levelScreen, main.getScreen());
        // The level stage must own input, or the tap below would not reach the pad.
        assertSame(Main.levelScreen.stage, Gdx.input.getInputProcessor());
        AssetManager manager = Assets.getManager();
        for (String pack : new String[]{"pack/mainobject.pack", "pack/homescreen.pack", "pack/levelscreen.pack", "pack/gamescreen.pack"})
            assertTrue(pack, manager.isLoaded(pack, TextureAtlas.class));
        for (String font : new String[]{"ui-fnt/font-doosra-export.fnt", "ui-fnt/0123-export.fnt", "ui-fnt/FNT2-export.fnt"})
            assertTrue(font, manager.isLoaded(font, BitmapFont.class));
        assertEquals(13, Assets.getSoundManager().getLoadedAssets());
        Music music = Assets.getSoundManager().get("sound/bgmusic.ogg", Music.class);
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
        // Full volume matches the first-run music volume, since GameHost cleared any saved Prefs.
        assertEquals(1.0f, music.getVolume(), 0.0f);
        assertTrue(Main.cellSide > 0);
        // a touch on the first pad opens its level dialog
        host.tap(GameHost.images(Main.levelScreen.stage.getRoot(), Assets.getAssets().getLevelPad(0)).get(0));
        // peek() returns the stage's last-added actor, so the dialog must sit on top of the level
        // screen.
        assertTrue(Main.levelScreen.stage.getActors().peek() instanceof LevelDialog);
    }

    @Test
    public void rateAndMoreGamesOpenTheStoreLinks() {
        activity.rateGame();
        // getNextStartedActivity() takes intents in the order they were started, so each read
        // picks up the one from the call just before it.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(GameInfo.GAME_URL, rate.getDataString());
        activity.moreGames();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(GameInfo.PUBLISHER_URL, more.getDataString());
    }

    @Test
    public void bannersFollowTheGameAndComeBackAfterPause() {
        // Banners are shown only while the ad service runs, and these calls set which ones the
        // game wants.
        activity.showTopAd(true);
        activity.showBottomAd(false);
        assertEquals(View.VISIBLE, topBanner().getVisibility());
        assertEquals(View.GONE, bottomBanner().getVisibility());
        // Pausing hides the banners, and resuming must bring back only the ones the game asked
        // for, so the bottom one stays hidden.
        host.controller.pause();
        assertEquals(View.GONE, topBanner().getVisibility());
        host.controller.resume();
        assertEquals(View.VISIBLE, topBanner().getVisibility());
        assertEquals(View.GONE, bottomBanner().getVisibility());
    }

    @Test
    public void orientationRequestsAndBanners() {
        activity.setOrientation(Orientation.PORTRAIT);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, topBanner().getVisibility());
        assertEquals(View.VISIBLE, bottomBanner().getVisibility());
        activity.setOrientation(Orientation.LANDSCAPE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, topBanner().getVisibility());
        assertEquals(View.GONE, bottomBanner().getVisibility());
        // FULL_SENSOR leaves the banners as they are
        activity.setOrientation(Orientation.FULL_SENSOR);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        assertEquals(View.GONE, topBanner().getVisibility());
    }

    @Test
    public void fullPageAdShowsAndCloses() {
        assertFalse(activity.isFullPageAdVisible());
        assertFalse(activity.closeFullPageAd());
        // The show takes effect only because the launcher set up the ad service with a full-page
        // ad and it is running.
        activity.showFullPageAd();
        assertTrue(activity.isFullPageAdVisible());
        assertTrue(activity.closeFullPageAd());
        assertFalse(activity.isFullPageAdVisible());
    }

    @Test
    public void signInServiceIsNotSignedIn() {
        // None of these calls may throw, and none leaves the user signed in.
        activity.signIn();
        activity.showScores();
        activity.submitScore(100);
        activity.signOut();
        activity.start();
        assertFalse(activity.isSignedIn());
    }

    @Test
    public void locationPermissionIsAskedForAndARefusalKeepsUserData() {
        // checkPermission() answers false while the permission is missing and asks for it with the
        // MY_PERMISSIONS_LOCATION request code.
        assertFalse(Utility.checkPermission(activity));
        assertEquals(Utility.MY_PERMISSIONS_LOCATION, shadowOf(activity).getLastRequestedPermission().requestCode);

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, and neither result may clear the
        // app's user data.
        activity.onRequestPermissionsResult(Utility.MY_PERMISSIONS_LOCATION, new String[]{FINE_LOCATION}, new int[]{0});
        assertFalse(shadowOf(am).isApplicationUserDataCleared());
        activity.onRequestPermissionsResult(Utility.MY_PERMISSIONS_LOCATION, new String[]{FINE_LOCATION}, new int[]{-1});
        assertFalse(shadowOf(am).isApplicationUserDataCleared());

        shadowOf(activity.getApplication()).grantPermissions(FINE_LOCATION);
        assertTrue(Utility.checkPermission(activity));
    }
}
