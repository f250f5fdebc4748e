/*
 * Starts the game: it reads the saved preferences, sizes a board cell from the screen width and
 * loads the assets before anything draws. It then builds both screens, opens the level screen and
 * starts the looping background music if the player has music on. The two screens and cellSide are
 * static, so other classes reach them through Main, and only after create has run.
 */
package com.ng.bubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.ng.bubble.model.SpineBuilder;
import com.ng.bubble.view.screen.GameScreen;
import com.ng.bubble.view.screen.LevelScreen;
import com.ng.gdxutils.services.AdServices;

/**
 * The libGDX game: loads the player's data and every asset, then shows the level screen.
 */
public class Main extends Game {
    /**
     * Board cell size in px: the board is BOARD_COLUMNS cells across the screen width.
     */
    public static float cellSide;
    public static LevelScreen levelScreen;
    public static GameScreen gameScreen;
    private static final int BOARD_COLUMNS = 10;
    private final AdServices adServices;

    public Main(AdServices adServices) {
        this.adServices = adServices;
    }

    @Override
    public void create() {
        Prefs.getPrefs();
        // On a 480 px wide screen each cell is 48 px.
        cellSide = Gdx.graphics.getWidth() / (float) BOARD_COLUMNS;

        Assets assets = Assets.getAssets();
        assets.load();
        // Both managers block here until their queued files are loaded, so assets.create and
        // SpineBuilder.init can read them next.
        Assets.getManager().finishLoading();
        Assets.getSoundManager().finishLoading();
        assets.create();
        SpineBuilder.init();

        // Screens are built only after the assets exist, since their build methods read regions
        // from Assets.
        levelScreen = new LevelScreen();
        gameScreen = new GameScreen();
        setScreen(levelScreen);

        // The music was queued on the sound manager, which finishLoading has already drained.
        Music music = Assets.getSoundManager().get("sound/bgmusic.ogg", Music.class);
        music.setLooping(true);
        music.setVolume(Prefs.getMusicVolume());
        if (Prefs.hasMusic())
            music.play();
    }

    public AdServices getFullPageService() {
        return adServices;
    }

    @Override
    public void dispose() {
        super.dispose();
        Assets.getAssets().dispose();
    }
}
