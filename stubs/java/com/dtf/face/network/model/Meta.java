// Stand-in for the face-verification SDK (com.dtf): how the captured data was collected.
package com.dtf.face.network.model;

import java.util.Map;

public class Meta {
    public String type;
    public int serialize;
    public Score score;
    public Map<String, Object> collectInfo;
}
