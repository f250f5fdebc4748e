package com.ng.bubble.fb;

/**
 * The player's facebook data, as Prefs saves it.
 */
public class Fb {
}
