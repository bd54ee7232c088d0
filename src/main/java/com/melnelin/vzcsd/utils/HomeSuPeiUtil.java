/*
 * A process-wide singleton that relays a remaining count to one registered listener. Setting a new
 * listener replaces the old one, and counts sent while no listener is set are dropped.
 */
package com.melnelin.vzcsd.utils;

public class HomeSuPeiUtil {
    private static HomeSuPeiUtil instance = new HomeSuPeiUtil();

    public static HomeSuPeiUtil getInstance() {
        return instance;
    }

    private EventListener eventListener;

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setRemainCount(int remain) {
        if (eventListener != null) {
            eventListener.refRemain(remain);
        }
    }

    public interface EventListener {
        void refRemain(int remain);
    }

}
