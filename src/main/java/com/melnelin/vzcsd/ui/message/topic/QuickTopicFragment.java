/*
 * Shows a list of quick texts passed in through getInstance. Tapping one posts a QuickTextEvent
 * carrying that text on the default EventBus. The texts travel in the fragment's arguments, so a
 * recreated fragment rebuilds the same list in init.
 */
package com.melnelin.vzcsd.ui.message.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.databinding.ItemQuickTextBinding;
import com.melnelin.vzcsd.event.QuickTextEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One page of the quick-text dialog. Tapping a text posts it as a QuickTextEvent: the chat sends
 * it and the dialog closes.
 */
public class QuickTopicFragment extends BaseFragment {
    private RecyclerView mRecyclerView;

    public static QuickTopicFragment getInstance(List<String> list) {
        QuickTopicFragment fragment = new QuickTopicFragment();
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList for the bundle; a null list throws here.
        bundle.putStringArrayList("list", new ArrayList<>(list));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        mRecyclerView = new RecyclerView(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        return mRecyclerView;
    }

    @Override
    public void init() {
        TextAdapter adapter = new TextAdapter();
        mRecyclerView.setAdapter(adapter);
        // Without arguments the adapter stays empty.
        if (getArguments() != null) {
            adapter.updateItems(getArguments().getStringArrayList("list"));
        }
    }

    /**
     * An inner class, because its constructor reads the fragment's mActivity, which must already
     * be set when init runs.
     */
    private class TextAdapter extends BaseRecyclerMoreAdapter<String> {

        TextAdapter() {
            super(mActivity);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemQuickTextBinding binding = ItemQuickTextBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String text = mDatas.get(position);
            // bind looks the child views up again on every bind, since the holder keeps no
            // binding.
            ItemQuickTextBinding.bind(holder.itemView).tvContent.setText(text);
            // The text is captured at bind time, so each tap posts the text of the item this cell
            // was last bound to.
            holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new QuickTextEvent(text)));
        }
    }
}
