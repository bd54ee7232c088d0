// Stand-in for OpenInstall: install attribution and event statistics go to OpenInstall's service,
// which this build has no access to, so reports are dropped.
package com.fm.openinstall;

public class OpenInstall {

    public static void reportRegister() {
    }

    public static void reportEffectPoint(String pointId, long pointValue) {
    }
}
