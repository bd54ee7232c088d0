// Stand-in for the face-beauty SDK's UI module: a filter item of the panel, shown as its title.
package com.calnorel.fb_effect.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.fb_effect.model.FBEffectFilterConfig;

import me.drakeet.multitype.ItemViewBinder;

public class FBEffectFilterItemViewBinder extends ItemViewBinder<FBEffectFilterConfig.FBEffectFilter, FBEffectFilterItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FBEffectFilterConfig.FBEffectFilter item) {
        ((TextView) holder.itemView).setText(item.getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
