package com.ng.bubble.view.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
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
public class GameScreen extends ScreenAdapter {
    public static LevelData levelData;

    public final Stage stage = new Stage();

    /**
     * Builds the stage anew, so a dialog left on it is gone, and takes the input.
     */
    @Override
    public void show() {
        stage.clear();
        Gdx.input.setInputProcessor(stage);
        float width = stage.getWidth();
        float height = stage.getHeight();
        Assets assets = Assets.getAssets();

        ImageBuilder.makeImage(stage.getRoot(), assets.getGameBGTex(Prefs.isPortrait(), LevelData.level / LevelScreen.LEVELS_IN_ONE_ISLAND),
                width, height, width / 2.0f, height / 2.0f);
        ImageBuilder.makeImage(stage.getRoot(), assets.getTargetImage(levelData), Main.cellSide * 1.5f, Main.cellSide * 1.5f,
                Main.cellSide, height - Main.cellSide);
        LabelBuilder.makeLevelLabel("LEVEL " + (LevelData.level + 1), Color.WHITE, stage.getRoot(),
                width / 2.0f, height - Main.cellSide, Main.cellSide * 0.03f);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }
}
