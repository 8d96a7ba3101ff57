package com.symetor.request;

public class HttpUtil {
}
