package com.melnelin.vzcsd.ui.voice.adapter;

import android.content.Context;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.message.adapter.MsgUserTagAdapter;

/**
 * The other user's tags on the voice call screen.
 */
public class VoiceTagAdapter extends MsgUserTagAdapter {

    public VoiceTagAdapter(Context context) {
        super(context, R.layout.item_voice_tag);
    }
}
