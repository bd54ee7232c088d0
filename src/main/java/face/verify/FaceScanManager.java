package face.verify;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import com.dtf.face.camera.ICameraCallback;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.toyger.base.algorithm.TGFaceAttr;

import java.io.ByteArrayOutputStream;

import app.file.Base64Util;
import camera.CameraInterface;
import faceverify.FaceDetectResult;

/**
 * One liveness scan: its state, the camera it reads and the page's handler, and what the scan
 * produced. The frames come from the camera and are judged by the SDK's liveness engine, which
 * fills the results (best frame in FaceFrameCache, detection, video and photinus files, signed
 * content); without a camera nothing starts and they stay empty.
 */
public class FaceScanManager implements ICameraCallback {
    private static final FaceScanManager instance = new FaceScanManager();

    private Activity activity;
    private Handler uiHandler;
    private CameraInterface cameraInterface;
    private FaceState workState = FaceState.INIT;
    private int showAction;
    private int retryCount;
    private boolean usePhotinus;
    private boolean useVideo;

    public String photinusMetaFilePath;
    public String photinusVideoFilePath;
    public String videoFilePath;
    public String pubKey;
    public OCRInfo ocrInfo;
    public byte[] ocrFrontBitmap;
    public byte[] encryptedBitmapByte;
    public byte[] verifyContent;
    public byte[] verifyContentSig;
    public FaceDetectResult detectResult;

    public static FaceScanManager getInstance() {
        return instance;
    }

    /**
     * Starts capturing on the camera; false when there is no camera to read.
     */
    public boolean init(Activity activity, Handler uiHandler, CameraInterface cameraInterface) {
        if (cameraInterface == null) {
            return false;
        }
        this.activity = activity;
        this.uiHandler = uiHandler;
        this.cameraInterface = cameraInterface;
        FaceFrameCache.getInstance().clearFaceAttrs();
        workState = FaceState.FACE_CAPTURING;
        return true;
    }

    public FaceState getWorkState() {
        return workState;
    }

    /**
     * @return the state before
     */
    public FaceState setWorkState(FaceState state) {
        FaceState prev = workState;
        workState = state;
        return prev;
    }

    public void setShowAction(int showAction) {
        this.showAction = showAction;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean usePhotinus() {
        return usePhotinus;
    }

    public void setUsePhotinus(boolean usePhotinus) {
        this.usePhotinus = usePhotinus;
    }

    public boolean getUseVideo() {
        return useVideo;
    }

    public String getPhotinusMetaFilePath() {
        return photinusMetaFilePath;
    }

    public String getPhotinusVideoFilePath() {
        return photinusVideoFilePath;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public String getPubKey() {
        return pubKey;
    }

    public OCRInfo getOcrInfo() {
        return ocrInfo;
    }

    public byte[] getOcrFrontBitmap() {
        return ocrFrontBitmap;
    }

    public byte[] getVerifyContent() {
        return verifyContent;
    }

    public byte[] getVerifyContentSig() {
        return verifyContentSig;
    }

    public FaceDetectResult getDetectResult() {
        return detectResult;
    }

    public TGFaceAttr getFaceAttr() {
        return FaceFrameCache.getInstance().bestFaceAttr;
    }

    /**
     * The best face frame as JPEG; null before a face was captured.
     */
    public byte[] getReturnBitmapByte() {
        Bitmap bitmap = FaceFrameCache.getInstance().convertImageDataToImage();
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public byte[] getEncryptedBitmapByte() {
        return encryptedBitmapByte;
    }

    public String getFaceImageMd5() {
        byte[] image = getReturnBitmapByte();
        return image == null ? null : Base64Util.getMd5(image);
    }

    /**
     * Ends the scan and hands the code to the verification's result callback.
     */
    public void sendResponse(String errCode, String msg) {
        workState = FaceState.RET;
        FaceConfig.getInstance().sendResAndExit(activity, errCode, msg);
    }

    /**
     * Drops what the scan captured so far, for a new attempt.
     */
    public void reset() {
        FaceFrameCache.getInstance().clean();
        detectResult = null;
        showAction = 0;
    }

    public void release() {
        FaceFrameCache.getInstance().release();
        activity = null;
        uiHandler = null;
        cameraInterface = null;
        workState = FaceState.INIT;
    }
}
