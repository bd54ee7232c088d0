/*
 * Shows the VIP membership screen. On init it fetches the price packages and the privilege list
 * into two three-column grids, and on every resume it reloads the user profile to update the name,
 * avatar and membership status. The selected package's price and id are held in currentPrice and
 * member; they are set from the first package when prices arrive, or from the package the user
 * taps, and the pay button hands them to VipPayDialog. Another button posts a coin-collection
 * request and shows its result text as a toast. Each request is tagged with the activity.
 */
package com.melnelin.vzcsd.ui.vip;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.vip.VipDrawCoinBean;
import com.melnelin.vzcsd.bean.vip.VipPriceBean;
import com.melnelin.vzcsd.bean.vip.VipPrivilegeBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.UndateUserInfoEvent;
import com.melnelin.vzcsd.ui.dynamic.utils.NickNameColorUtils;
import com.melnelin.vzcsd.ui.vip.adapter.VipPriceAdapter;
import com.melnelin.vzcsd.ui.vip.adapter.VipPrivilegeAdapter;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;

import org.greenrobot.eventbus.EventBus;

//VIP
public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recycler_view_price)
    RecyclerView recycler_view_price;
    @BindView(R.id.recycler_view_privilege)
    RecyclerView recycler_view_privilege;
    @BindView(R.id.tv_vip_pay)
    TextView tv_vip_pay;
    @BindView(R.id.img_pack)
    ImageView img_pack;
    @BindView(R.id.iv_head_bg)
    ImageView mIvHeadBg;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;//姓名
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_vip_status)
    TextView tv_vip_status;//时间
    @BindView(R.id.tv_vip_pay_xf)
    TextView tv_vip_pay_xf;
    @BindView(R.id.tv_price)
    TextView tv_price;//价格

    private VipPriceAdapter vipPriceAdapter;
    private VipPrivilegeAdapter vipPrivilegeAdapter;
    /**
     * Price items are appended and never cleared by each handled price response, including cached
     * ones routed through onCacheSuccess; click positions index into this list.
     */
    private List<VipPriceBean.DataDTO> vipPriceList = new ArrayList<>();
    private List<VipPrivilegeBean.DataDTO> vipPrivilegeList = new ArrayList<>();
    /**
     * Both currentPrice and member stay at 0 until a price response or a tap sets them, and the
     * pay dialog receives whatever values they hold at that moment.
     */
    private double currentPrice;//当前价格
    private int member;//当前选中会员

    /**
     * Starts the screen from the application context, which is not an activity; Android requires
     * FLAG_ACTIVITY_NEW_TASK for that, otherwise the start fails.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), VipCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * 金币收集
     */
    private void goldCoinCollection() {
        // On success the server's data string is shown as a toast, unless the activity is
        // finishing or destroyed, or the body has no data.
        OkGo.<LzyResponse<VipDrawCoinBean>>post(ApiConfig.memberDrawCoinUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VipDrawCoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VipDrawCoinBean>> response) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        if (mContext == null) {
                            return;
                        }
                        Logger.d(" getData -->>  onSuccess ");
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        ToastUtil.showToast(response.body().data.getData());
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<VipDrawCoinBean>> response) {
                        Log.e("yyyy", "onCacheSuccess");
                        // Cached responses are handled exactly like network ones by forwarding to
                        // onSuccess.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<VipDrawCoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 会员信息
     */
    private void getUserInfo() {
        // Caching is turned off, so the status shown reflects the server at each resume. The
        // profile is stored in Shareds, an UndateUserInfoEvent is posted for other listeners, and
        // refreshData then reads the stored copy back.
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiConfig.myProfileUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        Shareds.getInstance().setMyInfo(response.body().data);
                        EventBus.getDefault().post(new UndateUserInfoEvent());
                        refreshData();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void initUi() {
        // Both requests are sent at once; whichever finishes first fills its grid first.
        getDataPrice();
        getDataPrivilege();
    }

    private void getDataPrivilege() {
        OkGo.<LzyResponse<VipPrivilegeBean>>post(ApiConfig.memberPrivilegeUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VipPrivilegeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VipPrivilegeBean>> response) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        if (mContext == null) {
                            return;
                        }
                        Logger.d(" getData -->>  onSuccess ");
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        // An empty package list returns early, leaving the adapter and the current
                        // selection as they were.
                        if (response.body().data.getData().size() <= 0) {
                            return;
                        }
                        List<VipPrivilegeBean.DataDTO> temp = response.body().data.getData();
                        vipPrivilegeList.addAll(temp);
                        vipPrivilegeAdapter.updateItems(vipPrivilegeList);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<VipPrivilegeBean>> response) {
                        Log.e("yyyy", "onCacheSuccess");
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<VipPrivilegeBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void getDataPrice() {
        OkGo.<LzyResponse<VipPriceBean>>post(ApiConfig.memberInfoUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VipPriceBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VipPriceBean>> response) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        if (mContext == null) {
                            return;
                        }
                        Logger.d(" getData -->>  onSuccess ");
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        if (response.body().data.getData().size() <= 0) {
                            return;
                        }
                        List<VipPriceBean.DataDTO> temp = response.body().data.getData();
                        vipPriceList.addAll(temp);
                        // The label comes from the first package, for example price "30" and month
                        // "1" give "￥30/1" followed by "个月".
                        tv_price.setText(TextUtils.concat(setPriceAndMonth(response.body().data.getData().get(0).getRmb() + "", response.body().data.getData().get(0).getMonth() + ""), "个月"));
                        currentPrice = response.body().data.getData().get(0).getRmb();//默认第一个
                        member = response.body().data.getData().get(0).getId();
                        // Selecting index 0 matches the currentPrice and member just taken from
                        // item 0, so the highlighted cell and the values sent to the pay dialog
                        // agree.
                        vipPriceAdapter.setDefaultSelected(0);//默认选中
                        vipPriceAdapter.updateItems(vipPriceList);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<VipPriceBean>> response) {
                        Log.e("yyyy", "onCacheSuccess");
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<VipPriceBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void refreshData() {
        if (Shareds.getInstance().getMyInfo() == null) {
            return;
        }
        // Nothing is drawn when no profile is stored or the screen is finishing.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        LoginBean.UserInfoBean bean = Shareds.getInstance().getMyInfo();
        ImageLoadeUtils.loadImageDefault(mContext, bean.getAvatar(), mIvHead);
        tv_vip_name.setText(bean.getNick_name());
        // A status of 1 shows the member view: styled nickname, expiry date, the renew label and
        // the head frame. Any other status shows the join label, a dark nickname with any paint
        // shader cleared, and hides the frame.
        if (bean.getMemberInfoBean().getStatus() != 1) {
            tv_vip_name.setTextColor(Color.parseColor("#ffffff"));
            tv_vip_status.setText("您目前还未开通VIP会员");
            tv_vip_pay_xf.setText("去开通");
            tv_vip_name.setTextColor(Color.parseColor("#09081D"));
            tv_vip_name.getPaint().setShader(null);
            mIvHeadBg.setVisibility(View.GONE);
        } else {
            NickNameColorUtils.setNickNameColor(tv_vip_name);
            tv_vip_status.setText("有效期：" + bean.getMemberInfoBean().getMembership_end_date());
            tv_vip_pay_xf.setText("去续费");
            mIvHeadBg.setVisibility(View.VISIBLE);
            mIvHeadBg.setImageResource(R.mipmap.vip_head_bg);
        }
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFontBlack(mContext);
        // Three columns, with vertical scrolling switched off on the grid itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止滑动
            }
        };
        recycler_view_price.setLayoutManager(gridLayoutManager);
        vipPriceAdapter = new VipPriceAdapter(mContext);
        recycler_view_price.setAdapter(vipPriceAdapter);
        // A tap moves the highlight and updates the label, currentPrice and member from
        // vipPriceList at the tapped position.
        vipPriceAdapter.setOnPriceItemClick(new VipPriceAdapter.OnPriceClickListener() {
            @Override
            public void setOnClick(int position) {
                vipPriceAdapter.setDefaultSelected(position);
                tv_price.setText(TextUtils.concat(setPriceAndMonth(vipPriceList.get(position).getRmb() + "", vipPriceList.get(position).getMonth() + ""), "个月"));
                currentPrice = vipPriceList.get(position).getRmb();
                member = vipPriceList.get(position).getId();
            }
        });

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止滑动
            }
        };
        recycler_view_privilege.setLayoutManager(gridLayoutManager2);
        vipPrivilegeAdapter = new VipPrivilegeAdapter(mContext);
        recycler_view_privilege.setAdapter(vipPrivilegeAdapter);

        // The requests start only after both adapters exist, because their success handlers call
        // updateItems on them.
        initUi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_center;
    }


    @OnClick({R.id.iv_back, R.id.tv_vip_pay, R.id.img_pack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_vip_pay:
                // Opens the pay dialog with the current selection, which is 0 and 0 if no package
                // has loaded yet.
                new VipPayDialog(this,currentPrice,member).show();
                break;
            case R.id.img_pack:
                goldCoinCollection();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading the profile on each resume updates the status after returning from another
        // screen, for example after paying.
        getUserInfo();
    }

    /**
     * Builds "￥price/month" with size spans in dip. For price "30" and month "1" the text is
     * "￥30/1", and priceStartIndex is 1 and priceEndIndex is 3. That gives 16dip to [0,1) for the
     * ￥ sign and to [1,3) for the price, and 13dip to [4,5) for the month. The slash at index 3
     * gets no span, and text the caller appends later falls outside all spans.
     */
    public SpannableString setPriceAndMonth(String price, String month) {
        String all = "￥" + price + "/" + month;
        SpannableString spannableString = new SpannableString(all);
        int priceStartIndex = all.indexOf(price);
        int priceEndIndex = priceStartIndex + price.length();
        int monthStartIndex = all.indexOf(month);
        int monthEndIndex = monthStartIndex + month.length();

        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, priceStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), priceStartIndex, priceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), priceEndIndex + 1, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

}
