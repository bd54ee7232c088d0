/*
 * Shows one user's posts in a paged vertical list, with a different title depending on whether the
 * user is the signed-in one. init reads the user id from the launch intent and registers with the
 * shared MessageEvent observable. initData starts the first page request, turns off pull-down
 * refresh in favour of load-more paging, and sets up the adapter. Each request first shows cached
 * data, and only once, then the network page. An update event asking for a dynamic refresh resets
 * paging to page 1 and reloads.
 */
package com.melnelin.vzcsd.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.dynamic.DynamicListBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.dynamic.adapter.DynamicListAdapter;
import com.melnelin.vzcsd.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.ApiConfig;

import com.orhanobut.logger.Logger;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.Observable;
import java.util.Observer;

public class UserDynamicActivity extends BaseActivity implements Observer {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_null)
    TextView tvNull;

    private DynamicListAdapter  mAdapter;

    /**
     * Next page to request; it grows only after a successful network load that added items or
     * replaced page 1.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    private static String INTENT_USER_ID = "userId";

    /**
     * Stays 0 when the intent has no userId extra, and that 0 is then compared with the stored
     * user id in isSelf.
     */
    private int userID;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    protected void init() {
        super.init();
        // Registered here and removed in onDestroy, so update calls stop once the activity is
        // gone.
        MessageEvent.getInstance().addObserver(this);

        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_USER_ID)) {
            userID = intent.getIntExtra(INTENT_USER_ID, 0);
        }

        if (isSelf()){
            mTvTitle.setText("我的动态");
        }else {
            mTvTitle.setText("Ta的动态");
        }
    }

    @Override
    protected void initData() {
        super.initData();


        getUserListData();

        // Load-more is the only gesture; new pages arrive through onLoadMore, and a full reload
        // only through update.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getUserListData();
            }
        });

        initAdapter();

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void getUserListData() {
        // With FIRST_CACHE_THEN_REQUEST the cached copy is delivered to onCacheSuccess before the
        // network answer reaches onSuccess.
        OkGo.<LzyResponse<DynamicListBean>>post(ApiConfig.momentUserListUrl)
                .params("profile_user_id" ,   userID + "")
                .params("page", page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)

                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        Logger.d("getUserListData -->> " , "onSuccess " );
                        if (isDestroyed() || isFinishing() ) {
                            return;
                        }
                        // Page 1 replaces the list and clears any earlier no-more-data state; for
                        // example a reload from page 4 resets to page 1, shows it, and leaves page
                        // at 2.
                        if (page == 1) {
                            mAdapter.updateItems(response.body().data.getList());
                            rv_list.setVisibility(View.VISIBLE);
                            refreshLayout.setNoMoreData(false);
                            page++;
                        } else {
                            // An empty later page stops paging without raising page: if page 3
                            // returns no items, the footer shows no more data and page stays 3.
                            if (response.body().data.getList().size() > 0) {
                                mAdapter.addItems(response.body().data.getList());
                                refreshLayout.finishLoadMore();
                                page++;
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The placeholder follows the adapter's whole list, not just the last
                        // page, so an empty page 3 still hides it when pages 1 and 2 had items.
                        if (mAdapter.getDatas() != null && mAdapter.getDatas().size() != 0){
                            tvNull.setVisibility(View.GONE);
                        } else {
                            tvNull.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        // isInitCache lets only the first cached response through; later requests
                        // also read from cache, and without this flag their cached pages would
                        // replace the list.
                        if (isDestroyed() || isFinishing() || isInitCache ) {
                            return;
                        }
                        isInitCache = true;
                        mAdapter.updateItems(response.body().data.getList());
                        if (response.body().data.getList().size()>0)
                            rv_list.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        String source = "";
        if (isSelf()) {
            source = "MyDynamicActivity";
        }else {
            source = "UserDynamicActivity";
        }
        // The adapter gets one label when the profile is the signed-in user's and another
        // otherwise, both chosen by isSelf.
        mAdapter = new DynamicListAdapter(mContext ,source);
        rv_list.setAdapter(mAdapter);

    }



    private boolean isInitCache = false;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent.MyObservable && arg instanceof EventBean) {

            // Only events with the dynamic-refresh flag set reload; other EventBean updates are
            // ignored.
            if (((EventBean) arg).isIs_ref_dynamic()) {
                page = 1;
                getUserListData();
            }
        }


    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * True only when the stored user id equals the id taken from the intent.
     */
    private boolean isSelf(){
        boolean isMine = false;
        if (Shareds.getInstance().getUserId() == userID){
            isMine = true;
        }
        return isMine;
    }

    /**
     * Puts userId into the intent under INTENT_USER_ID, which init reads back.
     */
    public static void toActivity(Context context  , int userId) {

        Intent intent = new Intent(context, UserDynamicActivity.class);
        intent.putExtra(INTENT_USER_ID, userId);
        context.startActivity(intent);
    }
}
