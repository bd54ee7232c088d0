package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CircleButtonView;
import com.melnelin.vzcsd.view.LineWaveVoiceView;

/**
 * Fills fifteen view fields of the voice introduction screen from its layout and nulls the same
 * fifteen on unbind. No click handlers are set here, so this class keeps no views of its own and
 * target need not be final in the constructor. Each lookup checks both that the id exists and that
 * the view has the declared type.
 */
public class VoiceintroduceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private VoiceintroduceActivity target;


  @UiThread
  public VoiceintroduceActivity_ViewBinding(VoiceintroduceActivity target) {
    // Searches the activity's whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceintroduceActivity_ViewBinding(VoiceintroduceActivity target, View source) {
    this.target = target;

    // The first lookup that fails throws IllegalStateException naming the field, and the fields
    // after it stay unassigned.
    target.iv_del_big = Utils.findRequiredViewAsType(source, R.id.iv_del_big, "field 'iv_del_big'", ImageView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'iv_sub'", ImageView.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.iv_mic = Utils.findRequiredViewAsType(source, R.id.iv_mic, "field 'iv_mic'", ImageView.class);
    // lvv and lvvTop are both LineWaveVoiceView, bound from two different ids.
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.cbv = Utils.findRequiredViewAsType(source, R.id.cbv, "field 'cbv'", CircleButtonView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    // Bound as EditText even though the field name starts with tv_, so the layout view must be an
    // EditText or a subclass.
    target.tv_text_content = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'tv_text_content'", EditText.class);
    target.ivVoiceDel = Utils.findRequiredViewAsType(source, R.id.iv_voice_del, "field 'ivVoiceDel'", ImageView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.lvvTop = Utils.findRequiredViewAsType(source, R.id.lvv_top, "field 'lvvTop'", LineWaveVoiceView.class);
    // The field llVoiceTop takes the view with id ll_voice, not an id named after the field;
    // renaming either side must keep this pairing.
    target.llVoiceTop = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoiceTop'", LinearLayout.class);
    target.llVoiceHistory = Utils.findRequiredViewAsType(source, R.id.ll_voice_history, "field 'llVoiceHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceintroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled in the order they were bound, so the activity keeps no view
    // references after unbind.
    target.iv_del_big = null;
    target.iv_sub = null;
    target.tv_test = null;
    target.iv_mic = null;
    target.lvv = null;
    target.cbv = null;
    target.iv_back = null;
    target.tv_time = null;
    target.tv_exchange = null;
    target.tv_text_content = null;
    target.ivVoiceDel = null;
    target.tvVoiceTime = null;
    target.lvvTop = null;
    target.llVoiceTop = null;
    target.llVoiceHistory = null;
  }
}
