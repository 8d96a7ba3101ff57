package com.symetor.hce.PBOCHCE.sign;

public class Utils_2 {
}
