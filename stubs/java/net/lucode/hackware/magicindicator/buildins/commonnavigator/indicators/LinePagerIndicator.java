/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.
 * LinePagerIndicator): a rounded line at the bottom under the current title that slides with the pager.
 * Modes: MODE_MATCH_EDGE spans the title, MODE_WRAP_CONTENT spans its text, MODE_EXACTLY is lineWidth
 * wide and centred. The line is drawn in the first of setColors, by default the theme's colorAccent.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList;
    private int mPosition;
    private float mOffset;

    /** The second argument's meaning is not visible from the callers; it is accepted and not used. */
    public LinePagerIndicator(Context context, boolean flag) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)) {
            mPaint.setColor(value.data);
        }
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setColors(int... colors) {
        if (colors.length > 0) {
            // Only the first colour is used, and it stays fixed; the library's indicator takes a
            // colour per page and blends between them while the pager scrolls.
            mPaint.setColor(colors[0]);
            invalidate();
        }
    }

    private float left(PositionData d) {
        if (mMode == MODE_EXACTLY) return d.horizontalCenter() - mLineWidth / 2;
        return mMode == MODE_WRAP_CONTENT ? d.mContentLeft : d.mLeft;
    }

    private float right(PositionData d) {
        if (mMode == MODE_EXACTLY) return d.horizontalCenter() + mLineWidth / 2;
        return mMode == MODE_WRAP_CONTENT ? d.mContentRight : d.mRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(Math.max(mPosition, 0), last));
        PositionData next = mPositionDataList.get(Math.min(Math.max(mPosition + 1, 0), last));
        float l = left(current) + (left(next) - left(current)) * mOffset;
        float r = right(current) + (right(next) - right(current)) * mOffset;
        mLineRect.set(l, getHeight() - mLineHeight, r, getHeight());
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (mOffset == 0) {
            mPosition = position;
            invalidate();
        }
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }
}
