package com.melnelin.vzcsd.view.flowview;

import android.view.View;

import java.util.List;

/**
 * The tags of a TagFlowLayout: getView makes each tag's view; onSelected hears a tap on one.
 * notifyDataChanged makes every tag again.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    public void onSelected(int position, View view) {
    }

    /**
     * mbg and mTxt are the layout's tag background and text colour resources (0 when unset).
     */
    public abstract View getView(FlowLayout parent, int position, T t, int mbg, int mTxt);
}
