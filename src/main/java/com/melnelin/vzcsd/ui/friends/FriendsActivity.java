/*
 * Hosts two AttentionFragment pages in a ViewPager, follows first and fans second, with two title
 * tabs whose selected state tracks the current page.
 */
package com.melnelin.vzcsd.ui.friends;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.ui.message.adapter.MsgFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友 (我的亲密关系), opened from the message list: the users I follow and my fans.
 */
public class FriendsActivity extends BaseActivity {
    private TextView tvAttention, tvFans;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void init() {
        setToolbar("好友");
        tvAttention = findViewById(R.id.tv_attention);
        tvFans = findViewById(R.id.tv_fans);
        viewPager = findViewById(R.id.view_pager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(AttentionFragment.newInstance(0));
        fragments.add(AttentionFragment.newInstance(1));
        viewPager.setAdapter(new MsgFragmentAdapter(getSupportFragmentManager(), fragments));
        // Swipes and tab taps both end here, so the tabs stay in step with the page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // A tap only moves the pager; the page-change listener then updates the tabs.
        tvAttention.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tvFans.setOnClickListener(v -> viewPager.setCurrentItem(1));
        // The listener is not called for the page shown at start, so the first tab is marked here.
        select(0);
    }

    /**
     * Marks exactly one tab for positions 0 and 1.
     */
    private void select(int position) {
        tvAttention.setSelected(position == 0);
        tvFans.setSelected(position == 1);
    }
}
