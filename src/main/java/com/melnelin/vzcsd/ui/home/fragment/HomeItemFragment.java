/*
 * Shows one tab of the home list: a page-by-page list of user cards loaded from the server into a
 * RecyclerView, with pull-to-refresh and load-more. For the "nearby" type, an overlay blocks
 * loading until location permission is granted. Search filters, scroll-to-top taps and gift events
 * arrive over EventBus. init wires the listeners, and loadData starts the first auto-refresh,
 * which leads to getUserList(1); load-more raises pager and requests the next page. The fields
 * pager, isLoadUserList, rep and paramList are shared between the refresh and load-more paths and
 * the request callbacks.
 */
package com.melnelin.vzcsd.ui.home.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.cache.CacheMode;
import io.reactivex.functions.Consumer;
import com.orhanobut.logger.Logger;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.guide.AllDialogBean;
import com.melnelin.vzcsd.bean.guide.AllDialogDetailBean;
import com.melnelin.vzcsd.bean.guide.DialogVideoCallDetailBean;
import com.melnelin.vzcsd.bean.guide.GuideCacheBean;
import com.melnelin.vzcsd.bean.home.HomeListBean;
import com.melnelin.vzcsd.bean.home.ItemUserInfoBean;
import com.melnelin.vzcsd.bean.search.SearchChoiceBean;
import com.melnelin.vzcsd.callback.CallBack;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.GuideVideoCallDialog;
import com.melnelin.vzcsd.event.AccostGiftEvent;
import com.melnelin.vzcsd.event.FastClickEvent;
import com.melnelin.vzcsd.event.SearchEvent;
import com.melnelin.vzcsd.location.LocationUtil;
import com.melnelin.vzcsd.ui.home.adapter.HomeItemAdapter;
import com.melnelin.vzcsd.utils.AudioUtil;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.JumpSettingUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ShowDialogHelper;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeItemFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    @BindView(R.id.iv_gift)
    ImageView ivGIft;

    @BindView(R.id.tv_null)
    TextView tvNull;

    @BindView(R.id.view_permissions)
    View viewPermissions;
    @BindView(R.id.tv_open_permissions)
    TextView tvOpenPermissions;

    private HomeItemAdapter mHomeItemAdapter;
    /**
     * Page number of the next or current request. When it is 1, a response replaces the list;
     * otherwise the response is appended. Load-more raises it before the request, and onError
     * lowers it again.
     */
    private int pager = 1;
    /**
     * The tab key from the arguments. It is sent as the "type" request parameter and handed to the
     * adapter, and the value "nearby" turns on the permission gate. A bundle without the key sets
     * it to null.
     */
    private String type = "rec";
    /**
     * Guard for a request in flight. getUserList sets it and the callback's onFinish clears it, so
     * at most one list request runs at a time.
     */
    private boolean isLoadUserList;
    private long loadTime;
    private boolean isNormalType;
    /**
     * True only when the stored profile has gender 0. It selects userListUrl instead of
     * hostListUrl.
     */
    private boolean isShowMan;

    private LinearLayoutManager mLinearManager;
    /**
     * Set while the two-stage gift animation runs, so gift events arriving during it are dropped.
     * It is cleared when the small stage ends or when either stage aborts.
     */
    private boolean isPlayAnim;

    /**
     * Puts the type in the fragment arguments rather than a field, because Android keeps arguments
     * when it recreates the fragment.
     */
    public static HomeItemFragment getInstance(String type) {
        HomeItemFragment homeItemFragment = new HomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        homeItemFragment.setArguments(bundle);
        return homeItemFragment;
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_item, null);
        return view;
    }

    private RxPermissions rxPermissions;

    /**
     * Created lazily and reused, so every permission call goes through one RxPermissions bound to
     * this fragment.
     */
    private RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    /**
     * Maps the single location result to a boolean. Granted gives true. Denied but askable again
     * gives false. Denied with "don't ask again" shows a toast, opens the app settings screen and
     * gives false. The callback therefore reports only whether permission is held now.
     */
    private void requestPermissions(CallBack<Boolean> callBack) {
        getRxPermissions().requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            callBack.onSuccess(true);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            callBack.onSuccess(false);
                        } else {
                            ToastUtil.showToast("你已选择拒绝并不再询问，请前往应用设置开启权限!");
                            JumpSettingUtils.appSettingActivity(getContext());
                            callBack.onSuccess(false);
                        }
                    }
                });
    }

    /**
     * 是否有定位权限
     */
    private boolean checkPermissions() {
        boolean error = getRxPermissions().isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (error) {
            return true;
        }
        return false;
    }

    /**
     * Defaults to true, so tabs other than "nearby" never see the overlay and always start
     * location and auto-refresh.
     */
    private boolean isGrantedPermissions = true;

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy. Every instance of this fragment receives
        // every event, so the handlers below filter by visibility themselves.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null)
            type = bundle.getString("type");
        if (TextUtils.equals(type, "nearby")) {
            isGrantedPermissions = checkPermissions();
            if (!isGrantedPermissions) {
                viewPermissions.setVisibility(View.VISIBLE);
                // While permission is missing, loadData skips its auto-refresh. This tap is then
                // the only way to start loading: a grant hides the overlay, starts location and
                // refreshes after a 1500 ms delay.
                tvOpenPermissions.setOnClickListener(v -> {
                    requestPermissions(new CallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isGranted) {
                            isGrantedPermissions = isGranted;
                            viewPermissions.setVisibility(isGrantedPermissions ? View.GONE : View.VISIBLE);
                            if (isGranted) {
                                getLocationInfo();
                                refreshLayout.autoRefresh(1500);
                            }
                        }
                    });
                });
            }
        }
        if (isGrantedPermissions) {
            getLocationInfo();
        }
        // A missing profile counts as not gender 0, so the host list URL is used.
        isShowMan = Shareds.getInstance().getMyInfo() != null
                && Shareds.getInstance().getMyInfo().getGender() == 0;
        mater_header.setColorSchemeColors(Color.parseColor("#F55363"));
        initAdapter();
        // Resets pager to 1 before requesting, so the success handler treats the response as a
        // full replacement.
        refreshLayout.setOnRefreshListener(layout -> {
            AudioUtil.getInstance().stop();
            pager = 1;
            getUserList(1);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // If a request is already running, the load-more is closed at once as failed so the
            // footer does not keep spinning, and pager stays unchanged.
            if (isLoadUserList) {
                refreshLayout.finishLoadMore(false);
                return;
            }
            // For example, pager 2 becomes 3 and page 3 is requested.
            pager++;
            getUserList(pager);
        });
    }

    private void getLocationInfo() {
        LocationUtil.getInstance().startLocaltion();
    }


    /**
     * The null checks keep the same manager and adapter if init runs again on a new view.
     */
    private void initAdapter() {
        if (mLinearManager == null)
            mLinearManager = new LinearLayoutManager(mActivity);
        if (mHomeItemAdapter == null)
            mHomeItemAdapter = new HomeItemAdapter(mActivity, type);
        rv_list.setLayoutManager(mLinearManager);
        rv_list.setAdapter(mHomeItemAdapter);
        // The scroll listener is added only when a profile exists and its gender is not 0, the
        // opposite case of isShowMan.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (mLinearManager != null) {
                            int firstVisibleItem = mLinearManager.findFirstVisibleItemPosition();
                            Logger.d(" firstVisibleItem = " + firstVisibleItem);
                            // Fires each time scrolling stops with item 8 or later at the top. How
                            // often a dialog actually appears is limited by
                            // isShowGuideVideoDialog.
                            if (firstVisibleItem > 7) {
                                showGuideVideoDialog();
                            }
                        }
                    }
                }
            });
        }
    }


    private void showGuideVideoDialog() {
        Logger.d(" showGuideVideoDialog -->> ");
        boolean pass = isShowGuideVideoDialog();
        if (!pass)
            return;
        // The cooldown timestamp is written before the request is sent. A failed request, or a
        // reply without call_video, still starts the one-hour wait.
        GuideCacheBean guideCacheBean = new GuideCacheBean(Shareds.getInstance().getUserId(), System.currentTimeMillis());
        SpUtils.put("guide_video_call", new Gson().toJson(guideCacheBean));
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "call_video")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        Logger.d(" showGuideVideoDialog onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null || mActivity.isFinishing() || response == null || response.body().data == null)
                            return;
                        Logger.d(" showGuideVideoDialog onSuccess -->>  " + new Gson().toJson(response.body().data));
                        // The dialog is shown only when the server returns a call_video section.
                        DialogVideoCallDetailBean dialogVideoCallDetailBean = response.body().data.getCall_video();
                        if (dialogVideoCallDetailBean == null)
                            return;
                        new GuideVideoCallDialog(mActivity, dialogVideoCallDetailBean).show();
                    }
                });
    }


    /**
     * Filters from the last SearchEvent. Each is sent as an extra parameter named by getType with
     * value getValue, and it stays on every later page until the next search replaces it.
     */
    private List<SearchChoiceBean> paramList = new ArrayList<>();

    /**
     * Builds the list request from type, page, rep, userid and any filters. The cache is bypassed
     * so each page comes fresh from the server.
     */
    private void getUserList(int page) {
        if (isLoadUserList)
            return;
        isLoadUserList = true;
        Request<LzyResponse<HomeListBean>, ?> okGoRequestBuilder;
        if (isShowMan) {
            okGoRequestBuilder = OkGo.<LzyResponse<HomeListBean>>post(ApiConfig.userListUrl);
        } else {
            okGoRequestBuilder = OkGo.<LzyResponse<HomeListBean>>post(ApiConfig.hostListUrl);
        }
        okGoRequestBuilder.params("type", type)
                .params("page", page)
                .params("rep", rep)
                .params("userid", Shareds.getInstance().getUserId());

        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean searchChoiceBean : paramList) {
                Logger.d(" type = " + searchChoiceBean.getType() + "  value = " + searchChoiceBean.getValue());
                okGoRequestBuilder.params(searchChoiceBean.getType(), searchChoiceBean.getValue());
            }
        }

        okGoRequestBuilder.cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        Logger.d("getUserListData -->>  ", "onSuccess");
                        if (mActivity == null || mActivity.isFinishing() || isDetached())
                            return;
                        // Branches on the pager field rather than the page argument, so the
                        // refresh reset decides replace versus append.
                        if (pager == 1) {
                            if (mHomeItemAdapter != null) {
                                mHomeItemAdapter.updateItems(response.body().data.getList());
                            }
                            // The refresh header closes after a 500 ms delay. An empty or null
                            // list swaps the RecyclerView for the empty-state text.
                            refreshLayout.finishRefresh(500);
                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                rv_list.setVisibility(View.GONE);
                                tvNull.setVisibility(View.VISIBLE);
                            } else {
                                tvNull.setVisibility(View.GONE);
                                rv_list.setVisibility(View.VISIBLE);
                            }
                            // The first request after creation sends rep as an empty string. After
                            // the first successful page 1, every later request sends "1".
                            rep = "1";
                        } else {
                            List<ItemUserInfoBean> datas = response.body().data.getList();
                            if (datas != null && datas.size() > 0) {
                                if (mHomeItemAdapter != null) {
                                    //去重
                                    List<ItemUserInfoBean> newData = new ArrayList<ItemUserInfoBean>();
                                    for (ItemUserInfoBean bean : datas) {
                                        boolean b = true;
                                        for (ItemUserInfoBean homeListBean : mHomeItemAdapter.getDatas()) {
                                            if (homeListBean.getUser_id() == bean.getUser_id()) {
                                                b = false;
                                                break;
                                            }
                                        }
                                        if (b) {
                                            newData.add(bean);
                                        }
                                    }
                                    mHomeItemAdapter.addItems(newData);
                                }
                                refreshLayout.finishLoadMore();
                            } else {
                                // An empty or null page means the list has ended, and the footer
                                // switches to its no-more-data state.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
                        // Steps pager back only when the failed request is still the latest page.
                        // For example, if page 3 fails while pager is 3, pager becomes 2 and the
                        // next load-more asks for page 3 again. A failed page 1 leaves pager
                        // unchanged.
                        if (page > 1 && pager == page)
                            pager = page - 1;
                        // Both indicators are closed as failed, because the callback does not
                        // track whether a refresh or a load-more started it.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both the success and error paths, which releases the guard
                        // for the next refresh or load-more.
                        isLoadUserList = false;
                    }
                });
    }


    private String rep = "";

    @Override
    protected void loadData() {
        super.loadData();
        Logger.d(" loadData -->> ");
        // Without location permission on the "nearby" tab, nothing loads until the overlay grant
        // triggers its own refresh.
        if (isGrantedPermissions)
            refreshLayout.autoRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
            return;
        Logger.d(" onFastClickEvent -->> index = " + event.tag);
        if (TextUtils.isEmpty(event.tag))
            return;
        // Only the "main" tag acts, and only when the list has items to scroll over.
        if (event.tag.equals("main")) {
            if (rv_list == null || mHomeItemAdapter == null || mHomeItemAdapter.getDatas() == null || mHomeItemAdapter.getDatas().size() <= 0)
                return;
            Logger.d("  滚动到第一项 -->> ");
            rv_list.smoothScrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached())
            return;
        // Only the visible instance takes the filters, so other tabs keep theirs. autoRefresh goes
        // through the refresh listener, which resets pager to 1 before the filtered request.
        if (getUserVisibleHint() && isVisible()) {
            Logger.d("  onSearchEvent -->> isVisible = " + isVisible() + " getUserVisibleHint = " + getUserVisibleHint());
            if (paramList != null) {
                paramList.clear();
                paramList.addAll(event.getList());
            }
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent accostGiftEvent) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached())
            return;
        Logger.d(" isHidden =  " + isHidden());
        // Only the visible, non-hidden instance plays the animation, even though every instance
        // receives the event.
        if (!getUserVisibleHint() || isHidden())
            return;
        if (accostGiftEvent.getType() == 1) {
            Logger.d(" AccostGiftEvent -->>  " + new Gson().toJson(accostGiftEvent));
            ToastUtil.showToast("搭讪成功");
            // location is the on-screen point the gift flies to in the second stage.
            starGiftLargeAnimation(accostGiftEvent.getGiftUrl(), accostGiftEvent.getLocation());
        }
    }

    private void starGiftLargeAnimation(String giftUrl, int[] location) {
        // Any unusable state, such as a missing URL, a closing activity or no view, clears the
        // flag so a later event can still animate.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || TextUtils.isEmpty(giftUrl) || ivGIft == null) {
            isPlayAnim = false;
            return;
        }
        if (isPlayAnim)
            return;
        isPlayAnim = true;
        ivGIft.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mActivity, giftUrl, ivGIft);
        // Stage one runs for 2 s: the gift grows from 0 past 1.2 back to 1 while fading in. Its
        // end starts stage two.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivGIft, "scaleX", 0f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivGIft, "scaleY", 0f, 1.2f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ivGIft, "alpha", 0f, 1f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY).with(alpha);
        animatorSet.setDuration(2000);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> start");

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> end ");
                // Checked again because the activity can close during the 2 seconds of stage one.
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || ivGIft == null) {
                    isPlayAnim = false;
                    return;
                }
                playSmallAnimation(ivGIft, location);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Stage two flies the gift from where it sits to the target point while shrinking and fading
     * to nothing over 1 s.
     */
    private void playSmallAnimation(ImageView imageView, int[] location) {
        try {
            int[] myLocation = new int[2];
            imageView.getLocationOnScreen(myLocation);

            float translationX = 0;
            float translationY = 0;

            if (location != null) {
                // Calculate the distance to translate
                translationX = location[0] - myLocation[0];
                translationY = location[1] - myLocation[1];
            }

            ObjectAnimator ax = ObjectAnimator.ofFloat(imageView, "translationX", 0, translationX);
            ObjectAnimator ay = ObjectAnimator.ofFloat(imageView, "translationY", 0, translationY);

            ObjectAnimator aAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0f);

            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.setDuration(1000);
            animatorSet1.playTogether(ax, ay, aAlpha, scaleX, scaleY);
            animatorSet1.start();

            animatorSet1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (imageView != null) {
                        // Translation is reset and the view hidden so the next stage one starts
                        // from the layout position. Scale and alpha end at 0, but stage one
                        // animates them up from 0 again.
                        imageView.setTranslationX(0);
                        imageView.setTranslationY(0);
                        imageView.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } catch (Exception e) {
            // If setup throws, the flag is cleared and the gift hidden so later events are not
            // blocked.
            isPlayAnim = false;
            if (imageView != null)
                imageView.setVisibility(View.GONE);
            Logger.d(" Exception =  " + e.toString());
        }
    }

    /**
     * Returns true only when all three checks pass: no showing for the same user within the last
     * hour, a non-empty extraDialogMap, and a "call_video" entry whose show value is not 0.
     */
    private boolean isShowGuideVideoDialog() {
        String strGuideCacheBean = SpUtils.getString("guide_video_call", "");
        if (!TextUtils.isEmpty(strGuideCacheBean)) {
            GuideCacheBean guideCacheBean = new Gson().fromJson(strGuideCacheBean, GuideCacheBean.class);
            // The cooldown applies only to the user id stored with it, so a different logged-in
            // user skips the wait.
            if (guideCacheBean != null && guideCacheBean.getUserId() == Shareds.getInstance().getUserId()) {
                long day = System.currentTimeMillis() - guideCacheBean.getTime();
                // Elapsed time in milliseconds against one hour (3,600,000 ms). For example, 30
                // minutes later gives 1,800,000, which blocks the dialog, and 61 minutes later
                // lets it through.
                if (day < 3600000L) {
                    Logger.d(" 时间间隔小于 1小时");
                    return false;
                }
            }
        }
        // An empty map blocks the dialog, the same as a missing or disabled entry.
        if (ShowDialogHelper.extraDialogMap.size() == 0) {
            return false;
        }
        AllDialogBean.ShowListDTO dto = ShowDialogHelper.extraDialogMap.get("call_video");
        if (dto == null || dto.getShow() == 0) {//不弹窗
            Logger.d(" dto = null ");
            return false;
        }
        return true;
    }
}
