/*
 * Stand-in for the Crashlytics kit handed to Fabric.with (crash reporting is not rebuilt here).
 */
package com.crashlytics.android;

public class Crashlytics {
}
