// Stand-in for the face-beauty SDK's UI module: the panel's item configs. The SDK downloads them with its
// resources once its licence passes; the licence always refuses here, so no config is cached and every
// load fails. A makeup marked downloaded is kept as the JSON the caller hands in.
package com.calnorel.fb_effect.utils;

import com.google.gson.Gson;
import com.calnorel.fb_effect.model.FBEffectFilterConfig;
import com.calnorel.fb_effect.model.FBMaskConfig;
import com.calnorel.fb_effect.model.LightMakeupConfig;
import com.calnorel.fb_effect.model.LipstickConfig;

import java.util.List;

public class FBConfigTools {
    private static final FBConfigTools INSTANCE = new FBConfigTools();
    private LipstickConfig lipstickConfig;

    public static FBConfigTools getInstance() {
        return INSTANCE;
    }

    public FBEffectFilterConfig getEffectFilterConfig() {
        return null;
    }

    public FBMaskConfig getMaskList() {
        return null;
    }

    public LightMakeupConfig getLightMakeupList() {
        return null;
    }

    public LipstickConfig getLipstickList() {
        return lipstickConfig;
    }

    public void getEffectFiltersConfig(FBConfigCallBack<List<FBEffectFilterConfig.FBEffectFilter>> callBack) {
        callBack.fail(unavailable());
    }

    /**
     * Answers on a worker thread, as the mask download does.
     */
    public void getMasksConfig(FBConfigCallBack<List<FBMaskConfig.FBMask>> callBack) {
        new Thread(() -> callBack.fail(unavailable())).start();
    }

    public void getLightMakeupConfig(FBConfigCallBack<List<LightMakeupConfig.LightMakeup>> callBack) {
        callBack.fail(unavailable());
    }

    /**
     * idCard 0 is the lipstick list.
     */
    public void makeupDownload(int idCard, String json) {
        if (idCard == 0) {
            lipstickConfig = new Gson().fromJson(json, LipstickConfig.class);
        }
    }

    private static Exception unavailable() {
        return new IllegalStateException("美颜资源不可用");
    }
}
