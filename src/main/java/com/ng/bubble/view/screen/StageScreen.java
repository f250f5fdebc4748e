package com.ng.bubble.view.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A screen that shows one stage. The stage is built anew each time the screen is shown, so a
 * dialog left on it is gone, and it takes the input.
 */
public abstract class StageScreen extends ScreenAdapter {
    public final Stage stage = new Stage();

    @Override
    public void show() {
        stage.clear();
        Gdx.input.setInputProcessor(stage);
        build(stage.getWidth(), stage.getHeight());
    }

    protected abstract void build(float width, float height);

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
