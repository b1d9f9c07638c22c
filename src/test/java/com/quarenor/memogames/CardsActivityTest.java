/*
 * Robolectric tests of the card intro screen. Given a category and a word amount, the screen is
 * expected to show the cards one at a time and count them in tv_firstNumber. It then starts
 * PlayActivity with the shown words in order. Each test advances both the main looper's clock and
 * real time in 50 ms steps, so a timer driven by either one moves forward. Each loop is capped at
 * 30 seconds.
 */
package com.quarenor.memogames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CardsActivityTest {

    /** Runs the real intro timer: about 13 seconds. */
    @Test
    public void introSwipesDistinctWordsOfCategoryThenStartsPlayInCardOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardsActivity.class)
                .putExtra("category", "numbers").putExtra("wordsAmount", 10);
        CardsActivity activity = Robolectric.buildActivity(CardsActivity.class, intent).setup().get();
        // tv_secondNumber shows the total card count, here the requested wordsAmount of 10.
        assertEquals("10", activity.tv_secondNumber.getText().toString());

        List<String> counters = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        Intent started = null;
        // The cap ends the loop if PlayActivity never starts, and assertNotNull below then fails.
        long end = System.currentTimeMillis() + 30000;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String counter = activity.tv_firstNumber.getText().toString();
            // A word is recorded only when the counter text changes, so each card is captured once
            // however many steps it stays on top. For example, ten counter changes give ten
            // entries.
            if (counters.isEmpty() || !counters.get(counters.size() - 1).equals(counter)) {
                counters.add(counter);
                // Child 0 is the single card laid out, the top one. The cast requires the item
                // view itself to be a TextView.
                shown.add(((TextView) activity.cardStackView.getChildAt(0)).getText().toString());
            }
            // getNextStartedActivity returns null until an activity is started, and a non-null
            // result ends the loop.
            started = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }

        assertNotNull(started);
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), counters);
        List<String> words = started.getStringArrayListExtra("wordsUsed");
        // The words passed on must equal the cards in the order they were shown.
        assertEquals(shown, words);
        // Ten distinct words out of ten means no word repeats within a round.
        assertEquals(10, new HashSet<>(words).size());
        Set<String> numberWords = new HashSet<>();
        // Collects the string resources word_number1 to word_number35 by name, so every chosen
        // word must come from that pool.
        for (int i = 1; i <= 35; i++) {
            numberWords.add(activity.getString(activity.getResources()
                    .getIdentifier("word_number" + i, "string", activity.getPackageName())));
        }
        assertTrue(numberWords.containsAll(words));
        assertEquals("numbers", started.getStringExtra("category"));
        assertEquals(10, started.getIntExtra("wordsAmount", 0));
    }

    /**
     * One screen is destroyed after its first swipe, another in the second between its last
     * swipe and the game screen: neither goes on. About 13 seconds.
     */
    @Test
    public void destroyedScreenStopsItsIntroAndStartsNoPlay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardsActivity.class)
                .putExtra("category", "food").putExtra("wordsAmount", 10);
        // Both screens run on the same main looper. Each has its own layout manager, whose top
        // position tells how many cards it has swiped.
        ActivityController<CardsActivity> early =
                Robolectric.buildActivity(CardsActivity.class, intent).setup();
        ActivityController<CardsActivity> late =
                Robolectric.buildActivity(CardsActivity.class, intent).setup();
        CardStackLayoutManager earlyManager =
                (CardStackLayoutManager) early.get().cardStackView.getLayoutManager();
        CardStackLayoutManager lateManager =
                (CardStackLayoutManager) late.get().cardStackView.getLayoutManager();

        boolean earlyDestroyed = false;
        long lateDestroyedAt = 0;
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end
                && (lateDestroyedAt == 0 || System.currentTimeMillis() < lateDestroyedAt + 1500)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Top position 1 means exactly one card has been swiped off.
            if (!earlyDestroyed && earlyManager.getTopPosition() == 1) {
                early.pause().stop().destroy();
                earlyDestroyed = true;
            }
            // Top position 9 is the last of the ten cards, before the game screen would start.
            if (lateDestroyedAt == 0 && lateManager.getTopPosition() == 9) {
                late.pause().stop().destroy();
                lateDestroyedAt = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }

        // Fails if the late screen never reached its last card within 30 seconds.
        assertTrue(lateDestroyedAt > 0);
        // The early screen must not have swiped again after it was destroyed.
        assertEquals(1, earlyManager.getTopPosition());
        assertNull(shadowOf(early.get()).getNextStartedActivity());
        assertNull(shadowOf(late.get()).getNextStartedActivity());
    }
}
