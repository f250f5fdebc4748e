package com.ng.gdxutils.services;

/**
 * Sign-in and leaderboard calls, answered by the platform.
 */
public interface GoogleGameServices {
    void signIn();

    void signOut();

    void submitScore(long score);

    void showScores();

    boolean isSignedIn();

    void start();
}
