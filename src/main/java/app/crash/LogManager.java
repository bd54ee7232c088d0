/*
 * Collects events into records, buffers them in memory under the current log name, and sends them
 * for upload in batches. It can also write each record to a file in the cache directory. The
 * singleton's session flow is: initSDK sets up device fields and an optional file log and uploads
 * leftovers; init with a zimId switches to batch mode; zimEnd flushes and returns to per-event
 * upload. The record, cache and upload paths share currentLogName, a millisecond-timestamp string
 * that changes after every non-history upload. Files older than that name that are no longer
 * buffered are re-read and uploaded as history. Context must be set through initSDK or init before
 * any file-based step runs.
 */
package app.crash;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import baseverify.EventRecorder;
import baseverify.VerifyHub;

import app.thread.ExecutorHolder;

import app.file.Base64Util;
import app.file.DeviceInfoUtils;
import app.file.FileUtils;

import app.pack.LogPackager;
import app.verify.VerifyRouter;

import com.alibaba.fastjson.JSONObject;
import com.dtf.face.api.IDTCrashCallback;
import com.dtf.face.network.APICallback;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogManager implements EventRecorder {

    /**
     * Created eagerly; recordException also reaches the manager through getInstance.
     */
    public static LogManager instance = new LogManager();

    public static LogManager getInstance() {
        return instance;
    }

    public Context context;
    public String zimId;
    /**
     * Default value that initDeviceInfo restores when it gets no app version.
     */
    public String publicParam = "JTdCJTdE";
    /**
     * Set on a background thread from whether the log directory exists. When true, every cached
     * record is also appended to a file.
     */
    public static boolean fileLogEnabled = false;
    /**
     * When true, every recorded event forces an upload of the buffer right away. When false,
     * records wait until batchSize is reached or flush is called.
     */
    public boolean autoUpload = true;

    /**
     * 用户全局维护
     */
    public String sessionId;
    public String phoneType;
    public String osVersion;
    public String netType;
    public String language;
    public String screenMetrix;

    /**
     * 过程维护
     */
    public String initTraceId;
    public String verifyTraceId;
    public String ocrTraceId;

    /**
     * 分批上传
     */

    // 发送到服务器的缓冲区
    public Map<String, List<String>> pendingLogs = new ConcurrentHashMap<>();
    // 当前获取到的用户日志的文件名
    public String currentLogName = "";
    /**
     * Whether this directory exists under the cache dir is the lasting on switch for file logging.
     * closedLogDir marks the off state.
     */
    public static String logDir = "/dtf_log/";

    public static String closedLogDir = "/dtf_log_close/";

    /**
     * Holds one count_ marker directory per history-upload attempt; countCacheFiles counts these
     * markers.
     */
    public static String countDir = "/dtf_log_count/";
    public String logDirAbsolutePath;

    /**
     * In batch mode the 10th buffered record triggers an upload. History files are also sent in
     * chunks of this size.
     */
    public static final int batchSize = 10;
    /**
     * trimLogDir starts deleting once the directory holds at least 1048576 bytes. It stops once
     * the total falls below midFileSize, which is 524288 bytes.
     */
    private static final int maxFileSize = 1024 * 1024;
    private static final int midFileSize = 512 * 1024;

    /**
     * Lets initSDK attempt the history upload only the first time it runs on this instance.
     */
    public boolean historyChecked = false;

    /**
     * Trace IDs are cleared before the upload, but the buffered records already contain them, so
     * only later records lose them. The forced upload also switches to a new log name.
     */
    public void flush() {
        synchronized (LogManager.class) {
            resetUUID();
            List<String> logs = pendingLogs.get(currentLogName);
            uploadLogs(logs, currentLogName, true, false, null);
        }
    }


    /**
     * Makes the directories match fileLogEnabled. The file work runs on the executor, so this
     * returns before the directories change.
     */
    public void initLogEnv(){
        File cacheDir = context.getCacheDir();
        final File closedLogDirFile = new File(cacheDir, closedLogDir);
        final File logDirFile = new File(cacheDir, logDir);
        if(fileLogEnabled) {
            // 创建dtf_log目录，删除dtf_log_close 目录
            if(!logDirFile.exists() || closedLogDirFile.exists()){
                ExecutorHolder.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.deleteDir(closedLogDirFile);
                        FileUtils.mkDir(logDirFile);
                    }
                });
            }

            // 清空工程目录下dtf_log_count文件夹
            File countCachedir = new File(context.getCacheDir(), countDir);
            // Removing the markers resets the count that keeps initSDK's history upload to fewer
            // than 3 attempts.
            if(countCachedir.exists() && countCachedir.isDirectory()){
                ExecutorHolder.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.deleteDirChildren(countCachedir.getAbsolutePath());
                    }
                });
            }
        }else{
            // 删除dtf_log目录，创建dtf_log_close目录
            if(!closedLogDirFile.exists() || logDirFile.exists()){
                ExecutorHolder.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.deleteDir(logDirFile);
                        FileUtils.mkDir(closedLogDirFile);
                    }
                });
            }
        }
    }

    public void setVerifyUUID(String verifyUUID) {
        verifyTraceId = verifyUUID;
    }

    public void setInitUUID(String initUUID) {
        initTraceId = initUUID;
    }

    /**
     * A second OCR run is appended after a '#', so "a" followed by "b" gives "a#b" until resetUUID
     * clears it.
     */
    public void setOcrUUID(String ocrUUID) {
        if (ocrTraceId == null) {
            ocrTraceId = ocrUUID;
        } else {
            // 二次ocr
            ocrTraceId += "#";
            ocrTraceId += ocrUUID;
        }
    }

    public void resetUUID() {
        initTraceId = null;
        verifyTraceId = null;
        ocrTraceId = null;
    }

    /**
     * publicParam becomes the Base64 form of a JSON object holding appVersion under the key
     * packageName. The device fields read here are copied into every record.
     */
    private void initDeviceInfo(String appVersion) {
        if (appVersion != null) {
            JSONObject extParam = new JSONObject();
            extParam.put("packageName", appVersion);
            publicParam = Base64Util.base64Encode(extParam.toJSONString());
        } else {
            publicParam = "JTdCJTdE";
        }
        phoneType = Build.FINGERPRINT;
        osVersion = String.valueOf(Build.VERSION.SDK_INT);
        screenMetrix = DeviceInfoUtils.getDisplayMetrix(context);
        language = DeviceInfoUtils.getMobileLan();
    }

    /**
     * sessionId is created only once and kept across later init calls. A non-null zimId turns off
     * per-event upload.
     */
    public void init(Context context, String zimId) {
        this.context = context;
        this.zimId = zimId;
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = UUID.randomUUID().toString().replace("-", "");
        }
        netType = DeviceInfoUtils.getNetworkType(context) + "|" + DeviceInfoUtils.getOperatorName(context);
        if (zimId != null) {
            autoUpload = false;
        }

        resetUUID();

        if (zimId == null) {
            // With file logging off, records left from before are forced out now. With it on, they
            // stay buffered, since a copy is also kept on disk.
            uploadLogs(pendingLogs.get(currentLogName), currentLogName, !fileLogEnabled, false, null);
        }
    }

    /**
     * Must follow an init that had a zimId, because flush sends the records buffered in batch
     * mode.
     */
    public void zimEnd() {
        flush();
        autoUpload = true;
    }

    /**
     * Runs on the executor, so fileLogEnabled and logDirAbsolutePath may still be unset while
     * initSDK's later steps run. Records cached before then are not written to a file.
     */
    public void initNeedFileLog() {
        ExecutorHolder.executor.submit(new Runnable() {
            @Override
            public void run() {
                File fileLogEnable = new File(context.getCacheDir(), logDir);
                fileLogEnabled = fileLogEnable.exists();
                File f = new File(context.getCacheDir(), logDir);
                logDirAbsolutePath = f.getAbsolutePath();
                if (fileLogEnabled) {
                    if (!f.exists()) {
                        f.mkdir();
                    } else {
                        trimLogDir();
                    }
                }
            }
        });
    }

    /**
     * Order matters. Leftovers under the old name are uploaded as history, so the name does not
     * change there. A fresh timestamp name is then set before init.
     */
    public void initSDK(Context context, String appVersion) {
        VerifyHub.eventRecorder = this;
        this.context = context;
        initDeviceInfo(appVersion);
        initNeedFileLog();
        uploadLogs(pendingLogs.get(currentLogName), currentLogName, true, true, null);
        // All names are millisecond timestamps of equal digit length, so comparing them as strings
        // keeps time order. uploadHistoryFileLog and trimLogDir rely on that.
        currentLogName = Long.toString(System.currentTimeMillis());
        init(context, null);
        if(!historyChecked){
            // Each history attempt adds one marker, so history upload is tried only while fewer
            // than 3 markers exist.
            if (countCacheFiles() < 3) {
                uploadHistoryFileLog();
            }
        }
        historyChecked = true;
    }

    /**
     * A missing count directory makes listFiles return null, which counts as 0.
     */
    private int countCacheFiles() {
        File dir = new File(context.getCacheDir(), countDir);
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.startsWith("count");
            }
        };
        File[] files = dir.listFiles(filter);
        return files == null ? 0 : files.length;
    }

    public void recordException(Throwable e) {
        // The full stack trace becomes the value of the "exception" parameter.
        getInstance().recordEvent(LogLevel.LOG_ERROR, "FaceVerify", "exception", Log.getStackTraceString(e));
    }

    @Override
    public void recordDTEvent(String key, String... params) {
        recordEvent(LogLevel.LOG_ERROR, key, params);
    }

    public void recordEvent(LogLevel level, String key, String... params) {
        synchronized (LogManager.class) {
            recordInternal(level, null, key, params);
        }
    }

    /**
     * Records one event whose zimId fields carry newZimId instead of the manager's zimId. The
     * empty varargs array still has an even length, so only trace IDs go into extParam.
     */
    public void recordEventCustomZimId(final String newZimId) {
        synchronized (LogManager.class) {
            recordInternal(LogLevel.LOG_ERROR, newZimId, "customZimId");
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * The zimId is chosen in order: the argument, then the zimId field, then sessionId. params are
     * read as key/value pairs, and extParam4 is flattened into "k=v" entries joined by '^'. The
     * record is buffered, then an upload is attempted.
     */
    private void recordInternal(LogLevel level, String newZimId, String key, String... params) {
        EventRecord record = new EventRecord();
        record.setLogLevel("1");
        record.setActionName(key);
        record.setSessionId(sessionId);
        record.setPhoneType(phoneType);
        record.setOsVersion(osVersion);
        record.setNetType(netType);
        record.setLanguage(language);
        record.setScreenMetrix(screenMetrix);
        if (newZimId == null) {
            newZimId = zimId;
        }
        if (TextUtils.isEmpty(newZimId)) {
            newZimId = sessionId;
        }
        record.setExtParam1(newZimId);
        record.setExtParma2("0");
        record.setExtParam3("0");
        Map<String, String> extParam4 = new HashMap<>();
        // An odd count drops all params and leaves extParam out. For example, ("step","start")
        // becomes {"step":"start"} plus any trace IDs, encoded in Base64.
        if (params != null && params.length % 2 == 0) {
            JSONObject param1 = new JSONObject();
            for (int i = 0; i < params.length - 1; i += 2) {
                param1.put(params[i], params[i+1]);
            }
            if (initTraceId != null) {
                param1.put("initTraceID", initTraceId);
            }
            if (ocrTraceId != null) {
                param1.put("ocrTraceID", ocrTraceId);
            }
            if (verifyTraceId != null) {
                param1.put("verifyTraceID", verifyTraceId);
            }
            String extStr = Base64Util.base64Encode(param1.toJSONString());
            extParam4.put("extParam", extStr);
        }
        extParam4.put("logType", "BI_C_V1");
        extParam4.put("publicParam", publicParam);
        extParam4.put("zimId", newZimId);
        extParam4.put("uiVersion", "992");
        extParam4.put("uploadLog", "true");
        extParam4.put("productName", "faceverfy");
        extParam4.put("logPlanId", "DTF_FACE_LOGPLAN_V1");
        extParam4.put("logModelVersion", "V1.0");
        extParam4.put("zid", "NONE");
        extParam4.put("bistoken", "1234");
        extParam4.put("bioType", "facedetect");
        extParam4.put("keepUploadPage", "1");
        extParam4.put("sceneId", "DtfID+Dtf+certify+face");

        final StringBuilder sb = new StringBuilder();
        // HashMap iteration order is unspecified, so the order of the entries in the string is not
        // fixed.
        for (Map.Entry<String, String> entry : extParam4.entrySet()) {
            final String k = entry.getKey();
            String v = entry.getValue();
            sb.append(k).append("=").append(v).append("^");
        }
        String extParam4Str = sb.toString();
        // Strips the separator left after the last entry.
        if (extParam4Str.endsWith("^")) {
            extParam4Str = extParam4Str.substring(0, extParam4Str.length() - 1);
        }
        record.setExtParam4(extParam4Str);

        cacheRecord(record.toString());
        List<String> sameLogNameCache = pendingLogs.get(currentLogName);
        // When autoUpload is true this sends the buffer at once. Otherwise it sends only once 10
        // records have built up.
        uploadLogs(sameLogNameCache, currentLogName, autoUpload, false, null);
    }

    /**
     * Sums file sizes and, if the total reaches 1 MiB, deletes files in name order, oldest
     * timestamp first. For example, with 1.2 MiB in total, deleting a 300 KiB file leaves 0.9 MiB,
     * which is still not below 512 KiB, so deletion goes on.
     */
    private void trimLogDir() {
        if(TextUtils.isEmpty(logDirAbsolutePath)){
            return;
        }
        File logDirFile = new File(logDirAbsolutePath);
        if(!logDirFile.exists()){
            return;
        }
        List<String> files = new ArrayList<String>();
        int totalSize = 0;
        for(String file : logDirFile.list()){
            File f = new File(logDirAbsolutePath, file);
            totalSize += f.length();
            files.add(file);
        }

        if(totalSize < maxFileSize){
            return;
        }

        Collections.sort(files);
        for(String input : files){
            File inputFile = new File(logDirAbsolutePath, input);
                if(inputFile.exists()) {
                long deleteedSize = inputFile.length();
                FileUtils.deleteFile(inputFile);
                totalSize -= deleteedSize;
            }
            if(totalSize < midFileSize){
                return;
            }
        }
    }

    /**
     * The in-memory list is created on the first record for a name. The file copy is written
     * asynchronously to a file named after the same log name.
     */
    private void cacheRecord(final String record) {
        if (pendingLogs.containsKey(currentLogName) && pendingLogs.get(currentLogName) != null) { // 获取到值
            pendingLogs.get(currentLogName).add(record);
        } else {
            List<String> batch = new CopyOnWriteArrayList<>();
            batch.add(record);
            pendingLogs.put(currentLogName, batch);
        }

        if (fileLogEnabled) {
            // The target file is fixed before the task is queued, so a later rename of
            // currentLogName does not redirect this line.
            final File logFile = new File(logDirAbsolutePath, currentLogName);
            synchronized (LogManager.class) {
                ExecutorHolder.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.writeLine(logFile, record);
                    }
                });
            }
        }
    }

    /**
     * Sends when the list is non-null and either has at least batchSize entries or forceUpload is
     * set; an empty list returns. A successful upload deletes the file named in the callback from
     * the log directory and notifies crashCallback. An error only notifies it.
     */
    private void uploadLogs(List<String> logs, final String logName, boolean forceUpload, boolean isHistory, final IDTCrashCallback crashCallback) {
        if (logs != null && (logs.size() >= batchSize || forceUpload)) {
            if (logs.size() <= 0) {
                return;
            }
            Map<String, Object> param = LogPackager.packageLogs(logs, logName, new APICallback<String>() {
                @Override
                public void onSuccess(String fileName) {
                    FileUtils.deleteFile(logDirAbsolutePath + File.separator + fileName);
                    if (crashCallback != null) {
                        crashCallback.onSuccess();
                    }
                }

                @Override
                public void onError(String code, String msg, String apdid) {
                    if (crashCallback != null) {
                        crashCallback.onError();
                    }
                }
            });

            // The send does not wait for the result, so the steps below always run. The buffered
            // copy is dropped at once, while the disk copy stays until success deletes it.
            VerifyRouter.getInstance().zimUploadLog(param, (APICallback) param.get("callback"));
            // History uploads belong to older names, so they leave the current name unchanged.
            if (!isHistory) {
                currentLogName = Long.toString(System.currentTimeMillis());
            }
            pendingLogs.remove(logName);
        }
    }

    /**
     * Each call adds one uniquely named count_<millis> marker.
     */
    private void createCountDir() {
        File cacheDir = context.getCacheDir();
        File f = new File(cacheDir, countDir);
        if (!f.exists()) {
            f.mkdir();
        }
        File sessionF = new File(f.getAbsolutePath() + "/count_" + System.currentTimeMillis());
        sessionF.mkdir();
    }

    /**
     * Runs on the executor and records an attempt marker first. A file is sent only if its name
     * sorts before currentLogName and has no in-memory buffer.
     */
    public void uploadHistoryFileLog() {
        ExecutorHolder.executor.submit(new Runnable() {
            @Override
            public void run() {
                createCountDir();
                File f = new File(logDirAbsolutePath);
                String[] list = f.list();
                if (list != null) {
                    for (String item : list) {
                        if (item.compareTo(currentLogName) < 0 && !pendingLogs.containsKey(item)) {    // 未上传
                            uploadLogFile(item);
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the file's lines and sends them in forced chunks of batchSize. For example, 23 lines
     * go as [0,10), [10,20) and [20,23).
     */
    private void uploadLogFile(String logName) {
        File f = new File(logDirAbsolutePath, logName);
        List<String> logs = FileUtils.fileToList(f);
        int idx = 0;
        while (idx < logs.size()) {
            List<String> cache = idx + batchSize < logs.size() ? logs.subList(idx, idx + batchSize) : logs.subList(idx, logs.size());
            uploadLogs(cache, logName, true, true, null);
            idx += batchSize;
        }
    }

    /**
     * Works like flush but keeps the trace IDs and reports the upload result to crashCallback. If
     * nothing is buffered, the callback is not called.
     */
    public void reportCrash(IDTCrashCallback crashCallback) {
        synchronized (LogManager.class) {
            List<String> logs = pendingLogs.get(currentLogName);
            uploadLogs(logs, currentLogName, true, false, crashCallback);
        }
    }
}
