// Stand-in for the face-verification SDK (com.dtf): the quality score of the captured face.
package com.dtf.face.network.model;

public class Score {
    public float quality;
}
