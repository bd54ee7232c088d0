// Stand-in for the face-beauty SDK: the licence server's answer, read with Gson.
package com.calnorel.facebeauty.net;

public class AuthResult {
    private AuthResultData data;

    public AuthResultData getData() {
        return data;
    }
}
