package com.melnelin.vzcsd.utils;

/**
 * 自拟标签
 *
 */

public class TagLoveUtils {

    /**
     * 已选数量
     */
    public static int choiceNum = 0;
    /**
     * 最大数量
     */
    public static int max;

}
