// Stand-in for the face-verification SDK (com.dtf): the scan page's fragment, as the liveness
// presenter drives it. The SDK's page (camera preview, tips, message boxes) is not part of this build.
package com.dtf.face.api;

import android.widget.FrameLayout;

public interface IDTFragment {

    interface ICloseCallBack {
        void onClose();
    }

    interface IDTCallBack {
        void onElderAudioSwitch(boolean isOpen);
    }

    void setCloseCallBack(ICloseCallBack callBack);

    void setDTCallBack(IDTCallBack callBack);

    boolean isActive();

    boolean onBackPressed();

    FrameLayout getCameraContainer();

    FrameLayout getPhotinusContainer();

    void onCameraPreviewBegin();

    void onCameraPreviewEnd();

    void onCameraSizeChanged(double scale, double surfaceScale);

    void onFaceTipsUpdateFace(String actionTips, String tipsTitle);

    void onTimeChanged(int remaining, int total);

    void onRetry(int retryCount);

    void onPhotinusBegin();

    void onPhotinusColorUpdate(int color);

    void onPhotinusInterrupt();

    void onPhotinusEnd();

    void onVerifyBegin();

    void onVerifyEnd();

    boolean onMessageBoxShow(String title, String msg, String yes, String no,
                             IDTFragmentCallBack.MessageBoxCallBack callBack);

    boolean hasShowMessageBox();

    void hideMessageBox();
}
