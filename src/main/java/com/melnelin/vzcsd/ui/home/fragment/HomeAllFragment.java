/*
 * Runs the home screen: two swipeable tabs with an indicator, a grid of entry tiles, an
 * auto-playing wall banner, an unread-message strip, a profile-completion card, and a chain of
 * startup pop-ups. init starts several independent network requests, and most of their callbacks
 * check that the host activity is still alive before touching views. Server-listed pop-ups are
 * queued in mDialogList and shown one at a time: each ShowDialogEvent takes the entry at
 * dialogIndex, and the dialog's dismissal, or the decision to skip it, posts the next
 * ShowDialogEvent. The act_pop entry instead starts a Handler countdown that stops when the
 * fragment is paused or hidden and starts over when it comes back. The match tiles first request
 * permissions, then either open a follow-call screen or ask the server for a match and place the
 * call.
 */
package com.melnelin.vzcsd.ui.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.accost.ManAccostShowBean;
import com.melnelin.vzcsd.bean.dynamic.WallBean;
import com.melnelin.vzcsd.bean.guide.AllDialogBean;
import com.melnelin.vzcsd.bean.guide.AllDialogDetailBean;
import com.melnelin.vzcsd.bean.guide.DialogAuchorInviteBean;
import com.melnelin.vzcsd.bean.guide.DialogGuideNewBean;
import com.melnelin.vzcsd.bean.guide.DialogGuildBean;
import com.melnelin.vzcsd.bean.guide.DialogMoonActionBean;
import com.melnelin.vzcsd.bean.guide.DialogNewCallDetailBean;
import com.melnelin.vzcsd.bean.guide.DialogNewRechargeBean;
import com.melnelin.vzcsd.bean.guide.DialogProhibitUserBean;
import com.melnelin.vzcsd.bean.home.HomeTopEntranceBean;
import com.melnelin.vzcsd.bean.home.HomeTopTabBean;
import com.melnelin.vzcsd.bean.home.RecListBean;
import com.melnelin.vzcsd.bean.home.VoicePopDetailBean;
import com.melnelin.vzcsd.bean.home.WelfareBean;
import com.melnelin.vzcsd.bean.login.InitParamBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.me.CancelBean;
import com.melnelin.vzcsd.bean.message.CallBean;
import com.melnelin.vzcsd.bean.message.MsgTopBean;
import com.melnelin.vzcsd.bean.message.MsgTopEvent;
import com.melnelin.vzcsd.bean.message.NotifyRemindBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.CallConstants;
import com.melnelin.vzcsd.dialog.AuchorInviteDialog;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.FastMatchCardDialog;
import com.melnelin.vzcsd.dialog.FastMatchLevelDialog;
import com.melnelin.vzcsd.dialog.FastMatchNoteDialog;
import com.melnelin.vzcsd.dialog.FastMatchPhoneDialog;
import com.melnelin.vzcsd.dialog.GuideCompleteIdentityDialog;
import com.melnelin.vzcsd.dialog.GuideCompletePhotoDialog;
import com.melnelin.vzcsd.dialog.IdentityGuideDialog;
import com.melnelin.vzcsd.dialog.ManAccostDialog;
import com.melnelin.vzcsd.dialog.ManAccostDialog2;
import com.melnelin.vzcsd.dialog.MoonActionDialog;
import com.melnelin.vzcsd.dialog.NewUserFreeCouponsDialog;
import com.melnelin.vzcsd.dialog.NewUserPayFirstDialog;
import com.melnelin.vzcsd.dialog.NoticeDialog;
import com.melnelin.vzcsd.dialog.OldUserDiscountDialog;
import com.melnelin.vzcsd.dialog.ProhibitUserDialog;
import com.melnelin.vzcsd.dialog.SearchDialog;
import com.melnelin.vzcsd.dialog.UpdateGuildDialog;
import com.melnelin.vzcsd.dialog.WelfareDialog;
import com.melnelin.vzcsd.dialog.YouthModeDialog;
import com.melnelin.vzcsd.dialog.tree.TreeActionDialog;
import com.melnelin.vzcsd.dialog.userGuide.GuideWomanUserDialog;
import com.melnelin.vzcsd.event.AppConfigEvent;
import com.melnelin.vzcsd.event.BannerActionEvent;
import com.melnelin.vzcsd.event.GiftWallEvent;
import com.melnelin.vzcsd.event.ShowDialogEvent;
import com.melnelin.vzcsd.event.TaskActionEvent;
import com.melnelin.vzcsd.ui.dynamic.adapter.WallBannerAdapter;
import com.melnelin.vzcsd.ui.fastMatch.CallBeanHolder;
import com.melnelin.vzcsd.ui.fastMatch.FastMatchActivity;
import com.melnelin.vzcsd.ui.fllowCall.FllowHeartCallActivity;
import com.melnelin.vzcsd.ui.home.RankVideoActivity;
import com.melnelin.vzcsd.ui.home.UserEditInfoActivity;
import com.melnelin.vzcsd.ui.home.VideoCallRankingActivity;
import com.melnelin.vzcsd.ui.home.adapter.HomeEntryTabAdapter;
import com.melnelin.vzcsd.ui.home.adapter.HomeTabAdapter;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.redPack.EveryRedPackActivity;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.CommonNavigatorUtil;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.MsgHelper;
import com.melnelin.vzcsd.utils.PermissionInter;
import com.melnelin.vzcsd.utils.PersissionUtils;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ShowDialogHelper;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.StringUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.view.recyclerview.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.to.aboomy.pager2banner.Banner;

import app.config.ApiConfig;
import app.config.AppConstants;

import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.DismissListener;
import app.callback.OpenListener;
import app.callback.StateListener;

import com.orhanobut.logger.Logger;

import me.weyye.hipermission.PermissionItem;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAllFragment extends BaseFragment implements PermissionInter {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv_top_list)
    RecyclerView rvTopList;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.home_rui)
    TextView homeRui;


    /**
     * Created once in init with the child fragment manager, so the tab pages belong to this
     * fragment rather than to the activity.
     */
    private HomeTabAdapter mHomePageAdapter;
    /**
     * Created lazily by the first non-empty entrance list and reused for later loads; only the
     * items and the click listener are replaced.
     */
    private HomeEntryTabAdapter mEntranceTabAdapter;

    @BindView(R.id.cl_mt_note)
    ConstraintLayout clMtNote;
    @BindView(R.id.iv_mt_head)
    ImageView ivMtHead;
    @BindView(R.id.tv_mt_nick_name)
    TextView tvMtNickName;
    @BindView(R.id.tv_mt_total)
    TextView tvMtTotal;
    @BindView(R.id.dy_banner)
    Banner mDyBanner;

    @BindView(R.id.iv_free_call)
    ImageView iv_free_call;

    /**
     * Labels for the indicator. They are set in init before initMagicIndicator reads them, and
     * there are two of them, matching the two positions addReport handles.
     */
    private List<String> mTitle;
    /**
     * 0 when a cached profile exists with gender 0, otherwise 1 (a missing profile also gives 1).
     * It only decides which set of tab-view event ids addReport records.
     */
    private int curRole = 0;
    /**
     * Startup pop-ups whose show flag is 1 and trigger_num is 0, kept in server order.
     * onDialogEvent walks this list through dialogIndex, one entry per ShowDialogEvent.
     */
    private List<AllDialogBean.ShowListDTO> mDialogList = new ArrayList<>();
    /**
     * Filled once in init with audio, camera and storage permissions. The same list is passed to
     * PersissionUtils by both toSoundCall and toVideoCall before any matching call.
     */
    private List<PermissionItem> permissions = new ArrayList<>();
    /**
     * True when the last non-empty entrance list held a free_call entry. The page listener reads
     * it so the free-call button shows only on the first tab.
     */
    private boolean isFreeCall;

    @Override
    public void init() {
        // Registration must come before getAllDialog below, because that request's callback posts
        // the ShowDialogEvent that starts the pop-up chain, and only onDialogEvent here consumes
        // it.
        EventBus.getDefault().register(this);
        // The cast needs mContext to be an Activity; any other context type throws a
        // ClassCastException here.
        StatusBarUtils.setWindowStatusFullWithWhiteFontBlack((Activity) mContext);

        // The role is read from the cached profile once, at init, so a later profile refresh in
        // getUserInfo does not change which analytics ids addReport uses.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            curRole = 0;
        } else {
            curRole = 1;
        }
        permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        // Must be set before initMagicIndicator, which hands these titles to the navigator.
        mTitle = Arrays.asList("推荐", "新人");
        mHomePageAdapter = new HomeTabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mHomePageAdapter);
        initMagicIndicator();
        // An offscreen limit equal to the page count keeps both tab fragments alive, so switching
        // tabs does not recreate them or reload their content.
        mViewPager.setOffscreenPageLimit(mHomePageAdapter.getCount());
        mViewPager.setCurrentItem(0);

        // The requests below run in parallel and their callbacks can arrive in any order.
        // getIndexPopDetail and showManAccostDialog show their own dialogs outside the queued
        // chain, while getAllDialog starts the chain.
        getIndexPopDetail();

        showManAccostDialog();

        getAllDialog();

        getEntranceList();

        initWall();
        // The notice dialog depends only on the cached home notice having status 1 and is shown
        // right away, apart from the server-driven chain.
        InitParamBean.HomeNotice notice = Shareds.getInstance().getHomeNotice();
        if (notice != null && notice.getStatus() == 1) {
            new NoticeDialog(mContext).show();
        }


    }

    /**
     * 动态墙
     */
    private void initWall() {
        // Loads the wall with from=0. Tagging the request with the fragment groups it with the
        // other requests made here.
        OkGo.<LzyResponse<WallBean>>post(ApiConfig.tvWallUrl)
                .params("from", 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WallBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<WallBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WallBean>> response) {
                        Logger.d("  initWall onSuccess -->> ");
                        // The response can arrive after the user has left the screen; touching
                        // views of a finished activity or a detached fragment would fail, so the
                        // result is dropped.
                        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                        List<WallBean.ListDTO> beanList = null;
                        // A missing or empty list becomes null, which setBeanList treats as "hide
                        // the banner". This line assumes response.body() itself is non-null.
                        if (response != null && response.body().data != null && response.body().data.getList() != null
                                && response.body().data.getList().size() > 0) {
                            beanList = response.body().data.getList();
                            Logger.d(" beanList =  " + beanList.size());
                        } else {
                            Logger.d(" setBeanList null");
                        }
                        // setBeanList dereferences mDyBanner unconditionally, so it is called only
                        // while the bound view exists.
                        if (mDyBanner != null) {
                            Logger.d(" setBeanList ");
                            setBeanList(beanList);
                        }
                    }
                });
    }

    /**
     * Shows the wall items or hides the banner. Each call builds a new WallBannerAdapter, so a
     * reload triggered by GiftWallEvent replaces the whole content instead of appending to it.
     */
    private void setBeanList(List<WallBean.ListDTO> beanList) {
        // Null and empty lists are handled the same way: the banner is set GONE and no adapter is
        // attached.
        if (beanList == null || beanList.size() == 0) {
            mDyBanner.setVisibility(View.GONE);
            Logger.d(" bind null");
            return;
        }
        Logger.d(" bind ");
        mDyBanner.setVisibility(View.VISIBLE);
        // Auto-play starts with a 10000 ms turn delay, the same value the page listener uses for
        // the first page.
        mDyBanner.setAutoPlay(true);
        mDyBanner.setAutoTurningTime(10000);
        BaseRecyclerMoreAdapter<WallBean.ListDTO> adapter = new WallBannerAdapter(mActivity);
        mDyBanner.setAdapter(adapter);
        adapter.updateItems(beanList);
        // The turn delay is reset on every page change: landing on position 0 sets 10000 ms and
        // any other position sets 3000 ms. With four items, page 0 therefore waits about 10 s,
        // pages 1 to 3 about 3 s each, and then the cycle returns to the long wait on page 0.
        mDyBanner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger.d("  onPageSelected = " + position);
                if (position == 0) {
                    mDyBanner.setAutoTurningTime(10000);
                } else {
                    mDyBanner.setAutoTurningTime(3000);
                }
            }
        });
    }

    /**
     * 首页顶部入口
     */
    private void getEntranceList() {
        // Fetches the top entrance tiles with no parameters; the result goes through
        // initTopEntranceView.
        OkGo.<LzyResponse<HomeTopEntranceBean>>post(ApiConfig.homeEntranceUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeTopEntranceBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        super.onError(response);
                        Logger.d(" onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()
                                || isDetached()) {
                            return;
                        }
                        // A missing list returns without touching the views, so tiles from an
                        // earlier load stay as they were. An empty list gets through here but is
                        // stopped at the top of initTopEntranceView.
                        if (response == null || response.body() == null || response.body().data == null
                                || response.body().data.getList() == null) {
                            Logger.d("getEntranceList empty response");
                            return;
                        }
                        List<HomeTopTabBean> list = response.body().data.getList();
                        Logger.d("getEntranceList size=" + list.size() + ", data=" + new Gson().toJson(list));
                        initTopEntranceView(list);
                    }
                });
    }

    /**
     * Turns the server tile list into the grid and the separate free-call button. Adapter and
     * layout are set up once; later calls only replace the listener and the items.
     */
    private void initTopEntranceView(List<HomeTopTabBean> mTabList) {

        // Empty input returns before any change, so the old tiles, iv_free_call visibility and
        // isFreeCall all keep their previous values.
        if (mTabList == null || mTabList.size() == 0) {
            return;
        }
        Logger.d(" initTopEntranceView " + new Gson().toJson(mTabList));
        // The grid setup sits inside this null check so the spacing decoration is added only once;
        // adding it on every load would stack the dp_10 gaps.
        if (mEntranceTabAdapter == null) {
            mEntranceTabAdapter = new HomeEntryTabAdapter(mActivity);
            // Two columns; GridSpacingItemDecoration is given the same column count so its spacing
            // lines up with the layout.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
            rvTopList.setLayoutManager(gridLayoutManager);
            rvTopList.addItemDecoration(new GridSpacingItemDecoration(2,
                    getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    false));
            rvTopList.setAdapter(mEntranceTabAdapter);
        }
        // The listener is set again on every load and dispatches on the tile's tag string. Tags
        // not listed in the switch do nothing.
        mEntranceTabAdapter.setOnItemClickListenter(new HomeEntryTabAdapter.OnItemClickListener() {
            @Override
            public void onClick(String tag) {
                switch (tag) {
                    case "video_match":
                        // Every case follows the same pattern: the action runs only when
                        // ClickUtils.isFastClick() returns true, so a rejected tap returns without
                        // tracking or navigation.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // Only the event id depends on the profile here: a missing profile or
                        // gender 0 records the speed-match id, anything else the follow-chat id.
                        // The actual routing by gender happens again inside toVideoCall.
                        if (Shareds.getInstance().getMyInfo() == null
                                || Shareds.getInstance().getMyInfo().getGender() == 0) {
                            UmEvent.onEventObject("hp_speed_vcall", "首页_视频速配", "视频速配");
                        } else {
                            UmEvent.onEventObject("hp_fllow_vcall", "首页_视频随心聊", "视频随心聊");
                        }
                        toVideoCall();

                        break;
                    case "voice_match":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // Same split as the video tile: a null profile or gender 0 records the
                        // speed-match voice id, otherwise the follow-chat voice id, and then
                        // toSoundCall decides the route.
                        if (Shareds.getInstance().getMyInfo() == null
                                || Shareds.getInstance().getMyInfo().getGender() == 0) {
                            UmEvent.onEventObject("hp_speed_scall", "首页_语音速配", "语音速配");
                        } else {
                            UmEvent.onEventObject("hp_fllow_scall", "首页_语音随心聊", "语音随心聊");
                        }
                        toSoundCall();
                        break;
                    case "rank":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        UmEvent.onEventObject("hp_ranklist", "首页_排行榜", "排行榜");
                        // Opens the ranking screen through mActivity, while the next case starts
                        // its activity through the fragment; both launch from the same host.
                        Intent intent = new Intent(mActivity, RankVideoActivity.class);
                        mActivity.startActivity(intent);
                        break;
                    case "weekly_star":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        startActivity(new Intent(mActivity, VideoCallRankingActivity.class));
                        break;
                    case "invite":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // The invite page URL comes from the cached profile, so without one the
                        // tap does nothing.
                        if (Shareds.getInstance().getMyInfo() == null) {
                            return;
                        }
                        Intent intentInvite = new Intent(mActivity, CommonWebViewActivity.class);
                        // The web screen receives the profile's invite link as "url" and a fixed
                        // title as "title".
                        intentInvite.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                        intentInvite.putExtra("title", "邀请有奖");
                        startActivity(intentInvite);
                        UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");
                        break;
                    case "free_call":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        showWelfareDialog();
                        break;
                    case "daily_task":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // Opens the daily task screen through its static entry point, without
                        // passing any context from here.
                        EveryRedPackActivity.toActivity();
                        break;
                }
            }
        });

        // free_call entries are pulled out of the grid: they only switch on the floating free-call
        // button. Null entries are skipped. Example: [rank, null, free_call, invite] gives the
        // grid [rank, invite], hasFreeCall true, iv_free_call shown.
        boolean hasFreeCall = false;
        List<HomeTopTabBean> list = new ArrayList<>();
        for (HomeTopTabBean bean : mTabList) {
            if (bean == null) continue;
            if (TextUtils.equals(bean.getType(), "free_call")) {
                hasFreeCall = true;
                continue;
            }
            list.add(bean);
        }
        // Kept so that the page listener in initMagicIndicator can later restore the button when
        // the user returns to the first tab.
        isFreeCall = hasFreeCall;
        // Visibility is set here without checking the current tab; the page listener adjusts it on
        // the next tab change.
        this.iv_free_call.setVisibility(hasFreeCall ? View.VISIBLE : View.GONE);
        // When every entry was free_call or null, the filtered list is empty and the whole grid is
        // hidden.
        rvTopList.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        mEntranceTabAdapter.updateItems(list);
    }

    /**
     * Binds the indicator to the pager with the mTitle labels and adds a listener that keeps the
     * free-call button and the tab analytics in step with the selected page.
     */
    private void initMagicIndicator() {
        CommonNavigatorUtil.setNavigator(mMagicIndicator, mTitle, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The button shows only on position 0 and only if the last entrance list offered
                // free_call; on position 1 it is always hidden.
                if (position == 0 && isFreeCall) {
                    iv_free_call.setVisibility(View.VISIBLE);
                } else {
                    iv_free_call.setVisibility(View.GONE);
                }
                // Every page selection records one analytics event through addReport.
                addReport(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Records a tab-view event chosen by curRole and position. Role 0 uses the hp_man_* ids, role
     * 1 the hp_wm_* ids; positions other than 0 and 1 record nothing.
     */
    private void addReport(int position) {
        if (curRole == 0) {
            if (position == 0) {
                UmEvent.onEventObject("hp_man_choicest", "首页男-精选", "精选");
            } else if (position == 1) {
                UmEvent.onEventObject("hp_man_register", "首页男-新人", "精选");
            }
        } else {
            if (position == 0) {
                UmEvent.onEventObject("hp_wm_choicest", "首页女-精选", "首页女-精选");
            } else if (position == 1) {
                UmEvent.onEventObject("hp_wm_latest", "首页女-最新", "首页女-最新");
            }
        }
    }


    @Override
    public View initView() {
        // Inflating with a null parent means the root's layout_* attributes are not applied from a
        // parent here; BaseFragment decides how the returned view is attached.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_all, null);
    }


    /**
     * Reads the shared MsgHelper.mList rather than the event's content. The strip shows the first
     * entry when the list has items and is hidden when it is null or empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent event) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
            clMtNote.setVisibility(View.VISIBLE);
            MsgTopBean msgTopBean = MsgHelper.mList.get(0);
            ImageLoadeUtils.loadImage(mActivity, msgTopBean.getImg(), ivMtHead);
            tvMtNickName.setText(msgTopBean.getName());
            // The unread count is put in front of a fixed suffix, so a count of 3 shows "3条未读消息".
            tvMtTotal.setText(msgTopBean.getUnReadCount() + "条未读消息");
        } else {
            clMtNote.setVisibility(View.GONE);
        }

    }

    /**
     * Restarts the act_pop countdown if it is still pending. For gender 1 the profile is also
     * refreshed so the completion card reflects the current coin amount.
     */
    @Override
    public void onResume() {
        super.onResume();
        showMoonEvent();
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 1) {
            getUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            // Stops any pending tick so the monthly activity request cannot fire while the
            // fragment is paused; showMoonEvent starts again from the full count on resume.
            mHandler.removeMessages(MSG_SHOW_MOON);
        }
    }

    /**
     * Gives the same start and stop behaviour as onResume and onPause when this fragment is shown
     * or hidden as a page of a parent pager.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("  setUserVisibleHint  -->>  " + isVisibleToUser);
        if (isVisibleToUser) {
            showMoonEvent();
        } else {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_SHOW_MOON);
            }
        }
    }

    /**
     * ButterKnife routes clicks from these five view ids here. Every case except iv_close is
     * guarded by ClickUtils.isFastClick().
     */
    @OnClick({R.id.iv_search, R.id.open, R.id.iv_close, R.id.cl_mt_note, R.id.iv_free_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("hp_screen", "首页_筛选", "筛选");
                new SearchDialog(mActivity).showNow();
                break;
            case R.id.iv_close:
                // Stores the current StringUtils.formatTime() value; getUserInfo compares against
                // it and keeps the card hidden until formatTime() returns a different string.
                Shareds.getInstance().putString("guide_man_user_info", StringUtils.formatTime());
                mCardView.setVisibility(View.GONE);
                break;
            case R.id.open:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, UserEditInfoActivity.class));
                break;
            case R.id.iv_free_call:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                this.showWelfareDialog();
                break;
            case R.id.cl_mt_note:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Needs a first message entry with a non-null target id. An empty list does
                // nothing; a null entry or null id shows a toast instead.
                if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
                    if (MsgHelper.mList.get(0) != null && MsgHelper.mList.get(0).getTargetId() != null) {
                        // RouterUtilKt.checkOpenTeen decides first: the chat opens only when the
                        // callback reports open == false. The target id is read again from
                        // MsgHelper.mList when the callback runs.
                        RouterUtilKt.checkOpenTeen(getContext(), true, new OpenListener() {
                            @Override
                            public void onOpen(boolean open) {
                                if (!open) {
                                    Intent intent = new Intent(mActivity, ChatActivity.class);
                                    intent.putExtra("im_account", MsgHelper.mList.get(0).getTargetId());
                                    startActivity(intent);
                                }
                            }
                        });

                    } else {
                        ToastUtil.showToast("id为空");
                    }
                }
                break;
        }
    }

    /**
     * Fetches the current profile without cache and stores it in Shareds for every other reader.
     * The completion card and its text are updated only when the profile has a non-zero show_coin.
     */
    private void getUserInfo() {
        final PostRequest request2 = OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiConfig.myProfileUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this);
        request2.execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                // The profile is replaced before the check below, so the card decision reads the
                // refreshed data. This line assumes response.body() is non-null.
                Shareds.getInstance().setMyInfo(response.body().data);
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getShow_coin() != 0) {
                    // Builds a three-part text in which only the coin amount is coloured
                    // main_color. For show_coin 50 it reads "完善资料赚金币，你有" then a coloured "50金币"
                    // then "待领取".
                    SpanUtils.with(homeRui)
                            .append("完善资料赚金币，你有")
                            .append(Shareds.getInstance().getMyInfo().getShow_coin() + "金币")
                            .setForegroundColor(ContextCompat.getColor(mActivity, R.color.main_color))
                            .append("待领取")
                            .create();

                    // The card stays hidden on the same formatTime() value that iv_close stored.
                    // When show_coin is 0 this whole block is skipped and the card keeps its
                    // current visibility.
                    if (StringUtils.formatTime()
                            .equals(Shareds.getInstance().getString("guide_man_user_info", ""))) {
                        mCardView.setVisibility(View.GONE);
                    } else {
                        mCardView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                super.onError(response);
            }


        });
    }


    /**
     * Voice matching: the profile is captured when the tap happens, not when permissions finish. A
     * null profile or gender 0 goes to nextCall(0), the server match; any other gender records an
     * event and opens the follow-call screen with type 0.
     */
    private void toSoundCall() {
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        // The callback is registered on PersissionUtils before the request below starts. Only
        // onFinish acts; close, deny and the other callbacks leave the user where they are.
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onClose() {

            }

            @Override
            public void onFinish() {
                if (userInfo != null && userInfo.getGender() != 0) {
                    UmEvent.onEventObject(UmEvent.MESSAGE_RDM_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_RDM_VOICE_NAME);
                    startHearCall(0);
                } else {
                    nextCall(0);
                }
            }

            @Override
            public void onGuarantee() {
            }

            @Override
            public void onDeny() {
            }

        });
        // Starts the permission request with the shared three-item list built in init.
        PersissionUtils.setPermissionList(mContext, permissions, "");
    }

    /**
     * Video matching mirrors toSoundCall with type 1, except that a missing profile stops here,
     * before any permission request.
     */
    private void toVideoCall() {
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo == null) return;
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onClose() {

            }

            @Override
            public void onFinish() {
                if (userInfo.getGender() != 0) {
                    startHearCall(1);
                } else {
                    nextCall(1);
                }
            }

            @Override
            public void onGuarantee() {
            }

            @Override
            public void onDeny() {
            }

        });
        PersissionUtils.setPermissionList(mContext, permissions, "");
    }

    /**
     * Opens the follow-call screen only if no call is in progress. AgoraCallManager reports the
     * state asynchronously, and a busy state does nothing. callType 0 comes from the voice path
     * and 1 from the video path.
     */
    private void startHearCall(final int callType) {
        if (mActivity == null) {
            return;
        }
        AgoraCallManager.getInstance().checkCallState(new StateListener() {
            @Override
            public void onState(boolean inCall) {
                if (!inCall) {
                    FllowHeartCallActivity.toActivity(callType, false);
                }
            }
        });
    }

    /**
     * 超女主播认证
     */
    private void showWomanIdentity() {
        IdentityGuideDialog identityGuideDialog = new IdentityGuideDialog(getActivity());
    }

    /**
     * 语音和视频速配
     *
     * @param nextCallType 0语音 1视频
     */
    private void nextCall(final int nextCallType) {
        // The try block covers only building and executing the request. The callbacks run later,
        // after execute returns, so an exception thrown inside them is not caught here.
        try {
            Logger.d(" nextCall = " + nextCallType);
            final PostRequest request = OkGo.<LzyResponse<CallBean>>post(ApiConfig.callMatchUrl)
                    .params("call_type", nextCallType)
                    .tag(this);
            request.execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                @Override
                public void onError(Response<LzyResponse<CallBean>> response) {
                    super.onError(response);
                    Logger.d(" onError -->> ");

                    // Without an exception object nothing can be mapped, so the error ends
                    // silently after the base class handling.
                    if (response == null || response.getException() == null) {
                        return;
                    }
                    // Only MyServerException codes lead to dialogs. Network or parsing failures
                    // end after super.onError without any extra feedback here.
                    if (response.getException() instanceof MyServerException) {
                        MyServerException exception = (MyServerException) response.getException();
                        if (exception != null) {
                            Logger.d(" ErrorCode = " + exception.getCode());
                            // Each known code opens a dialog for the same call type. Example: code
                            // 400015 whose data is a CallBean with tip "x" opens
                            // FastMatchNoteDialog with "x"; without CallBean data the tip stays
                            // "". Unknown codes show the server message as a toast.
                            switch (exception.getCode()) {
                                case 400006:
                                    new FastMatchCardDialog(mActivity, nextCallType).show();
                                    break;
                                case 400015:
                                    String tip = "";
                                    if (exception.getData() != null && exception.getData() instanceof CallBean) {
                                        CallBean callBean = (CallBean) exception.getData();
                                        if (callBean != null) {
                                            tip = callBean.getTip();
                                        }
                                    }
                                    new FastMatchNoteDialog(mActivity, nextCallType, tip).show();
                                    break;
                                case 400016:// 等级不足
                                    new FastMatchLevelDialog(mActivity, nextCallType).show();
                                    break;
                                case 100010://绑定手机号
                                    new FastMatchPhoneDialog(mActivity, nextCallType).show();
                                    break;

                                default:
                                    ToastUtil.showToast(exception.getMsg());
                                    break;


                            }
                        }


                    }


                }

                @Override
                public void onSuccess(Response<LzyResponse<CallBean>> response) {
                    Logger.d(" onSuccess -->> ");
                    // A match is usable only when it names a user; otherwise the success is
                    // ignored. This check assumes response.body() is non-null.
                    if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()
                            || response == null || response.body().data == null
                            || response.body().data.getUser_info() == null) {
                        return;
                    }
                    // The match is stored in CallBeanHolder before the call is placed and
                    // FastMatchActivity opens, so code reading the holder from there sees this
                    // result.
                    CallBeanHolder.getInstance().setCallBean(response.body().data);
                    // Type 0 places a voice call with the matched user. Any other type is treated
                    // as video, which also needs the coin value and the face flag.
                    if (nextCallType == 0) {
                        AgoraCallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE);
                    } else {
                        Logger.d("  support_face = " + response.body().data.getSupport_face());
                        CallBean callBean = response.body().data;
                        // The face flag is set on the manager before sendVideoCall runs, since it
                        // is not passed as an argument; support_face 1 means true and every other
                        // value false.
                        AgoraCallManager.getInstance().setSupportFace(callBean.getSupport_face() == 1);
                        AgoraCallManager.getInstance().sendVideoCall(callBean.getCoin(), callBean.getUser_info(), CallConstants.CALL_SOURCE);
                    }
                    // Both call types open the same matching screen, with the server tip passed
                    // along.
                    FastMatchActivity.toActivity(nextCallType, false, response.body().data.getTip());
                }
            });
        } catch (Exception e) {
            Logger.d("  Exception = " + e.toString());
        }

    }

    /*==========================************下面是弹窗***********=========================*/
    private VoicePopDetailBean voicePopDetailBean;

    /**
     * 获取弹窗
     */
    private void getIndexPopDetail() {
        // Loads the pop-up details and decides between the host-application dialog and the
        // recommended-host list. A separate cancellation prompt appears when cancel_info is set.
        Logger.d(" getIndexPopDetail -->> ");
        OkGo.<LzyResponse<VoicePopDetailBean>>post(ApiConfig.popDetailUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VoicePopDetailBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<VoicePopDetailBean>> response) {
                        super.onError(response);
                        Logger.d(" getIndexPopDetail onError" + response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<VoicePopDetailBean>> response) {
                        Logger.d(" getIndexPopDetail onSuccess");
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
                            return;
                        }
                        // The bean is stored in a field, but inside this file it is read only
                        // within this callback.
                        voicePopDetailBean = response.body().data;
                        // With apply_host.show equal to 1 the identity path runs and the
                        // recommendation request is never made; in every other case, including a
                        // null bean, getReCommendList runs.
                        if (voicePopDetailBean != null
                                && voicePopDetailBean.getApply_host() != null
                                && voicePopDetailBean.getApply_host().getShow() == 1) {
                            showWomanIdentity();
                        } else {
                            getReCommendList();
                        }

                        // Independent of the branch above, so both a recommendation dialog and
                        // this prompt can appear from one response.
                        if (voicePopDetailBean != null
                                && !TextUtils.isEmpty(voicePopDetailBean.getCancel_info())) {
                            CommonDialog dialog = new CommonDialog(mActivity, "温馨提示");
                            dialog.setShowHint(voicePopDetailBean.getCancel_info());
                            dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                @Override
                                public void onClickOk() {
                                    // Confirming sends the cancel request and then closes the
                                    // dialog; the cancel button only closes it. The dialog local
                                    // is captured by both listeners.
                                    cancelLoginOut();
                                    dialog.dismiss();
                                }
                            });
                            dialog.setOnCancelListener(new CommonDialog.CancelCallback() {
                                @Override
                                public void onClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }


                    }
                });


    }

    /**
     * 推荐主播
     */
    private void getReCommendList() {
        // Loads recommended hosts without cache and shows ManAccostDialog2 only when the list is
        // non-empty. This dialog does not post ShowDialogEvent, so it stays outside the queued
        // chain.
        Logger.d("  getReCommendList -->>");
        final PostRequest request = OkGo.<LzyResponse<RecListBean>>post(ApiConfig.recListV104Url)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<RecListBean>>() {
            @Override
            public void onError(Response<LzyResponse<RecListBean>> response) {
                super.onError(response);
                Logger.d("getReCommendList -->>  onError ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                // The log runs before the guard and assumes response.body() is non-null.
                Logger.d(" getReCommendList -->> onSuccess   " + new Gson().toJson(response.body().data));
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()
                        || response.body().data == null) {
                    return;
                }
                if (CollectionUtils.isNotEmpty(response.body().data.getList())) {
                    new ManAccostDialog2(getActivity(), response.body().data.getList()).show();
                }
            }
        });
    }

    /**
     * 取消
     */
    private void cancelLoginOut() {
        // Sends option 0 to the cancel endpoint without cache; the outcome is shown only as a
        // toast.
        final PostRequest request = OkGo.<LzyResponse<CancelBean>>post(ApiConfig.cancelApplyUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .params("option", 0)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<CancelBean>>() {
            @Override
            public void onError(Response<LzyResponse<CancelBean>> response) {
                super.onError(response);
                Logger.d(" 注销 onError ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                Logger.d(" 注销 onSuccess ");
                if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                    return;
                }
                // A result of 1 counts as success; any other value shows the retry toast.
                if (response.body().data.getResult() == 1) {
                    ToastUtil.showToast("提交成功~");
                } else {
                    ToastUtil.showToast("提交失败,请重试~");
                }
            }
        });
    }


    /**
     * Message code shared by the countdown posts in showMoonEvent and the Handler, and by
     * removeMessages in onPause and setUserVisibleHint.
     */
    private static final int MSG_SHOW_MOON = 1001;
    /**
     * Ticks left before the act_pop request; reset to 8 by each showMoonEvent.
     */
    private int moonCount;
    /**
     * Set to true only when the chain reaches act_pop. It stays true until the act_pop request
     * returns data, so pausing and resuming before then restarts the countdown.
     */
    private boolean showMoonDialog;
    /**
     * Index of the next mDialogList entry to show. It starts at 0 and only increases, once per
     * ShowDialogEvent that finds an entry.
     */
    private int dialogIndex;

    /**
     * Starts the countdown to the monthly activity request, but only while showMoonDialog is set.
     * Trace: count 8, the first tick after 1 s drops it to 7, and so on; the tick at about 8 s
     * leaves 0, and the next tick at about 9 s makes the request.
     */
    private void showMoonEvent() {

        Logger.d("  showMoonEvent  --->>  showMoonDialog = " + showMoonDialog);

        if (!showMoonDialog) {
            return;
        }
        moonCount = 8;
        // Removing a pending tick first keeps a single countdown loop; two loops would each
        // decrement moonCount and reach zero early, possibly requesting twice.
        if (mHandler != null && mHandler.hasMessages(MSG_SHOW_MOON)) {
            mHandler.removeMessages(MSG_SHOW_MOON);
        }
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_MOON, 1000);

    }

    /**
     * A Handler built with the no-argument constructor is bound to the looper of the thread that
     * creates the fragment. Each MSG_SHOW_MOON either decrements the count and schedules the next
     * tick one second later, or at zero calls showMoonDialog().
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SHOW_MOON) {
                if (moonCount > 0) {
                    moonCount--;
                    Logger.d("  moonCount = " + moonCount);
                    mHandler.sendEmptyMessageDelayed(MSG_SHOW_MOON, 1000);
                } else {
                    showMoonDialog();
                }

            }
        }
    };


    /**
     * Fetches the list of startup pop-ups and splits it into the local queue and the static
     * ShowDialogHelper.extraDialogMap. Both are cleared before the request, so entries from an
     * earlier load never mix with the new ones.
     */
    private void getAllDialog() {
        Logger.d("  getAllDialog --->> ");
        mDialogList.clear();
        ShowDialogHelper.extraDialogMap.clear();
        final PostRequest request = OkGo.<LzyResponse<AllDialogBean>>post(ApiConfig.popShowUrl)
                .tag(this);

        request.execute(new JsonCallback<LzyResponse<AllDialogBean>>() {

            @Override
            public void onError(Response<LzyResponse<AllDialogBean>> response) {
                super.onError(response);
                Logger.d(" getAllDialog onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogBean>> response) {
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()
                        || isDetached()) {
                    return;
                }

                // This check assumes response.body() is non-null whenever the response is.
                if (response != null && response.body().data != null) {
                    Logger.d(" getAllDialog onSuccess -->> " + new Gson().toJson(response.body().data));
                    List<AllDialogBean.ShowListDTO> showList = response.body().data.getShow_list();
                    if (showList != null && showList.size() > 0) {
                        // Entries with show other than 1 are dropped; trigger_num 0 goes to the
                        // queue and any other value into the map by type. Example: [new_call(0),
                        // teen(2), sign_in(0)], all shown, gives the queue [new_call, sign_in] and
                        // the map {teen}.
                        for (AllDialogBean.ShowListDTO showListDTO : showList) {
                            if (showListDTO.getShow() == 1) {
                                if (showListDTO.getTrigger_num() == 0) {
                                    mDialogList.add(showListDTO);
                                } else {
                                    ShowDialogHelper.extraDialogMap.put(showListDTO.getType(), showListDTO);
                                }
                            }
                        }
                    }
                    Logger.d("  extraDialogMap = " + new Gson().toJson(ShowDialogHelper.extraDialogMap));
                    Logger.d("  mDialogList = " + new Gson().toJson(mDialogList));
                    // One event starts the chain. After that, each handler posts the next event
                    // itself when its dialog closes or is skipped.
                    if (mDialogList != null && mDialogList.size() > 0) {
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }

                }

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskActionEvent event) {
        // The task action "video_once" switches back to the first tab; other actions are ignored.
        if (event.getAction().equals("video_once")) {
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * 新用户注册首充
     */
    private void showNewUserFirstPayDialog() {
        // Fetches the first-recharge pop-up for the queue entry new_recharge. A missing detail
        // moves on at once; otherwise the chain continues when the dialog is closed.
        final PostRequest request = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "new_recharge")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                Logger.d(" onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (mActivity == null || mActivity.isFinishing() || response == null || response.body().data == null) {
                    return;
                }
                DialogNewRechargeBean bean = response.body().data.getNew_recharge();
                // A null bean means nothing to show, so the next queued entry is requested right
                // away.
                if (bean == null) {
                    EventBus.getDefault().post(new ShowDialogEvent(1));
                } else {
                    NewUserPayFirstDialog dialog = new NewUserPayFirstDialog(mActivity, bean);
                    dialog.setCloseListener(new DismissListener() {
                        @Override
                        public void onDismiss() {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        }
                    });

                    dialog.show();
                }
            }
        });


    }

    /**
     * 免费通话券
     */
    private void showCallFreeDialog() {
        // Same pattern as the first-recharge pop-up, for pop_type new_call and the free-coupon
        // dialog.
        Logger.d(" showCallFreeDialog -->>");
        final PostRequest request = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "new_call")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                Logger.d(" onError -->>  ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (mActivity == null || mActivity.isFinishing() || response == null || response.body().data == null) {
                    return;
                }
                Logger.d(" showCallFreeDialog onSuccess -->>  " + new Gson().toJson(response.body().data));
                // Without new_call data the queue advances immediately; with it the next event is
                // posted only after the coupon dialog closes.
                if (response.body().data.getNew_call() == null) {
                    EventBus.getDefault().post(new ShowDialogEvent(1));
                } else {
                    DialogNewCallDetailBean bean = response.body().data.getNew_call();
                    NewUserFreeCouponsDialog dialog = new NewUserFreeCouponsDialog(mActivity, bean);
                    dialog.setCloseListener(new DismissListener() {
                        @Override
                        public void onDismiss() {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        }
                    });
                    dialog.show();
                }


            }
        });
    }

    /**
     * 老用户召回首充
     */
    private void showOldUserDiscountDialog() {
        // Shown directly, with no server request and no data passed in.
        OldUserDiscountDialog oldUserDiscountDialog = new OldUserDiscountDialog(mActivity);
        oldUserDiscountDialog.show();
    }


    /**
     * 青少年模式
     */
    private void showYouthModeDialog() {
        // No request is needed; the chain continues from the dialog's dismiss listener.
        YouthModeDialog youthModeDialog = new YouthModeDialog(mActivity);
        youthModeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        youthModeDialog.show();
    }


    /**
     * 禁言
     */
    private void showProhibitUserDialog(DialogProhibitUserBean.ProhibitDTO bean) {
        // The chain passes null here, while the ProhibitDTO subscriber passes the posted bean.
        ProhibitUserDialog.showCenter(mActivity, bean);

    }


    /**
     * 月度活动
     */
    private void showMoonDialog() {
        // Fetches the monthly activity pop-up once the countdown ends. A reply with act_pop data
        // shows the dialog, and its dismissal advances the chain.
        final PostRequest request = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "act_pop");
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || response == null || response.body().data == null) {
                    return;
                }
                DialogMoonActionBean moonActionBean = response.body().data.getAct_pop();
                if (moonActionBean != null) {
                    MoonActionDialog moonActionDialog = new MoonActionDialog(mActivity, moonActionBean);
                    moonActionDialog.show();
                    moonActionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        }
                    });
                    // The flag is cleared once a reply with data has come, with or without a dialog.
                    // Until then, every onResume or visibility change restarts the full countdown.
                    showMoonDialog = false;
                } else {
                    // An empty act_pop also clears the flag, so the countdown does not start again
                    // on resume, and the chain moves on at once.
                    showMoonDialog = false;
                    EventBus.getDefault().post(new ShowDialogEvent(1));
                }
            }
        });
    }

    /**
     * 男用户搭讪
     */
    private void showManAccostDialog() {
        Logger.d("  showManAccostDialog -->> ");

        // A stored JSON record under "man_accost_show_dialog" whose isRemind() is true skips the
        // request entirely. An empty string, or a record that parses to null, lets the request go
        // ahead.
        String remindString = SpUtils.getString("man_accost_show_dialog", "");
        if (!TextUtils.isEmpty(remindString)) {
            ManAccostShowBean notifyRemindBean = new Gson().fromJson(remindString, ManAccostShowBean.class);
            if (notifyRemindBean != null) {
                Logger.d(" showManAccostDialog isRemind = " + notifyRemindBean.isRemind());
                if (notifyRemindBean.isRemind()) {
                    return;
                }
            }
        }

        // Fetches recommended hosts and shows ManAccostDialog when the list is non-empty. Nothing
        // here posts ShowDialogEvent, so this dialog runs outside the chain.
        OkGo.<LzyResponse<RecListBean>>post(ApiConfig.recHostUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        Logger.d(" showManAccostDialog onSuccess -->> " + new Gson().toJson(response.body().data));
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        if (response.body().data == null) {
                            return;
                        }
                        List<RecListBean.ListBean> list = response.body().data.getList();
                        if (list == null || list.size() <= 0) {
                            return;
                        }
                        ManAccostDialog dialog = new ManAccostDialog(mActivity, list);
                        dialog.show();


                    }
                });
    }

    /**
     * 更新行会
     */
    private void showUpdateGuildDialog() {

        // Fetches the guild-update pop-up for the queue entry update_guild; the chain advances
        // when there is no data or when the dialog is dismissed.
        final PostRequest request = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "update_guild");
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                Logger.d(" showUpdateGuildDialog  onError -->> " + response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                // The response is checked before the lifecycle state, and the logging in between
                // runs even when the screen is closing.
                if (response == null || response.body().data == null) {
                    return;
                }
                Logger.d(" showUpdateGuildDialog -->>  " + new Gson().toJson(response.body().data));
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    return;
                }
                if (response.body().data.getUpdate_guild() == null) {
                    EventBus.getDefault().post(new ShowDialogEvent(1));
                } else {
                    DialogGuildBean guildBean = response.body().data.getUpdate_guild();
                    UpdateGuildDialog updateGuildDialog = new UpdateGuildDialog(mActivity, guildBean);
                    updateGuildDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        }
                    });
                    updateGuildDialog.show();
                }

            }
        });
    }

    private void showNewWomanGuideDialog() {

        // Fetches the new-host guide for the queue entry host_new.
        final PostRequest request = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "host_new");
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                Logger.d("  onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (response == null || response.body().data == null) {
                    return;
                }
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    return;
                }
                DialogGuideNewBean woman = response.body().data.getHost_new();
                // The guide is shown only when it has at least one task; a null guide or an empty
                // task list advances the chain immediately.
                if (woman == null || woman.getTask_list() == null
                        || woman.getTask_list().size() == 0) {
                    EventBus.getDefault().post(new ShowDialogEvent(1));
                } else {
                    GuideWomanUserDialog dialog = new GuideWomanUserDialog(mActivity, woman);
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        }
                    });
                }
            }
        });
    }

    /**
     * 超女必填身份证
     */
    private void showGuideComleteIdentityDialog() {
        // Shown without a request; the chain advances through the close listener.
        GuideCompleteIdentityDialog dialog = new GuideCompleteIdentityDialog(mActivity);
        dialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        dialog.show();


    }

    /**
     * 超女必填形象照
     */
    private void showGuideCompeltePhotoDialog() {
        // Same pattern as the identity dialog, for the profile photo dialog.
        GuideCompletePhotoDialog dialog = new GuideCompletePhotoDialog(mActivity);
        dialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        dialog.show();
    }


    /**
     * 主播邀请
     */
    private void showAuthorInviteDialog() {

        // Fetches the host-invite pop-up. The dialog is skipped when there is no data or when the
        // stored record says it may not show; in both cases the chain advances at once.
        final PostRequest request = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "host_invite")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (mActivity == null || mActivity.isFinishing() || response == null || response.body().data == null) {
                    return;
                }
                DialogAuchorInviteBean bean = response.body().data.getHost_invite();
                if (bean == null) {
                    EventBus.getDefault().post(new ShowDialogEvent(1));
                    return;
                }
                // The record under "guide_auchor_invite_dialog" is parsed only when non-empty; an
                // empty string, or a record that parses to null, lets the dialog show.
                String jsonString = Shareds.getInstance().getString("guide_auchor_invite_dialog", "");

                if (!TextUtils.isEmpty(jsonString)) {
                    Gson gson = new Gson();
                    NotifyRemindBean notifyRemindBean = gson.fromJson(jsonString, NotifyRemindBean.class);
                    if (notifyRemindBean != null && !notifyRemindBean.isCanShow()) {
                        Logger.d("  no show ");
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                        return;
                    }
                }

                AuchorInviteDialog dialog = new AuchorInviteDialog(mActivity, bean);
                dialog.setCloseListener(new DismissListener() {
                    @Override
                    public void onDismiss() {
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }
                });
                dialog.show();
            }
        });


    }

    /**
     * 日常福利
     */
    private void showWelfareDialog() {
        Logger.d(" showWelfareDialog --->> ");
        // Loads the daily welfare info and shows WelfareDialog. It is reached from the free_call
        // tile, the iv_free_call button and the daily_gift banner action, never from the queue.
        final PostRequest request = OkGo.<LzyResponse<WelfareBean>>post(ApiConfig.freeCallInfoUrl)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<WelfareBean>>(false) {
            @Override
            public void onError(Response<LzyResponse<WelfareBean>> response) {
                super.onError(response);
                // Falls back to an empty message when the response or its exception is missing,
                // and shows the toast either way.
                String msg = "";
                if (response != null && response.getException() != null) {
                    msg = response.getException().getMessage();
                }
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(final Response<LzyResponse<WelfareBean>> mResponse) {
                Logger.d(" onSuccess-->> " + mResponse.body().data);
                // Only a missing activity stops this callback; finishing or destroyed states are
                // not checked here.
                if (getActivity() == null) {
                    return;
                }
                if (mResponse.body() == null || mResponse.body().data == null) {
                    return;
                }
                new WelfareDialog(getActivity(), mResponse.body().data).show();

            }
        });
    }


    //权限结果回调
    @Override
    public void onFinish() {

    }

    /**
     * These PermissionInter callbacks of the fragment itself do nothing; toSoundCall and
     * toVideoCall register their own anonymous listeners with PersissionUtils instead.
     */
    @Override
    public void onClose() {

    }

    @Override
    public void onDeny() {

    }

    @Override
    public void onGuarantee() {

    }


    /**
     * Shows the queued pop-up at dialogIndex, one per event. Example with the queue [new_call,
     * sign_in]: the first event runs showCallFreeDialog, its dismissal posts the next event,
     * sign_in posts again at once, and the third event finds index 2 out of range and stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(ShowDialogEvent event) {
        // Events can still arrive while the screen is closing; showing a dialog then would fail,
        // so the event is dropped and dialogIndex stays where it is.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || isDetached()) {
            return;
        }
        if (mDialogList == null || mDialogList.size() == 0) return;
        Logger.d(" onDialogEvent -->> dialogIndex  = " + dialogIndex);
        // An index past the end ends the chain quietly, so extra ShowDialogEvents after the last
        // entry do nothing.
        if (dialogIndex < 0 || dialogIndex >= mDialogList.size()) return;
        AllDialogBean.ShowListDTO rule = mDialogList.get(dialogIndex);
        // The index moves forward before dispatch. Handlers that skip re-post from the main
        // thread, and EventBus then delivers the new event straight away, so without this order
        // the same entry would be picked again and again.
        dialogIndex++;
        Logger.d(" onDialogEvent -->> type = " + rule.getType());
        switch (rule.getType()) {
            case "old_recharge":  //老用户首充
                showOldUserDiscountDialog();
                break;
            case "host_new": //新主播指南
                showNewWomanGuideDialog();
                break;
            case "new_call":  //免费通话券
                showCallFreeDialog();
                break;
            case "new_recharge":  //新用户首充
                showNewUserFirstPayDialog();
                break;
            case "teen":   //青少年模式
                // Youth mode is skipped, and the chain moves on, when the stored int under
                // "qingshaonian_tanchuang" equals 1.
                if (Shareds.getInstance().getInt("qingshaonian_tanchuang", 0) != 1) {
                    showYouthModeDialog();
                } else {
                    EventBus.getDefault().post(new ShowDialogEvent(1));
                }
                break;
            case "prohibit":  //禁言
                showProhibitUserDialog(null);
                break;
            case "update_guild": //更新行会
                showUpdateGuildDialog();
                break;
            case "host_invite":  // 主播邀请
                showAuthorInviteDialog();
                break;
            case "act_pop": //月度活动
                // Sets the flag and starts the 9-second countdown; the chain continues only after
                // the act_pop request returns or its dialog is dismissed.
                showMoonDialog = true;
                showMoonEvent();
                break;
            case "host_fix_profile1":   //身份证照
                showGuideComleteIdentityDialog();
                break;
            case "host_fix_profile2":   //形象照
                showGuideCompeltePhotoDialog();
                break;
            case "sign_in":   // 签到
                // Only sets the shared AppConstants.signInDone flag, with no dialog, and moves
                // straight to the next entry.
                AppConstants.signInDone = true;
                EventBus.getDefault().post(new ShowDialogEvent(1));
                break;
            default:
                // Types without a handler are skipped so that they do not stall the queue.
                EventBus.getDefault().post(new ShowDialogEvent(1));
                break;
        }


    }


    /**
     * EventBus picks the subscriber by parameter type, so posting a ProhibitDTO shows that user's
     * dialog right away, apart from the queue and its index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogProhibitUserBean.ProhibitDTO bean) {
        showProhibitUserDialog(bean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftWallEvent(GiftWallEvent event) {
        // The wall is reloaded only for status 1 and only while the screen is alive.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || isDetached()
                || event.getStatus() != 1) {
            return;
        }

        //礼物墙更新
        initWall();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppConfigEvent(AppConfigEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || isDetached()) {
            return;
        }
        event.getInfoBean();
    }

    /**
     * Handles banner actions: wish_tree opens TreeActionDialog with from set to 1, daily_gift
     * opens the welfare dialog, and any other action shows a toast asking the user to update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(BannerActionEvent event) {

        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
            return;
        }
        Logger.d(" onActionEvent -->> " + event.getAction());
        switch (event.getAction()) {
            case "wish_tree":
                TreeActionDialog dialog = new TreeActionDialog(mActivity);
                dialog.setFrom(1);
                dialog.show();
                break;
            case "daily_gift":
                showWelfareDialog();
                break;
            default:
                ToastUtil.showToast("请下载最新版本哦");
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init; without it EventBus would keep a reference to the
        // destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
