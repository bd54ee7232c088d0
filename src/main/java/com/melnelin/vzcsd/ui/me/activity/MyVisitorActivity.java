/*
 * Visitor list screen that gates content on membership. When the stored member status is 1, the
 * purchase bar and blur overlay are hidden. For any other status both are shown, and clicking
 * either one opens VipCenterActivity. getData runs on every resume, fetching the visit list in
 * cache-then-network mode and replacing the adapter's items with the list from each success. The
 * empty text follows the size of that latest list.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.home.HomeListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.me.adapter.MyFansAdapter;
import com.melnelin.vzcsd.ui.vip.VipCenterActivity;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import net.center.blurview.ShapeBlurView;

import app.config.ApiConfig;

public class MyVisitorActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.bur_im)
    ShapeBlurView bur_im;
    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private MyFansAdapter mAdapter;
    @BindView(R.id.pay_vip)
    ConstraintLayout pay_vip;

    private void getData() {
        OkGo.<LzyResponse<HomeListBean>>post(ApiConfig.visitListUrl)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        // Items are replaced rather than appended, and the request carries no page
                        // parameter. Only tv_null is toggled; rv_list stays visible either way.
                        // When data is null, the previous items remain.
                        if (response!=null&&response.body().data!=null){
                            mAdapter.updateItems(response.body().data.getList());
                            if (response.body().data.getList().size() > 0) {
                                tv_null.setVisibility(View.GONE);
                            } else {
                                tv_null.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_visitor;
    }

    @Override
    protected void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyFansAdapter(mContext);
        rv_list.setAdapter(mAdapter);
        iv_back.setOnClickListener(view -> finish());

        // Status 1 hides the purchase bar and any other value shows it. The same check repeats
        // below for the blur overlay.
        if (Shareds.getInstance().getMyInfo().getMemberInfoBean().getStatus()==1){
            pay_vip.setVisibility(View.GONE);
        }else {
            pay_vip.setVisibility(View.VISIBLE);
        }
        pay_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipCenterActivity.toActivity();
            }
        });




        if (Shareds.getInstance().getMyInfo().getMemberInfoBean().getStatus()==1){
          bur_im.setVisibility(View.GONE);
        }else {
            bur_im.setVisibility(View.VISIBLE);
        }
        // The overlay is shown only for non-members and takes the click itself: it shows a prompt
        // toast, then opens the VIP center.
        bur_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("请先开通vip才能使用此功能！");
                VipCenterActivity.toActivity();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from another screen,
        // such as the VIP center.
        getData();
    }
}
