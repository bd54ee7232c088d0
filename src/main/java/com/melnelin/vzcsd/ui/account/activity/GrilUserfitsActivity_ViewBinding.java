/*
 * Connects GrilUserfitsActivity to its layout with ButterKnife. The constructor looks up each
 * required view under a root view and stores seven of them in the activity's fields. It sends
 * clicks on six views to the activity's single onClick(View). It keeps its own references to the
 * clickable views so that unbind can detach their listeners later. The constructor must run after
 * the activity's content view is set, and unbind may run only once; a second call throws.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GrilUserfitsActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; it is null after unbind, and that is how a repeated unbind is detected.
     */
    private GrilUserfitsActivity activity;
    /**
     * Clickable views are kept only so unbind can clear their listeners; of these, only
     * tv_recommender is also stored in an activity field.
     */
    private View tvRecommenderView;
    private View ivBackView;
    private View llDateView;
    private View tvResetView;
    private View tvSubmitView;
    private View tvExportDataView;

    @UiThread
    public GrilUserfitsActivity_ViewBinding(GrilUserfitsActivity activity) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public GrilUserfitsActivity_ViewBinding(final GrilUserfitsActivity activity, View source) {
        this.activity = activity;
        View view;
        // tv_recommender is both a field and a click target, so it is found once and then cast
        // instead of being looked up twice. The description string is used only in the error
        // thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_recommender, "field 'tv_recommender' and method 'onClick'");
        activity.tv_recommender = Utils.castView(view, R.id.tv_recommender, "field 'tv_recommender'", TextView.class);
        tvRecommenderView = view;
        // ButterKnife's debouncing listener ignores further clicks until the previous click has
        // been reset on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Views needed only as fields are found and type-checked in one call, so a view of the
        // wrong class fails here rather than at first use.
        activity.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        activity.yq_bl = Utils.findRequiredViewAsType(source, R.id.yq_bl, "field 'yq_bl'", TextView.class);
        activity.et_user_id = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'et_user_id'", EditText.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_benefits, "field 'recyclerView'", RecyclerView.class);
        activity.ll_drecommender = Utils.findRequiredViewAsType(source, R.id.ll_drecommender, "field 'll_drecommender'", RelativeLayout.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
        // These five views are click targets only: no activity field receives them, and onClick
        // tells them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
        llDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_export_data, "method 'onClick'");
        tvExportDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local and nulling the field first makes a second unbind throw
        // instead of clearing twice.
        GrilUserfitsActivity target = activity;
        if (target == null) 
            throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tv_recommender = null;
        target.tv_date = null;
        target.yq_bl = null;
        target.et_user_id = null;
        target.recyclerView = null;
        target.ll_drecommender = null;
        target.refreshLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture the activity.
        tvRecommenderView.setOnClickListener(null);
        tvRecommenderView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llDateView.setOnClickListener(null);
        llDateView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvExportDataView.setOnClickListener(null);
        tvExportDataView = null;
    }
}
