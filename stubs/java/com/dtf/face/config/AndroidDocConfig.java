// Stand-in for the face-verification SDK (com.dtf): the document (ID card) settings of the protocol.
package com.dtf.face.config;

public class AndroidDocConfig {
    public Coll coll;

    public Coll getColl() {
        return coll;
    }
}
