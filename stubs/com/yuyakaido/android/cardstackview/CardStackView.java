// Stand-in for the card stack library's CardStackView, which no registry here serves:
// a RecyclerView that shows its top card and slides it off on swipe().
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slides the top card out in the swipe setting's direction, then takes it off. Like any
     * view animation, this must be called on the UI thread.
     */
    public void swipe() {
        final CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
        SwipeAnimationSetting setting = manager.getSwipeAnimationSetting();
        View card = getChildAt(0);
        if (card == null) {
            return;
        }
        ViewPropertyAnimator animator = card.animate()
                .setDuration(setting.getDuration())
                .setInterpolator(setting.getInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        manager.swipeTopCard();
                    }
                });
        switch (setting.getDirection()) {
            case Left:
                animator.translationX(-getWidth());
                break;
            case Right:
                animator.translationX(getWidth());
                break;
            case Top:
                animator.translationY(-getHeight());
                break;
            case Bottom:
                animator.translationY(getHeight());
                break;
        }
        animator.start();
    }
}
