/*
 * Makes a group's children fade in the first time they are drawn after the group is expanded.
 * expandGroup adds the group to the adapter's opening set before the list expands it. The
 * adapter's final getChildView takes each view from getRealChildView and runs a 250 ms alpha
 * animation on it while its group is in that set. The group is removed from the set once its last
 * child has been drawn.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Set;

/**
 * An ExpandableListView whose children fade in when their group opens. Its adapter is an
 * ExpandableAdapter, which gives the children through getRealChildrenCount and getRealChildView.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    private static final long DURATION = 250;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean expandGroup(int groupPosition) {
        // With an adapter of any other type, groups expand without animation.
        if (getExpandableListAdapter() instanceof ExpandableAdapter) {
            ((ExpandableAdapter) getExpandableListAdapter()).opening.add(groupPosition);
        }
        // The group is marked before the expansion, so the mark is already in place when the list
        // next builds that group's child views.
        return super.expandGroup(groupPosition);
    }

    public static abstract class ExpandableAdapter extends BaseExpandableListAdapter {
        /** Groups just opened, whose children fade in once. */
        private final Set<Integer> opening = new HashSet<>();

        public abstract int getRealChildrenCount(int groupPosition);

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        /**
         * getChildrenCount is final, so subclasses give their counts only through
         * getRealChildrenCount.
         */
        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (opening.contains(groupPosition)) {
                AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                fade.setDuration(DURATION);
                view.startAnimation(fade);
                // The mark clears on the last child, so children scrolled back into view later do
                // not fade again.
                if (isLastChild) {
                    opening.remove(groupPosition);
                }
            }
            return view;
        }
    }
}
