/*
 * Shows the user's linked third-party login accounts and reloads them from the server. init
 * registers the activity on EventBus and sets up the RecyclerView with its adapter once. onResume
 * and every MediaBean event post to the bind-info endpoint and pass the returned list to that
 * adapter. Authorization results that come back to this activity are forwarded to the Umeng social
 * SDK, and onDestroy undoes the EventBus registration.
 */
package com.melnelin.vzcsd.ui.login;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.login.BindOtherInfoBean;
import com.melnelin.vzcsd.bean.login.MediaBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.login.adapter.BindOtherAccountAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定其他登录方式
 */
public class BindOtherAccountActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Created only in initAdapter; the network callback checks it for null because a response
     * could arrive before it exists.
     */
    private BindOtherAccountAdapter mBindAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_other_account;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the list reflects binding changes made while another
        // screen was in front.
        initBindData();
    }

    @Override
    protected void init() {
        super.init();
        // Paired with the unregister in onDestroy; without it onBindSuccessEvent is never
        // delivered.
        EventBus.getDefault().register(this);
        initAdapter();
    }

      private void initAdapter() {
        // The guard keeps a single adapter and layout manager if init runs more than once.
        if (mBindAdapter == null) {
            mBindAdapter = new BindOtherAccountAdapter(mContext);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            rvContent.setLayoutManager(mLinearLayoutManager);
            rvContent.setAdapter(mBindAdapter);
        }
    }

    private void initBindData() {
        // The request is tagged with this activity, so OkGo can group and cancel it by that tag.
        OkGo.<LzyResponse<BindOtherInfoBean>>post(ApiConfig.socialBindInfoUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BindOtherInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BindOtherInfoBean>> response) {
                        if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {

                        }
                        // Only a body whose data and list are both non-null replaces the items;
                        // any other success leaves the current list shown.
                        if (response != null && response.body().data != null && response.body().data.getList() != null) {
                            Logger.d(" onSuccess  = " + new Gson().toJson(response.body().data));
                            if(mBindAdapter != null) {
                                mBindAdapter.updateItems(response.body().data.getList());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<BindOtherInfoBean>> response) {
                        super.onError(response);
                        Logger.d(" onError ");
                    }
                });
    }

    /**
     * Bound to the delete icon by the ViewBinding class, where a debouncing listener calls it; the
     * icon closes the screen.
     */
    @OnClick({R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                finish();
                break;
            default:
                break;
        }
    }

        /**
         * Started from the application context, which has no task of its own, so
         * FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
         */
        public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), BindOtherAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * 授权返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Umeng social SDK finish any authorization flow whose result returns to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 绑定成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(MediaBean bean) {
        // The MediaBean content is unused; the event only triggers a refetch, and only while the
        // activity is still alive.
        if (mContext != null && !this.isFinishing() && !this.isDestroyed()) {
            initBindData();
        }
    }
}
