/*
 * Lists the runtime permissions requested together: camera and external storage writes.
 */
package permission;

import android.Manifest;

public class Permissions {
    public static final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
