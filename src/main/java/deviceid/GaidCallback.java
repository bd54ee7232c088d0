/*
 * Callback that receives either the GAID string or the exception from a lookup.
 */
package deviceid;

public interface GaidCallback {
    void onGAIDGetComplete(String str);

    void onGAIDGetError(Exception exc);
}
