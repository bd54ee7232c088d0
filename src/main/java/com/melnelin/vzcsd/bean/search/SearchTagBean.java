package com.melnelin.vzcsd.bean.search;

/**
 * One option of a SearchItemBean; nothing reads its fields.
 */
public class SearchTagBean {
}
