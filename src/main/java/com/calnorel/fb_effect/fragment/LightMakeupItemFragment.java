/*
 * Shows a list of light makeup entries in a RecyclerView, filled either from a config already held
 * by FBConfigTools or from an asynchronous fetch through a callback. initView finds the views,
 * applies the current theme and fills the shared items list, then initRecyclerView binds the
 * adapter, scrolls to the cached position and posts a progress-sync event. Theme changes arrive as
 * RxBus events, and each lazy start marks light makeup as the current second-level view and
 * refreshes the rows.
 */
package com.calnorel.fb_effect.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.adapter.LightMakeupItemViewBinder;
import com.calnorel.fb_effect.base.FBBaseLazyFragment;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.model.LightMakeupConfig;
import com.calnorel.fb_effect.utils.FBConfigCallBack;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.FBUICacheUtils;
import com.calnorel.fb_effect.utils.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class LightMakeupItemFragment extends FBBaseLazyFragment {
    /**
     * The adapter is handed this same list, so entries added before binding are what it shows;
     * initView clears it first so a rebuilt view does not repeat entries.
     */
    private final List<LightMakeupConfig.LightMakeup> items = new ArrayList<>();
    private final MultiTypeAdapter listAdapter = new MultiTypeAdapter();
    private View container;
    private RecyclerView rvlightMakeUp;

    /**
     * Runs on the main thread for "ACTION_CHANGE_THEME" posts and ignores the payload, reading
     * FBState.isDark instead, which is why initView can call it with null.
     */
    @Subscribe(tags = {@Tag(value = "ACTION_CHANGE_THEME")}, thread = EventThread.MAIN_THREAD)
    public void changeTheme(@Nullable Object data) {
        Log.e("切换主题:", FBState.isDark ? "黑色" : "白色");
        if (FBState.isDark) {
            container.setBackground(ContextCompat.getDrawable(getContext(), R.color.dark_background));
        } else {
            container.setBackground(ContextCompat.getDrawable(getContext(), R.color.light_background));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    /**
     * Binds the light makeup items to the list and scrolls to the cached position.
     */
    public void initRecyclerView() {
        listAdapter.register(LightMakeupConfig.LightMakeup.class, new LightMakeupItemViewBinder());
        listAdapter.setItems(items);
        rvlightMakeUp.setAdapter(listAdapter);
        // The target index comes from FBUICacheUtils, so the previously cached position is
        // scrolled into view after binding.
        rvlightMakeUp.smoothScrollToPosition(FBUICacheUtils.getLightMakeupPosition());
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

        container = findViewById(R.id.container);
        rvlightMakeUp = findViewById(R.id.rv_filter);
        rvlightMakeUp.addItemDecoration(new MyItemDecoration(5));
        // Applies the theme at once, since the subscriber only reacts to later posts.
        changeTheme(null);
        items.clear();
        LightMakeupConfig lightMakeupList = FBConfigTools.getInstance().getLightMakeupList();
        // With no held config, the list is bound only inside success; on failure the RecyclerView
        // gets no adapter and just a toast appears.
        if (lightMakeupList == null) {
            FBConfigTools.getInstance().getLightMakeupConfig(new FBConfigCallBack<List<LightMakeupConfig.LightMakeup>>() {

                @Override
                public void fail(Exception msg) {
                    msg.printStackTrace();
                    // getContext is null once the fragment is detached, and the callback may
                    // return after that.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), msg.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void success(List<LightMakeupConfig.LightMakeup> list) {
                    items.addAll(list);
                    initRecyclerView();
                }
            });
        } else {
            items.addAll(lightMakeupList.getLight_makeup());
            initRecyclerView();
        }
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Runs on every lazy start, not once, so the state flag, the sync event and the row redraw
        // repeat each time the fragment becomes visible again.
        FBState.currentSecondViewState = FBViewState.LIGHT_MAKEUP;
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        listAdapter.notifyDataSetChanged();
    }
}
