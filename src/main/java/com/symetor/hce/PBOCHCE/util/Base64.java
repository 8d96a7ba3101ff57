package com.symetor.hce.PBOCHCE.util;

public class Base64 {
}
