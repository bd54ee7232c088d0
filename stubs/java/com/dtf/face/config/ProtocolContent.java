// Stand-in for the face-verification SDK (com.dtf): the content of the client protocol.
package com.dtf.face.config;

public class ProtocolContent {
    public String token;
    public String type;
    public String sampleMode;
    public AndroidClientConfig androidClientConfig;
    public AndroidDocConfig androidDocConfig;
}
