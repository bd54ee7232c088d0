/*
 * A dialog anchored to the bottom of the screen for recording a short voice clip, playing it back,
 * and then either submitting or discarding it. Taps on CircleButtonView start and stop recording
 * and playback through its status callbacks. MediaRecorderUtilsAmr and the shared MediaPlayerUtils
 * instance report progress back through the two callback interfaces this class implements. Those
 * callbacks post their UI changes to cbv, and the path and duration they report reach
 * SubmitListener.sub. Callback registration follows the dialog's lifecycle: it is set in the
 * constructor and in onStart, and cleared on dismiss.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.melnelin.vzcsd.utils.mediaRecorderUtil.MediaRecorderUtilsAmr;
import com.melnelin.vzcsd.utils.mediaRecorderUtil.StateAudioObjUtils;
import com.melnelin.vzcsd.view.CircleButtonView;
import com.melnelin.vzcsd.view.LineWaveVoiceView;

import java.io.File;

public class PubVoiceDialog extends AlertDialog
        implements MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa
        , MediaPlayerUtils.OnMediaPlayerUtilsInterfa {

    private CircleButtonView cbv;
    private TextView tv_time_bottom;
    private ImageView iv_del_big, iv_sub;
    private TextView tv_test;
    private LineWaveVoiceView lvv;

    /**
     * The last duration reported by onMediaRecorderTime; it is submitted and also used to count
     * playback down.
     */
    private int allTime;
    private SubmitListener pubVoiceSub;
    private View view;
    private MediaRecorderUtilsAmr mMediaRecorderUtils;
    /**
     * Stays null until onMediaRecorderOK supplies a file; both playback and submit read it.
     */
    private String mVoicePath;

    public PubVoiceDialog(Context context, SubmitListener pvs) {
        super(context, R.style.CustomDialogStyle2);
        pubVoiceSub = pvs;
        // Inflated here but attached to the window only in init(), which onCreate calls.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_pub_voice, null);
        cbv = view.findViewById(R.id.cbv);
        tv_time_bottom = view.findViewById(R.id.tv_time_bottom);
        iv_del_big = view.findViewById(R.id.iv_del_big);
        iv_sub = view.findViewById(R.id.iv_sub);
        tv_test = view.findViewById(R.id.tv_test);
        lvv = view.findViewById(R.id.lvv);
        iv_del_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting asks for confirmation first. Only the OK callback resets the views and
                // player, then closes this dialog.
                CommonDialog commonDialog = new CommonDialog(context, "确认删除录音？");
                commonDialog.setOkText("确定");
                commonDialog.setCancelText("手滑了");
                commonDialog.setOnSureListener(new CommonDialog.OkCallback() {
                    @Override
                    public void onClickOk() {
                        lvv.stopPlay();
                        lvv.setVisibility(View.GONE);
                        iv_del_big.setVisibility(View.GONE);
                        iv_sub.setVisibility(View.GONE);
                        tv_test.setText("点击录音");
                        tv_time_bottom.setText("0s");
                        cbv.setCurState(0);
                        MediaPlayerUtils.getMediaPlayerUtils().stop();
                        MediaPlayerUtils.getMediaPlayerUtils().empty();
                        // superDismiss still fires the dismiss listener set in onCreate, so the
                        // recorder is paused and both callbacks are detached.
                        superDismiss();
                    }
                });
                commonDialog.show();
            }
        });
        iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lvv.stopPlay();
                lvv.setVisibility(View.GONE);
                iv_del_big.setVisibility(View.GONE);
                iv_sub.setVisibility(View.GONE);
                tv_test.setText("点击录音");
                tv_time_bottom.setText("0s");
                cbv.setCurState(0);
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                MediaPlayerUtils.getMediaPlayerUtils().empty();
                // The duration and path are handed over before dismissal; the dismiss listener
                // then pauses the recorder and clears the player.
                pubVoiceSub.sub(allTime, mVoicePath);
                PubVoiceDialog.this.dismiss();
            }
        });

        // Recordings are named FILENAME and kept under FILEVOICE in the directory chosen by
        // getPath. This dialog registers itself for recorder and player callbacks.
        mMediaRecorderUtils = StateAudioObjUtils.getRecorderUtilsAmr(context)
                .init(getPath(context, FILEVOICE), FILENAME)
                .setOnMediaRecorderDisposeInterfa(PubVoiceDialog.this);
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(PubVoiceDialog.this);

        cbv.setOnStatusChangeListener(new CircleButtonView.StatusChangeListener() {
            @Override
            public void onStart() {
                tv_time_bottom.setVisibility(View.VISIBLE);
                tv_time_bottom.setText("0s");
                tv_test.setVisibility(View.INVISIBLE);
                // The limit of 15 is passed to the recorder on every start, before recording
                // begins.
                mMediaRecorderUtils.setTimeLength(15);
                mMediaRecorderUtils.startRecord(context);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onStop() {
                // The result of pauseRecord picks the branch. On success the clip is saved and the
                // preview controls appear. Otherwise the button goes back to state 0 and the
                // preview controls stay hidden.
                if (mMediaRecorderUtils.pauseRecord()) {
                    // 可以发送了 显示播放UI
                    lvv.setVisibility(View.VISIBLE);
                    iv_del_big.setVisibility(View.VISIBLE);
                    iv_sub.setVisibility(View.VISIBLE);
                    tv_test.setVisibility(View.VISIBLE);
                    tv_test.setText("点击试听");
                    tv_time_bottom.setVisibility(View.INVISIBLE);
                    mMediaRecorderUtils.saveRecord();
                } else {
                    cbv.setCurState(0);
                    tv_time_bottom.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStartPlay() {
                // Plays whatever mVoicePath holds, and resets the time label so onMediaPlayerTime
                // can count it down.
                MediaPlayerUtils.getMediaPlayerUtils().play(context, mVoicePath);
                tv_time_bottom.setVisibility(View.VISIBLE);
                tv_test.setVisibility(View.INVISIBLE);
                tv_time_bottom.setText("0s");
                lvv.startPlay();
            }

            @Override
            public void onStopPlay() {
                Log.e("info", "onStopPlay  onStopPlay");
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                lvv.stopPlay();
            }
        });

    }

    private String getPath(Context context, String path) {
        // Uses the app's external Music directory when external storage is mounted, and the
        // internal cache directory otherwise. For example, the external Music directory with
        // "/moyu/voice" appended.
        boolean isSDCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        return isSDCardExist ? context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + path :
                context.getCacheDir() + "/" + path;
    }

    private void init() {
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full display width and sits at the bottom of the screen.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void superDismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Every way of dismissing stops recording and playback and detaches both callbacks. This
        // keeps the recorder and the shared player from calling into a closed dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resetVoice();
                mMediaRecorderUtils.setOnMediaRecorderDisposeInterfa(null);
                MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(null);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers the callbacks again each time the dialog is shown, since the dismiss listener
        // cleared them.
        mMediaRecorderUtils.setOnMediaRecorderDisposeInterfa(PubVoiceDialog.this);
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(PubVoiceDialog.this);
    }

    private static final String FILEVOICE = "moyu/voice";

    private final String FILENAME = "moyuvoice";

    @Override
    public void onMediaRecorderOK(final File file) {
        mVoicePath = file.getPath();
        // Recorder callbacks post to cbv so that the view changes run on the UI thread.
        cbv.post(new Runnable() {
            @Override
            public void run() {
                cbv.setCurState(2);
                lvv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onMediaRecorderError() {
    }

    @Override
    public void onMediaRecorderTime(final int time) {
        allTime = time;
        if (cbv != null) {
            cbv.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_time_bottom != null) {
                        tv_time_bottom.setText(time + "s");
                    }
                }
            });
        }
    }

    @Override
    public void onMediaRecorderLengthTime(boolean isHourseLength) {
        // Does the same preview switch as a successful onStop, but also pauses and saves the
        // recording itself and shows the recorder's toast text.
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // 可以发送了 显示播放UI
                iv_del_big.setVisibility(View.VISIBLE);
                iv_sub.setVisibility(View.VISIBLE);
                tv_test.setVisibility(View.VISIBLE);
                tv_test.setText("点击试听");
                tv_time_bottom.setVisibility(View.INVISIBLE);
                mMediaRecorderUtils.pauseRecord();
                mMediaRecorderUtils.saveRecord();
                ToastUtil.showToast(mMediaRecorderUtils.getToastText());
            }
        });
    }

    @Override
    public void onMediaRecorder100Time(final int wave) {
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // Each reported wave value is handed to cbv to redraw.
                cbv.doInvalidate(wave);
            }
        });
    }

    @Override
    public void onMediaPlayerOk() {
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // When playback finishes, the wave animation stops and the button goes back to
                // state 2, the state onMediaRecorderOK sets.
                lvv.stopPlay();
                cbv.setCurState(2);
            }
        });
    }

    @Override
    public void onMediaPlayerError() {
    }

    @Override
    public void onMediaPlayerTime(final int time) {
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // Shows the time remaining: with allTime at 12 and time at 5, the label reads
                // "7s".
                tv_time_bottom.setText((allTime - time) + "s");
            }
        });
    }

    public void resetVoice() {
        // Called by the dismiss listener. It pauses the recorder and stops and clears the shared
        // player, but leaves the views as they are.
        mMediaRecorderUtils.pauseRecord();
        MediaPlayerUtils.getMediaPlayerUtils().stop();
        MediaPlayerUtils.getMediaPlayerUtils().empty();
    }

    public interface SubmitListener {
        /**
         * Receives the last reported duration and the saved file path; the path is null if no file
         * has been reported yet.
         */
        void sub(int time, String voicePath);
    }

}
