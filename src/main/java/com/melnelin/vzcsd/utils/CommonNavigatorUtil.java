/*
 * Builds a CommonNavigator over the given titles and attaches it to the indicator. The adapter
 * makes one custom title view per list entry plus a custom indicator, and each title's tap turns
 * the pager to that title's index. Binding the indicator to the pager then keeps it following
 * swipes.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melnelin.vzcsd.view.AppCustomIndicator;
import com.melnelin.vzcsd.view.AppCustomPagerTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * Puts one tab title per page over a pager: a tap on a title turns to its page.
 */
public class CommonNavigatorUtil {

    public static void setNavigator(MagicIndicator indicator, List<String> titles, ViewPager viewPager) {
        // The navigator takes its context from the indicator it will be placed in.
        CommonNavigator navigator = new CommonNavigator(indicator.getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from the list each time it is asked, so it follows the list's
                // current size.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A new indicator view is built each time the adapter is asked for one.
                return new AppCustomIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title's text is the list entry at the same index as its page.
                AppCustomPagerTitle title = new AppCustomPagerTitle(context, titles.get(index));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the third title shows page 2.
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }
        });
        indicator.setNavigator(navigator);
        // Pager scrolls and page changes are forwarded to the indicator; without this it would not
        // move when the user swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
