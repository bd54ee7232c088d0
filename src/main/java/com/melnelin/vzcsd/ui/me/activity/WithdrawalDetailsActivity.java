/*
 * Loads the user's withdrawal records from the server once, when the screen initialises, and shows
 * them in a vertical list. A separate empty-state label appears when the list holds nothing.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.me.WithdrawListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.me.adapter.WithdrawListAdapter;

import app.config.ApiConfig;

/**
 * 提现明细: the withdrawals applied for, newest first, each with its state.
 */
public class WithdrawalDetailsActivity extends BaseActivity {

    /**
     * Set by the view binding class in the same package, so these fields must not be private.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_null)
    TextView tv_null;

    private WithdrawListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_details;
    }

    @Override
    protected void init() {
        setToolbar("提现明细");
        // The layout manager is set before the adapter so the list can lay out rows as soon as
        // data arrives.
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WithdrawListAdapter(mContext);
        rv_list.setAdapter(mAdapter);
        // Called only here, so the list is fetched once per screen creation.
        getData();
    }

    private void getData() {
        // Tagged with the activity so the request can be cancelled by that tag; the cache is
        // bypassed so each load reads fresh records.
        OkGo.<LzyResponse<WithdrawListBean>>post(ApiConfig.withdrawListUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WithdrawListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WithdrawListBean>> response) {
                        // If the screen is closing or the response carries no data, the list and
                        // the empty label keep their current state.
                        if (isFinishing() || isDestroyed() || response.body().data == null) {
                            return;
                        }
                        mAdapter.updateItems(response.body().data.getList());
                        // Zero rows, e.g. an empty list from the server, shows tv_null; one or
                        // more rows hides it.
                        tv_null.setVisibility(mAdapter.getDataSize() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
