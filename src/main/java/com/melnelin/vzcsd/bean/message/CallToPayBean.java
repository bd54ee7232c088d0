/*
 * Holds msg_obj, declared as Object, so callers must check its runtime type before using it.
 */
package com.melnelin.vzcsd.bean.message;

public class CallToPayBean {
    private Object msg_obj;

    public Object getMsg_obj() {
        return msg_obj;
    }
}
