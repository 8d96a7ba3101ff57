package com.symetor.hce.PBOCHCE.util;

public class Triple3DesUtils {
}
