package com.symetor.mobile.platform.exception;

public class ParseDataException {
}
