package app.session;

/**
 * The device session token that the verification requests send as DeviceToken. It is issued by a
 * device-risk service, which this build has no access to, so there is none: callers keep what they
 * have and send no DeviceToken.
 */
public class SessionManager {

    public static String getSession() {
        return null;
    }
}
