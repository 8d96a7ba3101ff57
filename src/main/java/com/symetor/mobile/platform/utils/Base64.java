package com.symetor.mobile.platform.utils;

public class Base64 {
}
