// Stand-in for the face-verification SDK's one-file OSS upload (imported under the alias package
// "facadeverify"): a blocking PutObject through the served Aliyun OSS SDK, with the temporary
// credentials the verification service handed out, to the endpoint it named.
package facadeverify;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class OssUploader {

    public static class UploadResult {
        public boolean success;
        public String message;
    }

    public static UploadResult upload(Context context, String endpoint, String accessKeyId, String accessKeySecret,
                                      String securityToken, String bucket, String fileName, byte[] data) {
        UploadResult result = new UploadResult();
        try {
            OSSClient client = new OSSClient(context, endpoint,
                    new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
            client.putObject(new PutObjectRequest(bucket, fileName, data));
            result.success = true;
        } catch (ServiceException e) {
            result.message = e.getErrorCode();
        } catch (Exception e) {
            result.message = e.getMessage();
        }
        return result;
    }
}
