// Stand-in for the face-verification SDK's event sink (imported under the alias package "baseverify").
package baseverify;

public interface EventRecorder {
    void recordDTEvent(String key, String... params);
}
