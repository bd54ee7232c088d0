// Stand-in for the face-verification SDK (com.dtf): collection settings (scan time in seconds,
// retries, log upload switch, document operation type such as "NFC").
package com.dtf.face.config;

public class Coll {
    public int time;
    public int retry;
    public Integer logUpload;
    public String opType;
}
