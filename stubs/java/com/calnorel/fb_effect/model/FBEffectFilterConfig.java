// Stand-in for the face-beauty SDK's UI module: its config of the panel's effect_filter items, as its JSON file holds it.
package com.calnorel.fb_effect.model;

import java.util.List;

public class FBEffectFilterConfig {
    private List<FBEffectFilter> filters;

    public List<FBEffectFilter> getFilters() {
        return filters;
    }

    public static class FBEffectFilter {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
