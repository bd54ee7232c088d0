package com.melnelin.vzcsd.utils;

import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

public class CommonUtil {

    /**
     * showWay "0" fills the view with the gift animation; any other value fits it whole.
     */
    public static void setGiftAnimationShowWay(String showWay, SVGAImageView svgImageView) {
        svgImageView.setScaleType("0".equals(showWay) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }
}
