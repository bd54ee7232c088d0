// Stand-in for the face-verification SDK (com.dtf): one line of its behaviour log. toString gives the
// fields joined by ',', the action name being the 16th (index 15), as the log upload reads it.
package com.dtf.face.config;

/**
 * Commas inside a field become spaces and a null field becomes empty, so toString always gives 21
 * fields separated by 20 commas, whatever the setters were given.
 */
public class RecordBase {
    private String magic, logTime, clientId, clientVersion, logVersion, actionId, bizType, logType, appId;
    private String logLevel, sessionId, phoneType, osVersion, netType, language, actionName, screenMetrix;
    private String extParam1, extParma2, extParam3, extParam4;

    public void setMagic(String magic) {
        this.magic = magic;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setLogVersion(String logVersion) {
        this.logVersion = logVersion;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setScreenMetrix(String screenMetrix) {
        this.screenMetrix = screenMetrix;
    }

    public void setExtParam1(String extParam1) {
        this.extParam1 = extParam1;
    }

    public void setExtParma2(String extParma2) {
        this.extParma2 = extParma2;
    }

    public void setExtParam3(String extParam3) {
        this.extParam3 = extParam3;
    }

    public void setExtParam4(String extParam4) {
        this.extParam4 = extParam4;
    }

    @Override
    public String toString() {
        String[] fields = {magic, logTime, clientId, clientVersion, logVersion, actionId, bizType, logType, appId,
                logLevel, sessionId, phoneType, osVersion, netType, language, actionName, screenMetrix,
                extParam1, extParma2, extParam3, extParam4};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(fields[i] == null ? "" : fields[i].replace(',', ' '));
        }
        return sb.toString();
    }
}
