/*
 * Stores strings Base64-encoded through Base64Util in the private "dtf_prefs" SharedPreferences.
 * init must run first; before that, getString returns the default and putString does nothing.
 */
package app.file;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    public static SharedPreferences prefs;

    public static void init(Context context) {
        // Only the first call opens the file, and later calls keep that instance whatever Context
        // they pass.
        if (prefs == null) {
            prefs = context.getSharedPreferences("dtf_prefs", Context.MODE_PRIVATE);
        }
    }

    public static String getString(String key, String def) {
        if (prefs != null && key != null) {
            String stored = prefs.getString(key, null);
            // A missing key, or a value that decodes to null, yields def. Decoded bytes become
            // text with the platform default charset.
            byte[] bytes = stored == null ? null : Base64Util.base64Decode(stored);
            if (bytes != null) {
                return new String(bytes);
            }
        }

        return def;
    }

    public static void putString(String key, String e_str) {
        if (prefs != null && key != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (e_str == null) {
                editor.remove(key);
            } else {
                String en_str = Base64Util.base64Encode(e_str);
                editor.putString(key, en_str);
            }
            editor.apply();
        }
    }
}
