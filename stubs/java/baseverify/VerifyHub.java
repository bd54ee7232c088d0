// Stand-in for the face-verification SDK's hub (imported under the alias package "baseverify"): where
// the SDK's own events go.
package baseverify;

public class VerifyHub {
    public static EventRecorder eventRecorder;
}
