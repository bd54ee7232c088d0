// Stand-in for the face-beauty SDK: the licence server's answer on the "sn" (device number) node.
package com.calnorel.facebeauty.net;

public class SNAuthResult {
    private SNAuthResultData data;

    public SNAuthResultData getData() {
        return data;
    }
}
