// Stand-in for the face-verification SDK (com.dtf): the OCR result callback (only its type is named).
package com.dtf.face.verify;

public interface IOcrResultCallback {
}
