// Stand-in for the face-verification SDK (com.dtf): the name and number read off an ID card.
package com.dtf.face.network.model;

public class OCRInfo {
    public String name;
    public String num;
    public String certName;
    public String certNo;
}
