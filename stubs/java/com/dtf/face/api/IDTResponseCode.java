// Stand-in for the face-verification SDK (com.dtf): the sub-codes its verification service answers
// with when init or verify went through.
package com.dtf.face.api;

public interface IDTResponseCode {
    String ZIM_NET_INIT_SUCCESS = "OK";
    String ZIM_NET_VERIFY_SUCCESS = "OK";
}
