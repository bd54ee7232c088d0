/*
 * Holds each tip as a key and a text in two parallel lists, and shows the texts in order through
 * an inner adapter that builds a 12sp yellow TextView per row. Adding first clears earlier tips of
 * the same key, then appends the new tip at the bottom, notifies the adapter of that one insertion
 * and scrolls to it.
 */
package com.melnelin.vzcsd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * System tips list of the call screen. A tip added with a key replaces the earlier tip of that key
 * and can be removed by it; plain tips use key 0 and stay.
 */
public class SystemMessageRecycler extends RecyclerView {
    /**
     * keys and items stay index-aligned: every change adds or removes at the same index in both.
     */
    private final List<Integer> keys = new ArrayList<>();
    private final List<String> items = new ArrayList<>();

    public SystemMessageRecycler(@NonNull Context context) {
        this(context, null);
    }

    public SystemMessageRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void addItem(String text) {
        addItem(0, text);
    }

    public void addItem(int key, String text) {
        removeItem(key);
        keys.add(key);
        items.add(text);
        getAdapter().notifyItemInserted(items.size() - 1);
        scrollToPosition(items.size() - 1);
    }

    public void removeItem(int key) {
        // Walking backward keeps the indices still to visit valid after a removal: keys [0,5,5]
        // with key 5 remove index 2, then index 1, each notified at its own position.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (key != 0 && keys.get(i) == key) {
                keys.remove(i);
                items.remove(i);
                getAdapter().notifyItemRemoved(i);
            }
        }
    }

    private class MessageAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            textView.setTextColor(Color.parseColor("#FFE35D"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // 4dp in pixels, for example 12 at density 3.
            int padding = (int) (4 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
