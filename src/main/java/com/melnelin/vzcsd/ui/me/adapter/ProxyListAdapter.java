/*
 * Adapter for the proxy list. It holds AuditRecordsBean items and inflates an item_proxylist row
 * for each one. ViewHolder looks up the avatar and three text views once per inflated row, so
 * later binds need not search the layout again.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.annotation.SuppressLint;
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
import com.melnelin.vzcsd.bean.invite.AuditRecordsBean;

/**
 * 代理列表
 */
public class ProxyListAdapter extends BaseRecyclerMoreAdapter<AuditRecordsBean> {

    /**
     * Set from the constructor argument; onCreateViewHolder inflates rows with it.
     */
    private Context mContext;

    public ProxyListAdapter(Context context){
        super(context);
        mContext = context;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so it gets the
        // RecyclerView's layout params while the RecyclerView itself attaches it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_proxylist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {


    }


    /**
     * Static, so it keeps no reference to the adapter; the found views stay with the holder when
     * it is recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView civ_head;
        private TextView tv_recommender_nickname,tv_user_id,tv_promotion_id;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_recommender_nickname = itemView.findViewById(R.id.tv_recommender_nickname);
            tv_user_id = itemView.findViewById(R.id.tv_user_id);
            tv_promotion_id = itemView.findViewById(R.id.tv_promotion_id);

        }
    }
}
