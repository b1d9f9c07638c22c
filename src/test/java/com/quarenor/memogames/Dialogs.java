/*
 * Test helper used by the category and scoreboard tests to press a dialog button by its string
 * resource.
 */
package com.quarenor.memogames;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.shadows.ShadowDialog;

/** Clicks a button of the dialog shown last, found by its text. */
final class Dialogs {
    static void click(int textId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = dialog.getContext().getString(textId);
        // Takes the dialog's own layout, the first child of the content frame, and scans only its
        // direct children, so a nested button is not found.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(text)) {
                child.performClick();
                return;
            }
        }
        // Fails the test and names the missing text.
        throw new AssertionError("no dialog button " + text);
    }
}
