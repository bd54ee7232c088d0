/*
 * Hosts the profile-completion steps in a NoScrollViewPager and advances it when a
 * CompleteStepEvent arrives on the main thread. It registers on EventBus in init() and unregisters
 * in onDestroy(), so events are handled only between those two calls. Activity results are
 * republished on the bus, and both the back key and the back icon just finish the activity.
 */
package com.melnelin.vzcsd.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.event.ActivityResultEvent;
import com.melnelin.vzcsd.event.CompleteStepEvent;
import com.melnelin.vzcsd.ui.login.adapter.CompleteInfoAdapter;
import com.melnelin.vzcsd.ui.login.fragment.LoginSupplyOtherFragment;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.view.NoScrollViewPager;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginSupplyInfoActivity extends BaseActivity {


    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<Fragment> mList = new ArrayList<>();
    private CompleteInfoAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_complete_info;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets the stored user id and the LoginState sex to 0 before the first step is shown.
        Shareds.getInstance().setUserId( 0);
        LoginState.getInstance().setSex( 0);
        // With only this one page, nextStepEvent finds no next page and the pager stays on item 0.
        mList.add(new LoginSupplyOtherFragment());
        mAdapter = new CompleteInfoAdapter(getSupportFragmentManager(), mList);
        vpContent.setAdapter(mAdapter);
        vpContent.setCurrentItem(0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextStepEvent(CompleteStepEvent event) {
        // Ignores events that arrive while the activity is finishing or already destroyed.
        if (!isDestroyed() && !isFinishing()) {
            // Moves forward only if a next page exists: with one page and current item 0, the
            // check 1 > 1 is false and nothing happens.
            if (mList.size() > vpContent.getCurrentItem() + 1) {
                vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("  onActivityResult  -->>  ");
        // Republishes the result as an ActivityResultEvent so any EventBus subscriber can react to
        // the request code, result code and data.
        EventBus.getDefault().post(new ActivityResultEvent(requestCode, resultCode, data));
    }


    private void onFinish() {
        finish();
    }
    @Override
    public void onBackPressed() {
        onFinish();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
