/*
 * Level-start panel built on Dialog that draws a caption, three star images, a play button and a
 * line describing the level's goal. Constructing it replaces the shared GameScreen.levelData with
 * the requested level's data, and getLevelTarget reads that shared value, so the goal text
 * describes the level most recently loaded. Pressing the button plays a short press animation,
 * then asks the level screen to open gameplay for that level and clears the open-dialog flag.
 */
package com.ng.bubble.view.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ng.bubble.Assets;
import com.ng.bubble.Main;
import com.ng.bubble.model.LabelBuilder;
import com.ng.bubble.model.LevelData;
import com.ng.bubble.view.screen.GameScreen;
import com.ng.gdxutils.model.ImageBuilder;

public class LevelDialog extends Dialog {
// ------------------------------ FIELDS ------------------------------

    public static String[] GAME_CAPTION = {
            "COLLECT THE STARS",
            "RELEASE THE CAPTURED SEAL",
            "DEFEAT THE BOSS SHARK",
            "FREE THE CAPTURED MARINE CRITTERS"
    };

    public int currentLevel;

    public LevelDialog(Group parent, float width, float height, float registerX, float registerY, int currentLevel) {
        // Type 0 is passed to the base, which supplies the overlay and the panel texture.
        super(parent, width, height, registerX, registerY, 0);

        TextureRegion targetCaptionTex = Assets.getAssets().getTargetCaptionTex();
        ImageBuilder.makeImage(this, targetCaptionTex,
                width * 0.6f, height * 0.165f,
                dialogBG.getX() + dialogBG.getWidth() / 2.0f,
                dialogBG.getY() + dialogBG.getHeight() * 0.8f);

        // Each star is 22.5% of the dialog width, e.g. width 400 gives 90 pixels per side.
        float starSpace = width * 0.9f * 0.25f;
        ImageBuilder.makeImage(this, Assets.getAssets().getStarTex(true),
                starSpace, starSpace,
                dialogBG.getX() + dialogBG.getWidth() * 0.5f,
                dialogBG.getY() + dialogBG.getHeight() * 0.6f);

        ImageBuilder.makeImage(this, Assets.getAssets().getStarTex(true),
                starSpace, starSpace,
                dialogBG.getX() + dialogBG.getWidth() * 0.25f,
                dialogBG.getY() + dialogBG.getHeight() * 0.55f);

        ImageBuilder.makeImage(this, Assets.getAssets().getStarTex(true),
                starSpace, starSpace,
                dialogBG.getX() + dialogBG.getWidth() * 0.75f,
                dialogBG.getY() + dialogBG.getHeight() * 0.55f);

        final Image levelButton = ImageBuilder.makeImage(this, Assets.getAssets().getLevelButtonTex(),
                width * 0.45f, height * 0.175f,
                dialogBG.getX() + dialogBG.getWidth() / 2.0f, dialogBG.getY() + dialogBG.getHeight() * 0.2f);
        levelButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The button shrinks by 0.1 over 0.1 s and grows back over 0.1 s, so the level
                // opens only after 0.2 s of feedback. The level number used is the constructor
                // argument captured by the listener.
                levelButton.addAction(Actions.sequence(Actions.scaleBy(-0.1f, -0.1f, 0.1f), Actions.scaleBy(0.1f, 0.1f, 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Main.levelScreen.openGamePlay(currentLevel);
                        hasDialog = false;
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // This must run before the label below, because getLevelTarget reads GameScreen.levelData
        // rather than the constructor argument.
        GameScreen.levelData = LevelData.getLevelData(currentLevel);

        // Font scale tracks the panel width, e.g. a 400-wide panel gives 0.8.
        LabelBuilder.makeLevelLabel(getLevelTarget(), Color.WHITE, this, dialogBG.getX() + dialogBG.getWidth() / 2.0f, dialogBG.getY() + dialogBG.getHeight() * 0.45f, dialogBG.getWidth() * 0.002f);
    }

    /**
     * Checks the level kinds in a fixed order and returns the first match, so a level flagged as
     * both star and ghost shows the star text. If no flag is set, the result is the empty string.
     */
    public String getLevelTarget() {
        String levelTarget = "";

        if (GameScreen.levelData.isStarLevel()) {
            levelTarget = "COLLECT THE STARS";
        } else if (GameScreen.levelData.isGhostLevel()) {
            levelTarget = "RELEASE THE CAPTURED SEAL";
        } else if (GameScreen.levelData.isMorganaLevel()) {
            levelTarget = "DEFEAT THE BOSS SHARK";
        } else {
            if (GameScreen.levelData.isAnimalLevel()) {
                levelTarget = "RELEASE THE FOX";
            } else if (GameScreen.levelData.isDogLevel()) {
                levelTarget = "FREE ALL DOGS";
            } else if (GameScreen.levelData.isCollectable()) {
                levelTarget = "COLLECT BONES";
            }
        }

        return levelTarget;
    }
}
