/*
 * Lists the current guild's cash-out records in a RecyclerView. They are fetched from
 * guildCashOutUrl once during init and again on each pull-down refresh. Every successful response
 * with data replaces dtoList and installs a new CashOutAdapter. An empty or absent list shows
 * tvNull instead. Load-more is switched off, so the screen only ever issues this single request
 * form.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.bean.CashOutBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.account.adapter.CashOutAdapter;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

public class CashOutActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_null)
    TextView tvNull;

    private int page = 1;
    /**
     * Replaced as a whole by each response and never appended to.
     */
    private List<CashOutBean.ListDTO> dtoList = new ArrayList<>();
    /**
     * Null until the first response with data arrives, after which each such response creates a
     * new adapter.
     */
    private CashOutAdapter mAdapter = null;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is ignored once the activity is finishing or destroyed.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        getData();
        // The header closes after 500 ms regardless of when the request returns.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_out;
    }


    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), CashOutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFontBlack(mContext);
        initRefreshLayout();
        iniAdapter();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void iniAdapter() {
        // mAdapter is still null during init, so the layout manager is set here. getData runs
        // whether or not this branch is taken.
        if (mAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mAdapter);

        }
        getData();
    }

    private void initRefreshLayout() {
        //刷新设置
        refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        refreshLayout.setEnableRefresh(true);//是否开启下拉刷新功能
        // Only pull-down refresh is enabled, and no load-more listener is registered.
        refreshLayout.setEnableLoadMore(false);
        //刷新监听
        refreshLayout.setOnRefreshListener(this);
    }

    private void getData() {
        OkGo.<LzyResponse<CashOutBean>>post(ApiConfig.guildCashOutUrl)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CashOutBean>>() {
                     @Override
                     public void onSuccess(Response<LzyResponse<CashOutBean>> response) {
                         // The response can arrive after the screen has closed, so view updates
                         // are skipped then.
                         if (isDestroyed() || isFinishing() || mContext == null) {
                             return;
                         }
                         Logger.d(" getData -->>  onSuccess ");
                         // A missing body data leaves the current list and tvNull as they were.
                         if (response == null || response.body().data == null) {
                             return;
                         } else if (response.body().data.getList() != null
                                 && response.body().data.getList().size() > 0) {
                             tvNull.setVisibility(View.GONE);
                             dtoList = response.body().data.getList();
                             mAdapter = new CashOutAdapter(dtoList);
                             recyclerView.setAdapter(mAdapter);
                         } else {
                             tvNull.setVisibility(View.VISIBLE);
                             dtoList = new ArrayList<>();
                             mAdapter = new CashOutAdapter(dtoList);
                             recyclerView.setAdapter(mAdapter);
                         }
                     }
                 });
    }


}
