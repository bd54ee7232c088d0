/*
 * Collects the user's sex and then age on two pager pages. initData resets the stored user id and
 * LoginState's sex to 0, adds the sex fragment and then the age fragment, and shows the first
 * page. Each CompleteStepEvent posted on EventBus moves the pager forward one page. The EventBus
 * registration made in init is removed in onDestroy.
 */
package com.melnelin.vzcsd.ui.login;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.event.CompleteStepEvent;
import com.melnelin.vzcsd.ui.login.adapter.CompleteInfoAdapter;
import com.melnelin.vzcsd.ui.login.fragment.LoginCompleteAgeFragment;
import com.melnelin.vzcsd.ui.login.fragment.LoginCompleteSexFragment;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善性别、年龄信息
 */
public class LoginCompleteInfoActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    /**
     * Page order follows insertion order: index 0 is sex and index 1 is age. The adapter receives
     * this same list.
     */
    private List<Fragment> mList = new ArrayList<>();

    private CompleteInfoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_complete_info;
    }

    @Override
    protected void init() {
        super.init();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Clears the stored user id and the chosen sex before the steps begin.
        Shareds.getInstance().setUserId(0);
        LoginState.getInstance().setSex(0);
        mList.add(new LoginCompleteSexFragment());
        mList.add(new LoginCompleteAgeFragment());
        mAdapter = new CompleteInfoAdapter(getSupportFragmentManager(), mList);
        vpContent.setAdapter(mAdapter);
        vpContent.setCurrentItem(0);
    }

    /**
     * 下一步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextStepEvent(CompleteStepEvent event) {
        // Events arriving while the activity is finishing or destroyed are ignored.
        if (!isDestroyed()&&!isFinishing()) {
            // Advances only if a next page exists. From page 0 it moves to 1; on page 1, 2 is not
            // greater than 2, so later events do nothing.
            if (mList.size()>vpContent.getCurrentItem() + 1) {
                vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
