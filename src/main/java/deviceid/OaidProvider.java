/*
 * Source of an OAID: supportOAID reports whether it is available, and doGet delivers the result
 * through an OaidCallback.
 */
package deviceid;

public interface OaidProvider {
    void doGet(OaidCallback oaidCallback);

    boolean supportOAID();
}
