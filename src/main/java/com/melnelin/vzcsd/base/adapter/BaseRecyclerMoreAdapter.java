package com.melnelin.vzcsd.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T for subclasses that build their own holders (one or
 * several types). The list changes only through the methods below, which notify the view.
 */
public abstract class BaseRecyclerMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    public BaseRecyclerMoreAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the rows with a copy of items (null clears them).
     */
    public void updateItems(List<T> items) {
        mDatas = new ArrayList<>();
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends items after the current rows.
     */
    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) return;
        int start = mDatas.size();
        mDatas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Puts items before the current rows (older history above what is shown).
     */
    public void addTopItems(List<T> items) {
        if (items == null || items.isEmpty()) return;
        mDatas.addAll(0, items);
        notifyItemRangeInserted(0, items.size());
    }

    public void addEndItem(T item) {
        mDatas.add(item);
        notifyItemInserted(mDatas.size() - 1);
    }

    public void replaceItem(T item, int position) {
        if (position < 0 || position >= mDatas.size()) return;
        mDatas.set(position, item);
        notifyItemChanged(position);
    }

    public void removeItem(T item) {
        int position = mDatas.indexOf(item);
        if (position < 0) return;
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void removeAllItems() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public int getDataSize() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
