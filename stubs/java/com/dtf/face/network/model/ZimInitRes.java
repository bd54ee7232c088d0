// Stand-in for the face-verification SDK (com.dtf): the verification service's reply to InitDevice. Code 200 with a result is valid.
package com.dtf.face.network.model;

/**
 * isValid needs Code 200 and a non-null resultObject. The getters read resultObject without a
 * check, so call isValid first.
 */
public class ZimInitRes {
    public int Code;
    public ResultObject resultObject;

    public static class ResultObject {
        public String AccessKeyId;
        public String AccessKeySecret;
        public String SecurityToken;
        public String BucketName;
        public String FileName;
        public String OssEndPoint;
        public String WishContent;
        public String ControlConfig;
        public String wishControlBiz;
        public String ossConfigBiz;
    }

    public boolean isValid() {
        return Code == 200 && resultObject != null;
    }

    public String getAccessKeyId() {
        return resultObject.AccessKeyId;
    }

    public String getAccessKeySecret() {
        return resultObject.AccessKeySecret;
    }

    public String getSecurityToken() {
        return resultObject.SecurityToken;
    }

    public String getBucketName() {
        return resultObject.BucketName;
    }

    public String getFileName() {
        return resultObject.FileName;
    }

    public String getOssEndPoint() {
        return resultObject.OssEndPoint;
    }

    public String getWishContent() {
        return resultObject.WishContent;
    }

    public String getControlConfig() {
        return resultObject.ControlConfig;
    }
}
