package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The one background executor of the face-verification code (downloads, log files, uploads).
 */
public class ExecutorHolder {

    public static ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "dtf-worker");
            thread.setDaemon(true);
            return thread;
        }
    });
}
