/*
 * Holds a list of eyebrow makeup entries behind a getter and setter, with a string form that
 * reports only how many entries there are.
 */
package com.calnorel.fb_effect.model;

import java.util.List;

public class EyebrowConfig {

    // 眉毛列表
    private List<Makeup> makeup_eyebrow;

    public EyebrowConfig(List<Makeup> makeup_eyebrow) {
        this.makeup_eyebrow = makeup_eyebrow;
    }

    public List<Makeup> getEyebrows() {
        return makeup_eyebrow;
    }
    public void setType(int type){

    }
    public void setEyebrows(List<Makeup> makeup_eyebrow) {
        this.makeup_eyebrow = makeup_eyebrow;
    }

    @Override
    public String toString() {
        // Only the list size is printed, so this throws NullPointerException when the list is
        // null.
        return "MakeupConfig{" +
                "htEyebrows=" + makeup_eyebrow.size() + "个" + '}';
    }
}
