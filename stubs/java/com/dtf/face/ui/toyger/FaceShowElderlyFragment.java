// Stand-in for the face-verification SDK (com.dtf): the elderly-mode scan page; only its constants
// for the voice prompts are used: c the assets folder, d the cache folder, e the file suffix.
package com.dtf.face.ui.toyger;

public class FaceShowElderlyFragment {
    public static String c = "dtf_audio";
    public static String d = "dtf_audio";
    public static String e = ".mp3";
}
