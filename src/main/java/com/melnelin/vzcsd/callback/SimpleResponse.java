package com.melnelin.vzcsd.callback;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public int ret;
    public int result;
    public String res_info;

    /**
     * result is not copied, so the converted response always has result 0 and data null.
     */
    public LzyResponse toLzyResponse() {
        LzyResponse response = new LzyResponse();
        response.ret = this.ret;
        response.res_info = this.res_info;
        return response;
    }
}
