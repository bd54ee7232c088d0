/*
 * Shows a two-column grid of ranking videos and keeps at most one muted clip playing at a time. A
 * POST to rankListAltUrl fills videoItems, which RankVideoAdapter renders with players from a
 * PlayerPool. EventBus events reload the list: MessageBean with isChanged reloads it unfiltered,
 * and SearchBean with isSearch reloads it with filters. When a scroll comes to rest, every
 * attached holder's player is paused and only the one at a computed middle position is started.
 * onCreate sets things up in order: register for events, wire the refresh layout, build the pool
 * and adapter, request data, then add the scroll listener.
 */
package com.melnelin.vzcsd.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.wall.MessageBean;
import com.melnelin.vzcsd.bean.wall.RankingBean;
import com.melnelin.vzcsd.bean.wall.SearchBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.RankSearchDialog;
import com.melnelin.vzcsd.ui.home.adapter.PlayerPool;
import com.melnelin.vzcsd.ui.home.adapter.RankVideoAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.ApiConfig;

import com.orhanobut.logger.Logger;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RankVideoActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ic_screen)
    ImageView ic_screen;
    @BindView(R.id.rank_toast)
    TextView rank_toast;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * This list is handed to the adapter in onCreate. Each successful response points the field at
     * the server's list and passes that list to adapter.updateData.
     */
    private List<RankingBean.ListDTO> videoItems=new ArrayList<>();
    private PlayerPool playerPool;
    private RankVideoAdapter adapter;

    /**
     * Pauses the player of every attached child, then starts one. Each child is cast to
     * RankVideoViewHolder, so the adapter must produce only that holder type.
     */
    private void autoPlayVisibleVideos() {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();

        // 停止所有播放器
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RankVideoAdapter.RankVideoViewHolder holder = (RankVideoAdapter.RankVideoViewHolder)
                    recyclerView.getChildViewHolder(recyclerView.getChildAt(i));

            if (holder.player != null) {
                holder.player.setPlayWhenReady(false);
            }
        }

        // 只播放中间位置的视频
        int spanCount = layoutManager.getSpanCount(); // 列数
        // Integer division rounds down to a whole number of rows below the first visible item, so
        // the result stays in the first item's column. With 2 columns, first 0 and last 5 give
        // 5/4=1, times 2, so position 2. First 4 and last 7 give 3/4=0, so position 4. With no
        // items both are -1, the result is -1 and no view is found.
        int middlePosition = firstItemPosition + (lastItemPosition - firstItemPosition) / (spanCount * 2) * spanCount;

        // findViewByPosition returns null when no attached view has that position; every player
        // then stays paused.
        View middleView = layoutManager.findViewByPosition(middlePosition);
        if (middleView != null) {
            RankVideoAdapter.RankVideoViewHolder holder = (RankVideoAdapter.RankVideoViewHolder)
                    recyclerView.getChildViewHolder(middleView);

            if (holder.player != null) {
                holder.player.setPlayWhenReady(true);
                holder.player.setVolume(0f); // 自动播放时静音
            }
        }
    }

    /**
     * The pull-to-refresh and load-more callbacks both come back to this activity's onRefresh and
     * onLoadMore.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setOnRefreshListener( this);
        mRefreshLayout.setOnLoadMoreListener( this);
    }

    /**
     * Delivered on the main thread, so it can start the reload directly. When isChanged is false
     * the current list stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageBeanEvent(MessageBean event) {
        if (mContext == null) {
            return;
        }
        Logger.d(" SearchCityWallEvent =  " + event.isChanged());
        if (event.isChanged()) {
            getRankInfo();
        }
    }


    /**
     * Only an event with isSearch set sends a request; its age, district, height and auth become
     * POST parameters in searchRankInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchBeanEvent(SearchBean event) {
        if (mContext == null) {
            return;
        }

        Logger.d(" SearchBeanEvent  isSearch=  " + event.isSearch());
        Logger.d(" SearchBeanEvent  getDistrict=  " + event.getDistrict());
        Logger.d(" SearchBeanEvent  getAge=  " + event.getAge());
        Logger.d(" SearchBeanEvent  getAuth=  " + event.getAuth());
        Logger.d(" SearchBeanEvent  getHeight=  " + event.getHeight());

        if (event.isSearch()) {
            searchRankInfo(event);
        }

    }



    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    /**
     * Requests the unfiltered ranking. rank_type is 1 when the stored profile's gender is 1 and 2
     * for any other value; gender 0 or 2 both send 2. NO_CACHE makes every call go to the network,
     * and tag(this) marks the request with this activity so OkGo can cancel it by tag.
     */
    public void getRankInfo() {
        OkGo.<LzyResponse<RankingBean>>post(ApiConfig.rankListAltUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .params("rank_type", Shareds.getInstance().getMyInfo().getGender() == 1 ? 1 : 2)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RankingBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RankingBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RankingBean>> response) {
                        Log.e("TAG20", "init:   onSuccess");
                        // The result is dropped when the body has no data or the activity is
                        // finishing or destroyed, so no views are touched after teardown.
                        if (response == null || response.body().data == null || mContext == null || mContext.isFinishing() || isDestroyed()) {
                            return;
                        }
                        // The list object the adapter was built with is emptied before the field
                        // is pointed at the server's list. The adapter is then given the new list
                        // and redrawn in full.
                        videoItems.clear();
                        videoItems = response.body().data.getList();
                        adapter.updateData(videoItems);
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.ic_screen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ic_screen: {

                //过滤点击时间 避免快速点击
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                Log.e("TAG16", "onClick: 筛选");
                RankSearchDialog rankSearchDialog = new RankSearchDialog();
                rankSearchDialog.show(getSupportFragmentManager(), "SEARCH");

            }
            break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy, so the subscriber methods run only between the two.
        EventBus.getDefault().register(this);

        initRefreshLayout();

        // The pool and adapter must exist before getRankInfo, because its callback calls
        // adapter.updateData.
        playerPool = new PlayerPool(this);
        adapter = new RankVideoAdapter(this, videoItems, playerPool);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        getRankInfo();

        // Playback starts only when a scroll comes to rest; loading the list alone starts no
        // video.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止时自动播放可见视频
                    autoPlayVisibleVideos();
                }
            }
        });
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 释放所有播放器
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RankVideoAdapter.RankVideoViewHolder holder = (RankVideoAdapter.RankVideoViewHolder)
                        recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                holder.releasePlayer();
            }
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.e("TAG21", "onLoadMore: ");
        getRankInfo();
        refreshLayout.finishLoadMore(1500);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Log.e("TAG21", "onRefresh: ");
        refreshLayout.finishRefresh(1500);
    }

    /**
     * Sends the same request as getRankInfo plus the four filter values from the event. On success
     * it also writes the response's day_total into rank_toast as the remaining count.
     */
    public void searchRankInfo(SearchBean event) {
        OkGo.<LzyResponse<RankingBean>>post(ApiConfig.rankListAltUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .params("rank_type", Shareds.getInstance().getMyInfo().getGender() == 1 ? 1 : 2)
                .params("age", event.getAge())
                .params("district", event.getDistrict())
                .params("height", event.getHeight())
                .params("auth", event.getAuth())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RankingBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RankingBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RankingBean>> response) {
                        Log.e("TAG20", "init:   onSuccess");
                        if (response == null || response.body().data == null || mContext == null || mContext.isFinishing() || isDestroyed()) {
                            return;
                        }
                        videoItems.clear();
                        videoItems = response.body().data.getList();
                        adapter.updateData(videoItems);
                        adapter.notifyDataSetChanged();

                        Log.e("TAG20", "onSuccess: getDay_total==" + response.body().data.getDay_total());
                        rank_toast.setText("剩余搭讪次数：" + response.body().data.getDay_total() + "次");
                    }
                });
    }

}
