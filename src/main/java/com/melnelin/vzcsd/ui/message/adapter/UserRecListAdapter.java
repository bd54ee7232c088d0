/*
 * Shows a list of users, one row per ListBean, and lets a row's button start a chat with that
 * user. onBindViewHolder passes each bean to the holder's bind, which fills in the avatar,
 * nickname, age and gender badge and sets two click listeners. Tapping the row opens the user's
 * detail screen, and tapping the button calls chat_start. chat_start posts the user id and, on
 * success, opens ChatActivity with the returned IM account. On a server error it shows either a
 * top-up dialog or a toast. The list data and the context come from BaseRecyclerMoreAdapter.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.home.StartChatBean;
import com.melnelin.vzcsd.bean.message.UserRecListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import app.config.ApiConfig;

public class UserRecListAdapter extends BaseRecyclerMoreAdapter<UserRecListBean.ListBean> {


    public UserRecListAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rec_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(mDatas.get(position));
    }

    /**
     * An inner, non-static class, so bind can read the adapter's mContext and call chat_start.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_btn_state)
        TextView tv_btn_state;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bind(UserRecListBean.ListBean bean) {
            ImageLoadeUtils.loadImage(bean.getAvatar(), iv_head);
            tv_nickname.setText(bean.getNick_name());
            //更改性别
            Drawable drawable;
            // Gender 1 gets the first badge background and icon, and any other value, including 0
            // or an unknown code, gets the second pair.
            if (bean.getGender() == 1) {
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);

            } else {
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
            }
            // setCompoundDrawables draws nothing unless bounds are set, so the icon gets its
            // minimum size before it is placed left of the age text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_sex.setCompoundDrawables(drawable, null, null, null);
            // Concatenating with an empty string turns the int age into text, because passing the
            // int itself would be read as a string resource id.
            tv_sex.setText(bean.getAge() + "");


            // Both listeners are set again on every bind and replace those of the recycled row, so
            // each one captures the bean bound now.
            tv_btn_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chat_start(bean.getUser_id());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailNewActivity.toActivity(mContext,bean.getUser_id());
                }
            });
        }
    }


    /**
     * The request is tagged with this adapter, so OkGo can cancel it by that tag. The
     * loading-dialog calls cast mContext to BaseActivity, so the adapter must be built with one.
     */
    private void chat_start(int userId) {
        OkGo.<LzyResponse<StartChatBean>>post(ApiConfig.chatStartUrl)
                .params("chat_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        if (response.getException() instanceof MyServerException) {
                            // Code 300001 shows a dialog with the server's message, and its OK
                            // button opens TopUpMoneyActivity. Any other server code only shows
                            // the message as a toast.
                            if (((MyServerException) response.getException()).getCode() == 300001) {
                                CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                                dialog.setShowHint(((MyServerException) response.getException()).getMsg());
                                dialog.setOkText("去充值");
                                dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else {
                                ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                            }
                        } else {
                            // Failures that are not MyServerException fall through to
                            // JsonCallback's default handling.
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onStart shows the loading dialog and onFinish closes it, so the dialog
                        // covers the whole request whatever the outcome.
                        if (mContext != null) {
                            ((BaseActivity) mContext).closeLoadingDialog();
                        }
                    }

                    @Override
                    public void onStart(Request<LzyResponse<StartChatBean>, ? extends Request> request) {
                        super.onStart(request);
                        if (mContext != null) {
                            ((BaseActivity) mContext).showLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // The chat opens only when the response has data with a non-empty IM
                        // account. Otherwise a success does nothing.
                        if (response.body().data != null && !TextUtils.isEmpty(response.body().data.getIm_account())) {
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            intent.putExtra("im_account", response.body().data.getIm_account());
                            mContext.startActivity(intent);
                        }
                    }
                });
    }
}
