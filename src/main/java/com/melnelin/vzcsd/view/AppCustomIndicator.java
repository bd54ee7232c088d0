package com.melnelin.vzcsd.view;

import android.content.Context;

import com.melnelin.vzcsd.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The app's tab indicator: a short rounded line in the main colour under the selected title.
 */
public class AppCustomIndicator extends LinePagerIndicator {

    public AppCustomIndicator(Context context) {
        super(context, true);
        setMode(MODE_EXACTLY);
        setLineHeight(UIUtil.dip2px(context, 3));
        setLineWidth(UIUtil.dip2px(context, 12));
        setRoundRadius(UIUtil.dip2px(context, 1.5));
        setColors(context.getResources().getColor(R.color.main_color));
    }
}
