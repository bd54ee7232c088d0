// Stand-in for the face-verification SDK (com.dtf): the hash of the uploaded face image.
package com.dtf.face.network.model;

public class RuntimeInfo {
    public String hash;
    public String algVerison;
}
