/*
 * Keeps one shared AudioManager and routes call-style audio by choosing an output path and then
 * raising the volume. setMode checks a connected Bluetooth A2DP device first, then a wired
 * headset, then the caller's flag; each branch switches to MODE_IN_COMMUNICATION and calls
 * setVolume on STREAM_MUSIC. resetMode undoes this only while that mode is still active.
 * getCurrentMode and setSteamVolume read the mode, to log it or to pick which stream to raise.
 */
package com.melnelin.vzcsd.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.melnelin.vzcsd.MyApplication;

import com.orhanobut.logger.Logger;

public class SoundUtils {

    public static String TAG = "SoundUtils --->> ";

    /**
     * Created eagerly when the class loads, so the AudioManager field below is fetched from
     * MyApplication at that moment, and the application instance must already exist by then.
     */
    private static SoundUtils instance = new SoundUtils();
    private AudioManager audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

    public static SoundUtils getInstance() {
        return instance;
    }

    /**
     * 检查蓝牙连接状态
     */
    @SuppressLint("WrongConstant")
    private boolean hasBluetoothA2dpConnected() {
        // True only when an adapter exists, is switched on, and reports A2DP state 2, the value of
        // BluetoothProfile.STATE_CONNECTED; otherwise false.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            return bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == 2;
        } else {
            return false;
        }
    }

    /**
     * 获取当前音频模式
     */
    public int getCurrentMode() {
        // Fetches the service again if the field is null, so this method, unlike resetMode and
        // setVolume, does not give up on a missing manager.
        if (audioManager == null) {
            audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }
        int currentMode = audioManager.getMode();
        switch (currentMode) {
            case AudioManager.MODE_NORMAL://普通模式(外放)
                Logger.d("  currentMode = 普通模式(外放) ");
                break;
            case AudioManager.MODE_RINGTONE://铃声模式
                Logger.d("  currentMode = 铃声模式 ");
                break;
            case AudioManager.MODE_IN_CALL://通话模式(Android 5.0以下)
                Logger.d("  currentMode = 通话模式 (Android 5.0以下) ");
                break;
            case AudioManager.MODE_IN_COMMUNICATION://通话模式
                Logger.d("  currentMode = 通话模式 ");
                break;
            default:
                Logger.d("  currentMode = 其他模式 " + currentMode);
                break;
        }
        Logger.d(" currentMode =  " + currentMode);
        return currentMode;
    }

    /**
     * 还原成正常模式
     */
    public void resetMode() {
        if (audioManager == null) {
            return;
        }
        int model = getCurrentMode();
        Logger.d("resetMode --->> model = " + model);
        // Only MODE_IN_COMMUNICATION, the mode every setMode branch sets, is reverted; any other
        // mode is left untouched.
        if (model == AudioManager.MODE_IN_COMMUNICATION) {
            Logger.d("resetMode --->>  ");
            if (audioManager != null) {
                if (audioManager.isBluetoothScoOn()) {
                    audioManager.stopBluetoothSco();
                    audioManager.setBluetoothScoOn(false);
                }
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.abandonAudioFocus(null);
            }
        }
    }

    /**
     * 设置通话音量
     */
    public void setCallRingVolume() {

    }

    /**
     * 设置音频模式
     */
    public void setMode(boolean bright) {
        if (audioManager != null) {
            // Bluetooth takes priority over a wired headset and over the bright flag: with A2DP
            // connected, the flag is ignored, SCO is started and the loudspeaker is forced off.
            if (hasBluetoothA2dpConnected()) {
                Logger.d(" setMode -->>  蓝牙 ");
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                Logger.d("setMode -->> isBluetoothA2dpOn = " + audioManager.isBluetoothA2dpOn());
                audioManager.startBluetoothSco();
                audioManager.setBluetoothScoOn(true);
                audioManager.setSpeakerphoneOn(false);
                setVolume(AudioManager.STREAM_MUSIC);
            } else {
                // A wired headset also ignores the flag; SCO is stopped and the speaker kept off,
                // so sound stays in the headset.
                if (audioManager.isWiredHeadsetOn()) {
                    Logger.d(" setMode -->>  有线耳机 ");
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.stopBluetoothSco();
                    audioManager.setBluetoothScoOn(false);
                    audioManager.setSpeakerphoneOn(false);
                    setVolume(AudioManager.STREAM_MUSIC);
                } else {
                    //普通模式
                    Logger.d(" setMode -->>  普通 ");
                    audioManager.stopBluetoothSco();
                    audioManager.setBluetoothScoOn(false);
                    // Only here does bright matter: false sends sound to the earpiece, true to the
                    // loudspeaker, and both still use MODE_IN_COMMUNICATION.
                    if (!bright) {
                        //听筒
                        Logger.d(" 听筒 -->> ");
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        setVolume(AudioManager.STREAM_MUSIC);
                    } else {
                        //外放
                        Logger.d(" 外放 -->> ");
                        audioManager.setSpeakerphoneOn(true);
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        setVolume(AudioManager.STREAM_MUSIC);
                    }
                }
            }
        }
    }

    /**
     * 按当前音频模式设置音量
     */
    public void setSteamVolume() {
        int mode = getCurrentMode();
        // Ringtone mode maps to STREAM_RING and MODE_IN_CALL to STREAM_VOICE_CALL; every other
        // mode, MODE_IN_COMMUNICATION included, falls back to STREAM_MUSIC.
        setVolume(mode == AudioManager.MODE_RINGTONE ? AudioManager.STREAM_RING
                : mode == AudioManager.MODE_IN_CALL ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
    }

    /**
     * 设置音量
     */
    private void setVolume(int mode) {
        if (audioManager == null) {
            return;
        }
        int maxVolume = audioManager.getStreamMaxVolume(mode);
        int minVoulme = 0;
        // getStreamMinVolume exists only from API 28, so on older versions the floor is taken as
        // 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            minVoulme = audioManager.getStreamMinVolume(mode);
        }
        int curValue = audioManager.getStreamVolume(mode);
        // Volume is only ever raised, to the midpoint of the range: with max 15 and min 0 the
        // target is 7, so a current 4 becomes 7 while a current 10 is left alone.
        int softValue = (maxVolume + minVoulme) / 2;
        if (curValue < softValue) {
            audioManager.setStreamVolume(mode, softValue, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
        Logger.d(TAG + "curValue = " + curValue + " ,soundValue = " + softValue + " ,maxVolume = " + maxVolume + ", minVoulme = " + minVoulme);

    }

}
