/*
 * Checks that the game's saved settings start at their first-run values and survive a restart.
 * Each test builds a GameHost, which clears the Prefs singleton and launches the activity, then
 * keeps Prefs.getPrefs() as the live instance. A restart is imitated by clearing the static
 * Prefs.prefs again, so the next getPrefs() builds a new instance, and values written before must
 * come back through it. Most settings go through static getters and setters, while level stars go
 * through an instance.
 */
package com.ng.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ng.bubble.fb.Fb;
import com.renrizo.bubbleshooter.GameHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    private Prefs prefs;

    @Before
    public void start() {
        new GameHost();
        prefs = Prefs.getPrefs();
    }

    /** What a new start of the game reads back. */
    private Prefs reload() {
        // Dropping the singleton makes the next getPrefs() load anew instead of handing back the
        // cached object.
        Prefs.prefs = null;
        return Prefs.getPrefs();
    }

    @Test
    public void firstRunDefaults() {
        // Robolectric gives each test fresh application state, so these are the values a first
        // install reads.
        assertEquals(1, Prefs.getLevel());
        assertEquals(5, Prefs.getHeart());
        assertEquals(21, Prefs.getDiamond());
        assertEquals(3, Prefs.getTotalFireBubbles());
        assertEquals(3, Prefs.getTotalStoneBubbles());
        assertEquals(3, Prefs.getTotalRainbowBubbles());
        assertEquals(3, Prefs.getTotalLineExtender());
        assertTrue(Prefs.hasSound());
        assertTrue(Prefs.hasMusic());
        assertTrue(Prefs.isPortrait());
        assertEquals(1.0f, Prefs.getMusicVolume(), 0);
        assertEquals(1.0f, Prefs.getFxVolume(), 0);
        assertEquals(120, Prefs.getRenewalTime());
        assertNull(Prefs.getFacebook());
        for (int i = 0; i < Constants.TOTAL_LEVEL; i++)
            assertEquals(0, prefs.getLevelStar(i));
    }

    @Test
    public void everySettingIsSavedAndReadBack() {
        // Every value set here differs from its default, so a read that fell back to the default
        // would fail below.
        Prefs.setLevel(12);
        Prefs.setHeart(2);
        Prefs.setDiamond(40);
        Prefs.setFireBubble(7);
        Prefs.setStoneBubble(8);
        Prefs.setRainbowBubble(9);
        Prefs.setLineExtender(10);
        Prefs.setSound(false);
        Prefs.setMusic(false);
        Prefs.setOrienation(false);
        prefs.setMusicVolume(0.25f);
        Prefs.setFxVolume(0.5f);
        Prefs.setRenewalTime(300);
        Prefs.setFacebook(new Fb());
        prefs.setLevelStar(3, 2);
        // The last index checks the upper edge of the star storage.
        prefs.setLevelStar(Constants.TOTAL_LEVEL - 1, 3);

        Prefs saved = reload();
        assertEquals(12, Prefs.getLevel());
        assertEquals(2, Prefs.getHeart());
        assertEquals(40, Prefs.getDiamond());
        assertEquals(7, Prefs.getTotalFireBubbles());
        assertEquals(8, Prefs.getTotalStoneBubbles());
        assertEquals(9, Prefs.getTotalRainbowBubbles());
        assertEquals(10, Prefs.getTotalLineExtender());
        assertFalse(Prefs.hasSound());
        assertFalse(Prefs.hasMusic());
        assertFalse(Prefs.isPortrait());
        assertEquals(0.25f, Prefs.getMusicVolume(), 0);
        assertEquals(0.5f, Prefs.getFxVolume(), 0);
        assertEquals(300, Prefs.getRenewalTime());
        assertNotNull(Prefs.getFacebook());
        assertEquals(2, saved.getLevelStar(3));
        assertEquals(3, saved.getLevelStar(Constants.TOTAL_LEVEL - 1));
        // Level 4 was never set, so this shows that setting level 3 did not write its neighbours.
        assertEquals(0, saved.getLevelStar(4));

        // Clearing the Facebook value must persist too, not leave the last saved one in place.
        Prefs.setFacebook(null);
        reload();
        assertNull(Prefs.getFacebook());
    }
}
