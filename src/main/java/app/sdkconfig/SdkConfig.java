package app.sdkconfig;

/**
 * SDK编译配置
 */
public final class SdkConfig {

    /**
     * Compile-time constant, inlined into callers, which must be rebuilt after a change.
     */
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.chuanglan.shanyan_sdk";

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = PACKAGE_NAME;

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 235;

    public static final String VERSION_NAME = "2.3.5.3";

    public static final String HOST_CL2009 = "sy.cl2009.com";

    public static final String HOST_CL2M = "sy.cl2m.cn";

    public static final String HOST_NEW253 = "sy.new253.com";

    public static final String HOST_FS = "fs.cl2009.com";

    public static final String API_URL_SYSDK = "https://sysdk.cl2009.com/";

    public static final String EXTRA_URL = "";

    /** 协议头。 */
    public static final String HTTPS_PREFIX = "https://";

    /**
     * Ends with a slash, so appended paths must not start with one.
     */
    public static final String BASE_URL = "https://sy.cl2009.com/";

    public static final String KEY_DATA = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
}
