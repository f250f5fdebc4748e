/*
 * Builds the level map and keeps the current island index across shows. showIsland rebuilds only
 * the pads group, so the background and arrows stay in place while the player changes island. Pads
 * form a grid of four columns by five rows, and each pad's listener holds its absolute level
 * index. openGamePlay sets the shared level state that GameScreen.build reads, then switches the
 * game's screen.
 */
package com.ng.bubble.view.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ng.bubble.Assets;
import com.ng.bubble.Constants;
import com.ng.bubble.Main;
import com.ng.bubble.Prefs;
import com.ng.bubble.model.LabelBuilder;
import com.ng.bubble.model.LevelData;
import com.ng.bubble.view.dialog.Dialog;
import com.ng.bubble.view.dialog.LevelDialog;
import com.ng.gdxutils.model.ImageBuilder;

/**
 * The level map: the level pads of one island at a time, with arrows to the other islands.
 * Tapping an unlocked pad opens its LevelDialog.
 */
public class LevelScreen extends StageScreen {
    /**
     * GameScreen divides the level by this to pick its background, so both screens split levels
     * into islands the same way.
     */
    public static final int LEVELS_IN_ONE_ISLAND = 20;
    private static final int PAD_COLUMNS = 4;

    /**
     * The island is a field that build does not reset, so showing the screen again rebuilds the
     * island last viewed.
     */
    public int island;
    private final Group pads = new Group();

    @Override
    protected void build(float width, float height) {
        Assets assets = Assets.getAssets();

        ImageBuilder.makeImage(stage.getRoot(), assets.getLevelBG(Prefs.isPortrait()), width, height, width / 2.0f, height / 2.0f);
        // The pads group goes on the stage before the arrows, so the arrows draw above the pads
        // and are hit first.
        stage.addActor(pads);
        makeArrow(assets.getLeftTex(), width * 0.15f, -1);
        makeArrow(assets.getRightTex(), width * 0.85f, 1);
        showIsland();
    }

    /**
     * step is -1 for the left arrow and +1 for the right one.
     */
    private void makeArrow(TextureRegion region, float centerX, final int step) {
        Image arrow = ImageBuilder.makeImage(stage.getRoot(), region, Main.cellSide * 2.0f, Main.cellSide * 1.4f,
                centerX, stage.getHeight() * 0.08f);
        arrow.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                int next = island + step;
                // Valid islands run from 0 to TOTAL_LEVEL / 20 - 1, so a tap past either end
                // leaves the view unchanged.
                if (next >= 0 && next < Constants.TOTAL_LEVEL / LEVELS_IN_ONE_ISLAND) {
                    island = next;
                    showIsland();
                }
            }
        });
    }

    private void showIsland() {
        // The previous island's pads and labels are cleared first, or they would stay under the
        // new ones.
        pads.clearChildren();
        float width = stage.getWidth();
        float height = stage.getHeight();
        Assets assets = Assets.getAssets();
        ImageBuilder.makeImage(pads, assets.getIslandTex(island), width * 0.7f, height * 0.12f, width / 2.0f, height * 0.9f);

        // A 480 px wide stage gives 96 px per column, and each pad is drawn at 80% of that, 76.8
        // px.
        float padSide = width / (PAD_COLUMNS + 1.0f);
        int rows = LEVELS_IN_ONE_ISLAND / PAD_COLUMNS;
        for (int i = 0; i < LEVELS_IN_ONE_ISLAND; i++) {
            // For example, pad 5 on island 1 is level 25, labelled "26".
            final int level = island * LEVELS_IN_ONE_ISLAND + i;
            // Column centres fall at 1/5 to 4/5 of the width: pad 5 is in column 1, at 2/5 of the
            // width.
            float centerX = width * (i % PAD_COLUMNS + 1.0f) / (PAD_COLUMNS + 1.0f);
            // Rows run from 78% down to 16% of the height: pad 5 is in row 1, at 0.78 - 0.62 / 4 =
            // 0.625 of the height.
            float centerY = height * (0.78f - 0.62f * (i / PAD_COLUMNS) / (rows - 1.0f));
            Image pad = ImageBuilder.makeImage(pads, assets.getLevelPad(level), padSide * 0.8f, padSide * 0.8f, centerX, centerY);
            LabelBuilder.makeLevelLabel(String.valueOf(level + 1), Color.WHITE, pads, centerX, centerY, padSide * 0.02f);
            pad.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The same rule as the pad's art: only levels below the saved level are open.
                    if (Prefs.getLevel() > level && !Dialog.hasDialog) {
                        // The dialog is 85% of the stage wide and half of it high, centred on the
                        // stage.
                        new LevelDialog(stage.getRoot(), stage.getWidth() * 0.85f, stage.getHeight() * 0.5f,
                                stage.getWidth() / 2.0f, stage.getHeight() / 2.0f, level);
                    }
                }
            });
        }
    }

    /**
     * Starts the given level (0-based) on the game screen.
     */
    public void openGamePlay(int level) {
        LevelData.level = level;
        GameScreen.levelData = LevelData.getLevelData(level);
        // The cast holds because the running application listener is the Main instance.
        Main main = (Main) Gdx.app.getApplicationListener();
        // setScreen shows the game screen, whose build reads the level state set on the two lines
        // above, so those lines must come first.
        main.setScreen(Main.gameScreen);
    }
}
