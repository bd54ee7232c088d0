// Stand-in for the face-verification SDK (com.dtf): where its verification service is reached (host, app key and secret).
package com.dtf.face.network.model;

public class NetworkEnv {
    public String safHost;
    public String appKey;
    public String appSecret;
}
