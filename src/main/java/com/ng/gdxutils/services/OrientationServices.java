package com.ng.gdxutils.services;

/**
 * Screen orientation requests, answered by the platform.
 */
public interface OrientationServices {
    void setOrientation(Orientation orientation);

    enum Orientation {
        PORTRAIT, LANDSCAPE, FULL_SENSOR
    }
}
