// Stand-in for the face-verification SDK (com.dtf): told whether a crash-log upload went out.
package com.dtf.face.api;

public interface IDTCrashCallback {
    void onSuccess();

    void onError();
}
