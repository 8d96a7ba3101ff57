package com.symetor.hce.PBOCHCE.util;

public class PreferenceUtils {
}
