// Stand-in for the face-beauty SDK's UI module: its config of the panel's mask items, as its JSON file holds it.
package com.calnorel.fb_effect.model;

import java.util.List;

public class FBMaskConfig {
    private List<FBMask> masks;

    public List<FBMask> getMasks() {
        return masks;
    }

    public static class FBMask {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
