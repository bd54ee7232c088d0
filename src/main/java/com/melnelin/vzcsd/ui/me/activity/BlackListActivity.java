/*
 * Loads a blacklist from the server and shows it in a vertical RecyclerView, switching to an
 * empty-state TextView when there are no rows. init() sets up the list and adapter, registers an
 * observer for removals, wires the back button and then calls getData(). getData() posts to
 * ApiConfig.blackListUrl; a cached response, if any, and then the network response both pass
 * through the same onSuccess path. Each place that changes visibility sets tv_null and rv_list as
 * a pair, so one is shown and the other hidden.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.config.ApiConfig;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.me.BlackListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.me.adapter.BlackListAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

public class BlackListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_null)
    TextView tv_null;
    private BlackListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void init() {
        // The layout manager and adapter are attached before getData(), so any response, including
        // an early cache hit, finds an adapter to fill.
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BlackListAdapter(mContext);
        rv_list.setAdapter(mAdapter);
        // the last row taken off leaves the empty view
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Other change kinds are not overridden, so this observer reacts to removals alone
                // and checks the count after each one.
                if (mAdapter.getItemCount() == 0) {
                    tv_null.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getData();
    }

    private void getData() {

        // FIRST_CACHE_THEN_REQUEST delivers a stored response through onCacheSuccess and still
        // sends the request. tag(this) marks the request with this activity as its tag.
        OkGo.<LzyResponse<BlackListBean>>post(ApiConfig.blackListUrl)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BlackListBean>>() {

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<BlackListBean>> response) {
                        Log.e("yyyy","onCacheSuccess");
                        // Routing cached data through onSuccess makes both sources update the
                        // views the same way, so updateItems may be called twice, first with
                        // cached data and then with network data.
                        onSuccess(response);
                    }
                    @Override
                    public void onError(Response<LzyResponse<BlackListBean>> response) {
                        // On error only the base callback runs, and the views keep whatever the
                        // cache or an earlier load put there.
                        super.onError(response);

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BlackListBean>> response) {
                        Log.e("yyyy","onSuccess");
                        // The list size picks the branch. For example, 3 entries are passed to the
                        // adapter and the list is shown; 0 entries show the empty view and leave
                        // the adapter as it was.
                        if(response.body().data.getList().size()>0){
                            mAdapter.updateItems(response.body().data.getList());
                            tv_null.setVisibility(View.GONE);
                            rv_list.setVisibility(View.VISIBLE);
                        }else{
                            tv_null.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
