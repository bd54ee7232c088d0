/*
 * Shows a two-page pager for the withdrawal account screen and keeps it in step with the server.
 * On each onResume, and on each BindEvent delivered on the main thread, getData posts to the
 * withdraw account info endpoint. A successful reply stores the returned data, shows page 1 and
 * broadcasts a ShowCardEvent with index 1. A failed reply shows page 0, may copy a real name out
 * of the server exception, and broadcasts index 0. The pages are built in initData, and the
 * EventBus registration made in init is removed in onDestroy.
 */
package com.melnelin.vzcsd.ui.acountCard.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.AccountInfoBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.event.BindEvent;
import com.melnelin.vzcsd.event.ShowCardEvent;
import com.melnelin.vzcsd.ui.acountCard.Fragment.AcountAddFragment;
import com.melnelin.vzcsd.ui.acountCard.Fragment.AcountUnbindFragment;
import com.melnelin.vzcsd.ui.main.MainTabAdpter;
import com.melnelin.vzcsd.view.MyViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import app.config.ApiConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountCardActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    MyViewPager vpMain;
    /**
     * Holds exactly two pages in order, mAddFragment at index 0 and mUnbindFragment at index 1;
     * the indices passed to setCurrentItem in getData rely on this order.
     */
    private MainTabAdpter mAdapter;
    private AcountAddFragment mAddFragment;
    private AcountUnbindFragment mUnbindFragment;
    /**
     * Last account data from a successful reply; the error path neither sets nor clears it, so a
     * failure after an earlier success still sends the old value in its ShowCardEvent.
     */
    private AccountInfoBean infoBean;
    /**
     * Starts empty so ShowCardEvent carries an empty string rather than null until an error
     * payload supplies a real name.
     */
    private String userName = "";

    private void getData() {
        // The reply is handled in the callback below, which can arrive after the screen has
        // started closing, so each branch checks the activity state first.
        OkGo.<LzyResponse<AccountInfoBean>>post(ApiConfig.withdrawAccountInfoUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountInfoBean>> response) {
                        Logger.d("  onSuccess =  ");
                        // Skips all page switching and event posting once the activity is
                        // finishing or destroyed.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        // A null response or body leaves infoBean at its previous value instead of
                        // throwing.
                        if (response != null && response.body() != null) {
                            infoBean = response.body().data;
                        }
                        if (vpMain != null) {
                            vpMain.setCurrentItem(1);
                        }
                        // Posted even when infoBean is still null, so subscribers receive whatever
                        // was stored last.
                        EventBus.getDefault().post(new ShowCardEvent(1, infoBean, userName));
                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountInfoBean>> response) {
                        super.onError(response);
                        Logger.d("  onError =  ");
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        try {
                            // The real name is copied only when the exception is a
                            // MyServerException whose payload is an AccountInfoBean; any other
                            // exception type leaves userName as it was.
                            if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                                MyServerException data = (MyServerException) response.getException();
                                if (data != null && data.getData() != null && data.getData() instanceof AccountInfoBean) {
                                    AccountInfoBean reusltBean = (AccountInfoBean) data.getData();
                                    if (reusltBean != null) {
                                        userName = reusltBean.getReal_name();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Failures while reading the payload are logged and swallowed, so the
                            // page switch and event below still happen.
                            Logger.d("  Exception =  " + e.getMessage());
                        }

                        if (vpMain != null) {
                            vpMain.setCurrentItem(0);
                        }
                        // Index 0 matches the page selected just above, as index 1 does in
                        // onSuccess.
                        EventBus.getDefault().post(new ShowCardEvent(0, infoBean, userName));
                    }
                });
    }

    /**
     * Each fragment is created once per activity instance, but every call attaches a new adapter
     * to the pager.
     */
    private void initFragment() {
        if (null == mAddFragment) {
            mAddFragment = AcountAddFragment.getInstance();
        }
        if (null == mUnbindFragment) {
            mUnbindFragment = AcountUnbindFragment.getInstance();
        }
        mAdapter = new MainTabAdpter(getSupportFragmentManager());
        vpMain.setAdapter(mAdapter);
        // Clearing before the two adds leaves the adapter with exactly two entries.
        mAdapter.clear();
        // A limit of 2 keeps both pages created and retained while the other one is showing.
        vpMain.setOffscreenPageLimit(2);
        mAdapter.addFragment(mAddFragment);
        mAdapter.addFragment(mUnbindFragment);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acount_card;
    }

    @Override
    protected void init() {
        super.init();
        // Paired with the unregister in onDestroy; while registered, every BindEvent triggers a
        // reload.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The pages must exist before getData runs from onResume, because both of its callbacks
        // change the current page.
        initFragment();
    }

    /**
     * Delivered on the main thread and guarded against a closing activity before it repeats the
     * same request that onResume makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BindEvent event) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        //刷新页面数据
        getData();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so an account bound on another screen shows up
        // here.
        getData();
    }
}
