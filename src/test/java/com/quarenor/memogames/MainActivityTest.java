/*
 * Checks that the manifest's launcher opens MainActivity and that its two buttons start the
 * category and scoreboard screens.
 */
package com.quarenor.memogames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app from the manifest's launcher, as a player does. */
    @Test
    public void launcherStartsMenuWhoseButtonsOpenTheirScreens() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving through the package manager checks the manifest's launcher entry instead of
        // naming the activity directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        activity.findViewById(R.id.btn_main_play).performClick();
        assertEquals(CategoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_main_scoreboard).performClick();
        assertEquals(ScoreboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
