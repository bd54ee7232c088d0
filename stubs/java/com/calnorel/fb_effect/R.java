// Stand-in for the face-beauty SDK's UI module: its generated R, pointing at the app's resources of the same
// names (src/main/res), as a library's R points at the merged resources of the app that holds it.
package com.calnorel.fb_effect;

public final class R {
    public static final class color {
        public static final int dark_background = com.melnelin.vzcsd.R.color.dark_background;
        public static final int light_background = com.melnelin.vzcsd.R.color.light_background;
    }

    public static final class id {
        public static final int container = com.melnelin.vzcsd.R.id.container;
        public static final int rv_filter = com.melnelin.vzcsd.R.id.rv_filter;
        public static final int fbRecyclerView = com.melnelin.vzcsd.R.id.fbRecyclerView;
    }

    public static final class layout {
        public static final int fragment_filter = com.melnelin.vzcsd.R.layout.fragment_filter;
        public static final int fragment_fb_sticker = com.melnelin.vzcsd.R.layout.fragment_fb_sticker;
    }
}
