package com.ng.bubble.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ng.bubble.Assets;

public class LabelBuilder {

    /**
     * A label in the ui font, scaled, centred on (x, y) and added to the group. It lets touches
     * through to what lies under it.
     */
    public static Label makeLevelLabel(String text, Color color, Group group, float x, float y, float scale) {
        Label label = new Label(text, new Label.LabelStyle(Assets.getAssets().uiFont, color));
        label.setFontScale(scale);
        label.pack();
        label.setPosition(x, y, Align.center);
        label.setTouchable(Touchable.disabled);
        group.addActor(label);
        return label;
    }
}
