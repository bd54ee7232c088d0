/*
 * A callback for audio playback events, each reporting the Uri of the affected item.
 */
package com.melnelin.vzcsd.utils;

import android.net.Uri;

public interface IAudioPlayListener {
    /**
     * 开始播放
     */
    void onStart(Uri uri);

    /**
     * 停止播放
     */
    void onStop(Uri uri);

    /**
     * 播放完成
     */
    void onComplete(Uri uri);

    /**
     * 暂停播放
     */
    void onPause(Uri uri);
}
