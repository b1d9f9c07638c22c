/*
 * Tests the guessing screen with four words. Answers count when they match ignoring case and
 * surrounding spaces, and after the fourth answer ResultActivity starts with the count, category
 * and word amount.
 */
package com.quarenor.memogames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    @Test
    public void typedAnswersGiveResultTheRightCount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putStringArrayListExtra("wordsUsed", new ArrayList<>(List.of("кошка", "Москва", "сто", "лев")))
                .putExtra("category", "geo").putExtra("wordsAmount", 4);
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();

        // Trace: кошка matches. "  москва " trims and matches Москва ignoring case. двести differs
        // from сто, and the empty answer misses лев, so the result is 2.
        for (String answer : new String[] {"кошка", "  москва ", "двести", ""}) {
            activity.et_play_answer.setText(answer);
            activity.btn_play_confirm.performClick();
            // After the first answer, the counter moves to the second word's number.
            if (answer.equals("кошка")) {
                assertEquals("2", activity.tv_firstNumber.getText().toString());
            }
        }

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("result", -1));
        assertEquals("geo", started.getStringExtra("category"));
        assertEquals(4, started.getIntExtra("wordsAmount", 0));
    }
}
