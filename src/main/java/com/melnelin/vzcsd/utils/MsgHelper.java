/*
 * Shares one static, thread-safe list of MsgTopBean; iterators see a snapshot.
 */
package com.melnelin.vzcsd.utils;

import com.melnelin.vzcsd.bean.message.MsgTopBean;

import java.util.concurrent.CopyOnWriteArrayList;

public class MsgHelper {

    public static CopyOnWriteArrayList<MsgTopBean> mList = new CopyOnWriteArrayList<>();
}
