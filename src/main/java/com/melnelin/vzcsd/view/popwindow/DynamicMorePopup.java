/*
 * XPopup bottom sheet built from popup_dynamic_more: onCreate labels the follow button from the
 * bean's is_followed flag and, on a tap, closes the sheet and posts the opposite state to the
 * follow endpoint. The listener hears only of a successful response. The bean is not changed here,
 * so a later popup shows the new label only if the caller updates it.
 */
package com.melnelin.vzcsd.view.popwindow;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.dynamic.DynamicListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.ToastUtil;

import app.config.ApiConfig;

/**
 * Bottom sheet of a moment's "more" button: follow or unfollow its author, or cancel. The new
 * follow state goes to the listener.
 */
public class DynamicMorePopup extends BottomPopupView {
    private final DynamicListBean.ListBean bean;
    private final FollowListener listener;

    public DynamicMorePopup(@NonNull Context context, DynamicListBean.ListBean bean, FollowListener listener) {
        super(context);
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_dynamic_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvFollow = findViewById(R.id.tv_follow);
        // Only 1 counts as followed; any other value shows the follow label.
        tvFollow.setText(bean.getIs_followed() == 1 ? "取消关注" : "关注");
        tvFollow.setOnClickListener(v -> {
            dismiss();
            // op is the state asked for: 0 unfollows a followed author, and 1 follows in any other
            // case.
            follow(bean.getIs_followed() == 1 ? 0 : 1);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void follow(int op) {
        // Sent as the form params profile_user_id and op; only onSuccess is overridden here, so
        // this class shows nothing for a failed request.
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.followUrl)
                .params("profile_user_id", bean.getUser_id())
                .params("op", op)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast(op == 1 ? "关注成功~" : "取消关注成功~");
                        // Passes op, the state just asked for, which the caller can copy into its
                        // list item.
                        listener.onFollow(op);
                    }
                });
    }

    public interface FollowListener {
        void onFollow(int isFollowed);
    }
}
