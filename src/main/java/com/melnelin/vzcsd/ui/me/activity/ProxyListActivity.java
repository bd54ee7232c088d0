/*
 * Shows a vertical RecyclerView list backed by ProxyListAdapter, with a back button that closes
 * the screen. toActivity starts the screen from the application context. initData creates the
 * adapter and a vertical LinearLayoutManager and attaches both to the RecyclerView bound from the
 * layout.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.ui.me.adapter.ProxyListAdapter;

//代理列表
public class ProxyListActivity extends BaseActivity {

    @BindView(R.id.rv_promotion_id)
    RecyclerView rv_promotion_id;

    private ProxyListAdapter proxyListAdapter;

    /**
     * Starts the screen without an activity at hand. A non-activity context needs
     * FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
     */
    public static void toActivity(){
        Intent intent = new Intent(MyApplication.getInstance(), ProxyListActivity.class);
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

    }

    @Override
    protected void initData() {
        super.initData();
        getData();
        proxyListAdapter = new ProxyListAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        // rv_promotion_id must already have been bound from activity_proxylist by this point.
        rv_promotion_id.setLayoutManager(manager);
        rv_promotion_id.setAdapter(proxyListAdapter);
    }

    private void getData() {

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            // The back button is the only id routed to this handler.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
