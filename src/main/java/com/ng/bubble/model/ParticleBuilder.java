/*
 * Builds a short star-dust burst out of plain scene2d images driven by actions, so the effect
 * needs no particle system or cleanup from the caller.
 */
package com.ng.bubble.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ng.bubble.Assets;

public class ParticleBuilder {
    private static final float BURST_TIME = 0.5f;

    /**
     * Bursts count pieces of star dust out of the position, spread evenly round it over about
     * width by height; each fades out on the way and then removes itself.
     */
    public static void makeParticle(Group group, Vector2 position, float width, float height, float scale, int count) {
        TextureRegion region = Assets.getAssets().getStarDustTex();
        for (int i = 0; i < count; i++) {
            Image piece = new Image(region);
            piece.setSize(region.getRegionWidth() * scale, region.getRegionHeight() * scale);
            // Each piece starts centred on the position, scaled from its region size.
            piece.setPosition(position.x - piece.getWidth() / 2.0f, position.y - piece.getHeight() / 2.0f);
            // Pieces ignore touches, so a burst never blocks taps on what lies under it.
            piece.setTouchable(Touchable.disabled);
            // Pieces are spread evenly by angle: with count 4 they head out at 0, 90, 180 and 270
            // degrees. With count 0 the loop does not run.
            float angle = 360.0f * i / count;
            // Each piece moves to an ellipse with half-axes width/2 and height/2 while fading. For
            // example, angle 90 with height 60 moves it up by 30. removeActor runs only after both
            // parallel actions end, so each piece leaves the group on its own.
            piece.addAction(Actions.sequence(Actions.parallel(
                    Actions.moveBy(MathUtils.cosDeg(angle) * width / 2.0f, MathUtils.sinDeg(angle) * height / 2.0f,
                            BURST_TIME, Interpolation.pow2Out),
                    Actions.fadeOut(BURST_TIME)), Actions.removeActor()));
            group.addActor(piece);
        }
    }
}
