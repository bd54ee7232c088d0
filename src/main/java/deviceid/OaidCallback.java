/*
 * Callback that receives either the OAID string or the exception raised by a lookup.
 */
package deviceid;

public interface OaidCallback {
    void onOAIDGetComplete(String str);

    void onOAIDGetError(Exception exc);
}
