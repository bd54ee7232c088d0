/*
 * Shows one list of users from the server, the follow list for type 0 or the fan list for type 1,
 * with a placeholder when it is empty. init picks the adapter by type once the view is inflated.
 * initData then posts the matching request and fills that adapter, and it does nothing until init
 * has run.
 */
package com.melnelin.vzcsd.ui.friends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.home.HomeListBean;
import com.melnelin.vzcsd.bean.home.ItemUserInfoBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.me.adapter.MyAttentionAdapter;
import com.melnelin.vzcsd.ui.me.adapter.MyFansAdapter;

import app.config.ApiConfig;

/**
 * The users I follow (type 0) or my fans (type 1).
 */
public class AttentionFragment extends BaseFragment {
    private RecyclerView rvList;
    private TextView tvNull;
    private int type;
    private BaseRecyclerMoreAdapter<ItemUserInfoBean> mAdapter;

    public static AttentionFragment newInstance(int type) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_attention, null);
        rvList = view.findViewById(R.id.rv_list);
        tvNull = view.findViewById(R.id.tv_null);
        return view;
    }

    @Override
    public void init() {
        // Without arguments type stays 0, so the follow list is shown.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        // Both adapters are held as BaseRecyclerMoreAdapter<ItemUserInfoBean>, so the rest of the
        // fragment does not branch on type again.
        mAdapter = type == 0 ? new MyAttentionAdapter(mActivity) : new MyFansAdapter(mActivity);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
    }

    /**
     * Loads the list; the host calls it on every resume, after the view is made.
     */
    public void initData() {
        // Before init there is no adapter yet, so the request is skipped.
        if (mAdapter == null) {
            return;
        }
        // The request is tagged with the fragment so its pending requests can be cancelled by that
        // tag, and NO_CACHE means each load asks the server.
        OkGo.<LzyResponse<HomeListBean>>post(type == 0 ? ApiConfig.followListUrl : ApiConfig.fansListUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        // A response that arrives after the fragment is detached, or that has no
                        // data, leaves the list and the placeholder as they are.
                        if (!isAdded() || response.body().data == null) {
                            return;
                        }
                        mAdapter.updateItems(response.body().data.getList());
                        // The placeholder follows the adapter's count after the update, so an
                        // empty result shows tv_null.
                        tvNull.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
