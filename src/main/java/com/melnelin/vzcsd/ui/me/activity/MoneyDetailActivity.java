/*
 * Shows a paged list of coin detail entries with pull-to-refresh and load-more. page and list are
 * shared state: onRefresh resets page to 1 and empties list, and onLoadMore increments page. Each
 * getData call posts the page number, appends the returned entries to list, and pushes the whole
 * list to the adapter. Requests use cache-then-network mode, so one request can deliver twice; the
 * callback counts the appended entries that came from the cache and swaps them for the network
 * copy. The empty view is shown whenever list is empty after a response.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.me.MoneyDetailBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.me.adapter.MoneyDetailAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.orhanobut.logger.Logger;

import app.config.ApiConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MoneyDetailActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    private MoneyDetailAdapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;

    private List<MoneyDetailBean.ListEntity> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * The 1-based page number sent with the next request. onError steps it back when a load-more
     * page was never shown.
     */
    private int page = 1;

    /**
     * Each call creates a new callback, so cached counts only the entries from this request's own
     * cached copy.
     */
    private void getData() {
        OkGo.<LzyResponse<MoneyDetailBean>>post(ApiConfig.coinDetailListUrl)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("page", "" + page)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MoneyDetailBean>>() {
                    // Number of entries at the end of the list that came from the cached copy.
                    private int cached = 0;

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<MoneyDetailBean>> response) {
                        Log.e("yyyy", "onCacheSuccess");
                        // Reuses onSuccess to append the cached page, then records how many
                        // entries it added. For example, with 20 entries shown and 10 cached, list
                        // becomes 30 and cached becomes 10. If the screen is closing, onSuccess
                        // adds nothing and cached stays 0.
                        int before = list.size();
                        onSuccess(response);
                        cached = Math.max(0, list.size() - before);
                    }

                    @Override
                    public void onError(Response<LzyResponse<MoneyDetailBean>> response) {
                        super.onError(response);
                        // Page 1 means this request was a refresh, so the refresh animation is
                        // ended; otherwise the load-more footer is.
                        if (page == 1) {
                            refreshLayout.finishRefresh(500);
                        } else {
                            refreshLayout.finishLoadMore(500);
                            // The page was not shown, so the next load-more asks for it again.
                            if (cached == 0) {
                                page--;
                            }
                        }

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<MoneyDetailBean>> response) {
                        Log.e("yyyy", "onSuccess");
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        // Entries shown from the cache are replaced by this response.
                        if (cached > 0) {
                            // For example, with list at 30 and cached at 10, entries 20 to 29 are
                            // removed. That leaves the 20 entries from earlier pages before the
                            // network page is appended.
                            list.subList(Math.max(0, list.size() - cached), list.size()).clear();
                            cached = 0;
                            mAdapter.updateItems(list);
                        }
                        // An empty page adds nothing, so the views change only through the
                        // empty-list check below.
                        if (response.body().data.getList().size() > 0) {
                            List<MoneyDetailBean.ListEntity> datas = response.body().data.getList();
                            list.addAll(datas);
                            mAdapter.updateItems(list);
                            tv_null.setVisibility(View.GONE);
                            rv_list.setVisibility(View.VISIBLE);
                        }
                        if (list.size() == 0) {
                            tv_null.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);

                        }
                        if (page == 1) {
                            refreshLayout.finishRefresh(500);
                        } else {
                            refreshLayout.finishLoadMore(500);
                        }
                    }
                });
    }

    public static void toActivity(Context mContext) {
        Intent intent = new Intent(mContext, MoneyDetailActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_detail;
    }

    @Override
    protected void init() {
        // Both gestures come back to this activity through the two listener interfaces it
        // implements.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new MoneyDetailAdapter(mContext);
        rv_list.setAdapter(mAdapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The first request goes out with page still at 1.
        getData();
    }


    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        Logger.d(" onLoadMore-->> ");
        // page is incremented before the request so getData asks for the next page; onError undoes
        // this when nothing was shown.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        Logger.d(" onRefresh-->> ");
        page = 1;
        // list is cleared before the request so the page 1 response replaces the list rather than
        // extending it.
        list.clear();
        getData();
    }
}
