// Stand-in for the face-verification SDK (com.dtf): a custom-UI listener (only its type is named).
package com.dtf.face.api;

public interface IDTUIListener {
}
