/*
 * Fetches a configuration with four levels, each holding a plain `content` text and a
 * `red_content` text, and writes them into eight TextViews. `init` registers with EventBus and
 * posts the request. The success callback fills the views directly and then, whether or not data
 * came back, posts a `ChangeTracker(true)`. Any registered `ChangeTracker` subscriber, such as
 * `SecurityCenterActivity`'s, refreshes on it. This screen's own subscriber, for `ChangeState`,
 * does nothing.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ApiConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.security.SafeConfBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.ChangeState;
import state.ChangeTracker;

public class SafeXingwActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Views come in pairs per level: the plain field gets the level's `content`, and the `_red`
     * field gets its `red_content`.
     */
    @BindView(R.id.tv_level_one)
    TextView tv_level_one;
    @BindView(R.id.tv_level_one_red)
    TextView tv_level_one_red;
    @BindView(R.id.tv_level_two)
    TextView tv_level_two;
    @BindView(R.id.tv_level_two_red)
    TextView tv_level_two_red;
    @BindView(R.id.tv_level_three)
    TextView tv_level_three;
    @BindView(R.id.tv_level_three_red)
    TextView tv_level_three_red;
    @BindView(R.id.tv_level_four)
    TextView tv_level_four;
    @BindView(R.id.tv_level_four_red)
    TextView tv_level_four_red;


    private void getData() {

        OkGo.<LzyResponse<SafeConfBean>>post(ApiConfig.safeConfUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SafeConfBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SafeConfBean>> response) {

                        // Only the response and its data are checked here; each level is then read
                        // through `getList()` and its `getXxx_level()` getter.
                        if (response != null && response.body().data != null) {

                            SafeConfBean safeConfBean = response.body().data;

                            tv_level_one.setText(safeConfBean.getList().getOne_level().getContent());
                            tv_level_one_red.setText(safeConfBean.getList().getOne_level().getRed_content());

                            tv_level_two.setText(safeConfBean.getList().getTwo_level().getContent());
                            tv_level_two_red.setText(safeConfBean.getList().getTwo_level().getRed_content());

                            tv_level_three.setText(safeConfBean.getList().getThree_level().getContent());
                            tv_level_three_red.setText(safeConfBean.getList().getThree_level().getRed_content());

                            tv_level_four.setText(safeConfBean.getList().getFour_level().getContent());
                            tv_level_four_red.setText(safeConfBean.getList().getFour_level().getRed_content());

                        } else {
                            // With no data, the eight TextViews keep whatever text the layout gave
                            // them.
                            Logger.d(" SafeConfBean null");
                        }

                        //发送eventbus
                        EventBus.getDefault().post(new ChangeTracker(true));


                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_xingwei;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);

        // Registration is needed for the empty subscriber below; unregistered again in
        // `onDestroy`.
        EventBus.getDefault().register(this);

        getData();

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafeInfoEvent(ChangeState change) {

    }


}
