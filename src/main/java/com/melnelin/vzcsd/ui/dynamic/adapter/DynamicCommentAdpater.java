/*
 * RecyclerView adapter for a moment's comments, built on BaseRecyclerMoreAdapter's mDatas. Each
 * row shows the writer's avatar, name, text and time, and a tap on the avatar opens that user's
 * page. A long press checks the current user against the moment's author and the comment's writer.
 * If either matches, it opens RemoveCommentDialog with deleteComment as its callback, and the row
 * is removed only after the server accepts the delete.
 */
package com.melnelin.vzcsd.ui.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.dynamic.CommentListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.RemoveCommentDialog;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;

import app.config.ApiConfig;

/**
 * A moment's comments. userId is the moment's author: the author and the writer of a comment may
 * delete it with a long press (RemoveCommentDialog).
 */
public class DynamicCommentAdpater extends BaseRecyclerMoreAdapter<CommentListBean.ListEntity> {
    private final int commentId;
    /**
     * Stays 0 until setUserId is called; until then the long press works only on the current
     * user's own comments, barring a current id of 0.
     */
    private int userId;

    public DynamicCommentAdpater(Context context, int commentId) {
        super(context);
        this.commentId = commentId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentListBean.ListEntity comment = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoadeUtils.loadImage(comment.getAvatar(), viewHolder.iv_head);
        viewHolder.tv_name.setText(comment.getNick_name());
        viewHolder.tv_content.setText(comment.getContent());
        viewHolder.tv_time.setText(comment.getCreate_time());
        viewHolder.iv_head.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, comment.getUser_id()));
        // The current user id is read at bind time and kept in the long-press listener.
        int me = Shareds.getInstance().getUserId();
        viewHolder.itemView.setOnLongClickListener(v -> {
            // Example: with the current id 5 and author 5, every comment can be removed; with the
            // current id 7 and author 5, only comments written by 7 can. Returning false leaves
            // the long press unconsumed.
            if (me != userId && me != comment.getUser_id()) {
                return false;
            }
            new RemoveCommentDialog(mContext, comment, this::deleteComment).show();
            return true;
        });
    }

    private void deleteComment(CommentListBean.ListEntity comment) {
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.momentCommentDelUrl)
                .params("comment_id", comment.getComment_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // This runs only on a successful response, so a failed delete leaves the
                        // row in place.
                        removeItem(comment);
                    }
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
