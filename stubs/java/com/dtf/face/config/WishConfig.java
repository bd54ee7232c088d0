// Stand-in for the face-verification SDK (com.dtf): the "wish" (read-aloud) settings that come with
// init; none when the reply carries no wish content.
package com.dtf.face.config;

import android.text.TextUtils;

public class WishConfig {
    public String wishContent;
    public String controlConfig;

    public static WishConfig parse(String wishContent, String controlConfig) {
        if (TextUtils.isEmpty(wishContent)) {
            return null;
        }
        WishConfig config = new WishConfig();
        config.wishContent = wishContent;
        config.controlConfig = controlConfig;
        return config;
    }
}
