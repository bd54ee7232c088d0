// Stand-in for the face-beauty SDK's UI module: its config of the panel's light_makeup items, as its JSON file holds it.
package com.calnorel.fb_effect.model;

import java.util.List;

public class LightMakeupConfig {
    private List<LightMakeup> light_makeup;

    public List<LightMakeup> getLight_makeup() {
        return light_makeup;
    }

    public static class LightMakeup {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
