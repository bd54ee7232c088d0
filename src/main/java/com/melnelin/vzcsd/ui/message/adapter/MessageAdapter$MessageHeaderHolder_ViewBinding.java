/*
 * Connects the six header-row views of the message list to a MessageAdapter.MessageHeaderHolder,
 * and later releases them. The constructor looks up each view by id in the inflated row and
 * assigns it to a holder field. unbind nulls exactly those fields, so both methods must list the
 * same set.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class MessageAdapter$MessageHeaderHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageHeaderHolder target;

  /**
   * Each lookup fails at once if the row layout lacks the id or the view has a different class. A
   * layout change that drops one of these ids breaks the creation of every header row.
   */
  @UiThread
  public MessageAdapter$MessageHeaderHolder_ViewBinding(MessageAdapter.MessageHeaderHolder target,
      View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvNote'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMsgCount'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.MessageHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks this binding as spent, so only the first unbind call gets past the
    // check above.
    this.target = null;

    target.mIvHead = null;
    target.tvName = null;
    target.mTvNote = null;
    target.tvTime = null;
    target.tvMsgCount = null;
    target.right = null;
  }
}
