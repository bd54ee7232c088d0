// Stand-in for the face-beauty SDK's UI module: the beauty panel. The SDK is unlicensed here, so the
// panel is a plain empty FrameLayout; tapping it counts as its back button.
package com.calnorel.fb_effect;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.calnorel.fb_effect.model.FBViewState;

public class FBPanelLayout extends FrameLayout {
    private OnBackClickListener onBackClickListener;

    public interface OnBackClickListener {
        void onBackClick();
    }

    public FBPanelLayout(Context context) {
        super(context);
    }

    public FBPanelLayout init(FragmentManager fragmentManager) {
        setOnClickListener(v -> {
            if (onBackClickListener != null) {
                onBackClickListener.onBackClick();
            }
        });
        return this;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }

    public void showPanel(FBViewState state) {
        setVisibility(VISIBLE);
    }
}
