/*
 * Groups a message type, a record id and a list of SayHelloBean.MsgArrDTO entries, reusing that
 * nested type as the list element.
 */
package com.melnelin.vzcsd.bean.base.httpbean;

import java.util.List;

public class SaveSHInfoBean {
    private List<SayHelloBean.MsgArrDTO> msg_content;

    private String msg_type;

    private int record_id;

    public List<SayHelloBean.MsgArrDTO> getMsg_content() {
        return msg_content;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public int getRecord_id() {
        return record_id;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getMsg_content.
     */
    public void setMsg_content(List<SayHelloBean.MsgArrDTO> msg_arr) {
        this.msg_content = msg_arr;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }
}
