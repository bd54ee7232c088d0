// Stand-in for ShanYan one-key login: the auth page's look. The builder only keeps what it is given,
// by setter name; this stand-in has no auth page to draw it on.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Setters record their arguments in the builder's map, and build gives the config a copy of it, so
 * setters called after build leave an earlier config unchanged. The config has no getters, so
 * nothing can read the stored values back.
 */
public class ShanYanUIConfig {
    private final Map<String, Object> values;

    private ShanYanUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * A single argument is stored as itself and several as the Object array, so setPrivacyText
         * keeps a five-element array. Calling a setter again overwrites its earlier entry.
         */
        private Builder put(String name, Object... value) {
            values.put(name, value.length == 1 ? value[0] : value);
            return this;
        }

        public Builder setLightColor(boolean light) { return put("lightColor", light); }

        public Builder setNavText(String text) { return put("navText", text); }

        public Builder setStatusBarColor(int color) { return put("statusBarColor", color); }

        public Builder setNavReturnBtnWidth(int width) { return put("navReturnBtnWidth", width); }

        public Builder setNavReturnBtnHeight(int height) { return put("navReturnBtnHeight", height); }

        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }

        public Builder setDialogDimAmount(float amount) { return put("dialogDimAmount", amount); }

        public Builder setFullScreen(boolean fullScreen) { return put("fullScreen", fullScreen); }

        public Builder setStatusBarHidden(boolean hidden) { return put("statusBarHidden", hidden); }

        public Builder setLogoImgPath(Drawable drawable) { return put("logoImg", drawable); }

        public Builder setAuthNavHidden(boolean hidden) { return put("authNavHidden", hidden); }

        public Builder setNumberColor(int color) { return put("numberColor", color); }

        public Builder setNumFieldOffsetY(int offsetY) { return put("numFieldOffsetY", offsetY); }

        public Builder setNumberSize(int size) { return put("numberSize", size); }

        public Builder setNumberBold(boolean bold) { return put("numberBold", bold); }

        public Builder setNumFieldHeight(int height) { return put("numFieldHeight", height); }

        public Builder setLogBtnText(String text) { return put("logBtnText", text); }

        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }

        public Builder setLogBtnImgPath(Drawable drawable) { return put("logBtnImg", drawable); }

        public Builder setLogBtnTextSize(int size) { return put("logBtnTextSize", size); }

        public Builder setLogBtnHeight(int height) { return put("logBtnHeight", height); }

        public Builder setLogBtnOffsetY(int offsetY) { return put("logBtnOffsetY", offsetY); }

        public Builder setLogBtnWidth(int width) { return put("logBtnWidth", width); }

        public Builder setUncheckedImgPath(Drawable drawable) { return put("uncheckedImg", drawable); }

        public Builder setCheckedImgPath(Drawable drawable) { return put("checkedImg", drawable); }

        public Builder setRelativeCustomView(View view, boolean finish, int left, int top, int right, int bottom,
                                             ShanYanCustomInterface listener) {
            return put("relativeCustomView", view, finish, left, top, right, bottom, listener);
        }

        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", name, url); }

        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", name, url); }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("appPrivacyColor", baseColor, linkColor); }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            return put("privacyText", text1, text2, text3, text4, text5);
        }

        public Builder setPrivacyOffsetBottomY(int offsetY) { return put("privacyOffsetBottomY", offsetY); }

        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }

        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }

        public Builder setShanYanSloganTextColor(int color) { return put("sloganTextColor", color); }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(new HashMap<>(values));
        }
    }
}
