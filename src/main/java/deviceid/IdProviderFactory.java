/*
 * Builds device-ID providers: a GaidImpl for any non-null Context, and an OAID provider picked by
 * running DeviceBrand checks in a fixed order. The first matching check wins, so a device that
 * matches several brands gets the earliest implementation listed. Both factory methods return null
 * for a null Context, so callers must check the result before using it.
 */
package deviceid;

import android.content.Context;

import face.security.device.api.id.gaid.GaidImpl;
import face.security.device.api.id.oaid.AsusImpl;
import face.security.device.api.id.oaid.DefaultImpl;
import face.security.device.api.id.oaid.HuaweiImpl;
import face.security.device.api.id.oaid.LenovoImpl;
import face.security.device.api.id.oaid.MeizuImpl;
import face.security.device.api.id.oaid.NubiaImpl;
import face.security.device.api.id.oaid.OppoImpl;
import face.security.device.api.id.oaid.SamsungImpl;
import face.security.device.api.id.oaid.VivoImpl;
import face.security.device.api.id.oaid.XiaomiImpl;
import face.security.device.api.id.oaid.ZteImpl;

public final class IdProviderFactory {
    private IdProviderFactory() {
    }

    /**
     * Returns null rather than throwing when context is null; otherwise each call builds a new
     * GaidImpl.
     */
    public static GaidProvider withGAID(Context context) {
        if (context == null) {
            return null;
        }
        return new GaidImpl(context);
    }

    public static OaidProvider withOAID(Context context) {
        if (context == null) {
            return null;
        }
        if (DeviceBrand.isXiaomi() || DeviceBrand.isBlackShark()) {
            return new XiaomiImpl(context);
        }
        if (DeviceBrand.isHuawei()) {
            return new HuaweiImpl(context);
        }
        // Lenovo and Motolora devices skip every remaining brand check and fall through to
        // LenovoImpl at the end of the method.
        if (!DeviceBrand.isLenovo() && !DeviceBrand.isMotolora()) {
            if (DeviceBrand.isMeizu()) {
                return new MeizuImpl(context);
            }
            if (DeviceBrand.isNubia()) {
                return new NubiaImpl(context);
            }
            if (DeviceBrand.isSamsung()) {
                return new SamsungImpl(context);
            }
            if (DeviceBrand.isVivo()) {
                return new VivoImpl(context);
            }
            if (DeviceBrand.isASUS()) {
                return new AsusImpl(context);
            }
            if (DeviceBrand.isOppo() || DeviceBrand.isOnePlus()) {
                return new OppoImpl(context);
            }
            // ZTE, Freeme and SSUI share ZteImpl; any brand left unmatched gets DefaultImpl, the
            // only provider here built without the Context.
            return (DeviceBrand.isZTE() || DeviceBrand.isFreeme() || DeviceBrand.isSSUI()) ? new ZteImpl(context) : new DefaultImpl();
        }
        return new LenovoImpl(context);
    }
}
