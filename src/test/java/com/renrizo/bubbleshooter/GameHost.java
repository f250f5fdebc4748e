package com.renrizo.bubbleshooter;

import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ng.bubble.Assets;
import com.ng.bubble.Prefs;
import com.ng.bubble.model.LevelData;
import com.ng.bubble.view.dialog.Dialog;
import com.ng.bubble.view.dialog.ResultDialog;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Launches AndroidLauncher under Robolectric and plays the device's part: the GL surface, frames
 * and touches on the game view.
 */
public class GameHost {
    public static final int WIDTH = 480, HEIGHT = 800;
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    public GameHost() {
        // A new process keeps none of these.
        Prefs.prefs = null;
        Assets.assets = null;
        LevelData.level = 0;
        Dialog.hasDialog = false;
        ResultDialog.hasDialog = false;
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
    }

    /** Surface created and changed: the game's create() and resize() run. */
    public GameHost startGame() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AndroidGraphics graphics = graphics();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        frame();
        return this;
    }

    public AndroidGraphics graphics() {
        return (AndroidGraphics) activity.getGraphics();
    }

    public void frame() {
        graphics().onDrawFrame(gl);
    }

    /** Every image under the group that shows the region. */
    public static List<Image> images(Group group, TextureRegion region) {
        List<Image> found = new ArrayList<>();
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Image && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() == region)
                found.add((Image) actor);
            if (actor instanceof Group)
                found.addAll(images((Group) actor, region));
        }
        return found;
    }

    /** The texts of every label under the group. */
    public static List<String> texts(Group group) {
        List<String> found = new ArrayList<>();
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label)
                found.add(((Label) actor).getText().toString());
            if (actor instanceof Group)
                found.addAll(texts((Group) actor));
        }
        return found;
    }

    /** Lets a stage's timed actions (button presses, star pop-ins, bursts) run to their end. */
    public static void settle(Stage stage) {
        for (int i = 0; i < 12; i++)
            stage.act(0.5f);
    }

    /** A finger down and up on the actor's centre, through the game view, then a frame. */
    public void tap(Actor actor) {
        Vector2 point = actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2.0f, actor.getHeight() / 2.0f)));
        View view = graphics().getView();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, point.x, point.y, 0));
        frame();
    }
}
