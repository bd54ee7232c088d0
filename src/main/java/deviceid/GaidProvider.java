/*
 * Source of a GAID: supportGAID reports whether it is available, and doGet delivers the result
 * through a GaidCallback.
 */
package deviceid;

public interface GaidProvider {
    void doGet(GaidCallback gaidCallback);

    boolean supportGAID();
}
