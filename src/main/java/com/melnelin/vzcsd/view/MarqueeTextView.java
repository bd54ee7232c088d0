/*
 * A single-line TextView that scrolls overflowing text as a marquee. Because TextView animates a
 * marquee only while focused or selected, reporting itself as always focused keeps the scroll
 * running without real focus.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarquee();
    }

    /**
     * Called from the three-argument constructor, which the other two chain to, so every instance
     * gets the marquee setup.
     */
    void initMarquee() {
        setSingleLine();
        //设置跑马灯效果的属性
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        //可获得焦点
        setFocusable(true);
        //可以在触摸模式下获得焦点
        setFocusableInTouchMode(true);
    }

    @Override
    @ViewDebug.ExportedProperty(category = "focus")
    public boolean isFocused(){
        //始终视为已获得焦点，使跑马灯持续滚动
        return true;
    }
}
