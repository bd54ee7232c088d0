/*
 * Shows two ranking boards in a ViewPager, with a MagicIndicator tab strip above them. init sets
 * the status bar style, makes the back icon call finish and installs a RankingPageAdapter. It then
 * builds the indicator and binds it to the pager, so swipes and tab taps stay in step. Every exit
 * through finish posts a GetUserInfoEvent on the default EventBus.
 */
package com.melnelin.vzcsd.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import butterknife.BindView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.event.GetUserInfoEvent;
import com.melnelin.vzcsd.ui.home.adapter.RankingPageAdapter;
import com.melnelin.vzcsd.utils.PUtil;
import com.melnelin.vzcsd.utils.StatusBarUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：魅力值和豪的排行榜
 */
public class RankingListActivity extends BaseActivity {

    @BindView(R.id.view_pager) ViewPager view_pager;
    @BindView(R.id.magic_indicator) MagicIndicator magic_indicator;
    @BindView(R.id.iv_back) ImageView iv_back;
    private RankingPageAdapter mAdapter;
    /**
     * Indexed by tab position in getTitleView, so it needs at least as many entries as getCount
     * returns. That is two here: index 0 is the charm board and index 1 is the rich board.
     */
    private List<String> mTitle= Arrays.asList("魅力榜","富豪榜");

    @Override
    public void finish() {
        super.finish();
        // The event is posted after super.finish, so any exit that goes through finish, including
        // the back icon below, tells subscribers to refresh user info.
        EventBus.getDefault().post(new GetUserInfoEvent());
    }

    @Override protected int getLayoutId() { return R.layout.activity_ranking_list; }

    @Override protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { finish(); }
        });
        mAdapter = new RankingPageAdapter(getSupportFragmentManager());
        view_pager.setAdapter(mAdapter);
        initMagicIndicator();
        // A limit of 4 keeps up to four pages on each side of the current one alive, so with two
        // tabs neither page is torn down when switching.
        view_pager.setOffscreenPageLimit(4);
        view_pager.setCurrentItem(0);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // Fixed at 2, matching the two titles in mTitle; a larger count would make
            // mTitle.get(index) throw.
            @Override public int getCount() { return 2; }

            @Override public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, false);
                // MODE_EXACTLY draws the line at the fixed 12dp width set below instead of
                // stretching it to the title. A 5dp height with a 2.5dp radius gives fully rounded
                // ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.5f));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Normal and selected colors are both white, so the selected tab shows only
                // through this view's scale transition and the bold typeface that the wrapper
                // below sets.
                final SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Overrides the selection callbacks to switch the inner title between bold and
                // normal. Each override calls super first so the badge view's own handling still
                // runs.
                final BadgePagerTitleView badgeTitleView=new BadgePagerTitleView(context){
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
                // index comes from the navigator and runs from 0 to getCount() - 1, so 0 gives
                // "魅力榜" and 1 gives "富豪榜".
                titleView.setText(mTitle.get(index));
                titleView.setTextSize(24);
                titleView.setNormalColor(Color.parseColor("#ffffff"));
                titleView.setPadding(PUtil.dip2px(5));
                titleView.setSelectedColor(Color.parseColor("#ffffff"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to that page and also clears any badge
                        // on the tab.
                        view_pager.setCurrentItem(index);
                        badgeTitleView.setBadgeView(null);
                    }
                });
                // The navigator receives the badge wrapper, so the inner title must be attached
                // before it is returned.
                badgeTitleView.setInnerPagerTitleView(titleView);
                return badgeTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, which passes
        // them on to the navigator set just above.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }
}
