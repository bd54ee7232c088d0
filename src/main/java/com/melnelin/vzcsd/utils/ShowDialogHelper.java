/*
 * Holds one static map from string keys to dialog entries, shared process-wide.
 */
package com.melnelin.vzcsd.utils;

import com.melnelin.vzcsd.bean.guide.AllDialogBean;

import java.util.HashMap;

public class ShowDialogHelper {
    public static HashMap<String, AllDialogBean.ShowListDTO> extraDialogMap = new HashMap<>();
}
