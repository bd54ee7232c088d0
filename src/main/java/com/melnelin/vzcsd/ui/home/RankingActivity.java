/*
 * Shows a two-column ranking grid through RankingAdapter and manages inline playback through the
 * shared CustomVideoManager registry. Lists come from POSTs to rankListAltUrl. They are unfiltered
 * from init, onResume, load-more and MessageBean events, and filtered from SearchBean events. Each
 * success replaces mListRanking, passes it to the adapter with setNewData, and shows day_total in
 * rank_toast. While scrolling, players tagged RankingAdapter whose positions leave the visible
 * window are released and removed from the registry. The lifecycle methods pause, resume and clear
 * the CustomVideoManager players along with the activity.
 */
package com.melnelin.vzcsd.ui.home;

import android.annotation.SuppressLint;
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
import com.melnelin.vzcsd.ui.home.adapter.RankingAdapter;
import com.melnelin.vzcsd.ui.home.manager.CustomVideoManager;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.config.ApiConfig;

import com.orhanobut.logger.Logger;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RankingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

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
     * Starts empty and is the list the adapter is built with in init. Each response points the
     * field at a new list, which the adapter receives through setNewData.
     */
    private List<RankingBean.ListDTO> mListRanking = new ArrayList<>();
    private RankingAdapter rankingAdapter;
    private boolean isPause;

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Runs on the main thread and reloads the unfiltered list only when isChanged is true.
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
     * Only events with isSearch set start a filtered request.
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
     * rank_type is 1 when the stored profile's gender is 1 and 2 for every other value. NO_CACHE
     * forces a network call, and tag(this) lets OkGo cancel the request by this activity.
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
                        // The response is ignored when its data is missing or the activity is
                        // finishing or destroyed, so views are not touched after teardown.
                        if (response == null || response.body().data == null || mContext == null || mContext.isFinishing() || isDestroyed()) {
                            return;
                        }
                        // The field now refers to the server's list. setNewData passes that list
                        // to the adapter, and notifyDataSetChanged redraws every cell.
                        mListRanking = response.body().data.getList();
                        rankingAdapter.setNewData(mListRanking);
                        rankingAdapter.notifyDataSetChanged();

                        Log.e("TAG20", "onSuccess: getDay_total==" + response.body().data.getDay_total());
                        // Shows the response's day_total as the remaining-count text.
                        rank_toast.setText("剩余搭讪次数：" + response.body().data.getDay_total() + "次");
                        Log.e("TAG20", "init:   onSuccess" + mListRanking.size());
                    }
                });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void init() {

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        initRefreshLayout();

        // The request goes out before the adapter exists. OkGo delivers its callback later on the
        // main thread, after init has returned, so rankingAdapter is assigned by the time
        // onSuccess runs.
        getRankInfo();

        Log.e("TAG20", "init: " + mListRanking.size());
        rankingAdapter = new RankingAdapter(mListRanking);
        recyclerView.setAdapter(rankingAdapter);
        rankingAdapter.notifyDataSetChanged();

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager linearManager = (GridLayoutManager) recyclerView.getLayoutManager();
                //第一个可见条目的位置
                int lastVisibleItem = linearManager.findFirstVisibleItemPosition();
                int childCount = linearManager.getChildCount();
                int itemCount = linearManager.getItemCount();
                int endPosition = lastVisibleItem + childCount;
                //大于0说明，有播放
                if (CustomVideoManager.instance().size() > 0) {
                    Map<String, CustomVideoManager> stringCustomVideoManagerMap = CustomVideoManager.instance();
                    List<String> keyList = new ArrayList<>();
                    for (Map.Entry<String, CustomVideoManager> entry : stringCustomVideoManagerMap.entrySet()) {
                        String key = entry.getKey();
                        CustomVideoManager value = entry.getValue();
                        // getPlayPosition is compared against that window of adapter positions,
                        // and only players tagged RankingAdapter are considered.
                        int position = value.getPlayPosition();
                        //对应的播放列表TAG
                        if (value.getPlayTag().equals("RankingAdapter") && (position < lastVisibleItem || position > endPosition)) {
                            //滑出可见区域的视频释放
                            CustomVideoManager.releaseAllVideos(key);
                            keyList.add(key);
                        }
                    }

                    // Keys are collected during the entrySet loop and removed only after it, so
                    // the map is not changed while being iterated.
                    if (!keyList.isEmpty()) {
                        for (String key : keyList) {
                            stringCustomVideoManagerMap.remove(key);
                        }
                        // A full redraw follows only when at least one player was released, so the
                        // affected cells rebind.
                        rankingAdapter.notifyDataSetChanged();
                    }
                }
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
        EventBus.getDefault().register(this);
        // Releases whatever GSYVideoManager holds when this screen is created.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // CustomVideoManager playback is paused on leaving the screen and resumed in onResume.
        CustomVideoManager.onPauseAll();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen requests the unfiltered list again, replacing any filtered
        // results shown before.
        getRankInfo();
        CustomVideoManager.onResumeAll();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering pairs with registration in onCreate; clearAllVideo then clears the
        // CustomVideoManager players.
        CustomVideoManager.clearAllVideo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.e("TAG21", "onLoadMore: ");
        getRankInfo();
        // Requests the unfiltered list again, replacing the items rather than appending to them,
        // and closes the footer at once.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Log.e("TAG21", "onRefresh: ");
        // Only closes the header after 1500 ms; no request is sent.
        refreshLayout.finishRefresh(1500);
    }

    /**
     * Adds the event's age, district, height and auth to the unfiltered request's parameters.
     * Success handling is the same as in getRankInfo.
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
                        mListRanking = response.body().data.getList();
                        rankingAdapter.setNewData(mListRanking);
                        rankingAdapter.notifyDataSetChanged();

                        Log.e("TAG20", "onSuccess: getDay_total==" + response.body().data.getDay_total());
                        rank_toast.setText("剩余搭讪次数：" + response.body().data.getDay_total() + "次");
                        Log.e("TAG20", "init:   onSuccess" + mListRanking.size());
                    }
                });
    }

}
