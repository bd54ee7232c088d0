/*
 * Shows one category of gifts as a horizontal pager of fixed-size pages with a row of
 * page-indicator dots. newInstance stores the category in the arguments; init registers with
 * EventBus, reads the category and calls refreshData. refreshData picks the matching list from
 * GiftData, splits it into pages of itemCount gifts, feeds the pager and rebuilds the dots.
 * Refresh events rerun refreshData, while choice events only redraw the pager. A snap-based scroll
 * listener reports the current page to choicePoint so the selected dot follows the swipe, and
 * onDestroy undoes the EventBus registration.
 */
package com.melnelin.vzcsd.ui.gift.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.gift.GiftPageBean;
import com.melnelin.vzcsd.bean.gift.HSvgaBean;
import com.melnelin.vzcsd.bean.gift.PointBean;
import com.melnelin.vzcsd.event.GiftChoiceEvent;
import com.melnelin.vzcsd.event.GiftRefreshEvent;
import com.melnelin.vzcsd.ui.gift.GiftData;
import com.melnelin.vzcsd.ui.gift.adapter.GiftPagerAdapter;
import com.melnelin.vzcsd.ui.gift.adapter.PointAdapter;
import com.melnelin.vzcsd.view.recyclerview.MyViewPager2;
import com.melnelin.vzcsd.view.recyclerview.RecyclerViewPageHelper;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftItemFragment extends BaseFragment {
    /**
     * 0 selects GiftData.giftList, 1 selects vipGiftList and any other value selects packGiftList;
     * it stays 0 when no arguments are set.
     */
    private int type;
    private GiftPagerAdapter pagerAdapter;
    private List<HSvgaBean> giftBaseList;
    private PointAdapter mPointAdapter;
    /**
     * Gifts per page, used by initItemView to split the list and also handed to GiftPagerAdapter.
     */
    private int itemCount = 10;
    @BindView(R.id.vp_content)
    MyViewPager2 mVpContent;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rv_point)
    RecyclerView rvPoint;

    /**
     * Leaves type unchanged when there are no arguments.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
    }

    public static GiftItemFragment newInstance(int type) {
        GiftItemFragment fragment = new GiftItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // Registration happens before the first refresh, so refresh and choice events can reach
        // this fragment from init until onDestroy.
        EventBus.getDefault().register(this);
        getBundle();
        refreshData();
        Logger.d("  init -->> ");
    }

    @Override
    public View initView() {
        // A null parent means the layout's root is inflated without a container, so its layout
        // attributes are not applied against one.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_gift, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(" onResume -->> ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(GiftRefreshEvent event) {
        Logger.d(" onRefreshEvent -->> ");
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceEvent(GiftChoiceEvent event) {
        Logger.d(" onChoiceEvent -->> ");
        // Redraws the existing pages without reloading the list; this is skipped when the host
        // activity is gone or finishing or the fragment is detached.
        if (mActivity != null && !mActivity.isFinishing() && !isDetached()) {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        } else {
            Logger.d("  mActivity = null ");
        }
    }

    public void refreshData() {
        Logger.d("  refreshData -->> type = " + type);
        // Events can arrive after the host is finishing, when the views may no longer be usable,
        // so the refresh stops here.
        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
            Logger.d("  mActivity = null ");
            return;
        }
        if (type == 0) {
            giftBaseList = GiftData.giftList;
        } else if (type == 1) {
            giftBaseList = GiftData.vipGiftList;
        } else {
            giftBaseList = GiftData.packGiftList;
        }
        tvNull.setVisibility(View.GONE);
        if (giftBaseList != null && giftBaseList.size() > 0) {
            List<GiftPageBean> mList = initItemView(giftBaseList);
            Logger.d("  giftBaseList = " + giftBaseList.size());
            // Pager setup runs only on the first non-empty refresh; later refreshes reuse the
            // adapter, snap helper and listener and only replace the items. PagerSnapHelper makes
            // each swipe settle on a single page.
            if (pagerAdapter == null) {
                pagerAdapter = new GiftPagerAdapter(mActivity, itemCount);
                LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(mActivity);
                verticalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                mVpContent.setLayoutManager(verticalLayoutManager);
                mVpContent.setAdapter(pagerAdapter);
                SnapHelper pagerSnapHelper = new PagerSnapHelper();
                pagerSnapHelper.attachToRecyclerView(mVpContent);
                // Keep the page indicator in sync with the snapped page
                mVpContent.addOnScrollListener(new RecyclerViewPageHelper(pagerSnapHelper, new RecyclerViewPageHelper.OnPageSelectedListener() {
                    @Override
                    public void onPageSelected(int index) {
                        choicePoint(index);
                    }
                }));
                // Only for the normal category, and only when the pager is first created, the
                // first gift becomes the default choice; later refreshes and the other categories
                // leave the choice as is.
                if (type == 0) {
                    if (giftBaseList != null && giftBaseList.size() > 0) {
                        GiftData.setChoiceBean(giftBaseList.get(0));
                    }
                }
            }
            pagerAdapter.updateItems(mList);
            mVpContent.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
            // Rebuilt on every refresh with one dot per page, then the dot of the shown page is selected.
            initPoint(mList);
            // initPoint always selects dot 0, so this reselects the dot of the page now shown; for
            // example, a refresh while page 2 is visible moves the selection back to dot 2.
            // findFirstVisibleItemPosition returns -1 before layout, which choicePoint ignores.
            RecyclerView.LayoutManager layoutManager = mVpContent.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                choicePoint(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
            }
        } else {
            // On an empty or null list the pager and dots are hidden, but the adapter keeps its
            // previous pages.
            mVpContent.setVisibility(View.GONE);
            rvPoint.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);
            Logger.d(" giftBaseList null ");
        }
    }

    /**
     * Page count is a ceiling division. For example, with 23 gifts and itemCount 10, 23 % 10 is 3,
     * so page = 2 + 1 = 3, and the pages cover [0,10), [10,20) and [20,23).
     */
    private List<GiftPageBean> initItemView(List<HSvgaBean> list) {
        List<GiftPageBean> mList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return mList;
        }
        int page;
        if (list.size() % itemCount == 0) {
            page = list.size() / itemCount;
        } else {
            page = list.size() / itemCount + 1;
        }
        Logger.d(" page = " + page);
        for (int i = 0; i < page; i++) {
            int rs = i * itemCount;
            int re = (i + 1) * itemCount;
            if (re > list.size()) {
                re = list.size();
            }
            // subList is only a view of the list, which here is GiftData's shared list, so the
            // page copies its slice into a list of its own.
            List<HSvgaBean> temp = new ArrayList<>();
            temp.addAll(list.subList(rs, re));
            GiftPageBean giftPageBean = new GiftPageBean(i, temp);
            mList.add(giftPageBean);
        }
        Logger.d("type = " + type + ",  mList = " + mList.size());
        return mList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marks only the dot at index as selected. An index past the last dot leaves every flag
     * unchanged but still triggers a redraw, while a negative index or a missing adapter returns
     * at once.
     */
    private void choicePoint(int index) {
        if (index < 0 || mPointAdapter == null) {
            return;
        }
        List<PointBean> list = mPointAdapter.getDatas();
        if (list != null && index < list.size()) {
            for (int i = 0; i < list.size(); i++) {
                PointBean bean = list.get(i);
                if (i == index) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
            }
        }
        mPointAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one dot per page with the first one selected, and hides the row when there are no
     * pages. The adapter and its horizontal layout manager are created only once and are reused on
     * later refreshes.
     */
    private void initPoint(List<GiftPageBean> list) {
        if (list == null || list.size() == 0) {
            rvPoint.setVisibility(View.GONE);
            return;
        }
        List<PointBean> pointBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PointBean bean = new PointBean();
            if (i == 0) {
                bean.setSelect(true);
            }
            pointBeans.add(bean);
        }
        rvPoint.setVisibility(View.VISIBLE);
        if (mPointAdapter == null) {
            mPointAdapter = new PointAdapter(mActivity);
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(mActivity);
            verticalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvPoint.setLayoutManager(verticalLayoutManager);
            rvPoint.setAdapter(mPointAdapter);
        }
        mPointAdapter.updateItems(pointBeans);
    }
}
