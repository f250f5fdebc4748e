/*
 * Stand-in for the ad SDK wrapper (the ad service is not rebuilt here). It adds a plain top and a
 * plain bottom banner view to the layout, keeps their visibility, its running state and whether a
 * full-page ad is showing; it shows no real ads and reaches no network.
 */
package com.renrizo.bubbleshooter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

public class AdService {
    private View topBanner;
    private View bottomBanner;
    private boolean hasFullPageAd;
    private boolean running;
    private boolean fullPageAdVisible;

    public void addView(Activity activity, Context context, RelativeLayout layout, boolean hasTopAd,
                        boolean hasBottomAd, boolean hasFullPageAd, int storeId, int gameId, boolean isPortrait) {
        this.hasFullPageAd = hasFullPageAd;
        running = true;
        if (hasTopAd) {
            topBanner = makeBanner(context, layout, RelativeLayout.ALIGN_PARENT_TOP, Color.rgb(255, 193, 7));
        }
        if (hasBottomAd) {
            bottomBanner = makeBanner(context, layout, RelativeLayout.ALIGN_PARENT_BOTTOM, Color.rgb(0, 188, 212));
        }
    }

    private static View makeBanner(Context context, RelativeLayout layout, int rule, int color) {
        View banner = new View(context);
        banner.setBackgroundColor(color);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        params.addRule(rule);
        layout.addView(banner, params);
        return banner;
    }

    public void StartAdService() {
        running = true;
    }

    /** Stopped, the service hides its banners until they are asked for again. */
    public void StopAdService() {
        running = false;
        isTopAdVisible(false);
        isBottomAdVisible(false);
    }

    public void isTopAdVisible(boolean show) {
        setVisible(topBanner, show);
    }

    public void isBottomAdVisible(boolean show) {
        setVisible(bottomBanner, show);
    }

    private void setVisible(View banner, boolean show) {
        if (banner != null) {
            banner.setVisibility(running && show ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the full-page ad when the service has one and is running. */
    public void isInterstitial() {
        if (hasFullPageAd && running) {
            fullPageAdVisible = true;
        }
    }

    /** Closes the full-page ad; true when one was showing. */
    public boolean CloseFullpagead() {
        boolean wasVisible = fullPageAdVisible;
        fullPageAdVisible = false;
        return wasVisible;
    }

    public boolean isFullPageAdVisible() {
        return fullPageAdVisible;
    }
}
