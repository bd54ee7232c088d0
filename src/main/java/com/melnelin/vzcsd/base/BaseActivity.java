package com.melnelin.vzcsd.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.dialog.LoadingDialog;
import com.melnelin.vzcsd.utils.ActivityTask;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every screen. A screen that names a ViewBinding type (BaseActivity<XxxBinding>) gets
 * it inflated into bind; a raw subclass gets getLayoutId() as content and ButterKnife bindings.
 * init() then initData() run once the views are in place.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected AppCompatActivity mContext;
    protected VB bind;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityTask.getInstance().add(this);
        bind = inflateBinding();
        if (bind != null) {
            setContentView(bind.getRoot());
        } else {
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
        init();
        initData();
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initData() {
    }

    /**
     * Calls the static inflate(LayoutInflater) of the binding class named by the subclass, or
     * returns null for a raw subclass.
     */
    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != BaseActivity.class) {
            c = c.getSuperclass();
        }
        if (c == null) return null;
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) return null;
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(arg instanceof Class) || !ViewBinding.class.isAssignableFrom((Class<?>) arg)) return null;
        try {
            return (VB) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (Exception e) {
            throw new IllegalStateException("inflate " + arg, e);
        }
    }

    /**
     * Title bar of the layout: tv_title shows the title and iv_back closes the screen.
     */
    protected void setToolbar(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * For screens drawn under a transparent status bar: pushes the content below it.
     */
    protected void setStatusBarHeight() {
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop() + BarUtils.getStatusBarHeight(),
                    content.getPaddingRight(), content.getPaddingBottom());
        }
    }

    public void showLoadingDialog() {
        if (isFinishing() || isDestroyed()) return;
        closeLoadingDialog();
        loadingDialog = LoadingDialog.newInstance();
        loadingDialog.showDialog(getSupportFragmentManager(), "", false);
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        closeLoadingDialog();
        super.onDestroy();
        ActivityTask.getInstance().remove(this);
    }
}
