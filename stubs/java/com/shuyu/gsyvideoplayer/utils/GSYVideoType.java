/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.GSYVideoType): the global show (scale)
 * type. The plain stand-in renders no frames, so the value is only kept.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int sShowType = 0;

    public static void setShowType(int type) {
        sShowType = type;
    }
}
