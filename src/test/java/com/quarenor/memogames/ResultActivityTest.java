/*
 * Tests the result screen's scoring. Each test seeds a score of 7 in myPrefs, opens ResultActivity
 * with a result and a word amount, then checks the stored score, the bonus row and where the
 * buttons lead.
 */
package com.quarenor.memogames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * This is the same preferences file the screens read and write.
     */
    private final SharedPreferences pref = RuntimeEnvironment.getApplication()
            .getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

    private ResultActivity open(int result, int wordsAmount) {
        // commit writes before the activity is built, so the activity sees 7 as the prior score.
        pref.edit().putInt("score", 7).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("category", "food").putExtra("result", result).putExtra("wordsAmount", wordsAmount);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void perfectRoundAddsBonusAndAgainAndMenuStartTheirScreens() {
        ResultActivity activity = open(20, 20);
        // A perfect 20 of 20 is expected to add 4: 7 + 4 = 11.
        assertEquals(11, pref.getInt("score", 0));
        assertEquals(View.VISIBLE, activity.ll_scoreboard.getVisibility());
        assertEquals("4", activity.tv_result_earnedAmount.getText().toString());

        activity.btn_result_again.performClick();
        // Again restarts the cards with the same category and word amount.
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("food", again.getStringExtra("category"));
        assertEquals(20, again.getIntExtra("wordsAmount", 0));
        activity.btn_result_menu.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void imperfectRoundKeepsScoreAndHidesBonus() {
        ResultActivity activity = open(14, 15);
        // 14 of 15 is one short of perfect, so no points are added.
        assertEquals(7, pref.getInt("score", 0));
        // The bonus row is expected to be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.ll_scoreboard.getVisibility());
    }
}
