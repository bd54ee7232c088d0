/*
 * Sets up a tab title with 18 sp text that is grey when unselected and takes a dark colour
 * resource when selected.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.melnelin.vzcsd.R;

import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;

/**
 * The app's tab title: the text grows and turns dark when selected.
 */
public class AppCustomPagerTitle extends ScaleTransitionPagerTitleView {

    public AppCustomPagerTitle(Context context, String title) {
        super(context);
        setText(title);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Unselected titles are drawn at 0.8 of full size, which is about 14.4 sp.
        setMinScale(0.8f);
        setNormalColor(Color.parseColor("#999999"));
        setSelectedColor(context.getResources().getColor(R.color.color_333333));
    }
}
