// Stand-in for the face-verification SDK (com.dtf): one captured image (inline content or an OSS file name).
package com.dtf.face.network.model;

public class BlobElem {
    public String type;
    public String subType;
    public int idx;
    public String version;
    public String content;
    public FaceInfo[] faceInfos;
}
