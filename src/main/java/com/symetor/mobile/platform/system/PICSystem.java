package com.symetor.mobile.platform.system;

public class PICSystem {
}
