/*
 * Turns NFC tag delivery on and off for an Activity in two ways: reader mode, which sends tags to
 * a ReaderCallback, and foreground dispatch, which routes NfcB tag intents back to the activity.
 * Each enable method returns the default adapter or null. The matching disable method takes that
 * adapter and does nothing when it is null. Adapter exceptions are recorded through LogManager as
 * DTFNfcManagerError instead of being thrown.
 */
package passport;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcB;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.crash.LogLevel;
import app.crash.LogManager;

/**
 * Helper to enable foreground dispatch and reader mode.
 */
public class NfcForegroundHelper {

    /**
     * Built on the first enableForegroundDispatch call and never rebuilt, so it keeps targeting
     * the class of the activity that made that first call.
     */
    private static PendingIntent pendingIntent = null;
    private static String[][] techLists = null;
    private static IntentFilter filter = null;

    public static NfcAdapter enableReaderMode(Activity context, NfcAdapter.ReaderCallback readerCallback) {
        try {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            // Null when the device has no NFC hardware; unlike enableForegroundDispatch, this
            // method does not also reject an adapter that is switched off.
            if (nfcAdapter == null) {
                return null;
            }

            // Set some reader mode parameters
            int flags = NfcAdapter.FLAG_READER_NFC_A |
                    NfcAdapter.FLAG_READER_NFC_B |
                    NfcAdapter.FLAG_READER_NFC_F |
                    NfcAdapter.FLAG_READER_NFC_V |
                    NfcAdapter.FLAG_READER_NFC_BARCODE;
            // The presence-check delay is in milliseconds and sets how often the system polls to
            // notice that a tag has left the field.
            Bundle extras = new Bundle();
            extras.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 300);

            nfcAdapter.enableReaderMode(context, readerCallback, flags, extras);
            return nfcAdapter;
        } catch (Exception e) {
            LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "DTFNfcManagerError", Log.getStackTraceString(e));
        }
        return null;
    }

    public static NfcAdapter enableReaderMode(Activity context) {
        // A null callback still turns reader mode on with the same flags, but no callback receives
        // the discovered tags.
        return enableReaderMode(context, null);
    }

    public static void disableReaderMode(Activity context, NfcAdapter nfcAdapter) {
        if (nfcAdapter != null) {
            try {
                nfcAdapter.disableReaderMode(context);
            } catch (Exception exception) {
                String st = Log.getStackTraceString(exception);
                LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "DTFNfcManagerError", st);
            }
        }
    }

    /**
     * Start foreground dispatching of NfcB tags for this activity.
     *
     * @param context A running activity currently in the foreground
     * @return the default NfcAdapter if enabled, or null otherwise
     */
    public static NfcAdapter enableForegroundDispatch(Activity context) {
        try {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            if (nfcAdapter == null) return null;

            // A switched-off adapter also gives null, so the caller cannot tell a missing adapter
            // from a disabled one by the result alone.
            if (!nfcAdapter.isEnabled()) return null;

            if (pendingIntent == null) {
                // SINGLE_TOP sends the tag intent to the running activity through onNewIntent
                // instead of starting a new instance.
                Intent activityIntent = new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // From Android 12 a PendingIntent must declare its mutability; it is made mutable
                // so the system can add the tag extras.
                int piFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
                pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, piFlags);
            }

            if (filter == null) {
                filter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
                filter.addCategory(Intent.CATEGORY_DEFAULT);
            }

            if (techLists == null) {
                // Only NfcB tags match this tech list, so other tag technologies are not
                // dispatched to the activity.
                techLists = new String[][]{{NfcB.class.getName()}};
            }

            nfcAdapter.enableForegroundDispatch(context, pendingIntent, new IntentFilter[]{filter}, techLists);

            return nfcAdapter;
        } catch (Exception e) {
            LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "DTFNfcManagerError", Log.getStackTraceString(e));
        }

        return null;
    }

    /**
     * Disable foreground dispatching for this activity.
     *
     * @param context    A running activity currently in the foreground
     * @param nfcAdapter the default NfcAdapter if previously enabled
     */
    public static void disableForegroundDispatch(Activity context, NfcAdapter nfcAdapter) {
        if (nfcAdapter != null) {
            try {
                nfcAdapter.disableForegroundDispatch(context);
            } catch (Exception e) {
                LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "DTFNfcManagerError",
                        Log.getStackTraceString(e));
            }
        }
    }
}
