package com.symetor.mobile.platform.parse.json;

public class JsonHelper {
}
