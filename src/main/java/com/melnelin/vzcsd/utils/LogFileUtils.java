/*
 * Uploads one log file with a fixed name from the app's files directory to an object-storage
 * bucket, using the Alibaba Cloud OSS SDK. logPath is computed once, when the class initialises,
 * from getRootDir and getPackageName. Both of those need MyApplication.getInstance() to be ready
 * at that time. putLogFile checks that the file exists and only then calls upLogFile. upLogFile
 * signs requests with the configured credentials, uploads asynchronously, and logs success or the
 * failure details.
 */
package com.melnelin.vzcsd.utils;

import android.os.Environment;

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
import com.melnelin.vzcsd.MyApplication;

import app.config.ApiConfig;

import com.orhanobut.logger.Logger;

import java.io.File;

public class LogFileUtils {

    /**
     * Evaluated once, on first use of the class. The result has the form
     * <root>/Android/data/<package>/files/.
     */
    private static String logPath = getRootDir()
            + "/Android/data/"
            + getPackageName()
            + "/files/";

    private static String logName = "zy-agorasdk.log";


    /**
     * Reads the package name back through PackageManager. On any exception the stack trace is
     * printed and an empty name is returned.
     */
    public static String getPackageName() {
        String pkName = "";
        try {
            pkName = MyApplication.getInstance().getPackageManager()
                    .getPackageInfo(MyApplication.getInstance().getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pkName;
    }

    public static String getRootDir() {
        String rootDir = "";
        // Mounted external storage gives the shared storage root; otherwise the app's cache dir is
        // used, and logPath appends the same subpath to either one.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //有SD卡
            rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            //没有SD卡
            rootDir = MyApplication.getInstance().getCacheDir().getAbsolutePath();
        }
        return rootDir;
    }

    public static void putLogFile() {
        final String logFilePath = logPath + logName;
        final File file = new File(logFilePath);
        // A missing file only logs; nothing is uploaded and the caller gets no error.
        if (file.exists()) {
            Logger.d("  Log文件存在 ");
            upLogFile(logFilePath);
        } else {
            Logger.d("  Log文件不存在");
        }
    }

    /**
     * The path can point to any local file, but the object key is always built from logName, not
     * from the file's own name.
     */
    public static void upLogFile(String path) {


        /**
         * 初始化OSSClient，最后一个参数：OSSCustomSignerCredentialProvider，自己实现签名。
         */
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                // Each string the SDK passes in is signed with the configured access key id and
                // secret.
                return OSSUtils.sign(ApiConfig.cloudAccessKeyId, ApiConfig.cloudAccessSecret, content);
            }
        };
        String endpoint = ApiConfig.OSS_ENDPOINT;
        // A new client is built on every call.
        OSS oss = new OSSClient(MyApplication.getInstance(),
                endpoint, credentialProvider);

        // 构造上传请求，bucket为上传文件到OSS的某一个bucket, object为文件的完整路径，filepath为手机上文件的完整路径。
        String object = "app/" + Shareds.getInstance().getUserId() + "_" + logName;
        // The bucket is ApiConfig.companyName and the object key is "app/<userId>_" followed by
        // logName. Every upload by one user therefore targets the same key.
        PutObjectRequest put = new PutObjectRequest(ApiConfig.companyName, object, path);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
            }
        });

        // Returns before the upload finishes; the outcome only reaches the callbacks below, which
        // just log it.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d("日志上传成功 -->> ");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Either exception may be null, so each is checked on its own; the service
                // exception carries the OSS error code and request ids.
                if (serviceException != null) {
                    // 服务异常
                    Logger.d("ErrorCode -->> ", serviceException.getErrorCode());
                    Logger.d("RequestId-->> ", serviceException.getRequestId());
                    Logger.d("HostId-->> ", serviceException.getHostId());
                    Logger.d("RawMessage-->> ", serviceException.getRawMessage());
                }
            }
        });
    }
}
