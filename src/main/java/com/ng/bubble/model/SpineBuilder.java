/*
 * Builds Spine skeleton actors that all share one SkeletonRenderer, so init must run first or
 * makeSpine hands the actors a null renderer. getDogSpine adds a looping, preset actor to a given
 * group.
 */
package com.ng.bubble.model;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;
import com.ng.bubble.Main;

public class SpineBuilder {
    static TextureAtlas atlas;
    static Skeleton skeleton;
    static AnimationState state;

    static SkeletonRenderer renderer;
    static SkeletonRendererDebug debugRenderer;

    public static void init() {
        renderer = new SkeletonRenderer();

        debugRenderer = new SkeletonRendererDebug();
        debugRenderer.setBoundingBoxes(false);
        debugRenderer.setRegionAttachments(false);
    }

    public static SpineActor makeSpine(String name, float scale) {
        return new SpineActor(renderer, name, scale);
    }

    public static SpineActor getDogSpine(Group group, float posX, float posY) {
        // Scale follows the cell size, e.g. cellSide 60 gives 0.6.
        SpineActor spine = SpineBuilder.makeSpine("spin", Main.cellSide * 0.01f);
        spine.setAnimation(0, "animation", true);
        // Plays at half speed and is mirrored horizontally only.
        spine.setTimeScale(0.5F);
        spine.setSkeletonFlip(true, false);
        spine.setPosition(posX, posY);
        group.addActor(spine);

        return spine;
    }
}
