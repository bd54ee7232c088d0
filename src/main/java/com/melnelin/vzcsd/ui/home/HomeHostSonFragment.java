/*
 * Shows one tab of the home screen as a two-column grid whose adapter is filled by three OkGo
 * requests tagged with this fragment: banner, daily rank and a paged host list. init() wires
 * pull-to-refresh, load-more and the floating buttons, and initData() then sends the pop-up
 * details request, the banner, the rank and page 1 of the hosts. The pop-up details decide whether
 * the welfare icon, the profile-upload prompts and the identity dialog appear; otherwise they lead
 * to the recommendation request and its dialog. MessageEvent notifications repeat the pop-up
 * request, and EventBus click events scroll the grid back to the top.
 */
package com.melnelin.vzcsd.ui.home;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.home.BannerBean;
import com.melnelin.vzcsd.bean.home.HostListBean;
import com.melnelin.vzcsd.bean.home.RankListBean;
import com.melnelin.vzcsd.bean.home.RecListBean;
import com.melnelin.vzcsd.bean.home.VoicePopDetailBean;
import com.melnelin.vzcsd.bean.home.WelfareBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.dialog.WelfareDialog;
import com.melnelin.vzcsd.dialog.ManAccostDialog2;
import com.melnelin.vzcsd.dialog.FemaleGuideDialog;
import com.melnelin.vzcsd.dialog.IdentityGuideDialog;
import com.melnelin.vzcsd.event.FastClickEvent;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.home.adapter.HomeAdapter;
import com.melnelin.vzcsd.utils.AudioUtil;
import com.melnelin.vzcsd.utils.PermissionInter;
import com.melnelin.vzcsd.utils.PersissionUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StringUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.ApiConfig;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.StateListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HomeHostSonFragment extends BaseFragment implements Observer, PermissionInter {

    /**
     * Read from the "type" argument in init() and sent with each host-list request; the identity
     * dialog is offered only when it equals "hot". It stays null when the fragment has no
     * arguments.
     */
    private String type;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    private GridLayoutManager gridLayoutManager;
    private HomeAdapter mAtapter;
    /**
     * Next host-list page to request. Pull-to-refresh resets it to 1, and it goes up only after a
     * successful page 1 or a non-empty later page, so a failed load-more asks for the same page
     * again.
     */
    private int page = 1;

    /**
     * One-shot flags for the cached host list, banner and rank. Each is set by the first
     * onCacheSuccess of its request and never cleared, so cached data reaches the adapter at most
     * once for each fragment instance.
     */
    private boolean isInitCache = false;
    private boolean isInitBCache = false;
    private boolean isInitRCache = false;

    @BindView(R.id.iv_welfare)
    ImageView iv_welfare;
    @BindView(R.id.iv_welfare_close)
    ImageView iv_welfare_close;
    @BindView(R.id.layout_upload_photo)
    RelativeLayout layout_upload_photo;
    @BindView(R.id.layout_upload_sound)
    RelativeLayout layout_upload_sound;


    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_host_son, null);
    }

    @Override
    public void init() {
        // Both registrations are undone in onDestroy; update() and onFastClickEvent receive
        // nothing without them.
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        }
        mater_header.setColorSchemeColors(Color.parseColor("#F55363"));
        // Every request callback writes into mAtapter, so the adapter is created here before
        // refresh or load-more can fire.
        initOneAdapter();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Stops any playing audio, then resets to page 1 so the host response replaces the
                // list instead of appending to it; the pop-up details are not requested again on
                // refresh.
                AudioUtil.getInstance().stop();
                page = 1;
                getBanner();
                getRankList();
                getHostList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the current page, which already points one past the last page loaded
                // successfully.
                getHostList();
            }
        });

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        iv_welfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing unless the last pop-up details offered the new-user gift (show
                // == 1); the call-state check then skips the dialog while a call is busy.
                if (voicePopDetailBean != null && voicePopDetailBean.getNew_gift() != null && voicePopDetailBean.getNew_gift().getShow() == 1) {
                    AgoraCallManager.getInstance().checkCallState(new StateListener() {
                        @Override
                        public void onState(boolean isBusy) {
                            if (isBusy) return;
                            showWelfareDialog();
                        }
                    });
                }
            }
        });
        iv_welfare_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the icons only for now; a later pop-up detail response with show == 1
                // makes them visible again.
                iv_welfare.setVisibility(View.GONE);
                iv_welfare_close.setVisibility(View.GONE);
            }
        });

        layout_upload_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEditInfoActivity.toActivity(mActivity);
            }
        });

        layout_upload_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on each click so repeated taps do not pile up duplicate
                // items; the outcome comes back through the PermissionInter methods below, where
                // onFinish opens the profile editor.
                permissions.clear();
                permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_camera));
                permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读写", R.drawable.permission_ic_storage));
                PersissionUtils.setOnPermissionInter(HomeHostSonFragment.this);
                PersissionUtils.setPermissionList(getContext(), permissions);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The four requests are sent in this order but run asynchronously, so their callbacks can
        // complete in any order.
        getIndexPopDetail();
        getBanner();
        getRankList();
        getHostList();
    }

    /**
     * 获取banner
     */
    private void getBanner() {
        // With FIRST_CACHE_THEN_REQUEST a stored banner arrives through onCacheSuccess and the
        // network result through onSuccess, so the adapter can be set twice for one call.
        OkGo.<LzyResponse<BannerBean>>post(ApiConfig.bannerUrl)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("hostBanner")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BannerBean>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<BannerBean>> response) {
                        Log.e("yyyy", "onCacheSuccess");
                        // Passes the first cached response to onSuccess, so the cached and network
                        // paths fill the adapter the same way.
                        if (!isInitBCache) {
                            isInitBCache = true;
                            onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<BannerBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BannerBean>> response) {
                        mAtapter.setBeanList(response.body().data.getList());
                    }
                });
    }

    private void getRankList() {
        // Asks for rank_type 1 over the "day" period under its own cache key, with the same
        // cache-then-network flow and one-shot cache flag as the banner.
        OkGo.<LzyResponse<RankListBean>>post(ApiConfig.rankListUrl)
                .params("rank_type", 1)
                .params("stat_type", "day")
                .cacheKey("hostRank")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RankListBean>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<RankListBean>> response) {
                        if (!isInitRCache) {
                            isInitRCache = true;
                            onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RankListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RankListBean>> response) {
                        mAtapter.setRankListBeans(response.body().data.getList());
                    }
                });
    }

    private void initOneAdapter() {
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        // 首项占满两列，其余每项占一列
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: position 0 returns 2 and takes a whole row, while positions 1 and 2
                // return 1 each and share the next row.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        rv_list.setLayoutManager(gridLayoutManager);
        mAtapter = new HomeAdapter(mActivity);
        // Stable ids let RecyclerView match item views across updates, which needs the adapter to
        // return a consistent id for each item.
        mAtapter.setHasStableIds(true);
        rv_list.setAdapter(mAtapter);
    }

    /**
     * Loads the current page of hosts for this type. Example: after a refresh page is 1, and
     * success replaces the items and sets page to 2; a load-more that returns 10 items appends
     * them and sets 3; one that returns 0 items leaves page at 3 and shows the no-more-data
     * footer.
     */
    private void getHostList() {
        // The cache key is fixed, so every type shares one cached entry; only page 1 is cached.
        OkGo.<LzyResponse<HostListBean>>post(ApiConfig.hostListUrl)
                .params("type", type)
                .params("page", page)
                .cacheKey("hostList")
                .cacheMode(page == 1 ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HostListBean>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<HostListBean>> response) {
                        Log.e("yyyy", "onCacheSuccess");
                        // The cached entry is applied only once. A later refresh cannot
                        // replace the list with cached data.
                        if (!isInitCache) {
                            isInitCache = true;
                            mAtapter.updateItems(response.body().data.getList());
                            // The list is made visible from cache only when the cached list has
                            // entries; an empty cached list leaves the visibility unchanged.
                            if (response.body().data.getList().size() > 0) {
                                rv_list.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HostListBean>> response) {
                        // Both finish calls run because the failed request may have come from a
                        // refresh or from a load-more; page is not changed.
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HostListBean>> response) {
                        Log.e("yyyy", "onSuccess");
                        // A page 1 result replaces the items and shows the list even when it is
                        // empty; finishRefresh(500) ends the header animation after a 500 ms
                        // delay.
                        if (page == 1) {
                            mAtapter.updateItems(response.body().data.getList());
                            refreshLayout.finishRefresh(500);
                            rv_list.setVisibility(View.VISIBLE);
                            page++;
                        } else {
                            if (response.body().data.getList().size() > 0) {
                                mAtapter.addItems(response.body().data.getList());
                                refreshLayout.finishLoadMore();
                                page++;
                            } else {
                                // An empty later page leaves page unchanged and stops further
                                // load-more.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    /**
     * Reused list handed to PersissionUtils; it is cleared and refilled on each upload-sound
     * click.
     */
    private List<PermissionItem> permissions = new ArrayList<>();

    /**
     * Latest pop-up details, null until the first successful response; the welfare icon click
     * reads it.
     */
    private VoicePopDetailBean voicePopDetailBean;

    /**
     * 获取活动弹窗详情
     */
    private void getIndexPopDetail() {
        Logger.d(" getIndexPopDetail 1-->>  ");
        // Called from initData and again from update() after a finished new-user call or a
        // successful payment.
        OkGo.<LzyResponse<VoicePopDetailBean>>post(ApiConfig.popDetailUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VoicePopDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<VoicePopDetailBean>> response) {
                        super.onError(response);
                        // On failure the recommendation request still runs, so its dialog can
                        // still appear when this request fails.
                        getRec_list();
                        Logger.d(" getIndexPopDetail 1 onError = " + response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<VoicePopDetailBean>> response) {
                        Logger.d(" getIndexPopDetail 1 onSuccess");
                        // Stored before the checks so the welfare click handler sees the latest
                        // details, including when the gift is not offered.
                        voicePopDetailBean = response.body().data;

                        if (voicePopDetailBean != null && voicePopDetailBean.getNew_gift() != null && voicePopDetailBean.getNew_gift().getShow() == 1) {
                            UmEvent.onEventObject(UmEvent.PD_DAY_GIFS, UmEvent.PUSH_DIALOG_NAME, UmEvent.PD_DAY_GIFS_NAME);
                            iv_welfare.setVisibility(View.VISIBLE);
                            iv_welfare_close.setVisibility(View.VISIBLE);
                            if (Shareds.getInstance().getMyInfo() != null) {
                                // Gender 0 selects the woman icon; any other gender, or no saved
                                // user info, selects the man icon.
                                if (Shareds.getInstance().getMyInfo().getGender() == 0) {
                                    iv_welfare.setImageResource(R.mipmap.icon_day_welfare_woman);
                                } else {
                                    iv_welfare.setImageResource(R.mipmap.icon_day_welfare_man);
                                }
                            } else {
                                iv_welfare.setImageResource(R.mipmap.icon_day_welfare_man);
                            }
                        } else {
                            Logger.d( "  getIndexPopDetail -->> one_key_call ");
                            // When the gift is not offered only the image changes; visibility
                            // stays as the layout or an earlier response left it.
                            iv_welfare.setImageResource(R.mipmap.one_key_call);
                        }

                        // Exactly one of the two follows: the identity dialog needs apply_host
                        // show == 1 and the "hot" type, and in every other case getRec_list runs.
                        if (voicePopDetailBean != null && voicePopDetailBean.getApply_host() != null && voicePopDetailBean.getApply_host().getShow() == 1 && "hot".equals(type)) {
                            showWomanIdentity();
                        } else {
                            getRec_list();
                        }

                        // The upload prompts are only ever made visible here, never hidden, so
                        // they stay on screen after a later response whose show is not 1.
                        if (voicePopDetailBean != null && voicePopDetailBean.getFix_profile() != null && voicePopDetailBean.getFix_profile().getShow() == 1) {
                            layout_upload_photo.setVisibility(View.VISIBLE);
                            layout_upload_sound.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void getRec_list() {
        Logger.d( "  getRec_list ");
        // Fetches recommended users without cache and shows ManAccostDialog2 with them, unless the
        // stored "today_no_tips" value matches today's formatted date or the list is empty.
        OkGo.<LzyResponse<RecListBean>>post(ApiConfig.recListV104Url)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        Logger.d("Rec_list  onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        Logger.d( " getRec_list onSuccess   ");
                        // Stops if the fragment has left its activity before the response arrived,
                        // because the dialog needs one.
                        if (isDetached() || getActivity() == null) return;
                        Logger.d( " getRec_list onSuccess   ");
                        String today = StringUtils.formatTime();
                        // The dialog is held back for a day when this stored value matches today's
                        // string from StringUtils.formatTime().
                        String string = Shareds.getInstance().getString("today_no_tips", "");
                        if (!string.equals(today) && !response.body().data.getList().isEmpty()) {
                            new ManAccostDialog2(getActivity(), response.body().data.getList())
                                    .show();
                        }
                    }
                });
    }

    private void showWelfareDialog() {
        Logger.d(" showWelfareDialog --->> " );
        // Reached only from the welfare icon, after the gift check and the call-state check, and
        // opens WelfareDialog with the free-call info.
        OkGo.<LzyResponse<WelfareBean>>post(ApiConfig.freeCallInfoUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WelfareBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WelfareBean>> response) {
                        Logger.d(" onSuccess-->> " + response.body().data);
                        if (getActivity() == null) {
                            return;
                        }
                        // No dialog opens when the body or its data is null.
                        if (response.body() == null || response.body().data == null) {
                            return;
                        }
                        new WelfareDialog(getActivity(), response.body().data)
                                .show();
                    }

                    @Override
                    public void onError(Response<LzyResponse<WelfareBean>> response) {
                        super.onError(response);
                        // Toasts the exception message, or an empty string when the response or
                        // its exception is null.
                        ToastUtil.showToast(response != null && response.getException() != null ? response.getException().getMessage() : "");
                    }
                });

    }

    private void showWomanIdentity() {
        Logger.d("  showWomanIdentity ");
        // Unlike the other dialogs here, no show() is called on this instance.
        new IdentityGuideDialog(getActivity());
    }

    private void showWomenGuide() {
        new FemaleGuideDialog(getContext())
                .show();
    }

    /**
     * Runs on the main thread; it scrolls to the top only for events tagged "main", and only while
     * the activity is alive and the adapter holds items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
        public void onFastClickEvent(FastClickEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
            Logger.d( " onFastClickEvent -->> index = " + event.tag);
            if (!TextUtils.isEmpty(event.tag) && event.tag.equals("main") && rv_list != null) {
                if (mAtapter != null && mAtapter.getDatas() != null && mAtapter.getDatas().size() > 0) {
                    Logger.d( "  滚动到第一项 -->> " );
                    rv_list.smoothScrollToPosition(0);
                }
            }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both registrations made in init(), so neither source delivers to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onFinish() {
        // PermissionInter callback registered by the upload-sound click; it opens the same profile
        // editor as the photo prompt.
        UserEditInfoActivity.toActivity(mActivity);
    }

    @Override
    public void onDeny() {

    }

    @Override
    public void onGuarantee() {

    }

    @Override
    public void update(Observable o, Object arg) {
        // Both a finished new-user call and a successful payment request the pop-up details again,
        // which refreshes the welfare icon and can again lead to the identity or recommendation
        // dialog.
        if (o instanceof MessageEvent.MyObservable) {
            if (arg instanceof EventBean) {
                EventBean eventBean = (EventBean) arg;
                if (eventBean.isNew_user_msg_call_over()) {
                    getIndexPopDetail();
                } else if (eventBean.isPay_success()) {
                    getIndexPopDetail();
                }
            }
        }
    }
}
