// Stand-in for Agora RTC 4.x: the shared root EGL context.
package io.agora.rtc2.gl;

import io.agora.base.EglBase;

public class EglBaseProvider {
    private static final EglBaseProvider INSTANCE = new EglBaseProvider();
    private final EglBase rootEglBase = new EglBase();

    public static EglBaseProvider instance() {
        return INSTANCE;
    }

    public EglBase getRootEglBase() {
        return rootEglBase;
    }
}
