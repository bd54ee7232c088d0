/*
 * Uploads local images and videos to Alibaba Cloud OSS and hands back the object keys. putOnePhoto
 * and putOneVideo each build a fresh OSSClient. The client signs requests locally with the key id
 * and secret in ApiConfig. Each upload starts asynchronously, and its result comes back through
 * LoadCallBack, either onSuccess with the object key or onError with fixed text. putAllPhoto calls
 * putOnePhoto once per bean and gathers the results into one list. It hands that list to
 * outCallBack only after every bean has reported.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melnelin.vzcsd.bean.identity.ImageBean;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OssUtils {

    /**
     * onSuccess receives the uploaded object key, such as "app/42_..._<uuid>.jpge", not a full
     * URL.
     */
    public interface LoadCallBack {
        void onError(String error);

        void onSuccess(String imgName);
    }

    /**
     * Receives the full batch once, each bean marked finished or not.
     */
    public interface outCallBack {
        void onList(List<ImageBean> list);
    }


    /**
     * 批量处理图片
     */
    public static void putAllPhoto(Context context, final List<ImageBean> list, outCallBack callBack) {
        // A null or empty list returns without ever calling callBack.
        if (list == null || list.size() == 0) {
            return;
        }

        // Results are added in completion order, not input order. onList fires once, when every
        // bean has reported. A bean with an empty image path reports as an error.
        final List<ImageBean> outImgList = new ArrayList<>();
        for (ImageBean bean : list) {
            putOnePhoto(context, bean.getImgUrl(), new LoadCallBack() {
                @Override
                public void onError(String error) {
                    // This mutates the caller's bean in place, so the caller's original list sees
                    // the new state too.
                    bean.setFinish(false);
                    // The lock is needed because SDK callbacks can arrive on other threads at the
                    // same time as each other. Keeping the add and the size check under one lock
                    // makes onList fire exactly once.
                    synchronized (outImgList) {
                        outImgList.add(bean);
                        if (outImgList.size() == list.size()) {
                            callBack.onList(outImgList);
                        }
                    }
                }

                @Override
                public void onSuccess(String imgName) {
                    bean.setFinish(true);
                    // On success the local path in the bean is overwritten with the remote object
                    // key.
                    bean.setImgUrl(imgName);
                    synchronized (outImgList) {
                        outImgList.add(bean);
                        if (outImgList.size() == list.size()) {
                            callBack.onList(outImgList);
                        }
                    }
                }
            });

        }


    }


    /**
     * 处理图片
     */
    public static void putOnePhoto(Context context, final String imgPath, LoadCallBack callBack) {
        // An empty path reports an error through callBack and returns.
        if (TextUtils.isEmpty(imgPath)) {
            Logger.d(" imgPath is null ");
            if (callBack != null) {
                callBack.onError(" imgPath is null ");
            }
            return;
        }
        Logger.d("imgPath =  " + imgPath);
        WeakReference<Context> weakReference = new WeakReference<>(context);
        // Each request is signed on the device with OSSUtils.sign, using the configured access key
        // id and secret.
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                String signedContent = OSSUtils.sign(ApiConfig.cloudAccessKeyId, ApiConfig.cloudAccessSecret, content);

                return signedContent;
            }
        };
        final String endpoint = ApiConfig.OSS_ENDPOINT;
        // A new client is built for every upload, so no OSS state is shared between calls.
        OSS oss = new OSSClient(weakReference.get(), endpoint, credentialProvider);

        // With user id 42 and a stamp of 1700000000 the key is "app/42_1700000000_<uuid>.jpge". A
        // random UUID keeps uploads by one user with the same stamp apart.
        final String upImgName = "app/" + Shareds.getInstance().getUserId() + "_" + Utils.currentTimeStamp() + "_" + UUID.randomUUID().toString() + ".jpge";
        // Photos go to the bucket named by ApiConfig.tenantName, and the file is read from
        // imgPath.
        PutObjectRequest putObjectRequest = new PutObjectRequest(ApiConfig.tenantName, upImgName, imgPath);
        oss.asyncPutObject(putObjectRequest, new
                OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Logger.d("PutObject", "UploadSuccess  ETag = " + result.getETag() + " RequestId =" + result.getRequestId());
                        // The key returned is the one set on the request, which equals upImgName.
                        String key = request.getObjectKey();
                        Logger.d("upImgName = " + key);
                        if (callBack != null) {
                            callBack.onSuccess(TextUtils.isEmpty(key) ? "" : key);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        Logger.d(" onFailure ");
                        // The callback gets only fixed text, while the exception details below go
                        // to the log alone.
                        if (callBack != null) {
                            callBack.onError(" 请求异常 ");
                        }
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常，如网络异常等
                            clientExcepion.printStackTrace();
                            Logger.d(" clientExcepion =  " + clientExcepion.getMessage());
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Logger.d("onFailure    Code = ", serviceException.getErrorCode()
                                    + " RequestId = " + serviceException.getRequestId()
                                    + "RawMessage =" + serviceException.getRawMessage());
                        }
                    }
                });
    }


    /**
     * Unlike putOnePhoto, a missing or empty path only shows a toast and returns, so callBack is
     * never called.
     */
    public static void putOneVideo(Context context, final String localPath, LoadCallBack callBack) {
        if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
            ToastUtil.showToast("文件不存在");
            return;
        }

        WeakReference<Context> weakReference = new WeakReference<>(context);
        Logger.d(" putOneVideo -->>  localPath = " + localPath);

        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                String signedContent = OSSUtils.sign(ApiConfig.cloudAccessKeyId, ApiConfig.cloudAccessSecret, content);

                return signedContent;
            }
        };
        final String endpoint = ApiConfig.OSS_ENDPOINT;

        OSS oss = new OSSClient(weakReference.get(), endpoint, credentialProvider);


        // The key has no random part: user 42 at stamp 1700000000 gives "app/42_1700000000.mp4".
        final String upvideoName = "app/" + Shareds.getInstance().getUserId() + "_" + Utils.currentTimeStamp() + ".mp4";
        // Videos go to the bucket named by ApiConfig.projectName, not the tenantName bucket that
        // photos use.
        PutObjectRequest putObjectRequest = new PutObjectRequest(ApiConfig.projectName, upvideoName, localPath);
        oss.asyncPutObject(putObjectRequest, new
                OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Logger.d("PutObject", "UploadSuccess  ETag = " + result.getETag() + " RequestId =" + result.getRequestId());
                        String key = request.getObjectKey();

                        Logger.d("  upvideoName = " + key);
                        if (callBack != null) {
                            // On success the callback gets the object key, or "" if the request
                            // has none.
                            callBack.onSuccess(TextUtils.isEmpty(key) ? "" : key);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        Logger.d(" onFailure ");
                        // As with photos, the callback gets only fixed text, and the exception
                        // details below are logged.
                        if (callBack != null) {
                            callBack.onError(" 请求异常 ");
                        }
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常，如网络异常等
                            clientExcepion.printStackTrace();
                            Logger.d(" clientExcepion =  " + clientExcepion.getMessage());
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Logger.d("onFailure    Code = ", serviceException.getErrorCode()
                                    + " RequestId = " + serviceException.getRequestId()
                                    + "RawMessage =" + serviceException.getRawMessage());
                        }
                    }
                });
    }
}
