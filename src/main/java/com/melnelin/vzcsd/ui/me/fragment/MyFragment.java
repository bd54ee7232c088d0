/*
 * Builds and refreshes the signed-in user's personal centre: a profile header, follow and fan
 * counters, a server-driven menu, an ad banner, a daily sign-in strip and the coin balance. init
 * registers with MessageEvent and EventBus and prepares the sign-in and menu grids, loadData
 * requests banner, menu and coins once, and onResume re-requests profile, sign-in data and coins.
 * Profile data flows from getUserInfo into the Shareds cache and is painted by refreshData, which
 * also caches the counter values that initAttentionUI may need later. A CompressHeadEvent starts
 * an avatar chain: compressImages, then undateImage, then undateHead, which rewrites the cached
 * avatar. onDestroy unregisters from both event sources.
 */
package com.melnelin.vzcsd.ui.me.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.adapter.MyItemAdapter;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.guide.AllDialogDetailBean;
import com.melnelin.vzcsd.bean.guide.DialogCompleteHeadBean;
import com.melnelin.vzcsd.bean.guide.DialogGuideNewBean;
import com.melnelin.vzcsd.bean.home.BannerBean;
import com.melnelin.vzcsd.bean.home.YouthModeBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.me.AppMenuBean;
import com.melnelin.vzcsd.bean.me.CoinBean;
import com.melnelin.vzcsd.bean.message.NotifyRemindBean;
import com.melnelin.vzcsd.bean.redPack.RedPackRewardBean;
import com.melnelin.vzcsd.bean.redPack.RedPackSignBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.YouthModeLimitDialog;
import com.melnelin.vzcsd.dialog.redPack.DaySignDialog;
import com.melnelin.vzcsd.dialog.redPack.DaySignSuccessDialog;
import com.melnelin.vzcsd.dialog.userGuide.GuideUpHeadDialog;
import com.melnelin.vzcsd.event.CompressHeadEvent;
import com.melnelin.vzcsd.event.MainTabEvent;
import com.melnelin.vzcsd.event.TaskRefreshEvent;
import com.melnelin.vzcsd.event.UndateUserInfoEvent;
import com.melnelin.vzcsd.ui.account.activity.MyNewAccountActivity;
import com.melnelin.vzcsd.ui.dynamic.utils.NickNameColorUtils;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.home.UserEditInfoActivity;
import com.melnelin.vzcsd.ui.home.adapter.BannerAdapter;
import com.melnelin.vzcsd.ui.me.activity.SecurityCenterActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.ui.redPack.adapter.RedPackSignAdapter;
import com.melnelin.vzcsd.ui.vip.VipCenterActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DensityUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.OssUtils;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.SpUtilsTagKey;
import com.melnelin.vzcsd.utils.SpannableUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.view.MyTextView;
import com.melnelin.vzcsd.view.recyclerview.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import com.lzy.okgo.cache.CacheMode;

import app.callback.DismissListener;
import app.callback.OpenListener;

import app.config.ApiConfig;
import app.config.AppConstants;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 我的 - 个人中心
 */
public class MyFragment extends BaseFragment implements Observer {

    /**
     * Avatar view; refreshData loads the profile avatar into it, and undateHead reloads it as an
     * oval image after a new avatar is saved.
     */
    @BindView(R.id.iv_head)
    ImageView mIvHead;

    @BindView(R.id.tv_name)
    TextView mTvNickname;
    @BindView(R.id.tv_id)
    TextView mTvId;

    @BindView(R.id.im_vip_icon)
    ImageView im_vip_icon;
    @BindView(R.id.im_vip_all)
    ImageView im_vip_all;

    /**
     * Shown only when the profile's avatar_status is 1, otherwise GONE (set in refreshData).
     */
    @BindView(R.id.view_head_verify)
    View mHeadVerify;
    /**
     * Visible only when real_avatar is 1.
     */
    @BindView(R.id.tv_is_real)
    View mTvIsReal;
    /**
     * Visible only when real_person is 1.
     */
    @BindView(R.id.tv_is_identity)
    View mTvIsIdentity;

    /**
     * Header background: refreshData first shows the reward image when one is set, then the VIP
     * branch swaps in the VIP background or the non-VIP branch hides it, so the membership check
     * decides the final state.
     */
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;

    /**
     * Row filled by initNormalUI from menu group index 1; collapsed with GONE when that group is
     * empty.
     */
    @BindView(R.id.ll_normal)
    ViewGroup ll_normal;

    /**
     * Counter row filled by initAttentionUI from menu group index 0; made INVISIBLE rather than
     * GONE when empty, so its space is kept.
     */
    @BindView(R.id.ll_attention_about)
    ViewGroup ll_attention_about;


    @BindView(R.id.ll_menu_0)
    ViewGroup ll_menu_0;

    @BindView(R.id.ll_menu_1)
    ViewGroup ll_menu_1;

    /**
     * Counter values cached by refreshData, so initAttentionUI can show current numbers even when
     * the menu response arrives after the profile response.
     */
    private int attentionNum;
    private int fansNum;
    private int visitorNum;
    private int dynamicNum;

    /**
     * Created at runtime by initAttentionUI, one per matching key; each stays null until its key
     * appears, which is why refreshData checks before setting text.
     */
    private TextView mTvAttentionNum;
    private TextView mTvFansNum;
    private TextView mTvVisitorNum;
    private TextView mDynamicNum;

    /**
     * Grid adapter that receives the children of menu groups 2 and 3 through initUI.
     */
    private MyItemAdapter mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ad_banner)
    Banner mADBanner;


    /**
     * Created once by initSignAdapter; initSignUI feeds it the sign-in days.
     */
    private RedPackSignAdapter mRewardAdapter;
    @BindView(R.id.rv_top)
    RecyclerView mRvSign;

    @BindView(R.id.tv_sign_title)
    MyTextView tvSignTitle;

    @BindView(R.id.tv_level)
    TextView tvLevel;

    @BindView(R.id.edit_info)
    TextView editInfo;

    @BindView(R.id.iv_sex)
    ImageView ivSex;

    /**
     * Shows the sign-in day count as a spannable built from signin_days.
     */
    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;
    /**
     * Container of the sign-in section; hidden when the sign-in request fails or returns no days.
     */
    @BindView(R.id.fl_sign)
    View flSign;

    @BindView(R.id.anquanzhongx)
    TextView anquanzhongx;

    @BindView(R.id.me_red_pack)
    View meRedPack;

    @BindView(R.id.tv_my_account)
    TextView tv_my_account;

    @BindView(R.id.layout_account)
    ConstraintLayout layout_account;
    @BindView(R.id.layout_top_up_money)
    ConstraintLayout layout_top_up_money;
    @BindView(R.id.vip_center)
    ConstraintLayout vip_center;


    // 使用动态请求权限
    private List<PermissionItem> permissions = new ArrayList<>();
    /**
     * 0 means not yet signed today; initSignUI uses it for the button state, and MainTabEvent uses
     * it to decide whether to pop the daily sign dialog.
     */
    private int signToday;
    /**
     * Day count from the last getSignData response, passed to the success dialog after a sign-in.
     */
    private int signDays;
    /**
     * Counts "me" tab events: the first only bumps it, the second and later trigger refreshes, and
     * the value 2 is the one point where the sign dialog may open.
     */
    private int clickIndex = 0; //首页点击 我的 的 计数

    @BindView(R.id.tv_is_vip)
    TextView tv_is_vip;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;

    /**
     * Called before data loads; registrations made here are undone in onDestroy, and both grids
     * must exist before any response arrives.
     */
    @Override
    public void init() {
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);

        // These permission items are handed to RouterChainUtil.parseChain on every menu click, so
        // routes can request them.
        permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));

        // Built here so mRewardAdapter is already non-null when initSignUI runs on the first
        // sign-in response; otherwise the list update would be skipped.
        initSignAdapter();
        initItemUi();

        // This entry is wired by hand instead of through the @OnClick list below.
        anquanzhongx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(SecurityCenterActivity.class);
            }
        });
    }

    @Override
    public View initView() {
        // Inflated without a parent, so root layout params from the XML are not applied against a
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_me2, null);
        return view;
    }

    /**
     * One-time loads; coin info is also fetched on every onResume, so it can be requested twice at
     * start.
     */
    @Override
    protected void loadData() {
        super.loadData();
        getBanner();
        getMenuConfig();
        myCoinInfo();
    }

    /**
     * Callback from the MessageEvent observable; the guards stop any work once the host activity
     * is finishing or destroyed.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mActivity.isDestroyed()) {
            return;
        }
    }

    /**
     * Opens the detail page for the current user's own id and records an analytics event.
     */
    private void toUserInfoDetailActivity() {
        UserDetailNewActivity.toActivity(mActivity, Shareds.getInstance().getUserId());
        UmEvent.onEventObject("me_edit","我的-编辑资料","编辑资料");
    }

    /**
     * 一次操作可以压缩多张图片
     *
     * @param list 图片路径集合
     */
    private void compressImages(List<String> list) {
        // Each path gets its own Luban run, so every successfully compressed file triggers its own
        // upload and avatar change; with several images, the upload that finishes last decides the
        // avatar.
        for (int i = 0; i < list.size(); i++) {
            Luban.with(mActivity)
                    .load(list.get(i))
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs are excluded from compression; the path is
                            // lowercased first, so "photo.GIF" is excluded as well.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Only an existing output file goes on to the upload step; errors are
                            // only logged.
                            if (file != null && file.exists()) {
                                undateImage(file.getPath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("info", "压缩出错" + e.getMessage());
                        }
                    }).launch();
        }
    }

    /**
     * 修改头像头像图片
     */
    private void undateHead(final String headerImage) {
        // Sends the uploaded object name as "poster"; on success the full URL is the OSS photo
        // prefix plus that name, and it is written into the cached profile and shown at once
        // without waiting for a profile refresh.
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.profileModifyUrl)
                .params("poster", headerImage)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        Logger.d("updateUserInfo --->> ", "onError");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Logger.d("updateUserInfo --->> ", "onSuccess");

                        // The response can arrive after the screen is gone; touching views then
                        // would act on a dead fragment.
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() ||  isDetached()) {
                            return;
                        }

                        // For example, a prefix ending in "/" plus "abc.jpg" gives prefix +
                        // "abc.jpg"; the name is appended exactly as OSS returned it.
                        String headUrl = SpUtilsTagKey.getOssPhotoPath() + headerImage;
                        Logger.d(" undateHead =  " + headUrl);

                        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
                        if (myInfo != null) {
                            myInfo.setAvatar(headUrl);
                            Shareds.getInstance().setMyInfo(myInfo);
                        }

                        ImageLoadeUtils.loadOvalImage(mActivity, headUrl, mIvHead);
                    }
                });


    }

    /**
     * Puts plain text on the system clipboard under a fixed label and confirms with a toast.
     */
    public void setClipboard(String copyStr) {
        //获取剪贴板
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建剪贴数据
        ClipData clipData = ClipData.newPlainText("Label", copyStr);
        //将剪贴数据添加到剪贴板
        clipboard.setPrimaryClip(clipData);

        ToastUtil.showToast("复制成功！");
    }

    @OnClick({R.id.edit_info, R.id.iv_head, R.id.view_name, R.id.layout_account, R.id.tv_sign_title, R.id.vip_center, R.id.layout_top_up_money, R.id.tv_copy})
    public void onClick(View view) {
        // Handling continues only when ClickUtils.isFastClick() returns true; any other call is
        // dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Tapping the avatar or the name area both open the user's own detail page.
            case R.id.iv_head:
            case R.id.view_name: //个人资料详情
                toUserInfoDetailActivity();
                break;
            case R.id.edit_info:
                UmEvent.onEventObject("ud_data","主页-编辑资料","编辑资料");

                UserEditInfoActivity.toActivity(mActivity);
                break;

            case R.id.layout_account: //账户
                MyNewAccountActivity.toActivity();
                UmEvent.onEventObject("me_account","我的-账户","账户");
                break;

            // The teen-mode check is asynchronous, so navigation happens only after the server
            // replies; an active teen mode shows the limit dialog instead of the top-up page.
            case R.id.layout_top_up_money: //充值

                checkOpenTeen(new OpenListener() {
                    @Override
                    public void onOpen(boolean status) {

                        //青少年模式开启打开
                        if (status) {
                            showLimitDialog();  //青少年模式提醒弹窗
                        } else {
                            //非青少年模式
                            Intent intent2 = new Intent(mActivity, TopUpMoneyActivity.class);
                            mActivity.startActivity(intent2);
                            UmEvent.onEventObject("me_pay","我的-充值","充值");
                        }
                    }
                });
                break;

            // Copies the cached user profile id only when both the profile and its id are
            // non-null.
            case R.id.tv_copy:
                //复制ID
                LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
                if (myInfo != null && myInfo.getUser_profile_id() != null) {
                    setClipboard(myInfo.getUser_profile_id());
                }
                break;
            case R.id.tv_sign_title: //去签到
                toSign();
                break;
            // Same teen-mode gate as top-up: status true shows the limit dialog, otherwise the VIP
            // centre opens.
            case R.id.vip_center:
                checkOpenTeen(new OpenListener() {
                    @Override
                    public void onOpen(boolean status) {

                        //青少年模式开启打开
                        if (status) {
                            showLimitDialog();  //青少年模式提醒弹窗
                        } else {
                            VipCenterActivity.toActivity();
                        }
                    }
                });
                break;
        }
    }

    /**
     * The adapter starts empty and is only appended to by initUI; the 4-column manager refuses
     * vertical scrolling, so the grid never scrolls by itself.
     */
    private void initItemUi() {
        mAdapter = new MyItemAdapter(null);


        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Each grid item carries a route string; the router resolves it with the shared permission
        // list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppMenuBean itemBean = (AppMenuBean) adapter.getItem(position);
            if (itemBean == null) {
                return;
            }
            RouterChainUtil.parseChain(mActivity, itemBean.getRoute(), permissions);
        });
    }

    /**
     * Groups are matched by position, not by key: index 0 becomes the counter row, 1 the icon row,
     * 2 and 3 go into the grid, and any group past index 3 is ignored; for example, a five-group
     * response drops the fifth.
     */
    private void initUI(List<AppMenuBean> data) {
        for (int i = 0; i < data.size(); i++) {

            List<AppMenuBean> chils = data.get(i).getChils();

            switch (i) {
                case 0:
                    initAttentionUI(chils);
                    break;

                case 1:
                    initNormalUI(chils);
                    break;

                case 2:
                case 3:
                    if (chils != null && chils.size() > 0) {

                        for (int j = 0; j < chils.size(); j++) {

                            // The "superPush" entry is removed when the cached profile's guild_id
                            // equals "0", so only users with a guild keep it.
                            if (chils.get(j).getKey().equals("superPush")) {

                                if (Shareds.getInstance().getMyInfo().getGuild_id().equals("0")) {
                                    chils.remove(j);
                                }

                            }
                        }

                        // addData appends, so the items of group 3 land after those of group 2 in
                        // one grid.
                        mAdapter.addData(chils);
                    }
                    break;
            }
        }
    }

    //我关注....
    private void initAttentionUI(List<AppMenuBean> chils) {
        //动态添加 我关注....
        if (chils == null || chils.size() == 0) {
            ll_attention_about.setVisibility(View.INVISIBLE);
            return;
        }

        // Clearing first lets the row be rebuilt without doubling its items.
        ll_attention_about.removeAllViews();

        ll_attention_about.setVisibility(View.VISIBLE);

        // 5dp gap between the number and its title below it.
        int dimensLevel = DensityUtils.dp2px(mActivity, 5);

        for (AppMenuBean itemData : chils) {

            //文字笼子
            LinearLayout appMenuLl = new LinearLayout(mActivity);
            //数量
            TextView appMenuNumLayTv = new TextView(mActivity);
            appMenuNumLayTv.setTextColor(Color.WHITE);
            appMenuNumLayTv.setTextSize(20);
            appMenuNumLayTv.setPadding(0, 0, 0, dimensLevel);

            appMenuLl.addView(appMenuNumLayTv);

            // The matched TextView is kept in a field so later profile refreshes can update it; a
            // key matching none of the four branches still gets a number view, left without text.
            if (TextUtils.equals(itemData.getKey(), "attention")) { //关注
                mTvAttentionNum = appMenuNumLayTv;
                appMenuNumLayTv.setText(attentionNum + "");
            } else if (TextUtils.equals(itemData.getKey(), "fans")) { //粉丝
                mTvFansNum = appMenuNumLayTv;
                appMenuNumLayTv.setText(fansNum + "");
            } else if (TextUtils.equals(itemData.getKey(), "visitor")) { //访客
                mTvVisitorNum = appMenuNumLayTv;
                appMenuNumLayTv.setText(visitorNum + "");
            } else if (TextUtils.equals(itemData.getKey(), "dynamic")) { //动态
                mDynamicNum = appMenuNumLayTv;
                appMenuNumLayTv.setText(dynamicNum + "");
            }

            // The click is set on the whole item (number plus title), routed through the shared
            // permission list.
            appMenuLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterChainUtil.parseChain(mActivity, itemData.getRoute(), permissions);
                }
            });

            //文字
            TextView appMenuLayTv = new TextView(mActivity);
            appMenuLayTv.setTextColor(Color.WHITE);
            appMenuLayTv.setTextSize(12);
            appMenuLayTv.setText(itemData.getTitle() + "");

            appMenuLl.addView(appMenuLayTv);

            //个人资料每个
            LinearLayout.LayoutParams postPageTabLayoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1.0 on every item lets the parent split its space evenly among them if it is
            // a weighted LinearLayout.
            postPageTabLayoutLp.weight =  1.0f;

            // 19dp top and 14dp bottom padding around each counter item.
            appMenuLl.setPadding(0, DensityUtils.dp2px(mActivity,19), 0, DensityUtils.dp2px(mActivity,14));
            appMenuLl.setGravity(Gravity.CENTER);
            appMenuLl.setLayoutParams(postPageTabLayoutLp);
            appMenuLl.setOrientation(LinearLayout.VERTICAL);

            ll_attention_about.addView(appMenuLl);
        }

    }

    //菜单
    private void initNormalUI(List<AppMenuBean> chils) {


        // Unlike the counter row, this row is removed from layout entirely when empty.
        if (chils == null || chils.size() == 0) {
            ll_normal.setVisibility(View.GONE);
            return;
        }


        ll_normal.removeAllViews();

        ll_normal.setVisibility(View.VISIBLE);

        // One dp in pixels, used as a unit for the icon size below.
        int dimensLevel = DensityUtils.dp2px(mActivity, 1);

        for (AppMenuBean menu : chils) {

            //菜单项布局
            LinearLayout postPageTabLayout = new LinearLayout(mActivity);

            LinearLayout.LayoutParams postPageTabLayoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            postPageTabLayoutLp.weight = 1.0f;

            postPageTabLayout.setGravity(Gravity.CENTER);
            postPageTabLayout.setLayoutParams(postPageTabLayoutLp);
            postPageTabLayout.setOrientation(LinearLayout.VERTICAL);


            ImageView imageIcon = new ImageView(mActivity);
            imageIcon.setScaleType(ImageView.ScaleType.FIT_XY);

            // Icon side is 56 times the 1dp pixel value, square, with FIT_XY stretching the image
            // to it.
            int iconSize = dimensLevel * 56;
            imageIcon.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));

            postPageTabLayout.addView(imageIcon);

            // 设置文字
            TextView postPageTabTextView = new TextView(mActivity);
            postPageTabTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
            postPageTabTextView.setTextSize(12);
            postPageTabTextView.setText(menu.getTitle() + "");
            postPageTabTextView.setGravity(Gravity.CENTER);
            postPageTabLayout.addView(postPageTabTextView);

            Log.e("TAG003", "initNormalUI: " + menu.getRoute());
            postPageTabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterChainUtil.parseChain(mActivity, menu.getRoute(), permissions);
                }
            });

            // The icon loads asynchronously from its URL after the item is built.
            ImageLoadeUtils.loadImageDefault(menu.getImgUrl(), imageIcon);
            ll_normal.addView(postPageTabLayout);
        }

    }

    /**
     * 获取Banner广告数据
     */
    private void getBanner() {
        // Uncached request; the banner is made visible only when the list is non-empty, and
        // nothing here hides it on an empty or failed response.
        OkGo.<LzyResponse<BannerBean>>post(ApiConfig.bannerUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BannerBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<BannerBean>> response) {

                        // A detached fragment or missing activity means the banner views must not
                        // be touched.
                        if (isDetached()) {
                            return;
                        }

                        if (mActivity == null) {
                            return;
                        }

                        if (response != null && response.body().data != null) {
                            List<BannerBean.ListBean> list = response.body().data.getList();
                            if (list == null || list.size() == 0) {
                                return;
                            }

                            Log.e("tupian========>", new Gson().toJson(list));

                            mADBanner.setVisibility(View.VISIBLE);


                            //Indicator 指示器
                            IndicatorView indicatorView = new IndicatorView(mActivity)
                                    .setIndicatorColor(Color.DKGRAY)
                                    .setIndicatorRatio(2)
                                    .setIndicatorSelectorColor(Color.WHITE);


                            // The indicator's params are cast to margin params to lift it 10dp
                            // from the bottom edge.
                            ViewGroup.LayoutParams params = indicatorView.getParams();
                            int dips = ScreenUtils.dip2px(getContext(), 10);
                            ((ViewGroup.MarginLayoutParams) params).bottomMargin = dips;


                            mADBanner.setIndicator(indicatorView);

                            mADBanner.setAutoPlay(true);


                            // The adapter is attached before items are pushed, so the banner
                            // renders from the updated list.
                            BaseRecyclerMoreAdapter<BannerBean.ListBean> adapters = new BannerAdapter(mActivity);
                            mADBanner.setAdapter(adapters);
                            adapters.updateItems(list);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<BannerBean>> response) {
                        super.onError(response);
                        Logger.d("  onError -->> ");
                    }
                });
    }

    //获取大菜单 数据
    private void getMenuConfig() {
        // REQUEST_FAILED_READ_CACHE is the OkGo mode that falls back to a cached response when the
        // network request fails; initUI is only called from onSuccess here, while onCacheSuccess
        // just delegates to the superclass.
        OkGo.<LzyResponse<List<AppMenuBean>>>post(ApiConfig.appMenuUrl)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<AppMenuBean>>>() {

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<List<AppMenuBean>>> response) {
                        super.onCacheSuccess(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<List<AppMenuBean>>> response) {
                        Logger.d("onSuccess -menu->> " + new Gson().toJson(response.body().data));

                        // The activity checks come first so menu views are never built for a
                        // finishing screen.
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        if (response.body().data == null) {
                            return;
                        }

                        List<AppMenuBean> data = response.body().data;

                        initUI(data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<AppMenuBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Shows the total coin count as text; no lifecycle check precedes the view update.
     */
    private void myCoinInfo() {
        OkGo.<LzyResponse<CoinBean>>post(ApiConfig.coinMyInfoUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        Logger.d("onSuccess -->> ");
                        if (response != null && response.body().data != null) {
                            CoinBean coinBean = response.body().data;
                            tv_my_account.setText(coinBean.getTotal_coin() + "");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    //获取签到的礼物列表
    private void getSignData() {
        // Success feeds initSignUI; failure hides the whole sign-in section (container, list and
        // button).
        OkGo.<LzyResponse<RedPackRewardBean>>post(ApiConfig.signinPopUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                        Logger.d(" getSignData onSuccess -->> ");
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }

                        if (response == null || response.body().data == null) {
                            return;
                        }


                        RedPackRewardBean data = response.body().data;
                        initSignUI(data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<RedPackRewardBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                        // Only isFinishing is checked here, unlike the success path which also
                        // checks isDestroyed.
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        flSign.setVisibility(View.GONE);
                        mRvSign.setVisibility(View.GONE);
                        tvSignTitle.setVisibility(View.GONE);
                    }
                });
    }


    @Override
    public void onResume() {
        // Every resume refreshes profile, sign-in state and coins, so values changed on other
        // screens show up on return.
        super.onResume();
        getUserInfo();
        getSignData();
        myCoinInfo();
    }

    // 请求签到
    private void toSign() {
        Logger.d("  toSign -->> ");
        // result 1 means signed in: the success dialog gets signDays from the last fetch (taken
        // before this sign-in), then getSignData reloads the strip and button; any other result
        // shows the server's res_info or a fallback toast.
        OkGo.<LzyResponse<RedPackSignBean>>post(ApiConfig.signinUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }

                        if (response == null || response.body().data == null) {
                            return;
                        }
                        RedPackSignBean data = response.body().data;
                        if (data.getResult() == 1) {
                            DaySignSuccessDialog dialog = new DaySignSuccessDialog(mActivity, data);
                            dialog.setSignDayNum(signDays);
                            dialog.show();
                            getSignData();
                        } else {
                            if (response.body().res_info != null) {
                                ToastUtil.showToast(response.body().res_info);
                            } else {
                                ToastUtil.showToast("签到失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RedPackSignBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }
                });
    }


    /**
     * When the response has no day list, all three sign-in views are hidden and the state fields
     * keep their old values.
     */
    private void initSignUI(RedPackRewardBean data) {
        Logger.d(" initUI -->> ");
        if (data == null || mRvSign == null || data.getSignin_list() == null || data.getSignin_list().size() == 0) {
            mRvSign.setVisibility(View.GONE);
            tvSignTitle.setVisibility(View.GONE);
            flSign.setVisibility(View.GONE);
            return;
        }
        flSign.setVisibility(View.VISIBLE);
        List<RedPackRewardBean.SigninListDTO> list = data.getSignin_list();
        signToday = data.getSignin_today();
        signDays = data.getSignin_days();
        //第一个未签到的日子显示提示
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getSignined() == 0) {
                list.get(j).setTips(true);
                break;
            }
        }
        // The list is pushed before signin_today so the adapter has both when it redraws.
        if (mRewardAdapter != null) {
            mRewardAdapter.updateItems(list);
            mRewardAdapter.setSignin_today(signToday);
        }
        mRvSign.setVisibility(View.VISIBLE);
        tvSignTitle.setVisibility(View.VISIBLE);

        // The button is enabled only when signToday is 0; colours and label test signToday == 1,
        // so 1 gives the grey "已签到" style and any other value the blue "签到" style.
        tvSignTitle.setEnabled(signToday == 0);
        tvSignTitle.setBackgroungColor(Color.parseColor(signToday == 1 ? "#EEEEEE" : "#4CCFFF"), Color.parseColor(signToday == 1 ? "#EEEEEE" : "#A0B7FF"));
        tvSignTitle.setTextColor(signToday == 1 ? getResources().getColor(R.color.color_999999) : getResources().getColor(R.color.white));
        tvSignTitle.setText(signToday == 1 ? "已签到" : "签到");
        tvSignCount.setText(SpannableUtils.getSpannable(mActivity, data.getSignin_days()));
    }

    /**
     * Runs once: a 7-column grid with 4dp spacing, one cell per day of the week.
     */
    private void initSignAdapter() {
        if (mRewardAdapter == null) {
            mRewardAdapter = new RedPackSignAdapter(mActivity, 1);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 7);

            mRvSign.addItemDecoration(new GridSpacingItemDecoration(7, DensityUtils.dp2px(mActivity, 4), false));
            mRvSign.setLayoutManager(gridLayoutManager);
            mRvSign.setAdapter(mRewardAdapter);
        }
    }

    //每日签到弹窗
    private void showDaySignDialog() {
        // On dismissal the global showSignDialog flag is cleared and sign-in data reloaded, so the
        // strip reflects a sign-in made inside the dialog.
        DaySignDialog dialog = new DaySignDialog(mActivity);
        dialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                AppConstants.showSignDialog = false;

                getSignData();
            }
        });
        dialog.showDialog();
    }


    //检查青少年模式是否是开启的
    private void checkOpenTeen(OpenListener openListener) {
        // The listener receives true only when the response's status is 1; any other status, a
        // null response or a request error reports false, so a failed check lets navigation
        // proceed.
        OkGo.<LzyResponse<YouthModeBean>>post(ApiConfig.teenGetUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {

                        if (response != null) {
                            YouthModeBean youthModeBean = response.body().data;
                            if (youthModeBean.getStatus() == 1) {
                                if (openListener != null) {
                                    openListener.onOpen(true);
                                }
                            } else {
                                if (openListener != null) {
                                    openListener.onOpen(false);
                                }
                            }
                        } else {
                            if (openListener != null) {
                                openListener.onOpen(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<YouthModeBean>> response) {
                        super.onError(response);
                        Logger.d("  onError ");
                        if (openListener != null) {
                            openListener.onOpen(false);
                        }
                    }
                });
    }

    private void showLimitDialog() {

        // Uses mContext rather than mActivity, unlike the other dialogs in this class.
        new YouthModeLimitDialog(mContext).show();
    }

    /* ######################## 新手引导 ############################*/

    // App引导数据拉去
    private void initTopGuideData() {
        // Requests the "host_new" pop-up; after the lifecycle and null checks it reads the task
        // list size and stops there.
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "host_new")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (response != null && response.body().data != null) {
                            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                                return;
                            }
                            DialogGuideNewBean host_new = response.body().data.getHost_new();
                            if (host_new == null || host_new.getTask_list() == null) {
                                return;
                            }

                            int size = host_new.getTask_list().size();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        Logger.d("  onError -->> ");
                    }
                });
    }

    /**
     * Other screens post this event to have the guide data fetched again while this page is alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskRefreshEvent(TaskRefreshEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
            return;
        }
        initTopGuideData();
    }

    //更换主页导航触发本方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainTabEvent(MainTabEvent event) {
        // Ignores events with an empty tag and events arriving after the screen is gone.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached() || TextUtils.isEmpty(event.tag)) {
            return;
        }
        //点击我的处理
        if (event.tag.equals("me")) {
            // The first "me" event skips the profile and sign-in fetch, leaving it to onResume;
            // from the second event on both are fetched again.
            if (clickIndex > 0) {
                //获取用户数据
                getUserInfo();
                //获取签到数据
                getSignData();
            }
            clickIndex++;
            //拉取引导数据
            initTopGuideData();
            //头像完善提醒
            showCompleteHeadDialog();
            //签到弹窗
            Logger.d(" clickIndex = " + clickIndex + " ,showSignDialog = " + AppConstants.showSignDialog);
            // Fires only when clickIndex has just reached 2 and today is not yet signed, so the
            // daily dialog opens at most once per fragment instance from this path.
            if (signToday == 0 && clickIndex == 2) {
                showDaySignDialog();
            }
        }
    }

    /**
     * A stored reminder JSON with isCanShow false suppresses the request; no stored value, or a
     * value that parses to null, lets it run.
     */
    private void showCompleteHeadDialog() {

        String string = SpUtils.getString("guide_dialog_put_head", "");

        if (!TextUtils.isEmpty(string)) {
            NotifyRemindBean notifyRemindBean = new Gson().fromJson(string, NotifyRemindBean.class);
            if (notifyRemindBean != null && !notifyRemindBean.isCanShow()) {
                return;
            }
        }

        // Asks the server for the "user_avatar" pop-up; the dialog shows only when that section is
        // present.
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "user_avatar")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (response == null || response.body().data == null) {
                            return;
                        }

                        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                            return;
                        }
                        DialogCompleteHeadBean user_avatar = response.body().data.getUser_avatar();
                        if (user_avatar == null) {
                            return;
                        }


                        Logger.d("showCompleteHeadDialog onSuccess -- 头像>>" + new Gson().toJson(response.body().data.getHost_new()));

                        GuideUpHeadDialog dialog = new GuideUpHeadDialog(mActivity, user_avatar);
                        dialog.show();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        Logger.d("  onError -->> ");
                    }
                });
    }
    /* ######################## 新手引导 ############################*/

    @Override
    public void onDestroy() {
        // This unregisters from EventBus and MessageEvent so events stop reaching this fragment
        // after it is destroyed.
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
        // Runs after EventBus is unregistered, so neither source can call back into a destroyed
        // fragment.
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompressHeadEvent(CompressHeadEvent event) {
        // The event may arrive after the screen is gone; compressing and uploading then would
        // update a dead fragment.
        if (mActivity == null
                || mActivity.isFinishing()
                || mActivity.isDestroyed()
                || isDetached()) {
            return;
        }
        if (event.getImages() == null) {
            return;
        }
        Logger.d(" onCompressHeadEvent -->> ");
        compressImages(event.getImages());
    }

    //上传图片到Oss上
    private void undateImage(String path) {
        // Uploads a single file; the returned object name, not a full URL, is what undateHead
        // sends and prefixes.
        OssUtils.putOnePhoto(mActivity, path, new OssUtils.LoadCallBack() {
            @Override
            public void onError(String errorMsg) {
                Logger.d(" 上传失败 onError ");
            }

            @Override
            public void onSuccess(String modifyFilePath) {
                Logger.d(" 上传成功 onSuccess name = " + modifyFilePath);
                undateHead(modifyFilePath);
            }
        });
    }

    /***
     * 获取用户信息接口
     */
    private void getUserInfo() {
        // On success the profile replaces the Shareds copy, an UndateUserInfoEvent tells other
        // subscribers to refresh, and refreshData repaints from that cache.
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiConfig.myProfileUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {

                        LoginBean.UserInfoBean userInfo = response.body().data;

                        //保存用户信息到本地一份
                        Shareds.getInstance().setMyInfo(userInfo);
                        //刷新数据
                        EventBus.getDefault().post(new UndateUserInfoEvent());
                        refreshData();
                    }


                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void refreshData() {
        // Reads from the shared cache rather than from a response, so it shows whatever
        // getUserInfo or undateHead stored last.
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if(userInfo==null){
            return;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        //头像
        ImageLoadeUtils.loadImageDefault(mActivity, userInfo.getAvatar(), mIvHead);

        Log.e("头像=========>", String.valueOf(userInfo.getAvatar()));
        mHeadVerify.setVisibility(userInfo.getAvatar_status() == 1 ? View.VISIBLE : View.GONE);
        //昵称
        mTvNickname.setText(userInfo.getNick_name());

        //ID
        mTvId.setText("ID:" + userInfo.getUser_profile_id());
        //性别
        ivSex.setSelected(userInfo.getGender() == 1);

        // Gender 0 uses the ml background set, any other gender the hq set; level 21 and up picks
        // bg3, 11 to 20 bg2, and 10 or below bg1 (for example, level 15 gives bg2).
        if (userInfo.getGender() == 0) {
            if (userInfo.getLevel() > 20) {
                tvLevel.setBackgroundResource(R.mipmap.icon_ml_bg3);
            } else if (userInfo.getLevel() > 10) {
                tvLevel.setBackgroundResource(R.mipmap.icon_ml_bg2);
            } else {
                tvLevel.setBackgroundResource(R.mipmap.icon_ml_bg1);
            }

        } else {
            if (userInfo.getLevel() > 20) {
                tvLevel.setBackgroundResource(R.mipmap.icon_hq_bg3);
            } else if (userInfo.getLevel() > 10) {
                tvLevel.setBackgroundResource(R.mipmap.icon_hq_bg2);
            } else {
                tvLevel.setBackgroundResource(R.mipmap.icon_hq_bg1);
            }
        }
        tvLevel.setText(userInfo.getLevel() + "");
        // This method only ever hides the red pack view; nothing here shows it again once
        // show_coin becomes non-zero.
        if (userInfo.getShow_coin() == 0) {
            meRedPack.setVisibility(View.GONE);
        }
        //编辑资料
        if (userInfo.getGender() == 0 || userInfo.getShow_coin() == 0) {
            editInfo.setText("");
        }
        //我的关注...
        attentionNum = userInfo.getFollow_num();
        fansNum = userInfo.getFans_num();
        visitorNum = userInfo.getVisit_num();
        dynamicNum = userInfo.getTrends_num();

        // Each counter view exists only if the menu group 0 response contained its key.
        if (mTvAttentionNum != null) {
            mTvAttentionNum.setText(attentionNum + "");
        }
        if (mTvFansNum != null) {
            mTvFansNum.setText(fansNum + "");
        }
        if (mTvVisitorNum != null) {
            mTvVisitorNum.setText(visitorNum + "");
        }
        if (mDynamicNum != null) {
            mDynamicNum.setText(dynamicNum + "");
        }


        //头像审核
        if (userInfo.getReal_avatar() == 1) {
            mTvIsReal.setVisibility(View.VISIBLE);
        } else {
            mTvIsReal.setVisibility(View.GONE);
        }

        //实名认证
        if (userInfo.getReal_person() == 1) {
            mTvIsIdentity.setVisibility(View.VISIBLE);
        } else {
            mTvIsIdentity.setVisibility(View.GONE);
        }

        // A non-empty reward image shows the header background; the membership branch below then
        // replaces or hides it.
        if (!TextUtils.isEmpty(userInfo.getReward_img())) {

            ivHeadBg.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mActivity, userInfo.getReward_img(), ivHeadBg);
        } else {
            ivHeadBg.setVisibility(View.GONE);
        }

        LoginBean.MemberInfoBean memberInfoBean = userInfo.getMemberInfoBean();

        // Membership status 1 means VIP: the end date is read again from the cached profile, the
        // VIP icon is hidden, a VIP header image and badge appear, and the name and ID are styled
        // by NickNameColorUtils.
        if (memberInfoBean != null && memberInfoBean.getStatus() == 1) {
            tv_is_vip.setText("VIP会员");
            // The text is the end date followed by two spaces and "到期", for example "2030-01-01
            // 到期" in whatever format the server sends.
            tv_vip_time.setText(Shareds.getInstance().getMyInfo().getMemberInfoBean().getMembership_end_date() + "" + "  到期");
            im_vip_icon.setVisibility(View.GONE);

            //vip 没等级
            NickNameColorUtils.setNickNameColor(mTvNickname);
            NickNameColorUtils.setNickNameColor(mTvId);
            ivHeadBg.setVisibility(View.VISIBLE);
            ivHeadBg.setImageResource(R.mipmap.vip_head_bg);
            im_vip_all.setVisibility(View.VISIBLE);


        } else {
            tv_is_vip.setText("开通VIP会员");
            tv_vip_time.setText("解锁VIP专属特权");
            im_vip_icon.setVisibility(View.VISIBLE);
            // Non-members never see the header background, even when a reward image was set above.
            ivHeadBg.setVisibility(View.GONE);
            im_vip_all.setVisibility(View.GONE);
            // 普通用户，名字字体变成白色
            mTvNickname.setTextColor(Color.parseColor("#ffffff"));
            mTvId.setTextColor(Color.parseColor("#ffffff"));
            // Clearing the paint shader removes any styling left from an earlier VIP refresh so
            // the plain white colour shows.
            mTvNickname.getPaint().setShader(null);
            mTvId.getPaint().setShader(null);
        }
    }

}
