/*
 * Decides whether a reminder may show by checking that a stored timestamp falls on a different
 * calendar day from now.
 */
package com.melnelin.vzcsd.bean.message;

import com.orhanobut.logger.Logger;

import java.text.Format;
import java.text.SimpleDateFormat;

public class NotifyRemindBean {

    private long oldTime;
    public NotifyRemindBean(long oldTime){
        this.oldTime=oldTime;
    }


    /**
     * Formats both times as yyyy-MM-dd in the default time zone, logs both and compares the
     * strings. For example, 23:59 yesterday and 00:01 today give different strings, so the result
     * is false.
     */
    private boolean isToday(long time) {
        Format f = new SimpleDateFormat("yyyy-MM-dd");
        String oldday = f.format(time);
        String nowday = f.format(System.currentTimeMillis());
        Logger.d(" -- oldDay -- " + oldday);
        Logger.d(" -- nowDay -- " + nowday);
        return oldday.equals(nowday);
    }

    public long getOldTime() {
        return oldTime;
    }

    /**
     * True once the stored time falls on any other day, including a future one.
     */
    public boolean isCanShow(){

        return !isToday(oldTime);
    }

    public void setOldTime(long oldTime) {
        this.oldTime = oldTime;
    }
}
