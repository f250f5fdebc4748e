/*
 * Checks Assets against the real asset files under Robolectric, after GameHost starts a fresh game
 * for each test. One test uses reflection to call most Assets methods that return a TextureRegion
 * or an array of them, with each combination of sample arguments, and checks that nothing comes
 * back null. The other tests pin down specific rules: region choices, the tile split in getArray,
 * the prime shuffle, hint lookup, the splash logo, and the dog spine's flip and timing.
 */
package com.ng.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ng.bubble.model.BubbleType;
import com.ng.bubble.model.LevelData;
import com.ng.bubble.model.SpineActor;
import com.ng.bubble.model.SpineBuilder;
import com.renrizo.bubbleshooter.GameHost;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
    private Assets assets;

    @Before
    public void start() {
        // Starting the game fills the Assets singleton and Main's static screens that the tests
        // read.
        new GameHost().startGame();
        assets = Assets.getAssets();
    }

    /** The values each kind of parameter is tried with. */
    private static List<Object> valuesOf(Class<?> type) {
        if (type == int.class)
            return Arrays.asList(0, 1, 2);
        if (type == boolean.class)
            return Arrays.asList(true, false);
        // One LevelData is built for each target type, so target getters are tried on every kind
        // of level.
        if (type == LevelData.class) {
            List<Object> levels = new ArrayList<>();
            for (LevelData.TargetType target : LevelData.TargetType.values()) {
                LevelData level = new LevelData();
                level.target_type = target;
                levels.add(level);
            }
            return levels;
        }
        // Enums are tried with all their constants. null marks a parameter type the test cannot
        // fill.
        return type.isEnum() ? Arrays.asList(type.getEnumConstants()) : null;
    }

    /**
     * Builds every combination of sample values. For example, parameters (int, boolean) give six
     * arrays: [0, true], [0, false], [1, true] and so on.
     */
    private static List<Object[]> argumentsFor(Class<?>[] types) {
        List<Object[]> all = new ArrayList<>();
        // The list starts with one empty array, so a method without parameters is called exactly
        // once.
        all.add(new Object[0]);
        for (Class<?> type : types) {
            // One unfillable parameter type drops the whole method, since the empty list gives the
            // loop nothing to call.
            if (valuesOf(type) == null)
                return new ArrayList<>();
            List<Object[]> next = new ArrayList<>();
            for (Object[] head : all)
                for (Object value : valuesOf(type)) {
                    Object[] args = Arrays.copyOf(head, head.length + 1);
                    args[head.length] = value;
                    next.add(args);
                }
            all = next;
        }
        return all;
    }

    @Test
    public void everyGetterFindsItsArt() throws Exception {
        int checked = 0;
        for (Method method : Assets.class.getDeclaredMethods()) {
            boolean region = method.getReturnType() == TextureRegion.class;
            // getHintTex is left out because hintsAndSplash shows that hint 3 returns a region
            // without a texture.
            if (!(region || method.getReturnType() == TextureRegion[].class) || method.getName().equals("getHintTex"))
                continue;
            // This lets private getters be called too.
            method.setAccessible(true);
            for (Object[] args : argumentsFor(method.getParameterTypes())) {
                Object result = method.invoke(assets, args);
                // A single region is wrapped in an array, so both return kinds are checked the
                // same way.
                TextureRegion[] regions = region ? new TextureRegion[]{(TextureRegion) result} : (TextureRegion[]) result;
                assertTrue(method.getName(), regions.length > 0);
                for (TextureRegion each : regions)
                    assertNotNull(method.getName() + Arrays.toString(args), each);
                checked++;
            }
        }
        // Guards against the filters above skipping nearly everything and letting the test pass
        // without checking anything.
        assertTrue(checked > 100);
        assertEquals(6, assets.getDogAnimationTex().length);
    }

    @Test
    public void regionsFollowTheirRules() {
        LevelData seal = new LevelData();
        seal.target_type = LevelData.TargetType.GHOST;
        assertSame(assets.gameAtlas.findRegion("target_seal"), assets.getTargetImage(seal));
        // Island 0 uses region "world" index 1, while island 1 uses "worldlocked" index 2.
        assertSame(assets.levelAtlas.findRegion("world", 1), assets.getIslandTex(0));
        assertSame(assets.levelAtlas.findRegion("worldlocked", 2), assets.getIslandTex(1));
        assertSame(assets.levelAtlas.findRegion("unlocked"), assets.getLevelPad(0));
        assertSame(assets.levelAtlas.findRegion("locked"), assets.getLevelPad(1));

        TextureRegion sheet = assets.gameAtlas.findRegion("rowblast");
        // The sheet is split into 3 columns and 2 rows, in row-major order: tiles[5] is column 2
        // of row 1, and tiles[1] is column 1 of row 0.
        TextureRegion[] tiles = assets.getArray(sheet, 3, 2);
        assertEquals(6, tiles.length);
        int tileWidth = sheet.getRegionWidth() / 3, tileHeight = sheet.getRegionHeight() / 2;
        assertEquals(sheet.getRegionX() + 2 * tileWidth, tiles[5].getRegionX());
        assertEquals(sheet.getRegionY() + tileHeight, tiles[5].getRegionY());
        assertEquals(sheet.getRegionX() + tileWidth, tiles[1].getRegionX());
        assertEquals(sheet.getRegionY(), tiles[1].getRegionY());

        // GREEN holds colour slot 1, so its art is "bubble (2)" in the prime atlas.
        assertSame(assets.primeAtlas.findRegion("bubble (2)"), assets.getGenericBubbleTex(BubbleType.GREEN));
        // Special bubbles come from the game atlas by resourceName, with their value as the region
        // index.
        assertSame(assets.gameAtlas.findRegion("shrink", 0), assets.getGenericBubbleTex(BubbleType.SHRINK));
        assertEquals(0, ((TextureAtlas.AtlasRegion) assets.getGenericBubbleTex(BubbleType.WOOD)).index);
        assertEquals(1, ((TextureAtlas.AtlasRegion) assets.getGenericBubbleTex(BubbleType.WOOD_CRACKED)).index);
        assertEquals(2, ((TextureAtlas.AtlasRegion) assets.getGenericBubbleTex(BubbleType.WOOD_EXTREME_CRACKED)).index);

        assertSame(assets.homeAtlas, assets.getTextureAtlas(0));
        assertSame(assets.primeAtlas, assets.getTextureAtlas(3));
    }

    @Test
    public void primeShuffleKeepsEachColourSlot() {
        Assets.PrimeAsset prime = Assets.getPrime();
        List<Integer> before = new ArrayList<>();
        // The slot order is recorded before the shuffle, for comparison with the order after it.
        for (Assets.TextReg reg : prime.primeObjects)
            before.add(reg.index);
        prime.shuffleObject();
        List<Integer> after = new ArrayList<>();
        for (Assets.TextReg reg : prime.primeObjects) {
            after.add(reg.index);
            // Every entry still pairs its index with the matching region, so the shuffle moves
            // each pair as a whole.
            assertSame(assets.primeAtlas.findRegion("bubble (" + (reg.index + 1) + ")"), reg.textureRegion);
        }
        assertEquals(Constants.OBJECT_COLOR, after.size());
        // All seven colour slots remain after the shuffle.
        assertTrue(after.containsAll(Arrays.asList(0, 1, 2, 3, 4, 5, 6)));
        assertTrue("the order changes", !before.equals(after));
    }

    @Test
    public void hintsAndSplash() {
        assertNull(assets.getHintTex(3).getTexture());
        // Swapping in an atlas that holds only "bomb" shows that hint 5 looks up that name in
        // helpAtlas.
        TextureAtlas help = new TextureAtlas();
        TextureRegion bomb = help.addRegion("bomb", assets.getBombTex());
        assets.helpAtlas = help;
        assertSame(bomb, assets.getHintTex(5));

        // Loading the splash data builds the logo image from the region named by
        // SplashResource.LOGO.
        Assets.loadSplashData();
        TextureRegion logo = ((TextureRegionDrawable) Assets.splashAsset.logo.getDrawable()).getRegion();
        assertEquals(Resource.SplashResource.LOGO.value, ((TextureAtlas.AtlasRegion) logo).name);
    }

    @Test
    public void dogSpinePlaysFlipped() {
        Group group = Main.gameScreen.stage.getRoot();
        SpineActor dog = SpineBuilder.getDogSpine(group, 100, 200);
        assertSame(group, dog.getParent());
        // The dog is mirrored on X only.
        assertTrue(dog.skeleton.getScaleX() < 0);
        assertTrue(dog.skeleton.getScaleY() > 0);
        assertEquals("animation", dog.state.getCurrent(0).getAnimation().getName());
        // The bone's rotation is recorded before acting, to prove the pose changes.
        float rotation = dog.skeleton.findBone("body").getWorldRotationX();
        // Acting for 0.5 s advances the track only 0.25 s, so the dog plays at half speed.
        Main.gameScreen.stage.act(0.5f);
        assertEquals(0.25f, dog.state.getCurrent(0).getTrackTime(), 0.001f);
        assertTrue(dog.skeleton.findBone("body").getWorldRotationX() != rotation);
        // The skeleton follows the x position the builder gave the actor.
        assertEquals(100, dog.skeleton.getX(), 0);
    }
}
