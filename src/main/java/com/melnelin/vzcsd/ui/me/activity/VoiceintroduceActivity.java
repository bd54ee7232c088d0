/*
 * Records a short voice introduction, plays it back for review, uploads the file to Alibaba Cloud
 * OSS and stores the object key and duration in the user's server profile. Recorder and player
 * callbacks update the shared fields mVoicePath and allTime and post view changes through cbv onto
 * the main thread. The submit button runs upVoice, which on success calls updateUserInfo, which
 * closes the screen. A row for a previously saved voice can replay it or delete it on the server,
 * and a profile refresh follows the deletion.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.home.DelUserInfoBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.me.VoiceTextBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.event.UndateUserInfoEvent;
import com.melnelin.vzcsd.utils.AudioUtil;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.melnelin.vzcsd.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.melnelin.vzcsd.utils.mediaRecorderUtil.MediaRecorderUtilsAmr;
import com.melnelin.vzcsd.utils.mediaRecorderUtil.StateAudioObjUtils;
import com.melnelin.vzcsd.view.CircleButtonView;
import com.melnelin.vzcsd.view.LineWaveVoiceView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.lzy.okgo.cache.CacheMode;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import app.config.ApiConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for both the AMR recorder and the shared media player, so every recording
 * or playback event ends up in one of the overridden callbacks below.
 */
public class VoiceintroduceActivity extends BaseActivity implements MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa, MediaPlayerUtils.OnMediaPlayerUtilsInterfa {
    @BindView(R.id.iv_del_big)
    ImageView iv_del_big;
    @BindView(R.id.iv_sub)
    ImageView iv_sub;
    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.iv_mic)
    ImageView iv_mic;

    @BindView(R.id.lvv)
    LineWaveVoiceView lvv;
    @BindView(R.id.cbv)
    CircleButtonView cbv;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_exchange)
    TextView tv_exchange;
    @BindView(R.id.tv_text_content)
    EditText tv_text_content;
    @BindView(R.id.iv_voice_del)
    ImageView ivVoiceDel;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.lvv_top)
    LineWaveVoiceView lvvTop;
    @BindView(R.id.ll_voice)
    LinearLayout llVoiceTop;
    @BindView(R.id.ll_voice_history)
    LinearLayout llVoiceHistory;

    /**
     * Cached profile read in init; it drives the history row and is patched and written back after
     * a successful upload.
     */
    private LoginBean.UserInfoBean myInfo;
    /**
     * Path of the file just saved by the recorder, set only in onMediaRecorderOK; playback and
     * upload both read it.
     */
    private String mVoicePath;
    /**
     * Latest elapsed time reported by the recorder; it is reused as the playback countdown base
     * and as the uploaded voice_duration.
     */
    private int allTime;
    /**
     * Base file name handed to the recorder's init together with the folder from getPath.
     */
    private final String FILENAME = "moyuvoice";
    private static final String FILEVOICE = "moyu/voice";
    MediaRecorderUtilsAmr mMediaRecorderUtils;
    private VoiceTextBean voiceTextBean;
    /**
     * Starts at 0 because the first fetched list is shown joined in full, so the first exchange
     * tap shows item 1, not item 0.
     */
    private int voiceTextIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_introduce;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusBarColorWithWhiteFont(this, R.color.voice_r_bg);
        // Must run before showOldVoice below, which decides from myInfo whether the history row is
        // shown.
        myInfo = Shareds.getInstance().getMyInfo();

        iv_del_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting a draft only resets the screen and empties the player, while the server
                // profile is left untouched.
                CommonDialog commonDialog = new CommonDialog(mContext,"确认删除录音？");
                commonDialog.setOkText("确定");
                commonDialog.setCancelText("手滑了");
                commonDialog.setOnSureListener(new CommonDialog.OkCallback() {
                    @Override
                    public void onClickOk() {
                        lvv.stopPlay();
                        lvv.setVisibility(View.GONE);
                        iv_mic.setVisibility(View.VISIBLE);
                        iv_del_big.setVisibility(View.GONE);
                        iv_sub.setVisibility(View.GONE);
                        tv_test.setText("点击按钮开始朗读或\n自由发挥");
                        tv_time.setText("00:00:00");
                        // State 0 is the value every reset path sets on the circle button.
                        cbv.setCurState(0);
                        MediaPlayerUtils.getMediaPlayerUtils().empty();
                    }
                });
                commonDialog.show();
            }
        });

        // The recorder is set up after the history row so its output folder comes from getPath
        // with the fixed FILEVOICE subfolder.
        showOldVoice();
        mMediaRecorderUtils = StateAudioObjUtils.getRecorderUtilsAmr(mContext)
                .init(getPath(mContext, FILEVOICE), FILENAME)
                .setOnMediaRecorderDisposeInterfa(this);

        // Submitting resets the UI to its idle look before the upload starts, and stops and
        // empties the player so the file is no longer being played while it is read for upload.
        iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lvv.stopPlay();
                lvv.setVisibility(View.GONE);
                iv_mic.setVisibility(View.VISIBLE);
                iv_del_big.setVisibility(View.GONE);
                iv_sub.setVisibility(View.GONE);
                tv_test.setText("点击按钮开始朗读或\n自由发挥");
                tv_time.setText("00:00:00");
                cbv.setCurState(0);
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                MediaPlayerUtils.getMediaPlayerUtils().empty();
                upVoice();
            }
        });
        // Registers this activity for playback events; onDestroy clears it again.
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(this);


        cbv.setOnStatusChangeListener(new CircleButtonView.StatusChangeListener() {
            @Override
            public void onStart() {
                tv_time.setText("00:00:00");
                tv_test.setText("录音中\n  ");
                iv_mic.setVisibility(View.GONE);
                mMediaRecorderUtils.startRecord(mContext);
            }

            @Override
            public void onProgress(int time) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStop() {
                // pauseRecord's boolean picks the branch: true keeps the take, shows the review
                // controls and saves it, and false discards the take and restores the idle screen.
                if (mMediaRecorderUtils.pauseRecord()) {
                    lvv.setVisibility(View.VISIBLE);
                    iv_mic.setVisibility(View.GONE);
                    iv_del_big.setVisibility(View.VISIBLE);
                    iv_sub.setVisibility(View.VISIBLE);
                    tv_test.setVisibility(View.VISIBLE);
                    tv_test.setText("点击试听\n  ");
                    // Saving is what later triggers onMediaRecorderOK, which fills mVoicePath and
                    // sets button state 2.
                    mMediaRecorderUtils.saveRecord();
                } else {
                    cbv.setCurState(0);
                    lvv.stopPlay();
                    lvv.setVisibility(View.GONE);
                    iv_mic.setVisibility(View.VISIBLE);
                    iv_del_big.setVisibility(View.GONE);
                    iv_sub.setVisibility(View.GONE);
                    tv_test.setText("点击按钮开始朗读或\n自由发挥");
                    tv_time.setText("00:00:00");
                }
            }

            @Override
            public void onStartPlay() {
                // Plays whatever mVoicePath holds, which stays null until onMediaRecorderOK has
                // run.
                MediaPlayerUtils.getMediaPlayerUtils().play(mContext, mVoicePath);
                tv_test.setText("试听中\n  ");
                tv_time.setText("00:00:00");
                lvv.startPlay();
            }

            @Override
            public void onStopPlay() {
                Log.e("info", "onStopPlay  onStopPlay");
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                lvv.stopPlay();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap advances the index and wraps it with the list size; for a list of 3,
                // taps show items 1, 2, 0, 1 and so on.
                if (voiceTextBean != null && voiceTextBean.getList() != null) {
                    voiceTextIndex = voiceTextIndex + 1;
                    tv_text_content.setText(voiceTextBean.getList().get(voiceTextIndex % voiceTextBean.getList().size()).getText());
                }
            }
        });


        // The script text loads asynchronously, so the edit box stays as laid out until the
        // request returns.
        getVoice_text();
    }

    @Override
    public void onMediaRecorderTime(int time) {
        // Stored right away, off the posted runnable, so a later upload or countdown sees the
        // newest value even if the UI post has not run yet.
        allTime = time;
        if (cbv != null) {
            // View.post runs the update on the main thread whatever thread the recorder reports
            // from; the null checks skip it once views are unbound.
            cbv.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_time != null) {
                        initTimeFormat(time);
                    }

                }
            });
        }
    }

    @Override
    public void onMediaRecorder100Time(int time) {
        if (cbv != null) {
            cbv.post(new Runnable() {
                @Override
                public void run() {
                    if (cbv != null) {
                        // Finer-grained ticks only redraw the circle button's progress, and leave
                        // the time text alone.
                        cbv.doInvalidate(time);
                    }
                }
            });
        }
    }

    @Override
    public void onMediaRecorderOK(File voicePath) {
        // The path is captured here, and only view changes are posted to the main thread.
        mVoicePath = voicePath.getPath();
        cbv.post(new Runnable() {
            @Override
            public void run() {
                cbv.setCurState(2);
                lvv.setVisibility(View.VISIBLE);
                iv_mic.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onMediaRecorderError() {
    }

    /**
     * Uses the app's external Music directory when external storage is mounted, otherwise the
     * internal cache directory; for the fixed subfolder this gives something like <external
     * files>/Music/moyu/voice.
     */
    private String getPath(Context con, String curUserFoldername) {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = con.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + curUserFoldername;
        } else {
            path = con.getCacheDir() + "/" + curUserFoldername;
        }
        return path;
    }

    @Override
    public void onMediaRecorderLengthTime(boolean is) {
        if (cbv != null) {
            cbv.post(new Runnable() {
                @Override
                public void run() {
                    iv_del_big.setVisibility(View.VISIBLE);
                    iv_sub.setVisibility(View.VISIBLE);
                    tv_test.setVisibility(View.VISIBLE);
                    tv_test.setText("点击试听\n  ");
                    // Pause then save, in the same order as the manual stop path, so
                    // onMediaRecorderOK follows.
                    mMediaRecorderUtils.pauseRecord();
                    mMediaRecorderUtils.saveRecord();
                    ToastUtil.showToast( mMediaRecorderUtils.getToastText());
                }
            });
        }
    }

    @Override
    public void onMediaPlayerOk() {
        if (cbv != null) {
            cbv.post(new Runnable() {
                @Override
                public void run() {
                    // When playback completes, the wave animation stops and the button goes back
                    // to state 2, ready to preview again.
                    lvv.stopPlay();
                    cbv.setCurState(2);
                }

            });
        }
    }

    @Override
    public void onMediaPlayerError() {
    }

    @Override
    public void onMediaPlayerTime(int time) {
        if (cbv != null) {
            cbv.post(new Runnable() {
                @Override
                public void run() {
                    // Shows the remaining time: with allTime 10 and 4 played, the text reads
                    // 00:00:06; results of zero or less leave the text unchanged.
                    initTimeFormat(allTime - time);
                }

            });
        }
    }

    /**
     * Takes a count of seconds. For 3725: minutes is 62, hours is (62/60)%60 = 1, minutes becomes
     * 2 and seconds 5, giving 01:02:05. Each part is zero-padded to two digits, and an input of
     * zero or less writes nothing.
     */
    private void initTimeFormat(int allTimeQ) {
        if (allTimeQ > 0) {
            int allTime = allTimeQ;
            long minutes = allTime / 60;
            long hours = (minutes / 60) % 60;
            minutes = minutes % 60;
            long seconds = allTime % 60;
            String hoursStr = "" + hours;
            String minutesStr = "" + minutes;
            String secondsStr = "" + seconds;
            if (hours < 10) {
                hoursStr = "0" + hours;
            }
            if (minutes < 10) {
                minutesStr = "0" + minutes;
            }
            if (seconds < 10) {
                secondsStr = "0" + seconds;
            }
            String timeText = hoursStr + ":" + minutesStr + ":" + secondsStr;
            if (tv_time != null) {
                tv_time.setText(timeText);
            } else {
                tv_time.setText("00:00:00");
            }
        }
    }

    public void upVoice() {
        // The loading dialog is closed either in the upload failure handler or in updateUserInfo's
        // onFinish, so each path hides it.
        showLoadingDialog();
        // The OSS SDK calls signContent for each request and signs the given string with the
        // configured key pair from ApiConfig.
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String stringToSign) {
                //根据阿里云提供的 stringToSign 签名规则生成签名字符串
                String signedString = OSSUtils.sign(ApiConfig.cloudAccessKeyId, ApiConfig.cloudAccessSecret, stringToSign);

                return signedString;
            }
        };

        OSS oss = new OSSClient(mContext, ApiConfig.OSS_ENDPOINT, credentialProvider);
        int userId = Shareds.getInstance().getUserId();
        long nowTime = Utils.currentTimeStamp();
        // Object key is userId, an underscore, the current timestamp and the local file's
        // extension; user 42 at time 123 with a .amr file gives 42_123.amr.
        String objectName = userId + "_" + nowTime + mVoicePath.substring(mVoicePath.lastIndexOf("."));
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(ApiConfig.projectName, objectName, mVoicePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

        });

        // The upload runs asynchronously; success chains straight into the profile update with the
        // object key as the stored link.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                result.getETag();
                result.getRequestId();
                updateUserInfo(request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // Failure callbacks are not treated as main-thread code here, so the dialog and
                // toast are pushed onto the UI thread.
                runOnUiThread(() -> {
                    closeLoadingDialog();
                    ToastUtil.showToast("上传失败");
                });
            }
        });
    }

    private void updateUserInfo(String key) {
        // Sends the duration and the OSS object key to the profile endpoint with caching disabled
        // so the request always reaches the server.
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.profileModifyUrl)
                .params("voice_duration", allTime)
                .params("voice_link", key)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Log.e("yyyy", "onSuccess");
                        // Mirrors the new voice into the cached profile, creating a VoiceBean when
                        // the profile had none, then saves it through Shareds.
                        if (myInfo.getVoice() == null) {
                            LoginBean.UserInfoBean.VoiceBean voiceBean = new LoginBean.UserInfoBean.VoiceBean();
                            voiceBean.setLink(mVoicePath);
                            voiceBean.setDuration(allTime);
                            myInfo.setVoice(voiceBean);
                        } else {
                            myInfo.getVoice().setLink(mVoicePath);
                            myInfo.getVoice().setDuration(allTime);
                        }
                        Shareds.getInstance().setMyInfo(myInfo);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                        finish();
                    }


                });
    }

    private void showOldVoice() {
        // The history row shows only when the cached profile has a voice, labelled with its
        // duration in seconds.
        if (myInfo != null && myInfo.getVoice() != null) {
            llVoiceHistory.setVisibility(View.VISIBLE);
            tvVoiceTime.setText(myInfo.getVoice().getDuration() + "s");
        } else {
            llVoiceHistory.setVisibility(View.GONE);
        }
        llVoiceTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles playback of the saved link, using the wave view's isPlaying flag
                // as the current state.
                if (myInfo != null && myInfo.getVoice() != null && !TextUtils.isEmpty(myInfo.getVoice().getLink())) {
                    if (lvvTop.isPlaying()) {
                        AudioUtil.getInstance().stop();
                        lvvTop.stopPlay();
                    } else {
                        AudioUtil.getInstance().playLocal(mContext,myInfo.getVoice().getLink());
                        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                            @Override
                            public void haveWindowPermission(boolean haveIt) {

                            }

                            @Override
                            public void onDuration(int duration) {

                            }

                            @Override
                            public void onStop() {
                                if (lvvTop != null) {
                                    lvvTop.stopPlay();
                                }
                            }
                        });

                        lvvTop.startPlay();
                    }

                }
            }
        });
        ivVoiceDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog commonDialog = new CommonDialog(mContext, "确认删除录音？");
                commonDialog.setOkText("确定");
                commonDialog.setCancelText("手滑了");
                commonDialog.setOnSureListener(new CommonDialog.OkCallback() {
                    @Override
                    public void onClickOk() {
                        if (lvvTop.isPlaying()) {
                            lvvTop.stopPlay();
                        }
                        delUserVoice();
                        // The row is hidden at once, before the delete request returns, and the
                        // cached myInfo field is not changed here.
                        llVoiceHistory.setVisibility(View.GONE);
                    }
                });
                commonDialog.show();
            }
        });
    }

    private void getVoice_text() {
        OkGo.<LzyResponse<VoiceTextBean>>post(ApiConfig.voiceTextUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VoiceTextBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VoiceTextBean>> response) {
                        // The full script list is joined with newline separators, and the box is
                        // filled only if the result is non-empty and the view is still bound.
                        voiceTextBean = response.body().data;
                        if (voiceTextBean != null) {
                            List<VoiceTextBean.ListBean> listBeans = voiceTextBean.getList();
                            if (listBeans != null) {
                                StringBuilder voiceTextBuilder = new StringBuilder();
                                for (int i = 0; i < listBeans.size(); i++) {
                                    voiceTextBuilder.append(listBeans.get(i).getText());
                                    if (i != listBeans.size() - 1) {
                                        voiceTextBuilder.append("\n");
                                    }
                                }
                                Logger.d(" builder -->> " + voiceTextBuilder.toString());
                                if (tv_text_content != null && voiceTextBuilder.length() > 0) {
                                    tv_text_content.setText(voiceTextBuilder.toString());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<VoiceTextBean>> response) {
                        super.onError(response);

                    }
                });
    }


    /**
     * Releases the recorder, stops and empties the shared player, and clears its listener so the
     * player stops reporting to this closed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaRecorderUtils != null) {
            mMediaRecorderUtils.release();
        }
        MediaPlayerUtils.getMediaPlayerUtils().stop();
        MediaPlayerUtils.getMediaPlayerUtils().empty();
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(null);
    }

    private void delUserVoice() {
        // Asks the server to clear the voice field of the profile; only on success is a fresh
        // profile fetched.
        OkGo.<LzyResponse<DelUserInfoBean>>post(ApiConfig.profileDeleteUrl)
                .params("field", "voice")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DelUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DelUserInfoBean>> response) {
                        Logger.d("  onSuccess ");
                        undateInfo();
                    }

                    @Override
                    public void onError(Response<LzyResponse<DelUserInfoBean>> response) {
                        super.onError(response);
                        Logger.d("  onError ");
                    }
                });
    }

    /**
     * Replaces the cached profile with the server copy, then posts UndateUserInfoEvent so EventBus
     * subscribers can refresh what they show.
     */
    private void undateInfo() {
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiConfig.myProfileUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        Shareds.getInstance().setMyInfo(response.body().data);
                        Logger.d("getUserInfo  onSuccess ");
                        EventBus.getDefault().post(new UndateUserInfoEvent());
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                        Logger.d(" getUserInfo onError  ");
                    }
                });
    }

}
