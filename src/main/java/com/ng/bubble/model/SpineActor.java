/*
 * Wraps a Spine skeleton in a scene2d actor. The constructor loads the atlas and skeleton JSON
 * named after it, act advances the animation and poses the skeleton at the actor's position each
 * frame, and draw renders it through the SkeletonRenderer it was given, using the actor's alpha.
 * Animations move only while a stage calls act on the actor. The actor's own rotation, scale and
 * size are not applied to the skeleton.
 */
package com.ng.bubble.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * An actor that plays the spine skeleton spine/NAME.json (art in spine/NAME.atlas).
 */
public class SpineActor extends Actor {
    private final SkeletonRenderer renderer;
    public final Skeleton skeleton;
    public final AnimationState state;

    public SpineActor(SkeletonRenderer renderer, String name, float scale) {
        this.renderer = renderer;
        SkeletonJson json = new SkeletonJson(new TextureAtlas(Gdx.files.internal("spine/" + name + ".atlas")));
        // The scale must be set before readSkeletonData, because it is applied to bone positions
        // and lengths as the data is read.
        json.setScale(scale);
        SkeletonData data = json.readSkeletonData(Gdx.files.internal("spine/" + name + ".json"));
        skeleton = new Skeleton(data);
        // The AnimationStateData is created with no mixes set, so changing animation on a track
        // switches without blending.
        state = new AnimationState(new AnimationStateData(data));
    }

    public void setAnimation(int trackIndex, String animationName, boolean loop) {
        state.setAnimation(trackIndex, animationName, loop);
    }

    public void setTimeScale(float timeScale) {
        state.setTimeScale(timeScale);
    }

    /**
     * A flipped axis mirrors the skeleton on it.
     */
    public void setSkeletonFlip(boolean flipX, boolean flipY) {
        // Sets the skeleton's scale outright, so any earlier scale is replaced by plus or minus 1
        // on each axis.
        skeleton.setScale(flipX ? -1 : 1, flipY ? -1 : 1);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The order matters: update advances time, apply poses the bones, the position is copied
        // in, and updateWorldTransform comes last so world transforms include both the pose and
        // the position.
        state.update(delta);
        state.apply(skeleton);
        skeleton.setPosition(getX(), getY());
        skeleton.updateWorldTransform();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Alpha is multiplied through: an actor at 0.5 under a parent at 0.8 draws at 0.4.
        skeleton.getColor().a = getColor().a * parentAlpha;
        renderer.draw(batch, skeleton);
    }
}
