/*
 * Tests the scoreboard's points kept in myPrefs. A rewarded ad adds 5 points. Buying a level
 * through the confirm dialog deducts its price only when the score covers it, stores the unlock
 * flag and shows the level as activated on a new screen.
 */
package com.quarenor.memogames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreboardActivityTest {

    private final SharedPreferences pref = RuntimeEnvironment.getApplication()
            .getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

    private ScoreboardActivity open(int score) {
        pref.edit().putInt("score", score).commit();
        return Robolectric.buildActivity(ScoreboardActivity.class).setup().get();
    }

    @Test
    public void rewardedAdAddsFivePoints() {
        ScoreboardActivity activity = open(12);
        activity.btn_viewAd.performClick();
        // 12 + 5 = 17, and both the stored value and the shown text must update.
        assertEquals(17, pref.getInt("score", 0));
        assertEquals("17", activity.tv_score.getText().toString());
    }

    @Test
    public void levelCostsPointsOnlyWhenEnoughAndStaysActivated() {
        // 99 is one short of the 100 that hard costs in the case below.
        ScoreboardActivity poor = open(99);
        poor.btn_scoreboard_activateHard.performClick();
        Dialogs.click(R.string.scoreboard_buyConfirm);
        // With too few points, a toast is shown and neither the score nor the flag changes.
        assertEquals(poor.getString(R.string.scoreboard_notEnoughPoints), ShadowToast.getTextOfLatestToast());
        assertEquals(99, pref.getInt("score", 0));
        assertFalse(pref.getBoolean("difHardUnlocked", false));
        Dialogs.click(R.string.scoreboard_buyCancel);
        // Cancel must close the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ScoreboardActivity rich = open(160);
        rich.btn_scoreboard_activateMedium.performClick();
        Dialogs.click(R.string.scoreboard_buyConfirm);
        // Medium costs 50: 160 - 50 = 110.
        assertEquals(110, pref.getInt("score", 0));
        rich.btn_scoreboard_activateHard.performClick();
        Dialogs.click(R.string.scoreboard_buyConfirm);
        // Hard costs 100: 110 - 100 = 10.
        assertEquals(10, pref.getInt("score", 0));
        assertEquals("10", rich.tv_score.getText().toString());
        assertTrue(pref.getBoolean("difMediumUnlocked", false) && pref.getBoolean("difHardUnlocked", false));

        // A newly built screen reads the stored flags, so both buttons must show the activated
        // text.
        ScoreboardActivity reopened = Robolectric.buildActivity(ScoreboardActivity.class).setup().get();
        assertEquals("Активировано", reopened.btn_scoreboard_activateMedium.getText().toString());
        assertEquals("Активировано", reopened.btn_scoreboard_activateHard.getText().toString());
    }
}
