/*
 * Fills the fragment's seven view fields from the inflated view by id and clears them again in
 * unbind. Each required lookup fails with an error naming the field if its view is missing from
 * the layout.
 */
package com.melnelin.vzcsd.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeItemFragment_ViewBinding implements Unbinder {
    private HomeItemFragment target;

    @UiThread
    public HomeItemFragment_ViewBinding(HomeItemFragment target, View source) {
        this.target = target;

        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.mater_header = Utils.findRequiredViewAsType(source, R.id.mater_header, "field 'mater_header'", MaterialHeader.class);

        target.ivGIft = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGIft'", ImageView.class);

        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);

        target.viewPermissions = Utils.findRequiredView(source,R.id.view_permissions,"field 'viewPermissions'");

        target.tvOpenPermissions = Utils.findRequiredViewAsType(source,R.id.tv_open_permissions,"field 'tvOpenPermissions'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeItemFragment target = this.target;
        // A second unbind call throws. The target reference is dropped before the fields are
        // nulled, so the bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rv_list = null;
        target.refreshLayout = null;
        target.mater_header = null;
        target.ivGIft = null;
        target.tvNull =null;

        target.viewPermissions =null;
        target.tvOpenPermissions =null;
    }
}
