/*
 * Builds its own grid in code, with no layout file: eight columns of text cells holding the emoji,
 * followed by one delete cell. Every tap goes through onEmojiClick, which does nothing until
 * setEditText has bound an input. An emoji replaces the current selection, or is inserted at the
 * caret when nothing is selected, and the delete cell calls the input's backspace.
 */
package com.melnelin.vzcsd.ui.message.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.utils.PUtil;
import com.vanniktech.emoji.EmojiEditText;

/**
 * The emoji page of the chat input: the emoticons U+1F600 to U+1F64F in a grid, then a delete
 * key. A tap types into the bound input at the cursor.
 */
public class EmojiFragment0 extends Fragment {
    private static final int FIRST = 0x1F600;
    /**
     * The COUNT emoji take positions 0 to COUNT - 1, and position COUNT is the delete cell, so the
     * grid holds COUNT + 1 cells.
     */
    private static final int COUNT = 0x50;
    private static final int SPAN = 8;

    private EmojiEditText editText;

    public void setEditText(EmojiEditText editText) {
        this.editText = editText;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN));
        recyclerView.setAdapter(new EmojiAdapter());
        return recyclerView;
    }

    private void onEmojiClick(int position) {
        if (editText == null) {
            return;
        }
        if (position == COUNT) {
            editText.backspace();
            return;
        }
        Editable text = editText.getText();
        // Selection offsets are -1 when the input has no selection, so they are clamped to 0. min
        // and max put them in order, because the start can lie after the end when a selection was
        // dragged backwards.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // Position 3 gives code point 0x1F603. toChars turns it into a surrogate pair, so two
        // chars are inserted.
        text.replace(Math.min(start, end), Math.max(start, end), new String(Character.toChars(FIRST + position)));
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(24);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PUtil.dip2px(44)));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The last cell is the delete key.
            ((TextView) holder.itemView).setText(position == COUNT ? "\u232B" : new String(Character.toChars(FIRST + position)));
            holder.itemView.setOnClickListener(v -> onEmojiClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return COUNT + 1;
        }
    }
}
