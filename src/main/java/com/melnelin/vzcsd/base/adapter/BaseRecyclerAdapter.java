package com.melnelin.vzcsd.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with a subclass-chosen holder type.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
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

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
