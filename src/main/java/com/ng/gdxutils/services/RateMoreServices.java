package com.ng.gdxutils.services;

/**
 * Store links for rating this game and for the publisher's other games.
 */
public interface RateMoreServices {
    void rateGame();

    void moreGames();
}
