package com.symetor.mobile.platform.bean;

public class SYS_PARAS {
}
