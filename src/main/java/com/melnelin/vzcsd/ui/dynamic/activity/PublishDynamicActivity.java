/*
 * Screen for composing and publishing a post: text plus either compressed images or a video, and
 * optionally a recorded voice clip. Each media button stores its action in checkIndex and then
 * asks PersissionUtils for the permissions. onFinish then opens the image picker, the video picker
 * or the voice dialog, and onActivityResult fills the adapter with image or video paths.
 * Publishing uploads the media to OSS as a chain of callbacks: the video or the images first, then
 * the voice. Only after that does doPublish post the returned object keys and the text to the
 * server.
 */
package com.melnelin.vzcsd.ui.dynamic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.melnelin.vzcsd.bean.base.httpbean.VideoInfoBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.PubVoiceDialog;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.dynamic.adapter.PublishImageAdapter;
import com.melnelin.vzcsd.utils.AudioUtil;
import com.melnelin.vzcsd.utils.GlideLoader;
import com.melnelin.vzcsd.utils.MessageUtils;
import com.melnelin.vzcsd.utils.PUtil;
import com.melnelin.vzcsd.utils.PermissionInter;
import com.melnelin.vzcsd.utils.PersissionUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.melnelin.vzcsd.view.LineWaveVoiceView;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

import app.config.ApiConfig;

import app.imagepicker.ImagePickerBuilder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布动态界面
 */
public class PublishDynamicActivity extends BaseActivity implements PermissionInter {

    /**
     * Chooses between a normal post and a shows post. Its listener sets isShow, the hint text, the
     * publish button background and whether the voice button is shown.
     */
    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    @BindView(R.id.rv_image)
    RecyclerView rv_image;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.edt_content)
    EditText edt_content;

    @BindView(R.id.tv_dynamic_content)
    TextView tv_dynamic_content;

    @BindView(R.id.fl_sound)
    FrameLayout flSound;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.iv_voice_bg)
    ImageView iv_voice_bg;
    @BindView(R.id.iv_remove_voice)
    ImageView iv_remove_voice;
    @BindView(R.id.gp_voice)
    Group gp_voice;
    @BindView(R.id.lvv)
    LineWaveVoiceView lvv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_publish)
    TextView tv_publish;

    /**
     * Holds the local file paths shown in the horizontal strip: compressed image paths, or video
     * paths after the video picker. Its size drives the image picker limit and the image upload
     * loop.
     */
    private PublishImageAdapter publishImageAdapter;
    /**
     * The recording, camera and storage permissions, passed to PersissionUtils before any picker
     * or the voice dialog opens.
     */
    private List<PermissionItem> permissions = new ArrayList<>();
    private PubVoiceDialog pubVoiceDialog;
    /**
     * Selects the action onFinish runs: 0 opens the image picker, 2 the video picker, and any
     * other value (the voice button sets 1) the voice dialog. doPublish also reads it to pick
     * moment_type.
     */
    private int checkIndex;
    /**
     * Request codes that onActivityResult uses to tell image results apart from video results.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 65;
    private static final int REQUEST_CODE_CHOOSE_VIDEO_MORE = 68;
    /**
     * Local file of the recorded voice. When it is non-empty, publishing uploads it after the
     * images or video.
     */
    private String mVoicePath;
    private String mVideoPath;
    /**
     * Voice length returned by the dialog. It is shown with an "s" suffix and sent as
     * voice_duration.
     */
    private int mVoiceTime;
    /**
     * True while the shows type is selected in the radio group.
     */
    private boolean isShow = false;
    /**
     * True while the adapter holds video paths instead of images. It decides whether publishing
     * uploads a video or the image list, and whether the add tile reopens the video picker.
     */
    private boolean isSubVideo;
    /**
     * Object key of the uploaded video and its "width,height" string, both sent by doPublish.
     */
    private String upVideo, video_size;
    /**
     * Object key of the uploaded voice clip. Removing the voice clears it.
     */
    private String upVoice;
    /**
     * Duration read from the video file, sent as video_duration.
     */
    private long video_duration;
    /**
     * Object keys of the images uploaded so far in the current publish. It is compared with the
     * adapter size to tell when every image is done.
     */
    private List<String> upimg_key_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        // Every media action requests this same list of three permissions.
        permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        // The add tile reopens the picker that matches the current content: the video picker while
        // a video is selected, the image picker otherwise.
        publishImageAdapter = new PublishImageAdapter(mContext, new PublishImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                if (isSubVideo) {
                    checkIndex = 2;
                } else {
                    checkIndex = 0;
                }
                // The activity registers itself as the callback, so the picker opens later from
                // onFinish, not here.
                PersissionUtils.setOnPermissionInter(PublishDynamicActivity.this);
                PersissionUtils.setPermissionList(mContext, permissions, "");
            }
        });

        tv_dynamic_content.setText("*请勿上传低俗照片，违反者封号处理 \n*发布内容，审核通过后即可正常展示");

        // Switching type changes the hint, the button background and isShow. In shows mode the
        // voice button is hidden, so no new recording can be started from it.
        radio_group.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            switch (checkedId) {
                case R.id.radio_normal:
                    tv_dynamic_content.setText("*请勿上传低俗照片，违反者封号处理 \n*发布内容，审核通过后即可正常展示");
                    tv_publish.setBackgroundResource(R.drawable.dynamic_fabu);
                    flSound.setVisibility(View.VISIBLE);
                    isShow = false;
                    break;
                case R.id.radio_shows:
                    tv_dynamic_content.setText("*写真动态仅限平台创作者发布，完成真人认证和实名认证即可成为平台 创作者 \n*写真动态仅可发布账号本人的真人视频/真人写真图片语音 \n*写真动态/图片视频可在【我的-收费设置】设置收费标准 \n*请勿上传低俗照片，违反者封号处理 \n*发布内容，审核通过后即可正常展示");
                    tv_publish.setBackgroundResource(R.drawable.dynamic_fabu_show);
                    flSound.setVisibility(View.GONE);
                    isShow = true;
                    break;
            }

            transaction.commit();
        });


        // A horizontal list, so the picked media line up in one row.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_image.setLayoutManager(manager);
        rv_image.setAdapter(publishImageAdapter);

        flSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkIndex = 1;
                PersissionUtils.setOnPermissionInter(PublishDynamicActivity.this);
                PersissionUtils.setPermissionList(mContext, permissions, "");
            }
        });
        // Removing the voice stops playback and clears both its local path and its uploaded key,
        // so publishing neither uploads nor sends it.
        iv_remove_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioUtil.getInstance().stop();
                gp_voice.setVisibility(View.GONE);
                mVideoPath = "";
                mVoicePath = null;
                upVoice = null;
            }
        });

        // Tapping the voice card toggles playback. The listener stops the wave animation when
        // AudioUtil reports that playback has stopped.
        iv_voice_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lvv.isPlaying()) {
                    AudioUtil.getInstance().stop();
                    lvv.stopPlay();
                } else {
                    AudioUtil.getInstance().playLocal(mContext, mVoicePath);
                    AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                        @Override
                        public void onStop() {
                            if (lvv != null) {
                                lvv.stopPlay();
                            }
                        }

                        @Override
                        public void onDuration(int duration) {

                        }

                        @Override
                        public void haveWindowPermission(boolean bool) {

                        }
                    });
                    lvv.startPlay();
                }
            }
        });
        flImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkIndex = 0;
                PersissionUtils.setOnPermissionInter(PublishDynamicActivity.this);
                PersissionUtils.setPermissionList(mContext, permissions, "");
            }
        });
        flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkIndex = 2;
                PersissionUtils.setOnPermissionInter(PublishDynamicActivity.this);
                PersissionUtils.setPermissionList(mContext, permissions, "");
            }
        });

        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishDynamic();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Users whose gender value is 1 cannot choose a type. INVISIBLE still keeps the group's
        // layout space, and isShow stays false, so their posts are always normal posts.
        if (Shareds.getInstance().getMyInfo().getGender() == 1) {
            radio_group.setVisibility(View.INVISIBLE);
        } else {
            radio_group.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only on RESULT_OK with a non-empty "selectItems" list. Any other result leaves the
     * current selection as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(" onActivityResult -->> ");
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<String> selImageList = data.getStringArrayListExtra("selectItems");
            if (selImageList == null || selImageList.size() == 0) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_IMAGE_MORE:
                    // Picking images after a video discards the video. Otherwise the new images
                    // are added after the ones already in the strip.
                    if (isSubVideo) {
                        publishImageAdapter.removeAllItems();
                    }
                    isSubVideo = false;
                    // Images reach the adapter only after compression, one callback per file.
                    compressImages(selImageList);
                    break;
                case REQUEST_CODE_CHOOSE_VIDEO_MORE:
                    // A video result always replaces whatever the strip held, whether images or an
                    // earlier video.
                    isSubVideo = true;
                    publishImageAdapter.removeAllItems();
                    for (String imageUrl : selImageList) {
                        publishImageAdapter.addEndItem(imageUrl);
                    }
                    if (publishImageAdapter.getDataSize() > 0) {
                        rv_image.setVisibility(View.VISIBLE);
                    }

                    Logger.d(" getDataSize -->> " + publishImageAdapter.getDataSize());
                    break;
            }
        }
    }

    @Override
    public void onDeny() {

    }

    @Override
    public void onClose() {

    }

    /**
     * Runs the action stored in checkIndex. The image picker gets the slots left out of six; for
     * example, with 2 images already added it allows 4.
     */
    @Override
    public void onFinish() {
        switch (checkIndex) {
            case 0:
                getImage(6 - publishImageAdapter.getDataSize());
                break;
            case 2:
                getvideo();
                break;
            default:
                // The dialog returns the length and the file path. Both are stored, and the voice
                // card is sized from the length.
                pubVoiceDialog = new PubVoiceDialog(mContext, new PubVoiceDialog.SubmitListener() {
                    @Override
                    public void sub(int voiceTime, String mVoiceArray) {
                        mVoiceTime = voiceTime;
                        mVoicePath = mVoiceArray;

                        setFlVoiceLenght(voiceTime);

                    }
                });
                pubVoiceDialog.show();
                break;
        }
    }

    @Override
    public void onGuarantee() {

    }

    /**
     * Image-only picker with the camera allowed. maxNum caps the selection, and results come back
     * under REQUEST_CODE_CHOOSE_IMAGE_MORE.
     */
    private void getImage(int maxNum) {
        ImagePickerBuilder.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(maxNum)
                .setShowOriginal(false)
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);
    }

    /**
     * Video-only picker limited to clips of 3 to 30 seconds. Results come back under
     * REQUEST_CODE_CHOOSE_VIDEO_MORE.
     */
    private void getvideo() {
        ImagePickerBuilder.getInstance()
                .setTitle("视频")
                .showCamera(true)
                .showImage(false)
                .showVideo(true)
                .setSingleType(true)
                .setMaxCount(0)
                .setShowOriginal(false)  // 视频不支持原图
                .setVideoMinDuration(3 * 1000L) // 视频最小时长
                .setVideoMaxDuration(30 * 1000L) // 视频最大时长
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_VIDEO_MORE);
    }

    /**
     * 压缩图片
     *
     * @param originalPicPath 原图地址
     */
    private void compressImages(List<String> originalPicPath) {
        // Each path gets its own Luban run, so each result is appended to the adapter when its own
        // run finishes, not in one batch.
        for (int i = 0; i < originalPicPath.size(); i++) {
            Luban.with(this)
                    .load(originalPicPath.get(i))
                    // 忽略压缩图片的大小(单位:KB)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Luban compresses only the paths this predicate accepts. Empty paths
                            // and paths ending in .gif, checked case-insensitively, are excluded
                            // from compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            //压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            //压缩成功后调用，返回压缩后的图片文件
                            publishImageAdapter.addEndItem(file.getPath());
                            // Makes sure the strip is visible once it holds at least one item.
                            if (publishImageAdapter.getDataSize() > 0) {
                                rv_image.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            //当压缩过程出现问题时调用
                            Log.e("info", "压缩出错" + e.getMessage());
                            // A failed file is only reported with a toast. It is not added, and
                            // the other files carry on.
                            ToastUtil.showToast("图片压缩失败");

                        }
                    }).
                    launch();
        }

    }

    /**
     * Refuses only when text, voice and media are all absent. The text check uses the raw length,
     * so text of only spaces passes here, although doPublish later trims it away and sends no
     * words.
     */
    private void publishDynamic() {

        if (edt_content.getText().toString().length() == 0 && TextUtils.isEmpty(mVoicePath) && publishImageAdapter.getDataSize() == 0) {
            ToastUtil.showToast("请输入内容");
            return;
        }

        // The dialog stays up across the whole upload chain. It is closed by doPublish's onFinish
        // or by an upload failure handler.
        showLoadingDialog();
        // Upload order: the video or the images, then the voice if one exists, then the publish
        // request.
        if (isSubVideo) {
            upVideo();
        } else {
            //上传图片
            if (publishImageAdapter.getDataSize() > 0) {
                // Keys left over from an earlier failed attempt are discarded before the upload
                // starts again at index 0.
                upimg_key_list.clear();
                getUpimg(0);
            } else {
                if (!TextUtils.isEmpty(mVoicePath)) {
                    upVoice();
                } else {
                    doPublish();
                }
            }
        }

    }

    /**
     * Uploads the image at index i and, on success, calls itself with i + 1, so images go up one
     * at a time in adapter order. Once the key count equals the adapter size, the chain moves on
     * to the voice or to doPublish. A failure stops the chain.
     */
    public void getUpimg(int i) {
        //阿里云身份验证，初始化sdk
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(ApiConfig.cloudAccessKeyId, ApiConfig.cloudAccessSecret, content);
            }
        };

        OSS oss = new OSSClient(mContext, ApiConfig.OSS_ENDPOINT, credentialProvider);
        String ex;
        // Keeps the extension from the last dot of the path, or a fixed fallback when the path has
        // no dot.
        int lastIndex = publishImageAdapter.getDatas().get(i).lastIndexOf(".");
        ex = lastIndex == -1 ? ".jpge" : publishImageAdapter.getDatas().get(i)
                .substring(publishImageAdapter.getDatas().get(i).lastIndexOf("."));
        // Key pattern is userId_timestamp_index.ext. For example, user 42, timestamp T, index 1
        // and path a.jpg give 42_T_1.jpg. The index keeps keys distinct when several images share
        // one timestamp.
        String objectName = Shareds.getInstance().getUserId() + "_" + Utils.currentTimeStamp() + "_" + i + ex;


        // Images go to the tenantName bucket, while the video and the voice use projectName.
        PutObjectRequest put = new PutObjectRequest(ApiConfig.tenantName, objectName, publishImageAdapter.getDatas().get(i));

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d("PutObject -->> ", "UploadSuccess");
                Logger.d("ETag -->> ", result.getETag());
                Logger.d("RequestId -->> ", result.getRequestId());
                Logger.d("info -->> ", "upimg=" + request.getObjectKey());

                // The server receives this object key, not the local path.
                upimg_key_list.add(request.getObjectKey());
                if (upimg_key_list.size() == publishImageAdapter.getDataSize()) {
                    if (!TextUtils.isEmpty(mVoicePath)) {
                        upVoice();
                    } else {
                        doPublish();
                    }
                } else {
                    getUpimg(i + 1);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // Closing the dialog is posted through the view so that it runs on the main
                // thread. Nothing further in the chain is called, so the user can tap publish
                // again.
                tv_publish.post(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingDialog();
                    }
                });
            }
        });

    }

    /**
     * Sends the post using whatever the uploads left in the fields: trimmed text as words, image
     * keys, voice key with its length, video key with duration and size, plus moment_type for
     * shows posts. Empty fields are simply left out of the request.
     */
    private void doPublish() {
        //动态发布
        PostRequest<LzyResponse<CommonBean>> request = OkGo.post(ApiConfig.momentPublishUrl);
        if (edt_content.getText().toString().trim().length() > 0) {
            request.params("words", edt_content.getText().toString().trim());
        }

        // Joins the keys with commas and drops the trailing one. For example, [a, b] becomes
        // "a,b," and then "a,b".
        if (upimg_key_list.size() > 0) {
            String images = "";
            for (String s : upimg_key_list) {
                Logger.d("info -->> ", "img=" + s);
                images += s + ",";
                Logger.d("info -->> ", "images=" + images);
            }
            int lastIndex = images.length();
            if (lastIndex > 0) {
                images = images.substring(0, lastIndex - 1);
            }
            request.params("images", images);
        }
        if (!TextUtils.isEmpty(upVoice)) {
            request.params("voice", upVoice);
            request.params("voice_duration", mVoiceTime);
        }

        if (!TextUtils.isEmpty(upVideo)) {
            request.params("video", upVideo);
            // Sent as a string built from the long duration.
            String time = "" + video_duration;
            request.params("video_duration", time);
            if (!TextUtils.isEmpty(video_size)) {
                request.params("video_size", video_size);
            }
        }

        // For shows posts the type follows the last action chosen: 4 after the image picker, 5
        // after the video picker. Any other checkIndex, such as 1 after the voice button, sends no
        // moment_type.
        if (isShow) {
            if (checkIndex == 0) {
                request.params("moment_type", 4);
            }
            if (checkIndex == 2) {
                request.params("moment_type", 5);
            }
        }

        // The activity is the request tag, so OkGo can cancel the request by that tag.
        request.tag(this).execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<CommonBean>> response) {
                Logger.d("doPublish -->> ", "onSuccess");

                ToastUtil.showToast("动态已发布,待人工审核后显示");

                // On success, an event with is_ref_dynamic set goes out through MessageEvent
                // before the screen closes.
                EventBean event = new EventBean();
                event.setIs_ref_dynamic(true);
                MessageEvent.getInstance().sendEventBean(event);

                finish();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
                Logger.d("doPublish -->> ", "onError ");
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Uploads only the first adapter item as the video. It first checks that the file exists and
     * is at most 100 MB (104,857,600 bytes); if either check fails, it shows a toast, closes the
     * dialog and ends the chain. With no items it returns at once.
     */
    public void upVideo() {
        if (publishImageAdapter == null || publishImageAdapter.getDatas() == null || publishImageAdapter.getDatas().size() == 0) {
            return;
        }
        mVideoPath = publishImageAdapter.getDatas().get(0);

        File file = new File(mVideoPath);
        if (!file.exists()) {
            ToastUtil.showToast("视频文件不存在");
            closeLoadingDialog();
            return;
        }

        Logger.d(" file.length = " + file.length());

        if (file.length() > 100 * 1024 * 1024) {
            ToastUtil.showToast("视频过大");
            closeLoadingDialog();
            return;
        }

        // Duration and "width,height" come from the file's metadata. The size string is kept only
        // when both sides are positive; for example, 720 and 1280 give "720,1280".
        VideoInfoBean videoBean = MessageUtils.getVideoBean(file.getPath());
        if (videoBean != null) {
            video_duration = videoBean.duration;
            if (videoBean.width > 0 && videoBean.height > 0) {
                video_size = videoBean.width + "," + videoBean.height;
            }
        }

        //阿里云身份验证，初始化sdk
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(ApiConfig.cloudAccessKeyId, ApiConfig.cloudAccessSecret, content);
            }
        };

        OSS oss = new OSSClient(mContext, ApiConfig.OSS_ENDPOINT, credentialProvider);

        // The key is userId_timestamp followed by the extension from the last dot, with no index
        // because only one video is sent.
        String content = Shareds.getInstance().getUserId() + "_" + Utils.currentTimeStamp() + mVideoPath.substring(mVideoPath.lastIndexOf("."));
        PutObjectRequest put = new PutObjectRequest(ApiConfig.projectName, content, mVideoPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d("PutObject -->> ", "UploadSuccess");
                Logger.d("ETag -->> ", result.getETag());
                Logger.d("RequestId -->> ", result.getRequestId());

                // Saved for doPublish, then the voice is uploaded if one was recorded.
                upVideo = request.getObjectKey();
                Logger.d(" upVideo = " + upVideo);
                if (!TextUtils.isEmpty(mVoicePath)) {
                    upVoice();
                } else {
                    doPublish();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.d("ErrorCode -->> ", serviceException.getErrorCode());
                    Logger.d("RequestId-->> ", serviceException.getRequestId());
                    Logger.d("HostId-->> ", serviceException.getHostId());
                    Logger.d("RawMessage-->> ", serviceException.getRawMessage());
                }
                tv_publish.post(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingDialog();
                    }
                });
            }
        });
    }

    /**
     * Uploads mVoicePath to the projectName bucket as the last step of the chain. On success it
     * stores the key in upVoice and calls doPublish; on failure it closes the dialog.
     */
    public void upVoice() {
        //阿里云身份验证，初始化sdk
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(ApiConfig.cloudAccessKeyId, ApiConfig.cloudAccessSecret, content);
            }
        };

        OSS oss = new OSSClient(mContext, ApiConfig.OSS_ENDPOINT, credentialProvider);

        // Same userId_timestamp plus extension pattern as the video key.
        String content = Shareds.getInstance().getUserId() + "_" + Utils.currentTimeStamp() + mVoicePath.substring(mVoicePath.lastIndexOf("."));
        PutObjectRequest put = new PutObjectRequest(ApiConfig.projectName, content, mVoicePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                // Progress is only logged; nothing is shown on screen.
                Logger.d("PutObject -->> ", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d("PutObject -->> ", "UploadSuccess");
                Logger.d("ETag -->> ", result.getETag());
                Logger.d("RequestId -->> ", result.getRequestId());
                upVoice = request.getObjectKey();

                doPublish();

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.d("ErrorCode -->> ", serviceException.getErrorCode());
                    Logger.d("RequestId-->> ", serviceException.getRequestId());
                    Logger.d("HostId-->> ", serviceException.getHostId());
                    Logger.d("RawMessage-->> ", serviceException.getRawMessage());
                }
                tv_publish.post(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingDialog();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any voice playback still running when the screen is destroyed.
        AudioUtil.getInstance().stop();
    }

    /**
     * Shows the voice card and widens it with the length. Up to 5 seconds it uses the base
     * dimension; beyond that it adds PUtil.dip2px of half a unit per extra second. For example, 15
     * s adds PUtil.dip2px(5.0f) to the base width.
     */
    private void setFlVoiceLenght(int time) {
        gp_voice.setVisibility(View.VISIBLE);
        tv_time.setText(time + "s");
        if (time <= 5) {
            iv_voice_bg.getLayoutParams().width = (int) getResources().getDimension(R.dimen.item_voide_length);
        } else {
            iv_voice_bg.getLayoutParams().width = (int) (getResources().getDimension(R.dimen.item_voide_length)
                    + PUtil.dip2px((time - 5) * 0.5f));
        }
    }
}
