/*
 * Step screen where the user picks a gender before moving on; LoginState stores the choice as 1
 * for man and 0 for woman. The next button posts a CompleteStepEvent only after one of the two
 * buttons has been selected.
 */
package com.melnelin.vzcsd.ui.login.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.event.CompleteStepEvent;
import com.melnelin.vzcsd.ui.login.LoginState;
import com.melnelin.vzcsd.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 补充信息
 */
public class LoginSupplySexFragment extends BaseFragment {
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_woman)
    TextView mTvWoman;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @Override
    public void init() {
        // Both buttons start unselected while LoginState already holds 1. The stored value
        // therefore does not prove that the user chose, and tv_next checks the buttons' selection
        // state instead.
        mTvMan.setSelected(false);
        mTvWoman.setSelected(false);
        LoginState.getInstance().setSex(1);
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_login_supply_sex, null);
    }

    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_man:
                mTvMan.setSelected(true);
                mTvWoman.setSelected(false);
                LoginState.getInstance().setSex(1);
                break;
            case R.id.tv_woman:
                mTvMan.setSelected(false);
                mTvWoman.setSelected(true);
                LoginState.getInstance().setSex(0);
                break;
            case R.id.tv_next:
                if (!mTvMan.isSelected() && !mTvWoman.isSelected()) {
                    ToastUtil.showToast("请先选择性别");
                    return;
                }
                EventBus.getDefault().post(new CompleteStepEvent());
                break;
        }
    }

}
