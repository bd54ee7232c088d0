package com.melnelin.vzcsd.bean.call;

public class RefreshCallBean {

}
