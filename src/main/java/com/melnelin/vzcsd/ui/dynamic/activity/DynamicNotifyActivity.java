/*
 * Shows the signed-in user's message list in a vertical list with pull-to-refresh. init sets up
 * the refresh header, then creates the adapter and makes the first request, so the list view
 * exists before any result arrives. Each pull calls the same getData POST as the first load. A
 * non-empty result replaces the adapter's items and hides the empty placeholder. A result without
 * data is ignored.
 */
package com.melnelin.vzcsd.ui.dynamic.activity;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.dynamic.DynamicNotifyBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.dynamic.adapter.DynamicNotifyAdapter;
import com.melnelin.vzcsd.utils.UmEvent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.ApiConfig;

import com.orhanobut.logger.Logger;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class DynamicNotifyActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Created once, on first use in iniAdapter, and reused by every later getData result.
     */
    private DynamicNotifyAdapter mAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_null)
    TextView tvNull;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_notify;
    }

    @Override
    protected void init() {
        super.init();
        initRefreshLayout();
        iniAdapter();

        UmEvent.onEventObject("moments_news", "动态-消息", "消息");
    }

    /**
     * The null check keeps a second call from replacing the adapter or layout manager, but getData
     * still runs on every call.
     */
    private void iniAdapter() {
       if (mAdapter == null){
           mAdapter = new DynamicNotifyAdapter(mContext);
           mRvList.setLayoutManager( new LinearLayoutManager(mContext));
           mRvList.setAdapter(mAdapter);
       }
       getData();
    }

    private void initRefreshLayout(){
        refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used; the whole list comes from one request, so there is no
        // paging footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Skips the request once the activity is closing, since the result would only touch views
        // that are going away.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        getData();
        // The header is closed after a fixed 500 ms delay, whether or not getData has answered yet
        // or failed.
        refreshLayout.finishRefresh(500);
    }

    private void getData(){
        // Caching is off, so each call goes to the network, and the request is tagged with this
        // activity.
        OkGo.<LzyResponse<DynamicNotifyBean>>post(ApiConfig.msgListUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicNotifyBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicNotifyBean>> response) {
                        // The callback can arrive after the screen is closed, so it returns before
                        // touching tvNull or the adapter.
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        Logger.d(" getData -->>  onSuccess ");
                        // When the response carries no data object, the list and placeholder keep
                        // whatever they showed before.
                        if (response == null || response.body().data == null){
                            return;
                        }
                        // A null or empty list shows the placeholder and clears any earlier items
                        // from the adapter.
                        if (response.body().data.getList() != null && response.body().data.getList().size() > 0){
                            tvNull.setVisibility(View.GONE);
                            if (mAdapter != null)
                            mAdapter.updateItems(response.body().data.getList());
                        } else {
                            tvNull.setVisibility(View.VISIBLE);
                            if (mAdapter != null)
                            mAdapter.updateItems(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<DynamicNotifyBean>> response) {
                        super.onError(response);
                        Logger.d(" getData -->>  onError ");
                    }
                });
    }
}
