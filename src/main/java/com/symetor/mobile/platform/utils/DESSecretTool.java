package com.symetor.mobile.platform.utils;

public class DESSecretTool {
}
