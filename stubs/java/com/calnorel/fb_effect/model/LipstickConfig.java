// Stand-in for the face-beauty SDK's UI module: its config of the lipstick makeups, as its JSON file holds it.
package com.calnorel.fb_effect.model;

import java.util.List;

public class LipstickConfig {
    private List<Makeup> makeup_lipstick;

    public List<Makeup> getLipsticks() {
        return makeup_lipstick;
    }
}
