/*
 * Downloads a URL over HTTP GET into a file under a target directory, with retries and an optional
 * MD5 check, and gives back a Pair of the file (null on failure) and a text that is a path, the
 * URL or an error code. downloadFile does the blocking work. downloadFileAsync runs it on
 * ExecutorHolder.executor and uses the shared pendingDownloads map, so that concurrent requests
 * for one URL start a single download and all wait on its result. downloadFileSync reduces the
 * result to a boolean.
 */
package app.file;

import android.text.TextUtils;
import android.util.Pair;

import com.dtf.face.network.APICallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.thread.ExecutorHolder;
import app.crash.LogManager;

public class FileDownloader {

    // 正在下载的 url 及其等待的回调列表
    public static Map<String, CopyOnWriteArrayList<APICallback<Pair<File, String>>>>
            pendingDownloads = new ConcurrentHashMap<>();

    /**
     * Returns null when the URL or directory is empty. Otherwise the second value tells the
     * outcome: the absolute path for a file already on disk, the URL after a fresh download,
     * "MD5-ERROR" or "RETRY-OVER".
     */
    public static Pair<File, String> downloadFile(String urlStr, String targetPath,
                                                  String fileName, String fileMd5, int retry) {
        if (TextUtils.isEmpty(urlStr) || TextUtils.isEmpty(targetPath)) {
            return null;
        }
        // The file is named from the URL bytes through Base64Util.getMd5, so the same URL maps to
        // the same name and the existence check below finds an earlier download.
        if (TextUtils.isEmpty(fileName)) {
            fileName = Base64Util.getMd5(urlStr.getBytes());
        }
        File file = new File(targetPath + File.separator + fileName);
        // An existing file is returned as is, with no network access and no MD5 check.
        if (file.exists()) {
            return new Pair<>(file, file.getAbsolutePath());
        }

        // 首次下载之外最多重试 retry 次
        int i = -1;
        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection conn = null;
        // Attempts run while i < retry, starting from -1. With retry 2 it tries at i = -1, 0 and
        // 1, so three times. With retry 0 it tries once, and a failure gives RETRY-OVER.
        while (i < retry) {
            try {
                File directory = new File(targetPath);
                if (!directory.exists()) {
                    FileUtils.mkDir(directory);
                }
                URL url = new URL(urlStr);
                conn = (HttpURLConnection)url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                conn.setRequestProperty("Charset", "UTF-8");
                conn.connect();
                file = new File(targetPath + File.separator + fileName);
                url.openConnection();
                is = new BufferedInputStream(conn.getInputStream());
                os = new FileOutputStream(file);
                byte [] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                // A mismatch deletes the file and returns at once without using the remaining
                // retries. The comparison is a case-sensitive String.equals against
                // Base64Util.getFileMd5.
                if (!TextUtils.isEmpty(fileMd5)) {
                    String fileMD5 = Base64Util.getFileMd5(file.getAbsolutePath());
                    if (fileMd5.equals(fileMD5)) {
                        return new Pair<>(file, urlStr);
                    } else {
                        FileUtils.deleteFile(file);
                        return new Pair<>(null, "MD5-ERROR");
                    }
                } else {
                    return new Pair<>(file, urlStr);
                }
            } catch (Throwable e) {
                LogManager.getInstance().recordException(e);
                FileUtils.deleteFile(file);
                i++;
                if (i >= retry) {
                    return new Pair<>(null, "RETRY-OVER");
                }
            } finally {
                // Runs after every attempt, including the returns inside try, so streams and the
                // connection are released before the next loop or the return.
                try {
                    if (is != null)
                        is.close();
                    if (os != null)
                        os.close();
                } catch (Throwable e) {
                    LogManager.getInstance().recordException(e);
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return new Pair<>(file, file.getAbsolutePath());
    }

    public static void downloadFileAsync(final String urlStr, final String targetPath,
                                         final String fileName, final String fileMd5, final int retry,
                                         final APICallback<Pair<File, String>> callback) {
        if (TextUtils.isEmpty(urlStr) || TextUtils.isEmpty(targetPath)) {
            if (callback != null) {
                callback.onError("NULL-PARAMS", null, null);
            }
            return;
        }
        // Lookup and insert share one lock, so two callers for the same URL cannot both start a
        // download. A later caller only appends its callback, even if its path, name, MD5 or retry
        // differ, and gets the first caller's result.
        synchronized (FileDownloader.class) {
            CopyOnWriteArrayList<APICallback<Pair<File, String>>>
                    pendingCallbacks = pendingDownloads.get(urlStr);
            if (pendingCallbacks != null) {
                if (callback != null) {
                    pendingDownloads.get(urlStr).add(callback);
                }
                return;
            } else {
                pendingCallbacks = new CopyOnWriteArrayList<>();
                if (callback != null) {
                    pendingCallbacks.add(callback);
                }
                pendingDownloads.put(urlStr, pendingCallbacks);
            }
        }
        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(targetPath + File.separator + fileName);
                Pair<File, String> pair = new Pair<>(file, file.getAbsolutePath());
                // The reported error stays UNKNOWN when downloadFile returned null; otherwise it
                // takes the Pair's second value.
                String error = "UNKNOWN";
                if (!file.exists()) {
                    pair = downloadFile(urlStr, targetPath, fileName, fileMd5, retry);
                    if (pair != null) {
                        file = pair.first;
                        error = pair.second;
                    } else {
                        file = null;
                    }
                }

                // The entry is removed under the same lock used to register it. A caller therefore
                // either joins before this point and is notified here, or finds no entry and
                // starts a new download. Callbacks run on the executor thread with the lock held.
                synchronized (FileDownloader.class) {
                    CopyOnWriteArrayList<APICallback<Pair<File, String>>>
                            pendingCallbacks = pendingDownloads.remove(urlStr);
                    if (file != null) {
                        for (APICallback<Pair<File, String>> cb : pendingCallbacks) {
                            cb.onSuccess(pair);
                        }
                    } else {
                        for (APICallback<Pair<File, String>> cb : pendingCallbacks) {
                            cb.onError(error, error, null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Blocks the caller. It is true only when a non-null file came back, so empty arguments,
     * MD5-ERROR and RETRY-OVER all give false.
     */
    public static boolean downloadFileSync(String urlStr, String targetPath,
                                           String fileName, String fileMd5, int retry) {
        Pair<File, String> pair = downloadFile(urlStr, targetPath, fileName, fileMd5, retry);
        return pair != null && pair.first != null;
    }
}
