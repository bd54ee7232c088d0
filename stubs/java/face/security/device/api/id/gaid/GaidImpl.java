// Stand-in for the face SDK's device-id module (face.security.device.api.id): the Google advertising
// id comes from Google Play services, which this machine does not have.
package face.security.device.api.id.gaid;

import android.content.Context;

import deviceid.GaidCallback;
import deviceid.GaidProvider;

public class GaidImpl implements GaidProvider {

    public GaidImpl(Context context) {
    }

    @Override
    public void doGet(GaidCallback callback) {
        callback.onGAIDGetError(new UnsupportedOperationException("GAID not supported"));
    }

    @Override
    public boolean supportGAID() {
        return false;
    }
}
