package com.melnelin.vzcsd.ui.voice.adapter;

import android.content.Context;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.fastMatch.adapter.PollAdapter;

import java.util.List;

/**
 * Call tips shown in the ticker at the top of a call; scrolls like the matching screen's strip.
 */
public class NotePollAdapter extends PollAdapter {

    public NotePollAdapter(List<String> list, Context context) {
        super(list, context, R.layout.item_note_poll);
    }
}
