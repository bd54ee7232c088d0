/*
 * Stream helpers: a quiet close, and two readers that drain an InputStream into memory without
 * closing it.
 */
package app.file;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.crash.LogManager;

public class StreamUtils {

    public static void close(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * Reads one byte per call and decodes the collected bytes with the platform default charset.
     */
    public static String input2String(InputStream input) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int i;
        while ((i = input.read()) != -1) {
            os.write(i);
        }
        return os.toString();
    }

    public static final byte[] input2byte(InputStream inStream)
            throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int rc = 0;
        byte[] in2b = null;
        try {
            // Each read asks for at most 100 bytes, though the buffer holds 1024. The loop ends at
            // end of stream, and on OutOfMemoryError the error is recorded and null is returned.
            while ((rc = inStream.read(buff, 0, 100)) > 0) {
                swapStream.write(buff, 0, rc);
            }
            in2b = swapStream.toByteArray();
            swapStream.close();
        } catch (OutOfMemoryError e) {
            LogManager.getInstance().recordException(e);
        }
        return in2b;
    }
}
