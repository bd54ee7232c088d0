// Stand-in for the face-verification SDK (com.dtf): receives the code a verification ends with.
package com.dtf.face.verify;

public interface IVerifyResultCallBack {
    void sendResAndExit(String code, String msg);
}
