/*
 * Shows a paged, pull-to-refresh list of guild entries for the stored guild. getData posts the
 * current page number and the stored guild id through OkGo, appends any returned entries to
 * dtoList, and hands the whole list to GuildListAdapter. Load-more increments page before
 * fetching, and refresh (or a ChangFlag event whose isChang is true) resets page to 1 and clears
 * the list before fetching. Both paths rely on the response handler to stop the matching
 * refresh-layout spinner, and a failed load-more rolls page back. Tapping a row opens
 * EditProxyActivity only when the stored parent_guild_id is 0, the same condition that shows the
 * bl label.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.bean.GuildListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.account.adapter.GuildListAdapter;
import com.melnelin.vzcsd.ui.me.adapter.ProxyListAdapter;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.config.ApiConfig;
import app.model.ChangFlag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class GrilProxyListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_promotion_id)
    RecyclerView recyclerView;
    @BindView(R.id.bl)
    TextView bl;

    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;

    private ProxyListAdapter proxyListAdapter;
    /**
     * Entries from every page loaded so far, in request order; cleared only when page returns to
     * 1.
     */
    private List<GuildListBean.ListDTO> dtoList = new ArrayList<>();
    private GuildListAdapter mAdapter = null;
    /**
     * One-based number of the page most recently requested, read by getData when it builds the
     * request and by the callbacks to decide which spinner to stop.
     */
    private int  page=1;

    private void getData() {
        OkGo.<LzyResponse<GuildListBean>>post(ApiConfig.guildListUrl)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .params("page", page)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GuildListBean>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<GuildListBean>> response) {
                        Log.e("yyyy", "onCacheSuccess");
                        // Cached responses go through the same handling as network ones, including
                        // appending to dtoList.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<GuildListBean>> response) {
                        super.onError(response);
                        // page 1 means a refresh was running, otherwise a load-more; for example,
                        // a failed load of page 3 stops the load-more spinner and sets page back
                        // to 2, so the next pull requests page 3 again.
                        if (page == 1) {
                            refreshLayout.finishRefresh(500);
                        } else {
                            refreshLayout.finishLoadMore(500);
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<GuildListBean>> response) {
                        // The response can arrive after the screen has closed; returning here
                        // avoids touching views or state of a dead activity.
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        com.orhanobut.logger.Logger.d(" getData -->>  onSuccess ");
                        // With no data, only the spinner is stopped, and the list and adapter are
                        // left as they were.
                        if (response == null || response.body().data == null) {
                            if (page == 1) {
                                refreshLayout.finishRefresh(500);
                            } else {
                                refreshLayout.finishLoadMore(500);
                            }
                            return;
                        }

                        Log.e("TAG00001", "onSuccess: "+response.body().data.getList().size());

                        // The new entries, if any, are appended and the whole accumulated list is
                        // handed to the adapter.
                        // Refresh clears dtoList first, so page 1 replaces the old entries rather
                        // than adding to them.
                        if (response.body().data.getList().size() > 0) {
                            List<GuildListBean.ListDTO> dres = response.body().data.getList();
                            dtoList.addAll(dres);
                        }
                        // The adapter is updated even when the page was empty, so a refresh that
                        // returns nothing shows an empty list instead of the cleared entries.
                        mAdapter.updateItems(dtoList);
                        if (page == 1) {
                            // Spinners are closed after a 500 ms delay rather than immediately.
                            refreshLayout.finishRefresh(500);
                        } else {
                            refreshLayout.finishLoadMore(500);
                        }

                    }
                });
    }

    public static void toActivity() {
        // Uses the application context, which is why FLAG_ACTIVITY_NEW_TASK is set on the next
        // line.
        Intent intent = new Intent(MyApplication.getInstance(), GrilProxyListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proxylist;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        EventBus.getDefault().register(this);
        // A missing parent_guild_id reads as 0, so the bl label is shown in that case too.
        if (Shareds.getInstance().getInt("parent_guild_id", 0) == 0) {
            bl.setVisibility(View.VISIBLE);
        } else {
            bl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Guards against building a second layout manager and adapter if initData runs again.
        if (mAdapter == null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            mAdapter = new GuildListAdapter(mContext);
            recyclerView.setAdapter(mAdapter);
        }
        // The request is asynchronous, so the item listener set below is in place before any rows
        // can be displayed.
        getData();
        mAdapter.setOnItemClickListener(new GuildListAdapter.GuildListItemClickListener() {
            @Override
            public void onItemClick(GuildListBean.ListDTO itemData) {
                Log.e("TAG", "onItemClick: "+itemData.getGuild_id());
                // Rows are clickable only for the same parent_guild_id condition that enables
                // ratio editing in EditProxyActivity; otherwise the tap is just logged.
                if (Shareds.getInstance().getInt("parent_guild_id", 0) == 0) {
                    EditProxyActivity.toActivity(itemData);
                }
            }
        });
    }


    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInLine(ChangFlag tabCheck) {
        // Performs the same reset as onRefresh but without a pull gesture; since page is 1, the
        // success path stops the refresh spinner.
        if (tabCheck.isChang()) {
            Log.e("TAG", "onInLine: true1" );
            page=1;
            dtoList.clear();
            getData();
        }
    }



    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        com.orhanobut.logger.Logger.d(" onLoadMore-->> ");
        // The page is advanced before the request, so after page 1 has loaded, a pull-up requests
        // page 2, and onError undoes the increment on failure.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        com.orhanobut.logger.Logger.d(" onRefresh-->> ");
        page = 1;
        // The list is cleared before the request, so when the page 1 results arrive they replace
        // the old entries instead of being added after them.
        dtoList.clear();
        getData();
    }
}
