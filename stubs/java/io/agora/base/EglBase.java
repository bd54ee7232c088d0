// Stand-in for Agora RTC 4.x: an EGL base. There is no EGL display on this JVM, so its context is
// only a handle that TextureBufferHelper accepts.
package io.agora.base;

public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    public Context getEglBaseContext() {
        return context;
    }
}
