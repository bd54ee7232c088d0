package com.melnelin.vzcsd.ui.voice.adapter;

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
 * Call tips shown in the ticker at the top of a call. The ticker scrolls on its own, so the
 * list repeats without end.
 */
public class NotePollAdapter extends RecyclerView.Adapter<NotePollAdapter.ViewHolder> {
    private List<String> mList;
    private final Context mContext;

    public NotePollAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setList(List<String> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_note_poll, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvContent.setText(mList.get(position % mList.size()));
    }

    @Override
    public int getItemCount() {
        return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
