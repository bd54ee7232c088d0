/*
 * Connects the views of one HomeItemAdapter.HomeListHolder to its inflated row layout and later
 * releases them. The constructor looks up fifteen views by resource id inside the source view and
 * stores each one in the matching holder field. unbind clears the stored target first and then
 * sets the same fields back to null. The two calls form a pair: fields are usable between
 * construction and unbind, and unbind works only once.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.google.android.flexbox.FlexboxLayout;

public class HomeItemAdapter$HomeListHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings that were already cleared.
     */
    private HomeItemAdapter.HomeListHolder target;

    @UiThread
    public HomeItemAdapter$HomeListHolder_ViewBinding(HomeItemAdapter.HomeListHolder target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the quoted field when the layout lacks
        // that id. The AsType variants also cast to the given class, so a view of the wrong type
        // fails here rather than later, when the field is used.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Fields the holder declares as plain View are looked up without a cast.
        target.vOnline = Utils.findRequiredView(source, R.id.ll_online, "field 'vOnline'");
        target.flexTags = Utils.findRequiredViewAsType(source, R.id.flex_tags, "field 'flexTags'", FlexboxLayout.class);
        target.ivRealMan = Utils.findRequiredView(source, R.id.iv_real_man, "field 'ivRealMan'");
        target.tvChatAccost = Utils.findRequiredView(source, R.id.tv_chat_accost, "field 'tvChatAccost'");
        target.tvChatMsg = Utils.findRequiredView(source, R.id.tv_chat_msg, "field 'tvChatMsg'");
        target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        target.ivComingCall = Utils.findRequiredViewAsType(source, R.id.iv_coming_call, "field 'ivComingCall'", ImageView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhoto'", RecyclerView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
        target.fl_head = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'fl_head'", FrameLayout.class);
        target.iv_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'iv_head_bg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeItemAdapter.HomeListHolder target = this.target;
        // A second unbind call throws instead of passing silently, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind hits the check above even if
        // one of the assignments below fails.
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.iv_head = null;
        target.tvName = null;
        target.vOnline = null;
        target.flexTags = null;
        target.ivRealMan = null;
        target.tvChatAccost = null;
        target.tvChatMsg = null;
        target.llChat = null;
        target.ivComingCall = null;
        target.rvPhoto = null;
        target.tvSign = null;
        target.ivVip = null;
        target.ivRealName = null;
        target.fl_head = null;
        target.iv_head_bg = null;
    }
}
