// Stand-in for the face SDK's device-id module (face.security.device.api.id): Nubia's OAID service is
// a device service this machine does not have, so it answers as DefaultImpl does.
package face.security.device.api.id.oaid;

import android.content.Context;

public class NubiaImpl extends DefaultImpl {

    public NubiaImpl(Context context) {
    }
}
