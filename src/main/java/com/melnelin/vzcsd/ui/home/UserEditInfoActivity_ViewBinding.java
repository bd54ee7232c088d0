/*
 * Connects UserEditInfoActivity's views to its fields and sends the clicks of eighteen views to
 * its single onClick(View) method. The constructor looks up each view by id under a root view,
 * checks its type where the field needs one, and stores it in the target activity. Each clickable
 * view gets a debouncing listener and is also kept in a field here. unbind reverses this: it nulls
 * the target's view fields, removes every listener and drops the target, and it may run only once.
 */
package com.melnelin.vzcsd.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;
import com.melnelin.vzcsd.view.LineWaveVoiceView;

/**
 * The target's bound fields are assigned directly from this class, so they cannot be private in
 * UserEditInfoActivity.
 */
public class UserEditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds null here and throws.
   */
  private UserEditInfoActivity target;

  /**
   * The eighteen clickable views are held here so unbind can remove their listeners. The views
   * bound only for their click are not stored on the activity at all.
   */
  private View ivHeadView;
  private View rlNickView;
  private View rlBirthdayView;
  private View rlCityView;
  private View rlTitleView;
  private View llVoiceView;
  private View rlTagsView;
  private View rlLoveTagsView;
  private View rlSignView;
  private View rlVoiceView;
  private View ivBackView;
  private View rlHeightView;
  private View rlWeightView;
  private View rlJobView;
  private View rlMarriageView;
  private View rlAccountView;
  private View rlWantView;
  private View rlHeadView;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   * Like the other constructor, it must be called on the UI thread.
   */
  @UiThread
  public UserEditInfoActivity_ViewBinding(UserEditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditInfoActivity_ViewBinding(final UserEditInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    // castView fails with an exception naming mIvHead if the view is not a CirImageView, instead
    // of failing later with a ClassCastException.
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    ivHeadView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // re-enables clicking, so a quick double tap calls onClick once. Every row forwards the same
    // View, so onClick must tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View, so no type check is done.
    target.mViewHeadVerify = Utils.findRequiredView(source, R.id.view_head_verify, "field 'mViewHeadVerify'");
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nick, "field 'mRlNick' and method 'onClick'");
    target.mRlNick = Utils.castView(view, R.id.rl_nick, "field 'mRlNick'", RelativeLayout.class);
    rlNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onClick'");
    target.mRlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onClick'");
    target.mRlCity = Utils.castView(view, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTagsNum = Utils.findRequiredViewAsType(source, R.id.tv_tags_num, "field 'mTvTagsNum'", TextView.class);
    target.mTvLoveTagsNum = Utils.findRequiredViewAsType(source, R.id.tv_love_tags_num, "field 'mTvLoveTagsNum'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle' and method 'onClick'");
    target.mRlTitle = Utils.castView(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    target.tvNickStatus = Utils.findRequiredViewAsType(source, R.id.tv_nick_status, "field 'tvNickStatus'", TextView.class);
    target.tvVoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_voice_status, "field 'tvVoiceStatus'", TextView.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mRvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRvRank'", RecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    target.mTvWant = Utils.findRequiredViewAsType(source, R.id.tv_want, "field 'mTvWant'", TextView.class);
    // mTvInCome is filled from the view with id tv_account, which belongs to the same row as the
    // clickable rl_account below.
    target.mTvInCome = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvInCome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'mLlVoice' and method 'onClick'");
    // The voice row is stored as a plain View with no cast and also gets the shared click handler.
    target.mLlVoice = view;
    llVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mTvVoiceTime'", TextView.class);
    target.mLvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'mLvv'", LineWaveVoiceView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    target.mDataCompletion = Utils.findRequiredViewAsType(source, R.id.data_completion, "field 'mDataCompletion'", TextView.class);
    target.headGold = Utils.findRequiredViewAsType(source, R.id.head_gold, "field 'headGold'", TextView.class);
    target.tvNoteWall = Utils.findRequiredViewAsType(source, R.id.tv_note_wall, "field 'tvNoteWall'", TextView.class);
    target.tvNoteTag = Utils.findRequiredViewAsType(source, R.id.tv_note_tag, "field 'tvNoteTag'", TextView.class);
    target.tvLoveTagNote = Utils.findRequiredViewAsType(source, R.id.tv_note_love_tag, "field 'tvLoveTagNote'", TextView.class);
    target.tvSocialNote = Utils.findRequiredViewAsType(source, R.id.tv_social_info, "field 'tvSocialNote'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.ivVoiceBt = Utils.findRequiredViewAsType(source, R.id.iv_voice_bt, "field 'ivVoiceBt'", ImageView.class);
    // These three fields use the ids l1, yzzqfm and yzzqfm_tv exactly as they appear in the
    // layout.
    target.longPressArea = Utils.findRequiredViewAsType(source, R.id.l1, "field 'longPressArea'", LinearLayout.class);
    target.hintImage = Utils.findRequiredViewAsType(source, R.id.yzzqfm, "field 'hintImage'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.yzzqfm_tv, "field 'hintText'", TextView.class);
    // The views from here on are bound only for their click. The activity gets no field for them;
    // only this class keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_tags, "method 'onClick'");
    rlTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_love_tags, "method 'onClick'");
    rlLoveTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onClick'");
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "method 'onClick'");
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onClick'");
    rlHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClick'");
    rlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onClick'");
    rlJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_marriage, "method 'onClick'");
    rlMarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_want, "method 'onClick'");
    rlWantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so any later call stops at the check above.
    this.target = null;

    // Nulling these fields keeps the activity from holding views after it has been unbound.
    target.mIvHead = null;
    target.mViewHeadVerify = null;
    target.mTvNick = null;
    target.mRlNick = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mRlBirthday = null;
    target.mTvCity = null;
    target.mRlCity = null;
    target.mTvTagsNum = null;
    target.mTvLoveTagsNum = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mTvSign = null;
    target.tvSignStatus = null;
    target.tvNickStatus = null;
    target.tvVoiceStatus = null;
    target.mRvVideo = null;
    target.mRvRank = null;
    target.mRvPhoto = null;
    target.mTvHeight = null;
    target.mTvWeight = null;
    target.mTvJob = null;
    target.mTvMarriage = null;
    target.mTvWant = null;
    target.mTvInCome = null;
    target.mLlVoice = null;
    target.mTvVoiceTime = null;
    target.mLvv = null;
    target.mScrollView = null;
    target.mDataCompletion = null;
    target.headGold = null;
    target.tvNoteWall = null;
    target.tvNoteTag = null;
    target.tvLoveTagNote = null;
    target.tvSocialNote = null;
    target.progress = null;
    target.ivVoiceBt = null;
    target.longPressArea = null;
    target.hintImage = null;
    target.hintText = null;

    // Removing each listener breaks the chain from the view through its anonymous listener to the
    // activity, then the view reference is dropped.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;

    rlNickView.setOnClickListener(null);
    rlNickView = null;

    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;

    rlCityView.setOnClickListener(null);
    rlCityView = null;

    rlTitleView.setOnClickListener(null);
    rlTitleView = null;

    llVoiceView.setOnClickListener(null);
    llVoiceView = null;

    rlTagsView.setOnClickListener(null);
    rlTagsView = null;

    rlLoveTagsView.setOnClickListener(null);
    rlLoveTagsView = null;

    rlSignView.setOnClickListener(null);
    rlSignView = null;

    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    rlHeightView.setOnClickListener(null);
    rlHeightView = null;

    rlWeightView.setOnClickListener(null);
    rlWeightView = null;

    rlJobView.setOnClickListener(null);
    rlJobView = null;

    rlMarriageView.setOnClickListener(null);
    rlMarriageView = null;

    rlAccountView.setOnClickListener(null);
    rlAccountView = null;

    rlWantView.setOnClickListener(null);
    rlWantView = null;

    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
  }
}
