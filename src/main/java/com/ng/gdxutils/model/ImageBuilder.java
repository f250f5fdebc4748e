package com.ng.gdxutils.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageBuilder {

    /**
     * Makes an image of the given size with its origin at its centre, centred on
     * (centerX, centerY), and adds it to the group.
     */
    public static Image makeImage(Group group, TextureRegion region, float width, float height,
                                  float centerX, float centerY) {
        Image image = new Image(region);
        image.setSize(width, height);
        image.setOrigin(width / 2.0f, height / 2.0f);
        image.setPosition(centerX - width / 2.0f, centerY - height / 2.0f);
        group.addActor(image);
        return image;
    }
}
