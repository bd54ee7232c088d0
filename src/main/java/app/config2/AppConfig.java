/*
 * Build constants for a release, non-debug build; as compile-time constants they are inlined into
 * any class that reads them.
 */
package app.config2;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.shizhefei.indicator";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 18;
    public static final String VERSION_NAME = "1.1.7";
}
