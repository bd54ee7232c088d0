package com.melnelin.vzcsd.bean.gift;

public class ReWardBean {

}
