/*
 * Binds the views that HomeHostSonFragment declares with @BindView: the constructor finds each id
 * in the inflated source view, checks its type and assigns it to the matching fragment field, and
 * unbind() sets those fields back to null. The constructor must run before the fragment touches a
 * bound view, and unbind() can succeed only once for each binding.
 */
package com.melnelin.vzcsd.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeHostSonFragment_ViewBinding implements Unbinder {
    private HomeHostSonFragment target;

    @UiThread
    public HomeHostSonFragment_ViewBinding(HomeHostSonFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has a different view type, and the
        // quoted field name is used in that error.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mater_header = Utils.findRequiredViewAsType(source, R.id.mater_header, "field 'mater_header'", MaterialHeader.class);
        target.iv_welfare = Utils.findRequiredViewAsType(source, R.id.iv_welfare, "field 'iv_welfare'", ImageView.class);
        target.iv_welfare_close = Utils.findRequiredViewAsType(source, R.id.iv_welfare_close, "field 'iv_welfare_close'", ImageView.class);
        target.layout_upload_photo = Utils.findRequiredViewAsType(source, R.id.layout_upload_photo, "field 'layout_upload_photo'", RelativeLayout.class);
        target.layout_upload_sound = Utils.findRequiredViewAsType(source, R.id.layout_upload_sound, "field 'layout_upload_sound'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHostSonFragment target = this.target;
        // A second call finds target null and throws, so a binding cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binding no longer holds the fragment after
        // unbind.
        this.target = null;

        target.rv_list = null;
        target.refreshLayout = null;
        target.mater_header = null;
        target.iv_welfare = null;
        target.iv_welfare_close = null;
        target.layout_upload_photo = null;
        target.layout_upload_sound = null;
    }
}
