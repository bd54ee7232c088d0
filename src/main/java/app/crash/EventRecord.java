/*
 * Builds one log record with fixed header fields already filled in and the log time taken when the
 * object is created. The caller then sets the fields that differ per event.
 */
package app.crash;

import com.dtf.face.config.RecordBase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EventRecord extends RecordBase {

    /**
     * Millisecond-precision pattern used only for the creation-time stamp below.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

    public EventRecord() {
        setMagic("D-VM");
        setLogTime(dateFormat.format(new Date()));
        setClientId("C321516081430_Android_product");
        setClientVersion("2.3.4");
        setLogVersion("2");
        setActionId("event");
        setBizType("u");
        setLogType("c");
        setAppId("20200210");
    }
}
