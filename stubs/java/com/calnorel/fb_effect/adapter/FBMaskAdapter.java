// Stand-in for the face-beauty SDK's UI module: the mask items of the panel, each shown as its title.
package com.calnorel.fb_effect.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.fb_effect.model.FBMaskConfig;

import java.util.List;

public class FBMaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<FBMaskConfig.FBMask> items;

    public FBMaskAdapter(List<FBMaskConfig.FBMask> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
