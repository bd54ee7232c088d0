// Stand-in for the face-beauty SDK's UI module: the base of its panel pages. It inflates the page's layout,
// hands it to initView, and calls onFragmentStartLazy each time the page becomes visible (resumed).
package com.calnorel.fb_effect.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class FBBaseLazyFragment extends Fragment {
    private View contentView;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, @Nullable Bundle savedInstanceState);

    protected void onFragmentStartLazy() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView, savedInstanceState);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentStartLazy();
    }
}
