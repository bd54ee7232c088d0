/*
 * Shows a list of masks in a RecyclerView. The items come from the mask list FBConfigTools already
 * holds or, when that is null or empty, from the success callback of getMasksConfig. The adapter
 * is built only once items is filled. changedPoint, run on the main thread by an RxBus event,
 * redraws the one row named by FBSelectedPosition.POSITION_MASK.
 */
package com.calnorel.fb_effect.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.thread.EventThread;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.adapter.FBMaskAdapter;
import com.calnorel.fb_effect.base.FBBaseLazyFragment;
import com.calnorel.fb_effect.model.FBMaskConfig;
import com.calnorel.fb_effect.utils.FBConfigCallBack;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.FBSelectedPosition;

import java.util.ArrayList;
import java.util.List;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class FBMaskFragment extends FBBaseLazyFragment {

    /**
     * The adapter is handed this same list, so it must not be replaced, only cleared and refilled.
     */
    private final List<FBMaskConfig.FBMask> items = new ArrayList<>();
    FBMaskAdapter maskAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_sticker;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no context nothing is loaded and maskAdapter stays null, so changedPoint returns
        // early.
        if(getContext()==null){
            return;
        }
        // Cleared first so a repeated initView does not append a second copy of every mask.
        items.clear();
        FBMaskConfig maskList = FBConfigTools.getInstance().getMaskList();
        if (maskList == null || maskList.getMasks() == null || maskList.getMasks().size() == 0) {
            FBConfigTools.getInstance().getMasksConfig(new FBConfigCallBack<List<FBMaskConfig.FBMask>>() {
                @Override
                public void success(List<FBMaskConfig.FBMask> obj) {
                    items.addAll(obj);
                    initRecyclerView();
                }

                @Override
                public void fail(Exception e) {
                    // A Toast needs a Looper, so it is shown on the main thread.
                    new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_SHORT).show());
                }
            });
        }else{
            items.addAll(maskList.getMasks());
            initRecyclerView();
        }
    }

    private void initRecyclerView() {
        // The layout from getLayoutId must contain fbRecyclerView, or the setAdapter call below
        // fails.
        RecyclerView recyclerView = findViewById(R.id.fbRecyclerView);
        maskAdapter = new FBMaskAdapter(items);
        recyclerView.setAdapter(maskAdapter);
    }

    // Refreshes the mask item whose selection changed, then resets the pending position.
    @Subscribe(tags = {
            @Tag("ACTION_SYNC_MASK_ITEM_CHANGED")
    }, thread = EventThread.MAIN_THREAD)
    public void changedPoint(Object o) {
        if (maskAdapter == null) {
            Log.e("FBStickerFragment", "maskAdapter is null, cannot notify item changed.");
            return;
        }
        int position = FBSelectedPosition.POSITION_MASK;

        // Reset to -1 so a later event with no new selection fails the range check and redraws
        // nothing.
        FBSelectedPosition.POSITION_MASK = -1;
        // For example, with 5 items, position 4 is redrawn, while 5 or -1 is not.
        if (position >= 0 && position < maskAdapter.getItemCount()) {
            maskAdapter.notifyItemChanged(position);
        } else {
            new StringBuilder().append("Invalid position: ").append(position);
        }
    }
}
