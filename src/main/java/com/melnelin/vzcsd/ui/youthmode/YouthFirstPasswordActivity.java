/*
 * Collects the first entry of a new youth-mode password and passes it on for confirmation. When
 * the code input completes, the value is stored and forwarded at once to
 * YouthSecondPasswordActivity, along with the "from" extra this screen received. The soft keyboard
 * is requested as soon as the screen starts.
 */
package com.melnelin.vzcsd.ui.youthmode;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.view.VerCodeInputView;
import com.orhanobut.logger.Logger;

/**
 * 描述 青少年模式 --开始
 */
public class YouthFirstPasswordActivity extends BaseActivity {


    @BindView(R.id.input_view)
    VerCodeInputView inputView;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private String password;
    /**
     * Read from the "from" extra, 0 if it is absent, and passed on unchanged; the SMS code screen
     * sends 1.
     */
    private int from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youth_first_password;
    }

    @Override
    protected void init() {
        super.init();
        from = getIntent().getIntExtra("from", 0);
        // Next stays disabled until the input reports a complete code.
        tvNext.setEnabled(false);
        inputView.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onTextChanged(String content) {
                tvNext.setEnabled(false);
            }

            @Override
            public void onComplete(String content) {
                password = content;
                Logger.d(" password input complete ");
                tvNext.setEnabled(true);
                // Completion moves on at once; Next repeats the step with the stored value.
                toNext();
            }
        });
        // Called after the listener is attached, so the input is ready when the keyboard appears.
        showSoftKeyboard();
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next: {
                toNext();
            }
            break;
        }
    }

    private void toNext() {
        if (TextUtils.isEmpty(password)) {
            return;
        }
        // Input under 4 characters is ignored without any message.
        if (password.length() < 4) {
            return;
        }
        YouthSecondPasswordActivity.toActivity(password, from);

    }

    private void showSoftKeyboard() {
        // Any failure here only means the keyboard does not appear, so exceptions are swallowed.
        try {
            if (null == mContext) {
                return;
            }
            InputMethodManager im = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
            im.showSoftInput(inputView, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
        }
    }
}
