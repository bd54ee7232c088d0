package com.melnelin.vzcsd.bean.home;

/**
 * The reply to a submitted answer (question/answer); the dialog reads nothing from it.
 */
public class AnswerBean {
}
