package com.melnelin.vzcsd.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melnelin.vzcsd.utils.LoadingDialogUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the tab and page fragments. The view comes from initBindView (ViewBinding callers) or
 * initView (ButterKnife callers); init() then initData() run once the view exists, and
 * loadData() runs once, the first time the fragment is resumed while visible to the user.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected FragmentActivity mActivity;
    private boolean fragmentCreate;
    private boolean loaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initBindView(inflater, container);
        if (view == null) {
            view = initView();
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentCreate = true;
        init();
        initData();
    }

    public abstract void init();

    public abstract View initView();

    public View initBindView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initData() {
    }

    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    private void lazyLoad() {
        if (fragmentCreate && !loaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            loadData();
        }
    }

    public boolean isFragmentCreate() {
        return fragmentCreate;
    }

    public void mobclickAgentOnEvent(String eventId) {
        MobclickAgent.onEvent(mContext, eventId);
    }

    public void showLoadingDialog() {
        LoadingDialogUtil.getInstance().showLoadingDialog(mActivity);
    }

    public void closeLoadingDialog() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    protected void hideKeyboard() {
        KeyboardUtils.hideSoftInput(mActivity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentCreate = false;
        loaded = false;
    }
}
