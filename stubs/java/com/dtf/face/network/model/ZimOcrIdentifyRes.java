// Stand-in for the face-verification SDK (com.dtf): the verification service's reply to OcrDevice. Code 200 with a result is valid.
package com.dtf.face.network.model;

public class ZimOcrIdentifyRes {
    public int Code;
    public ResultObject ResultObject;

    public static class ResultObject {
        public OCRInfo OcrInfo;
    }

    public boolean isValid() {
        return Code == 200 && ResultObject != null;
    }
}
