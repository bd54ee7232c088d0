/*
 * Shows quick-reply topics in up to two swipeable tabs, built from a QuickTextBean passed through
 * the fragment arguments. onViewCreated registers the dialog on the EventBus and then calls
 * initView. initView reads the bean and shows or hides the greeting-settings entry by the user's
 * role. It then builds the pages in initFragment before initMagicIndicator attaches a tab strip to
 * the same ViewPager. mTitle and mFragments are filled in step, so each title index matches its
 * page, and the indicator reads mTitle for its count and labels. A QuickTextEvent closes the
 * dialog while it is showing, and onDestroy unregisters it.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.message.QuickTextBean;
import com.melnelin.vzcsd.event.QuickTextEvent;
import com.melnelin.vzcsd.ui.message.activity.SayHelloSettingActivity;
import com.melnelin.vzcsd.ui.message.adapter.MsgFragmentAdapter;
import com.melnelin.vzcsd.ui.message.topic.QuickTopicFragment;
import com.melnelin.vzcsd.utils.PUtil;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.view.BaseDialogFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickTopicDialog extends BaseDialogFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_hi)
    TextView mTvHi;

    private MsgFragmentAdapter mFragmentAdapter;
    /**
     * Tab labels in the same order as mFragments; initFragment clears both lists and refills them
     * together, so their sizes always agree.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Source of both tab lists; it stays null when the dialog was created without arguments, which
     * leaves the pager with no pages and the indicator with no titles.
     */
    private QuickTextBean mQuickTextBean;

    /**
     * Stores the bean under the "bean" key, which initView reads back, so the two keys must match.
     * Passing it as a Serializable lets it come back with the fragment's arguments when the
     * fragment is recreated.
     */
    public static QuickTopicDialog getInstance(QuickTextBean res) {
        QuickTopicDialog dialogFragment = new QuickTopicDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",res);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_quick_topic;
    }

    /**
     * Adds one QuickTopicFragment per non-empty list, set_list first and then sys_list, giving
     * zero, one or two tabs. For example, an empty set_list and a sys_list of three entries give a
     * single tab at index 0 that holds the sys_list page. Clearing both lists first keeps a
     * repeated call from adding duplicate pages.
     */
    private void initFragment() {
        mFragments.clear();
        mTitle.clear();

        if (mQuickTextBean != null){
            List<String> set_list = mQuickTextBean.getSet_list();
            List<String> sys_list = mQuickTextBean.getSys_list();
            if (set_list != null && set_list.size() > 0){
                mTitle.add("打招呼");
                QuickTopicFragment instance = QuickTopicFragment.getInstance(set_list);
                mFragments.add(instance);
            }
            if (sys_list != null && sys_list.size() > 0){
                mTitle.add("常用");
                QuickTopicFragment instance = QuickTopicFragment.getInstance(sys_list);
                mFragments.add(instance);
            }
        }
        // The child fragment manager is used because the pages are nested inside this dialog
        // fragment rather than hosted by the activity.
        mFragmentAdapter = new MsgFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);

    }

    /**
     * Must run after initFragment, because the navigator adapter reads mTitle for getCount and for
     * each label. ViewPagerHelper.bind then forwards the pager's scroll and selection changes to
     * the tab strip.
     */
    private void initMagicIndicator() {
        mMagicIndicator.setPadding(0, 0, 0, PUtil.dip2px(5));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, true);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                final ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setMinScale(0.8f);
                // The badge wrapper is what receives the selection callbacks, so its overrides
                // make the inner title bold when selected and normal otherwise.
                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                // position indexes mTitle directly, which holds because getCount returns
                // mTitle.size().
                titleView.setText(mTitle.get(position));
                titleView.setTextSize(20);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setPadding(PUtil.dip2px(5));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                // Tapping a title moves the pager to that tab and clears any badge shown on it.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                        badgeView.setBadgeView(null);
                    }
                });
                badgeView.setInnerPagerTitleView(titleView);
                return badgeView;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }




    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null){
            mQuickTextBean = (QuickTextBean) arguments.get("bean");
        }
        // The greeting-settings entry is visible only for role 2 and hidden for any other role;
        // when no user info is stored, its visibility is left as the layout sets it.
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo != null){
            if (myInfo.getRole() == 2){
                mTvHi.setVisibility(View.VISIBLE);
            }else {
                mTvHi.setVisibility(View.GONE);
            }
        }
        // The pages are built before the indicator, which depends on the titles that initFragment
        // produces.
        initFragment();
        initMagicIndicator();

    }

    /**
     * The close button uses dismissAllowingStateLoss, so it does not throw after state has been
     * saved. The other button opens SayHelloSettingActivity and leaves this dialog open.
     */
    @OnClick({R.id.iv_del,R.id.tv_hi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_hi:
                ActivityUtils.startActivity(SayHelloSettingActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens before initView and is undone in onDestroy, which ties the
        // subscription to this dialog's life.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Dismisses on any QuickTextEvent, but only while the dialog is attached, has a context and is
     * showing, so an event that arrives after it closes does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendQuickEvent(QuickTextEvent quickTextEvent) {
        if (!isDetached() && mContext != null && isShowing()){
            dismissAllowingStateLoss();
        }
    }
}
