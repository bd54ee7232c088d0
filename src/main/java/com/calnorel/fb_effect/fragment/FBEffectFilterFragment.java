/*
 * Shows a list of effect filters in a RecyclerView and keeps shared UI state in step with it.
 * Entries come from a cached config if one exists; otherwise an asynchronous load fills the list
 * in its success callback and then wires the adapter, while a failed load only prints the error
 * and shows a toast. Theme changes arrive over RxBus and repaint the container background. Each
 * lazy start marks the filter panel as current and posts a progress sync. Destruction resets the
 * saved position to 0 and sets the engine's effect filter to "0".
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
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.model.FBFilterEnum;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.adapter.FBEffectFilterItemViewBinder;
import com.calnorel.fb_effect.base.FBBaseLazyFragment;
import com.calnorel.fb_effect.model.FBEffectFilterConfig;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.utils.FBConfigCallBack;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.FBUICacheUtils;
import com.calnorel.fb_effect.utils.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class FBEffectFilterFragment extends FBBaseLazyFragment {

    private View container;
    private RecyclerView rvFilter;
    private final List<FBEffectFilterConfig.FBEffectFilter> items = new ArrayList<>();
    private final MultiTypeAdapter listAdapter = new MultiTypeAdapter();

    @Subscribe(tags = {@Tag("ACTION_CHANGE_THEME")}, thread = EventThread.MAIN_THREAD)
    public void changeTheme(@Nullable Object event) {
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
     * Called only after items is filled, from either load path. Scrolling to the cached position
     * brings the saved entry into view, and the post lets progress listeners match it.
     */
    public void initRecyclerView(){
        listAdapter.register(FBEffectFilterConfig.FBEffectFilter.class, new FBEffectFilterItemViewBinder());
        listAdapter.setItems(items);
        rvFilter.setAdapter(listAdapter);
        rvFilter.smoothScrollToPosition(FBUICacheUtils.getEffectFilterPosition());
        RxBus.get().post("ACTION_SYNC_PROGRESS","");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        container = findViewById(R.id.container);
        rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        rvFilter.addItemDecoration(new MyItemDecoration(5));

        // Applies the current theme once at creation, because the bus event only covers later
        // switches.
        changeTheme(null);
        // Clearing first stops entries from doubling if the view is built again.
        items.clear();
        FBEffectFilterConfig config = FBConfigTools.getInstance().getEffectFilterConfig();
        if (null == config) {
            FBConfigTools.getInstance().getEffectFiltersConfig(new FBConfigCallBack<List<FBEffectFilterConfig.FBEffectFilter>>() {
                @Override
                public void success(List<FBEffectFilterConfig.FBEffectFilter> t) {
                    items.addAll(t);
                    initRecyclerView();
                }

                @Override
                public void fail(Exception e) {
                    e.printStackTrace();
                    if (getContext() != null) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            items.addAll(config.getFilters());
            initRecyclerView();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the cached position to 0 means the next list scrolls to the first entry.
        FBUICacheUtils.setEffectFilterPosition(0);
        FBEffect.shareInstance().setFilter( FBFilterEnum.FBFilterEffect.getValue(), "0");
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Both states are set before the sync post so that its subscribers see the filter panel as
        // current.
        FBState.currentSecondViewState = FBViewState.FILTER;
        FBState.currentSliderViewState = FBViewState.FILTER_EFFECT;
        RxBus.get().post("ACTION_SYNC_PROGRESS","");
        // Rebinds every row on each start, so the rows reflect the current shared state.
        listAdapter.notifyDataSetChanged();
    }
}
