/*
 * Feeds a RecyclerView with text tips that seem endless: whenever the list has entries the item
 * count is Integer.MAX_VALUE, and each position wraps onto the list by its remainder. Each row
 * inflates the given layout (item_poll by default) and writes its tip into tv_content.
 */
package com.melnelin.vzcsd.ui.fastMatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;

import java.util.List;

/**
 * Tips shown in the gliding strip of the matching screen. The strip scrolls on its own, so the
 * list repeats without end.
 */
public class PollAdapter extends RecyclerView.Adapter<PollAdapter.ViewHolder> {
    private List<String> mList;
    private final Context mContext;
    private final int layoutId;

    public PollAdapter(List<String> list, Context context) {
        this(list, context, R.layout.item_poll);
    }

    /**
     * Subclasses pass their own row layout, which must hold a TextView with id tv_content for
     * ViewHolder to find.
     */
    protected PollAdapter(List<String> list, Context context, int layoutId) {
        this.mList = list;
        this.mContext = context;
        this.layoutId = layoutId;
    }

    /**
     * Only swaps the reference; rows already on screen keep their text until they are bound again.
     */
    public void setList(List<String> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Wraps the huge position onto the list, e.g. with 3 tips position 7 shows index 7 % 3 =
        // 1; with an empty list the count is 0, so this never runs.
        holder.tvContent.setText(mList.get(position % mList.size()));
    }

    @Override
    public int getItemCount() {
        return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
