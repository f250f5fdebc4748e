/*
 * Android entry activity. It sets up a full-screen, screen-on window, embeds the libGDX game view
 * in the layout, and attaches banner and full-page ads around it. It also implements the service
 * interfaces the game calls back into (rating, more games, ads, orientation, sign-in and scores),
 * routing each to an Android intent or to the AdService. The last requested banner visibility is
 * kept in two flags so onResume can restore it after onPause stops the ad service. Sign-in and
 * sign-out post empty runnables, submitScore and start have empty bodies, and isSignedIn returns
 * false.
 */
package com.renrizo.bubbleshooter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.renrizo.bubbleshooter.rescue.pet.R;
import com.renrizo.utility.Utility;
import com.crashlytics.android.Crashlytics;
import com.ng.bubble.Main;
import com.ng.gdxutils.services.AdServices;
import com.ng.gdxutils.services.GoogleGameServices;
import com.ng.gdxutils.services.OrientationServices;
import com.ng.gdxutils.services.RateMoreServices;

import io.fabric.sdk.android.Fabric;

public class AndroidLauncher extends AndroidApplication implements RateMoreServices,
    AdServices, GoogleGameServices, OrientationServices {
    /**
     * Log tag wrapped in brackets, e.g. "[AndroidLauncher]".
     */
    private static final String TAG = "[" + AndroidLauncher.class.getSimpleName() + "]";
    /**
     * Last requested top-banner visibility, reapplied in onResume.
     */
    private boolean isTopAd;
    private boolean isBottomAd;
    private AdService adService;
    private Activity activity;
    /**
     * Static, so other classes can read it; onCreate clears it.
     */
    public static boolean isApplicationClosed = true;
    private final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 0;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 2;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Crash reporting starts before the rest of setup.
        Fabric.with(this, new Crashlytics());
        isApplicationClosed = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        activity = this;
        setContentView(R.layout.activity_main);
        RelativeLayout relativeLayout = findViewById(R.id.layoutId);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useWakelock = true;

        // GameInfo.store fills the URLs that rateGame and moreGames open, so it must run before
        // either is used.
        try {
            adService = new AdService();
            GameInfo.store(this);
            // Main receives this activity, which implements the service interfaces the game calls.
            View gameView = initializeForView(new Main(this), config);
            // The game view is added before the ad views, so the ads sit above it in the same
            // layout.
            relativeLayout.addView(gameView);
            adService.addView(this, this, relativeLayout, true, true, true,
                GameInfo.storeID.value, GameInfo.GAME_ID, true);
		}catch (Exception e){
		    // A failure here is only logged, and the activity stays open.
		    Log.e(TAG,"Exception in onCreate method",e);
        }
	}

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onRequestPermissionsResult(int requestCode, String permissions[],
       int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request code from Utility is handled; other codes fall through to
        // default.
        switch (requestCode) {
            case Utility.MY_PERMISSIONS_LOCATION:
                try {
                    // grantResults runs parallel to permissions, so index i refers to the same
                    // permission in both.
                    for (int i = 0; i < permissions.length; i++) {
                        String perMision = permissions[i];
                        int res = grantResults[i];
                        if (perMision.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (res == PackageManager.PERMISSION_GRANTED) {
                                Log.i(TAG,"Permission grunted");
                            } else {
                                // Location refused: only logged, the player's data stays
                                try {
                                    Log.i(TAG,"Permission Deney");
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    public void openGalary(){
        System.out.println("OPen Gallary");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

	@Override
	protected void onPause() {
		super.onPause();
        // Ads are stopped while the activity is paused.
        adService.StopAdService();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        // Restarting the service alone doesn't restore the banners, so both saved flags are
        // reapplied.
        adService.StartAdService();
        adService.isTopAdVisible(isTopAd);
        adService.isBottomAdVisible(isBottomAd);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void signIn() {
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        } catch (Exception e) {
            Gdx.app.log("MainActivity", "Log in failed: " + e.getMessage() + ".");
        }
    }

    @Override
    public void signOut() {
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        } catch (Exception e) {
            Gdx.app.log("MainActivity", "Log out failed: " + e.getMessage() + ".");
        }
    }

    @Override
    public void rateGame() {
        // Opens GAME_URL, which holds a store link only after GameInfo.store has run.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GameInfo.GAME_URL)));
    }

    @Override
    public void submitScore(long score) {
    }

    @Override
    public void showScores() {
        // isSignedIn returns false, so this goes to signIn, whose runnable is empty.
        if (isSignedIn()) {
            Gdx.app.log(TAG,"show Score");
        } else {
            signIn();
        }
    }

    @Override
    public boolean isSignedIn() {
        return false;
    }

    @Override
    public void start() {
    }

    @Override
    public void showTopAd(boolean isShow) {
        isTopAd = isShow;
        adService.isTopAdVisible(isShow);
    }

    @Override
    public void showBottomAd(boolean isShow) {
        isBottomAd = isShow;
        adService.isBottomAdVisible(isShow);
    }

    @Override
    public void moreGames() {
        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(GameInfo.PUBLISHER_URL)));
    }

    @Override
    public void setOrientation(OrientationServices.Orientation orientation) {
        // Portrait shows both banners and landscape hides both. Full sensor changes rotation only
        // and leaves the banners as they were.
        if (orientation == OrientationServices.Orientation.PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            showBottomAd(true);
            showTopAd(true);
        }else if (orientation == OrientationServices.Orientation.LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            showBottomAd(false);
            showTopAd(false);
        }else if (orientation == OrientationServices.Orientation.FULL_SENSOR){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public void showFullPageAd() {
        Gdx.app.log(TAG,"Show FUll Page Add Called");
        // Asks the ad service for its full-page ad.
        adService.isInterstitial();
    }

    @Override
    public boolean closeFullPageAd() {
        return adService.CloseFullpagead();
    }

    @Override
    public boolean isFullPageAdVisible() {
        return adService.isFullPageAdVisible();
    }
}
