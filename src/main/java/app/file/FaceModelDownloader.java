/*
 * Makes sure a face model file is on the device, first as a bundled asset, then as any file in the
 * local model directory whose MD5 equals MODEL_MD5, and otherwise downloads it by trying queued
 * URLs one at a time. The Context-based downloadFaceModel merges caller URLs and the two default
 * URLs into a shared static queue. A caller that arrives while a download is pending only adds its
 * callback to a list keyed by MODEL_MD5, so one download answers them all. The MD5-based
 * downloadFaceModel pops the head URL, downloads it asynchronously, and on failure marks it bad
 * and recurses until the queue is empty. All state is static, and initParameters must run before
 * the retry method touches it.
 */
package app.file;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.crash.LogLevel;
import app.crash.LogManager;
import app.thread.ExecutorHolder;

import com.dtf.face.network.APICallback;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every member is static, so queues, counters and waiting callbacks are shared by all callers for
 * the life of the process.
 */
public class FaceModelDownloader {
    /**
     * 模型链接 (--start--)
     * 换模型需要一起替换模型链接和MD5
     */
    public static final String WASM_MODEL_URL = "https://cdn.example/model/pelsafen.face.android.wasm";
    public static final String DAT_MODEL_URL = "https://storage.example/model/pelsafen.face.dat";
    /**
     * A file counts as the model only when its MD5 equals this value; it is also handed to
     * FileDownloader and serves as the key for waiting callbacks.
     */
    public static final String MODEL_MD5 = "fd4ddd72c85fd5fe2913be520df32ed0";
    /** 模型链接 (--end--) */

    public static List<String> urlQueue = null;
    /**
     * An entry under MODEL_MD5 means a download is running; its list holds every callback waiting
     * on that download.
     */
    public static Map<String, CopyOnWriteArrayList<APICallback<String>>> sCallbackList = null;
    /**
     * URLs that already failed; the queueing code never adds them again.
     */
    public static List<String> badUrlList = null;
    /**
     * The URL being downloaded right now, or empty between attempts, so that it is not queued a
     * second time while in flight.
     */
    public static String currentUrl = "";
    /**
     * Attempts made in the current run; reported and reset to zero when the run ends.
     */
    public static AtomicInteger mCount = null;

    /**
     * 选择模型文件
     *
     * @param context context
     */
    public static File chooseValidFaceModel(Context context) {
        String modelDirPath = getLocalStoreDir(context);
        if (TextUtils.isEmpty(modelDirPath)) {
            return null;
        }

        // The first listed file whose content hash matches is returned whatever its name; this
        // returns null if the directory is empty, unreadable or holds no match.
        File[] files = new File(modelDirPath).listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                String md5 = IoUtils.getFileMd5(file.getAbsolutePath());
                if (!MODEL_MD5.equals(md5)) {
                    continue;
                }
                return file;
            }
        }

        return null;
    }

    /**
     * 清理模型文件
     *
     * @param context context
     */
    public static void cleanLocalModel(Context context) {
        LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "modelDownload", "status", "clean");
        // Forgets the URL that last delivered a model, then deletes everything inside the model
        // directory.
        PrefsUtils.putString("modelUrl", null);
        String modelDirPath = getLocalStoreDir(context);
        if (!TextUtils.isEmpty(modelDirPath)) {
            FileUtils.deleteDirChildren(modelDirPath);
        }
    }

    /**
     * 主动拉取模型文件，存入dtf/model下
     *
     * @param context  context
     * @param urlList  模型链接列表，优先于默认链接
     *                 如果为null，则只使用默认链接
     * @param callback 结果回调
     */
    public static void downloadFaceModel(final Context context, final List<String> urlList, boolean isOneTimePreload, final APICallback<String> callback) {
        boolean hasModel;
        // The asset is checked first, and the directory, which needs a hash of every file, is only
        // scanned when no asset exists.
        if (hasAssetFaceModel(context)) {
            hasModel = true;
        } else {
            hasModel = hasLocalFaceModel(context);
        }
        if (hasModel) {
            if (callback != null) {
                callback.onSuccess("SUCCESS");
            }
            return;
        }

        // Re-checking, merging URLs and registering the callback happen under one lock, so only
        // one caller starts a download.
        synchronized (FaceModelDownloader.class) {
            initParameters();

            // Catches a model that another thread finished between the first check and taking the
            // lock.
            if (hasLocalFaceModel(context)) {
                if (callback != null) {
                    callback.onSuccess("SUCCESS");
                }
                return;
            }
            LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "modelDownload", "status", isOneTimePreload ? "preload" : "backup");
            // 优先使用外部传递的算法模型下载链接
            if (urlList != null) {
                int i = 0;
                while (i < urlList.size()) {
                    String url = urlList.get(i);
                    String urlLowerCase = url.toLowerCase();
                    // A URL is kept only if it is non-empty, starts with http or www
                    // (case-insensitive), and is not already queued, failed before, or in
                    // progress.
                    if (!(TextUtils.isEmpty(url) || !urlLowerCase.startsWith("http") && !urlLowerCase.startsWith("www") || urlQueue.contains(url) || badUrlList.contains(url) || currentUrl.equals(url))) {
                        // Inserting at the front puts caller URLs ahead of the defaults and
                        // reverses their order: for ["a","b"] the queue starts ["b","a"].
                        urlQueue.add(0, url);
                    }
                    i++;
                }
            }
            // A download is already running, so this caller just waits on it and no second
            // download starts.
            if (sCallbackList.get(MODEL_MD5) != null) {
                if (callback != null) {
                    sCallbackList.get(MODEL_MD5).add(callback);
                }
                return;
            } else {
                CopyOnWriteArrayList<APICallback<String>> callbackArrayList = new CopyOnWriteArrayList<>();
                if (callback != null) {
                    callbackArrayList.add(callback);
                }
                // The caller that puts this entry is the one that goes on to start the download.
                sCallbackList.put(MODEL_MD5, callbackArrayList);
            }
        }

        //把wasm模型下载地址加入下载队列，排在算法提供的下载地址之前
        String wasmUrl = WASM_MODEL_URL;
        // The defaults go after caller URLs, wasm before dat: with urlList ["a"] and no failures
        // the queue becomes ["a", WASM, DAT].
        if (!urlQueue.contains(wasmUrl) && !badUrlList.contains(wasmUrl) && !currentUrl.equals(wasmUrl)){
            urlQueue.add(wasmUrl);
        }

        String datUrl = DAT_MODEL_URL;
        if (!urlQueue.contains(datUrl) && !badUrlList.contains(datUrl) && !currentUrl.equals(datUrl)) {
            // 把算法提供的模型下载地址加入下载队列
            urlQueue.add(datUrl);
        }

        final long currentTime = System.currentTimeMillis();
        // A null file name leaves naming to FileDownloader, and the result is fanned out to every
        // waiting callback.
        downloadFaceModel(MODEL_MD5, getLocalStoreDir(context), null, new APICallback<File>() {
            @Override
            public void onSuccess(File file) {
                logEnd(true);
                List<APICallback<String>> list;
                synchronized (FaceModelDownloader.class) {
                    // Removing the entry under the lock ends the run, so the next caller starts a
                    // fresh download; callbacks then run outside the lock.
                    list = sCallbackList.remove(MODEL_MD5);
                }
                if (list != null) {
                    for (APICallback<String> cb : list) {
                        cb.onSuccess("SUCCESS");
                    }
                }
            }

            @Override
            public void onError(String subErrorCode, String subErrorMessage, String originalResponse) {
                logEnd(false);
                List<APICallback<String>> list;
                synchronized (FaceModelDownloader.class) {
                    list = sCallbackList.remove(MODEL_MD5);
                }
                if (list != null) {
                    for (APICallback<String> cb : list) {
                        cb.onError(subErrorCode, subErrorMessage, originalResponse);
                    }
                }
            }

            // Logs the total time and attempt count, then resets both, so URLs left over do not
            // carry into the next run.
            public void logEnd(boolean result) {
                LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "modelDownload", "status", "total", "result", result ? "1" : "0",
                        "cost", "" + (System.currentTimeMillis() - currentTime), "count", "" + mCount.get());
                mCount.set(0);
                urlQueue.clear();
            }
        });
    }

    /**
     * 主动拉取模型文件的异步调用
     *
     * @param context  context
     * @param urlList  模型链接列表，优先于默认链接
     *                 如果为null，则只使用默认链接
     * @param callback 结果回调
     */
    public static void downloadFaceModelAsync(final Context context, final List<String> urlList, final boolean isOneTimePreload, final APICallback<String> callback) {
        // Moves the asset check, the directory hashing and the download start off the caller's
        // thread.
        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                downloadFaceModel(context, urlList, isOneTimePreload, callback);
            }
        });
    }

    /**
     * 获取模型文件存储的文件夹路径
     *
     * @param context context
     * @return 路径
     */
    public static String getLocalStoreDir(Context context) {
        // Null means no model directory, which makes both callers above report no local model.
        if (context == null) {
            return null;
        }
        String mFaceModelDir = FileUtils.getFilePath(context);
        if (mFaceModelDir != null) {
            // The directory is created on every call, so it exists before it is listed or written
            // to.
            mFaceModelDir = mFaceModelDir + File.separator + "dtf" + File.separator + "model";
            FileUtils.mkDir(new File(mFaceModelDir));
            return mFaceModelDir;
        }
        return null;
    }

    public static boolean hasAssetFaceModel(Context context) {
        boolean mHasModelFlag = false;
        try {
            // Only existence matters: a successful open yields true, and any failure, including a
            // missing asset, yields false.
            AssetFileDescriptor afd = context.getAssets().openFd("pelsafen.face.dat");
            if (afd != null) {
                mHasModelFlag = true;
                afd.close();
            }
        } catch (Throwable th) {
            Log.getStackTraceString(th);
        }
        return mHasModelFlag;
    }

    public static boolean hasLocalFaceModel(Context context) {
        return chooseValidFaceModel(context) != null;
    }

    /**
     * This uses the same class monitor as the block in downloadFaceModel; it only fills fields
     * that are null and never resets them.
     */
    public synchronized static void initParameters() {
        if (urlQueue == null) {
            urlQueue = new CopyOnWriteArrayList<>();
        }
        if (mCount == null) {
            mCount = new AtomicInteger(0);
        }
        if (sCallbackList == null) {
            sCallbackList = new ConcurrentHashMap<>();
        }
        if (badUrlList == null) {
            badUrlList = new CopyOnWriteArrayList<>();
        }
    }

    /**
     * 带重试的模型下载
     *
     * @param md5      算法模型的MD5值
     * @param saveDir  保存文件的路径
     * @param fileName 希望的保存文件名
     * @param callback 回调
     */
    public static void downloadFaceModel(final String md5, final String saveDir, final String fileName, final APICallback<File> callback) {
        // An empty queue ends the retry chain, either because every URL failed or because none was
        // queued.
        if (urlQueue.size() == 0) {
            if (callback != null) {
                callback.onError("RETRY-OVER", null, null);
            }
            return;
        }
        mCount.incrementAndGet();
        final long startTime = System.currentTimeMillis();
        // Each attempt takes one URL off the head of the queue, so the chain always ends.
        currentUrl = urlQueue.remove(0);
        LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "modelDownload", "status", "start", "url", currentUrl, "left", "" + urlQueue.size());
        FileDownloader.downloadFileAsync(currentUrl, saveDir, fileName, md5, 0, new APICallback<Pair<File, String>>() {
            @Override
            public void onSuccess(Pair<File, String> pair) {
                if (pair != null) {
                    final String lowerCase;
                    if (pair.second != null) {
                        lowerCase = pair.second.toLowerCase();
                    } else {
                        lowerCase = "";
                    }
                    // A returned URL string is saved as "modelUrl", the same preference that
                    // cleanLocalModel clears.
                    if (lowerCase.startsWith("http") || lowerCase.startsWith("www")) {
                        PrefsUtils.putString("modelUrl", pair.second);
                        // With no callback this path is routed to onError, which marks the URL bad
                        // and moves on to the next one.
                        if (callback == null) {
                            onError("MD5-ERROR", "Rename MD5 error", null);
                            return;
                        }
                        callback.onSuccess(pair.first);
                    } else if (callback != null) {
                        callback.onSuccess(pair.first);
                    }
                    logEnd(true, null);
                    // Cleared after logEnd because that log line records currentUrl.
                    currentUrl = "";
                    return;
                }
                // A null result counts as a failed attempt.
                onError("NULL-PARAMS", "Null file", null);
            }

            @Override
            public void onError(String subErrorCode, String subErrorMessage, String originalResponse) {
                logEnd(false, subErrorCode + "-" + subErrorMessage + "-" + originalResponse);
                // For the queue [A, WASM, DAT], a failure on A makes badUrlList [A] and the
                // recursive call then tries WASM.
                if (!badUrlList.contains(currentUrl)) {
                    badUrlList.add(currentUrl);
                }
                currentUrl = "";
                downloadFaceModel(md5, saveDir, fileName, callback);
            }

            // Logs one attempt, timed from that attempt's own startTime.
            public void logEnd(boolean result, String msg) {
                LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "modelDownload", "status", "end", "url", currentUrl,
                        "result", result ? "1" : "0", "msg", (msg == null) ? "" : msg, "totalCost", "" + (System.currentTimeMillis() - startTime));
            }
        });
    }
}
