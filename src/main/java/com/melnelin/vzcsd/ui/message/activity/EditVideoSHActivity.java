/*
 * Lets the user attach one short video as the video entry of a greeting message, replace it or
 * delete it, and shows its review status. The SayHelloBean passed in through the intent is the
 * shared state: initView and showStatus read its first msg_arr entry, and the pick, upload and
 * save steps rewrite it. A pick runs in order: the picker result arrives in onActivityResult, any
 * saved record is deleted on the server, getUpimg uploads the file to OSS, and saveInfo registers
 * the object key and replaces the local list. Server changes are announced with a
 * SAY_HELLO_INFO_UPDATE event.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import app.config.ApiConfig;
import app.imagepicker.ImagePickerBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.base.httpbean.SaveSHInfoBean;
import com.melnelin.vzcsd.bean.base.httpbean.SayHelloBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.main.VideoPlayActivity;
import com.melnelin.vzcsd.utils.GlideLoader;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.melnelin.vzcsd.widget.RoundImageView;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditVideoSHActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_show_select_pic)
    RoundImageView iv_show_select_pic;
    @BindView(R.id.rl_no_select_pic)
    RelativeLayout rl_no_select_pic;
    @BindView(R.id.stv_delete_select_image)
    SuperTextView stv_delete_select_image;
    @BindView(R.id.stv_change_picture)
    SuperTextView stv_change_picture;
    /**
     * Greeting data received from the caller. It stays null if the intent had no extras, and then
     * the views keep their layout defaults.
     */
    private SayHelloBean sayHelloBean;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Path of the video picked in this session. When set, it takes precedence over the saved
     * record for preview, and it is the file getUpimg uploads.
     */
    private String imageFilePath;

    /**
     * Serializes the bean into the extras under the key that initBundle reads back, so both keys
     * must stay the same.
     */
    public static void startActivity(SayHelloBean sayHelloBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sayHelloBean", sayHelloBean);
        ActivityUtils.startActivity(bundle, EditVideoSHActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_video_shactivity;
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // The bean must be read before initView, which chooses the visible views from it.
        initBundle();

        initView();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sayHelloBean = (SayHelloBean) bundle.getSerializable("sayHelloBean");
        }
    }

    private void initView() {
        if (sayHelloBean != null) {
            // A positive msg_num shows the preview with the change and delete buttons; zero or
            // less shows the empty placeholder instead. Only the first msg_arr entry is displayed.
            if (sayHelloBean.getMsg_video().getMsg_num() > 0) {
                iv_show_select_pic.setVisibility(View.VISIBLE);
                stv_change_picture.setVisibility(View.VISIBLE);
                stv_delete_select_image.setVisibility(View.VISIBLE);
                rl_no_select_pic.setVisibility(View.GONE);
                if (sayHelloBean.getMsg_video().getMsg_arr() != null) {
                    ImageLoadeUtils.loadImage(sayHelloBean.getMsg_video().getMsg_arr().get(0).getContent(), iv_show_select_pic);
                }
            } else {
                stv_change_picture.setVisibility(View.GONE);
                stv_delete_select_image.setVisibility(View.GONE);
                iv_show_select_pic.setVisibility(View.GONE);
                rl_no_select_pic.setVisibility(View.VISIBLE);
            }
        }
        // Called even without a bean; showStatus does nothing in that case.
        showStatus();
    }


    @Override
    @OnClick({R.id.iv_back, R.id.rl_no_select_pic, R.id.stv_change_picture, R.id.iv_show_select_pic,R.id.stv_delete_select_image})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sayHelloBean", sayHelloBean);
        switch (v.getId()) {
            case R.id.iv_back:
                // Posts the update event before leaving so listeners refresh. Here the payload is
                // the event name itself, not server data.
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_INFO_UPDATE", "SAY_HELLO_INFO_UPDATE"));
                finish();
                break;
            case R.id.rl_no_select_pic:
            case R.id.stv_change_picture:
                // The picker opens only when online, because a pick leads straight into an upload.
                if (NetworkUtils.isConnected()) {
                    goToGallery();
                }else {
                    ToastUtil.showToast("网络不可用,请检查后重试");
                }
                break;
            case R.id.stv_delete_select_image:
                stv_delete_select_image.setVisibility(View.GONE);
                iv_show_select_pic.setVisibility(View.GONE);
                stv_change_picture.setVisibility(View.GONE);
                rl_no_select_pic.setVisibility(View.VISIBLE);
                // The views switch to the empty state before the request returns. The id is sent
                // as a string; a video whose upload is not saved yet has no record to delete.
                if (sayHelloBean != null && sayHelloBean.getMsg_video() != null && sayHelloBean.getMsg_video().getMsg_arr() != null && sayHelloBean.getMsg_video().getMsg_arr().size() > 0) {
                    deleteInfo(sayHelloBean.getMsg_video().getMsg_arr().get(0).getId() + "");
                }

                break;
            case R.id.iv_show_select_pic:
                // A freshly picked local file is played in preference to the saved record's
                // content URL.
                if (!TextUtils.isEmpty(imageFilePath)) {
                    VideoPlayActivity.toVideoActivity(mContext, imageFilePath);

                } else {
                    if (sayHelloBean != null && sayHelloBean.getMsg_video() != null && sayHelloBean.getMsg_video().getMsg_arr() != null) {

                        if (sayHelloBean.getMsg_video().getMsg_arr().get(0).getContent() != null) {
                            VideoPlayActivity.toVideoActivity(mContext, sayHelloBean.getMsg_video().getMsg_arr().get(0).getContent());
                        }
                    }
                }

                break;
        }
    }


    /**
     * Request code given to the picker; onActivityResult acts only on results that carry it.
     */
    public static final int REQUEST_CODE_CHOOSE_MORE = 99;

    // 跳转到相册
    private void goToGallery() {

        // Allows video only, with no camera and a single item. Durations are bounded by 3 * 1000
        // and 30 * 1000 as the picker's minimum and maximum.
        ImagePickerBuilder.getInstance()
                .setTitle("图片")
                .showCamera(false)
                .showImage(false)
                .showVideo(true)
                .setVideoMinDuration(3 * 1000)
                .setVideoMaxDuration(30 * 1000)
                .setSingleType(true)
                .setMaxCount(1)
                .setImageLoader(new GlideLoader()).start(mContext, REQUEST_CODE_CHOOSE_MORE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_MORE) {
            // Data is null when the picker returns without a selection, for example on cancel.
            if (data == null) return;
            // The picker returns its selection under "selectItems"; only the first entry is used.
            List<String> images = data.getStringArrayListExtra("selectItems");
            if (images != null && images.size() > 0) {
                if (images.get(0) != null) {
                    if (sayHelloBean != null && sayHelloBean.getMsg_video() != null && sayHelloBean.getMsg_video().getMsg_arr() != null && sayHelloBean.getMsg_video().getMsg_arr().size() > 0) {
                        // When replacing, the old entry stays first in the local list until
                        // saveInfo swaps it. Marking it status 1 therefore makes showStatus show
                        // the in-review label for the new video, and the old record is deleted on
                        // the server right away.
                        sayHelloBean.getMsg_video().getMsg_arr().get(0).setStatus(1);
                        deleteInfo(sayHelloBean.getMsg_video().getMsg_arr().get(0).getId() + "");
                    } else {
                        // With no saved record, showStatus would leave the label alone, so it is
                        // shown directly with its current text.
                        tvStatus.setVisibility(View.VISIBLE);
                    }
                    // Must be set before getUpimg, which uploads from this path.
                    imageFilePath = images.get(0);

                    ImageLoadeUtils.loadFileImage(mContext, images.get(0), iv_show_select_pic);
                    iv_show_select_pic.setVisibility(View.VISIBLE);
                    stv_change_picture.setVisibility(View.VISIBLE);
                    stv_delete_select_image.setVisibility(View.VISIBLE);
                    rl_no_select_pic.setVisibility(View.GONE);
                    showStatus();
                    getUpimg();
                }
                Logger.i("onImagePickComplete", images.get(0));

            }
        }
    }


    /**
     * Uploads the picked file asynchronously; the result callbacks drive the rest of the flow.
     */
    public void getUpimg() {
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(ApiConfig.cloudAccessKeyId, ApiConfig.cloudAccessSecret, content);
            }
        };

        OSS oSSClient = new OSSClient(mContext, ApiConfig.OSS_ENDPOINT, credentialProvider);
        // 构造上传请求。
        String currentTimeStamp = String.valueOf(Utils.currentTimeStamp());
        String userId = String.valueOf(Shareds.getInstance().getUserId());


        // Object key built from user id and timestamp. For example, user 42 at timestamp 12345
        // gives "42_12345.mp4".
        String cloudFileName = userId + "_" + currentTimeStamp + ".mp4";


        // Bucket comes from ApiConfig.projectName, the key is built as above, and the body is read
        // from imageFilePath.
        PutObjectRequest put = new PutObjectRequest(ApiConfig.projectName, cloudFileName, imageFilePath);
        oSSClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.i("info", "UploadSuccess");
                Logger.i("info", "imageFilePath");
                Logger.i("info", JSON.toJSON(result));
                Logger.i("info", JSON.toJSON(request));
                Logger.i("info", result.getRequestId());
                // The server is told to store the key, not a full URL.
                String objectKey = request.getObjectKey();

                saveInfo(objectKey);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Logger.e("info", serviceException.getErrorCode());
                    Logger.e("info", serviceException.getRequestId());
                    Logger.e("info", serviceException.getHostId());
                    Logger.e("info", serviceException.getRawMessage());
                }
                // Nothing was saved, and a replaced video was deleted as it was picked: the screen
                // goes back to having no video.
                runOnUiThread(() -> {
                    ToastUtil.showToast("上传失败");
                    // Clearing the path makes a later preview tap fall back to the saved record.
                    imageFilePath = null;
                    iv_show_select_pic.setVisibility(View.GONE);
                    stv_change_picture.setVisibility(View.GONE);
                    stv_delete_select_image.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.GONE);
                    rl_no_select_pic.setVisibility(View.VISIBLE);
                });
            }
        });
    }


    /**
     * Despite its name, imgUrl receives the OSS object key of the uploaded video.
     */
    private void saveInfo( String imgUrl) {
        // Caching is off so each submit reaches the server. The tag ties the request to this
        // activity so it can be cancelled by tag.
        OkGo.<LzyResponse<SaveSHInfoBean>>post(ApiConfig.autoMsgSubmitV112Url).cacheMode(CacheMode.NO_CACHE)
                .params("msg_type", "video")
                .params("msg_content", imgUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SaveSHInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SaveSHInfoBean>> response) {
                        LogUtils.i("info", JSON.toJSON(response));
                        // The local list is replaced only when a positive record id comes back
                        // and the screen was given a greeting bean. The update event is posted
                        // either way, possibly with null data.
                        if (sayHelloBean != null && response.body().data != null && response.body().data.getRecord_id() > 0) {
                            sayHelloBean.getMsg_video().setMsg_arr(response.body().data.getMsg_content());
                        }
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_INFO_UPDATE", response.body().data));
                    }

                    @Override
                    public void onError(Response<LzyResponse<SaveSHInfoBean>> response) {
                        // Failures are left to JsonCallback's default handling; the local list and
                        // views are not rolled back.
                        super.onError(response);
                    }
                });
    }


    /**
     * Deletes one server record by id. The local msg_arr is not changed here; only an update event
     * carrying the response data is posted.
     */
    private void deleteInfo(String recordId) {
        OkGo.<LzyResponse<SaveSHInfoBean>>post(ApiConfig.autoMsgDelUrl).cacheMode(CacheMode.NO_CACHE)
                .params("msg_type", "video")
                .params("record_id", recordId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SaveSHInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SaveSHInfoBean>> response) {
                        LogUtils.i("SAVE_TEXT_INFO", JSON.toJSON(response.body().data));
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_INFO_UPDATE", response.body().data));
                    }

                    @Override
                    public void onError(Response<LzyResponse<SaveSHInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Reflects the first entry's status: 0 hides the label, and 1 and 2 show it with in-review and
     * rejected text. Any other status, or an empty or missing list, leaves the label as it was.
     */
    private void showStatus() {
        if (sayHelloBean != null && sayHelloBean.getMsg_video() != null&&sayHelloBean.getMsg_video().getMsg_arr()!=null   && sayHelloBean.getMsg_video().getMsg_arr().size()>0) {
            SayHelloBean.MsgArrDTO msgArrDTO=sayHelloBean.getMsg_video().getMsg_arr().get(0);
            Logger.d(" showStatus =  "+new Gson().toJson(msgArrDTO));
            if (msgArrDTO.getStatus() == 0) {
                tvStatus.setVisibility(View.GONE);
            } else if (msgArrDTO.getStatus() == 1) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("审核中");
            } else if (msgArrDTO.getStatus() == 2) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("审核不通过");
            }
        }
    }
}
