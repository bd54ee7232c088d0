// Stand-in for the Alibaba Cloud face verification SDK (ZIM): receives the outcome of verify.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
