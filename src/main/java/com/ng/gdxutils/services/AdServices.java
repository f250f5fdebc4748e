package com.ng.gdxutils.services;

/**
 * Banner and full-page ads, answered by the platform.
 */
public interface AdServices {
    void showTopAd(boolean isShow);

    void showBottomAd(boolean isShow);

    void showFullPageAd();

    boolean closeFullPageAd();

    boolean isFullPageAdVisible();
}
