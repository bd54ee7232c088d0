// Stand-in for the face-verification SDK (com.dtf): the OSS upload settings the verification service
// hands out at init.
package com.dtf.face.config;

public class OSSConfig {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String BucketName;
    public String FileNamePrefix;
    public String OssEndPoint;
    public boolean useOSSAsPossible;
}
