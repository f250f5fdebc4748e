/*
 * Drives the game through GameHost's tap and settle helpers, finding actors by their art or label
 * text, on a fresh game for each test. In a fresh save only the first level's pad is unlocked. The
 * tests follow the player's path: level pad, level dialog, game screen, result dialog, and back.
 */
package com.ng.bubble;

import static com.renrizo.bubbleshooter.GameHost.images;
import static com.renrizo.bubbleshooter.GameHost.settle;
import static com.renrizo.bubbleshooter.GameHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ng.bubble.model.LevelData;
import com.ng.bubble.view.dialog.LevelDialog;
import com.ng.bubble.view.dialog.ResultDialog;
import com.ng.bubble.view.dialog.ResultDialog.ResultType;
import com.ng.bubble.view.screen.GameScreen;
import com.ng.bubble.view.screen.LevelScreen;
import com.renrizo.bubbleshooter.GameHost;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game as a player reaches it: level screen, level dialog, game screen and result dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private GameHost host;
    private Main main;
    private Assets assets;
    private Stage levelStage;

    @Before
    public void start() {
        host = new GameHost().startGame();
        main = (Main) host.activity.getApplicationListener();
        assets = Assets.getAssets();
        levelStage = Main.levelScreen.stage;
    }

    /**
     * stage.getActors returns only the root's direct children, so this finds only dialogs added
     * straight to the root.
     */
    private List<? extends Actor> dialogs(Stage stage, Class<? extends Group> type) {
        List<Actor> found = new ArrayList<>();
        for (Actor actor : stage.getActors())
            if (type.isInstance(actor))
                found.add(actor);
        return found;
    }

    @Test
    public void levelPadsOpenTheDialogAndPlayStartsTheLevel() {
        TextureAtlas.AtlasRegion unlocked = assets.levelAtlas.findRegion("unlocked");
        List<? extends Actor> lockedPads = images(levelStage.getRoot(), assets.levelAtlas.findRegion("locked"));
        // A fresh save opens one pad and leaves the other 19 on the first island locked.
        assertEquals(1, images(levelStage.getRoot(), unlocked).size());
        assertEquals(LevelScreen.LEVELS_IN_ONE_ISLAND - 1, lockedPads.size());
        // Labels are 1-based, so the last pad on the first island reads "20".
        assertTrue(texts(levelStage.getRoot()).contains("20"));

        host.tap(lockedPads.get(0));
        // A locked pad's tap opens nothing.
        assertTrue(dialogs(levelStage, LevelDialog.class).isEmpty());

        host.tap(images(levelStage.getRoot(), unlocked).get(0));
        // The second tap adds no dialog, because Dialog.hasDialog is set while one is open.
        host.tap(images(levelStage.getRoot(), unlocked).get(0));
        List<? extends Actor> opened = dialogs(levelStage, LevelDialog.class);
        assertEquals(1, opened.size());
        LevelDialog dialog = (LevelDialog) opened.get(0);
        assertTrue(texts(dialog).contains("COLLECT THE STARS"));
        assertEquals(3, images(dialog, assets.getStarTex(true)).size());

        // The level button starts level 0 once the dialog's actions have settled.
        host.tap(images(dialog, assets.getLevelButtonTex()).get(0));
        settle(levelStage);
        assertSame(Main.gameScreen, main.getScreen());
        // The game screen's show hands input to its own stage.
        assertSame(Main.gameScreen.stage, Gdx.input.getInputProcessor());
        assertEquals(0, LevelData.level);
        assertSame(LevelData.getLevelData(0), GameScreen.levelData);
    }

    @Test
    public void levelDialogTellsEachKindOfGoal() {
        // Each pair is a 0-based level index and the goal text its dialog must show.
        String[][] goals = {{"1", "RELEASE THE FOX"}, {"3", "FREE ALL DOGS"}, {"4", "COLLECT BONES"},
                {"7", "RELEASE THE CAPTURED SEAL"}, {"20", "DEFEAT THE BOSS SHARK"}};
        for (String[] goal : goals) {
            LevelDialog dialog = new LevelDialog(levelStage.getRoot(), 400, 400, 240, 400, Integer.parseInt(goal[0]));
            assertTrue(goal[1], texts(dialog).contains(goal[1]));
            dialog.remove();
        }
    }

    @Test
    public void arrowsMoveBetweenIslands() {
        // Left on island 0 is past the lower bound, so the island stays 0.
        host.tap(images(levelStage.getRoot(), assets.getLeftTex()).get(0));
        assertEquals(0, Main.levelScreen.island);
        host.tap(images(levelStage.getRoot(), assets.getRightTex()).get(0));
        assertEquals(1, Main.levelScreen.island);
        assertEquals(1, images(levelStage.getRoot(), assets.levelAtlas.findRegion("worldlocked", 2)).size());
        // Island 1 shows levels 21 to 40 and has no unlocked pad in a fresh save.
        assertTrue(texts(levelStage.getRoot()).contains("21"));
        assertFalse(texts(levelStage.getRoot()).contains("20"));
        assertTrue(images(levelStage.getRoot(), assets.levelAtlas.findRegion("unlocked")).isEmpty());
        host.tap(images(levelStage.getRoot(), assets.getLeftTex()).get(0));
        assertEquals(0, Main.levelScreen.island);
        assertEquals(1, images(levelStage.getRoot(), assets.levelAtlas.findRegion("world", 1)).size());
    }

    @Test
    public void gameScreenShowsTheLevel() {
        // Level 7 shows "LEVEL 8" with the first island's background, index 7 / 20 = 0.
        Main.levelScreen.openGamePlay(7);
        Stage stage = Main.gameScreen.stage;
        assertEquals(1, images(stage.getRoot(), assets.gameAtlas.findRegion("target_seal")).size());
        assertEquals(1, images(stage.getRoot(), assets.gameAtlas.findRegion("background", 0)).size());
        assertTrue(texts(stage.getRoot()).contains("LEVEL 8"));
    }

    /**
     * The result dialog uses the same geometry LevelScreen gives its LevelDialog.
     */
    private ResultDialog result(ResultType type, int stars) {
        Stage stage = Main.gameScreen.stage;
        return new ResultDialog(stage.getRoot(), stage.getWidth() * 0.85f, stage.getHeight() * 0.5f,
                stage.getWidth() / 2.0f, stage.getHeight() / 2.0f, type, stars);
    }

    @Test
    public void winShowsItsStarsAndForwardPlaysTheNextLevelAfterAnAd() {
        Main.levelScreen.openGamePlay(0);
        Stage stage = Main.gameScreen.stage;
        ResultDialog dialog = result(ResultType.WIN, 3);
        // Only one star image shows at first; the rest arrive through actions that settle plays
        // out.
        assertEquals(1, images(dialog, assets.getStarTex(false)).size());
        settle(stage);
        assertEquals(3, images(dialog, assets.getStarTex(false)).size());
        assertEquals(3, images(dialog, assets.getStarTex(true)).size());
        // The star-dust pieces remove themselves at the end of their burst.
        assertTrue("the star dust is gone", images(dialog, assets.getStarDustTex()).isEmpty());

        host.tap(images(dialog, assets.getForwardButtonTex(ResultType.WIN)).get(0));
        settle(stage);
        assertEquals(1, LevelData.level);
        assertSame(LevelData.getLevelData(1), GameScreen.levelData);
        // Going forward after a win shows a full-page ad, closes the dialog and rebuilds the stage
        // for the next level.
        assertTrue(host.activity.isFullPageAdVisible());
        assertTrue(dialogs(Main.gameScreen.stage, ResultDialog.class).isEmpty());
        assertTrue(texts(stage.getRoot()).contains("LEVEL 2"));

        Main.levelScreen.openGamePlay(Constants.TOTAL_LEVEL - 1);
        dialog = result(ResultType.WIN, 1);
        settle(stage);
        assertEquals(1, images(dialog, assets.getStarTex(false)).size());
        host.tap(images(dialog, assets.getForwardButtonTex(ResultType.WIN)).get(0));
        settle(stage);
        // On the last level, forward keeps the level at TOTAL_LEVEL - 1.
        assertEquals(Constants.TOTAL_LEVEL - 1, LevelData.level);
    }

    @Test
    public void looseRetriesTheLevelAndHomeGoesToTheLevelScreen() {
        // This leaves a LevelDialog open on the level stage, so the test can later check it is
        // gone.
        new LevelDialog(levelStage.getRoot(), 400, 400, 240, 400, 4);
        Main.levelScreen.openGamePlay(4);
        Stage stage = Main.gameScreen.stage;
        ResultDialog dialog = result(ResultType.LOOSE, 0);
        settle(stage);
        assertEquals(3, images(dialog, assets.getStarTex(true)).size());
        assertTrue(images(dialog, assets.getStarTex(false)).isEmpty());
        // Going forward after a loss replays the same level on the game screen.
        host.tap(images(dialog, assets.getForwardButtonTex(ResultType.LOOSE)).get(0));
        settle(stage);
        assertEquals(4, LevelData.level);
        assertSame(LevelData.getLevelData(4), GameScreen.levelData);
        assertSame(Main.gameScreen, main.getScreen());
        assertTrue(dialogs(stage, ResultDialog.class).isEmpty());

        dialog = result(ResultType.LOOSE, 0);
        host.tap(images(dialog, assets.getHomeButtonTex()).get(0));
        settle(stage);
        assertSame(Main.levelScreen, main.getScreen());
        assertSame(levelStage, Gdx.input.getInputProcessor());
        assertFalse(ResultDialog.hasDialog);
        // Home rebuilds the level screen, and StageScreen.show clears its stage, so the old
        // LevelDialog is gone.
        assertTrue(dialogs(levelStage, LevelDialog.class).isEmpty());
    }
}
