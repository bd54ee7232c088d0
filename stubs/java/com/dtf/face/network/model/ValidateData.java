// Stand-in for the face-verification SDK (com.dtf): the captured data of a verification.
package com.dtf.face.network.model;

public class ValidateData {
    public Blob blob;
    public Meta meta;
}
