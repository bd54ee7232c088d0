/*
 * Reads feature switches from the client configuration's extra parameters, falling back to
 * defaults or to values persisted through PrefsUtils. setNeedBackupUrl mirrors the backup-url flag
 * into preferences so getNeedBackupUrl can answer without a config object. forceModelDownload
 * keeps the last seen value there to detect changes.
 */
package app.file;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.Coll;

import java.util.ArrayList;
import java.util.List;

public class ClientConfigs {

    /**
     * 是否需要备份 url
     *
     * @return 支持则 true
     */
    public static boolean getNeedBackupUrl() {
        // Any stored value other than "0" counts as enabled, and the default of "1" gives true
        // when nothing is stored.
        return !"0".equals(PrefsUtils.getString("NEED_BACKUP_URL", "1"));
    }


    /**
     * @return 是否开启日志上报
     */
    public static boolean enableFileLog(AndroidClientConfig clientConfig) {
        JSONObject clientExtParams = clientConfig.clientExtParams;
        Integer loguploadValue = null;
        if (clientExtParams != null) {
            // The extra-parameter value wins, the Coll value is used only when that key is absent,
            // and only an exact 1 enables logging.
            loguploadValue = clientExtParams.getInteger("LOG_UPLOAD");
        }
        Coll coll = clientConfig.getColl();
        if (loguploadValue == null && coll != null) {
            loguploadValue = coll.logUpload;
        }
        return loguploadValue != null && loguploadValue == 1;
    }


    /**
     * 是否强制更新模型文件
     */
    public static boolean forceModelDownload(AndroidClientConfig config) {
        JSONObject clientExtParams = config.clientExtParams;
        if (clientExtParams == null) {
            return false;
        }
        String forceModelDownload = clientExtParams.getString("FORCE_MODEL_DOWNLOAD");

        // Returns true once per new value: given "v2" with "v1" stored, it stores "v2" and returns
        // true, and a later call with "v2" returns false.
        if (forceModelDownload != null && !forceModelDownload.equals(PrefsUtils.getString("FORCE_MODEL_DOWNLOAD", null))) {
            PrefsUtils.putString("FORCE_MODEL_DOWNLOAD", forceModelDownload);

            return true;
        }
        return false;
    }

    /**
     * 获取模型下载列表
     *
     * @return 模型下载列表
     */
    public static List<String> getModelFiles(AndroidClientConfig config) {
        if (config == null || config.clientExtParams == null) {
            return null;
        }

        String modelFilesStr = config.clientExtParams.getString("MODEL_FILES");

        if (!TextUtils.isEmpty(modelFilesStr)) {
            try {
                // Parsed as an untyped ArrayList, so element types follow the JSON, and a
                // malformed string yields null just like a missing one.
                return JSON.parseObject(modelFilesStr, ArrayList.class);
            } catch (Throwable t) {
                return null;
            }
        }

        return null;
    }


    /**
     * 是否启用环境优先级
     *
     * @return 是否启用环境优先级
     */
    public static boolean enableEnvPriority(AndroidClientConfig config) {
        JSONObject clientExtParams = config.clientExtParams;
        if (clientExtParams == null) {
            return true;
        }
        String enableEnvPriority = clientExtParams.getString("ENABLE_ENV_PRIORITY");
        if (TextUtils.isEmpty(enableEnvPriority)) {
            // 默认开启
            return true;
        } else {
            // Only the exact string "0" disables, and any other non-empty value enables.
            return !"0".equals(enableEnvPriority);
        }
    }

    /**
     * 是否需要备份 url
     */
    public static void setNeedBackupUrl(AndroidClientConfig config) {
        if (config == null) {
            return;
        }
        // Without extra parameters the stored flag is left as it is; with them, a missing key
        // stores null.
        if (config.clientExtParams != null) {
            if (config.clientExtParams.containsKey("NEED_BACKUP_URL")) {
                PrefsUtils.putString("NEED_BACKUP_URL", config.clientExtParams.getString("NEED_BACKUP_URL"));
            } else {
                PrefsUtils.putString("NEED_BACKUP_URL", null);
            }
        }
    }
}
