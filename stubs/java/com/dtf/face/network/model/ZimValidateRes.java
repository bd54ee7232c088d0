// Stand-in for the face-verification SDK (com.dtf): the verification service's reply to VerifyDevice. Code 200 with a result is valid; the sub-code
// tells whether the face passed.
package com.dtf.face.network.model;

public class ZimValidateRes {
    public int Code;
    public ResultObject ResultObject;

    public static class ResultObject {
        public String ProductRetCode;
        public String ValidationRetCode;
        public String RetCodeSub;
        public String RetMessageSub;
    }

    public boolean isValid() {
        return Code == 200 && ResultObject != null;
    }

    public String getRetCodeSub() {
        return ResultObject.RetCodeSub;
    }

    public String getRetMessageSub() {
        return ResultObject.RetMessageSub;
    }
}
