// Stand-in for the face-verification SDK (com.dtf): what a verification request carries (content, behaviour log, their signatures, token).
package com.dtf.face.network.model;

public class ValidateContent {
    public String content;
    public String contentSig;
    public String behavLog;
    public String behavLogSig;
    public String bisToken;
}
