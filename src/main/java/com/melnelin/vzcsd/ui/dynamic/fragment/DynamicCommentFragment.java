/*
 * Shows a paged list of comments for one moment and posts new comments to it. getInstance stores
 * the moment id in the arguments, and init reads it back, wires the adapter and the refresh
 * layout, then loads page 1. Pull-to-refresh resets the shared page field to 1 and load-more
 * increments it. Both go through getCommitListData, whose callback reads page to decide whether to
 * replace or append items. A CommentTextEvent on the EventBus leads to addComment, which reloads
 * page 1 once the server accepts the comment.
 */
package com.melnelin.vzcsd.ui.dynamic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.dynamic.CommentListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.CommentNumEvent;
import com.melnelin.vzcsd.event.CommentTextEvent;
import com.melnelin.vzcsd.ui.dynamic.adapter.DynamicCommentAdpater;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.orhanobut.logger.Logger;

import app.config.ApiConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class DynamicCommentFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_null)
    TextView tvNull;


    private DynamicCommentAdpater mCommentAdpater;
    /**
     * Read from the arguments in init and sent with both the list request and the comment post; it
     * stays 0 if no arguments were set.
     */
    private int moment_id;
    /**
     * Sent as comment_id with every new comment and handed to the adapter's constructor.
     */
    private int commentId = 0;
    /**
     * One-based number of the last requested page. The success and error callbacks read this field
     * when they run, not a copy taken when the request was made.
     */
    private int page = 1;
    /**
     * May be set before init runs; it is kept here and handed to the adapter once init creates it.
     */
    private int useId;

    /**
     * The id travels in the arguments Bundle, so it is still there when Android recreates the
     * fragment.
     */
    public static DynamicCommentFragment getInstance(int moment_id) {
        DynamicCommentFragment sf = new DynamicCommentFragment();
        Bundle b = new Bundle();
        b.putInt("moment_id", moment_id);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public View initView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.fragment_dynamic_comment, null);
    }
    /**
     * Works before or after init: the id is always stored, and it is forwarded at once only if the
     * adapter already exists.
     */
    public void setUserId(int user_id){
        this.useId=user_id;
        if(mCommentAdpater!=null){
            mCommentAdpater.setUserId(useId);
        }
    }

    @Override
    public void init() {
        // Needed for onCommentEvent to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            moment_id = bundle.getInt("moment_id");
            Logger.d(" moment_id = " + moment_id);
        }
        // The adapter is created only once, so a repeated init keeps the existing adapter and its
        // items.
        if (mCommentAdpater == null) {
            mCommentAdpater = new DynamicCommentAdpater(mActivity, commentId);
        }
        mCommentAdpater.setUserId(useId);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mCommentAdpater);


        // First load, with page still at its initial value of 1.
        getCommitListData();
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Logger.d(" onRefresh ");
                // Reset before the request so the callback replaces the list instead of appending
                // to it.
                page = 1;
                getCommitListData();
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request; the error callback rolls it back if the request
                // fails.
                page++;
                getCommitListData();
            }
        });
    }

    /**
     * 发布评论
     */
    private void addComment(String s) {
        // Null or empty text is ignored and no request is sent.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.momentCommentUrl)
                .params("moment_id", moment_id)
                .params("content", s)
                .params("comment_id", commentId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Logger.d("addComment -->> ", "onSuccess");
                        // The reply can arrive after the fragment has left its activity, so UI
                        // work is skipped then.
                        if (isDetached() || mActivity == null) {
                            return;
                        }
                        // Reloads the first page so the new comment shows; the adapter's items are
                        // replaced, not appended.
                        page = 1;
                        getCommitListData();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        Logger.d("addComment -->> ", "onError");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentTextEvent event) {
        if (mActivity != null && !isDetached()) {
            addComment(event.getText());
        }
    }

    /**
     * 获取评论列表数据
     */
    public void getCommitListData() {
        // Hides the empty view before each request; it is shown again only if page 1 comes back
        // empty.
        tvNull.setVisibility(View.GONE);
        OkGo.<LzyResponse<CommentListBean>>post(ApiConfig.momentCommentListUrl)
                .params("moment_id", moment_id)
                .params("page", page)
                .cacheMode(CacheMode.NO_CACHE)
                .cacheTime(86400L)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommentListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommentListBean>> response) {
                        Logger.d(" getCommitListData -->> ", "onSuccess");
                        if (mActivity == null || isDetached()) {
                            return;
                        }
                        // A non-empty page 1 replaces the adapter's items, and any later page is
                        // appended. The 300 passed to finish delays the end of the spinner by that
                        // many milliseconds.
                        if (response.body().data.getList().size() > 0) {
                            if (page == 1) {
                                if (mCommentAdpater != null) {
                                    mCommentAdpater.updateItems(response.body().data.getList());
                                }
                                // Carries the number of items on the first page only, not a total
                                // across pages.
                                EventBus.getDefault().post(new CommentNumEvent(response.body().data.getList().size()));
                                mRefreshLayout.finishRefresh(300);
                            } else {
                                if (mCommentAdpater != null) {
                                    mCommentAdpater.addItems(response.body().data.getList());
                                }
                                mRefreshLayout.finishLoadMore(300);
                            }
                        } else {
                            // An empty page 1 shows the empty view and clears the list. Every
                            // empty reply also marks load-more as exhausted: for example, an empty
                            // page 3 appends nothing, leaves page at 3 and shows the no-more-data
                            // footer.
                            if (page == 1) {
                                tvNull.setVisibility(View.VISIBLE);
                                if (mCommentAdpater != null) {
                                    mCommentAdpater.updateItems(response.body().data.getList());
                                }
                                mRefreshLayout.finishRefresh();
                            }
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommentListBean>> response) {
                        super.onError(response);
                        Logger.d(" getCommitListData -->> ", "onError");
                        // A failed load-more moves page back, so the next attempt asks for the
                        // same page again. For example, page goes 2 to 3, the request fails, and
                        // page returns to 2. Passing false marks the refresh or load-more as
                        // failed.
                        if (page > 1) {
                            page--;
                            mRefreshLayout.finishLoadMore(false);
                        } else {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
