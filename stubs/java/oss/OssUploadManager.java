// Stand-in for the face-verification SDK's upload of the scan files (imported under the alias
// packages "oss" and "upload"): uploads the queued files one by one through OssUploader, with the
// OSS settings the verification service handed out at init.
package oss;

import android.content.Context;

import com.dtf.face.config.OSSConfig;

import java.util.ArrayList;

import app.thread.ExecutorHolder;
import face.verify.FaceConfig;
import facadeverify.OssUploader;

public class OssUploadManager {
    private static final OssUploadManager instance = new OssUploadManager();
    private final ArrayList<UploadItem> uploadItems = new ArrayList<>();

    public static class UploadItem {
        public int index;
        public String bucketName;
        public String fileName;
        public byte[] data;
    }

    public interface UploadListener {
        void onFinish(int finishedCount, int total);

        /**
         * @return whether to go on with the next file
         */
        boolean onUploadError(int type, String dir, String localFilePath, String errorMsg);

        boolean onUploadSuccess(int type, String dir, String localFilePath);
    }

    public static OssUploadManager getInstance() {
        return instance;
    }

    public synchronized void init() {
        uploadItems.clear();
    }

    public synchronized void release() {
        uploadItems.clear();
    }

    public synchronized void addUploadFile(int index, String bucketName, String fileName, byte[] data) {
        UploadItem item = new UploadItem();
        item.index = index;
        item.bucketName = bucketName;
        item.fileName = fileName;
        item.data = data;
        uploadItems.add(item);
    }

    public synchronized String getUploadFileName(int index) {
        for (UploadItem item : uploadItems) {
            if (item.index == index) {
                return item.fileName;
            }
        }
        return null;
    }

    public synchronized ArrayList<UploadItem> getUploadItems() {
        return new ArrayList<>(uploadItems);
    }

    public void startUploadFiles(final Context context, final UploadListener listener) {
        final ArrayList<UploadItem> items = getUploadItems();
        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                OSSConfig config = FaceConfig.getInstance().getOssConfig();
                int finished = 0;
                for (UploadItem item : items) {
                    OssUploader.UploadResult result = OssUploader.upload(context, config.OssEndPoint, config.AccessKeyId,
                            config.AccessKeySecret, config.SecurityToken, item.bucketName, item.fileName, item.data);
                    boolean goOn;
                    if (result.success) {
                        finished++;
                        goOn = listener.onUploadSuccess(item.index, item.bucketName, item.fileName);
                    } else {
                        goOn = listener.onUploadError(item.index, item.bucketName, item.fileName, result.message);
                    }
                    if (!goOn) {
                        break;
                    }
                }
                listener.onFinish(finished, items.size());
            }
        });
    }
}
