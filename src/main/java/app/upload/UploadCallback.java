/*
 * Handles the completion of an OSS put-object upload, with one method for success and one that
 * receives the client and service exceptions on failure.
 */
package app.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {

    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {

    }
}
