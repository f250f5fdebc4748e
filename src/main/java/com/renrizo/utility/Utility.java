/*
 * Checks the fine-location runtime permission and requests it when it is missing, using
 * MY_PERMISSIONS_LOCATION. AndroidLauncher's onRequestPermissionsResult handles that code. Below
 * Android M the check reports the permission as granted without asking.
 */
package com.renrizo.utility;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class Utility {
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    public static final int MY_PERMISSIONS_LOCATION = 124;
    /**
     * A boolean true, not PackageManager's int constant of the same name.
     */
    private static final boolean PERMISSION_GRANTED = true;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(final Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestForPermissions(context);
                    return false;
                } else {
                    return PERMISSION_GRANTED;
                }
            } else {
                return PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void requestForPermissions(Context context){
        // context is cast to Activity. A non-Activity context throws here, and checkPermission
        // catches that and returns false.
        ActivityCompat.requestPermissions((Activity) context,
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
            Utility.MY_PERMISSIONS_LOCATION);
    }
}
