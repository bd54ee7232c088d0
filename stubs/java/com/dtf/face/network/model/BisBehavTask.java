// Stand-in for the face-verification SDK (com.dtf): one task of the behaviour log (the callers send none).
package com.dtf.face.network.model;

public class BisBehavTask {
}
