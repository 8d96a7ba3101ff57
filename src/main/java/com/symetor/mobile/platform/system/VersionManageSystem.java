package com.symetor.mobile.platform.system;

public class VersionManageSystem {
}
