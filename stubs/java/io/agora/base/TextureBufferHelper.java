// Stand-in for Agora RTC 4.x: runs tasks on its own thread, waiting for each one. The real helper
// also owns a GL context on that thread; there is no GL here, so tasks get none.
package io.agora.base;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextureBufferHelper {
    private final ExecutorService executor;
    private volatile Thread thread;

    private TextureBufferHelper(String threadName) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            thread = new Thread(runnable, threadName);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static TextureBufferHelper create(String threadName, EglBase.Context sharedContext) {
        return new TextureBufferHelper(threadName);
    }

    public <V> V invoke(Callable<V> callable) {
        try {
            if (Thread.currentThread() == thread) {
                return callable.call();
            }
            return executor.submit(callable).get();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void dispose() {
        executor.shutdown();
    }
}
