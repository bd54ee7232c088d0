// Stand-in for the face-beauty SDK's online licence check: the licence stays in force: no licence
// exists for this build, so every request is refused (HTTP 401) and beauty stays off.
package network;

public class NetworkAuth {
    private static final NetworkAuth INSTANCE = new NetworkAuth();

    public interface AuthCallback {
        void onAuthSuccess();

        void onAuthResult(int code, String result);
    }

    public static NetworkAuth getInstance() {
        return INSTANCE;
    }

    public void authorize(String appKey, String node, AuthCallback callback) {
        callback.onAuthResult(401, "unauthorized");
    }
}
