// Stand-in for the Alibaba Cloud face verification SDK (ZIM): the outcome of verify (1000 = passed).
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String msg;
}
