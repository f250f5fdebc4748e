/*
 * Base modal panel that lays an 80%-opaque black overlay across the whole stage on the parent,
 * sizes itself to the stage, adds a panel image centered on the register point, then attaches
 * itself to the parent. The static hasDialog flag is set here and cleared in remove, and every
 * dialog instance shares it.
 */
package com.ng.bubble.view.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ng.bubble.Assets;
import com.ng.gdxutils.model.ImageBuilder;
import com.ng.gdxutils.model.TextureManager;

public class Dialog extends Group {
    Image bg;
    protected Image dialogBG;
    protected static Dialog dialog;
    public static boolean hasDialog = false;

    public static boolean isGameScreen = false;

    private int type = 0;

    public Dialog(Group parent, float width, float height, float registerX, float registerY, int type) {
        Color pixmapColor = Color.BLACK.cpy();
        pixmapColor.a = 0.8f;
        Stage stage = parent.getStage();
        // The overlay is added to the parent before this group, so it draws underneath. It is a
        // sibling rather than a child, so remove must detach it separately.
        bg = ImageBuilder.makeImage(parent, new TextureRegion(TextureManager.getPixmapTexture(pixmapColor)),
                stage.getWidth(), stage.getHeight(), stage.getWidth() / 2.0f, stage.getHeight() / 2.0f);

        this.setSize(stage.getWidth(), stage.getHeight());
        setOrigin(stage.getWidth() / 2.0f, stage.getHeight() / 2.0f);

        dialogBG = new Image(Assets.getAssets().getLevelPanelTex());
        dialogBG.setSize(width, height);
        dialogBG.setOrigin(width / 2.0f, height / 2.0f);
        // For example, width 400 at registerX 240 gives x 40, which centers the panel on 240.
        dialogBG.setPosition(registerX - width / 2.0f, registerY - height / 2.0f);
        this.addActor(dialogBG);

        hasDialog = true;

        this.type = type;

        parent.addActor(this);
    }

    public static void removeDialog() {
    }

    @Override
    public boolean remove() {
        if (bg.hasParent())
            bg.remove();

        hasDialog = false;
        return super.remove();
    }


}
