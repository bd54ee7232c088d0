/*
 * Loads the current greeting settings from the server into sayHelloBean and shows, for text,
 * picture, voice and video, how many greetings are set. The picture, voice and video editors open
 * only once that load has finished, and they get the whole bean. Whenever a SAY_HELLO_INFO_UPDATE
 * event arrives on the EventBus, or a text greeting is saved from the dialog here, the same load
 * runs again and the counts are redrawn. The activity registers with the EventBus in init and
 * unregisters in onDestroy.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.base.httpbean.SaveSHInfoBean;
import com.melnelin.vzcsd.bean.base.httpbean.SayHelloBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.databinding.ActivitySayHelloSettingBinding;
import com.melnelin.vzcsd.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.ApiConfig;

/**
 * 打招呼设置: the text, picture, voice and video greetings sent automatically. Each entry shows
 * how many are set and opens its editor with the current settings.
 */
public class SayHelloSettingActivity extends BaseActivity<ActivitySayHelloSettingBinding> {
    /**
     * Null until the first load succeeds. open() and showSettings() both check for that.
     */
    private SayHelloBean sayHelloBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_say_hello_setting;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so events reach this activity only during
        // its lifetime.
        EventBus.getDefault().register(this);
        bind.ivBack.setOnClickListener(view -> finish());
        bind.rrlText.setOnClickListener(view -> editText());
        bind.rrlPic.setOnClickListener(view -> open(HelloImageActivity.class));
        bind.rrlVoice.setOnClickListener(view -> open(EditVoiceSHActivity.class));
        bind.rrlVideo.setOnClickListener(view -> open(EditVideoSHActivity.class));
    }

    @Override
    protected void initData() {
        // NO_CACHE makes every call, including the reloads after an edit, ask the server for fresh
        // counts. tag(this) lets OkGo cancel the request by this tag.
        OkGo.<LzyResponse<SayHelloBean>>post(ApiConfig.autoMsgInfoUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SayHelloBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SayHelloBean>> response) {
                        // Replaces the bean with each response, so an editor opened later gets the
                        // latest settings.
                        sayHelloBean = response.body().data;
                        showSettings();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * An editor changed the greetings: reload them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus event) {
        // Other MessageEventBus tags also arrive here and are ignored.
        if ("SAY_HELLO_INFO_UPDATE".equals(event.getTag())) {
            initData();
        }
    }

    /**
     * Refuses with a toast while the first load is still pending, because editors need the loaded
     * settings.
     */
    private void open(Class<?> editor) {
        if (sayHelloBean == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("sayHelloBean", sayHelloBean);
        // The cast is unchecked, so callers must pass Activity subclasses only. The bean travels
        // as a Serializable extra under the key "sayHelloBean".
        ActivityUtils.startActivity(bundle, (Class<? extends android.app.Activity>) editor);
    }

    private void showSettings() {
        if (sayHelloBean == null) {
            return;
        }
        bind.tvTitle.setText(sayHelloBean.getIntro_title());
        bind.tvSubTitle.setText(sayHelloBean.getIntro_desc());
        // A missing section counts as zero, so the row shows the "set it" label instead of failing
        // on null.
        show(bind.stvHelloText, bind.tvTextt, sayHelloBean.getMsg_text() == null ? 0 : sayHelloBean.getMsg_text().getMsg_num());
        show(bind.stvHelloPicture, bind.tvPivt, sayHelloBean.getMsg_image() == null ? 0 : sayHelloBean.getMsg_image().getMsg_num());
        show(bind.stvHelloVoice, bind.tvVoicet, sayHelloBean.getMsg_voice() == null ? 0 : sayHelloBean.getMsg_voice().getMsg_num());
        show(bind.stvHelloVideo, bind.tvVideot, sayHelloBean.getMsg_video() == null ? 0 : sayHelloBean.getMsg_video().getMsg_num());
    }

    /** msg_num is how many greetings of the kind are set. */
    private static void show(SuperTextView state, View mark, int count) {
        // For example, a count of 2 shows the set label followed by 2, with the mark visible. A
        // count of 0 shows the prompt to set it up and hides the mark.
        state.setText(count == 0 ? "去设置" : "已设置" + count);
        mark.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds a text greeting.
     */
    private void editText() {
        // A new input per dialog, so each dialog starts empty rather than showing earlier text.
        EditText input = new EditText(mContext);
        input.setHint("请输入打招呼内容");
        new AlertDialog.Builder(mContext)
                .setTitle("文字打招呼")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.showToast("打招呼内容不能为空");
                        return;
                    }
                    // Saves one text greeting with msg_type "text". The list is then reloaded, so
                    // the count shown comes from the server and is not added up locally.
                    OkGo.<LzyResponse<SaveSHInfoBean>>post(ApiConfig.autoMsgSubmitV112Url)
                            .params("msg_type", "text")
                            .params("msg_content", text)
                            .tag(this)
                            .execute(new JsonCallback<LzyResponse<SaveSHInfoBean>>() {
                                @Override
                                public void onSuccess(Response<LzyResponse<SaveSHInfoBean>> response) {
                                    ToastUtil.showToast("保存成功");
                                    initData();
                                }
                            });
                })
                .show();
    }
}
