/*
 * Wraps the three arguments of an Activity result: the request code, the result code and the data
 * Intent, which may be null. Bus subscribers can then filter by request code.
 */
package com.melnelin.vzcsd.event;

import android.content.Intent;

public class ActivityResultEvent {
    private int requestCode;
    private int resultCode;
    private Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
