/*
 * End-of-level panel for a win or a loss, built on its own rather than on Dialog but using the
 * same overlay-plus-centered-panel layout and its own static hasDialog flag. A win shows three
 * star images and animates earned stars in a chain of actions, where each star's completion
 * callback uses starCount to decide whether the next one appears. Both outcomes get a home button
 * that returns to the level screen and a forward button whose action depends on the result type:
 * after a win it advances and starts the next level, after a loss it reloads the current one. The
 * panel attaches itself to the parent only at the end of the constructor.
 */
package com.ng.bubble.view.dialog;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ng.bubble.Assets;
import com.ng.bubble.Constants;
import com.ng.bubble.Main;
import com.ng.bubble.model.LevelData;
import com.ng.bubble.model.ParticleBuilder;
import com.ng.bubble.view.screen.GameScreen;
import com.ng.gdxutils.model.ImageBuilder;
import com.ng.gdxutils.model.Position;
import com.ng.gdxutils.model.TextureManager;

public class ResultDialog extends Group {
// ------------------------------ FIELDS ------------------------------

    ResultDialog dialog;
    Image bg;
    protected Image dialogBG;
    public static boolean hasDialog = false;

    public ResultType type;

    public ResultDialog(Group parent, float width, float height, float registerX, float registerY, final ResultType type, final int starCount) {
        Color pixmapColor = Color.BLACK.cpy();
        pixmapColor.a = 0.8f;
        dialog = this;
        Stage stage = parent.getStage();
        // The overlay is added to the parent before this group, so it draws underneath. It is not
        // a child of this group, which is why remove detaches it.
        bg = ImageBuilder.makeImage(parent, new TextureRegion(TextureManager.getPixmapTexture(pixmapColor)),
                stage.getWidth(), stage.getHeight(), stage.getWidth() / 2.0f, stage.getHeight() / 2.0f);

        dialogBG = new Image(Assets.getAssets().getDialogPanelTex());
        dialogBG.setSize(width, height);
        dialogBG.setOrigin(width / 2.0f, height / 2.0f);
        // The panel's bottom-left is the register point minus half the size, so its center lands
        // on (registerX, registerY).
        dialogBG.setPosition(registerX - width / 2.0f, registerY - height / 2.0f);
        this.addActor(dialogBG);

        hasDialog = true;

        if (type == ResultType.WIN) {
            TextureRegion winTex = Assets.getAssets().getWinTex();
            ImageBuilder.makeImage(this, winTex,
                    width * 0.7f, height * 0.2f,
                    dialogBG.getX() + dialogBG.getWidth() / 2.0f, dialogBG.getY() + dialogBG.getHeight() * 0.8f);

            TextureRegion starTex = Assets.getAssets().getStarTex(true);
            // These three stars mark the slots. Earned stars created later use the same positions
            // and angles and are added afterwards, so they draw on top.
            final Image centerStar = ImageBuilder.makeImage(this, starTex,
                    Main.cellSide * 2.0f, Main.cellSide * 2.0f,
                    dialogBG.getX() + dialogBG.getWidth() * 0.5f, dialogBG.getY() + dialogBG.getHeight() * 0.6f);

            starTex = Assets.getAssets().getStarTex(true);
            final Image leftStar = ImageBuilder.makeImage(this, starTex,
                    Main.cellSide * 2.0f, Main.cellSide * 2.0f,
                    dialogBG.getX() + dialogBG.getWidth() * 0.25f, dialogBG.getY() + dialogBG.getHeight() * 0.55f);
            // On a fresh image at 0 degrees, setRotation(-45) and rotateBy(45) both set an
            // absolute tilt, so the left and right stars lean opposite ways.
            leftStar.setRotation(-45);

            starTex = Assets.getAssets().getStarTex(true);
            final Image rightStar = ImageBuilder.makeImage(this, starTex,
                    Main.cellSide * 2.0f, Main.cellSide * 2.0f,
                    dialogBG.getX() + dialogBG.getWidth() * 0.75f, dialogBG.getY() + dialogBG.getHeight() * 0.55f);
            rightStar.rotateBy(45);

            // The first particle burst fires at the left star's center straight away, with no
            // check of starCount, because the left earned star below is added on every win.
            ParticleBuilder.makeParticle(this, Position.makePosition(
                            leftStar.getX() + leftStar.getWidth() / 2.0f, leftStar.getY() + leftStar.getHeight() / 2.0f),
                    leftStar.getWidth(), leftStar.getHeight(), 0.025f * Main.cellSide, 6);

            // Earned stars pop in one after another: left, then center (2+), then right (3)
            starTex = Assets.getAssets().getStarTex(false);
            final Image winStar = ImageBuilder.makeImage(this, starTex,
                    Main.cellSide * 2.0f, Main.cellSide * 2.0f,
                    dialogBG.getX() + dialogBG.getWidth() * 0.25f, dialogBG.getY() + dialogBG.getHeight() * 0.55f);
            winStar.rotateBy(-45);
            // scaleBy(3) takes the scale from 1 to 4, then scaleTo brings it back to 1 over 0.5 s
            // with a bounce, so the star seems to drop onto its slot.
            winStar.scaleBy(3);
            winStar.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Runs only after the left star finishes landing. Below 2 the chain stops
                    // after the left star, with 2 the center star follows, and with 3 the right
                    // star follows after that.
                    if (starCount >= 2) {
                        ParticleBuilder.makeParticle(dialog,
                                Position.makePosition(centerStar.getX() + centerStar.getWidth() / 2.0f, centerStar.getY() + centerStar.getHeight() / 2.0f),
                                centerStar.getWidth(), centerStar.getHeight(), Main.cellSide * 0.025f, 6);

                        // Created inside the callback, so it does not exist until the previous
                        // star's animation has ended.
                        final Image centerWinStar = ImageBuilder.makeImage(dialog, Assets.getAssets().getStarTex(false), Main.cellSide * 2.0f, Main.cellSide * 2.0f, dialogBG.getX() + dialogBG.getWidth() * 0.5f, dialogBG.getY() + dialogBG.getHeight() * 0.6f);

                        centerWinStar.scaleBy(3);
                        centerWinStar.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Nested inside the center star's callback, so the right star can
                                // only appear after the center one has. With starCount 3, the
                                // three stars land 0.5 s apart.
                                if (starCount >= 3) {
                                    ParticleBuilder.makeParticle(dialog,
                                            Position.makePosition(rightStar.getX() + rightStar.getWidth() / 2.0f, rightStar.getY() + rightStar.getHeight() / 2.0f),
                                            rightStar.getWidth(), rightStar.getHeight(), Main.cellSide * 0.025f, 6);

                                    final Image rightWinStar = ImageBuilder.makeImage(dialog, Assets.getAssets().getStarTex(false), Main.cellSide * 2.0f, Main.cellSide * 2.0f, dialogBG.getX() + dialogBG.getWidth() * 0.75f, dialogBG.getY() + dialogBG.getHeight() * 0.55f);
                                    rightWinStar.rotateBy(45);

                                    rightWinStar.scaleBy(3);
                                    rightWinStar.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut));
                                }
                            }
                        })));
                    }
                }
            })));
        }

        // A loss shows its caption and the same three star positions, with no earned stars and no
        // particles.
        if (type == ResultType.LOOSE) {
            TextureRegion looseCaptionTex = Assets.getAssets().getLooseCaptionTex();
            ImageBuilder.makeImage(this, looseCaptionTex,
                    width * 0.7f, height * 0.2f,
                    dialogBG.getX() + dialogBG.getWidth() / 2.0f, dialogBG.getY() + dialogBG.getHeight() * 0.8f);

            TextureRegion starTex = Assets.getAssets().getStarTex(true);
            ImageBuilder.makeImage(this, starTex,
                    Main.cellSide * 2.0f, Main.cellSide * 2.0f,
                    dialogBG.getX() + dialogBG.getWidth() * 0.5f, dialogBG.getY() + dialogBG.getHeight() * 0.6f);

            starTex = Assets.getAssets().getStarTex(true);
            ImageBuilder.makeImage(this, starTex,
                    Main.cellSide * 2.0f, Main.cellSide * 2.0f,
                    dialogBG.getX() + dialogBG.getWidth() * 0.25f, dialogBG.getY() + dialogBG.getHeight() * 0.55f).rotateBy(-45);

            starTex = Assets.getAssets().getStarTex(true);
            ImageBuilder.makeImage(this, starTex,
                    Main.cellSide * 2.0f, Main.cellSide * 2.0f,
                    dialogBG.getX() + dialogBG.getWidth() * 0.75f, dialogBG.getY() + dialogBG.getHeight() * 0.55f).rotateBy(45);
        }

        TextureRegion homeButtonTex = Assets.getAssets().getHomeButtonTex();
        // The home and forward buttons sit at 30% and 70% of the panel width, 20% of its height
        // up, and each is 35% of the dialog width.
        final Image homeButton = ImageBuilder.makeImage(this, homeButtonTex,
                width * 0.35f, height * 0.175f, dialogBG.getX() + dialogBG.getWidth() * 0.3f, dialogBG.getY() + dialogBG.getHeight() * 0.2f);

        homeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Press feedback shrinks the button by 0.1 and restores it over 0.1 s each, then
                // switches to the level screen 0.2 s after the touch.
                homeButton.addAction(Actions.sequence(Actions.scaleBy(-0.1f, -0.1f, 0.1f), Actions.scaleBy(0.1f, 0.1f, 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Main main = (Main) Gdx.app.getApplicationListener();
                        main.setScreen(Main.levelScreen);
                        hasDialog = false;
                    }
                })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // The forward button's texture is chosen from the result type.
        TextureRegion forwardButtonTex = Assets.getAssets().getForwardButtonTex(type);
        final Image forwardButton = ImageBuilder.makeImage(this, forwardButtonTex,
                width * 0.35f, height * 0.175f,
                dialogBG.getX() + dialogBG.getWidth() * 0.7f, dialogBG.getY() + dialogBG.getHeight() * 0.2f);

        forwardButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // One press only: a second tap during the animation would advance the level again.
                forwardButton.setTouchable(Touchable.disabled);
                forwardButton.addAction(Actions.sequence(Actions.scaleBy(-0.1f, -0.1f, 0.1f), Actions.scaleBy(0.1f, 0.1f, 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (type == ResultType.WIN) {
                            // The level advances only while a next level exists, so at index
                            // TOTAL_LEVEL - 1 it stays put and the last level is played again.
                            if (LevelData.level + 1 < Constants.TOTAL_LEVEL)
                                LevelData.level++;

                            // Shared level data is reloaded after the index change, so the game
                            // screen starts with the updated level.
                            GameScreen.levelData = LevelData.getLevelData();

                            Main main = (Main) Gdx.app.getApplicationListener();
                            // The full-page ad is requested only on Android and only after a win,
                            // before the game screen is set.
                            if (Gdx.app.getType() == Application.ApplicationType.Android)
                                main.getFullPageService().showFullPageAd();
                            main.setScreen(Main.gameScreen);
                        } else if (type == ResultType.LOOSE) {
                            // After a loss the level index is unchanged and its data is loaded
                            // again, which restarts the same level.
                            GameScreen.levelData = LevelData.getLevelData(LevelData.level);

                            Main main = (Main) Gdx.app.getApplicationListener();
                            main.setScreen(Main.gameScreen);
                        }

                        // Cleared only once the screen switch has run, 0.2 s after the press.
                        hasDialog = false;
                    }
                })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        this.type = type;

        parent.addActor(this);
    }

    @Override
    public boolean remove() {
        // Detaches the overlay only while it still has a parent, then clears the shared flag
        // before the group itself is removed.
        if (bg.hasParent())
            bg.remove();

        hasDialog = false;
        return super.remove();
    }
// -------------------------- ENUMERATIONS --------------------------

    public enum ResultType {
        WIN, LOOSE
    }
}
