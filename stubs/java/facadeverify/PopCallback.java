// Stand-in for the face-verification SDK's POP request callback (imported under the alias package
// "facadeverify"): the HTTP status and the body the verification service answered.
package facadeverify;

public interface PopCallback {
    void onSuccess(int status, String body, Object extra);

    void onFailure(int status, String message, Object extra);
}
