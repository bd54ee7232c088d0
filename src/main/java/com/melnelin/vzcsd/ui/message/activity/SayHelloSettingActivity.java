package com.melnelin.vzcsd.ui.message.activity;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.databinding.ActivitySayHelloSettingBinding;

/**
 * 打招呼设置: the text, picture, voice and video greetings sent automatically.
 */
public class SayHelloSettingActivity extends BaseActivity<ActivitySayHelloSettingBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_say_hello_setting;
    }

    @Override
    protected void init() {
        bind.ivBack.setOnClickListener(view -> finish());
    }
}
