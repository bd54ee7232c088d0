/*
 * Lets the user fill a two-column grid of eight image slots that starts from the image messages
 * passed in through the intent. Choosing a slot opens the image picker, and the picked file goes
 * on a chain of callbacks: Luban compresses it, OSS uploads it, and the object key is posted to
 * the server, whose reply fills the slot. The change-picture button picks the first slot with
 * status 0, and tapping a slot picks that slot. choiceIndex is shared state: it is set before the
 * picker opens and read by every later callback in the chain. Server deletes and saves, and
 * leaving the screen, all post a SAY_HELLO_INFO_UPDATE event on EventBus.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.blankj.utilcode.util.NetworkUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.base.httpbean.SaveSHInfoBean;
import com.melnelin.vzcsd.bean.base.httpbean.SayHelloBean;
import com.melnelin.vzcsd.bean.hello.HelloBaseBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.message.adapter.HelloImgAdapter;
import com.melnelin.vzcsd.utils.GlideLoader;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;
import app.imagepicker.ImagePickerBuilder;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements View.OnClickListener so that one onClick handles both the back button and the
 * change-picture button, which ButterKnife binds.
 */
public class HelloImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed to the picker and matched in onActivityResult, so only the picker's
     * results are handled there.
     */
    public static final int REQUEST_CODE_CHOOSE_MORE = 99;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Always holds eight slots after initAdapter. Index i is both the grid position and the index
     * into the intent's msg_arr.
     */
    private List<HelloBaseBean> mImageList = new ArrayList<>();
    private HelloImgAdapter mImageAdapter;
    /**
     * Slot that the current pick replaces. The compress, upload, save and failure callbacks all
     * read it to know which slot to update.
     */
    private int choiceIndex;
    /**
     * Path of the compressed file. It is written in Luban's onSuccess and read by getUpimg, which
     * is called right after.
     */
    private String imageFilePath;


    /**
     * Stays null when the intent has no extras, and then getSaveData leaves all eight slots empty.
     */
    private SayHelloBean sayHelloBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_pictrue_shactivity;
    }

    private void initView() {

    }

    private void initBundle() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            sayHelloBean = (SayHelloBean) mBundle.getSerializable("sayHelloBean");
            Logger.d("initBundle -->>" , JSON.toJSON(sayHelloBean));
        }
    }


    @Override
    @OnClick({R.id.iv_back, R.id.stv_change_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Posts the update event before finishing, so listeners refresh even when nothing
                // was changed here.
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_INFO_UPDATE", "SAY_HELLO_INFO_UPDATE"));
                finish();
                break;
            case R.id.stv_change_picture:
                // The target slot is fixed before the network check, so it is updated even when
                // the picker does not open.
                choiceIndex = getChoiceItem();
                if (NetworkUtils.isConnected()) {
                    goToGallery();

                } else {
                    ToastUtil.showToast("网络不可用,请检查后重试");
                }

                break;
            default:
                break;
        }

    }

    /**
     * Returns the first slot whose status is 0. For statuses [1,1,0,…] it gives 2. When no slot
     * has status 0 it gives 0, so slot 0 is the one replaced.
     */
    private int getChoiceItem() {
        if (mImageList != null && mImageList.size() > 0) {
            for (int i = 0; i < mImageList.size(); i++) {
                if (mImageList.get(i).getStatus() == 0) {
                    return i;
                }
            }
        }
        return 0;
    }


    /**
     * The selection comes back through onActivityResult under REQUEST_CODE_CHOOSE_MORE.
     */
    private void goToGallery() {
        ImagePickerBuilder.getInstance()
                .setTitle("图片")
                .showCamera(true)           // show camera or not
                .showImage(true)            // show image or not
                .showVideo(false)           // show video or not
                .setVideoMinDuration(3000)      // video min duration
                .setVideoMaxDuration(30000)     // video max duration
                .setSingleType(true)
                .setMaxCount(0)             // max images can be selected
                .setImageLoader(new GlideLoader())    // image loader
                .start(mContext, REQUEST_CODE_CHOOSE_MORE);                // start picker with request code

    }

    @Override
    protected void initData() {
        super.initData();
        // initBundle must run before initAdapter, because getSaveData reads sayHelloBean.
        initBundle();
        initView();
        initAdapter();

    }


    private void initAdapter() {

        // Rebuilds the eight empty slots from scratch, so calling this again starts from defaults
        // rather than adding more slots.
        mImageList.clear();
        for (int i = 0; i < 8; i++) {
            mImageList.add(new HelloBaseBean());
        }
        // Slots are filled before the adapter gets the list, so the first draw already shows the
        // saved images.
        getSaveData();

        // The adapter, the listeners and the layout manager are set up only once. Later calls just
        // push the rebuilt list.
        if (mImageAdapter == null) {
            mImageAdapter = new HelloImgAdapter(mContext);

            mImageAdapter.setOnItemClickListener(new HelloImgAdapter.OnItemClickListener() {
                @Override
                public void onAdd(int pos) {
                    // Ignores positions outside the eight slots.
                    if (pos >= 0 && pos < mImageList.size()) {
                        HelloBaseBean imageBean = mImageList.get(pos);
                        choiceIndex = pos;
                        goToGallery();
                    }
                }

                @Override
                public void onDel(int pos) {
                    if (pos >= 0 && pos < mImageList.size()) {
                        HelloBaseBean mHelloBaseBean = mImageList.get(pos);
                        // Only a filled slot triggers a delete. The slot is cleared locally at
                        // once, without waiting for the server's reply.
                        if (!TextUtils.isEmpty(mHelloBaseBean.getUrl())) {
                            deleteInfo(mHelloBaseBean.getId() + "");
                            mHelloBaseBean.setId(0);
                            mHelloBaseBean.setUrl("");
                            mHelloBaseBean.setStatus(0);
                            // The empty payload asks the adapter for a partial rebind of that one
                            // item.
                            mImageAdapter.notifyItemChanged(pos, "");
                        }

                    }
                }
            });
            // Two columns, so the eight slots show as four rows.
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
            rvList.setLayoutManager(mLayoutManager);
            rvList.setAdapter(mImageAdapter);
            mImageAdapter.updateItems(mImageList);
        } else {
            mImageAdapter.updateItems(mImageList);
        }
    }

    private void getSaveData() {
        // Any null or empty level in the chain leaves every slot at its default.
        if (sayHelloBean != null && sayHelloBean.getMsg_image() != null && sayHelloBean.getMsg_image().getMsg_arr() != null && sayHelloBean.getMsg_image().getMsg_arr().size() > 0) {
            List<SayHelloBean.MsgArrDTO> msg_arr = sayHelloBean.getMsg_image().getMsg_arr();
            for (int i = 0; i < msg_arr.size(); i++) {
                SayHelloBean.MsgArrDTO dto = msg_arr.get(i);
                // Entries with empty content are skipped and leave their slot empty, because entry
                // i always maps to slot i. Entries past the eighth are dropped.
                if (dto != null && !TextUtils.isEmpty(dto.getContent())) {
                    if (i < mImageList.size()) {
                        mImageList.get(i).setStatus(dto.getStatus());
                        mImageList.get(i).setUrl(dto.getContent());
                        mImageList.get(i).setId(dto.getId());
                        Logger.d(" dto = " + dto.getContent());
                    }
                }
            }

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_MORE) {
            // A cancelled picker returns no data, and then nothing changes.
            if (data == null) {
                return;
            }
            List<String> selectItems = data.getStringArrayListExtra("selectItems");
            // The slot's old record is deleted on the server before the new file is compressed or
            // uploaded. If the upload then fails, uploadFailed clears the slot locally to match.
            if (choiceIndex >= 0 && choiceIndex < mImageList.size()) {
                HelloBaseBean mHelloBaseBean = mImageList.get(choiceIndex);
                if (!TextUtils.isEmpty(mHelloBaseBean.getUrl())) {
                    deleteInfo(mHelloBaseBean.getId() + "");
                }
            }

            // Only the first selected path is used.
            if (selectItems != null && selectItems.size() > 0 && !TextUtils.isEmpty(selectItems.get(0))) {
                luban(selectItems.get(0));
            }


        }
    }


    private void luban(String imgPath) {
        // The predicate returns false for empty paths and GIFs, so those are not compressed.
        Luban.with(this).load(imgPath).ignoreBy(100).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Stored in a field and not passed as an argument, because getUpimg reads
                // imageFilePath.
                imageFilePath = file.getPath();
                getUpimg();
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("info", "压缩出错" + e.getMessage());
                // A compression error is handled the same way as a failed upload.
                uploadFailed();
            }
        }).launch();
    }


    /**
     * Builds a new OSS client for each upload. Its credential provider signs each request locally
     * with the configured key id and secret.
     */
    public void getUpimg() {
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(ApiConfig.cloudAccessKeyId, ApiConfig.cloudAccessSecret, content);
            }
        };
        OSS oss = new OSSClient(mContext, ApiConfig.OSS_ENDPOINT, credentialProvider);


        // The object key is the user id and a timestamp, so each upload by the same user gets its
        // own key.
        String savePath = Shareds.getInstance().getUserId() + "_" + Utils.currentTimeStamp() + ".jpge";

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(ApiConfig.tenantName, savePath, imageFilePath);
        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.i("info", "UploadSuccess");
                Logger.i("info", "imageFilePath");
                Logger.i("info", JSON.toJSON(result));
                Logger.i("info", JSON.toJSON(request));
                Logger.i("info", result.getRequestId());
                // What the server receives is the object key, not a full URL.
                String imgUrl = request.getObjectKey();
                saveInfo(imgUrl);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Logger.e("info", serviceException.getErrorCode());
                    Logger.e("info", serviceException.getRequestId());
                    Logger.e("info", serviceException.getHostId());
                    Logger.e("info", serviceException.getRawMessage());
                }
                // uploadFailed shows a toast and touches the adapter, so it is posted to the UI
                // thread from the OSS callback.
                runOnUiThread(() -> uploadFailed());
            }
        });

    }

    /**
     * Nothing was saved, and a replaced picture was deleted as it was picked: the slot is empty
     * again, as the server has it.
     */
    private void uploadFailed() {
        ToastUtil.showToast("图片上传失败");
        // Resets the slot to id 0, an empty URL and status 0, the same state onDel gives a cleared
        // slot.
        if (choiceIndex >= 0 && choiceIndex < mImageList.size()) {
            HelloBaseBean mHelloBaseBean = mImageList.get(choiceIndex);
            mHelloBaseBean.setId(0);
            mHelloBaseBean.setUrl("");
            mHelloBaseBean.setStatus(0);
            mImageAdapter.notifyItemChanged(choiceIndex, "");
        }
    }

    /**
     * Posts the uploaded object key as an image message. On success, the first returned entry
     * fills slot choiceIndex with status 1 and the server's URL and id.
     */
    private void saveInfo(String msgContent) {
        OkGo.<LzyResponse<SaveSHInfoBean>>post(ApiConfig.autoMsgSubmitV112Url)
                .cacheMode(CacheMode.NO_CACHE)
                .params("msg_type", "image")
                .params("msg_content", msgContent)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SaveSHInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SaveSHInfoBean>> response) {
                        Logger.d("saveInfo -->> ", "onSuccess ");
                        // Skips all UI work once the activity is finishing or destroyed.
                        if (!isFinishing() && !isDestroyed() && response != null) {
                            if (response.body().data != null) {
                                List<SayHelloBean.MsgArrDTO> msg_content = response.body().data.getMsg_content();
                                if (msg_content != null && msg_content.size() > 0) {
                                    Logger.d("  msg_content = " + new Gson().toJson(msg_content));
                                    // Only the first returned entry is applied to the slot.
                                    SayHelloBean.MsgArrDTO dto = msg_content.get(0);


                                    HelloBaseBean mHelloBaseBean = mImageList.get(choiceIndex);
                                    mHelloBaseBean.setStatus(1);

                                    mHelloBaseBean.setUrl(dto.getContent());
                                    mHelloBaseBean.setId(dto.getId());
                                    if (mImageAdapter != null) {
                                        mImageAdapter.notifyItemChanged(choiceIndex);
                                    }

                                }


                                // Broadcasts whenever data is non-null, even when msg_content is
                                // empty and no slot changed.
                                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_INFO_UPDATE", response.body().data));

                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<SaveSHInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Sends the record id as a string. The caller resets the slot itself, and this method only
     * broadcasts the update on success.
     */
    private void deleteInfo(String id) {

        OkGo.<LzyResponse<SaveSHInfoBean>>post(ApiConfig.autoMsgDelUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .params("msg_type", "image")
                .params("record_id", id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SaveSHInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SaveSHInfoBean>> response) {
                        Logger.d("deleteInfo -->  ", "  onSuccess ");

                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_INFO_UPDATE", response.body().data));
                    }

                    @Override
                    public void onError(Response<LzyResponse<SaveSHInfoBean>> response) {
                        // Errors go only to JsonCallback's default handling, so the slot keeps the
                        // state the caller already gave it.
                        super.onError(response);
                    }
                });
    }


}
