// Stand-in for the card stack library's CardStackLayoutManager, which no registry here serves:
// lays out the top card over the whole view; no drag gestures.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private int topPosition = 0;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition < state.getItemCount()) {
            View card = recycler.getViewForPosition(topPosition);
            // A recycled card may still be where its swipe left it.
            card.setTranslationX(0);
            card.setTranslationY(0);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
    }

    /** Drag gestures are not part of this stand-in, so the allowed directions go unused. */
    public void setDirections(List<Direction> directions) {
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    SwipeAnimationSetting getSwipeAnimationSetting() {
        return swipeAnimationSetting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /** Moves to the next card and tells the listener, in the direction of the swipe setting. */
    void swipeTopCard() {
        if (topPosition < getItemCount()) {
            topPosition++;
            requestLayout();
            listener.onCardSwiped(swipeAnimationSetting.getDirection());
        }
    }
}
