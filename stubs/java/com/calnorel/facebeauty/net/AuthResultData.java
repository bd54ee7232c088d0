// Stand-in for the face-beauty SDK: the data part of the licence server's answer.
package com.calnorel.facebeauty.net;

import com.calnorel.facebeauty.model.FBPrompt;

public class AuthResultData {
    private String license;
    private String url;
    private FBPrompt prompt;

    public String getLicense() {
        return license;
    }

    public String getUrl() {
        return url;
    }

    public FBPrompt getPrompt() {
        return prompt;
    }
}
