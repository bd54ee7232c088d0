/*
 * Lets the user set a remark name for another user. toActivity starts the screen with the target
 * user's id and current remark as extras. init reads them through getIntents, shows the current
 * remark as the input hint and keeps a character counter under the input. Saving posts friend_id,
 * the entered text and type "remark". On success it toasts the server's message, finishes and
 * posts MoreSettingEvent(true) on the default EventBus.
 */
package com.melnelin.vzcsd.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ApiConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.home.RemarkBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.MoreSettingEvent;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class RemarksActivity extends BaseActivity {

    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tv_save) TextView tv_save;
    @BindView(R.id.ed_input) EditText ed_input;
    @BindView(R.id.tv_input_size) TextView tv_input_size;
    /**
     * Stays 0 when the intent lacks profile_user_id, and save then posts friend_id 0.
     */
    private int mCurrentUserId = 0;
    private String remarks_name;

    //从不同页面获取参数
    private void getIntents() {
        Intent intent = getIntent();
        // Both extras are read only when the id extra is present. Otherwise remarks_name stays
        // null and the input shows no hint.
        if (intent.hasExtra("profile_user_id")) {//用户id
            mCurrentUserId = intent.getIntExtra("profile_user_id", 0);
            remarks_name = intent.getStringExtra("remarks_name");
        }
    }

    // 跳转
    public static void toActivity(int userId, String remarks_name) {
        Intent intent = new Intent(MyApplication.getInstance(), RemarksActivity.class);
        // NEW_TASK is set because the start goes through the application context rather than an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("profile_user_id", userId);
        intent.putExtra("remarks_name", remarks_name);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override protected int getLayoutId() { return R.layout.activity_remarks; }

    @Override protected void init() {
        // Must run before the hint is set, since it fills remarks_name.
        getIntents();
        ed_input.setHint(remarks_name);

        ed_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Shows the current length over 5, so three characters give "3/5". This watcher
                // only displays the count and does not trim the input.
                tv_input_size.setText(length + "/5");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_save}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Only fully empty text is rejected; text made only of spaces passes this check
                // and is sent as the remark.
                if (ed_input.getText().toString().equals("")) {
                    ToastUtil.showToast("请输入备注");
                    return;
                }
                save();
                break;
        }
    }

    /**
     * 修改备注
     */
    private void save() {
        OkGo.<LzyResponse<RemarkBean>>post(ApiConfig.userFriendSettingUrl).params("friend_id", mCurrentUserId)
            .params("friend_name", ed_input.getText().toString()).params("type", "remark").tag(this).execute(
            new JsonCallback<LzyResponse<RemarkBean>>() {

                // A cached response is handled like a network success, so it also shows the toast,
                // closes the screen and posts the event.
                @Override public void onCacheSuccess(Response<LzyResponse<RemarkBean>> response) {
                    Log.e("yyyy", "onCacheSuccess");
                    onSuccess(response);
                }

                @Override public void onError(Response<LzyResponse<RemarkBean>> response) {
                    super.onError(response);
                }

                @Override public void onSuccess(Response<LzyResponse<RemarkBean>> response) {
                    // Skips everything if the screen is already closing, so finish and the event
                    // are not repeated.
                    if (isDestroyed() || isFinishing() || mContext == null) return;
                    Logger.d(" getData -->>  onSuccess ");
                    if (response == null || response.body().data == null) return;
                    ToastUtil.showToast(response.body().data.getRes_info());
                    // Finishes first and then tells subscribers through MoreSettingEvent(true)
                    // that the remark changed.
                    finish();
                    EventBus.getDefault().post(new MoreSettingEvent(true));
                }
            });
    }
}
