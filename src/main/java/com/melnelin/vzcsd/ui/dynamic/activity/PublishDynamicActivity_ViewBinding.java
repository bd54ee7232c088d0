/*
 * Connects PublishDynamicActivity's fourteen view fields to the views with matching ids in its
 * layout, and disconnects them again. The constructor looks up and casts each view: the sound,
 * video and image frames, the voice controls and wave view, the text input, the publish and close
 * controls, the radio group and a content label. unbind nulls the same fields so the activity no
 * longer points at its views. No click listeners are set here, so taps on these views must be
 * wired elsewhere. unbind is valid only once, after construction.
 */
package com.melnelin.vzcsd.ui.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.LineWaveVoiceView;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
    private PublishDynamicActivity target;

        @UiThread
        public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
            // Searches the whole window from the decor view down, so the layout must already be
            // set before this constructor runs.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target, View source) {
            this.target = target;

            // Each findRequiredViewAsType throws if the id is absent or the view is not of the
            // given class; the quoted field name appears in that error message.
            target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
            target.flSound = Utils.findRequiredViewAsType(source, R.id.fl_sound, "field 'flSound'", FrameLayout.class);
            target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
            target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
            target.iv_voice_bg = Utils.findRequiredViewAsType(source, R.id.iv_voice_bg, "field 'iv_voice_bg'", ImageView.class);
            target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
            target.gp_voice = Utils.findRequiredViewAsType(source, R.id.gp_voice, "field 'gp_voice'", Group.class);
            target.iv_remove_voice = Utils.findRequiredViewAsType(source, R.id.iv_remove_voice, "field 'iv_remove_voice'", ImageView.class);
            target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
            target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
            target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
            target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
            target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);

            target.tv_dynamic_content = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_content, "field 'tv_dynamic_content'", TextView.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            PublishDynamicActivity target = this.target;
            // target doubles as a bound flag: it is cleared here, so a repeated unbind fails fast.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Nulls every field set in the constructor, in the same order, so none still points at
            // a view after unbinding.
            target.rv_image = null;
            target.flSound = null;
            target.flVideo = null;
            target.flImage = null;
            target.iv_voice_bg = null;
            target.tv_time = null;
            target.gp_voice = null;
            target.iv_remove_voice = null;
            target.lvv = null;
            target.tv_publish = null;
            target.edt_content = null;
            target.iv_close = null;
            target.radio_group = null;
            target.tv_dynamic_content = null;
        }

}
