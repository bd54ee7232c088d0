package com.melnelin.vzcsd.callback;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public int ret;
    public int result;
    public String res_info;

    /**
     * The converted response keeps ret, result and res_info; its data is null.
     */
    public LzyResponse toLzyResponse() {
        LzyResponse response = new LzyResponse();
        response.ret = this.ret;
        response.result = this.result;
        response.res_info = this.res_info;
        return response;
    }
}
