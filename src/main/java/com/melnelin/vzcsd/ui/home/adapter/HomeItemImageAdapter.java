/*
 * Shows a list of image strings, passing each one to ImageLoadeUtils.loadCornerImage with radius 4
 * to load into the row's img view. Rows use item_home_photo_list by default, or the layout id
 * given to the second constructor. Either layout needs a view with id img, because ViewHolder
 * finds that view once and binding writes into it for every row.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

public class HomeItemImageAdapter extends BaseRecyclerMoreAdapter<String> {

    private int itemViewId;

    public HomeItemImageAdapter(Context context) {
        super(context);
        itemViewId = R.layout.item_home_photo_list;
    }

    public HomeItemImageAdapter(Context context, int itemViewId) {
        super(context);
        this.itemViewId = itemViewId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String bean = mDatas.get(position);
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder holder1 = (ViewHolder) holder;
        ImageLoadeUtils.loadCornerImage(mContext, bean, 4, holder1.img);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(itemViewId, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // img is null when the chosen layout has no view with this id.
            img = itemView.findViewById(R.id.img);
        }
    }


}
