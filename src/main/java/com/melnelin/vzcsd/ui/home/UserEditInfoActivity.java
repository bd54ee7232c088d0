/*
 * Lets the signed-in user view and edit their profile. Nickname, avatar, birthday, city, signature
 * and voice come from the cached user info. Tags, reward hints and the media wall come through the
 * presenter's getOtherInfo callback, and height, weight, job, income, marriage and want come from
 * a separate HTTP request. Edits go through wheel pickers, child activities or the media picker.
 * Picked images are compressed, media is uploaded with OssUtils, and the returned object name is
 * then saved through the presenter or the social-profile endpoint. A completion percentage is
 * reset in onResume, and initAllInfo, getOtherInfo and the social fetch each add their share and
 * redraw the label. One seven-slot wall list is shared by three adapters: slot 0 is a video, slot
 * 1 a second video, and slots 2 to 6 are images.
 */
package com.melnelin.vzcsd.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.httpbean.VideoInfoBean;
import com.melnelin.vzcsd.bean.home.EditSocialBean;
import com.melnelin.vzcsd.bean.home.EditUserNoteBean;
import com.melnelin.vzcsd.bean.home.EditUserOtherBean;
import com.melnelin.vzcsd.bean.home.JobBean;
import com.melnelin.vzcsd.bean.home.PhotoWallBean;
import com.melnelin.vzcsd.bean.home.UserSocialBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.me.JsonBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.EditWantDialog;
import com.melnelin.vzcsd.event.DelWallEvent;
import com.melnelin.vzcsd.ui.home.adapter.UserPhotoWallAdapter;
import com.melnelin.vzcsd.ui.home.adapter.UserVideoWallAdapter;
import com.melnelin.vzcsd.ui.home.presenters.EditUserInfoPresenter;
import com.melnelin.vzcsd.ui.me.activity.SetNickNameActivity;
import com.melnelin.vzcsd.ui.me.activity.SetSignatureActivity;
import com.melnelin.vzcsd.ui.me.activity.VoiceintroduceActivity;
import com.melnelin.vzcsd.utils.AudioUtil;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.GlideLoader;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.MessageUtils;
import com.melnelin.vzcsd.utils.OssUtils;
import com.melnelin.vzcsd.utils.PermissionInter;
import com.melnelin.vzcsd.utils.PersissionUtils;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtilsTagKey;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.melnelin.vzcsd.view.CirImageView;
import com.melnelin.vzcsd.view.LineWaveVoiceView;
import com.melnelin.vzcsd.view.recyclerview.dragHelpher.MyItemTouchCallback;
import com.melnelin.vzcsd.view.recyclerview.dragHelpher.OnWxRecyclerItemClickListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.rong.common.CountDownTimer;

import app.config.ApiConfig;
import app.imagepicker.ImagePickerBuilder;
import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import contract.EditUserInfoView;

/**
 * Implements EditUserInfoView so the presenter can report back through getOtherInfo,
 * undateOnsuccess and undateExtraOnsuccess. Each of these callbacks returns early once the
 * activity is finishing or destroyed, so late network replies never touch views that are being
 * torn down.
 */
public class UserEditInfoActivity extends BaseActivity implements EditUserInfoView {

    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    /**
     * Shown when the avatar status is 1. The avatar click reads this visibility to choose between
     * the support dialog and the image picker, so it doubles as state and not just decoration.
     */
    @BindView(R.id.view_head_verify)
    View mViewHeadVerify;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.rl_nick)
    RelativeLayout mRlNick;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;
    @BindView(R.id.tv_tags_num)
    TextView mTvTagsNum;
    @BindView(R.id.tv_love_tags_num)
    TextView mTvLoveTagsNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_sign)
    TextView mTvSign;

    /**
     * Status labels beside the signature, nickname and voice rows. They are shown with review text
     * whenever the matching status from the cached user info is not 1, and hidden otherwise.
     */
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.tv_nick_status)
    TextView tvNickStatus;
    @BindView(R.id.tv_voice_status)
    TextView tvVoiceStatus;

    /**
     * The photo grid has its own adapter. The two video rows each use a UserVideoWallAdapter that
     * is fed a one-item list.
     */
    private UserPhotoWallAdapter mPhotoAdapter;
    private UserVideoWallAdapter mVideoAdapter;
    private UserVideoWallAdapter mRankAdapter;

    /**
     * Master wall list of seven beans. The three lists below hold the same bean objects rather
     * than copies, so a bean edited through a sublist changes the master too. getAllPhotoWallValue
     * relies on this when it builds the saved image list from the master.
     */
    private List<PhotoWallBean> mWallBeanList = new ArrayList<>();
    /**
     * mImageList mirrors master slots 2 to 6, mVideoList holds slot 0 and mRankList holds slot 1.
     * All three are rebuilt from the master whenever the wall is refreshed.
     */
    private List<PhotoWallBean> mImageList = new ArrayList<>();
    private List<PhotoWallBean> mVideoList = new ArrayList<>();
    private List<PhotoWallBean> mRankList = new ArrayList<>();

    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.rv_rank)
    RecyclerView mRvRank;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.tv_want)
    TextView mTvWant;
    @BindView(R.id.tv_account)
    TextView mTvInCome;
    @BindView(R.id.ll_voice)
    View mLlVoice;
    @BindView(R.id.tv_voice_time)
    TextView mTvVoiceTime;
    @BindView(R.id.lvv)
    LineWaveVoiceView mLvv;
    @BindView(R.id.scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.data_completion)
    TextView mDataCompletion;

    /**
     * Request codes passed to the picker and matched in onActivityResult to route the result to
     * image compression or to video upload.
     */
    private static final int REQUEST_CODE_CHOOSE_VIDEO_MORE = 101;
    private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102;
    private EditUserInfoPresenter mPresenter;
    /**
     * Chosen before the video picker opens and read after upload. A value of 0 fills wall slot 0
     * and saves the poster_video keys; any other value fills slot 1 and saves the al_video keys.
     */
    private int selectVideoType;
    /**
     * A value of 1 makes an uploaded image replace wall image imgPos. Any other value (the avatar
     * click sets 0) sends it to undateHead as the new avatar.
     */
    private int selectPhotoType;

    /**
     * Camera, record-audio and storage permissions. All three are handed to every
     * PersissionUtils.setPermissionList call in this activity, whether the action is a photo, a
     * video or a voice clip.
     */
    private List<PermissionItem> permissions = new ArrayList<>();
    /**
     * Tag id arrays from the last getOtherInfo callback, passed to the tag editors. They stay null
     * until that callback has arrived at least once.
     */
    private int[] tags;
    private int[] loveTags;
    /**
     * Cached copy of the user. City, birthday and avatar edits change it in place and write it
     * back to Shareds, so the next initAllInfo shows them.
     */
    private LoginBean.UserInfoBean myInfo;
    /**
     * Completion percentage built from fixed weights. Avatar, approved signature, approved voice,
     * tags, love tags and a non-empty wall add 12.5 each. Gender always adds 6.25, birthday and
     * city add 3.125 each, and each of six social fields adds 2.083. With everything filled: 75 +
     * 6.25 + 6.25 + 12.498 = 99.998, which setDataCompletionNum shows as 100.
     */
    private double dataCompletion;

    @BindView(R.id.head_gold)
    TextView headGold;
    @BindView(R.id.tv_note_wall)
    TextView tvNoteWall;
    @BindView(R.id.tv_note_tag)
    TextView tvNoteTag;
    @BindView(R.id.tv_note_love_tag)
    TextView tvLoveTagNote;
    @BindView(R.id.tv_social_info)
    TextView tvSocialNote;
    /**
     * Set when the picker returns media. It makes the next initPhotoWall return once without
     * overwriting the locally edited wall with server data. Because onActivityResult runs before
     * onResume, the wall fetch started by that resume is the one that gets skipped.
     */
    private boolean fromSelectImage;

    /**
     * Drives the voice progress bar. It is rebuilt for each playback and cancelled on stop, in
     * onStop and in onDestroy, so no ticks reach the views after playback or the activity has
     * ended.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.iv_voice_bt)
    ImageView ivVoiceBt;

    /**
     * While this area is long-pressed hintText is visible, and it is hidden again when the finger
     * lifts or the gesture is cancelled.
     */
    @BindView(R.id.l1)
    LinearLayout longPressArea;
    @BindView(R.id.yzzqfm)
    ImageView hintImage;
    @BindView(R.id.yzzqfm_tv)
    TextView hintText;

    /**
     * Starts this screen from any context. Nothing is passed in the intent; all data is loaded in
     * onResume.
     */
    public static void toActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, UserEditInfoActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_info;
    }

    @Override
    protected void init() {
        // Registers for delete events, fills the permission list and builds the presenter and wall
        // adapters. The wall slots therefore exist before onResume triggers the first data load.
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        // Paired with the unregister in onDestroy. DelEvent is the subscriber method that receives
        // the wall-delete events.
        EventBus.getDefault().register(this);
        permissions.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        initPresenter();

        //添加长按事件监听
        longPressArea.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                hintText.setVisibility(View.VISIBLE);
                // Returning true consumes the long click so no ordinary click fires after the hint
                // is shown.
                return true;
            }
        });

        //添加松开事件监听

        longPressArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                    hintText.setVisibility(View.INVISIBLE);
                }
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs and can detect the long press. If this returned true the long-click
                // listener would never fire.
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // Nothing to load here; profile data is read and fetched in onResume, so it also refreshes
        // after returning from child screens.
        super.initData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("onActivityResult -->> ", "UserEditInfoActivity");
        // Only a successful result with a non-empty "selectItems" path list goes further.
        // Cancelled or empty picks leave fromSelectImage unchanged, so the next wall refresh still
        // applies.
        if (resultCode == RESULT_OK) {

            if (data == null)
                return;
            List<String> mImagePaths = data.getStringArrayListExtra("selectItems");
            if (mImagePaths == null || mImagePaths.size() == 0)
                return;
            fromSelectImage = true;

            switch (requestCode) {

                case REQUEST_CODE_CHOOSE_IMAGE_MORE:
                    // Images are compressed first, and each compressed file is then uploaded. The
                    // photo type captured at click time decides whether the result becomes a wall
                    // image or the avatar.
                    compressImages(mImagePaths, selectPhotoType);
                    break;
                case REQUEST_CODE_CHOOSE_VIDEO_MORE:
                    // Videos skip compression and go straight to the size and duration checks and
                    // then the upload; only the first picked path is used.
                    undateVideoInfo(mImagePaths, selectVideoType);

                    break;
            }
        }
    }

    /**
     * 压缩
     */
    private void compressImages(List<String> mImagePaths, final int photoType) {
        // Every path starts its own asynchronous compression with its own listener, so several
        // picks produce several uploads that can finish in any order. All of them share the same
        // photoType and, for wall images, the same imgPos.
        for (int i = 0; i < mImagePaths.size(); i++) {
            Luban.with(this)
                    .load(mImagePaths.get(i))
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // The filter declines compression for empty paths and for paths ending
                            // in .gif (checked case-insensitively); ignoreBy(100) leaves files
                            // under 100 KB uncompressed.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The upload only starts when the compressed file exists; a null or
                            // missing file ends this path silently.
                            if (null != file && file.exists()) {
                                undateImage(file.getPath(),photoType);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Compression failures are only logged, so that picture is never
                            // uploaded and the user gets no message.
                            Log.e("info", "压缩出错" + e.getMessage());
                        }
                    }).launch();
        }
    }

    /**
     * 上传照片，照片墙类型更新照片墙，否则更新头像
     */
    private void undateImage(String path, final int photoType) {
        // Uploads one local image. On success the returned object name is routed by photoType: 1
        // updates the wall slot at imgPos, anything else becomes the avatar. Upload failures are
        // only logged.
        OssUtils.putOnePhoto(mContext, path, new OssUtils.LoadCallBack() {
            @Override
            public void onError(String error) {
                Logger.d(" 上传失败 onError ");
            }

            @Override
            public void onSuccess(String name) {
                Logger.d(" 上传成功 onSuccess name = " + name);
                Logger.d(" 上传成功 onSuccess photoType = " + photoType);
                Log.e("0333", "onSuccess: 上传成功 onSuccess name = " + name);
                if (photoType == 1) {
                    toUndatePhotoWall(name);
                } else {
                    undateHead(name);
                }
            }
        });
    }

    /**
     * Receives wall-delete events on the main thread and ignores them once the activity is going
     * away. Type 1 re-saves the image list from the current wall, type 2 clears the poster_video
     * pair, and any other type clears the al_video pair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DelEvent(DelWallEvent delWallEvent) {
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (mContext == null)
            return;
        Logger.d(" DelWallEvent =  " + delWallEvent.getType());
        if (delWallEvent.getType() == 1) {

            undatePhotoWall();

        } else if (delWallEvent.getType() == 2) {
            delVideoWall();
            Log.e("TAG13", "DelEvent: delete");

        } else {
            delRankWall();
        }
    }

    /**
     * Clears the al_video pair on the server by sending empty strings for both the link and its
     * duration through updateUserExtraInfo.
     */
    private void delRankWall() {
        Logger.d("  delVideoWall  KEY_AL_VIDEO");
        if (mPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("al_video", "");
            map.put("al_video_duration", "");
            if (mPresenter != null) {
                mPresenter.updateUserExtraInfo(map);
            }
        }
    }

    /**
     * Same as delRankWall but for the poster_video pair, the video shown in wall slot 0.
     */
    private void delVideoWall() {
        Logger.d("  delVideoWall  KEY_POSTER_VIDEO");
        if (mPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("poster_video", "");
            map.put("poster_video_duration", "");
            if (mPresenter != null) {
                mPresenter.updateUserExtraInfo(map);
            }
        }

    }

    /**
     * Fills the rows that come from the cached user info and adds their share to dataCompletion.
     * onResume resets the total just before this runs. If the cache has no user, a toast is shown
     * and the method returns before redrawing the percentage, leaving the rest to the later
     * network callbacks.
     */
    private void initAllInfo() {


        myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) {
            ToastUtil.showToast("获取信息失败,请重新进入当前界面");
            return;
        }

        // An empty nickname shows the red "add" prompt. A set nickname shows a pending label
        // whenever its status is not 1. The nickname never adds to the completion total.
        if (TextUtils.isEmpty(myInfo.getNick_name())) {
            setRedText(mTvNick, "添加");
            tvNickStatus.setVisibility(View.GONE);
        } else {
            if (myInfo.getNick_name_status() != 1) {
                tvNickStatus.setVisibility(View.VISIBLE);
                tvNickStatus.setText("待审核");
            } else
                tvNickStatus.setVisibility(View.GONE);
            setNormalText(mTvNick, myInfo.getNick_name());
        }

        //加载头像
        ImageLoadeUtils.loadImage(myInfo.getAvatar(), mIvHead);
        // Only a non-empty avatar adds its 12.5; the image load above runs in both cases.
        if (!TextUtils.isEmpty(myInfo.getAvatar())) {
            dataCompletion += 12.5;
        }

        mViewHeadVerify.setVisibility(myInfo.getAvatar_status() == 1 ? View.VISIBLE : View.GONE);
        // Gender 1 shows one label and every other value the other. Gender adds 6.25
        // unconditionally, so the total never starts below 6.25 once the cache is present.
        mTvSex.setText(myInfo.getGender() == 1 ? "男" : "女");
        dataCompletion += 6.25;


        if (TextUtils.isEmpty(myInfo.getBirthday())) {
            setRedText(mTvBirthday, "添加");
        } else {

            setNormalText(mTvBirthday, myInfo.getBirthday());
            dataCompletion += 3.125;
        }
        if (TextUtils.isEmpty(myInfo.getCity())) {
            setRedText(mTvCity, "添加");
        } else {
            setNormalText(mTvCity, myInfo.getCity());
            dataCompletion += 3.125;
        }

        // The signature text itself is never displayed; the row shows "已设置" whenever a signature
        // exists. While it is pending, the row text is hidden behind the status label and adds
        // nothing. Only an approved signature adds 12.5.
        if (TextUtils.isEmpty(myInfo.getSelf_intro())) {
            tvSignStatus.setVisibility(View.GONE);
            setRedText(mTvSign, "添加个性签名~");
        } else {
            if (myInfo.getSelf_intro_status() != 1) {
                tvSignStatus.setVisibility(View.VISIBLE);
                tvSignStatus.setText("待审核");
                mTvSign.setVisibility(View.GONE);
            } else {
                mTvSign.setVisibility(View.VISIBLE);
                tvSignStatus.setVisibility(View.GONE);
                dataCompletion += 12.5;
            }
            setNormalText(mTvSign, "已设置");

        }

        // A null voice hides the whole voice row, and that row is the only way to reach
        // startPlayVoice. Status 0 and -1 get their own labels, status 1 hides the label and adds
        // 12.5. Any other status shows the label with whatever text it already had.
        if (myInfo.getVoice() == null) {
            mLlVoice.setVisibility(View.GONE);
            tvVoiceStatus.setVisibility(View.GONE);
        } else {
            LoginBean.UserInfoBean.VoiceBean voice = myInfo.getVoice();
            mLlVoice.setVisibility(View.VISIBLE);
            // The duration is shown as-is followed by a double-prime mark.
            mTvVoiceTime.setText(voice.getDuration() + "″");
            Logger.d("  getStatus = " + voice.getStatus());

            if (voice.getStatus() != 1) {
                tvVoiceStatus.setVisibility(View.VISIBLE);
                if (voice.getStatus() == 0) {
                    tvVoiceStatus.setText("待审核");
                } else if (voice.getStatus() == -1) {
                    tvVoiceStatus.setText("审核不通过");
                }
            } else {
                tvVoiceStatus.setVisibility(View.GONE);
                dataCompletion += 12.5;
            }
        }

        setDataCompletionNum();
    }

    /**
     * Rounds the running total and shows anything from 99 up as 100. Example: 87.5 rounds to 88
     * and is shown as 88%, while 98.6 rounds to 99 and is shown as 100%. This is called after each
     * data source adds its share, so the label climbs as responses arrive.
     */
    private void setDataCompletionNum() {

        long roundNum = Math.round(dataCompletion);
        long longRoundNum = roundNum >= 99 ? 100 : roundNum;
        mDataCompletion.setText("资料完成度" + longRoundNum + "%");

    }


    /**
     * One handler for every profile row. Avatar, voice, city, birthday, nickname and tag rows drop
     * the click when ClickUtils.isFastClick() returns false. Height, weight, job, marriage, income
     * and want open their pickers without that check.
     */
    @OnClick({R.id.iv_head, R.id.rl_nick,
            R.id.rl_birthday, R.id.rl_city, R.id.rl_tags, R.id.rl_love_tags, R.id.rl_sign, R.id.rl_voice, R.id.iv_back, R.id.rl_height, R.id.rl_weight, R.id.rl_job, R.id.rl_marriage, R.id.rl_account, R.id.rl_want, R.id.rl_head, R.id.ll_voice, R.id.rl_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.rl_head:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The permission listener is registered before the request starts, and the avatar
                // flow continues only in onFinish. The empty onClose, onDeny and onGuarantee
                // callbacks mean a refusal simply does nothing.
                PersissionUtils.setOnPermissionInter(new PermissionInter() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onFinish() {

                        // While the avatar is under review a dialog offers the support chat
                        // instead of letting the user pick a new image.
                        if (mViewHeadVerify.getVisibility() == View.VISIBLE) {
                            CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示");
                            commonDialog.setShowHint("您有头像审核中，如有问题可联系在线客服");
                            commonDialog.setOkText("联系客服");
                            commonDialog.setCancelText("取消");
                            commonDialog.setOnSureListener(new CommonDialog.OkCallback() {
                                @Override
                                public void onClickOk() {
                                    RouterUtilKt.navHelpChat(mContext);
                                }
                            });
                            commonDialog.show();

                        } else {
                            // Photo type 0 makes the later upload replace the avatar rather than a
                            // wall image.
                            selectPhotoType = 0;
                            getImage();
                        }
                    }

                    @Override
                    public void onDeny() {

                    }

                    @Override
                    public void onGuarantee() {
                    }
                });
                PersissionUtils.setPermissionList(mContext, permissions, "");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_voice:
                startPlayVoice();
                break;
            case R.id.rl_sign:
                startActivity(new Intent(mContext, SetSignatureActivity.class));
                break;
            case R.id.rl_voice:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The voice row checks permissions here and then again inside addVoice before
                // opening the recording screen, so the request runs twice in sequence.
                PersissionUtils.setOnPermissionInter(new PermissionInter() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onFinish() {
                        addVoice();
                    }

                    @Override
                    public void onDeny() {

                    }

                    @Override
                    public void onGuarantee() {
                    }
                });
                PersissionUtils.setPermissionList(mContext, permissions, "");
                break;
            case R.id.rl_city:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                selectCity();
                break;
            case R.id.rl_birthday:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                selectTime();
                break;
            case R.id.rl_nick:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mContext, SetNickNameActivity.class));
                break;
            case R.id.rl_tags:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The arrays may still be null if the getOtherInfo callback has not arrived yet;
                // they are passed on unchanged.
                TagsActivity.toActivity(mContext, tags);
                break;
            case R.id.rl_love_tags:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                LoveTagsActivity.toActivity(mContext, loveTags);
                break;
            case R.id.rl_height:
                selectHeight();
                break;
            case R.id.rl_weight:
                selectWeight();
                break;
            case R.id.rl_job:
                selectJob();
                break;
            case R.id.rl_marriage:
                selectmarry();
                break;
            case R.id.rl_account:
                selectAccount();
                break;
            case R.id.rl_want:
                selectWant();
                break;
        }
    }


    /**
     * 获取选择照片
     */
    private void getImage() {
        // Opens the picker for images only, with the camera offered. The chosen paths come back in
        // onActivityResult under REQUEST_CODE_CHOOSE_IMAGE_MORE.
        ImagePickerBuilder.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(0)
                .setShowOriginal(false)
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);

    }

    /**
     * 获取选择视频
     */
    private void getvideo() {
        // Opens the picker for videos only, limited to clips between 3 000 and 30 000 ms.
        // undateVideoInfo checks the clip length again and also enforces a 30 MB size limit.
        ImagePickerBuilder.getInstance()
                .setTitle("视频")
                .showCamera(true)
                .showImage(false)
                .showVideo(true)
                .setSingleType(true).setMaxCount(0)
                .setShowOriginal(false)
                .setVideoMinDuration(3 * 1000)
                .setVideoMaxDuration(30 * 1000)
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_VIDEO_MORE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and stops any playback and progress timer, so no event or tick
        // reaches this destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AudioUtil.getInstance().stop();
    }

    /**
     * The presenter is created only once. The wall adapters are built right after so the
     * RecyclerViews have adapters before any data arrives.
     */
    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new EditUserInfoPresenter(UserEditInfoActivity.this, this);
        }
        initPhotoWallAdater();
    }



    /**
     * 获取照片墙的所有照片内容
     */
    private String getAllPhotoWallValue() {
        // Joins the names of wall beans whose type is 1, in master-slot order, separated by
        // commas, and drops the trailing comma. Video slots (types 2 and 3) and unnamed beans are
        // skipped. Example: slots holding "a.jpg", an empty bean and "b.jpg" build "a.jpg,b.jpg,"
        // and return "a.jpg,b.jpg". A wall with no images returns an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (mWallBeanList != null) {
            for (int i = 0; i < mWallBeanList.size(); i++) {
                PhotoWallBean photoWallBean = mWallBeanList.get(i);
                if (photoWallBean.getType() == 1 && !TextUtils.isEmpty(photoWallBean.getName())) {
                    String imgName = photoWallBean.getName();
                    Logger.d(" imgName =  " + imgName);
                    stringBuilder.append(imgName).append(",");
                }
            }
        }

        String value = stringBuilder.toString();
        if (value.length() > 0 && value.endsWith(",")) {
            value = value.substring(0, value.lastIndexOf(","));
        }

        return value;
    }

    /**
     * Runs a permission request of its own and opens the voice recording screen only from
     * onFinish.
     */
    private void addVoice() {
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onClose() {

            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, VoiceintroduceActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDeny() {

            }

            @Override
            public void onGuarantee() {
            }
        });
        PersissionUtils.setPermissionList(mContext, permissions, "");
    }

    /**
     * Index into mImageList, not into the master list, saved when a wall image is tapped. The
     * matching master slot is imgPos + 2, and the same bean object is reached either way.
     */
    private int imgPos;

    /**
     * 初始化照片墙的显示
     */
    private void initPhotoWallAdater() {
        // Resets the wall to seven empty beans: slot 0 for the first video, slot 1 for the second
        // video, slots 2 to 6 for five images. Images use a three-column staggered grid; each
        // video row uses a vertical linear list.
        mWallBeanList.clear();
        for (int i = 0; i < 7; i++) {
            PhotoWallBean imgBean = new PhotoWallBean();
            mWallBeanList.add(imgBean);
        }

        if (mPhotoAdapter == null) {
            mPhotoAdapter = new UserPhotoWallAdapter(mContext);
        }
        if (mVideoAdapter == null) {
            mVideoAdapter = new UserVideoWallAdapter(mContext);
        }
        if (mRankAdapter == null) {
            mRankAdapter = new UserVideoWallAdapter(mContext);
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManagerVideo = new LinearLayoutManager(mContext);
        LinearLayoutManager linearLayoutManagerRank = new LinearLayoutManager(mContext);

        mRvPhoto.setLayoutManager(staggeredGridLayoutManager);
        mRvRank.setLayoutManager(linearLayoutManagerRank);
        mRvVideo.setLayoutManager(linearLayoutManagerVideo);
        // Each drag callback gets its own adapter but the full master list.
        ItemTouchHelper.Callback callback = new MyItemTouchCallback(mPhotoAdapter, mWallBeanList);
        ItemTouchHelper.Callback callbackVideo = new MyItemTouchCallback(mVideoAdapter, mWallBeanList);
        ItemTouchHelper.Callback callbackRank = new MyItemTouchCallback(mRankAdapter, mWallBeanList);

        ItemTouchHelper photoTouchHelper = new ItemTouchHelper(callback);
        ItemTouchHelper videoTouchHelper = new ItemTouchHelper(callbackVideo);
        ItemTouchHelper rankTouchHelper = new ItemTouchHelper(callbackRank);

        photoTouchHelper.attachToRecyclerView(mRvPhoto);
        videoTouchHelper.attachToRecyclerView(mRvVideo);
        rankTouchHelper.attachToRecyclerView(mRvRank);

        mRvPhoto.setAdapter(mPhotoAdapter);
        mRvVideo.setAdapter(mVideoAdapter);
        mRvRank.setAdapter(mRankAdapter);

        // Fresh sublists holding references to the master beans, in the slot layout described
        // above.
        mImageList = new ArrayList<>();
        for (int i = 0; i < mWallBeanList.size(); i++) {
            if (i > 1)
                mImageList.add(mWallBeanList.get(i));
        }

        mVideoList = new ArrayList<>();
        mVideoList.add(mWallBeanList.get(0));

        mRankList = new ArrayList<>();
        mRankList.add(mWallBeanList.get(1));

        mPhotoAdapter.updateItems(mImageList);
        mVideoAdapter.updateItems(mVideoList);
        mRankAdapter.updateItems(mRankList);
        // Tapping a wall image stores its position and photo type 1 only after permissions finish.
        // If permission is refused, the previous imgPos stays and the picker never opens.
        mPhotoAdapter.setOnClickItemListener(new UserPhotoWallAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                Logger.d("  onItemClick = " + position);

                PersissionUtils.setOnPermissionInter(new PermissionInter() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onFinish() {
                        imgPos = position;
                        selectPhotoType = 1;
                        getImage();
                    }

                    @Override
                    public void onDeny() {

                    }

                    @Override
                    public void onGuarantee() {
                    }
                });
                PersissionUtils.setPermissionList(mContext, permissions, "");
            }
        });

        // The first video row sets video type 0 and the second row sets 1 before opening the video
        // picker, so the upload result lands in the matching slot and server keys.
        mVideoAdapter.setOnClickItemListener(new UserVideoWallAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {

                PersissionUtils.setOnPermissionInter(new PermissionInter() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onFinish() {
                        Logger.d("  onItemClick = " + position);
                        selectVideoType = 0;
                        getvideo();
                    }

                    @Override
                    public void onDeny() {

                    }

                    @Override
                    public void onGuarantee() {
                    }
                });
                PersissionUtils.setPermissionList(mContext, permissions, "");
            }
        });
        mRankAdapter.setOnClickItemListener(new UserVideoWallAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                PersissionUtils.setOnPermissionInter(new PermissionInter() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onFinish() {
                        Logger.d("  onItemClick = " + position);

                        selectVideoType = 1;
                        getvideo();
                    }

                    @Override
                    public void onDeny() {

                    }

                    @Override
                    public void onGuarantee() {
                    }
                });
                PersissionUtils.setPermissionList(mContext, permissions, "");
            }
        });

        mRvPhoto.addOnItemTouchListener(new OnWxRecyclerItemClickListener(mRvPhoto) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // A long press starts a drag for every item except layout position 0. Each video
                // row holds a single item at position 0, so its drag never starts; in the image
                // grid the first image cannot be dragged.
                if (vh.getLayoutPosition() != 0) {
                    Logger.d("  ");
                    photoTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onOtherClick(MotionEvent e) {
            }
        });

        mRvVideo.addOnItemTouchListener(new OnWxRecyclerItemClickListener(mRvVideo) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                if (vh.getLayoutPosition() != 0) {
                    Logger.d("  ");
                    videoTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onOtherClick(MotionEvent e) {
            }
        });

        mRvRank.addOnItemTouchListener(new OnWxRecyclerItemClickListener(mRvRank) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                if (vh.getLayoutPosition() != 0) {
                    Logger.d("  ");
                    videoTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onOtherClick(MotionEvent e) {
            }
        });
    }

    /**
     * Turns an uploaded object name into a full link with the OSS photo prefix and writes link,
     * name and type 1 into the tapped image bean. That bean is the same object as master slot
     * imgPos + 2, so undatePhotoWall then saves the updated list. The refresh is posted with
     * runOnUiThread so the adapter is notified on the main thread whichever thread the upload
     * callback uses. An imgPos outside the list makes the whole update a no-op.
     */
    private void toUndatePhotoWall(String pohotName) {
        if (mImageList != null && mImageList.size() > imgPos) {
            String img = SpUtilsTagKey.getOssPhotoPath() + pohotName;
            Logger.d(" img  = " + img);

            final PhotoWallBean bean = mImageList.get(imgPos);
            final PhotoWallBean bean1 = mImageList.get(imgPos);
            bean.setLink(img);
            bean1.setLink(img);
            bean.setName(pohotName);
            bean1.setName(pohotName);
            bean.setType(1);
            bean1.setType(1);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPhotoAdapter.notifyItemChanged(imgPos, "");
                }
            });
            undatePhotoWall();

        }
    }

    /**
     * Forwards every key of the saved map to doOnSuccess, one entry at a time.
     */
    @Override
    public void undateExtraOnsuccess(HashMap<String, String> map) {
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            doOnSuccess(entry.getKey());

        }
    }

    @Override
    public void undateOnsuccess(String key) {
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        doOnSuccess(key);
    }

    private void doOnSuccess(String key) {
        Logger.d(" doOnSuccess = " + key);
        if (key == null)
            return;
        switch (key) {
            case "poster":
                break;
            case "poster_video":
                break;
            case "al_video":
                break;
        }
    }

    /**
     * Applies the presenter's extra info: the wall, the tag counts and the reward hints. Tags and
     * love tags each add 12.5 when non-empty and show "count/total", for example 3 tags of 10 as
     * "3/10"; empty or null arrays show the red prompt. The percentage is redrawn before the hints
     * are applied. If reward_text is null, the hint views keep their previous state.
     */
    @Override
    public void getOtherInfo(EditUserOtherBean bean) {
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (mContext == null)
            return;
        if (bean == null)
            return;
        // initPhotoWall runs first and may add the wall's 12.5, so the redraw below includes it.
        initPhotoWall(bean);

        tags = bean.getTags();
        int tags_total = bean.getTags_total();
        if (tags == null || tags.length == 0) {
            setRedText(mTvTagsNum, "去设置");
        } else {
            setNormalText(mTvTagsNum, tags.length + "/" + tags_total);
            dataCompletion += 12.5;
        }


        loveTags = bean.getLove_tags();
        int love_tags_total = bean.getLove_tags_total();
        if (loveTags == null || loveTags.length == 0) {
            setRedText(mTvLoveTagsNum, "去设置");
        } else {
            setNormalText(mTvLoveTagsNum, loveTags.length + "/" + love_tags_total);
            dataCompletion += 12.5;
        }

        setDataCompletionNum();

        EditUserNoteBean reward_text = bean.getReward_text();
        if (reward_text != null) {
            if (TextUtils.isEmpty(reward_text.getAvatar())) {
                headGold.setVisibility(View.GONE);
            } else {
                headGold.setVisibility(View.VISIBLE);
                headGold.setText(reward_text.getAvatar());
            }

            if (TextUtils.isEmpty(reward_text.getPoster())) {
                tvNoteWall.setVisibility(View.GONE);
            } else {
                tvNoteWall.setVisibility(View.VISIBLE);
                tvNoteWall.setText(reward_text.getPoster());
            }

            if (TextUtils.isEmpty(reward_text.getTags())) {
                tvNoteTag.setVisibility(View.GONE);
            } else {
                tvNoteTag.setVisibility(View.VISIBLE);
                tvNoteTag.setText(reward_text.getTags());
            }

            if (!TextUtils.isEmpty(reward_text.getLove_tags())) {
                tvLoveTagNote.setVisibility(View.VISIBLE);
                tvLoveTagNote.setText(reward_text.getLove_tags());
            } else {
                tvLoveTagNote.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(reward_text.getSocial_profile())) {
                tvSocialNote.setVisibility(View.VISIBLE);
                tvSocialNote.setText(reward_text.getSocial_profile());
            } else {
                tvSocialNote.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The presenter fills its province and city lists first, and the two-level picker is built on
     * them. On confirm, a city whose name matches its province is shown once; otherwise "province
     * city" is shown, for example "广东" with "深圳" becomes "广东 深圳". The displayed text is then
     * written to the cache and sent to the presenter as "city".
     */
    private void selectCity() {

        EditUserInfoPresenter mPreseneter = mPresenter;
        if (mPreseneter == null) {
            return;
        }

        mPreseneter.initJsonData();

        EditUserInfoPresenter mPresenter = mPreseneter;
        List<JsonBean> provinceList = mPresenter.provinceList;
        ArrayList<ArrayList<String>> cityNameList = mPresenter.cityNameList;

        OptionsPickerView objectOptionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= provinceList.size()) {
                    return;
                }

                String tx1 = provinceList.get(options1).getName();

                String tx2 = provinceList.get(options1).getCityList().get(options2).getName();

                if (tx1.equals(tx2)) {
                    setNormalText(mTvCity, tx1);
                } else {
                    setNormalText(mTvCity, tx1 + " " + tx2);
                }

                if (myInfo != null) {
                    myInfo.setCity(mTvCity.getText().toString());
                    Shareds.getInstance().setMyInfo(myInfo);
                }
                mPresenter.updateUserInfo("city", mTvCity.getText().toString());
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#211E31"))//确定按钮
                .setCancelColor(Color.parseColor("#211E31"))//取消按钮
                .setSubCalSize(16)
                .setCyclic(false, false, false)
                .setTextXOffset(0, 0, 0)
                .build();
        objectOptionsPickerView.setPicker(provinceList, cityNameList);
        objectOptionsPickerView.show();
    }

    /**
     * Six fixed purposes on a cyclic wheel that starts at the first entry. The chosen text is sent
     * as "want" through editSoical, and the row updates only when that request succeeds.
     */
    private void selectWant() {
        List<String> wants = new ArrayList<>();
        wants.add("交友");
        wants.add("同城约会");
        wants.add("寻找伴侣");
        wants.add("网恋奔现");
        wants.add("找人结婚");
        wants.add("线上陪伴");

        OptionsPickerView objectOptionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= wants.size()) {
                    return;
                }
                if (!TextUtils.isEmpty(wants.get(options1))) {

                    if (wants.get(options1).equals("自定义")) {
                        showEditDialog();
                        return;
                    }
                    editSoical("want", "" + wants.get(options1));
                }
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3)
                .setSelectOptions(0)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#211E31"))//确定按钮
                .setCancelColor(Color.parseColor("#211E31"))//取消按钮
                .setSubCalSize(16)
                .setCyclic(true, true, true)
                .setTextXOffset(0, 0, 0)
                .build();

        objectOptionsPickerView.setPicker(wants);
        objectOptionsPickerView.show();
    }

    /**
     * Seven income brackets on a cyclic wheel starting at the first entry; the chosen text is sent
     * unchanged as "income".
     */
    private void selectAccount() {
        List<String> wants = new ArrayList<>();

        wants.add("不限");
        wants.add("5w以下");
        wants.add("10w-20w");
        wants.add("20w-30w");
        wants.add("30w-50w");
        wants.add("50w-100w");
        wants.add("100w以上");

        OptionsPickerView objectOptionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= wants.size()) {
                    return;
                }
                editSoical("income", "" + wants.get(options1));
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3)
                .setSelectOptions(0)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#211E31"))//确定按钮
                .setCancelColor(Color.parseColor("#211E31"))//取消按钮
                .setSubCalSize(16)
                .setCyclic(true, true, true)
                .setTextXOffset(0, 0, 0)
                .build();
        objectOptionsPickerView.setPicker(wants);
        objectOptionsPickerView.show();
    }

    /**
     * Heights 150 to 190 inclusive, 41 entries, each with a "cm" suffix; the wheel starts at index
     * 10, which is 160cm. On confirm the suffix is removed, so "172cm" is sent as "172" under
     * "height".
     */
    private void selectHeight() {
        List<String> wants = new ArrayList<>();
        int init = 150;
        for (int i = 150; i <= 190; i++) {
            init = i;
            wants.add(init + "cm");
        }

        OptionsPickerView objectOptionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= wants.size()) {
                    return;
                }
                String s = "";
                if (!TextUtils.isEmpty(wants.get(options1))) {
                    if (wants.get(options1).endsWith("cm")) {
                        s = wants.get(options1).replace("cm", "");
                    }
                }
                editSoical("height", s);
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3)
                .setSelectOptions(10)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#211E31"))//确定按钮
                .setCancelColor(Color.parseColor("#211E31"))//取消按钮
                .setSubCalSize(16)
                .setCyclic(true, true, true)
                .setTextXOffset(0, 0, 0)
                .build();

        objectOptionsPickerView.setPicker(wants);
        objectOptionsPickerView.show();
    }

    /**
     * Weights 30 to 80 inclusive, 51 entries, each with a "kg" suffix; the wheel starts at index
     * 10, which is 40kg. The text before "kg" is sent, so "55kg" becomes "55" under "weight".
     */
    private void selectWeight() {
        List<String> wants = new ArrayList<>();
        int init = 30;
        for (int i = 30; i <= 80; i++) {
            init = i;
            wants.add(init + "kg");
        }

        OptionsPickerView objectOptionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= wants.size()) {
                    return;
                }
                String s = "";
                if (!TextUtils.isEmpty(wants.get(options1))) {
                    if (wants.get(options1).endsWith("kg")) {
                        s = wants.get(options1).substring(0, wants.get(options1).indexOf("kg"));
                    }
                }
                Logger.d(" 体重 = " + s);
                editSoical("weight", s);
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3)
                .setSelectOptions(10)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#211E31"))//确定按钮
                .setCancelColor(Color.parseColor("#211E31"))//取消按钮
                .setSubCalSize(16)
                .setCyclic(true, true, true)
                .setTextXOffset(0, 0, 0)
                .build();

        objectOptionsPickerView.setPicker(wants);
        objectOptionsPickerView.show();
    }

    /**
     * Six marital statuses on a cyclic wheel starting at the first entry; the chosen text is sent
     * as "marriage".
     */
    private void selectmarry() {
        List<String> wants = new ArrayList<>();

        wants.add("单身");
        wants.add("恋爱中");
        wants.add("已婚");
        wants.add("丧偶");
        wants.add("离异");
        wants.add("保密");

        OptionsPickerView objectOptionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= wants.size()) {
                    return;
                }
                editSoical("marriage", "" + wants.get(options1));
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3)
                .setSelectOptions(0)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#211E31"))//确定按钮
                .setCancelColor(Color.parseColor("#211E31"))//取消按钮
                .setSubCalSize(16)
                .setCyclic(true, true, true)
                .setTextXOffset(0, 0, 0)
                .build();
        objectOptionsPickerView.setPicker(wants);
        objectOptionsPickerView.show();
    }

    /**
     * Data for the two-level job picker: categories and their child lists, both filled by
     * initJsonData.
     */
    private List<JobBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();


    //从asset路径下读取job.json文件并解析为职业列表
    private void initJsonData() {
        // Reads job.json from assets and parses it into categories. The categories replace
        // options1Items, and each category's child list is appended to options2Items.
        String JsonData = Utils.getJson(this, "job.json");//获取assets目录下的json文件数据
        ArrayList<JobBean> Bean = parseData(JsonData);

        options1Items = Bean;

        for (JobBean job : Bean) {
            ArrayList<String> list = job.getChild();
            options2Items.add(list);
        }
    }

    /**
     * Reloads the job data and shows the two-level picker. On confirm a child of "不限" under a
     * named category saves the category name instead, so a category "IT" with child "不限" saves
     * "IT". Any other non-empty child is saved as is.
     */
    private void selectJob() {
        initJsonData();

        OptionsPickerView objectOptionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= options1Items.size()) {
                    return;
                }
                String tx1 = options1Items.get(options1).getName();

                String tx2 = options1Items.get(options1).getChild().get(options2);
                if (!TextUtils.isEmpty(tx2)) {
                    if (tx2.equals("不限") && !TextUtils.isEmpty(tx1)) {
                        editSoical("job", "" + tx1);
                    } else {
                        editSoical("job", "" + tx2);
                    }
                }
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#211E31"))//确定按钮
                .setCancelColor(Color.parseColor("#211E31"))//取消按钮
                .setSubCalSize(16)
                .setCyclic(true, true, false)
                .setTextXOffset(0, 0, 0)
                .build();
        objectOptionsPickerView.setPicker(options1Items, options2Items);
        objectOptionsPickerView.show();
    }

    /**
     * Parses a JSON array one object at a time with Gson. Any exception, whether from bad JSON, a
     * null input or a null element, stops parsing and returns the entries read so far, so a
     * failure at the start gives an empty list.
     */
    public ArrayList<JobBean> parseData(String result) {//Gson 解析
        ArrayList<JobBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JobBean entity = gson.fromJson(data.optJSONObject(i).toString(), JobBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Birthday picker with a fixed selectable range and a default shown date. Calendar months are
     * zero-based, so the month arguments 0, 11 and 4 mean January, December and May.
     */
    private void selectTime() {
        Calendar selectedDate = Calendar.getInstance();


        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();

        startDate.set(1969, 0, 1);
        endDate.set(2002, 11, 31);
        selectedDate.set(1996, 4, 20);


        //时间选择器
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //点击确定按钮响应事件
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

                setNormalText(mTvBirthday, sdf.format(date));
                if (myInfo != null) {
                    myInfo.setBirthday(mTvBirthday.getText().toString());
                    Shareds.getInstance().setMyInfo(myInfo);
                }

                if (mPresenter != null)
                    mPresenter.updateUserInfo("birthday", mTvBirthday.getText().toString());
            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#211E31"))//确定按钮
                .setCancelColor(Color.parseColor("#211E31"))//取消按钮
                .setSubCalSize(16)
                .setGravity(Gravity.CENTER)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build()
                .show();
    }

    /**
     * Shows a filled-in value in the normal color. A null text becomes empty, and nothing happens
     * when the view or context is missing.
     */
    private void setNormalText(TextView textView, String text) {
        if (text == null)
            text = "";
        if (textView == null)
            return;
        if (mContext == null)
            return;
        textView.setText(text);
        textView.setTextColor(mContext.getResources().getColor(R.color.colorT9));
    }

    /**
     * Same as setNormalText but with the prompt color, used for unfilled rows such as "添加" and
     * "去设置".
     */
    private void setRedText(TextView textView, String text) {
        if (textView == null)
            return;
        if (mContext == null)
            return;
        textView.setText(text);
        textView.setTextColor(mContext.getResources().getColor(R.color.white_t4));
    }

    /**
     * Merges the server wall into the seven slots. It returns once, unchanged, right after a
     * picker result, and it also returns on an empty list; in both cases the wall's 12.5 is not
     * added. Otherwise a type 2 bean goes to slot 0, a type 3 bean to slot 1, and type 1 beans
     * fill slots 2 to 6 in order; a sixth image would need slot 7 and is dropped. Slots with no
     * new bean keep their previous contents.
     */
    private void initPhotoWall(EditUserOtherBean photoWallBean) {
        Log.e("TAG13", "initPhotoWall: update--------------");
        if (fromSelectImage) {
            fromSelectImage = false;
            return;
        }

        List<PhotoWallBean> poster = photoWallBean.getPoster();
        Logger.d(" poster =  " + poster.size());
        if (poster.size() == 0) {
            return;
        }
        if (mWallBeanList != null && mWallBeanList.size() != 0) {
            Log.e("TAG13", "initPhotoWall: update1--------------");
            // Any non-empty wall adds 12.5 once, whatever kinds of media it contains.
            dataCompletion += 12.5;
            PhotoWallBean headBean = null;
            PhotoWallBean rankBean = null;
            List<PhotoWallBean> imageList = new ArrayList();
            for (PhotoWallBean wallBean : poster) {
                Logger.d("  wallBean = " + wallBean.getLink());
                Log.e("TAG13", "initPhotoWall: update--------------==" + wallBean.getType());

                if (wallBean.getType() == 2) {
                    headBean = wallBean;
                } else if (wallBean.getType() == 3) {
                    rankBean = wallBean;
                } else if (wallBean.getType() == 1) {
                    imageList.add(wallBean);
                }
            }
            if (headBean != null) {
                mWallBeanList.set(0, headBean);
            }
            if (rankBean != null) {
                mWallBeanList.set(1, rankBean);
            }

            if (imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    if (mWallBeanList.size() > i + 2)
                        mWallBeanList.set(i + 2, imageList.get(i));
                }
            }

            for (int i = 0; i < mWallBeanList.size(); i++) {
                Log.e("TAG15", "initPhotoWall: mWallBeanList--------------==" + mWallBeanList.get(i).getType());
                Log.e("TAG15", "initPhotoWall: mWallBeanList--------------==" + mWallBeanList.get(i).getLink());
            }


            Log.e("TAG14", "initPhotoWall: 照片墙--------------==  " + mWallBeanList.get(0).getLink());

            // The sublists are cleared and refilled in place from the master, then handed to their
            // adapters and redrawn in full.
            mVideoList.clear();
            mImageList.clear();
            mRankList.clear();

            mVideoList.add(mWallBeanList.get(0));

            mRankList.add(mWallBeanList.get(1));

            for (int i = 0; i < mWallBeanList.size(); i++) {
                if (i > 1) {
                    mImageList.add(mWallBeanList.get(i));
                }
            }

            mPhotoAdapter.updateItems(mImageList);
            mVideoAdapter.updateItems(mVideoList);
            Log.e("TAG13", "initPhotoWall: " + mRankList.get(0).getType());
            mRankAdapter.updateItems(mRankList);

            if (mPhotoAdapter != null) {
                mPhotoAdapter.notifyDataSetChanged();
            }
            if (mVideoAdapter != null) {
                mVideoAdapter.notifyDataSetChanged();
            }
            if (mRankAdapter != null) {
                mRankAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Saves the current image names from getAllPhotoWallValue under "poster" through
     * updateUserExtraInfo. It is used after an image upload and after a delete event of type 1.
     */
    public void undatePhotoWall() {

        Logger.d(" undatePhotoWall -->> ");

        String value = getAllPhotoWallValue();
        Logger.d(" value = " + value);
        HashMap<String, String> map = new HashMap<>();
        map.put("poster", value);

        if (mPresenter != null)
            mPresenter.updateUserExtraInfo(map);
    }

    /**
     * Toggles playback of the user's voice clip. While playing, it stops audio, animation,
     * progress and timer together. Otherwise it starts playback and installs listeners that size
     * the progress bar once the duration is known and reset everything on stop. The row that calls
     * this is visible only when the cached user has a voice, which initAllInfo checks.
     */
    private void startPlayVoice() {
        if (mLvv.isPlaying()) {
            AudioUtil.getInstance().stop();
            mLvv.stopPlay();
            ivVoiceBt.setImageResource(R.mipmap.icon_pub_video);
            progress.setProgress(0);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {

            AudioUtil.getInstance().playLocal(mContext, myInfo.getVoice().getLink());
            AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                @Override
                public void haveWindowPermission(boolean permission) {
                    ivVoiceBt.setImageResource(R.mipmap.user_ic_voice_open);

                }

                @Override
                public void onDuration(int duration) {
                    // The bar's maximum is set to the clip length before the timer starts, so the
                    // elapsed time set on each tick maps straight onto it.
                    progress.setMax(duration);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The timer is built anew for each play, so it follows the current clip's
                    // duration. Ticks come every 50 ms. Progress is the elapsed
                    // time: for an 8000 ms clip with 3000 ms left, it is 5000.
                    countDownTimer = new CountDownTimer(duration, 50) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            progress.setProgress((int) (duration - millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            ivVoiceBt.setImageResource(R.mipmap.icon_pub_video);
                            progress.setProgress(0);
                        }
                    }.start();
                }

                // Playback ended or was stopped: the wave animation, icon, progress and timer are
                // reset together.
                @Override
                public void onStop() {
                    if (mLvv != null) {
                        mLvv.stopPlay();
                        ivVoiceBt.setImageResource(R.mipmap.icon_pub_video);
                        progress.setProgress(0);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    }
                }
            });
            mLvv.startPlay();
        }
    }

    /**
     * Runs on every return to the screen, so edits made in child activities show up. The total is
     * zeroed first, then initAllInfo adds the cached parts right away, and the presenter fetch and
     * the social fetch add their parts when their responses arrive. Each source redraws the label,
     * so it climbs to the final value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dataCompletion = 0;
        initAllInfo();
        if (mPresenter != null)
            mPresenter.getOtherInfo(Shareds.getInstance().getUserId() + "");

        getUserSoicalInfo();
    }

    /**
     * 更新视频信息
     */
    private void undateVideoInfo(List<String> mImagePaths, final int videoType) {

        final String filePath = mImagePaths.get(0);
        VideoInfoBean videoinfo = MessageUtils.getVideoBean(filePath);

        if (videoinfo != null && videoinfo.duration != 0 && videoinfo.duration < 3) {
            ToastUtil.showToast("视频录制过短,不能少于3s");
            return;
        }
        if (new File(filePath).exists() && new File(filePath).length() > 30 * 1024 * 1024) {
            ToastUtil.showToast("视频文件不能大于30M");
            return;
        }

        OssUtils.putOneVideo(mContext, filePath, new OssUtils.LoadCallBack() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(String name) {
                String videoUrl = SpUtilsTagKey.getOssVideoPath() + name;
                if (videoType == 0) {
                    final PhotoWallBean bean = mWallBeanList.get(0);
                    Logger.d(" videoUrl  = " + videoUrl);
                    Logger.d(" name  = " + name);
                    bean.setLink(videoUrl);
                    bean.setType(2);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each video adapter shows a single bean, so the changed slot is
                            // always item 0 in its own list.
                            if (mVideoAdapter != null)
                                mVideoAdapter.notifyItemChanged(0, "");
                        }
                    });
                    HashMap<String, String> map = new HashMap<>();
                    map.put("poster_video", name);
                    map.put("poster_video_duration", videoinfo.duration + "");
                    if (mPresenter != null)
                        mPresenter.updateUserExtraInfo(map);
                } else {
                    final PhotoWallBean bean = mWallBeanList.get(1);
                    Logger.d(" videoUrl  = " + videoUrl);
                    Logger.d(" name  = " + name);
                    bean.setLink(videoUrl);
                    bean.setType(3);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mRankAdapter != null)
                                mRankAdapter.notifyItemChanged(0, "");
                        }
                    });
                    HashMap<String, String> map = new HashMap<>();
                    map.put("al_video", name);
                    map.put("al_video_duration", videoinfo.duration + "");
                    if (mPresenter != null)
                        mPresenter.updateUserExtraInfo(map);
                }

            }
        });
    }

    /* 描述：更新头像信息
     */
    private void undateHead(String name) {

        if (mPresenter != null)
            mPresenter.updateUserInfo("poster", name);
        final String img = SpUtilsTagKey.getOssPhotoPath() + name;

        Logger.d(" undateHead =  " + img);
        if (myInfo != null) {
            myInfo.setAvatar(img);
            Shareds.getInstance().setMyInfo(myInfo);
        }
        runOnUiThread(() -> ImageLoadeUtils.loadImage(img, mIvHead));

    }

    /**
     * Posts one social field as a single key/value parameter. When the reply has data, the
     * matching row shows the value that was sent, not a value from the server, so height shows
     * "172" without its unit. A successful edit does not change the completion total.
     */
    private void editSoical(final String key, final String value) {

        OkGo.<LzyResponse<EditSocialBean>>post(ApiConfig.socialProfileModifyUrl)
                .params(key, value)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<EditSocialBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<EditSocialBean>> response) {
                        if (mContext == null) {
                            return;
                        }
                        if (mContext.isFinishing()) {
                            return;
                        }
                        if (response == null) {
                            return;
                        }
                        if (response.body().data == null) {
                            return;
                        }
                        switch (key) {
                            case "income":
                                setTextComplete(2, mTvInCome, value);
                                break;
                            case "want":
                                setTextComplete(2, mTvWant, value);
                                break;
                            case "marriage":
                                setTextComplete(2, mTvMarriage, value);
                                break;
                            case "job":
                                setTextComplete(2, mTvJob, value);
                                break;
                            case "weight":
                                setTextComplete(2, mTvWeight, value);
                                break;
                            case "height":
                                setTextComplete(2, mTvHeight, value);
                                break;
                        }
                    }
                });
    }

    /**
     * Sets a row's text and color by cmd. 0 shows the "添加" prompt in the main color, while 1 and 2
     * both show the given text in the normal color. A null view or empty text does nothing, even
     * for cmd 0, and other cmd values change nothing.
     */
    public void setTextComplete(int cmd, TextView tv, String tx1) {

        if (tv == null || TextUtils.isEmpty(tx1)) {
            return;
        }

        if (cmd == 0) {
            tv.setText("添加");
            tv.setTextColor(getResources().getColor(R.color.colorMain));
        } else if (cmd == 1) {
            tv.setTextColor(getResources().getColor(R.color.colorT9));
            tv.setText(tx1);
        } else if (cmd == 2) {
            tv.setTextColor(getResources().getColor(R.color.colorT9));
            tv.setText(tx1);
        }
    }


    /**
     * 获取用户社交资料
     */
    private void getUserSoicalInfo() {

        // Fetches the social profile and fills the six rows. Each non-empty field shows its text
        // and adds 2.083, so all six give 12.498; for example only height and job set give 4.166.
        // The percentage is redrawn at the end, and an empty reply leaves the rows and the total
        // unchanged.
        OkGo.<LzyResponse<UserSocialBean>>post(ApiConfig.mySocialProfileUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserSocialBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserSocialBean>> response) {
                        if (mContext == null) {
                            return;
                        }
                        if (mContext.isFinishing()) {
                            return;
                        }
                        if (response == null) {
                            return;
                        }
                        if (response.body().data == null) {
                            return;
                        }
                        Logger.d(" getUserSoicalInfo = " + new Gson().toJson(response.body().data));
                        UserSocialBean data = response.body().data;
                        if (!TextUtils.isEmpty(data.getHeight())) {
                            setTextComplete(2, mTvHeight, data.getHeight());
                            dataCompletion += 2.083;
                        }
                        if (!TextUtils.isEmpty(data.getWeight())) {
                            setTextComplete(2, mTvWeight, data.getWeight());
                            dataCompletion += 2.083;
                        }
                        if (!TextUtils.isEmpty(data.getJob())) {
                            setTextComplete(2, mTvJob, data.getJob());
                            dataCompletion += 2.083;
                        }
                        if (!TextUtils.isEmpty(data.getIncome())) {
                            setTextComplete(2, mTvInCome, data.getIncome());
                            dataCompletion += 2.083;
                        }
                        if (!TextUtils.isEmpty(data.getMarriage())) {
                            setTextComplete(2, mTvMarriage, data.getMarriage());
                            dataCompletion += 2.083;
                        }
                        if (!TextUtils.isEmpty(data.getWant())) {
                            setTextComplete(2, mTvWant, data.getWant());
                            dataCompletion += 2.083;
                        }

                        setDataCompletionNum();
                    }
                });
    }

    /**
     * 显示自定义弹框
     */
    private void showEditDialog() {
        // Shows whatever the user types as the "want" text, using cmd 1. Nothing is sent to the
        // server here.
        EditWantDialog editWantDialog = new EditWantDialog(mContext);
        editWantDialog.setOnSureListener(new EditWantDialog.OnSureListener() {
            @Override
            public void onSure(String want) {
                setTextComplete(1, mTvWant, want);
            }
        });
        editWantDialog.show();
    }

    @Override
    protected void onStop() {
        // Stops playback and the progress timer whenever the screen leaves the foreground, so
        // audio does not continue in the background.
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AudioUtil.getInstance().stop();
    }


}
