// Stand-in for the face-verification SDK (com.dtf): the scan settings of the client protocol.
package com.dtf.face.config;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class AndroidClientConfig {
    public HashMap<String, String> suitable = new HashMap<>();
    public JSONObject clientExtParams;
    public JSONObject simpleFlags;
    public Coll coll;
    public ArrayList<SDKAction> sdkActionList;

    public Coll getColl() {
        return coll;
    }

    public ArrayList<SDKAction> getSdkActionList() {
        return sdkActionList;
    }

    public JSONObject getSimpleFlags() {
        return simpleFlags;
    }
}
