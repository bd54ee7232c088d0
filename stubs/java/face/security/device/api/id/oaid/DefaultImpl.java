// Stand-in for the face SDK's device-id module (face.security.device.api.id): the OAID comes from a
// phone maker's device service, none of which exists on this machine, so OAID is not supported.
package face.security.device.api.id.oaid;

import deviceid.OaidCallback;
import deviceid.OaidProvider;

public class DefaultImpl implements OaidProvider {

    @Override
    public void doGet(OaidCallback callback) {
        callback.onOAIDGetError(new UnsupportedOperationException("OAID not supported"));
    }

    @Override
    public boolean supportOAID() {
        return false;
    }
}
