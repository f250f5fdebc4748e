/*
 * Builds the game stage each time the screen is shown, from static state set beforehand.
 * LevelData.level and levelData must both be set first, as LevelScreen.openGamePlay does.
 */
package com.ng.bubble.view.screen;

import com.badlogic.gdx.graphics.Color;
import com.ng.bubble.Assets;
import com.ng.bubble.Main;
import com.ng.bubble.Prefs;
import com.ng.bubble.model.LabelBuilder;
import com.ng.bubble.model.LevelData;
import com.ng.gdxutils.model.ImageBuilder;

/**
 * Shows the level in levelData: its island's background, its target and its number. A level's
 * result dialog opens on this stage.
 */
public class GameScreen extends StageScreen {
    public static LevelData levelData;

    @Override
    protected void build(float width, float height) {
        Assets assets = Assets.getAssets();

        // The background follows the island: level 7 gives 7 / 20 = 0, the first island's art.
        ImageBuilder.makeImage(stage.getRoot(), assets.getGameBGTex(Prefs.isPortrait(), LevelData.level / LevelScreen.LEVELS_IN_ONE_ISLAND),
                width, height, width / 2.0f, height / 2.0f);
        // The target image is 1.5 cells square, centred one cell in from the left edge and one
        // cell below the top.
        ImageBuilder.makeImage(stage.getRoot(), assets.getTargetImage(levelData), Main.cellSide * 1.5f, Main.cellSide * 1.5f,
                Main.cellSide, height - Main.cellSide);
        // The label shows the level 1-based, so level 7 reads "LEVEL 8".
        LabelBuilder.makeLevelLabel("LEVEL " + (LevelData.level + 1), Color.WHITE, stage.getRoot(),
                width / 2.0f, height - Main.cellSide, Main.cellSide * 0.03f);
    }
}
