/*
 * Shows one user's profile. The header is added to the app bar, a one-page ViewPager holds the
 * center section, and a bottom bar carries the chat, greeting, voice-call and video-call buttons.
 * init wires the views and listeners, and initData starts three presenter requests. The presenter
 * answers through the UserDetailView callbacks, each of which fills only its own views, so the
 * order of the responses does not matter. The last loaded UserDetailsBean is kept in detail: the
 * follow toggle, the follower count, the more dialog and the block state all read or change it.
 * Blocking and unblocking are posted straight through OkGo rather than through the presenter.
 */
package com.melnelin.vzcsd.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.home.EditUserOtherBean;
import com.melnelin.vzcsd.bean.home.PhotoWallBean;
import com.melnelin.vzcsd.bean.home.UserDetailExtraBean;
import com.melnelin.vzcsd.bean.home.UserDetailsBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.databinding.ActivityUserDetailCenterBinding;
import com.melnelin.vzcsd.databinding.ActivityUserinfoDetailTopBinding;
import com.melnelin.vzcsd.databinding.ActivityUserinfoDetailsBinding;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.UserMoreDialog;
import com.melnelin.vzcsd.ui.dynamic.activity.UserDynamicActivity;
import com.melnelin.vzcsd.ui.home.adapter.HomeItemImageAdapter;
import com.melnelin.vzcsd.ui.home.adapter.HomeLoveTagsAdapter;
import com.melnelin.vzcsd.ui.home.userDetail.UserDetailPresenter;
import com.melnelin.vzcsd.ui.home.userDetail.UserDetailView;
import com.melnelin.vzcsd.ui.main.VideoPlayActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;

/**
 * A user's profile page, opened for userId (the current user's own id opens their own page).
 */
public class UserDetailNewActivity extends BaseActivity<ActivityUserinfoDetailsBinding> implements UserDetailView {
    /**
     * Intent extra key written by toActivity and read back in init.
     */
    private static final String EXTRA_USER_ID = "user_id";

    /**
     * Taken from the intent, or 0 when the extra is absent. Every request sends it as a string.
     */
    private int userId;
    private UserDetailPresenter presenter;
    private ActivityUserinfoDetailTopBinding top;
    private ActivityUserDetailCenterBinding center;
    /**
     * Stays null until the first getUserDetailData call. The follow tap, the more tap and the
     * onResume refresh all check it, so they do nothing before the first load.
     */
    private UserDetailsBean detail;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, because Android
     * refuses to start an activity from such a context without a new task.
     */
    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDetailNewActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_details;
    }

    @Override
    protected void init() {
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        presenter = new UserDetailPresenter(this, this);
        // Inflating with the app bar as parent but attachToRoot false gives the header the app
        // bar's layout params. addView at index 0 then puts it ahead of the app bar's other
        // children.
        top = ActivityUserinfoDetailTopBinding.inflate(getLayoutInflater(), bind.appBar, false);
        bind.appBar.addView(top.getRoot(), 0);
        // Inflated with no parent, because the pager adapter below attaches it to the ViewPager.
        center = ActivityUserDetailCenterBinding.inflate(getLayoutInflater());
        // A single page that always returns the same center root. The center views are created
        // once and stay reachable through the center field.
        bind.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(center.getRoot());
                return center.getRoot();
            }
        });
        // Compares with the signed-in user id stored in Shareds. When they match, the page is the
        // user's own.
        boolean self = userId == Shareds.getInstance().getUserId();
        // My own page has no follow, chat, call or remark and block actions.
        bind.layoutChat.setVisibility(self ? View.GONE : View.VISIBLE);
        bind.llHi.setVisibility(self ? View.GONE : View.VISIBLE);
        bind.llTell.setVisibility(self ? View.GONE : View.VISIBLE);
        bind.llVideoCall.setVisibility(self ? View.GONE : View.VISIBLE);
        top.tvAttention.setVisibility(self ? View.GONE : View.VISIBLE);
        top.ivMore.setVisibility(self ? View.GONE : View.VISIBLE);
        ((View) center.moreSetting.getParent()).setVisibility(self ? View.GONE : View.VISIBLE);

        // Three-column photo grid, using the adapter's default item behavior.
        center.imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        center.imgRecyclerView.setAdapter(new HomeItemImageAdapter(this));
        center.likeRv.setLayoutManager(new GridLayoutManager(this, 3));
        // a visitor's wall: the videos to play, none of the owner's editing
        center.likeRv.setAdapter(new HomeItemImageAdapter(this) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The tap sends the link at the bound position of this adapter's mDatas to the
                // video player.
                holder.itemView.setOnClickListener(v -> VideoPlayActivity.toVideoActivity(UserDetailNewActivity.this, mDatas.get(position)));
            }
        });
        center.rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        center.rvTags.setAdapter(new HomeLoveTagsAdapter(this));

        top.ivBack.setOnClickListener(v -> finish());
        // Sends 0 (unfollow) when is_follow is 1, and 1 (follow) otherwise. The result arrives
        // through attentionSuccess or attentionError.
        top.tvAttention.setOnClickListener(v -> {
            if (detail != null) {
                presenter.userAttention(String.valueOf(userId), detail.getIs_follow() == 1 ? 0 : 1);
            }
        });
        top.ivMore.setOnClickListener(v -> {
            if (detail != null) {
                // The dialog receives the current is_black value and calls black with the chosen
                // status.
                new UserMoreDialog(this, detail.getIs_black(), this::black, userId).show();
            }
        });
        center.moreSetting.setOnClickListener(v -> MoreSettingActivity.toActivity(userId));
        center.userDetailTrends.setOnClickListener(v -> UserDynamicActivity.toActivity(this, userId));
        bind.layoutChat.setOnClickListener(v -> presenter.startChat(String.valueOf(userId), 1, null));
        // The greeting starts a chat with type 0, and its callback hides the greeting button. The
        // plain chat button uses type 1 with no callback.
        bind.llHi.setOnClickListener(v -> presenter.startChat(String.valueOf(userId), 0, status -> bind.llHi.setVisibility(View.GONE)));
        bind.llVideoCall.setOnClickListener(v -> presenter.startCallVideo(String.valueOf(userId), false));
        bind.llTell.setOnClickListener(v -> presenter.startSoundCall(String.valueOf(userId)));
    }

    @Override
    protected void initData() {
        // These three requests are independent, and each result goes to its own callback.
        presenter.getUserDetail(String.valueOf(userId));
        presenter.getUserDetailExtra(String.valueOf(userId));
        presenter.getOtherInfo(String.valueOf(userId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The remark or block set on MoreSettingActivity shows when the page comes back.
        if (detail != null) {
            // This is skipped while detail is still null, so it does not add a second request
            // before the first detail has arrived.
            presenter.getUserDetail(String.valueOf(userId));
        }
    }

    @Override
    public void getUserDetailData(UserDetailsBean bean) {
        // The whole bean is replaced, so a reload overwrites the follower count and follow state
        // that attentionSuccess set locally.
        detail = bean;
        // A remark wins only when it is non-null and non-empty. For example, a remark of "" falls
        // back to nick_name.
        String name = bean.getRemark() == null || bean.getRemark().isEmpty() ? bean.getNick_name() : bean.getRemark();
        top.tvUsername.setText(name);
        center.tvUsername.setText(name);
        // Gender 1 picks the first label and any other value the second, followed by the age. For
        // example, gender 2 with age 25 shows the second label followed by 25.
        top.tvSex.setText((bean.getGender() == 1 ? "男 " : "女 ") + bean.getAge());
        center.tvSex.setText(bean.getCity());
        center.tvSign.setText(bean.getSelf_intro());
        // is_online 1 picks the first label; any other value picks the second.
        center.ivOnline.setText(bean.getIs_online() == 1 ? "在线" : "离线");
        top.tvMeili.setText(String.valueOf(bean.getCharm()));
        ImageLoadeUtils.loadImage(this, bean.getAvatar(), top.ivVoiceBg);
        showAttention();
        ((HomeLoveTagsAdapter) center.rvTags.getAdapter()).updateItems(bean.getUser_tag());
    }

    /**
     * Reads detail without a null check, so callers must already hold a loaded bean.
     */
    private void showAttention() {
        top.tvAttention.setText(detail.getIs_follow() == 1 ? "已关注" : "关注");
        top.tvFansCount.setText(String.valueOf(detail.getFans_num()));
    }

    @Override
    public void attentionSuccess(int opType) {
        if (detail == null) {
            return;
        }
        // A local update with no refetch. opType 1 adds one follower and any other value removes
        // one. For example, 10 becomes 11 after a follow and back to 10 after an unfollow.
        detail.setFans_num(detail.getFans_num() + (opType == 1 ? 1 : -1));
        detail.setIs_follow(opType);
        showAttention();
    }

    @Override
    public void attentionError(String msg) {
        // JsonCallback has shown the refusal: the button shows what the server keeps
        presenter.getUserDetail(String.valueOf(userId));
    }

    @Override
    public void getExtraData(UserDetailExtraBean bean) {
        // Poster links are kept in the server's order. A null poster list gives an empty list,
        // which hides the photo section below.
        List<String> links = new ArrayList<>();
        if (bean.getPoster() != null) {
            for (PhotoWallBean photo : bean.getPoster()) {
                links.add(photo.getLink());
            }
        }
        ((HomeItemImageAdapter) center.imgRecyclerView.getAdapter()).updateItems(links);
        // Only the photo section is hidden when empty; the video grid stays visible with no items.
        center.myPhoto.setVisibility(links.isEmpty() ? View.GONE : View.VISIBLE);
        List<String> videoLinks = new ArrayList<>();
        if (bean.getVideo() != null) {
            for (PhotoWallBean video : bean.getVideo()) {
                videoLinks.add(video.getLink());
            }
        }
        ((HomeItemImageAdapter) center.likeRv.getAdapter()).updateItems(videoLinks);
        // The moment count goes inside the trends label; for example, 3 gives "动态(3)".
        center.userDetailTrends.setText("动态(" + bean.getMoment_num() + ")");
    }

    @Override
    public void getOtherInfo(EditUserOtherBean bean) {
        // The empty-tag hint shows when tag_list is null or empty.
        center.tvNull.setVisibility(bean.getTag_list() == null || bean.getTag_list().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showExtraError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showUserDetailError(Throwable error) {
        ToastUtil.showToast(error.getMessage());
    }

    /**
     * UserMoreDialog's block item: status 0 blocks after a confirmation, any other unblocks.
     */
    private void black(int status) {
        if (status == 0) {
            CommonDialog dialog = new CommonDialog(this, "确定拉黑对方么？");
            dialog.setShowHint("拉黑后，你们将无法发消息、互相看不\n到动态、互相无法拨打语音");
            dialog.setOkText("放过他");
            dialog.setCancelText("拉黑");
            // Blocking is attached to the dialog's cancel button, whose text is set to the block
            // label. The OK button leaves the user unblocked.
            dialog.setOnCancelListener(() -> setBlack(ApiConfig.blackAddUrl, 1));
            dialog.show();
        } else {
            setBlack(ApiConfig.blackRemoveUrl, 0);
        }
    }

    /**
     * Sends black_user_id to the given add or remove URL. On success it stores the new state in
     * detail, so the next more dialog shows it. detail is non-null here because the more dialog
     * opens only after detail has loaded.
     */
    private void setBlack(String url, int black) {
        OkGo.<LzyResponse>post(url)
                .params("black_user_id", userId)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        detail.setIs_black(black);
                        ToastUtil.showToast(black == 1 ? "已添加到黑名单" : "已从黑名单移除");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending OkGo requests tagged with the presenter object.
        OkGo.getInstance().cancelTag(presenter);
    }
}
