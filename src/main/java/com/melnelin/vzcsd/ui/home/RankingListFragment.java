/*
 * Shows one ranking board as a list, filtered by period. A rank_type of 2 selects the rich board
 * and any other value the charm board. init builds the list and decides whether the hide-rank
 * toggle is visible. initData and every handled tap reload through getRankList, which posts
 * rank_type and stat_type. On success it copies the server's hidden flags into the shared
 * RankHideState, updates the toggle's selected state and fills the adapter. The toggle path flips
 * a flag in setMode, sends both flags to the server and reloads once the server confirms.
 */
package com.melnelin.vzcsd.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.home.RankHideBean;
import com.melnelin.vzcsd.bean.home.RankListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.home.adapter.RankingListAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import state.RankHideState;

public class RankingListFragment extends BaseFragment {
    /**
     * Sent to the server as stat_type and holds "day", "month" or "total". It starts at "day", so
     * the first load shows the daily board.
     */
    private String stat_type = "day";
    private int rank_type;
    /**
     * Field names must stay in step with the binding class, which assigns each of these fields
     * directly.
     */
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list) RecyclerView rv_list;
    @BindView(R.id.tv_day) TextView tv_day;
    @BindView(R.id.tv_month) TextView tv_month;
    @BindView(R.id.tv_all) TextView tv_all;
    //    隐藏排行榜
    @BindView(R.id.tv_hide_rank) TextView tvHideRank;

    private RankingListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Android recreates fragments through the no-argument constructor at the bottom. A recreated
     * instance therefore has rank_type 0 and shows the charm board.
     */
    public RankingListFragment(int rank_type) {
        this.rank_type = rank_type;
    }

    @Override public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_ranking_list, null);
    }

    @Override public void init() {
        // Pull-to-refresh is turned off; reloads come only from initData and the tab and toggle
        // taps.
        refreshLayout.setEnableRefresh(false);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new RankingListAdapter(mActivity, rank_type);
        rv_list.setAdapter(mAdapter);
        // The toggle's visibility depends on board and gender. On the rich board it shows only
        // when user info exists with a non-zero gender. On the charm board it shows only when user
        // info exists with gender 0. With no user info it is hidden on both.
        if (rank_type == 2) {//富豪
            if (Shareds.getInstance().getMyInfo() == null || Shareds.getInstance().getMyInfo().getGender() == 0) {
                tvHideRank.setVisibility(View.GONE);
            } else {
                tvHideRank.setVisibility(View.VISIBLE);
            }
        } else {
            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                tvHideRank.setVisibility(View.VISIBLE);
            } else {
                tvHideRank.setVisibility(View.GONE);
            }
        }
    }

    @Override public void initData() {
        getRankList();
    }

    @OnClick({R.id.tv_day, R.id.tv_month, R.id.tv_all, R.id.tv_hide_rank})
    public void onClick(View view) {
        // Every case falls through to the getRankList call after the switch. A period tap moves
        // the highlight background to the tapped tab and reloads with the new stat_type.
        switch (view.getId()) {
            case R.id.tv_day:
                stat_type = "day";
                tv_day.setBackgroundResource(R.drawable.ranking_day_bg);
                tv_month.setBackground(null);
                tv_all.setBackground(null);
                break;
            case R.id.tv_month:
                stat_type = "month";
                tv_day.setBackground(null);
                tv_month.setBackgroundResource(R.drawable.ranking_day_bg);
                tv_all.setBackground(null);
                break;
            case R.id.tv_all:
                stat_type = "total";
                tv_day.setBackground(null);
                tv_month.setBackground(null);
                tv_all.setBackgroundResource(R.drawable.ranking_day_bg);
                break;
            case R.id.tv_hide_rank:
                // When ClickUtils.isFastClick() returns false the tap is dropped entirely, with no
                // toggle and no reload.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The rich board checks the rich daily rank here. With no user info, this check is
                // skipped.
                if (rank_type == 2 && Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getRich_day_rank() == 0) {
                    ToastUtil.showToast("您未上榜");
                    return;
                }
                setMode();
                break;
        }
        // After setMode the list reloads at once, before the settings request answers. setMode's
        // success path reloads a second time.
        getRankList();
    }

    /**
     * 获取榜单数据
     */
    private void getRankList() {
        OkGo.<LzyResponse<RankListBean>>post(ApiConfig.rankListUrl).params("rank_type", rank_type)
            .params("stat_type", stat_type).tag(this).execute(new JsonCallback<LzyResponse<RankListBean>>() {
                @Override public void onSuccess(Response<LzyResponse<RankListBean>> response) {
                    // Drops the result if the host activity is gone or finishing, since the views
                    // may no longer be usable.
                    if (mActivity == null || mActivity.isFinishing()) return;
                    RankListBean.HiddenBean hidden = response.body().data.getRank_hidden();
                    // When the response has no rank_hidden block, RankHideState keeps its previous
                    // values and the toggle is left unchanged.
                    if (hidden != null) {
                        RankHideState.charmRankHidden = hidden.getCharm_rank_hidden();//隐藏魅力榜  0显示  1隐藏
                        RankHideState.richRankHidden = hidden.getRich_rank_hidden();//隐藏富豪榜  0显示  1隐藏
                        if (rank_type == 2) {//富豪
                            tvHideRank.setSelected(RankHideState.richRankHidden == 1);//0显示  1隐藏
                        } else {
                            tvHideRank.setSelected(RankHideState.charmRankHidden == 1);//0显示  1隐藏
                        }
                    }
                    // The adapter gets whatever list the server returned for this rank_type and
                    // stat_type pair.
                    mAdapter.setRankListBeans(response.body().data.getList());
                }
            });
    }

    /**
     * 切换排行榜的隐藏状态
     */
    private void setMode() {
        // Flips the local flag for the current board between 0 (shown) and 1 (hidden) before the
        // request is sent. The toggle's selected state only follows it once the server answers
        // with result 1.
        if (rank_type == 2) {
            if (RankHideState.richRankHidden == 0) {
                RankHideState.richRankHidden = 1;
            } else {
                RankHideState.richRankHidden = 0;
            }
        } else {
            if (RankHideState.charmRankHidden == 0) {
                RankHideState.charmRankHidden = 1;
            } else {
                RankHideState.charmRankHidden = 0;
            }
        }
        // Both flags are always sent, so the board not being toggled keeps its last loaded value.
        // For example, on the charm board with rich 1 and charm 0, a tap sends rich_rank_hidden 1
        // and charm_rank_hidden 1.
        OkGo.<LzyResponse<RankHideBean>>post(ApiConfig.userSetConfigUrl).params("rich_rank_hidden", RankHideState.richRankHidden)
            .params("charm_rank_hidden", RankHideState.charmRankHidden) .tag(this)
            .execute(new JsonCallback<LzyResponse<RankHideBean>>() {
                @Override public void onError(Response<LzyResponse<RankHideBean>> response) {
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<LzyResponse<RankHideBean>> response) {
                    // Stops if the activity is gone or the body carries no data, so no toast
                    // appears and no reload happens.
                    if (mActivity == null
                            || mActivity.isFinishing()
                            || mActivity.isDestroyed()
                            || response == null
                            || response.body().data == null) return;
                    int result = response.body().data.getResult();
                    // Only result 1 counts as success; any other result leaves the toggle's
                    // selected state and the list as they were.
                    if (result == 1) {
                        ToastUtil.showToast("设置成功");
                        if (rank_type == 2) {//富豪
                            tvHideRank.setSelected(RankHideState.richRankHidden == 1);//0显示  1隐藏
                        } else {
                            tvHideRank.setSelected(RankHideState.charmRankHidden == 1);//0显示  1隐藏
                        }
                        getRankList();
                    }
                }
            });
    }

    /**
     * Required for fragment recreation; it leaves rank_type at its default of 0.
     */
    public RankingListFragment() {}
}
