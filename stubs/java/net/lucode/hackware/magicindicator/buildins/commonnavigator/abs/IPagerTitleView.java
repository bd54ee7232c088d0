/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.
 * IPagerTitleView): a tab title. CommonNavigator calls onSelected / onDeselected when a page is
 * selected, and onLeave / onEnter (percent 0..1) while the pager scrolls between two pages.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    default void onSelected(int index, int totalCount) {
    }

    default void onDeselected(int index, int totalCount) {
    }

    default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
