/*
 * Feeds a RecyclerView with one card view per Spot, inflated from item_spot and showing that
 * spot's word. The list is read on each bind and count, so it is the adapter's only data.
 */
package com.quarenor.memogames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter showing one card for every spot, with the spot's word on it.
 */
public class CardStackAdapter extends RecyclerView.Adapter<CardStackAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so a caller that changes this list must notify the adapter
     * before the next layout.
     */
    private final List<Spot> spots;

    public CardStackAdapter(Context context, List<Spot> spots) {
        this.inflater = LayoutInflater.from(context);
        this.spots = spots;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets item_spot's layout params resolve
        // against the RecyclerView, which attaches the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_spot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_word.setText(spots.get(position).word);
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_word;

        ViewHolder(View view) {
            super(view);
            // Looked up once per inflated view, so binding a recycled holder only sets text.
            tv_word = view.findViewById(R.id.tv_word);
        }
    }
}
