/*
 * Screen for the voice entry of a greeting message. It reads the SayHelloBean passed through the
 * intent, logs it, and closes when the back button is tapped.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.httpbean.SayHelloBean;

public class  EditVoiceSHActivity extends BaseActivity implements View.OnClickListener {


    private SayHelloBean sayHelloBean;

    /**
     * Stores the bean under the same key that initBundle reads back.
     */
    public static void startActivity(SayHelloBean sayHelloBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sayHelloBean", sayHelloBean);
        ActivityUtils.startActivity(bundle, EditVoiceSHActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_voice_shactivity;
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        initBundle();

        initView();
    }

    private void initAdapter() {

    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sayHelloBean = (SayHelloBean) bundle.getSerializable("sayHelloBean");
            // The bean is logged as JSON; nothing else in this class reads it.
            LogUtils.i("initBundle", JSON.toJSON(sayHelloBean));

        }
    }

    private void initView() {

    }


    /**
     * Only the back button is bound, and it just finishes, without posting an update event.
     */
    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sayHelloBean", sayHelloBean);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
