/*
 * Holds the game's shared art, fonts and audio as one lazily created singleton reached through
 * getAssets. load queues texture atlases and bitmap fonts on the main AssetManager, and music and
 * sounds on a separate sound manager. Once those managers finish loading, create copies the
 * atlases and fonts into fields and builds the shuffled PrimeAsset bubble list. The getters then
 * look up regions by name in the screen atlases, read Prefs to choose between alternate art, or
 * slice sprite sheets into frames with getArray. dispose releases both managers and clears the
 * singleton.
 */
package com.ng.bubble;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.ng.bubble.model.BubbleType;
import com.ng.bubble.model.LevelData;
import com.ng.bubble.model.Type;
import com.ng.bubble.model.widget.PrimeEntity;
import com.ng.bubble.view.dialog.ResultDialog;
import com.ng.bubble.view.screen.LevelScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Assets implements Disposable {

    public final static String TAG = Assets.class.getSimpleName();
    /**
     * Singleton slot, filled by getAssets and set back to null by dispose, so the next getAssets
     * call after a dispose builds a new instance with new managers.
     */
    public static Assets assets;
    public TextureAtlas imageAtlas, homeAtlas, primeAtlas, levelAtlas, gameAtlas, helpAtlas;
    public PrimeAsset primeAsset;
    /**
     * Filled only by load(), so getTextureAtlas cannot be used before load has run.
     */
    private String[] packName;
    public BitmapFont uiFont, numberFont, blackFont;
    public static SplashAsset splashAsset;
    private static SoundAsset soundAsset;
    private static ParticleAsset particleAsset;
    private static ImageAsset imageAsset;
    private static BitmapFontAsset bitmapFontAsset;
    private static AnimationAsset animationAsset;
    private static MusicAsset musicAsset;
    /**
     * Hint region names for getHintTex, which maps selected level numbers to these seven entries
     * in order.
     */
    private static final String[] HELP = {
            "simple",
            "bomb",
            "seal",
            "critters",
            "hidden",
            "shark",
            "row"
    };
    private static String bitmapName = "size03.TTF";
    /**
     * Atlases and fonts go through manager and audio through soundManager, so each can be polled
     * or finished separately; splashManager is created on demand by getSplashManager.
     */
    private AssetManager manager, soundManager, splashManager;
    /**
     * Score, Moves, Target, Level
     */
    private String[] texName = {
            "score",
            "moves",
            "target",
            "level"
    };
    /**
     * Indexed by the ordinal of a level's target type in getTargetImage, so these six names must
     * follow that enum's declaration order.
     */
    public static final String[] TARGET_NAME = {
            "target_hinge",
            "target-fox",
            "target_seal",
            "target_shark",
            "target-dog",
            "target-bone"
    };

    /**
     * Creates the instance and its main and sound managers on the first call only; later calls
     * return the same object until dispose clears it.
     */
    public static Assets getAssets() {
        if (assets == null) {
            assets = new Assets();
            assets.manager = new AssetManager();
            assets.soundManager = new AssetManager();
        }
        return assets;
    }

    /**
     * Reads the static instance directly, so getAssets must have been called first; otherwise
     * assets is null and this throws.
     */
    public static AssetManager getManager() {
        return assets.manager;
    }

    /**
     * Same precondition as getManager: the instance must already exist.
     */
    public static AssetManager getSoundManager() {
        return assets.soundManager;
    }

    /**
     * Built only on first request and kept for later calls; dispose does not touch it.
     */
    public AssetManager getSplashManager() {
        if (splashManager == null) {
            splashManager = new AssetManager();
        }
        return splashManager;
    }

    /**
     * Builds the loading atlas directly instead of queuing it, so the splash logo is ready before
     * any manager has loaded anything.
     */
    public static void loadSplashData() {
        splashAsset = new SplashAsset(new TextureAtlas(Resource.SplashResource.LOADING_PACK.value));
    }

    /**
     * Only queues the files. Nothing is usable until the managers finish loading, through update()
     * returning true or finishLoading(), and only then may create() run. packName fixes the index
     * order used by getTextureAtlas: 0 homescreen, 1 levelscreen, 2 gamescreen, 3 mainobject.
     */
    public void load() {
        packName = new String[]{"pack/homescreen.pack",
                "pack/levelscreen.pack",
                "pack/gamescreen.pack",
                "pack/mainobject.pack"};
        // One internal-storage resolver is shared by the atlas and font loaders, so both resolve
        // their paths inside the packaged internal files.
        FileHandleResolver resolver = new InternalFileHandleResolver();
        loadAssets(manager, resolver);
        loadMusic();
        loadBitmapFonts(manager, resolver);
    }


    /**
     * Only queues the four atlases; the queue order has no effect, because create and
     * getTextureAtlas fetch each atlas by path. Any exception while queuing is printed and
     * swallowed, leaving whatever was already queued.
     */
    private static void loadAssets(AssetManager manager, FileHandleResolver resolver) {
        try {
            // The loader must be registered before the load calls so that these atlases resolve
            // through the given resolver.
            manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));
            manager.load("pack/mainobject.pack", TextureAtlas.class);
            manager.load("pack/homescreen.pack", TextureAtlas.class);
            manager.load("pack/levelscreen.pack", TextureAtlas.class);
            manager.load("pack/gamescreen.pack", TextureAtlas.class);
        } catch (Exception e) {
            System.out.println("Exception in  loadAssets");
        }
    }

    private static void loadBodyLoaders(AssetManager manager, FileHandle resolver) {

    }

    @SuppressWarnings("unused")
    private static void loadParticles(AssetManager manager) {
        manager.load(Resource.Particles.COMPLETE.value, ParticleEffect.class);
    }

    private static void loadSounds(AssetManager manager) {

    }

    @SuppressWarnings("unused")
    public TextureRegion getWinTex() {
        return gameAtlas.findRegion("win");
    }

    @SuppressWarnings("unused")
    public TextureRegion getTargetCaptionTex() {
        return levelAtlas.findRegion("target");
    }

    @SuppressWarnings("unused")
    public TextureRegion getLooseCaptionTex() {
        return gameAtlas.findRegion("lost");
    }

    /**
     * Everything goes on soundManager, not manager. bgmusic is queued as Music, which libGDX
     * streams; the short effects are queued as Sound, which it keeps fully in memory.
     */
    private void loadMusic() {
        soundManager.load("sound/bgmusic.ogg", Music.class);
        soundManager.load("sound/bubbleswap.ogg", Sound.class);
        soundManager.load("sound/bubbleshoot.ogg", Sound.class);
        soundManager.load("sound/critterrelease.ogg", Sound.class);
        soundManager.load("sound/bomb.ogg", Sound.class);
        soundManager.load("sound/bubbleblast.ogg", Sound.class);
        soundManager.load("sound/row.ogg", Sound.class);
        soundManager.load("sound/win.ogg", Sound.class);
        soundManager.load("sound/loose.ogg", Sound.class);
        soundManager.load("sound/iceexplode.ogg", Sound.class);
        soundManager.load("sound/bubblefall.ogg", Sound.class);

        soundManager.load("sound/petsound.ogg", Sound.class);

        soundManager.load("sound/rocket.ogg", Sound.class);
    }

    @SuppressWarnings("unused")
    private static void loadMusics(AssetManager manager) {
        manager.load(Resource.Sounds.HIT.value, Music.class);
    }

    private static void loadBitmapFonts(AssetManager manager, FileHandleResolver resolver) {
        // Registers the font loader with the shared resolver before the three .fnt files are
        // queued.
        manager.setLoader(BitmapFont.class, new BitmapFontLoader(resolver));
        manager.load("ui-fnt/font-doosra-export.fnt", BitmapFont.class);
        manager.load("ui-fnt/0123-export.fnt", BitmapFont.class);
        manager.load("ui-fnt/FNT2-export.fnt", BitmapFont.class);

    }

    /**
     * Must run only after manager has finished loading, because AssetManager.get throws for an
     * asset that is not yet loaded. It assigns every atlas and font field the getters rely on,
     * except helpAtlas and imageAtlas.
     */
    public void create() {
        primeAtlas = manager.get("pack/mainobject.pack");
        // PrimeAsset shuffles the bubble list once, here, when it is built.
        primeAsset = new PrimeAsset(primeAtlas);

        homeAtlas = manager.get("pack/homescreen.pack");
        levelAtlas = manager.get("pack/levelscreen.pack");
        gameAtlas = manager.get("pack/gamescreen.pack");

        uiFont = manager.get("ui-fnt/font-doosra-export.fnt", BitmapFont.class);
        numberFont = manager.get("ui-fnt/0123-export.fnt", BitmapFont.class);
        // Linear filtering on the number and black font pages smooths their glyphs when scaled.
        // uiFont keeps the loader's default filter.
        Texture texture = numberFont.getRegion().getTexture();
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        blackFont = manager.get("ui-fnt/FNT2-export.fnt", BitmapFont.class);
        Texture fontTex = blackFont.getRegion().getTexture();
        fontTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

    }

    /**
     * Static shortcut to the bubble list; needs both getAssets and create to have run.
     */
    public static PrimeAsset getPrime() {
        return assets.primeAsset;
    }

    /**
     * Index follows the packName order from load, so 0 is the home screen pack and 3 the main
     * object pack; an index outside 0 to 3 throws.
     */
    public TextureAtlas getTextureAtlas(int index) {
        return manager.get(packName[index]);
    }

    /**
     * Disposing the managers unloads every atlas, font, music and sound they loaded, so regions
     * taken from them earlier must not be drawn afterwards. Textures created with new Texture in
     * the getters below are not owned by either manager and are not released here.
     */
    @Override
    public void dispose() {
        Gdx.app.log(TAG, "Dispose of Assets");
        manager.dispose();
        soundManager.dispose();
        assets = null;
        manager = null;
        soundManager = null;
    }

    public TextureRegion getHomeBGTex(boolean isPortrait) {
        TextureAtlas.AtlasRegion textureRegion = homeAtlas.findRegion("background");
        // Returns a copy of the atlas region, so a caller that flips or resizes it does not change
        // the region shared through homeAtlas.
        return new TextureRegion(textureRegion);
    }


    /**
     * Shows the mute icon whenever Prefs reports music off.
     */
    public TextureRegion getMusicTex() {
        return (Prefs.hasMusic()) ? homeAtlas.findRegion("music") :
                homeAtlas.findRegion("music-mute");
    }

    public TextureRegion getSoundTex() {
        return (Prefs.hasSound()) ? homeAtlas.findRegion("volume") :
                homeAtlas.findRegion("volume-mute");
    }

    public TextureRegion getOrientationTex() {
        // Picks the icon for the orientation currently stored in Prefs.
        return (Prefs.isPortrait()) ? homeAtlas.findRegion("portrait")
                : homeAtlas.findRegion("landscape");

    }

    public TextureRegion getYesTex() {
        return homeAtlas.findRegion("yes");
    }

    public TextureRegion getNoTex() {
        return homeAtlas.findRegion("no");
    }

    public TextureRegion getExitTex() {
        return homeAtlas.findRegion("exit");
    }

    public TextureRegion getSettingDialogTex() {
        return homeAtlas.findRegion("dialog");
    }

    public TextureRegion getCloseButtonTex() {
        return homeAtlas.findRegion("close");
    }

    public TextureRegion getSettingTex() {
        return homeAtlas.findRegion("setting");
    }

    @SuppressWarnings("unused")
    private TextureRegion getTitleTex() {
        return homeAtlas.findRegion("title");
    }

    public TextureRegion getPlayTex() {
        return homeAtlas.findRegion("playbutton");
    }


    public TextureRegion getSpiderTex(int index, boolean big) {
        // The bat frame at the given index holds two equal halves side by side; big picks the
        // right half (element 1) and small the left (element 0).
        TextureRegion textureRegion[] = getArray(gameAtlas.findRegion("bat", index), 2, 1);
        return (big) ? textureRegion[1] : textureRegion[0];
    }

    public TextureRegion getTopImage() {
        // Loads a new Texture on each call that no manager tracks, so the caller owns it and must
        // dispose it.
        return new TextureRegion(new Texture("image/dog.png"));
    }

    @SuppressWarnings("unused")
    public TextureRegion getRateTex() {
        return homeAtlas.findRegion("rate");
    }

    @SuppressWarnings("unused")
    public TextureRegion getPrivacyTex() {
        return homeAtlas.findRegion("privacy");
    }

    @SuppressWarnings("unused")
    public TextureRegion getMoreGamesTex() {
        return homeAtlas.findRegion("moreGames");
    }

    public TextureRegion getBubbleTex(String name) {
        return gameAtlas.findRegion(name);
    }

    public TextureRegion getMorphCoverTex() {
        return gameAtlas.findRegion("morph");
    }

    public TextureRegion getGenericBubbleTex(BubbleType type) {
        // NORMAL bubbles come from the prime atlas by their value. SHRINK and WOOD use frame 0 of
        // their resource name, WOOD_CRACKED frame 1 and WOOD_EXTREME_CRACKED frame 2. Every other
        // type uses the unindexed region named by its resourceName.
        return (type.type == Type.NORMAL) ? primeAtlas.findRegion(PrimeEntity.objectId_common[type.value]) :
                (type == BubbleType.SHRINK) ? getBubbleTex(type.resourceName, 0) :
                        (type == BubbleType.WOOD) ? getBubbleTex(type.resourceName, 0) :
                                (type == BubbleType.WOOD_CRACKED) ? getBubbleTex(type.resourceName, 1) :
                                        (type == BubbleType.WOOD_EXTREME_CRACKED) ? getBubbleTex(type.resourceName, 2) :
                                                getBubbleTex(type.resourceName);
    }

    public TextureRegion getRocketTex() {
        return gameAtlas.findRegion("rocket");
    }

    public TextureRegion getBubbleDogTex() {
        return gameAtlas.findRegion("dog");
    }

    public TextureRegion[] getDogAnimationTex(){
        // New texture per call, owned by the caller; the image is cut into six equal frames in one
        // row.
        TextureRegion textureRegion = new TextureRegion(new Texture("image/dogani.png"));
        return  getArray(textureRegion,6,1);
    }

    public TextureRegion getCollectTex() {
        return gameAtlas.findRegion("bone");
    }
    /**
     * findRegion with an index matches a region packed with that name and index, such as frame 2
     * of wood.
     */
    public TextureRegion getBubbleTex(String name, int index) {
        return gameAtlas.findRegion(name, index);
    }

    public TextureRegion getFacebookTex() {
        return homeAtlas.findRegion("fbbutton");
    }

    public TextureRegion getModeTex(boolean portrait) {
        return levelAtlas.findRegion("background");
    }

    @SuppressWarnings("unused")
    public TextureRegion getPinTex() {
        return levelAtlas.findRegion("pin");
    }

    /**
     * @param index island index
     * @return unlocked island art once the player's level is past the island's start, else the locked art
     */
    @SuppressWarnings("unused")
    public TextureRegion getIslandTex(int index) {
        // Example: island 0 needs Prefs level above 0, and island 1 needs a level above
        // LEVELS_IN_ONE_ISLAND. Atlas frames are numbered from 1, hence index + 1.
        return (Prefs.getLevel() > LevelScreen.LEVELS_IN_ONE_ISLAND * index) ? levelAtlas.findRegion("world", index + 1) :
                levelAtlas.findRegion("worldlocked", index + 1);
    }

    public TextureRegion getLevelPad(int level) {
        // A level pad shows as unlocked only when the saved level is strictly greater than the
        // given level.
        return (Prefs.getLevel() > level) ? levelAtlas.findRegion("unlocked") : levelAtlas.findRegion("locked");
    }

    public TextureRegion getLevelPanelTex() {
        return homeAtlas.findRegion("dialog");
    }

    public TextureRegion getLevelButtonTex() {
        return levelAtlas.findRegion("playbutton");
    }

    @SuppressWarnings("unused")
    public TextureRegion getLevelPagePointerTex(boolean getActive) {
        return (getActive) ? levelAtlas.findRegion("icpoint2") : levelAtlas.findRegion("icpoint1");
    }

    public TextureRegion getLeftTex() {
        return levelAtlas.findRegion("left");
    }

    public TextureRegion getRightTex() {
        return levelAtlas.findRegion("right");
    }

    public TextureRegion getLevelBG(boolean isPortrait) {
        return levelAtlas.findRegion("levelbg");
    }

    public TextureRegion getGameBGTex(boolean isPortrait,int island) {
        // The island number picks the background frame, so each island needs its own indexed
        // background region in the game atlas.
        return gameAtlas.findRegion("background",island);
    }

    /**
     * @return background tex of win dialog
     */
    @SuppressWarnings("unused")
    public TextureRegion getWinPanelTex() {
        return homeAtlas.findRegion("dialog");
    }



    @SuppressWarnings("unused")
    public TextureRegion getDialogPanelTex() {
        return homeAtlas.findRegion("dialog");
    }

    public TextureRegion getHomeButtonTex() {
        return gameAtlas.findRegion("home");
    }

    public TextureRegion getStarTex(boolean isCase) {
        // true gives star frame 0 and false gives frame 1.
        return (isCase) ? gameAtlas.findRegion("star", 0) :
                gameAtlas.findRegion("star", 1);
    }

    public TextureRegion getForwardButtonTex(ResultDialog.ResultType type) {
        // Only a WIN result gives the next button; every other result type gets retry.
        return (type == ResultDialog.ResultType.WIN) ?
                gameAtlas.findRegion("next") :
                gameAtlas.findRegion("retry");
    }
    public TextureRegion getSealHead() {
        return gameAtlas.findRegion("sealhead");
    }
    public TextureRegion getHingeStar() {
        return gameAtlas.findRegion("hingestar");
    }
    public TextureRegion getPictureFrame() {
        return homeAtlas.findRegion("picture-frame");
    }

    public TextureRegion getPictureUnKnown() {
        return homeAtlas.findRegion("picture-unknown");
    }

    public TextureRegion getHurdleBubble() {
        return gameAtlas.findRegion("hurdle");
    }

    public TextureRegion getRowBlastBubble() {
        return gameAtlas.findRegion("row");
    }

    /**
     * @return cloud bubble tex
     */
    public TextureRegion getCloudBubble() {
        return gameAtlas.findRegion("bubblecloud");
    }

    public TextureRegion getCloudRotator(){
        return gameAtlas.findRegion("bubbleCloudRotator");
    }

    public TextureRegion getPowerBubblePanel() {
        return gameAtlas.findRegion("powerPanel");
    }

    public TextureRegion getLabelBackTex() {
        return gameAtlas.findRegion("powerNumberPanel");
    }

    public TextureRegion getBombExplodeTex() {
        return gameAtlas.findRegion("bombSave");
    }

    public TextureRegion getBlackHoleTex(int depth) {
        return gameAtlas.findRegion("blackhole", depth);
    }

    public TextureRegion getLazyExplodeTex() {
        return gameAtlas.findRegion("lazyexplode");
    }

    public TextureRegion getCritterBubble() {
        return gameAtlas.findRegion("fishbase");
    }

    public TextureRegion getSingleCritter() {
        return gameAtlas.findRegion("fish");
    }

    public TextureRegion getSingleCritterCap() {
        return gameAtlas.findRegion("fishcap");
    }

    public TextureRegion getTriangularCritterBase() {
        return gameAtlas.findRegion("anglerfishbase");
    }

    public TextureRegion getTriangularCritter() {
        return gameAtlas.findRegion("anglerfish");
    }

    public TextureRegion getTriangularCritterCap() {
        return gameAtlas.findRegion("anglerfishcap");
    }


    public TextureRegion getPentagonCritterBase() {
        return gameAtlas.findRegion("octopusbase");
    }

    public TextureRegion getPentagonCritter() {
        return gameAtlas.findRegion("wolf");
    }

    public TextureRegion getPentagonCritterCap() {
        return gameAtlas.findRegion("octopuscap");
    }

    public TextureRegion getSharkBase() {
        return gameAtlas.findRegion("sharkbase");
    }
    public TextureRegion getSharkSpiral() {
        return gameAtlas.findRegion("sharkspiral");
    }
    public TextureRegion getSharkCap() {
        return gameAtlas.findRegion("sharkcap");
    }

    public TextureRegion getLauncherTex() {
        return gameAtlas.findRegion("launcherstand");
    }

    public TextureRegion getLauncherTexCap() {
        return gameAtlas.findRegion("launcher");
    }


    public TextureRegion getTargetImage(LevelData levelData){
        // The region name is chosen by the target type's ordinal, using the TARGET_NAME order.
        return gameAtlas.findRegion(TARGET_NAME[levelData.target_type.ordinal()]);
    }

    public TextureRegion getTopPortrait() {

        return gameAtlas.findRegion("top-portrait");
    }

    public TextureRegion getSwapeTex() {
        return gameAtlas.findRegion("swapper");
    }

    public TextureRegion getBottomPortrait() {
        return gameAtlas.findRegion("bottom-portrait");
    }

    public TextureRegion getTargetPanelLand(int targetType) {
        // targetType indexes texName: 0 score, 1 moves, 2 target, 3 level; any other value throws.
        return gameAtlas.findRegion(texName[targetType]);
    }

    public TextureRegion getPowerPanelLand() {
        return gameAtlas.findRegion("booster-landscape");
    }

    public TextureRegion getBucketBubbleTex(int index) {
        // Bucket bubble art is one indexed frame of the bubbles region per index.
        return gameAtlas.findRegion("bubbles", index);
    }

    public TextureRegion getPotTex() {
        // Each call loads a new caller-owned texture with linear filtering for smooth scaling.
        Texture texture = new Texture("image/1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return new TextureRegion(texture);
    }

    public TextureRegion getPotCapTex() {
        // Same as getPotTex: a new, caller-owned, linearly filtered texture per call.
        Texture texture = new Texture("image/2.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return new TextureRegion(texture);
    }


    public TextureRegion[] getArray(TextureRegion textureRegion, int col, int row) {
        // Tile size is the region size divided by the column and row counts, using integer
        // division. Example: an 800 by 100 region with col 8 and row 1 gives 100 by 100 tiles;
        // split then returns 1 row of 8 tiles.
        TextureRegion[][] tiles = textureRegion.split
                (textureRegion.getRegionWidth() / col,
                        textureRegion.getRegionHeight() / row);
        // Sized from what split actually returned, so any remainder pixels are dropped rather than
        // producing partial tiles.
        TextureRegion[] resultRegion = new TextureRegion[tiles[0].length * tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            for (int j = 0; j < tiles[i].length; j++) {
                // Flattens in row-major order: for 5 columns by 4 rows, tile (row 1, column 2)
                // goes to 1 * 5 + 2 = 7.
                resultRegion[i * tiles[i].length + j] = tiles[i][j];
            }
        }
        return resultRegion;
    }

    public TextureRegion getRainbowBubble() {
        return gameAtlas.findRegion("rainbow");
    }

    public TextureRegion getStoneBubble() {
        return gameAtlas.findRegion("stone");
    }

    public TextureRegion getFireBubble() {
        return gameAtlas.findRegion("fire");
    }

    public TextureRegion getHintLineTex(){
        return gameAtlas.findRegion("hintline");
    }

    public TextureRegion getShrinkGenerator() {
        return gameAtlas.findRegion("shrinkgenerator");
    }

    private TextureRegion getWoodenTex(int index) {
        return gameAtlas.findRegion("wood", index);
    }

    public TextureRegion getLazyTex() {
        return gameAtlas.findRegion("lazy");
    }

    public TextureRegion getRotatorTex() {
        return gameAtlas.findRegion("rotator");
    }

    public TextureRegion getBombTex() {
        return gameAtlas.findRegion("bomb");
    }

    private TextureRegion getBlankBubble() {
        return gameAtlas.findRegion("hollow");
    }
    private TextureRegion getHiddenTex(){
        return gameAtlas.findRegion("hidden");
    }
    private TextureRegion getMultiColorBubble() {
        return gameAtlas.findRegion("multicolor");
    }

    @SuppressWarnings("unused")
    private TextureRegion getSpelled() {
        return gameAtlas.findRegion("spelled");
    }


    @SuppressWarnings("unused")
    private TextureRegion getFreeze() {
        return gameAtlas.findRegion("freeze");
    }
    @SuppressWarnings("unused")
    private TextureRegion getLineExtender(boolean active) {
        return (active) ? gameAtlas.findRegion("lineextender",0) :
                gameAtlas.findRegion("lineextender",1);
    }


    public TextureRegion[] getWoodenPiece(){
        // findRegions returns every region packed under this name in index order; the copy gives
        // an empty array when none exist.
        Array<TextureAtlas.AtlasRegion> textureRegions= gameAtlas.findRegions("woodenpiece");
        TextureRegion[] textureRegion =new TextureRegion[textureRegions.size];
        for (int i = 0; i < textureRegion.length;i++){
            textureRegion[i] = textureRegions.get(i);
        }
        return textureRegion;
    }

    public TextureRegion[] getIcePiece(){
        // Same copy as getWoodenPiece, using the ice fragment regions.
        Array<TextureAtlas.AtlasRegion> textureRegions= gameAtlas.findRegions("icepiece");
        TextureRegion[] textureRegion =new TextureRegion[textureRegions.size];
        for (int i = 0; i < textureRegion.length;i++){
            textureRegion[i] = textureRegions.get(i);
        }
        return textureRegion;
    }

    public TextureRegion getStarDustTex(){
        return gameAtlas.findRegion("particle-star");
    }
    public TextureRegion getOutOfMovesTex(){
        return gameAtlas.findRegion("outofmoves");
    }

    /**
     Mini Animation Region
     */

    public TextureRegion[] getBubbleBlast() {
        // The blast sheet is one row of 8 frames, returned as an 8-element array.
        return getArray(gameAtlas.findRegion("normalbubblesprite"), 8, 1);
    }

    public TextureRegion[] getWaterRipple() {
        return getArray(gameAtlas.findRegion("falldownsprite"), 7, 1);
    }

    @SuppressWarnings("unused")
    public TextureRegion[] getBubbleSave() {
        // A 5 by 4 sheet gives 20 frames, ordered left to right and then top to bottom.
        return getArray(gameAtlas.findRegion("bombblast"), 5, 4);
    }
    public TextureRegion[] getSagaSave() {
        return getArray(gameAtlas.findRegion("saveModeExplosion"), 4, 4);
    }

    public TextureRegion[] getCloudSmokePuff() {
        return getArray(gameAtlas.findRegion("cloudblast"), 4, 4);
    }

    public TextureRegion[] getLineBlast() {
        // A 3 by 2 sheet gives six frames in row-major order.
        return getArray(gameAtlas.findRegion("rowblast"), 3, 2);
    }

    public TextureRegion[] getSharkBlast(){
        // A 7 by 3 sheet gives 21 frames; getShark below uses the same layout.
        return getArray(gameAtlas.findRegion("sharkblast"),7,3);
    }
    public TextureRegion[] getShark(){
        return getArray(gameAtlas.findRegion("shark"),7,3);
    }

    public TextureRegion[] getBoom(){
        return getArray(gameAtlas.findRegion("boom9"),5,1);
    }

    public TextureRegion[] getHollowBurst(){
        // A 9 by 2 sheet gives 18 frames.
        return getArray(gameAtlas.findRegion("hollowburst"),9,2);
    }

    public TextureRegion getHintTex(int level){
        TextureRegion textureRegion;

        // Only levels 0, 5, 7, 10, 12, 20 and 25 have hints, mapped in that order to HELP[0]
        // through HELP[6], and read from helpAtlas.
        switch (level) {
            case 0:
                textureRegion = helpAtlas.findRegion(HELP[0]);
                break;
            case 5:
                textureRegion = helpAtlas.findRegion(HELP[1]);
                break;
            case 7:
                textureRegion = helpAtlas.findRegion(HELP[2]);
                break;
            case 10:
                textureRegion = helpAtlas.findRegion(HELP[3]);
                break;
            case 12:
                textureRegion = helpAtlas.findRegion(HELP[4]);
                break;
            case 20:
                textureRegion = helpAtlas.findRegion(HELP[5]);
                break;
            case 25:
                textureRegion = helpAtlas.findRegion(HELP[6]);
                break;
            default:
                // Any other level gets an empty TextureRegion instead of null, so callers can hold
                // it without a null check.
                textureRegion = new TextureRegion();
                break;

        }

        return textureRegion;
    }


    private static class ImageAsset {
        TextureRegion fan, fanStand, rateButton, settingButton, playButton;

        ImageAsset(TextureAtlas atlas) {
        }

        public TextureRegion getFan() {
            return fan;
        }

    }

    @SuppressWarnings("unused")
    private static class ParticleAsset {
        public ParticleAsset(AssetManager assetManager) {
        }
    }

    @SuppressWarnings("unused")
    private static class MusicAsset {

        public MusicAsset(AssetManager assetManager) {
        }

    }

    @SuppressWarnings("unused")
    private static class SoundAsset {
        public SoundAsset(AssetManager assetManager) {
        }
    }

    @SuppressWarnings("unused")
    private static class BitmapFontAsset {
        public BitmapFont bitmapFont;
        public BitmapFont font;

        public BitmapFontAsset(AssetManager assetManager) {
        }
    }

    private static class AnimationAsset {
        public AnimationAsset(TextureAtlas atlas) {
        }
    }


    public class PrimeAsset {
        /**
         * Bubble colour regions in shuffled order; each entry keeps its original colour slot in
         * TextReg.index.
         */
        public ArrayList<TextReg> primeObjects;

        public PrimeAsset(TextureAtlas atlas) {
            primeObjects = new ArrayList<TextReg>();
            // Loads Constants.OBJECT_COLOR regions named bubble (1), bubble (2) and so on, tagging
            // each with its zero-based slot i.
            for (int i = 0; i < Constants.OBJECT_COLOR; i++)
                primeObjects.add(new TextReg(atlas.findRegion("bubble (" + (i + 1) + ")"), i));
            for (TextReg textureRegion : primeObjects) {
                // Sets linear filtering on each region's backing texture; regions that share a
                // page set the same filter more than once.
                textureRegion.textureRegion.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
            }
            // The list is shuffled once on construction and afterwards only when shuffleObject is
            // called again.
            shuffleObject();
        }

        public void shuffleObject() {
            // The random generator is seeded with the list size, so a given number of colours
            // always shuffles into the same order.
            Random random = new Random(primeObjects.size());
            for (int index = 0; index < primeObjects.size(); index++) {
                // Swaps each position with a random position from itself to the end. Example with
                // 5 entries: index 0 draws from 0 to 4, index 3 from 3 to 4, and index 4 swaps
                // with itself.
                Collections.swap(primeObjects, index, random.nextInt(primeObjects.size() - index) + index);
            }
        }

    }

    public class TextReg {
        public TextureRegion textureRegion;
        /**
         * Colour slot the region had before shuffling, so code can tell which colour a shuffled
         * entry is.
         */
        public int index;

        TextReg(TextureRegion textureRegion, int index) {
            this.textureRegion = textureRegion;
            this.index = index;
        }
    }

    public static class SplashAsset {
        /**
         * Logo built from the loading atlas that loadSplashData creates outside any manager.
         */
        final Image logo;

        SplashAsset(TextureAtlas atlas) {
            logo = new Image(atlas.findRegion(Resource.SplashResource.LOGO.value));
        }

    }

}
