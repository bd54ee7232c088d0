/*
 * Holds public height and width ints and a long duration, all zero by default.
 */
package com.melnelin.vzcsd.bean.base.httpbean;

public class VideoInfoBean {
    public int height;
    public int width;
    public long duration;//视频时长
}
