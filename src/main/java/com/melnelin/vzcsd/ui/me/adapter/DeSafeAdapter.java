/*
 * Turns a list of penalty notices into pages showing user, content and time. The list passed in is
 * kept by reference, not copied, so changes to it appear only after the caller notifies the
 * adapter.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.security.DeSafeBean;

import java.util.List;

/**
 * Pages of the security-center banner: recent penalty notices (who, what, when). A null list
 * shows no page.
 */
public class DeSafeAdapter extends RecyclerView.Adapter<DeSafeAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never reached with a
     * null list.
     */
    private final List<DeSafeBean.ListDTO> mList;

    public DeSafeAdapter(List<DeSafeBean.ListDTO> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context, so the adapter needs none of its own.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_de_safe, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeSafeBean.ListDTO item = mList.get(position);
        DeSafeBean.ListDTO.UserProfileDTO profile = item.getUser_profile();
        // Concatenation binds tighter than the conditional, so a null profile gives an empty name;
        // otherwise, e.g., nick_name "abc" and id 1024 read "abc(ID:1024)".
        holder.tvName.setText(profile == null ? "" : profile.getNick_name() + "(ID:" + profile.getUser_profile_id() + ")");
        holder.tvContent.setText(item.getContent());
        holder.tvTime.setText(item.getCreated_at());
    }

    @Override
    public int getItemCount() {
        // Zero for a null list keeps the pager empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;
        TextView tvTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
