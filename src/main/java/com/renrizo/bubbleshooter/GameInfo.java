/*
 * Picks the store links that the launcher opens for rating and for more games. storeID fixes one
 * store in code. store() then fills PUBLISHER_URL and GAME_URL for that store, building the game
 * link from the running app's package name. Until store() runs, both URLs keep their blank initial
 * values, and the Amazon branch leaves them that way.
 */
package com.renrizo.bubbleshooter;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class GameInfo {
    public static String PUBLISHER_URL = "";
    public static String GAME_URL = "";
    private static final String TAG = GameInfo.class.getSimpleName();
    public static final int GAME_ID = 110;
    /**
     * With this value, only the CLASSY_GAME_GOOGLE_STORE branch of store() runs.
     */
    public static final GameInfo.StoreID storeID = GameInfo.StoreID.CLASSY_GAME_GOOGLE_STORE;

    static void store(Context context) {
        switch(storeID) {
            case TECH_GLOBAL_GOOGLE_STORE:
                PUBLISHER_URL = "https://play.google.com/store/apps/developer?id=Northwind+Apps";
                GAME_URL = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                return;
            case TECH_GLOBAL_AMAZON_STORE:
                return;
            case TECH_GLOBAL_SAMSUNG_STORE:
                PUBLISHER_URL = "http://apps.samsung.com/appquery/sellerProductList.as?SellerID=exampleseller";
                GAME_URL = "http://apps.samsung.com/appquery/appDetail.as?appId=" + context.getPackageName();
                return;
            case TECH_GLOBAL_SLIDEME_STORE:
                // If the store's client app is installed, its own URI scheme is used; otherwise
                // web links are used.
                if (isApplicationInstalledByPackageName("com.slideme.sam.manager",context)) {
                    PUBLISHER_URL = "sam://search?q=pub:NorthwindApps";
                    GAME_URL = "sam://details?id=" + context.getPackageName();
                } else {
                    PUBLISHER_URL = "http://slideme.org/user/NorthwindApps";
                    GAME_URL = "http://slideme.org/app/" + context.getPackageName();
                }
                return;
            case ARCADE_GAMES_STUDIO_GOOGLE_STORE:
                PUBLISHER_URL = "https://play.google.com/store/apps/developer?id=Bluefield+Works";
                GAME_URL = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                return;
            case GAME_CELL_GOOGLE_STORE:
                PUBLISHER_URL = "https://play.google.com/store/apps/developer?id=Pixelharbor";
                GAME_URL = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                return;
            case CLASSY_GAME_GOOGLE_STORE:
                PUBLISHER_URL = "https://play.google.com/store/apps/developer?id=Sunbeam+Labs";
                GAME_URL = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                return;
        }
    }

    /**
     * Scans installed packages one by one. A null list or a null name gives false.
     */
    private static boolean isApplicationInstalledByPackageName(String packageName, Context context) {
        boolean isInstalled = false;
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if(packages != null && packageName != null) {

            for (PackageInfo app : packages) {
                if (packageName.equals(app.packageName)) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }

    /**
     * The numeric value is passed to the ad service, e.g. 301 for the current store.
     */
    enum StoreID {
        TECH_GLOBAL_GOOGLE_STORE(101),
        TECH_GLOBAL_AMAZON_STORE(102),
        TECH_GLOBAL_SAMSUNG_STORE(103),
        TECH_GLOBAL_SLIDEME_STORE(104),
        ARCADE_GAMES_STUDIO_GOOGLE_STORE(105),
        GAME_CELL_GOOGLE_STORE(106),
        CLASSY_GAME_GOOGLE_STORE(301);

        int value;

        StoreID(int value) {
            this.value = value;
        }
    }
}
