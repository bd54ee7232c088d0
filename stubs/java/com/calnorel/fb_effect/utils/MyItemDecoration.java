// Stand-in for the face-beauty SDK's UI module: the spacing of the panel's item rows, in dp on each side.
package com.calnorel.fb_effect.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private final int spaceDp;

    public MyItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int space = Math.round(spaceDp * view.getResources().getDisplayMetrics().density);
        outRect.set(space, 0, space, 0);
    }
}
