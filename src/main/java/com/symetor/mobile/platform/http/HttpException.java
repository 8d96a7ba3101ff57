package com.symetor.mobile.platform.http;

public class HttpException {
}
