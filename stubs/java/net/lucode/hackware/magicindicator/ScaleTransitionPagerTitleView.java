/*
 * Stand-in for the ScaleTransitionPagerTitleView of MagicIndicator's demo (imported by the project from
 * net.lucode.hackware.magicindicator): a text tab that blends between the normal and selected colours
 * and between minScale and full size as its page comes and goes.
 */
package net.lucode.hackware.magicindicator;

import android.animation.ArgbEvaluator;
import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private float mMinScale = 1f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    /** fraction 0 is the normal look at minScale, 1 the selected look at full size. */
    private void apply(float fraction) {
        setTextColor((Integer) EVALUATOR.evaluate(fraction, mNormalColor, mSelectedColor));
        float scale = mMinScale + (1f - mMinScale) * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        apply(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        apply(0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        apply(1f - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        apply(enterPercent);
    }
}
