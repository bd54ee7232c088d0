// Stand-in for Agora RTC 4.x: settings for the server-side content check of a video stream.
package io.agora.rtc2.video;

public class ContentInspectConfig {
    public static class ContentInspectModule {
        public int type;
        public int interval;
    }

    public String extraInfo;
    public int moduleCount;
    public ContentInspectModule[] modules = {new ContentInspectModule()};
}
