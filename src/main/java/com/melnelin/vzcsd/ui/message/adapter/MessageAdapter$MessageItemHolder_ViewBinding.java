/*
 * Connects the thirteen views of a conversation row to a MessageAdapter.MessageItemHolder, and
 * later detaches them. The constructor resolves each field from the inflated row by its id and
 * checks that the view has the field's declared class. unbind first marks itself spent, then nulls
 * every field it set. Adding a view field to the holder needs a matching line in both methods, or
 * the field stays null or keeps a stale view.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class MessageAdapter$MessageItemHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageItemHolder target;

  /**
   * Runs when the holder is built. A missing id or a wrong view class in the conversation layout
   * fails here, before the adapter binds any data.
   */
  @UiThread
  public MessageAdapter$MessageItemHolder_ViewBinding(MessageAdapter.MessageItemHolder target,
      View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.ivCustomGift = Utils.findRequiredViewAsType(source, R.id.iv_custom_gift, "field 'ivCustomGift'", ImageView.class);
    // rvTags is requested as an androidx RecyclerView, so the layout must use that class for
    // rv_tags.
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.tvIsTop = Utils.findRequiredViewAsType(source, R.id.tv_is_top, "field 'tvIsTop'", TextView.class);
    target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official_tag, "field 'ivOfficial'", ImageView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.in_vip = Utils.findRequiredViewAsType(source, R.id.in_vip, "field 'in_vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.MessageItemHolder target = this.target;
    // Only the first call passes. A repeated unbind throws IllegalStateException rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_message_count = null;
    target.ivCustomGift = null;
    target.rvTags = null;
    target.tvIsTop = null;
    target.ivOfficial = null;
    target.tvDel = null;
    target.ivHeadBg = null;
    target.in_vip = null;
  }
}
