/*
 * Hosts the dynamic section's tabbed pager, with a tab strip, a publish button and an
 * unread-notification badge. init sets up the pager adapter, picks two or three tab titles from
 * AppConstants.photoTabEnabled, and builds the indicator navigator, whose count and titles must
 * agree with that choice. onResume refreshes the badge and hides the publish button while teen
 * mode is on. A CommentNotifyEvent re-fetches the badge, and a MessageEvent notification can
 * return the pager to its first tab. Both listeners are registered in init and removed in
 * onDestroy.
 */
package com.melnelin.vzcsd.ui.dynamic.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.dynamic.DynamicNumBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.CommentNotifyEvent;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.dynamic.activity.DynamicNotifyActivity;
import com.melnelin.vzcsd.ui.dynamic.activity.PublishDynamicActivity;
import com.melnelin.vzcsd.ui.dynamic.adapter.DynamicHomeAdapter;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.view.AppCustomIndicator;
import com.melnelin.vzcsd.view.AppCustomPagerTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.config.ApiConfig;
import app.config.AppConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.OpenListener;

public class DynamicHomeFragment extends BaseFragment implements Observer {
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_notify_num)
    TextView tvNotifyNum;

    private DynamicHomeAdapter dynamicPageAdapter;
    /**
     * Default titles; init replaces this list before the navigator reads it.
     */
    private List<String> mTitle = Arrays.asList("写真", "精选", "关注");

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_dynamic_son, null);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-fetched on every resume so the badge reflects changes made while the fragment was
        // hidden.
        getNotifyNum();
        // The publish button is hidden whenever the callback reports teen mode as open, and shown
        // otherwise.
        RouterUtilKt.checkOpenTeen(getContext(), new OpenListener() {
            @Override
            public void onOpen(boolean isTeenOpen) {
                iv_publish.setVisibility(isTeenOpen?View.GONE:View.VISIBLE);
            }
        });
    }

    @Override
    public void init() {
        //透明状态栏
        StatusBarUtils.setWindowStatusFullWithBlackFont((Activity) mContext);

        // Both registrations are paired with removals in onDestroy.
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        dynamicPageAdapter = new DynamicHomeAdapter(getChildFragmentManager());
        view_pager.setAdapter(dynamicPageAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // This branch must match getCount in initMagicIndicator. The offscreen limit equals the
        // tab count, so every page is kept alive once created.
        if (AppConstants.photoTabEnabled == 1) {
            mTitle = Arrays.asList("写真", "精选", "关注");
            view_pager.setOffscreenPageLimit(3);
        } else {
            mTitle = Arrays.asList("精选", "关注");
            view_pager.setOffscreenPageLimit(2);

        }
        // Must run after mTitle is set, because getTitleView reads it by index.
        initMagicIndicator();

        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mActivity, PublishDynamicActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Connected to the notify icon by the binding class, not by a listener set in init.
     */
    @OnClick({R.id.iv_notify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notify:
                ActivityUtils.startActivity(DynamicNotifyActivity.class);

                break;
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal the size of mTitle; a larger count would make mTitle.get(index) go
                // out of range.
                if (AppConstants.photoTabEnabled == 1) {
                    return 3;
                } else {
                    return 2;
                }
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AppCustomIndicator indicator = new AppCustomIndicator(context);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                AppCustomPagerTitle colorTransitionPagerTitleView = new AppCustomPagerTitle(context, mTitle.get(index));

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report is keyed by tab position in the three-tab layout. Only
                        // positions 0 and 1 send an event, and position 2 sends none.
                        addReport(AppConstants.photoTabEnabled == 1 ? index : index + 1);
                        // Switching the pager is enough, since the helper bound below keeps the
                        // indicator in step.
                        view_pager.setCurrentItem(index);

                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Marks the first tab selected before binding, so the strip starts on index 0.
        magic_indicator.onPageSelected(0);
        // Forwards the pager's scroll and selection changes to the indicator.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    /**
     * 获取新消息数量
     */
    private void getNotifyNum() {
        OkGo.<LzyResponse<DynamicNumBean>>post(ApiConfig.newMsgUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicNumBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicNumBean>> response) {
                        Logger.d(" getNotifyNum onSuccess  ");

                        // Skips the badge update once the fragment or its activity is going away.
                        if (isDetached() || mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        // Counts are capped for display: 150 shows "99+", 7 shows "7", and 0 or
                        // less hides the badge.
                        if (response.body().data.getNew_msg() > 0) {
                            tvNotifyNum.setVisibility(View.VISIBLE);
                            if (response.body().data.getNew_msg() > 99) {
                                tvNotifyNum.setText("99+");

                            } else {
                                tvNotifyNum.setText("" + response.body().data.getNew_msg());

                            }
                        } else {
                            tvNotifyNum.setVisibility(View.GONE);
                        }

                    }


                });

    }
    /**
     * Each handled case passes an event id and two labels to UmEvent.onEventObject.
     */
    private void addReport(int index){
        switch (index){
            case 0:
                UmEvent.onEventObject("moments_hot", "动态_同城", "同城");
                break;
            case 1:
                UmEvent.onEventObject("moments_choicest", "动态-精选", "精选");
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both listeners added in init.
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(CommentNotifyEvent event) {
        // A comment notification refreshes the unread badge.
        getNotifyNum();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Reacts only to MyObservable notifications whose argument is an EventBean with
        // is_ref_dynamic set; those return the pager to its first page.
        if (o instanceof MessageEvent.MyObservable) {
            if (arg instanceof EventBean) {
                if (((EventBean) arg).isIs_ref_dynamic())
                    view_pager.setCurrentItem(0);
            }
        }
    }


}
