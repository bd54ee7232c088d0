package com.melnelin.vzcsd.ui.home;

/**
 * 周星榜, the home page's weekly_star entrance: the charm and wealth boards.
 */
public class VideoCallRankingActivity extends RankingListActivity {
}
