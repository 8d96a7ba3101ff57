package com.symetor.mobile.platform.bean;

public class AppInfo {
}
