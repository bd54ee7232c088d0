/*
 * Holds one lazily created shared instance; getMessageFromServe does nothing.
 */
package com.melnelin.vzcsd.utils;

public class RongYunMessageProxy {

    private static RongYunMessageProxy mInstance;

    private RongYunMessageProxy(){};

    /**
     * Synchronized so concurrent first callers all receive the same instance.
     */
    public static synchronized RongYunMessageProxy getInstance() {
        if (mInstance == null) {
            mInstance = new RongYunMessageProxy();
        }
        return mInstance;
    }

    public void getMessageFromServe(){
    }
}
