/*
 * Shows a list of groups. Each row holds a time label and a four-column grid of users backed by a
 * GridAdapter, plus a button that sends one greeting to the users selected in that grid. Each bind
 * builds a grid adapter for the row and keeps the grid's current selection through its listener.
 * The button opens OneKeyHiDialog, whose send callback joins the selected ids with commas and
 * passes them with the message to chat_quick. On success chat_quick broadcasts a finish event.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.message.RecListV4Bean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.OneKeyHiDialog;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.utils.httputils.NetWorkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import app.config.ApiConfig;

public class UserRecListNewAdapter extends RecyclerView.Adapter<UserRecListNewAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * The caller's list is stored as given, and getItemCount reads its current size.
     */
    private List<RecListV4Bean.ListBean> mList;
    /**
     * All rows share this field and each bind overwrites it, so afterwards it holds the adapter of
     * the position bound last.
     */
    private GridAdapter mGridAdapter;

    public UserRecListNewAdapter(Context context, List<RecListV4Bean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rec_list_new, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        // The grid adapter is created on every bind. Later binds swap in a new adapter holding the
        // users of the bound position.
        if (holder.mRecyclerView.getAdapter() == null) {
            mGridAdapter = new GridAdapter(mContext, mList.get(position).getUsers());
            holder.mRecyclerView.setAdapter(mGridAdapter);
        } else {
            mGridAdapter = new GridAdapter(mContext, mList.get(position).getUsers());
            // swapAdapter with true removes and recycles the grid's current item views before the
            // new adapter fills it.
            holder.mRecyclerView.swapAdapter(mGridAdapter, true);
        }
        holder.tv_time.setText(mList.get(position).getRec_time());
        //初始化默认选中
        // A single-element array lets the selection listener below replace the ids that the send
        // listener reads.
        final List<String>[] selectedIdHolder = new List[]{mGridAdapter.getUserIdList()};
        // Each selection change in the grid replaces the held ids with the grid's new list.
        mGridAdapter.setListener(new GridAdapter.SelectionListener() {
            @Override
            public void onClick(List<String> selectedPositions) {

                selectedIdHolder[0] = selectedPositions;
            }
        });

        holder.tvAllHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneKeyHiDialog oneKeyHiDialog = new OneKeyHiDialog(mContext);
                oneKeyHiDialog.setOnItemClickLis(new OneKeyHiDialog.OneKeyHiListener() {
                    @Override
                    public void onClickSend(String content) {
                        String selectedStr = "";
                        // For example, ids "12" and "34" build "12,34,", and the trim below leaves
                        // "12,34". An empty selection stays "" and is still sent.
                        for (String id : selectedIdHolder[0]) {
                            selectedStr += id + ",";
                        }
                        //去的尾逗号
                        if (selectedStr.length() > 0) {
                            selectedStr = selectedStr.substring(0, selectedStr.length() - 1);
                        }
                        chat_quick(selectedStr, content);
                    }
                });
                oneKeyHiDialog.show();
            }
        });


    }

    public void chat_quick(String userId, String content) {
        // Without a network the greeting is dropped with no message to the user.
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            return;
        }
        // The request is tagged with the context, so it can be cancelled together with other
        // requests under that tag.
        OkGo.<LzyResponse>post(ApiConfig.chatQuickUrl)
                .params("chat_userids", userId)//逗号分隔的用户ID，例如：1,2,3
                .params("content", content)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // On success an event with one_key_hi_finish set is posted through
                        // MessageEvent, so that subscribers can react to the completed greeting.
                        EventBean eventBean = new EventBean();
                        eventBean.setOne_key_hi_finish(true);
                        MessageEvent.getInstance().sendEventBean(eventBean);


                    }
                });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mRecyclerView;
        public TextView tvAllHi;
        public View view_line;
        public TextView tv_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView);
            view_line = itemView.findViewById(R.id.view_line);
            tvAllHi = itemView.findViewById(R.id.tv_all_hello);
            tv_time = itemView.findViewById(R.id.tv_time);
            // Four columns per grid, and auto-measure lets the nested grid size itself to its
            // content inside the outer row.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }
}
