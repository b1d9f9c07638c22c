/*
 * Tests the category screen. Clicking a category card shows a level dialog, and choosing a level
 * starts CardsActivity with the category key and a word amount: easy 10, medium 15, hard 20. A
 * level not unlocked in the myPrefs preferences instead shows a toast and starts nothing.
 */
package com.quarenor.memogames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * Clicks the card, then the dialog button whose text matches levelId. Returns the started
     * intent, or null when nothing started.
     */
    private Intent choose(CategoryActivity activity, int cardId, int levelId) {
        activity.findViewById(cardId).performClick();
        Dialogs.click(levelId);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void categoryAndEasyStartCardsWithTenWords() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        Intent started = choose(activity, R.id.btn_category_sport, R.string.game_difficultyEasy);
        assertEquals(CardsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("sport", started.getStringExtra("category"));
        assertEquals(10, started.getIntExtra("wordsAmount", 0));
    }

    @Test
    public void lockedLevelsShowToastAndUnlockedOnesStart() {
        CategoryActivity locked = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        for (int level : new int[] {R.string.game_difficultyMedium, R.string.game_difficultyHard}) {
            ShadowToast.reset();
            // This runs before any flag is written, so both levels are expected to be locked.
            assertNull(choose(locked, R.id.btn_category_food, level));
            assertEquals(locked.getString(R.string.category_error_mediumLevel), ShadowToast.getTextOfLatestToast());
            // After a refused choice, the dialog must still be showing.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }

        // commit writes synchronously, so the screen built next reads both flags.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("difMediumUnlocked", true).putBoolean("difHardUnlocked", true).commit();
        CategoryActivity unlocked = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        Intent medium = choose(unlocked, R.id.btn_category_geo, R.string.game_difficultyMedium);
        assertEquals("geo", medium.getStringExtra("category"));
        assertEquals(15, medium.getIntExtra("wordsAmount", 0));
        Intent hard = choose(unlocked, R.id.btn_category_plants, R.string.game_difficultyHard);
        assertEquals("plants", hard.getStringExtra("category"));
        assertEquals(20, hard.getIntExtra("wordsAmount", 0));
    }
}
