/*
 * Wraps one string; the accessors named certifyId_token read and write the certifyId field.
 */
package com.melnelin.vzcsd.bean.base.httpbean;

public class CertifyIdTokenBean {

    private String certifyId;

    public String getCertifyId_token() {
        return certifyId;
    }

    public void setCertifyId_token(String certifyId_token) {
        this.certifyId = certifyId_token;
    }
}
