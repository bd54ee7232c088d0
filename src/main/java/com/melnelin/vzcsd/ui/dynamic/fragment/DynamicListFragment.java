/*
 * A paged moment list fed from the moments list endpoint. init reads the type argument, attaches a
 * DynamicItemAdapter and loads page 1; pull-to-refresh reloads page 1, and load-more asks for the
 * next page. getListData treats page as the next page to ask for and moves it forward only after
 * page 1 arrives or a later page arrives with items. Both refresh and load-more end through the
 * refresh layout's finish calls. A MainTabEvent tagged "dynamic" reloads from page 1, and the
 * fragment stays registered on EventBus until onDestroy.
 */
package com.melnelin.vzcsd.ui.dynamic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.dynamic.DynamicListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.databinding.FragmentUserDynamicListBinding;
import com.melnelin.vzcsd.event.MainTabEvent;
import com.melnelin.vzcsd.ui.dynamic.adapter.DynamicItemAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.ApiConfig;

/**
 * One page of the moments tab: the moments of its type ("photo", "choice", "follow"), paged. It
 * reloads when the moments tab is asked for again (a paid post was unlocked).
 */
public class DynamicListFragment extends BaseFragment {
    private FragmentUserDynamicListBinding binding;
    private DynamicItemAdapter mAdapter;
    private String type;
    /**
     * The next page to ask for; it starts at 1 and is raised only by a successful answer.
     */
    private int page = 1;

    public static DynamicListFragment getInstance(String type) {
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View initBindView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentUserDynamicListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public View initView() {
        return null;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        // Arguments set by getInstance survive the fragment being re-created, unlike a field set
        // in a constructor.
        type = getArguments().getString("type");
        mAdapter = new DynamicItemAdapter(mActivity);
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvList.setAdapter(mAdapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the answer replace the list rather than append to it.
                page = 1;
                getListData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already holds the next page after the last success, so load-more does not
                // raise it here.
                getListData();
            }
        });
        getListData();
    }

    private void getListData() {
        // the page this request asks for: a reload may be answered after an earlier first page
        final int requested = page;
        OkGo.<LzyResponse<DynamicListBean>>post(ApiConfig.momentListUrl)
                .params("type", type)
                .params("page", requested)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        // The answer may arrive after the view is gone; nothing is touched then.
                        if (mActivity == null || isDetached() || binding == null) {
                            return;
                        }
                        // A first page replaces the list even when it is empty, and ends the
                        // refresh.
                        if (requested == 1) {
                            mAdapter.updateItems(response.body().data.getList());
                            binding.refreshLayout.finishRefresh();
                        } else if (response.body().data.getList().isEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        } else {
                            mAdapter.addItems(response.body().data.getList());
                            binding.refreshLayout.finishLoadMore();
                        }
                        // Example: a request for page 2 that returns items moves page to 3; a
                        // first-page answer sets page to 2, whatever was loaded before.
                        page = requested + 1;
                    }

                    @Override
                    public void onError(Response<LzyResponse<DynamicListBean>> response) {
                        super.onError(response);
                        if (mActivity == null || isDetached() || binding == null) {
                            return;
                        }
                        // page stays as it was, so the next try asks for the same page; passing
                        // false marks the attempt as failed.
                        if (requested == 1) {
                            binding.refreshLayout.finishRefresh(false);
                        } else {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        if ("dynamic".equals(event.tag)) {
            // This is the same reload as pull-to-refresh, so the list restarts at the first page.
            page = 1;
            getListData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's timers are stopped here, so none keep running after the list is gone.
        mAdapter.cancelAllTimers();
        EventBus.getDefault().unregister(this);
    }
}
