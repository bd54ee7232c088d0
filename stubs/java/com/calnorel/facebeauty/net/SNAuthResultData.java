// Stand-in for the face-beauty SDK: the data part of the "sn" node's answer.
package com.calnorel.facebeauty.net;

public class SNAuthResultData {
    private String license;
    private String url;

    public String getLicense() {
        return license;
    }

    public String getUrl() {
        return url;
    }
}
