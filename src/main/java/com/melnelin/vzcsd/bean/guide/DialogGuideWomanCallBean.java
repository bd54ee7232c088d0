/*
 * Holds a single content string, read-only through its getter.
 */
package com.melnelin.vzcsd.bean.guide;

public class DialogGuideWomanCallBean {
    private String content;

    public String getContent() {
        return content;
    }
}
