// Stand-in for the face-verification SDK (com.dtf): the captured images of a verification.
package com.dtf.face.network.model;

public class Blob {
    public String blobVersion;
    public BlobElem[] blobElem;
}
