// Stand-in for the card stack library's CardStackView, which no registry here serves:
// a RecyclerView that shows its top card and takes it off on swipe().
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the top card off on the UI thread once its swipe animation would have ended, so it
     * may be called from any thread.
     */
    public void swipe() {
        final CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.swipeTopCard();
            }
        }, manager.getSwipeAnimationSetting().getDuration());
    }
}
