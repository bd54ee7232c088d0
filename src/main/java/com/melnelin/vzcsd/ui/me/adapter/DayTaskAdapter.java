/*
 * Lists daily tasks with icon, name, reward text and an action button, and forwards button taps to
 * a listener set by the host. Binding enables or disables each row's button from its status. The
 * click handler reads the row's adapter position at tap time and passes it with the item.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.me.DayTaskBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * Today's tasks of the daily task dialog. The button of a task shows buttong_text and hands the
 * task to the listener, unless its reward was claimed (status 2).
 */
public class DayTaskAdapter extends BaseRecyclerMoreAdapter<DayTaskBean.UserList> {

    /** Whether the user is a woman (gender 2), as the dialog passes it. */
    private final boolean isWoman;
    /**
     * May be null; taps are ignored until setOnClickListener is called.
     */
    private OnClickListener listener;

    public DayTaskAdapter(Context context, boolean isWoman) {
        super(context);
        this.isWoman = isWoman;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_daily, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DayTaskBean.UserList item = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoadeUtils.loadImage(item.getIcon(), viewHolder.iv_icon);
        viewHolder.tv_name.setText(item.getName());
        viewHolder.tv_desc.setText(item.getReward_desc());
        viewHolder.tv_button.setText(item.getButtong_text());
        // Status 2 disables the button, and a disabled view delivers no clicks, so the listener
        // never hears of claimed tasks; any other status, e.g. 0 or 1, leaves it tappable.
        viewHolder.tv_button.setEnabled(item.getButtong_status() != 2);
        viewHolder.tv_button.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so it reflects moves since binding; it
                // is RecyclerView.NO_POSITION (-1) while the row is being removed or before
                // layout.
                listener.onClick(holder.getAdapterPosition(), item);
            }
        });
    }

    /**
     * Receives the tapped row's position and its task.
     */
    public interface OnClickListener {
        void onClick(int position, DayTaskBean.UserList item);
    }

    /**
     * Finds the four views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name, tv_desc, tv_button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_button = itemView.findViewById(R.id.tv_button);
        }
    }
}
