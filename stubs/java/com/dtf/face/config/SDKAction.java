// Stand-in for the face-verification SDK (com.dtf): an action the protocol registers, e.g. "ocr".
package com.dtf.face.config;

public class SDKAction {
    public String actionName;
}
