/*
 * Static wrappers that log, then report a registration or an effect point with value 1 to
 * OpenInstall.
 */
package com.melnelin.vzcsd.utils;

import com.fm.openinstall.OpenInstall;

import com.orhanobut.logger.Logger;

public class OpenInstallUtils {

    public static void register(){
        Logger.d(" register -->> ");
        OpenInstall.reportRegister();
    }

    public static void reportPoint(String keyId){
        Logger.d(" keyId = " + keyId);
        OpenInstall.reportEffectPoint(keyId, 1);
    }
}
